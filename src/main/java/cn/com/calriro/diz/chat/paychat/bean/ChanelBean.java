/*
 * Response bean holding a signature string in data; ThirdPayManager parses it and checks its code.
 */
package cn.com.calriro.diz.chat.paychat.bean;

import com.example.com.meimeng.login.bean.BaseBean;

/**
 * 支付签名，钱包支付时为空
 */
public class ChanelBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
