/*
 * Stand-in for pushlish.tang.com.commonutils (not served): a simple mobile number is 1 and ten digits.
 */
package pushlish.tang.com.commonutils.others;

public class RegexUtils {
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && input.toString().matches("^1\\d{10}$");
    }
}
