/*
 * Tests UserSetPriceActivity. The screen uses a translucent navigation bar and pages through six
 * price cards in a ViewPager. Confirming the third card saves itemSkuId "3" and price "6" on the
 * server. Only that card then shows its chosen mark, and the close button hides the price panel.
 */
package com.example.com.meimeng.usercenter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.usercenter.activity.UserSetPriceActivity;
import com.example.com.meimeng.usercenter.fragment.UserPriceFragment;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserSetPriceActivityTest extends AppTesting {

    @Test
    public void confirmSetsTheChosenPriceCard() {
        Store.Account me = signIn("13800000001", "我");
        UserSetPriceActivity activity = launch(UserSetPriceActivity.class);
        // The flags field is a bit set, so the translucent-navigation bit is tested with a bitwise
        // AND rather than equality.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.user_price_viewpager);
        // The adapter is set only after the card list loads, so both the null check and the count
        // of six are polled.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);

        // Index 2 is the third card, whose item id is 3.
        pager.setCurrentItem(2);
        activity.findViewById(R.id.user_price_sure).performClick();
        awaitToast("设置成功");
        idle();
        await(() -> "3".equals(me.profile.get("itemSkuId")));
        assertEquals("6", me.profile.get("price"));
        // Every fragment the manager holds is cast to UserPriceFragment. Unchosen cards must be
        // INVISIBLE, keeping their space, not GONE.
        for (Fragment card : activity.getSupportFragmentManager().getFragments()) {
            boolean chosen = ((UserPriceFragment) card).getItemId() == 3;
            assertEquals(chosen ? View.VISIBLE : View.INVISIBLE, card.getView().findViewById(R.id.user_price_chose).getVisibility());
        }

        activity.findViewById(R.id.user_price_close).performClick();
        // Closing sets the panel to GONE, not INVISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.user_price_lly).getVisibility());
    }
}
