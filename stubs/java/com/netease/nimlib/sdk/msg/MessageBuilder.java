/*
 * Stand-in for the NIM SDK's MessageBuilder (NIM SDK not served; the IM cloud can't be had):
 * creates messages to save or send through MsgService, and the empty anchor for queries.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageImpl;

import java.util.UUID;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new IMMessageImpl(UUID.randomUUID().toString(), sessionId, sessionType, null,
                MsgTypeEnum.text, text, null, System.currentTimeMillis());
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment) {
        return new IMMessageImpl(UUID.randomUUID().toString(), sessionId, sessionType, null,
                MsgTypeEnum.custom, content, attachment, System.currentTimeMillis());
    }

    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new IMMessageImpl("", sessionId, sessionType, null, MsgTypeEnum.undef, null, null, time);
    }
}
