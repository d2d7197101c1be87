/*
 * Single-choice step: fills a three-column grid with the template's options and preselects the one
 * whose name equals the current value. Picking an option whose name differs from that value
 * uploads the name. Success arrives as an EditUserInfoEvent; the chosen name then becomes the
 * bean's value and nextStepListener moves on, while failure shows the error in a toast. Matching
 * and saving both go through getDictTypeName, so the stored value is the option's name.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.example.com.meimeng.R;
import com.example.com.meimeng.usercenter.adapter.UserInfoOptionValueAdapter;
import com.example.com.meimeng.usercenter.bean.MMBaseBean;
import com.example.com.meimeng.usercenter.bean.OptionValue;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * 单选字段（婚姻状况、年收入…）：选中一项即保存该项名称
 */
public class UserInfoSingleChooseModelView extends BaseModelView {

    private UserInfoOptionValueAdapter adapter;

    public UserInfoSingleChooseModelView(Context context, TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean) {
        super(context, templateInfoBean);
        View view = LayoutInflater.from(context).inflate(R.layout.user_fixed_layout, this);
        initHeadView(view);
        setTitle((TextView) view.findViewById(R.id.title), templateInfoBean.getKeyName());
        adapter = new UserInfoOptionValueAdapter(context, templateInfoBean.getOptions());
        // Options are compared by name with the value's string form. A null value becomes "null"
        // and normally matches nothing, leaving no preselection. getOptions must not return null
        // here.
        for (OptionValue option : templateInfoBean.getOptions()) {
            if (option.getDictTypeName().equals(String.valueOf(templateInfoBean.getValue()))) {
                adapter.setLastSelectedValue(option);
            }
        }
        // The choice is read from the adapter's last selected value rather than from position.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OptionValue chosen = adapter.getLastSelectedValue();
                // 与当前值相同时不上传
                if (chosen != null && !chosen.getDictTypeName().equals(String.valueOf(mTemplateInfoBean.getValue()))) {
                    CommentInfoUpLoadModule.uploadUserInfo(mTemplateInfoBean.getKeyCode(), chosen.getDictTypeName(), true, UserInfoEvent.EditUserInfoEvent.class);
                }
            }
        });
        GridView gridView = view.findViewById(R.id.gridview);
        // Three fixed columns, set here in code instead of in the layout.
        gridView.setNumColumns(3);
        gridView.setAdapter(adapter);
    }

    @Subscribe
    public void updateResult(UserInfoEvent.EditUserInfoEvent event) {
        if (event.getModel(MMBaseBean.class) != null) {
            // Reads the adapter's selection at the time the result arrives. If the user picked
            // another option meanwhile, that option's name is stored, and a null selection would
            // throw.
            mTemplateInfoBean.setValue(adapter.getLastSelectedValue().getDictTypeName());
            nextStepListener.next(mTemplateInfoBean);
        } else {
            // Failure leaves the bean's value unchanged, so picking the same option again will
            // still upload.
            ToastSafeUtils.showLongToast(mContext, event.getError().getMessage());
        }
    }
}
