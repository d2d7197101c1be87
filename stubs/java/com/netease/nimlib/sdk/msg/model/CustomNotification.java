/*
 * Stand-in for the NIM SDK's CustomNotification (NIM SDK not served; the IM cloud can't be had):
 * a pass-through notification (not stored as a message). On the receiving side sessionId is the
 * sender's account.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class CustomNotification implements Serializable {
    private String fromAccount;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private boolean sendToOnlineUserOnly = true;
    private String apnsText;
    private String content;

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) {
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
    }

    public void setApnsText(String apnsText) {
        this.apnsText = apnsText;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
