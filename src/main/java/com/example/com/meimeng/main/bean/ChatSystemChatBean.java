/*
 * Holds one system message as a date string, its content text and an int type, all settable.
 */
package com.example.com.meimeng.main.bean;

/**
 * 系统消息
 */
public class ChatSystemChatBean {

    private String date;
    private String content;
    /**
     * type stays 0 until setType is called.
     */
    private int type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
