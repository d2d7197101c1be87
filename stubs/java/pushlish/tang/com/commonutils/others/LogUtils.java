/*
 * Stand-in for pushlish.tang.com.commonutils (not served): error log.
 */
package pushlish.tang.com.commonutils.others;

import android.util.Log;

public class LogUtils {
    public static void e(String message) {
        Log.e("LogUtils", message);
    }
}
