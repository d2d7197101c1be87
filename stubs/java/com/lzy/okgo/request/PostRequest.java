/*
 * Stand-in for OkGo 2.x's PostRequest (com.lzy.okgo, not served): holds the address, headers and
 * body that the app builds; NetManager sends it with OkHttp.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Only holds the parts of a request; unlike OkGo's PostRequest it has no execute, so NetManager
 * reads these fields and sends them with OkHttp.
 */
public class PostRequest {
    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Map.Entry<String, File>> files = new ArrayList<>();
    public String json;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest params(String key, File file) {
        files.add(new java.util.AbstractMap.SimpleEntry<>(key, file));
        return this;
    }

    public PostRequest addFileParams(String key, List<File> fileList) {
        for (File file : fileList) {
            params(key, file);
        }
        return this;
    }
}
