// Stand-in for com.github.lzyzsd.jsbridge (JsBridge, not served by any registry): a WebView
// holding native handlers by name. The web page is the host and can't be had here, so the
// stand-in-only callHandlerFromPage does what the page's bridge call does: it runs the
// registered handler on the main thread (an unknown name does nothing).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    /**
     * These constructors leave JavaScript off and install no bridge web client. The JsBridge
     * BridgeWebView sets both up when it is built.
     */
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Stand-in only: the page calls handler handlerName with data; answers go to callback (may be null). */
    public void callHandlerFromPage(String handlerName, final String data, final CallBackFunction callback) {
        final BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return;
        }
        final CallBackFunction answer = callback != null ? callback : new CallBackFunction() {
            @Override
            public void onCallBack(String ignored) {
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> handler.handler(data, answer));
    }
}
