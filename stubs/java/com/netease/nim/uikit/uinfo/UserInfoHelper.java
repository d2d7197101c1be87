/*
 * Stand-in for NIM UIKit's UserInfoHelper (NIM UIKit not served; the IM cloud can't be had): the
 * name to show for an account (the logged-in account's alias for it, else its registered name,
 * else the account, as the in-memory cloud ImCloud keeps them) and the user-info observers.
 */
package com.netease.nim.uikit.uinfo;

import com.netease.nimlib.sdk.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

public class UserInfoHelper {
    private static final UserInfoObservable observable = new UserInfoObservable();

    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        // sessionType is ignored here, so a team id is treated as an account; UIKit names team
        // sessions by their team.
        return ImCloud.displayName(account);
    }

    public static void registerObserver(UserInfoObservable.UserInfoObserver observer) {
        observable.registerObserver(observer);
    }

    public static void unregisterObserver(UserInfoObservable.UserInfoObserver observer) {
        observable.unregisterObserver(observer);
    }

    /** Called by ImCloud (main thread) when a registered name changes. */
    public static void notifyUserInfoChanged(List<String> accounts) {
        observable.notifyUserInfoChanged(accounts);
    }
}
