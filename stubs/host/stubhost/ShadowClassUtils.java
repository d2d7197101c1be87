/*
 * Host stand-in (Robolectric shadow) for ARouter's ClassUtils.getFileNameByPackageName: on a device
 * ARouter lists the APK's dex files to find its route tables; under Robolectric there is no APK,
 * so the classes of the package are listed from the class path instead.
 */
package stubhost;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> dirs = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            // Classes inside jars are skipped, unlike ARouter's dex scan.
            if (!"file".equals(dir.getProtocol())) {
                continue;
            }
            try {
                // Subpackages are not listed, unlike ARouter, which keeps every class name
                // starting with the package.
                File[] files = new File(dir.toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    String name = file.getName();
                    if (name.endsWith(".class")) {
                        classNames.add(packageName + "." + name.substring(0, name.length() - 6));
                    }
                }
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        return classNames;
    }
}
