/*
 * Tests the home screen's card deck, search, tabs and message panel against twelve members seeded
 * in the stub store next to the signed-in account. The deck is a CardViewPager whose first page
 * shows 10 cards. pullAtEdge feeds the pager's own listener a drag that ends without turning the
 * page: at the last card this loads the next page, and at card 0 it reloads page one. card and
 * find locate a member's card by its hot_card_name text among a pager's children, polling until it
 * is attached. Paging is checked through private state (the pager's listener, the adapter's
 * mViews) rather than gestures.
 */
package com.example.com.meimeng.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.card.CardViewPager;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.main.activity.ChatSearchActivity;
import com.example.com.meimeng.main.activity.HomeActivity;
import com.example.com.meimeng.main.module.CityOrgDataManager;
import com.netease.nimlib.sdk.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import cn.com.calriro.diz.chat.session.extension.CustomAttachParser;
import cn.com.calriro.diz.chat.session.extension.CustomAttachment;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTesting {

    private Store.Account me;
    private final List<Store.Account> members = new ArrayList<>();
    private HomeActivity home;
    private CardViewPager pager;

    @Before
    public void signInWithMembers() {
        me = signIn("13800000000", "我");
        // Member i gets mobile "139000" plus 10000+i (13900010001 for i = 1), age 20+i, height
        // 160+i cm, price i and the same city. Even members get sex "1" and odd members sex "0".
        // Member 2 gets a null itemSkuId, which the chat test depends on.
        for (int i = 1; i <= 12; i++) {
            Store.Account member = StubServer.store().createAccount("139000" + (10000 + i), "x");
            members.add(member);
            member.profile.put("nickname", "成员" + i);
            member.profile.put("sex", i % 2 == 0 ? "1" : "0");
            member.profile.put("birth", LocalDate.now().minusYears(20 + i).toString());
            member.profile.put("height", (160 + i) + "cm");
            member.profile.put("city", "广东-深圳");
            member.profile.put("price", String.valueOf(i));
            member.profile.put("itemSkuId", i == 2 ? null : "1");
        }
    }

    private void openHome() {
        home = launch(HomeActivity.class);
        pager = home.findViewById(R.id.viewPager);
        // Waiting for 10 cards also waits for the first list reply, since the 12 members do not
        // fit on one page.
        await(() -> pager.getAdapter().getCount() == 10);
    }

    /** Ends a drag at the current card that does not turn the page (the pager's own listener). */
    private void pullAtEdge() {
        // State 1 (dragging) followed by 0 (idle) with no page change in between is the edge pull
        // the pager reacts to.
        pager.listener.onPageScrollStateChanged(1);
        pager.listener.onPageScrollStateChanged(0);
    }

    /** A tap; the looper then runs, as between two taps of a user. */

    private View card(String nickname) {
        return card(pager, nickname);
    }

    private View card(ViewGroup in, String nickname) {
        // Polls until a child with that name is attached, because cards appear only after a reply
        // has been handled.
        await(() -> find(in, nickname) != null);
        return find(in, nickname);
    }

    private static View find(ViewGroup in, String nickname) {
        for (int i = 0; i < in.getChildCount(); i++) {
            // Assumes every child is a card that contains a hot_card_name view.
            TextView name = in.getChildAt(i).findViewById(R.id.hot_card_name);
            if (nickname.equals(name.getText().toString())) {
                return in.getChildAt(i);
            }
        }
        return null;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            names.add(((TextView) pager.getChildAt(i).findViewById(R.id.hot_card_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void browsesCardsPageByPageRefreshesAndRetriesAfterAnError() {
        openHome();
        View first = card("成员1");
        // 成员1 is seeded with height 161 and a birth date 21 years ago, so it shows "#161cm" and
        // age 21.
        assertEquals("#161cm", ((TextView) first.findViewById(R.id.hot_card_hcmix)).getText().toString());
        assertEquals("广东-深圳", ((TextView) first.findViewById(R.id.hot_card_loaction)).getText().toString());
        assertEquals("21", ((TextView) first.findViewById(R.id.hot_card_age)).getText().toString());

        // Pulling at card 9 loads page two, the remaining 2 members. Pulling again at card 11
        // finds nothing more, shows the no-more toast and keeps 12 cards.
        pager.setCurrentItem(9, false);
        pullAtEdge();
        await(() -> pager.getAdapter().getCount() == 12);
        pager.setCurrentItem(11, false);
        pullAtEdge();
        awaitToast("无更多内容");
        assertEquals(12, pager.getAdapter().getCount());

        // signed out meanwhile: the server refuses page 1
        SharedPreferencesUtil.saveUserId("");
        // With uid and token cleared, the reload at card 0 is refused. This shows the
        // expired-login toast and the net error tips.
        SharedPreferencesUtil.saveUserToken("");
        pager.setCurrentItem(0, false);
        pullAtEdge();
        awaitToast("登录已失效，请重新登录");
        View tips = home.findViewById(R.id.fgm_net_error_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // Credentials are restored before tapping the tips, so the retry succeeds: the deck comes
        // back with the first 10 cards and the tips become invisible.
        SharedPreferencesUtil.saveUserId(me.uid);
        SharedPreferencesUtil.saveUserToken(me.token);
        click(tips);
        await(() -> pager.getVisibility() == View.VISIBLE && pager.getAdapter().getCount() == 10);
        assertEquals(View.INVISIBLE, tips.getVisibility());
        // a page slot per card, none left from the cards shown before
        assertEquals(10, ((List<?>) ReflectionHelpers.getField(pager.getAdapter(), "mViews")).size());
    }

    @Test
    public void aCardOpensTheMembersProfile() {
        openHome();
        // 成员3 is members.get(2), and its uid must reach the profile screen as the toUid extra.
        card("成员3").findViewById(R.id.hot_card_frame_item).performClick();
        Intent intent = awaitStarted();
        assertEquals("com.example.com.meimeng.usercenter.activity.UserInfoActivity", intent.getComponent().getClassName());
        assertEquals(members.get(2).uid, intent.getStringExtra("toUid"));
    }

    @Test
    public void addsACardsMemberToTheCartOnce() {
        openHome();
        View add = card("成员1").findViewById(R.id.hot_card_add_shop);
        add.performClick();
        awaitToast("添加成功");
        // Adding the same member a second time is refused with the already-in-cart toast.
        add.performClick();
        awaitToast("该用户已在购物车中");
    }

    @Test
    public void chatFromACardOpensThePaidChatWithTheLocalPayCard() {
        openHome();
        // 成员2 was seeded with a null itemSkuId, so its chat button gives an error toast and starts
        // nothing.
        card("成员2").findViewById(R.id.hot_card_msg).performClick();
        awaitToast("用户信息异常");
        assertEquals(null, nextStarted());

        card("成员1").findViewById(R.id.hot_card_msg).performClick();
        Intent intent = awaitStarted();
        String uid = members.get(0).uid;
        assertEquals("cn.com.calriro.diz.chat.paychat.activity.MMP2PMessageActivity", intent.getComponent().getClassName());
        assertEquals(uid, intent.getStringExtra("account"));
        // The custom parser is registered so that the stored attachment is decoded as a
        // CustomAttachment. History is then queried from the newest message backwards, anchored at
        // Long.MAX_VALUE, for up to 10 messages.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        final List<IMMessage> saved = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(uid, SessionTypeEnum.P2P,
                Long.MAX_VALUE), QueryDirectionEnum.QUERY_OLD, 10, true).setCallback(new RequestCallback<List<IMMessage>>() {
            public void onSuccess(List<IMMessage> messages) {
                saved.addAll(messages);
            }

            public void onFailed(int code) {
            }

            public void onException(Throwable exception) {
            }
        });
        // Opening the chat must have saved exactly one local message, and its custom attachment
        // type must be 21.
        await(() -> saved.size() == 1);
        assertEquals(21, ((CustomAttachment) saved.get(0).getAttachment()).getType());
    }

    /**
     * Opens search from home and presses the given sex button. Reset, when requested, must bring
     * the age label back to the full range. It then types the text, confirms, and the search
     * screen must finish.
     */
    private void search(String text, int sexButton, boolean reset) {
        click(home.findViewById(R.id.base_home_search));
        ChatSearchActivity search = (ChatSearchActivity) launchStarted();
        click(search.findViewById(sexButton));
        if (reset) {
            click(search.findViewById(R.id.act_search_reset));
            assertEquals("0~40+岁", ((TextView) search.findViewById(R.id.act_search_age)).getText().toString());
        }
        ((EditText) search.findViewById(R.id.act_search_find)).setText(text);
        click(search.findViewById(R.id.act_search_sure));
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchWithFiltersReplacesTheCards() {
        openHome();
        click(home.findViewById(R.id.base_home_search));
        ChatSearchActivity search = (ChatSearchActivity) launchStarted();
        View age = search.findViewById(R.id.act_search_age_seekbar);
        // Raw touch events drag the age seek bar from its right end to 70% of its width, which
        // lowers the upper age bound.
        age.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, age.getWidth(), 10, 0));
        age.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, age.getWidth() * 0.7f, 10, 0));
        age.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, age.getWidth() * 0.7f, 10, 0));
        String range = ((TextView) search.findViewById(R.id.act_search_age)).getText().toString();
        // Reads the upper bound from a label shaped like "0~29+岁", taking the characters between
        // "~" and "+"; it must lie strictly between 21 and 40.
        int high = Integer.parseInt(range.substring(2, range.indexOf("+")));
        assertTrue(range, range.startsWith("0~") && high > 21 && high < 40);
        click(search.findViewById(R.id.act_search_woman));
        click(search.findViewById(R.id.act_search_sure));
        // The women are the even members, aged 22, 24, up to 32. An upper bound of high admits
        // (high-20)/2 of them, at most 6. For example, high 29 admits 4: 成员2, 4, 6 and 8.
        final int women = Math.min(6, (high - 20) / 2);
        await(() -> pager.getAdapter().getCount() == women && names().contains("成员2") && !names().contains("成员1"));

        // the next page after the results is the search's page 2, here empty, not the list's
        pager.setCurrentItem(women - 1, false);
        pullAtEdge();
        awaitToast("无更多内容");
        assertEquals(women, pager.getAdapter().getCount());
        assertTrue(names().toString(), !names().contains("成员11"));

        // a search for all is paged: 10 cards, then the other 2
        search("", R.id.act_search_unlimit, false);
        // Empty text with the unlimited button matches all 12 members, paged as 10 and then 2.
        await(() -> pager.getAdapter().getCount() == 10);
        pager.setCurrentItem(9, false);
        pullAtEdge();
        await(() -> pager.getAdapter().getCount() == 12);

        // A uid search returns just that member. In the second search the reset must clear the
        // woman choice, since 成员11 is an odd, sex "0" member.
        search(members.get(11).uid, R.id.act_search_unlimit, false);
        await(() -> pager.getAdapter().getCount() == 1 && names().contains("成员12"));
        search(members.get(10).uid, R.id.act_search_woman, true);
        await(() -> pager.getAdapter().getCount() == 1 && names().contains("成员11"));

        // A search for "999" matches nobody: the deck empties and shows the no-more toast.
        search("999", R.id.act_search_unlimit, false);
        awaitToast("无更多内容");
        await(() -> pager.getAdapter().getCount() == 0);
        // the pager's next layout pass, with no cards
        pager.requestLayout();
        await(() -> !pager.isLayoutRequested() && pager.getChildCount() == 0);
        // With no cards, a pull at card 0 falls back to the plain list and reloads its first 10.
        pager.setCurrentItem(0, false);
        pullAtEdge();
        await(() -> pager.getAdapter().getCount() == 10);
    }

    @Test
    public void labelsRecolourAndTheShopTabShowsAPagePerMember() {
        openHome();
        // Tapping a label colours it comment_red and the other label comment_hgray.
        TextView hot = home.findViewById(R.id.base_home_hot);
        TextView shop = home.findViewById(R.id.base_home_shopping);
        click(shop);
        assertEquals(home.getResources().getColor(R.color.comment_red), shop.getCurrentTextColor());
        assertEquals(home.getResources().getColor(R.color.comment_hgray), hot.getCurrentTextColor());
        click(hot);
        assertEquals(home.getResources().getColor(R.color.comment_red), hot.getCurrentTextColor());

        // The shop tab hides the deck and shows world_item_viewpager with one page per member of
        // its own reply; the deck keeps its 10 cards.
        home.findViewById(R.id.home_tab_shop).performClick();
        ViewPager world = home.findViewById(R.id.world_item_viewpager);
        assertTrue(world.isShown() && !pager.isShown());
        // one page per member of the shop's own /index/list reply, each shown as the deck's card
        await(() -> world.getAdapter().getCount() == 10 && world.getChildCount() == 10);
        View third = card(world, "成员3");
        // 成员3's birth date is 23 years back, so the shop page shows age 23.
        assertEquals("23", ((TextView) third.findViewById(R.id.hot_card_age)).getText().toString());
        assertEquals("广东-深圳", ((TextView) third.findViewById(R.id.hot_card_loaction)).getText().toString());
        assertEquals(10, pager.getAdapter().getCount());

        // the card-shop tab shows the shop page for me
        home.findViewById(R.id.home_tab_card_shop).performClick();
        // The card-shop page is the third child of home_container, and its last loaded URL is
        // BASE_CARD_SHOP_URL with my uid appended.
        WebView page = (WebView) ((ViewGroup) home.findViewById(R.id.home_container)).getChildAt(2);
        assertTrue(page.isShown() && !world.isShown());
        assertEquals(NetConstant.BASE_CARD_SHOP_URL + me.uid, shadowOf(page).getLastLoadedUrl());

        // back on the shop tab the pages are still there, and a page's card opens the member's profile
        home.findViewById(R.id.home_tab_shop).performClick();
        // The shop pager still holds 10 pages after the tab switch, and a card inside one opens
        // the member's profile just as in the deck.
        assertEquals(10, world.getChildCount());
        click(card(world, "成员3").findViewById(R.id.hot_card_frame_item));
        Intent intent = awaitStarted();
        assertEquals("com.example.com.meimeng.usercenter.activity.UserInfoActivity", intent.getComponent().getClassName());
        assertEquals(members.get(2).uid, intent.getStringExtra("toUid"));
    }

    @Test
    public void homeLoadsCityDataOpensTheMessageScreensAndShowsAKickOut() {
        openHome();
        // The stub's city data has 5 top-level entries, the third of which has 3 cities, and the
        // work data has 4 top-level entries.
        await(() -> CityOrgDataManager.getCityData().getParents().size() == 5);
        assertEquals(3, CityOrgDataManager.getCitiesByProvince(CityOrgDataManager.getCityData().getParents().get(2)).size());
        assertEquals(4, CityOrgDataManager.getWorkData().getParents().size());

        home.findViewById(R.id.home_tab_message).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_message_panel).getVisibility());
        // The entries and screen names are paired by index: each entry must start the matching
        // activity in the main.activity package.
        int[] entries = {R.id.home_notification_message, R.id.home_system_message, R.id.home_recent_visit, R.id.home_selection_friend};
        String[] screens = {"ChatNotificationMessageActivity", "ChatSystemActivity", "ChatRecentVisitActivity", "ChatSelectionFriendActivity"};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals("com.example.com.meimeng.main.activity." + screens[i], awaitStarted().getComponent().getClassName());
        }

        // A kick-out of my uid by a Windows client must make home show a dialog with the desktop
        // kick-out message.
        ImCloud.kickOut(me.uid, ClientType.Windows);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("你的帐号在电脑端登录，被踢出下线，请确定帐号信息安全", shadowOf(dialog).getMessage().toString());
    }
}
