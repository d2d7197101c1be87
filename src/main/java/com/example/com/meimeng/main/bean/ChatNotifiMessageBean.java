/*
 * Holds the notification message list response. data is a list of entries, each with the sender's
 * uid, icon and nickname plus a time and a tip string. All fields are read-only and filled by
 * deserialization.
 */
package com.example.com.meimeng.main.bean;

import com.example.com.meimeng.login.bean.BaseBean;

import java.util.List;

/**
 * 通知消息列表
 */
public class ChatNotifiMessageBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String uid;
        private String icon;
        private String nickname;
        private String time;
        private String tip;

        public String getUid() {
            return uid;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }

        public String getTip() {
            return tip;
        }
    }
}
