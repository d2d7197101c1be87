/*
 * Stand-in for OkGo 2.x's GetRequest (com.lzy.okgo, not served): the app only builds these.
 */
package com.lzy.okgo.request;

public class GetRequest {
    public final String url;

    public GetRequest(String url) {
        this.url = url;
    }
}
