package com.example.com.meimeng.usercenter.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.com.meimeng.R;
import com.example.com.meimeng.login.view.dialog.BaseDialog;

/**
 * Two-button confirmation dialog using dialog_user_black_layout.
 */
public class UserBlackDialog extends BaseDialog {
    private Context context;
    @Bind(R.id.pay_dialog_cancle)
    TextView payDialogCancle;
    @Bind(R.id.pay_dialog_sure)
    TextView payDialogSure;

    public UserBlackDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }


    @Override
    public int setContentLayout() {
        return R.layout.dialog_user_black_layout;
    }
    @OnClick(2131689937)
    public void onSure() {

    }
    /**
     * Cancel only dismisses the dialog. Nothing else is changed.
     */
    @OnClick(2131689940)
    public void onCancel() {
        dismiss();
    }
}
