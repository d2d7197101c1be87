/*
 * Covers paying from the local pay card that appears when chatting is started from a profile.
 * payCard() signs in and opens the peer's profile, waits for it to load, starts the chat and taps
 * Pay. That leaves the amount dialog showing. Each test then goes through the amount, wallet and
 * method dialogs and checks the balance, orders and invites that StubServer's store kept.
 * PayProviders starts each test answering FAILED, which is set in AppTesting, so third-party
 * payment succeeds only after PAID is staged.
 */
package cn.com.calriro.diz.chat.session.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.com.calriro.diz.chat.ChatTesting;
import cn.com.calriro.diz.chat.R;

import com.example.com.meimeng.usercenter.activity.UserInfoActivity;

import org.junit.Test;

import java.util.Map;

import stubpay.PayProviders;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MsgViewHolderLocationPayChatTest extends ChatTesting {

    private Store.Account lily;
    private Store.Account tom;

    /** Tom opens Lily's profile (￥10, in his cart or not), taps 聊天 and then Pay on the local card. */
    private Activity payCard(boolean inCart) {
        lily = member("13800000002", "Lily", "1");
        tom = signIn("13800000001", "Tom");
        if (inCart) {
            // Adds the peer to the cart with the same request the device would send, so both cart
            // states can be exercised.
            send(tom, "/cart/addIntoCart", "{\"toUid\":\"" + lily.uid + "\"}");
        }
        View profile = launch(UserInfoActivity.class, new Intent(host(), UserInfoActivity.class)
                .putExtra("toUid", lily.uid)).getWindow().getDecorView();
        // The profile is filled from the server, so the name is awaited before the chat button is
        // tapped.
        await(() -> text(profile, R.id.fgm_user_info_name).length() > 0);
        click(profile, R.id.start_to_chat);
        Activity chat = launchStarted();
        click(item(chat, 0), R.id.dialog_pay_go);
        return chat;
    }

    @Test
    public void walletPaysTheChosenAmountAndThePeerGetsTheInvitation() {
        Activity chat = payCard(true);
        // The balance is set before the wallet dialog queries it. The dialog therefore shows 50.0,
        // which is awaited because the lookup finishes later.
        store().wallets.put(tom.uid, 50.0);
        Dialog amount = dialog();
        assertEquals("￥10", text(amount, R.id.mm_pay_card));
        click(amount, R.id.mm_pay_go);

        Dialog wallet = dialog();
        assertEquals("￥10.0", text(wallet, R.id.mm_pay_dialog_money));
        await(() -> "50.0".equals(text(wallet, R.id.mm_pay_dialog_surplus)));
        click(wallet, R.id.pay_dialog_sure);
        awaitToast("服务器发送成功");
        // Paying 10 from 50 leaves 40. The chat list ends with no rows, and the invitation goes to
        // the peer.
        assertEquals(40.0, store().wallets.get(tom.uid), 0);
        assertEquals(0, list(chat).getAdapter().getCount());
        Map<String, Object> invite = store().invites.values().iterator().next();
        assertEquals(lily.uid, invite.get("to"));

        switchTo(lily);
        View card = item(openChat(tom.uid), 0);
        // From the peer's side the invitation shows as a card offering the receiver's accept
        // button.
        assertTrue(card.findViewById(R.id.dialog_pay_recevier_go).isShown());
    }

    @Test
    public void walletTooSmallShowsItAndPaysNothing() {
        payCard(false);
        store().wallets.put(tom.uid, 5.0);
        click(dialog(), R.id.mm_pay_go);
        Dialog wallet = dialog();
        await(() -> "5.0".equals(text(wallet, R.id.mm_pay_dialog_surplus)));
        click(wallet, R.id.pay_dialog_sure);
        awaitToast("余额不足");
        // A balance of 5 against a charge of 10 is refused: the dialog stays open, no order is
        // made and the balance is unchanged.
        assertTrue(wallet.isShowing());
        assertTrue(store().orders.isEmpty());
        assertEquals(5.0, store().wallets.get(tom.uid), 0);
    }

    @Test
    public void thirdPartyPayFailsUnlessTheProviderPays() {
        Activity chat = payCard(false);
        Dialog amount = dialog();
        // The triple option turns the ￥10 price into ￥30 and labels it X3; the wallet dialog then
        // charges 30.0.
        click(amount, R.id.mm_pay_three);
        assertEquals("￥30", text(amount, R.id.mm_pay_card));
        assertEquals("X3", text(amount, R.id.mm_pay_show));
        click(amount, R.id.mm_pay_go);
        Dialog wallet = dialog();
        assertEquals("￥30.0", text(wallet, R.id.mm_pay_dialog_money));

        click(wallet, R.id.mm_pay_dialog_item);
        Dialog methods = dialog();
        // With no wallet entry for the payer, the balance reads 0.0 and a recharge entry is
        // offered. The local option is hidden.
        await(() -> "0.0".equals(text(methods, R.id.pay_dialog_balance_money)));
        assertTrue(methods.findViewById(R.id.pay_dialog_recharge).isShown());
        assertEquals(View.GONE, methods.findViewById(R.id.pay_dialog_cb_location).getVisibility());
        click(methods, R.id.pay_dialog_cb_wx_lly);
        // After a method is chosen, the wallet dialog shows that choice in place of the picker
        // row.
        assertTrue(wallet.findViewById(R.id.pay_dialog_cb_wx_lly).isShown());
        assertEquals(View.GONE, wallet.findViewById(R.id.mm_pay_dialog_item).getVisibility());
        // PayProviders still answers FAILED here, so the payment fails and no invitation is
        // stored.
        click(wallet, R.id.pay_dialog_sure);
        awaitToast("支付失败");
        assertTrue(store().invites.isEmpty());

        click(wallet, R.id.mm_pay_dialog_item);
        click(dialog(), R.id.pay_dialog_cb_zfb_lly);
        // Staging PAID makes the next provider answer succeed. The order records 30.0 and the
        // wallet map never gains an entry for the payer.
        PayProviders.answer(PayProviders.PAID);
        click(wallet, R.id.pay_dialog_sure);
        awaitToast("服务器发送成功");
        Map<String, Object> invite = store().invites.values().iterator().next();
        assertEquals(lily.uid, invite.get("to"));
        assertEquals(30.0, (Double) store().orders.get(invite.get("orderCode")).get("money"), 0);
        assertNull(store().wallets.get(tom.uid));
        assertEquals(0, list(chat).getAdapter().getCount());
    }

    @Test
    public void invitationFailureAfterPaymentIsShown() throws InterruptedException {
        payCard(false);
        store().wallets.put(tom.uid, 50.0);
        click(dialog(), R.id.mm_pay_go);
        Dialog wallet = dialog();
        await(() -> "50.0".equals(text(wallet, R.id.mm_pay_dialog_surplus)));
        click(wallet, R.id.pay_dialog_sure);
        // the order is made; then its member is gone on the server, which fails the invitation
        while (store().orders.isEmpty()) {
            Thread.sleep(5);
        }
        store().orders.values().iterator().next().put("to", "gone");
        // Once the order points at an unknown member, the invitation request fails with HTTP 500.
        awaitToast("HTTP 500");
        // The balance stays charged at 40 even though no invitation was stored.
        assertEquals(40.0, store().wallets.get(tom.uid), 0);
        assertTrue(store().invites.isEmpty());
    }
}
