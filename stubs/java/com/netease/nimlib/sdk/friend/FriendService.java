/*
 * Stand-in for the NIM SDK's FriendService (NIM SDK not served; the IM cloud can't be had): the
 * logged-in account's black list and friend aliases, kept in the in-memory cloud (ImCloud).
 */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;

import java.util.Map;

public interface FriendService {
    InvocationFuture<Void> addToBlackList(String account);

    InvocationFuture<Void> removeFromBlackList(String account);

    InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields);
}
