/*
 * Builds OkGo POST requests through one shared instance and adds an Accept-Language header to
 * each, so callers only add their own headers and body.
 */
package cn.com.calriro.diz.chat.core.network;

import com.android_base.core.common.net.requestnettypes.okgorequest.OkGo;
import com.lzy.okgo.request.PostRequest;

/**
 * 聊天模块的请求，调用方传入完整地址
 */
public final class RequestFactory {

    private static final RequestFactory requestFactory = new RequestFactory();

    public static RequestFactory getInstance() {
        return requestFactory;
    }

    public PostRequest postRequest(String url) {
        return OkGo.post(url).headers("Accept-Language", "zh_CN");
    }
}
