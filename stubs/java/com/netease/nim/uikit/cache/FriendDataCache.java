/*
 * Stand-in for NIM UIKit's FriendDataCache (NIM UIKit not served; the IM cloud can't be had): fans
 * the in-memory cloud's (ImCloud) friend and black-list changes out to the registered observers.
 */
package com.netease.nim.uikit.cache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FriendDataCache {
    public interface FriendDataChangedObserver {
        void onAddedOrUpdatedFriends(List<String> accounts);

        void onDeletedFriends(List<String> accounts);

        void onAddUserToBlackList(List<String> account);

        void onRemoveUserFromBlackList(List<String> account);
    }

    private static final FriendDataCache instance = new FriendDataCache();

    private final CopyOnWriteArrayList<FriendDataChangedObserver> observers = new CopyOnWriteArrayList<>();

    public static FriendDataCache getInstance() {
        return instance;
    }

    public void registerFriendDataChangedObserver(FriendDataChangedObserver observer, boolean register) {
        if (register) {
            observers.addIfAbsent(observer);
        } else {
            observers.remove(observer);
        }
    }

    /** Called by ImCloud (main thread): friends added or their alias changed. */
    public void notifyFriendsUpdated(List<String> accounts) {
        for (FriendDataChangedObserver o : observers) {
            o.onAddedOrUpdatedFriends(accounts);
        }
    }

    /** Called by ImCloud (main thread): accounts added to or removed from the black list. */
    public void notifyBlackListChanged(List<String> accounts, boolean added) {
        for (FriendDataChangedObserver o : observers) {
            if (added) {
                o.onAddUserToBlackList(accounts);
            } else {
                o.onRemoveUserFromBlackList(accounts);
            }
        }
    }
}
