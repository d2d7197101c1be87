/*
 * Stand-in for the NIM SDK's AuthServiceObserver (NIM SDK not served; the IM cloud can't be had):
 * online status events (LOGINED on login, KICKOUT when another client takes the account).
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
