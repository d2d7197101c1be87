/*
 * Stand-in for the NIM SDK's MsgStatusEnum (NIM SDK not served; the IM cloud can't be had).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail, read, unread
}
