/*
 * CheckBox that remembers its listener, so setCheckWithoutListener can change the state silently.
 * It detaches the listener, sets the state, then reattaches the same listener.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 可以不触发监听设置选中状态的 CheckBox
 */
public class CustomCheckBox extends CheckBox {

    private OnCheckedChangeListener listener;

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Stored here because CompoundButton exposes no getter for its checked-change listener.
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckWithoutListener(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
