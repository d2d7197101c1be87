/*
 * Stand-in for pushlish.tang.com.commonutils (not served): files by path.
 */
package pushlish.tang.com.commonutils.others;

import java.io.File;

public class FileUtils {
    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    public static boolean isFileExists(String path) {
        return isFileExists(getFileByPath(path));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
