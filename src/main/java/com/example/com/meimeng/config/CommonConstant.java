/*
 * String key names for first-run, login and device values, plus one mutable flag shared across the
 * process.
 */
package com.example.com.meimeng.config;

public class CommonConstant {
    /**
     * 是否第一次启动app
     */
    public static final String ISFIRST_RUN = "isfirst_run";


    /**
     * 是否第一次登录
     */
    public static final String ISFIRST_USER = "isfirst_user";

    /**
     * 用户token
     */

    public static final String USERTOKEN = "token";

    /**
     * 用户ID
     */

    public static final String USER_ID = "uid";

    /**
     * 用户账号
     */

    public static final String USER_ACCOUNT = "user_account";

    /**
     * 用户密码
     */

    public static final String USER_PASSWORD = "user_password";


    /**
     * GUID
     */

    public static final String DEVICE_ID = "device_id";

    /**
     * Not final: it starts as true each time the class loads, and any code may reassign it; this
     * class never persists it.
     */
    public static boolean isNewUser = true;

}
