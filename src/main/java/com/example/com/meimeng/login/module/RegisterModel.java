/*
 * Carries the mobile number, auth code and password, and inherits code and message from BaseBean
 * so the same object can be filled from a response.
 */
package com.example.com.meimeng.login.module;

import com.example.com.meimeng.login.bean.BaseBean;

/**
 * 注册请求，同时是验证短信接口的返回
 */
public class RegisterModel extends BaseBean {

    private String mobile;
    private String authCode;
    private String pwd;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * 失败信息与验证码无关时为 true
     */
    public boolean isAuthCode(String message) {
        // A plain substring test: "验证码错误" gives false and "密码错误" gives true. A null message throws
        // NullPointerException, so pass getMessage only once it is set.
        return !message.contains("验证码");
    }
}
