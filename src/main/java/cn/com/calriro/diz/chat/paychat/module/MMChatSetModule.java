package cn.com.calriro.diz.chat.paychat.module;

import android.content.Context;

import cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil;
import cn.com.calriro.diz.chat.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import cn.com.calriro.diz.chat.paychat.event.BlackListEvent;

import com.android_base.core.common.net.NetManager;
import com.lzy.okgo.request.PostRequest;

/**
 * Describe: 聊天设置model
 */

public class MMChatSetModule {

    public static void  onPostToBlackList(final Context context, String toTid) {
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("toTid" , toTid);
        wrapJSON.put("uid" , SharedPreferencesUtil.getUserId(context));
        PostRequest postRequest = RequestFactory.getInstance().postRequest("http://api.example:8180/chat/addUserBlack").headers("token",SharedPreferencesUtil.getUserToken(context)).upJson(wrapJSON.toString());
        NetManager.post(postRequest,BlackListEvent.class);
    }
    
}
