/*
 * Response bean with a string data field and the status fields inherited from BaseBean.
 */
package cn.com.calriro.diz.chat.paychat.bean;

import com.example.com.meimeng.login.bean.BaseBean;

/**
 * 创建订单结果，data 为订单号
 */
public class OrderBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
