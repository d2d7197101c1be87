/*
 * Tests WebViewActivity, whose BridgeWebView sits inside an MMBaseWebviewFragment in the
 * container. Opened with a uid, it loads the wallet URL built from the uid, type 1 and the session
 * token. Back first walks the page's history and finishes the activity only when no history
 * remains. The page's "chongzhi" handler opens a PayMoneyDialog, and the wallet is credited only
 * when the provider pays. The "destroy" handler closes the activity.
 */
package com.example.com.meimeng.usercenter;

import android.content.Intent;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.login.view.dialog.PayMoneyDialog;
import com.example.com.meimeng.main.fragment.MMBaseWebviewFragment;
import com.example.com.meimeng.usercenter.activity.WebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import stubpay.PayProviders;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTesting {

    /** An order the shop or wallet page made on the server for me. */
    static String order(Store.Account me, String kind, double money, Store.Account to) {
        // A LinkedHashMap keeps the fields in insertion order. "to" holds null when there is no
        // recipient, and skuId is always "3".
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("uid", me.uid);
        order.put("money", money);
        order.put("paid", false);
        order.put("kind", kind);
        order.put("skuId", "3");
        order.put("to", to == null ? null : to.uid);
        // The code is "MM" plus the store's next id. It keys the order in the store and is what
        // the page later passes to the recharge handler.
        String code = "MM" + StubServer.store().nextId();
        StubServer.store().orders.put(code, order);
        return code;
    }

    private WebViewActivity wallet(Store.Account me) {
        return launch(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("uid", me.uid));
    }

    private static BridgeWebView page(WebViewActivity activity) {
        // Valid only after launch has attached the fragment to the container; any other fragment
        // there would fail the cast.
        return ((MMBaseWebviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).getBaseWebView();
    }

    @Test
    public void walletPageLoadsAndBackWalksItsHistory() {
        Store.Account me = signIn("13800000001", "我");
        WebViewActivity activity = wallet(me);
        BridgeWebView page = page(activity);
        // The expected URL carries the uid, type=1 and the account's token as query parameters
        // after the hash route.
        String url = "https://wallet.example/#/wallet?uid=" + me.uid + "&type=1&token=" + me.token;
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // the page's own navigation: the wallet, then a detail page
        shadowOf(page).pushEntryToHistory(url);
        shadowOf(page).pushEntryToHistory("https://wallet.example/#/detail");
        // With two history entries the first back steps to the wallet URL and leaves the activity
        // open; the second back, with nothing left to go back to, finishes it.
        activity.onBackPressed();
        assertEquals(url, page.getOriginalUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topUpPaysTheRechargeOrderOnlyWhenTheProviderPays() {
        Store.Account me = signIn("13800000001", "我");
        String code = order(me, "recharge", 50, null);
        BridgeWebView page = page(wallet(me));

        // Acts as the page calling the "chongzhi" handler with the order code and the amount as a
        // string; no callback is supplied.
        page.callHandlerFromPage("chongzhi", "{\"orderCode\":\"" + code + "\",\"money\":\"50\"}", null);
        await(() -> ShadowDialog.getLatestDialog() instanceof PayMoneyDialog);
        PayMoneyDialog dialog = (PayMoneyDialog) ShadowDialog.getLatestDialog();
        // No provider answer is set yet, so Alipay fails. getOrDefault covers the wallet having no
        // entry at all, which counts as 0.
        dialog.findViewById(R.id.pay_money_zfb).performClick();
        awaitToast("充值失败");
        assertEquals(0, StubServer.store().wallets.getOrDefault(me.uid, 0d), 0);

        // Once the provider answers PAID, WeChat Pay credits exactly 50 and the dialog dismisses
        // itself.
        PayProviders.answer(PayProviders.PAID);
        dialog.findViewById(R.id.pay_money_wx).performClick();
        awaitToast("充值成功");
        assertEquals(50, StubServer.store().wallets.get(me.uid), 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void destroyWithoutHistoryClosesTheWallet() {
        WebViewActivity activity = wallet(signIn("13800000001", "我"));
        // The page has no history here, so the destroy handler finishes the activity.
        page(activity).callHandlerFromPage("destroy", null, null);
        await(activity::isFinishing);
    }
}
