/*
 * Converts dp to pixels, rounding to the nearest pixel; for example, 10 dp at density 1.5 gives
 * 15.
 */
package com.example.com.meimeng.main.util;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
