/*
 * Stand-in for pushlish.tang.com.commonutils (not served): null text as empty text.
 */
package pushlish.tang.com.commonutils;

public class Utils {
    public static String isNull(String text) {
        return text == null ? "" : text;
    }
}
