/*
 * Stand-in for NIM UIKit's UserInfoObservable (NIM UIKit not served; the IM cloud can't be had):
 * the observers told when accounts' user info (name) changes.
 */
package com.netease.nim.uikit.uinfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserInfoObservable {
    public interface UserInfoObserver {
        void onUserInfoChanged(List<String> accounts);
    }

    private final CopyOnWriteArrayList<UserInfoObserver> observers = new CopyOnWriteArrayList<>();

    public void registerObserver(UserInfoObserver observer) {
        observers.addIfAbsent(observer);
    }

    public void unregisterObserver(UserInfoObserver observer) {
        observers.remove(observer);
    }

    public void notifyUserInfoChanged(List<String> accounts) {
        for (UserInfoObserver o : observers) {
            o.onUserInfoChanged(accounts);
        }
    }
}
