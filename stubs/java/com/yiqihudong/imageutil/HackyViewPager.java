// Stand-in for com.yiqihudong.imageutil (image viewing library, not served by any registry):
// a ViewPager that swallows the IllegalArgumentException PhotoView's pinch zoom can raise while
// the pager intercepts touches.
package com.yiqihudong.imageutil;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
