/*
 * Stand-in for pushlish.tang.com.commonutils (not served): the date part of "yyyy-MM-dd HH:mm:ss".
 */
package pushlish.tang.com.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {
    public static String getYMDTimeFromYMDHMS(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
