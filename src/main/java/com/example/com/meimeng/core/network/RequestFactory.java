/*
 * Builds OkGo requests by prefixing relative paths, such as NetConstant's, with
 * NetConstant.BASE_URL, and hands out one shared instance through getInstance. POST requests add
 * an Accept-Language header. Multi-file uploads instead go to a fixed absolute address and are
 * returned keyed by file path.
 */
package com.example.com.meimeng.core.network;

import com.android_base.core.common.net.AbsRequestFactory;
import com.android_base.core.common.net.requestnettypes.okgorequest.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pushlish.tang.com.commonutils.others.FileUtils;

public final class RequestFactory extends AbsRequestFactory {
    static RequestFactory requestFactory;

    /**
     * Creates the instance on the first call. It checks the field again inside the class lock, so
     * two threads that both pass the first null check do not both construct one.
     */
    public static RequestFactory getInstance() {
        if (requestFactory == null) {
            synchronized (RequestFactory.class) {
                if (requestFactory == null) {
                    requestFactory = new RequestFactory();
                }
            }
        }
        return requestFactory;
    }

    @Override
    public GetRequest getRequest(String url) {
        return OkGo.get(NetConstant.BASE_URL + url);
    }

    @Override
    public PostRequest postRequest(String url) {
        // Only POST requests get the zh_CN Accept-Language header; the upload and download
        // requests below do not.
        return OkGo.post(NetConstant.BASE_URL + url).headers("Accept-Language", "zh_CN");
    }

    @Override
    public PostRequest uploadRequest(String url) {
        return OkGo.post(NetConstant.BASE_URL + url);
    }

    @Override
    public GetRequest downloadRequest(String url) {
        return OkGo.get(NetConstant.BASE_URL + url);
    }

    @Override
    public Map<String, PostRequest> mutipleFileReuqst(List<Object> files) {
        List<Object> localFileLists = new ArrayList<>();
        Map<String, PostRequest> postRequestMap = new HashMap<>();
        for (Object o : files) {
            // The request is built before the file check, so a skipped entry simply discards it.
            // The address is absolute and does not use BASE_URL.
            PostRequest postRequest = OkGo.post("http://203.0.113.10:8080/service/api/file/upload").params
                    ("name", "file");
            File file = null;
            if (o instanceof String && FileUtils.isFileExists((String) o)) {
                file = FileUtils.getFileByPath((String) o);
                postRequest.params("filename", file);
            } else if (o instanceof File && FileUtils.isFileExists((File) o)) {
                file= (File) o;
                postRequest.params("filename", file);
            } else {

                continue;
            }
            postRequestMap.put(file.getAbsolutePath(), postRequest);
        }
        return postRequestMap;
    }
}
