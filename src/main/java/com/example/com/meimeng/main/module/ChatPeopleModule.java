/*
 * Posts chat requests: paged notification messages, paged visitors, the chosen-friend list, and
 * adding or removing a chosen friend. Each method builds a WrapJSON body, attaches the stored
 * token, and posts through NetManager with a fixed event class, so the reply reaches subscribers
 * of that class. The three list requests put the user id in the body. The add and remove requests
 * put it in a uid header and send only the target in the body.
 */
package com.example.com.meimeng.main.module;

import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.main.event.ChatAddSelectionListEvent;
import com.example.com.meimeng.main.event.ChatNotifiMessageListEvent;
import com.example.com.meimeng.main.event.ChatRemoveSelectionListEvent;
import com.example.com.meimeng.main.event.ChatSelectionListEvent;
import com.example.com.meimeng.main.event.ChatVisitListEvent;
import com.lzy.okgo.request.PostRequest;

/**
 *  网络请求
 */

public class ChatPeopleModule {

    public static final void postNotificationMessageList(int currentpage, int pageSize) {
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("uid", SharedPreferencesUtil.getUserId());
        // currentpage and pageSize go into the body as given; no range check is made here.
        wrapJSON.put("currentPage", currentpage);
        wrapJSON.put("pageSize", pageSize);

        PostRequest request = RequestFactory.getInstance().postRequest(NetConstant.CHAT_NOTIFICATION_MESSAGE)
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(wrapJSON.toString());

        NetManager.post(request, ChatNotifiMessageListEvent.class);
    }

    public static final void postVisitList(int currentPage, int pageSize) {
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("uid", SharedPreferencesUtil.getUserId());
        wrapJSON.put("currentPage", currentPage);
        wrapJSON.put("pageSize", pageSize);

        PostRequest request = RequestFactory.getInstance().postRequest(NetConstant.CHAT_VISIT)
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(wrapJSON.toString());

        NetManager.post(request, ChatVisitListEvent.class);
    }

    public static final void postChoosFriendList() {
        // This request takes no paging arguments; the body holds only the user id.
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("uid", SharedPreferencesUtil.getUserId());

        PostRequest request = RequestFactory.getInstance().postRequest(NetConstant.CHAT_SELECTION)
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(wrapJSON.toString());

        NetManager.post(request, ChatSelectionListEvent.class);
    }

    /**
     * 添加到固定好友列表（isAdd为false时从列表移除）
     *
     * @param toUid
     * @param isAdd
     */
    public static final void postAddChooseFriendList(String toUid, boolean isAdd) {
        WrapJSON wrapJSON = new WrapJSON();
        // The body is built once and shared by both branches, since add and remove send the same
        // field.
        wrapJSON.put("toUid", toUid);

        // isAdd selects both the endpoint and the event class. true posts to CHAT_ADD_SELECTION
        // with ChatAddSelectionListEvent; false posts to CHAT_REMOVE_SELECTION with
        // ChatRemoveSelectionListEvent. A screen must subscribe to each event separately to hear
        // both outcomes.
        if (isAdd) {
            PostRequest request = RequestFactory.getInstance().postRequest(NetConstant.CHAT_ADD_SELECTION)
                    .headers("uid", SharedPreferencesUtil.getUserId())
                    .headers("token", SharedPreferencesUtil.getUserToken())
                    .upJson(wrapJSON.toString());

            NetManager.post(request, ChatAddSelectionListEvent.class);
        } else {
            PostRequest request = RequestFactory.getInstance().postRequest(NetConstant.CHAT_REMOVE_SELECTION)
                    .headers("uid", SharedPreferencesUtil.getUserId())
                    .headers("token", SharedPreferencesUtil.getUserToken())
                    .upJson(wrapJSON.toString());

            NetManager.post(request, ChatRemoveSelectionListEvent.class);
        }
    }
}
