// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the signed-in user's profile
// on a platform, filled when the user authorises.
package cn.sharesdk.framework;

/**
 * Only the four profile fields; ShareSDK's PlatformDb also keeps tokens.
 */
public class PlatformDb {
    private String userId;
    private String userName;
    private String userGender;
    private String userIcon;

    void set(String userId, String userName, String userGender, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userGender = userGender;
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
