/*
 * Stand-in for the NIM SDK's RecentContact (NIM SDK not served; the IM cloud can't be had): a row
 * of the recent-conversations list, passed between screens as an intent extra.
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public interface RecentContact extends Serializable {
    long getTag();
}
