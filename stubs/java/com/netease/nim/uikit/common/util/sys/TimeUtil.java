/*
 * Stand-in for NIM UIKit's TimeUtil (NIM UIKit not served; the IM cloud can't be had): formats a
 * time as "yyyy-MM-dd HH:mm".
 */
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static String getDateString(long milliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(milliseconds));
    }
}
