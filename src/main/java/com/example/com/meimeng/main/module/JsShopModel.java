/*
 * Holds the values a shop web page passes to the app: the item, order code, pay channel and money,
 * all strings with getters only.
 */
package com.example.com.meimeng.main.module;

/**
 * 商城网页传来的参数
 */
public class JsShopModel {

    private String item;
    private String orderCode;
    private String payChanel;
    private String money;

    public String getItem() {
        return item;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPayChanel() {
        return payChanel;
    }

    public String getMoney() {
        return money;
    }
}
