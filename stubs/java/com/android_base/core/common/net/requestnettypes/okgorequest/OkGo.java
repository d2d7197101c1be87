/*
 * Stand-in for com.android_base.core's OkGo wrapper (not served): makes OkGo requests.
 */
package com.android_base.core.common.net.requestnettypes.okgorequest;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
