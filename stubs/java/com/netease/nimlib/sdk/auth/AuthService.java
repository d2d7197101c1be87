/*
 * Stand-in for the NIM SDK's AuthService (NIM SDK not served; the IM cloud can't be had): login
 * against the accounts registered in the in-memory cloud (ImCloud), kick-out client type.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    int getKickedClientType();
}
