/*
 * Holds the current chat account in a static field; NimManager sets it after a successful login.
 */
package cn.com.calriro.diz.chat;

/**
 * 当前登录的云信账号
 */
public class DemoCache {

    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
