/*
 * Focusable popup sized WRAP_CONTENT that closes on an outside touch. initViewTop measures the
 * content and shows it so that its bottom edge sits on the anchor's top edge.
 */
package com.example.com.meimeng.login.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.com.meimeng.R;

/**
 * 身份认证说明，显示在锚点控件上方
 */
public class IDCardPopWindow extends PopupWindow {

    public IDCardPopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_id_card_layout, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A transparent background is set because on older platforms an outside touch only
        // dismisses a PopupWindow that has a background.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void initViewTop(View anchor) {
        View content = getContentView();
        // Measuring with UNSPECIFIED gives the natural height before the popup is shown, when
        // getHeight would still be 0.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: with the anchor top at y=800 and content 200 px tall, the popup appears at
        // y=600, left-aligned with the anchor.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0],
                location[1] - content.getMeasuredHeight());
    }
}
