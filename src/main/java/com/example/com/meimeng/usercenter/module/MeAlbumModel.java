/*
 * Serializable paging request for the user's own album. currentPage is held as a String, while
 * pageSize and isOpen are ints that stay 0 until set, and currentPage stays null.
 */
package com.example.com.meimeng.usercenter.module;

import java.io.Serializable;

/**
 * 我的相册请求
 */
public class MeAlbumModel implements Serializable {
    private String currentPage;
    private int pageSize;
    private int isOpen;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
