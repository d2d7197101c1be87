/*
 * Plain holder for a third-party user's id, nickname, gender and avatar. ThirdPartyLogin fills it
 * from the platform's stored data and hands it to OnLoginListener.
 */
package cn.com.calriro.module.auth.auth.model;

/**
 * 第三方平台的用户资料
 */
public class UserInfo {

    private String userID;
    private String nickname;
    /**
     * Kept as the string the platform returns, with no mapping.
     */
    private String gender;
    private String icon;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
