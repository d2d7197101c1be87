/*
 * TextView subclass with only the code constructor, adding no behaviour of its own beyond
 * TextView.
 */
package com.example.com.meimeng.login.view;

import android.content.Context;
import android.widget.TextView;

/**
 * 登录页开场白，字间距由 setLetterSpacing 设置
 */
public class LetterSpacingTextView extends TextView {

    public LetterSpacingTextView(Context context) {
        super(context);
    }
}
