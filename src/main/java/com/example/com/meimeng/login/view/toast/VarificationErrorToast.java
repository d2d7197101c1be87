/*
 * Toast with a custom layout whose single message text is set through setMessageError. The view is
 * inflated once in the constructor, so the text can be changed at any time before show.
 */
package com.example.com.meimeng.login.view.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.meimeng.R;

/**
 * 登录失败提示
 */
public class VarificationErrorToast extends Toast {

    private final TextView messageView;

    public VarificationErrorToast(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_varification_error_layout, null);
        // Kept as a field so later messages update this same TextView rather than looking it up
        // again.
        messageView = view.findViewById(R.id.toast_message);
        setView(view);
        setDuration(Toast.LENGTH_SHORT);
    }

    public void setMessageError(String message) {
        messageView.setText(message);
    }
}
