/*
 * Blacklist response: data.list holds one row per blocked user, with the user id, avatar,
 * nickname, age, height, city, the time they were added and sex. Only age and height are numbers;
 * every other field stays a string as received.
 */
package com.example.com.meimeng.usercenter.bean;

import com.example.com.meimeng.login.bean.BaseBean;

import java.util.List;

/**
 * 黑名单列表
 */
public class UserBlackLstBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        /**
         * Returns the field as set; an absent list is not replaced with an empty one.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String uid;
            private String icon;
            private String nickname;
            /**
             * Age and height are ints, so values missing from the response read as 0 rather than
             * null.
             */
            private int age;
            private int height;
            private String city;
            private String insertTime;
            /**
             * Sex is kept as a String, unlike the numeric age and height.
             */
            private String sex;

            public String getUid() {
                return uid;
            }

            public String getIcon() {
                return icon;
            }

            public String getNickname() {
                return nickname;
            }

            public int getAge() {
                return age;
            }

            public int getHeight() {
                return height;
            }

            public String getCity() {
                return city;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public String getSex() {
                return sex;
            }
        }
    }
}
