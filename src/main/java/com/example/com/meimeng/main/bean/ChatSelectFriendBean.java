/*
 * Holds the selected friend list response, where data wraps a list of entries. Each entry has a
 * uid, icon, nickname, age, sex, city and height, all as strings.
 */
package com.example.com.meimeng.main.bean;

import com.example.com.meimeng.login.bean.BaseBean;

import java.util.List;

/**
 * 甄选（收藏）好友列表
 */
public class ChatSelectFriendBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This extra level mirrors the response shape, so entries are reached through
     * getData().getList(). Either step is null when the response lacks it, because nothing
     * initialises these fields.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String uid;
            private String icon;
            private String nickname;
            private String age;
            private String sex;
            private String city;
            private String height;

            public String getUid() {
                return uid;
            }

            public String getIcon() {
                return icon;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAge() {
                return age;
            }

            public String getSex() {
                return sex;
            }

            public String getCity() {
                return city;
            }

            public String getHeight() {
                return height;
            }
        }
    }
}
