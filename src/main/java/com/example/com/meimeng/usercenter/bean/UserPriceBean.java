/*
 * Price-list response with one DataBean per price option, each an int id and a float price.
 * DataBean is Serializable so that a single option can be put into a Bundle, as UserPriceFragment
 * does.
 */
package com.example.com.meimeng.usercenter.bean;

import com.example.com.meimeng.login.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 定价列表
 */
public class UserPriceBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private float price;

        public int getId() {
            return id;
        }

        public float getPrice() {
            return price;
        }
    }
}
