/*
 * Stand-in for the NIM SDK's StatusCode (NIM SDK not served; the IM cloud can't be had): the
 * online status reported to AuthServiceObserver.observeOnlineStatus observers.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    /**
     * This stub has only six of the SDK's states; the SDK also reports others, such as CONNECTING
     * and SYNCING.
     */
    UNLOGIN, NET_BROKEN, LOGINING, LOGINED, KICKOUT, PWD_ERROR
}
