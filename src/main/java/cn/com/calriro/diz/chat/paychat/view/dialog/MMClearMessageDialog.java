/*
 * Confirmation dialog with sure and cancel buttons. A sure click hands control to the caller's
 * listener, and every other click closes the dialog.
 */
package cn.com.calriro.diz.chat.paychat.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.com.calriro.diz.chat.R;

/**
 * 清空聊天记录确认框
 */
public class MMClearMessageDialog extends BaseDialog implements View.OnClickListener {

    private onClickClearMessage onClearMessage;

    public MMClearMessageDialog(Context context) {
        super(context);
    }

    public void setOnClearMessage(onClickClearMessage onClearMessage) {
        this.onClearMessage = onClearMessage;
    }

    @Override
    public int setContentLayout() {
        return R.layout.dialog_clear_message_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.clear_dialog_sure).setOnClickListener(this);
        findViewById(R.id.clear_dialog_cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Sure with a listener set calls it and leaves the dialog open, so the listener has to
        // dismiss it if needed. Cancel, or sure with no listener, only dismisses.
        if (v.getId() == R.id.clear_dialog_sure && onClearMessage != null) {
            onClearMessage.onClickClearMessage();
        } else {
            dismiss();
        }
    }

    public interface onClickClearMessage {
        void onClickClearMessage();
    }
}
