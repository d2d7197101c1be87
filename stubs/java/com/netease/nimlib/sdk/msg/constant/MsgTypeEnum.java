/*
 * Stand-in for the NIM SDK's MsgTypeEnum (NIM SDK not served; the IM cloud can't be had): text,
 * custom (with an app attachment), undef (the empty query anchor).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, custom
}
