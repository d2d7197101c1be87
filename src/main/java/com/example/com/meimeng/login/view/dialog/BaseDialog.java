/*
 * Dialog base with the BlankDialog style. onCreate inflates the subclass layout into mView, sets
 * it as content, keeps the window in window and binds views, so subclasses must call
 * super.onCreate before touching mView.
 */
package com.example.com.meimeng.login.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.example.com.meimeng.R;

/**
 * 对话框基类：加载 setContentLayout 的布局并绑定控件
 */
public abstract class BaseDialog extends Dialog {

    protected View mView;
    protected Window window;

    public BaseDialog(Context context) {
        super(context, R.style.BlankDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is null, so no root layout sizes the view at inflate time; setContentView
        // places it instead.
        mView = LayoutInflater.from(getContext()).inflate(setContentLayout(), null);
        setContentView(mView);
        window = getWindow();
        ButterKnife.bind(this);
    }

    public abstract int setContentLayout();
}
