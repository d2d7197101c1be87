/*
 * Holds the recent visitor response, where data wraps a count, a women value and the list of
 * visitors. Each visitor has an icon, nickname, age, sex, city, height and last active time. All
 * values are strings with getters only, filled by deserialization.
 */
package com.example.com.meimeng.main.bean;

import com.example.com.meimeng.login.bean.BaseBean;

import java.util.List;

/**
 * 最近访客列表
 */
public class ChatRecentVisitListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both summary values are strings, not numbers, so a caller that needs to count with them
         * must parse them first.
         */
        private String count;
        private String women;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public String getWomen() {
            return women;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Unlike the selected-friend entries, a visitor entry has no uid but does have
         * lastActiveTime.
         */
        public static class ListBean {

            private String icon;
            private String nickname;
            private String age;
            private String sex;
            private String city;
            private String height;
            private String lastActiveTime;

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

            public String getLastActiveTime() {
                return lastActiveTime;
            }
        }
    }
}
