/*
 * Stand-in for the NIM SDK's MsgServiceObserve (NIM SDK not served; the IM cloud can't be had):
 * incoming messages and custom notifications for the logged-in account.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgServiceObserve {
    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);

    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
}
