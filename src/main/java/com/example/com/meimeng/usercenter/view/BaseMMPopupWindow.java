/*
 * Base popup that inflates the subclass's layout, spans the full screen width, takes focus and
 * closes on outside touches. The constructor calls getLayoutId and initView before any subclass
 * constructor body runs, so those overrides must not depend on subclass fields. At that point only
 * mContext and mRootView are set.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹窗基类：加载 getLayoutId 的布局后调用 initView
 */
public abstract class BaseMMPopupWindow extends PopupWindow {

    protected Context mContext;
    protected View mRootView;

    public BaseMMPopupWindow(Context context) {
        this(context, null);
    }

    public BaseMMPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflated with a null parent, so the root's XML layout params are dropped and the width
        // is set explicitly below.
        mRootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        initView();
    }

    public abstract int getLayoutId();

    protected void initView() {
    }
}
