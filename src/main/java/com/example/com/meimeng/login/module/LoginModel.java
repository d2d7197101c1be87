/*
 * Request body for login. It holds a mode number plus either a mobile number and password or the
 * third-party id, nickname, gender, icon and type, all exposed through getters and setters for
 * serialization.
 */
package com.example.com.meimeng.login.module;

/**
 * 登录请求：loginModel 1 手机号密码，3 第三方
 */
public class LoginModel {

    /**
     * Because this is an int, a model that is never set serializes as 0, which is neither 1 nor 3.
     */
    private int loginModel;
    /**
     * Used together with pwd in mode 1.
     */
    private String mobile;
    private String pwd;
    /**
     * The third-party fields are used in mode 3, where mobile and pwd can remain null.
     */
    private String thirdId;
    private String nickname;
    private String gender;
    private String thirdIcon;
    private String thirdType;

    public int getLoginModel() {
        return loginModel;
    }

    public void setLoginModel(int loginModel) {
        this.loginModel = loginModel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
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

    public String getThirdIcon() {
        return thirdIcon;
    }

    public void setThirdIcon(String thirdIcon) {
        this.thirdIcon = thirdIcon;
    }

    public String getThirdType() {
        return thirdType;
    }
}
