/*
 * Stand-in for the NIM SDK's MsgAttachmentParser (NIM SDK not served; the IM cloud can't be had):
 * the app's parser, registered with MsgService, that turns stored attachment JSON back into an
 * attachment.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
