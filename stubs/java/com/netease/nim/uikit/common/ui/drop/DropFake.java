/*
 * Stand-in for NIM UIKit's DropFake (NIM UIKit not served; the IM cloud can't be had): the unread
 * badge view, here a plain View that layouts can inflate.
 */
package com.netease.nim.uikit.common.ui.drop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DropFake extends View {
    public DropFake(Context context) {
        super(context);
    }

    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropFake(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
