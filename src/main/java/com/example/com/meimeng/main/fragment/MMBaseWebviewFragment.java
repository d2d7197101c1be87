/*
 * Shows a web page inside a BridgeWebView. createFragment stores a handler class and a URL in the
 * arguments. onCreateView builds the web view, enables JavaScript, creates the handler with the
 * activity and the web view, and then loads the URL.
 */
package com.example.com.meimeng.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.com.meimeng.usercenter.module.MMBaseWebviewHanlder;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 网页页面：加载 url，并用给定的桥接处理类注册网页调用的方法
 */
public class MMBaseWebviewFragment extends Fragment {

    private BridgeWebView baseWebView;

    public static MMBaseWebviewFragment createFragment(Class<? extends MMBaseWebviewHanlder> handlerClass, String url) {
        MMBaseWebviewFragment fragment = new MMBaseWebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("handler", handlerClass);
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseWebView = new BridgeWebView(getActivity());
        baseWebView.getSettings().setJavaScriptEnabled(true);
        // The handler class needs a public constructor taking a Context and a BridgeWebView. This
        // fragment does not keep the instance it creates.
        try {
            ((Class<?>) getArguments().getSerializable("handler"))
                    .getConstructor(android.content.Context.class, BridgeWebView.class)
                    .newInstance(getActivity(), baseWebView);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure stops view creation rather than showing the page without its
            // handler.
            throw new IllegalStateException(e);
        }
        baseWebView.loadUrl(getArguments().getString("url"));
        return baseWebView;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public BridgeWebView getBaseWebView() {
        return baseWebView;
    }
}
