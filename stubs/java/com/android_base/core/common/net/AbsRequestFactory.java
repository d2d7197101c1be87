/*
 * Stand-in for com.android_base.core's AbsRequestFactory (not served): what a request factory makes.
 */
package com.android_base.core.common.net;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Map;

public abstract class AbsRequestFactory {
    public abstract GetRequest getRequest(String url);

    public abstract PostRequest postRequest(String url);

    public abstract PostRequest uploadRequest(String url);

    public abstract GetRequest downloadRequest(String url);

    public abstract Map<String, PostRequest> mutipleFileReuqst(List<Object> files);
}
