/*
 * Base class for web-bridge handlers: it stores the context and the BridgeWebView for subclasses,
 * whose init registers the calls the page can make. The constructor does not call init, so whoever
 * creates a handler must call it.
 */
package com.example.com.meimeng.usercenter.module;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 网页桥接处理基类：子类在 init 中注册网页可调用的方法
 */
public abstract class MMBaseWebviewHanlder {

    protected Context mContext;
    protected BridgeWebView mBridgeWebView;

    public MMBaseWebviewHanlder(Context context, BridgeWebView webView) {
        this.mContext = context;
        this.mBridgeWebView = webView;
    }

    protected abstract void init();
}
