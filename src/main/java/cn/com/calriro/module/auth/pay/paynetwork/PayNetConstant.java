/*
 * Constants for the pay server: a base address, and relative endpoint paths built on the "/order/"
 * prefix.
 */
package cn.com.calriro.module.auth.pay.paynetwork;

public class PayNetConstant {

    private static final String PAY_BASE = "/order/";

    public static final String PAY_BASE_URL = "http://pay.example:9085";
    public static final String PAY_ORDER_SIGN = PAY_BASE+"sign/get";

}
