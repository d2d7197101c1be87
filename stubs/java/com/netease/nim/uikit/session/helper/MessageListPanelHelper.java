/*
 * Stand-in for NIM UIKit's MessageListPanelHelper (NIM UIKit not served; the IM cloud can't be
 * had): tells the open message lists that a conversation's local history was cleared.
 */
package com.netease.nim.uikit.session.helper;

import java.util.concurrent.CopyOnWriteArrayList;

public class MessageListPanelHelper {
    public interface LocalMessageObserver {
        void onClearMessages(String account);
    }

    private static final MessageListPanelHelper instance = new MessageListPanelHelper();

    private final CopyOnWriteArrayList<LocalMessageObserver> observers = new CopyOnWriteArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return instance;
    }

    public void registerObserver(LocalMessageObserver observer, boolean register) {
        if (register) {
            observers.addIfAbsent(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void notifyClearMessages(String account) {
        for (LocalMessageObserver o : observers) {
            o.onClearMessages(account);
        }
    }
}
