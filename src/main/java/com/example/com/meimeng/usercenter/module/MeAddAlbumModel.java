/*
 * Serializable request body for adding several album photos in one call: pids lists the photo ids,
 * and a single isOpen value is sent for the whole batch.
 */
package com.example.com.meimeng.usercenter.module;

import java.io.Serializable;
import java.util.List;

/**
 * 批量添加相册照片请求
 */
public class MeAddAlbumModel implements Serializable {
    private int isOpen;
    private List<String> pids;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public List<String> getPids() {
        return pids;
    }

    public void setPids(List<String> pids) {
        this.pids = pids;
    }
}
