/*
 * Stand-in for the NIM SDK's MsgDirectionEnum (NIM SDK not served; the IM cloud can't be had):
 * Out for a message this account sent, In for one it received.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
