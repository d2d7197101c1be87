/*
 * Tip dialog shown before the profile image is set. Tapping its confirm button closes the dialog
 * and then calls the optional onStartThemeSet callback, which is the only way this dialog starts
 * that flow.
 */
package com.example.com.meimeng.usercenter.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.example.com.meimeng.R;
import com.example.com.meimeng.login.view.dialog.BaseDialog;

/**
 * 形象照说明，确定后开始设置形象照
 */
public class UserThemeTipDialog extends BaseDialog {

    private onStartThemeSet mOnStartThemeSet;

    public UserThemeTipDialog(Context context) {
        super(context);
    }

    public void setOnStartThemeSet(onStartThemeSet onStartThemeSet) {
        this.mOnStartThemeSet = onStartThemeSet;
    }

    @Override
    public int setContentLayout() {
        return R.layout.dialog_user_theme_tip_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called first; the lookup below then reads mView from the base dialog.
        super.onCreate(savedInstanceState);
        mView.findViewById(R.id.dialog_theme_tip_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so anything the callback opens does not appear
                // underneath this dialog.
                dismiss();
                // Without a callback, the button only closes the dialog.
                if (mOnStartThemeSet != null) {
                    mOnStartThemeSet.onStartThemeSet();
                }
            }
        });
    }

    public interface onStartThemeSet {
        void onStartThemeSet();
    }
}
