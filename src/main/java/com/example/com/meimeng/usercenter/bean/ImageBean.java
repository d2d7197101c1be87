/*
 * Upload response whose data holds one entry per image, each with the image key in id and its own
 * success flag.
 */
package com.example.com.meimeng.usercenter.bean;

import com.example.com.meimeng.login.bean.BaseBean;

import java.util.List;

/**
 * 图片上传结果，id 为图片 key
 */
public class ImageBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private boolean success;

        public String getId() {
            return id;
        }

        /**
         * Check this flag per entry, because one response holds a separate result for each image.
         */
        public boolean isSuccess() {
            return success;
        }
    }
}
