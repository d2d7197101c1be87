/*
 * Stand-in for the NIM SDK's FriendFieldEnum (NIM SDK not served; the IM cloud can't be had): the
 * friend fields FriendService.updateFriendFields can set.
 */
package com.netease.nimlib.sdk.friend.constant;

public enum FriendFieldEnum {
    ALIAS
}
