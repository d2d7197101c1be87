/*
 * Stores and reads login data in one private SharedPreferences file. Generic put/get helpers take
 * a Context, and shortcut methods use MMApplication.getContext() with key names from
 * CommonConstant. Writes go through apply(), so a value is visible to later reads in this process
 * at once while the disk write finishes in the background. Reads return null for any key that was
 * never written.
 */
package com.example.com.meimeng.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.com.meimeng.MMApplication;

/**
 * 用户登录信息的本地存储，键名见 CommonConstant
 */
public class SharedPreferencesUtil {

    /**
     * Every method reads and writes this one file, so a key is only found by code that uses the
     * same file name.
     */
    private static final String FILE_NAME = "meimeng";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // Null is the default, so a missing key, for example USER_ID before any saveUserId call,
        // comes back as null and callers must check for it.
        return preferences(context).getString(key, null);
    }

    public static void saveUserId(String uid) {
        putString(MMApplication.getContext(), CommonConstant.USER_ID, uid);
    }

    public static void saveUserToken(String token) {
        putString(MMApplication.getContext(), CommonConstant.USERTOKEN, token);
    }

    public static void saveUserFirstNew(boolean isFirst) {
        putBoolean(MMApplication.getContext(), CommonConstant.ISFIRST_USER, isFirst);
    }

    public static String getUserId() {
        return getString(MMApplication.getContext(), CommonConstant.USER_ID);
    }

    public static String getUserToken() {
        return getString(MMApplication.getContext(), CommonConstant.USERTOKEN);
    }
}
