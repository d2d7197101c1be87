// Stand-in for com.yiqihudong.imageutil (image library, not served by any registry): its string helper.
package com.yiqihudong.imageutil.utils;

public class Utils {

    /** Returns "" for null, otherwise the string itself. */
    public static String isNull(String s) {
        return s == null ? "" : s;
    }
}
