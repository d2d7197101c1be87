/*
 * Posts chat-setting actions: adding a user to the blacklist and reporting a user. The blacklist
 * call delivers its result as a BlackListEvent through NetManager.post, so only subscribers to
 * that event see the outcome. The report call returns its response to the caller's
 * RequestCallback. Both send only a token header and carry the current user's id inside the JSON
 * body instead of a uid header.
 */
package cn.com.calriro.diz.chat.paychat.module;

import android.content.Context;

import cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil;
import cn.com.calriro.diz.chat.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import cn.com.calriro.diz.chat.paychat.event.BlackListEvent;

import com.android_base.core.common.net.NetManager;
import com.android_base.core.common.net.callbacks.RequestCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describe: 聊天设置model
 */

public class MMChatSetModule {

    public static void  onPostToBlackList(final Context context, String toTid) {
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("toTid" , toTid);
        wrapJSON.put("uid" , SharedPreferencesUtil.getUserId(context));
        PostRequest postRequest = RequestFactory.getInstance().postRequest("http://api.example:8180/chat/addUserBlack").headers("token",SharedPreferencesUtil.getUserToken(context)).upJson(wrapJSON.toString());
        // Because the result is published as an event type rather than a callback, the caller of
        // this method gets no direct reply.
        NetManager.post(postRequest,BlackListEvent.class);
    }

    /**
     * 举报，与资料页举报相同的 {accuseEntity:{uid, toUid, accuseType}}
     */
    public static void onPostAccuseUser(final Context context, String toUid, int accuseType, RequestCallback<String> back) {
        // LinkedHashMap keeps the keys in insertion order: uid, toUid, accuseType.
        Map<String, Object> accuseEntity = new LinkedHashMap<>();
        accuseEntity.put("uid", SharedPreferencesUtil.getUserId(context));
        accuseEntity.put("toUid", toUid);
        // The type travels as a string, so accuseType 3 is sent as "3".
        accuseEntity.put("accuseType", String.valueOf(accuseType));
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("accuseEntity", accuseEntity);
        PostRequest postRequest = RequestFactory.getInstance().postRequest("http://api.example:8180/chat/accuseUser").headers("token", SharedPreferencesUtil.getUserToken(context)).upJson(wrapJSON.toString());
        NetManager.postWithCallback(postRequest, back);
    }
    
}
