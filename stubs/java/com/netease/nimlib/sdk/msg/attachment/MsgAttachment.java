/*
 * Stand-in for the NIM SDK's MsgAttachment (NIM SDK not served; the IM cloud can't be had): the
 * app's custom message payload; the stand-in cloud stores it as toJson(false).
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
