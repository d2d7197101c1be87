/*
 * Inflates its own layout through BaseDialog and turns each button tap into one blackUser callback
 * followed by dismissal. setBlackSwitchChose has to be called before either button can be pressed,
 * because both handlers call the listener directly.
 */
package com.example.com.meimeng.usercenter.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.com.meimeng.R;
import com.example.com.meimeng.login.view.dialog.BaseDialog;

/**
 * Two-button confirmation dialog using dialog_user_black_layout; the choice goes to BlackSwitchChose.
 */
public class UserBlackDialog extends BaseDialog {
    private Context context;
    @Bind(R.id.pay_dialog_cancle)
    TextView payDialogCancle;
    @Bind(R.id.pay_dialog_sure)
    TextView payDialogSure;
    private BlackSwitchChose blackSwitchChose;

    public UserBlackDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }


    @Override
    public int setContentLayout() {
        return R.layout.dialog_user_black_layout;
    }
    /**
     * Replaces any earlier listener; only the latest one hears the choice.
     */
    public void setBlackSwitchChose(BlackSwitchChose blackSwitchChose) {
        this.blackSwitchChose = blackSwitchChose;
    }

    @OnClick(R.id.pay_dialog_sure)
    public void onSure() {
        // The listener runs before dismiss, so it sees the dialog while it is still showing.
        blackSwitchChose.blackUser(true);
        dismiss();
    }
    /**
     * Cancel reports the refusal to the caller and dismisses the dialog.
     */
    @OnClick(R.id.pay_dialog_cancle)
    public void onCancel() {
        blackSwitchChose.blackUser(false);
        dismiss();
    }

    /**
     * true 确认拉黑，false 取消
     */
    public interface BlackSwitchChose {
        void blackUser(boolean isBlack);
    }
}
