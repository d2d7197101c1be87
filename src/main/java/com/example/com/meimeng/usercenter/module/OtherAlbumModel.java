/*
 * Serializable holder for the target user's uid and isOpen value, which AlbumModule.postOhterAlbum
 * sends as "toUid" and "isOpen".
 */
package com.example.com.meimeng.usercenter.module;

import java.io.Serializable;

public class OtherAlbumModel implements Serializable {
    private String ohterUid;
    private int isOpen;

    public String getOhterUid() {
        return ohterUid;
    }

    public void setOhterUid(String ohterUid) {
        this.ohterUid = ohterUid;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
