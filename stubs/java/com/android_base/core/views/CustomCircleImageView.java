// Stand-in for com.android_base.core.views (android_base library, not served by any registry):
// its round avatar view, here a plain ImageView that can be inflated from XML.
package com.android_base.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomCircleImageView extends ImageView {

    public CustomCircleImageView(Context context) {
        super(context);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
