/*
 * Registers two JavaScript bridge handlers on the wallet web page as soon as the handler is built.
 * "destroy" steps back through the page history, or finishes the hosting Activity once no history
 * is left. "chongzhi" parses a JSON order sent by the page and opens a PayMoneyDialog with its
 * order code and amount. Neither handler answers the page through its CallBackFunction.
 */
package com.example.com.meimeng.usercenter.module;

import android.app.Activity;
import android.content.Context;

import com.example.com.meimeng.login.view.dialog.PayMoneyDialog;
import com.example.com.meimeng.main.module.JsShopModel;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import pushlish.tang.com.commonutils.others.EmptyUtils;

/**
 * 钱包网页：充值、返回
 */
public class WalletBridgeHandler extends MMBaseWebviewHanlder {

    public WalletBridgeHandler(Context context, BridgeWebView webView) {
        super(context, webView);
        // init is called once super returns, so both handlers are registered before the
        // constructor finishes.
        init();
    }

    @Override
    protected void init() {
        mBridgeWebView.registerHandler("destroy", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 有网页历史时后退，否则关闭钱包页
                if (mBridgeWebView.canGoBack()) {
                    mBridgeWebView.goBack();
                } else if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
        mBridgeWebView.registerHandler("chongzhi", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // An empty payload is ignored, so no dialog opens and nothing is reported back to
                // the page.
                if (!EmptyUtils.isEmpty(data)) {
                    // The payload must be a JSON object shaped like JsShopModel. Only its order
                    // code and money are read below.
                    JsShopModel shopModel = new Gson().fromJson(data, JsShopModel.class);
                    // Skips the dialog when parsing yields no model, for example for a JSON null
                    // payload.
                    if (!EmptyUtils.isEmpty(shopModel)) {
                        new PayMoneyDialog(mContext, shopModel.getOrderCode(), shopModel.getMoney()).show();
                    }
                }
            }
        });
    }
}
