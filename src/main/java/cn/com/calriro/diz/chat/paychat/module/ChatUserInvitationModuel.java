/*
 * Sends chat invitation requests: one sends a friend invite tied to an order code, and the other
 * two accept or reject an invite record. Each method puts a single field into a WrapJSON body and
 * builds a POST through RequestFactory with uid and token headers. It then passes the request to
 * NetManager.postWithCallback, so the caller's RequestCallback receives the string response. The
 * methods share no state, and the token is read from SharedPreferencesUtil on every call.
 */
package cn.com.calriro.diz.chat.paychat.module;

import android.content.Context;

import cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil;
import cn.com.calriro.diz.chat.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;

import com.android_base.core.common.net.NetManager;
import com.android_base.core.common.net.callbacks.RequestCallback;
import com.lzy.okgo.request.PostRequest;

/**
 * Describe: 约约请求model
 */

public class ChatUserInvitationModuel {

    /**
     * The uid header comes from the caller's argument here, while accept and reject read the
     * stored user id from SharedPreferencesUtil.
     */
    public static final void postInvationToPerson(final Context context, String orderCode, String uid, RequestCallback<String> back){
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("orderCode" , orderCode);
        PostRequest postRequest = RequestFactory.getInstance().postRequest("http://api.example:8180/chat/sendFriendInvite").headers("uid",uid)
                .headers("token", SharedPreferencesUtil.getUserToken(context))
                .upJson(wrapJSON.toString());
        NetManager.postWithCallback(postRequest,back);
    }

    /**
     * The inviteRecordId is the only body field, and the same shape is used by postInvationReject
     * below.
     */
    public static final void postInvationAccept(final Context context,String inviteRecordId, RequestCallback<String> back){
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("inviteRecordId",inviteRecordId);
        PostRequest postRequest = RequestFactory.getInstance().postRequest("http://api.example:8180/chat/accept").headers("uid", SharedPreferencesUtil.getUserId(context))
                .headers("token", SharedPreferencesUtil.getUserToken(context))
                .upJson(wrapJSON.toString());
        NetManager.postWithCallback(postRequest,back);
    }

    public static final void postInvationReject(final Context context,String inviteRecordId, RequestCallback<String> back){
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("inviteRecordId",inviteRecordId);
        PostRequest postRequest = RequestFactory.getInstance().postRequest("http://api.example:8180/chat/reject").headers("uid", SharedPreferencesUtil.getUserId(context))
                .headers("token", SharedPreferencesUtil.getUserToken(context))
                .upJson(wrapJSON.toString());
        NetManager.postWithCallback(postRequest,back);
    }
}
