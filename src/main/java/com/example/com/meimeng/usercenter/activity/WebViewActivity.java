/*
 * Hosts the wallet web page in a web view fragment and makes the back key step back through that
 * page's history before it closes the activity. initView must run first: it injects the routed
 * uid, builds the page address, attaches the fragment and caches its web view, which
 * onBackPressedSupport then uses.
 */
package com.example.com.meimeng.usercenter.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.main.fragment.MMBaseWebviewFragment;
import com.example.com.meimeng.usercenter.module.WalletBridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;

@Route(path = "/webview/")
public class WebViewActivity extends BaseActivity {
    @Autowired
    public String uid;
    private MMBaseWebviewFragment baseWebviewFragment;
    private BridgeWebView webView;

    @Override
    public int setContentLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        // Fills the @Autowired uid from the route's extras. This must happen before the address is
        // built, or uid would still be null.
        ARouter.getInstance().inject(this);
        // The query carries the routed uid, a fixed type of 1 and the stored user token. Values
        // are appended as they are, with no encoding, so a null uid becomes the text "null".
        String pageUrl = "https://wallet.example/#/wallet?uid=" + uid + "&type=1" + "&token=" + SharedPreferencesUtil.getUserToken();
        baseWebviewFragment = MMBaseWebviewFragment.createFragment(WalletBridgeHandler.class, pageUrl);
        loadRootFragment(R.id.container, baseWebviewFragment);
        // The web view may not exist yet at this point, so the back handler fetches it again if it
        // is still null.
        webView = baseWebviewFragment.getBaseWebView();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    public void onBackPressedSupport() {
        // Gets the web view again in case it was not ready when initView ran.
        if (null == webView) {
            webView = baseWebviewFragment.getBaseWebView();
        }
        // Navigates back inside the page while it has history. Only when none is left does the
        // default back handling close the activity.
        if (webView.canGoBack()) {
            webView.goBack();

        } else {
            super.onBackPressedSupport();
        }
    }

}
