/*
 * Receives the platform name and the user data once a third-party login completes.
 */
package cn.com.calriro.module.auth.auth.thirdLogin;

import cn.com.calriro.module.auth.auth.model.UserInfo;

public interface OnLoginListener {
    void onSignin(String platformName, UserInfo user);
}
