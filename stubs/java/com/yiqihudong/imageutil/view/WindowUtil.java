// Stand-in for com.yiqihudong.imageutil (image library, not served by any registry): screen metrics helper.
package com.yiqihudong.imageutil.view;

import android.content.Context;
import android.util.DisplayMetrics;

public class WindowUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
