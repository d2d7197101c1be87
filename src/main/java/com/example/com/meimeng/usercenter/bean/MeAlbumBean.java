/*
 * Response for the user's own album: data.list holds one entry per photo, and each entry is
 * identified only by its pid.
 */
package com.example.com.meimeng.usercenter.bean;

import com.example.com.meimeng.login.bean.BaseBean;

import java.util.List;

/**
 * 我的相册
 */
public class MeAlbumBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        /**
         * Returns the field as set; nothing here substitutes an empty list for a missing one.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String pid;

            public String getPid() {
                return pid;
            }
        }
    }
}
