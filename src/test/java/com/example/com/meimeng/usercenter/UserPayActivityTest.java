/*
 * Covers the identity fee paid through UserPayActivity. Both tests wait for the fee text before
 * tapping a provider button. When the provider is not told to pay, a failure toast appears and no
 * identity record is created. The server also refuses a direct payStatus update for the unpaid
 * fee. When PayProviders answers PAID, the fee is stored as paid and exactly one IdentityEvent
 * goes out on the bus. The profile tab's status row then leads to the ID card screen.
 */
package com.example.com.meimeng.usercenter;

import android.widget.TextView;

import com.android_base.core.common.eventbus.BusHelper;
import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.main.activity.HomeActivity;
import com.example.com.meimeng.usercenter.activity.UserPayActivity;
import com.example.com.meimeng.usercenter.event.IdentityEvent;
import com.hwangjr.rxbus.annotation.Subscribe;

import org.junit.Test;

import stubpay.PayProviders;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UserPayActivityTest extends AppTesting {


    /**
     * The price text reads "￥30.0" only once the fee has loaded, so tapping a pay button after
     * this wait never happens before the amount is known.
     */
    private static void awaitPrice(UserPayActivity pay) {
        TextView price = pay.findViewById(R.id.act_user_pay_price);
        await(() -> "￥30.0".equals(price.getText().toString()));
    }

    @Test
    public void theFeeStaysUnpaidWhenThePaymentFails() {
        Store.Account me = signIn("13800000000", "小美");
        UserPayActivity pay = launch(UserPayActivity.class);
        awaitPrice(pay);
        // No provider answer is set in this test, so the Alipay button is expected to end in the
        // failure toast.
        click(pay.findViewById(R.id.act_user_pay_zfb));
        awaitToast("支付失败");
        // Identity records are keyed by identity type. "1" is the same type sent in the payStatus
        // request below, and null means no record exists.
        assertNull(me.identities.get("1"));
        // nor does the server take the app's word for it
        assertTrue(send(me, "/identity/payStatus/update", "{\"identityType\":\"1\",\"uid\":\"" + me.uid + "\"}")
                .contains("认证费用未支付"));
        assertNull(me.identities.get("1"));
    }

    /** Counts the identity replies, to know when the profile tab has the new fee state. */
    public static class IdentityReplies {
        /**
         * Read only through await; the payment test expects exactly one reply, so a second reply
         * would make its wait fail.
         */
        int count;

        @Subscribe
        public void onReply(IdentityEvent event) {
            count++;
        }
    }

    @Test
    public void aPaidFeeLetsGoToIdentifyOpenTheIdCardScreen() {
        Store.Account me = signIn("13800000000", "小美");
        HomeActivity home = launch(HomeActivity.class);
        click(home.findViewById(R.id.home_tab_me));
        // The status view exists only once the profile tab's content has been inflated, so the
        // null check runs before the cast inside the polled condition.
        await(() -> home.findViewById(R.id.status) != null
                && "去认证".equals(((TextView) home.findViewById(R.id.status)).getText().toString()));
        click(home.findViewById(R.id.status));
        // The pay screen was started by the tap; launchStarted brings that started intent up as a
        // running UserPayActivity.
        UserPayActivity pay = (UserPayActivity) launchStarted();
        awaitPrice(pay);

        IdentityReplies replies = new IdentityReplies();
        // The subscriber is registered before paying so the reply cannot be missed. The finally
        // block unregisters it even when an assertion fails, so later tests do not receive its
        // events.
        BusHelper.registe(replies);
        try {
            PayProviders.answer(PayProviders.PAID);
            click(pay.findViewById(R.id.act_user_pay_wx));
            awaitToast("支付成功");
            assertTrue(pay.isFinishing());
            // A paid fee is stored as payStatus "1" under identity type "1".
            assertEquals("1", me.identities.get("1").get("payStatus"));
            // Waiting for the single reply ensures the profile tab has the paid state before the
            // status row is tapped again; before payment the same row opened the pay screen.
            await(() -> replies.count == 1);
        } finally {
            BusHelper.unRegiste(replies);
        }
        click(home.findViewById(R.id.fgm_user_info_indent));
        click(home.findViewById(R.id.status));
        assertEquals("com.example.com.meimeng.login.activity.IDCardActivity", awaitStarted().getComponent().getClassName());
    }
}
