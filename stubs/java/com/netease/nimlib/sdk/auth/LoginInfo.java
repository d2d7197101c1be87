/*
 * Stand-in for the NIM SDK's LoginInfo (NIM SDK not served; the IM cloud can't be had): the IM
 * account and token given to AuthService.login.
 */
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
