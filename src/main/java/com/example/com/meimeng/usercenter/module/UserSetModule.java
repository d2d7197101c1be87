/*
 * Sends the user-settings requests: the blacklist page, blocking and unblocking, push-notification
 * settings, and the price list and price choice. Each method builds a WrapJSON body and turns it
 * into a JSON string for a POST made by RequestFactory. It then passes the request to
 * NetManager.post with its own event class, and none returns a value. Headers differ by call: the
 * blacklist page and device calls send the stored token, the block calls send the stored uid, and
 * the price calls send both.
 */
package com.example.com.meimeng.usercenter.module;

import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.usercenter.event.UserSetBlackListEvent;
import com.example.com.meimeng.usercenter.event.UserSetBlackPersonEvent;
import com.example.com.meimeng.usercenter.event.UserSetBlackRemovePersonEvent;
import com.example.com.meimeng.usercenter.event.UserSetDeviceEvent;
import com.example.com.meimeng.usercenter.event.UserSetPriceEvent;
import com.example.com.meimeng.usercenter.event.UserSetPriceListEvent;
import com.example.com.meimeng.usercenter.event.UserSetUpdateDeviceEvent;
import com.lzy.okgo.request.PostRequest;

public class UserSetModule {

    /**
     * 获取黑名单列表
     */
    public static final void postBlackListInfo(int currentPage, int pageSize) {
        WrapJSON object = new WrapJSON();
        object.put("currentPage", currentPage);
        object.put("pageSize", pageSize);
        object.put("uid", SharedPreferencesUtil.getUserId());
        PostRequest request = RequestFactory
                .getInstance()
                .postRequest(":8180/chat/userBlackList")
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(object.toString());

        NetManager.post(request, UserSetBlackListEvent.class);
    }

    /**
     * 拉黑用户、取消拉黑(isBlack= true 拉黑、isBlack = false 取消拉黑)
     */
    public static final void postBlackPerson(String userId, boolean isBlack) {
        WrapJSON object = new WrapJSON();
        object.put("toUid", userId);
        object.put("uid", SharedPreferencesUtil.getUserId());
        //拉黑
        if (isBlack) {
            PostRequest request = RequestFactory
                    .getInstance()
                    .postRequest(NetConstant.USER_SET_BLACK_PERSON)
                    .headers("uid", SharedPreferencesUtil.getUserId())
                    .upJson(object.toString());
            NetManager.post(request, UserSetBlackPersonEvent.class);
        } else {
            //取消拉黑
            PostRequest request = RequestFactory
                    .getInstance()
                    .postRequest(":8180/chat/removeUserBlack")
                    .headers("uid", SharedPreferencesUtil.getUserId())
                    .upJson(object.toString());
            NetManager.post(request, UserSetBlackRemovePersonEvent.class);
        }
    }

    /**
     * 获取推送设置信息
     */
    public static final void postGetUserInfoSet() {
        WrapJSON object = new WrapJSON();
        object.put("uid", SharedPreferencesUtil.getUserId());
        PostRequest request = RequestFactory
                .getInstance()
                .postRequest(":8180/pre_data/device")
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(object.toString());
        NetManager.post(request, UserSetDeviceEvent.class);
    }

    /**
     * 更新推送设置信息
     */
    public static final void postUpdateUserInfoSet(UserSetDeviceModel userSetDeviceModel) {
        WrapJSON object = new WrapJSON();
        object.put("uid", SharedPreferencesUtil.getUserId());
        object.put("sysPushMessage", userSetDeviceModel.getUserDeviceEntity().getSysPushMessage());
        PostRequest request = RequestFactory
                .getInstance()
                .postRequest(":8180/pre_data/device/update")
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(object.toString());
        NetManager.post(request, UserSetUpdateDeviceEvent.class);
    }

    /**
     * 获取定价列表
     */
    public static final void postGetSetPrice() {
        WrapJSON object = new WrapJSON();
        PostRequest request = RequestFactory
                .getInstance()
                .postRequest(":8180/fixPrice/list")
                .headers("uid", SharedPreferencesUtil.getUserId())
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(object.toString());
        NetManager.post(request, UserSetPriceListEvent.class);
    }

    /**
     * 设置定价
     */
    public static final void postSetPrice(String itemId) {
        WrapJSON object = new WrapJSON();
        object.put("itemId", itemId);
        PostRequest request = RequestFactory
                .getInstance()
                .postRequest(":8180/fixPrice/set")
                .headers("uid", SharedPreferencesUtil.getUserId())
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(object.toString());
        NetManager.post(request, UserSetPriceEvent.class);
    }
}
