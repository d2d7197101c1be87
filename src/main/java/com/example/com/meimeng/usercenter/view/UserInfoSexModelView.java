/*
 * Sex step: the radio group starts on woman when the bean's value reads "1" and on man otherwise,
 * and any change uploads "1" or "0" at once. The upload result comes back as an EditUserInfoEvent
 * on the bus. On success the new value is stored in the bean and the flow moves on. On failure the
 * error message is toasted and the step stays open.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.example.com.meimeng.R;
import com.example.com.meimeng.usercenter.bean.MMBaseBean;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * 性别：0 男，1 女，选中即保存
 */
public class UserInfoSexModelView extends BaseModelView {

    /**
     * The last value sent, kept so updateResult can store exactly what was uploaded.
     */
    private String sex;

    public UserInfoSexModelView(Context context, TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean) {
        super(context, templateInfoBean);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_sex_layout, this);
        initHeadView(view);
        RadioGroup group = view.findViewById(R.id.base_sex_group);
        // The check happens before the listener is attached, so the initial selection uploads
        // nothing. A null value becomes "null" and selects man.
        group.check("1".equals(String.valueOf(templateInfoBean.getValue())) ? R.id.base_sex_woman : R.id.base_sex_man);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                sex = id == R.id.base_sex_woman ? "1" : "0";
                CommentInfoUpLoadModule.uploadUserInfo(mTemplateInfoBean.getKeyCode(), sex, true, UserInfoEvent.EditUserInfoEvent.class);
            }
        });
    }

    @Subscribe
    public void updateResult(UserInfoEvent.EditUserInfoEvent event) {
        // A non-null MMBaseBean model means the upload succeeded. Otherwise the event's error
        // carries the message.
        if (event.getModel(MMBaseBean.class) != null) {
            mTemplateInfoBean.setValue(sex);
            nextStepListener.next(mTemplateInfoBean);
        } else {
            ToastSafeUtils.showLongToast(mContext, event.getError().getMessage());
        }
    }
}
