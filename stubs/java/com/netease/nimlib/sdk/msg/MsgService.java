/*
 * Stand-in for the NIM SDK's MsgService (NIM SDK not served; the IM cloud can't be had): message
 * history and sending against the in-memory cloud (ImCloud), for the logged-in account.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public interface MsgService {
    InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify);

    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    void updateIMMessageStatus(IMMessage msg);

    void updateIMMessage(IMMessage msg);

    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    void deleteChattingHistory(IMMessage message);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                         int limit, boolean asc);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
