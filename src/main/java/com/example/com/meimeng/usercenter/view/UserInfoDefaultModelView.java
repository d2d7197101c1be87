/*
 * Read-only step: shows the field's current value in a disabled text view. On next, it passes the
 * unchanged bean straight to nextStepListener without uploading anything.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.com.meimeng.R;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;

/**
 * 不能在这里编辑的字段：只显示当前值，下一步直接跳过
 */
public class UserInfoDefaultModelView extends BaseModelView {

    public UserInfoDefaultModelView(Context context, TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean) {
        super(context, templateInfoBean);
        View view = LayoutInflater.from(context).inflate(R.layout.act_user_nick_name_layout, this);
        initHeadView(view);
        TextView value = view.findViewById(R.id.base_setting_name);
        value.setEnabled(false);
        // Title and value are filled only when a bean is given. The next button is wired either
        // way.
        if (templateInfoBean != null) {
            setTitle((TextView) view.findViewById(R.id.title), templateInfoBean.getKeyName());
            // A null value shows as empty text. Any other value is shown through its toString.
            value.setText(templateInfoBean.getValue() == null ? "" : templateInfoBean.getValue().toString());
        }
        view.findViewById(R.id.base_setting_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextStepListener must be set before the user taps next, or this call throws.
                nextStepListener.next(mTemplateInfoBean);
            }
        });
    }
}
