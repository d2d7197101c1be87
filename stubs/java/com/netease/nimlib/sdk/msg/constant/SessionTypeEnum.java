/*
 * Stand-in for the NIM SDK's SessionTypeEnum (NIM SDK not served; the IM cloud can't be had).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team
}
