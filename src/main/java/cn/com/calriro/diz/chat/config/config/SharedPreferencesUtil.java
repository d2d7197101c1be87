/*
 * Reads the user id and token for the chat module by delegating to the app's SharedPreferencesUtil
 * under its CommonConstant keys, so both modules see the same values.
 */
package cn.com.calriro.diz.chat.config.config;

import android.content.Context;

import com.example.com.meimeng.config.CommonConstant;

/**
 * 聊天模块读取的登录信息，与 app 共用同一存储
 */
public class SharedPreferencesUtil {

    public static String getUserId(Context context) {
        return com.example.com.meimeng.config.SharedPreferencesUtil.getString(context, CommonConstant.USER_ID);
    }

    public static String getUserToken(Context context) {
        return com.example.com.meimeng.config.SharedPreferencesUtil.getString(context, CommonConstant.USERTOKEN);
    }
}
