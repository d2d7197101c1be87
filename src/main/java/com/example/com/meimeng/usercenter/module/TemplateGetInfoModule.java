/*
 * Requests the current user's template data: it posts a JSON body holding only the stored user id
 * to the pre_data/myData endpoint, with the stored token as a header. The request is passed to
 * NetManager.post together with TemplateBaseEvent, and the method itself returns nothing.
 */
package com.example.com.meimeng.usercenter.module;

import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.usercenter.event.TemplateBaseEvent;
import com.lzy.okgo.request.PostRequest;

public class TemplateGetInfoModule {

    /**
     * 获取个性化模板
     */
    public static final void postTemplateHeadFromSystem() {
        WrapJSON object = new WrapJSON();
        object.put("uid", SharedPreferencesUtil.getUserId());
        PostRequest request = RequestFactory
                .getInstance()
                .postRequest(":8180/pre_data/myData")
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(object.toString());
        NetManager.post(request, TemplateBaseEvent.class);
    }
}
