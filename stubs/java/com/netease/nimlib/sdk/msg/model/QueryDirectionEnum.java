/*
 * Stand-in for the NIM SDK's QueryDirectionEnum (NIM SDK not served; the IM cloud can't be had):
 * query messages older or newer than the anchor.
 */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
