/*
 * Network result event that turns its raw JSON text into a typed model with Gson.
 */
package com.example.com.meimeng.core.base;

import com.android_base.core.common.net.NetEvent;
import com.google.gson.Gson;

/**
 * 网络请求结果事件，NetManager 填入服务器返回的 json
 */
public class BaseEvent extends NetEvent {

    /**
     * Instance constants, both 200; getModel does not use them.
     */
    public final int SUCCESS = 200;

    public final int REQUESTSUCCESS = 200;

    /**
     * 解析返回结果，请求失败或无法解析时为 null
     */
    public <T> T getModel(Class<T> clazz) {
        try {
            // Creates a new Gson on each call. A malformed payload raises JsonSyntaxException,
            // which is a RuntimeException and is caught below.
            return new Gson().fromJson(getResult(), clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
