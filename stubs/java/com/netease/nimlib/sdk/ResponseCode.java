/*
 * Stand-in for the NIM SDK's ResponseCode (NIM SDK not served; the IM cloud can't be had): the
 * result codes the stand-in cloud answers with.
 */
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** Wrong account or token at login. */
    public static final int RES_EUIDPASS = 302;
    /** The target does not exist, e.g. the account is not a friend. */
    public static final int RES_ENONEXIST = 404;
    /** Timed out; also what a send answers when this device is not logged in. */
    public static final int RES_ETIMEOUT = 408;
    public static final int RES_EXCEPTION = 1000;
}
