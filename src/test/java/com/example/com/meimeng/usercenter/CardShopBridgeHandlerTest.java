/*
 * Calls each card-shop bridge handler as the page would and checks the effect. That effect is an
 * activity started, a toast, a dialog, a change in the stub server's wallets, orders or invites,
 * or a step in the web view's history. shop() must run first, because it signs in, creates the
 * member whose card is sold and sets the me and her fields.
 */
package com.example.com.meimeng.usercenter;

import android.content.Intent;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.login.view.dialog.PayMoneyDialog;
import com.example.com.meimeng.main.fragment.MMBaseWebviewFragment;
import com.example.com.meimeng.usercenter.activity.UserInfoActivity;
import com.example.com.meimeng.usercenter.activity.WebViewActivity;
import com.example.com.meimeng.usercenter.module.CardShopBridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubpay.PayProviders;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card-shop page's handlers, called as the page would, with the page hosted as an activity's fragment. */
public class CardShopBridgeHandlerTest extends AppTesting {

    private Store.Account me;
    private Store.Account her;

    /**
     * Her price of 6 is what the order in the payment tests charges. The assertion confirms the
     * fragment loaded the shop URL for my uid before any handler is called.
     */
    private BridgeWebView shop() {
        me = signIn("13800000001", "我");
        her = member("13800000002", "小红", "1");
        her.profile.put("price", "6");
        WebViewActivity host = launch(WebViewActivity.class);
        MMBaseWebviewFragment fragment = MMBaseWebviewFragment.createFragment(CardShopBridgeHandler.class, NetConstant.BASE_CARD_SHOP_URL + me.uid);
        host.loadRootFragment(R.id.container, fragment);
        assertEquals(NetConstant.BASE_CARD_SHOP_URL + me.uid, shadowOf(fragment.getBaseWebView()).getLastLoadedUrl());
        return fragment.getBaseWebView();
    }

    /**
     * Builds the argument the meimengPay handler receives, with the keys orderCode and payChanel.
     * Channel "1" pays from the wallet, while "2" and "3" go to the stub payment providers.
     */
    private static String pay(String code, String chanel) {
        return "{\"orderCode\":\"" + code + "\",\"payChanel\":\"" + chanel + "\"}";
    }

    @Test
    public void otherDetailOpensThatMembersCard() {
        BridgeWebView page = shop();
        page.callHandlerFromPage("otherDetail", "{\"item\":\"" + her.uid + "\"}", null);
        Intent card = awaitStarted();
        assertEquals(UserInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(her.uid, card.getStringExtra("toUid"));
    }

    @Test
    public void walletPaymentPaysTheOrderAndSendsTheInvitation() {
        BridgeWebView page = shop();
        // The wallet holds 10 and the order costs 6, so paying must leave 4, and the paid chat
        // order must create exactly one invitation.
        StubServer.store().wallets.put(me.uid, 10d);
        String code = WebViewActivityTest.order(me, "chat", 6, her);
        page.callHandlerFromPage("meimengPay", pay(code, "1"), null);
        awaitToast("服务器发送成功");
        assertEquals(4, StubServer.store().wallets.get(me.uid), 0);
        assertEquals(1, StubServer.store().invites.size());
    }

    @Test
    public void alipayAndWechatFailUnlessTheProviderPays() {
        BridgeWebView page = shop();
        String code = WebViewActivityTest.order(me, "chat", 6, her);
        // Until PayProviders.answer is called the stub provider does not pay, so channel "2" fails
        // and the order stays unpaid.
        page.callHandlerFromPage("meimengPay", pay(code, "2"), null);
        awaitToast("支付失败");
        assertEquals(false, StubServer.store().orders.get(code).get("paid"));

        // The same order code is retried on channel "3". The payment toast comes before the server
        // toast, so after waiting for the later one the earlier one is checked through
        // showedToast.
        PayProviders.answer(PayProviders.PAID);
        page.callHandlerFromPage("meimengPay", pay(code, "3"), null);
        awaitToast("服务器发送成功");
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertEquals(1, StubServer.store().invites.size());
    }

    @Test
    public void missingOrderOrChannelAsksForAPayMethod() {
        BridgeWebView page = shop();
        // With no payChanel the handler asks for a payment method instead of charging anything.
        page.callHandlerFromPage("meimengPay", "{\"orderCode\":\"MM1\"}", null);
        awaitToast("请选择支付方式");
    }

    @Test
    public void chongzhiOpensTheTopUpDialogAndDestroyGoesBack() {
        BridgeWebView page = shop();
        page.callHandlerFromPage("chongzhi", "{\"orderCode\":\"MM1\",\"money\":\"50\"}", null);
        await(() -> ShadowDialog.getLatestDialog() instanceof PayMoneyDialog);

        // Two history entries are pushed so that destroy, which steps back one entry, is expected
        // to land on the first shop URL.
        shadowOf(page).pushEntryToHistory(NetConstant.BASE_CARD_SHOP_URL + me.uid);
        shadowOf(page).pushEntryToHistory(NetConstant.BASE_CARD_SHOP_URL + me.uid + "&page=2");
        page.callHandlerFromPage("destroy", null, null);
        await(() -> (NetConstant.BASE_CARD_SHOP_URL + me.uid).equals(page.getOriginalUrl()));
    }
}
