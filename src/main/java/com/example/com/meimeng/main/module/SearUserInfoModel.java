/*
 * Holds search criteria: sex as an int, minimum and maximum bounds for age, height and price as
 * strings, and a uid, each with a getter and setter.
 */
package com.example.com.meimeng.main.module;

/**
 * 搜索条件
 */
public class SearUserInfoModel {

    /**
     * sex stays 0 and every string stays null until its setter is called.
     */
    private int sex;
    /**
     * Bounds are plain strings, and nothing here checks that a minimum is a number or at most its
     * maximum.
     */
    private String minAge;
    private String maxAge;
    private String minHeight;
    private String maxHeight;
    private String minPrice;
    private String maxPrice;
    private String uid;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public String getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(String minHeight) {
        this.minHeight = minHeight;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
