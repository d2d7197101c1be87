/*
 * Sends profile field updates for the stored user to the pre_data update path with the token
 * header. The three builders differ only in where the fields come from: a single key and value, a
 * map, or a KeyValue list. Each puts "source" and "uid" before the caller's fields, and the
 * response is delivered as the caller's event class. Only the single-pair form records its key in
 * the static keyValue, so a listener can read which field the latest single update concerned.
 */
package com.example.com.meimeng.usercenter.module;

import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.base.BaseEvent;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.usercenter.bean.KeyValue;
import com.example.com.meimeng.usercenter.event.CommentUploadUserInfoEvent;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Map;


public class CommentInfoUpLoadModule {
    /**
     * Key of the most recent single-pair upload, shared by all callers; the map and list forms
     * leave it unchanged.
     */
    private static String keyValue;
    public final static void uploadUserInfo(String key,String vaule,boolean isLoading,Class<? extends BaseEvent> eventClass){
        keyValue=key;
        WrapJSON json = new WrapJSON();
        json.put("source", "user");
        json.put("uid", SharedPreferencesUtil.getUserId());
        json.put(key, vaule);

        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/pre_data/update")
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(json.toString());
        NetManager.post(request,isLoading, eventClass);
    }
    public final static void uploadUserInfoMap(Map<String,String> map,boolean isLoading,Class<? extends BaseEvent> eventClass){
        WrapJSON json = new WrapJSON();
        json.put("source", "user");
        json.put("uid", SharedPreferencesUtil.getUserId());
        // Fields follow the map's own iteration order; an empty map sends only source and uid.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            json.put(entry.getKey(),entry.getValue());
        }

        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/pre_data/update")
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(json.toString());
        NetManager.post(request,isLoading, eventClass);
    }
    public final static void uploadUserInfo(List<KeyValue> keyValueList,boolean isLoading,Class<? extends BaseEvent> eventClass){
        WrapJSON json = new WrapJSON();
        json.put("source", "user");
        json.put("uid", SharedPreferencesUtil.getUserId());
        // A null list, like an empty one, sends only source and uid.
        if(keyValueList!=null){
            for(KeyValue keyValue:keyValueList){
                json.put(keyValue.getKey().toString(),keyValue.getValue());
            }
        }

        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/pre_data/update")
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(json.toString());
        NetManager.post(request,isLoading, eventClass);
    }
    /**
     * Shortcut for the single-pair form that reports through CommentUploadUserInfoEvent.
     */
    public final static void uploadUserInfo(String key,String vaule,boolean isLoading){
       uploadUserInfo(key,vaule,isLoading,CommentUploadUserInfoEvent.class);
    }

    public static String getKeyValue() {
        return keyValue;
    }

    /**
     * Lets callers clear or replace the recorded key, for example after handling the event.
     */
    public static void setKeyValue(String keyValue) {
        CommentInfoUpLoadModule.keyValue = keyValue;
    }
}
