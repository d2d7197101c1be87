// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): hands out one Platform per
// name. The user's authorisation happens in another app (the host), so the stand-in-only
// setAuthorizedUser stands for the user having authorised on that platform.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static final Map<String, String[]> USERS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /** Stand-in only: the user authorises on platformName as this profile; userId null = no one (cancel). */
    public static synchronized void setAuthorizedUser(String platformName, String userId, String userName,
                                                      String gender, String icon) {
        if (userId == null) {
            USERS.remove(platformName);
        } else {
            USERS.put(platformName, new String[]{userId, userName, gender, icon});
        }
    }

    static synchronized String[] authorizedUser(String platformName) {
        return USERS.get(platformName);
    }
}
