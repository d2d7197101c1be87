/*
 * Stand-in for the NIM SDK's ClientType (NIM SDK not served; the IM cloud can't be had): the kind
 * of client that kicked this device out (AuthService.getKickedClientType).
 */
package com.netease.nimlib.sdk.auth;

public class ClientType {
    public static final int UNKNOWN = 0;
    public static final int Android = 1;
    public static final int iOS = 2;
    public static final int Windows = 4;
    public static final int Web = 16;
    public static final int REST = 32;
}
