/*
 * Response bean whose nested data object holds one money amount as a double, read through
 * getData().getMoney().
 */
package cn.com.calriro.diz.chat.paychat.bean;

import com.example.com.meimeng.login.bean.BaseBean;

/**
 * 钱包余额
 */
public class QueryWallterBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double money;

        public double getMoney() {
            return money;
        }
    }
}
