/*
 * Holds the home card list response, where data is a list of DataBean records and each record is
 * one user card with profile fields and a price. The fields have getters only, so their values
 * come from deserializing the response. HomeShopCardFragment puts a single record into a Bundle to
 * build one page per user.
 */
package com.example.com.meimeng.main.bean;

import com.example.com.meimeng.login.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页名片列表
 */
public class CardHotBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable is needed because instances travel in fragment arguments, so any field added
     * here must be serializable too.
     */
    public static class DataBean implements Serializable {

        private String uid;
        private String icon;
        private String nickname;
        private String sex;
        private String itemSkuId;
        private String status;
        private String tagPricePic;
        private String age;
        private String cityName;
        private String glamour;
        private String yearIncome;
        /**
         * height is an int and price a float. age, glamour, yearIncome and the other values stay
         * strings as received.
         */
        private int height;
        private String constellation;
        private float price;

        public String getUid() {
            return uid;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getItemSkuId() {
            return itemSkuId;
        }

        public String getStatus() {
            return status;
        }

        public String getTagPricePic() {
            return tagPricePic;
        }

        public String getAge() {
            return age;
        }

        public String getCityName() {
            return cityName;
        }

        public String getGlamour() {
            return glamour;
        }

        public String getYearIncome() {
            return yearIncome;
        }

        public int getHeight() {
            return height;
        }

        public String getConstellation() {
            return constellation;
        }

        public float getPrice() {
            return price;
        }
    }
}
