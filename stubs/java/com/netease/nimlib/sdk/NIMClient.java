/*
 * Stand-in for the NIM SDK's NIMClient (NIM SDK not served; the IM cloud can't be had): hands out
 * the service implementations backed by the in-memory cloud (ImCloud).
 */
package com.netease.nimlib.sdk;

public class NIMClient {
    public static <T> T getService(Class<T> clazz) {
        // In this stub every service asked for is the same ImCloud.CLIENT object cast to that
        // class, so a class it does not implement throws ClassCastException.
        return clazz.cast(ImCloud.CLIENT);
    }
}
