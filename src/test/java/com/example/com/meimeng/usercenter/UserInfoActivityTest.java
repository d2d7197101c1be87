/*
 * Tests the member card screen, UserInfoActivity, against accounts seeded in the stub server with
 * profile fields, album photos, interest tags and identity records. open launches the card for a
 * member and waits until the name is shown, so every later assertion reads a loaded card. The
 * tests check rendering, the photo grid and viewers, the selection or cart button, chat, blocking,
 * reporting and sharing. Server-side effects are confirmed by reading the store or by sending
 * requests as the signed-in member. Bus listeners are registered around one action and removed
 * afterwards, so each sees only the reply it waits for.
 */
package com.example.com.meimeng.usercenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.usercenter.activity.UserInfoActivity;
import com.example.com.meimeng.usercenter.activity.UserPhotoWallActivity;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.view.SetShareDialog;

import cn.com.calriro.diz.chat.paychat.activity.MMP2PMessageActivity;
import cn.com.calriro.diz.chat.session.extension.CustomAttachParser;
import cn.com.calriro.diz.chat.session.extension.PayChatLocationAttachment;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.android_base.core.common.eventbus.BusHelper;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends AppTesting {

    /**
     * Creates the account directly in the store instead of through member(), so the card gets
     * exactly these profile fields. Photos are named p1 to pN in album order, and 0 gives an empty
     * album.
     */
    private static Store.Account lily(int photos) {
        Store.Account a = StubServer.store().createAccount("13800000002", "pwd");
        String[][] fields = {{"nickname", "莉莉"}, {"sex", "1"}, {"birth", "1995-06-01 00:00:00"},
                {"constellation", "双子座"}, {"height", "165cm"}, {"city", "浙江-杭州"}, {"yearIncome", "20-30万"},
                {"nationality", "汉族"}, {"maritalStatus", "未婚"}, {"companyIndustry", "互联网"},
                {"occupation", "设计师"}, {"personalImage", "img1"}, {"icon", "icon1"}};
        for (String[] f : fields) {
            a.profile.put(f[0], f[1]);
        }
        for (int i = 1; i <= photos; i++) {
            a.album.add("p" + i);
        }
        return a;
    }

    /** Opens the card as the app does: the route /user/card/info/ with the member's toUid. */
    private UserInfoActivity open(Store.Account member) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("toUid", member.uid);
        UserInfoActivity screen = launch(UserInfoActivity.class, intent);
        // A non-empty name means the server reply has been rendered, and callers rely on this
        // before reading any other field.
        await(() -> text(screen, R.id.fgm_user_info_name).length() > 0);
        return screen;
    }

    /**
     * Reads, through the Robolectric shadow, the resource id a drawable was created from, so
     * badges and icons can be compared with R.drawable constants.
     */
    private static int imageRes(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The id is looked up inside indentify_container only, so the text comes from the identity
     * panel shown for the selected tab.
     */
    private static String panelText(Activity screen, int id) {
        return ((TextView) screen.findViewById(R.id.indentify_container).findViewById(id)).getText().toString();
    }

    /** The photo cell at position, as the grid shows it. */
    private static View cell(UserInfoActivity screen, int position) {
        GridView grid = screen.findViewById(R.id.fgm_user_info_photo_gdv);
        // Waits until position + 1 cells are laid out, since the grid fills after its adapter.
        await(() -> grid.getChildCount() > position);
        return grid.getChildAt(position).findViewById(R.id.fgm_user_info_photo);
    }

    @Test
    public void cardShowsWhatTheServerHoldsAndRecordsTheVisit() {
        Store.Account me = signIn("13800000001", "我");
        Store.Account lily = lily(3);
        // Group "1" gets four tags and group "2" one. The assertions below expect group "1" in the
        // sport flow and group "2" in the music flow.
        lily.tags.put("1", Arrays.asList("1", "2", "3", "4"));
        lily.tags.put("2", Arrays.asList("11"));
        // Opening the card is also expected to record my visit on lily's visitor list. This is
        // checked at the end by polling a request sent as her, with my uid in quotes so it can't
        // match inside a longer value.
        UserInfoActivity screen = open(lily);

        assertEquals("莉莉", text(screen, R.id.fgm_user_info_name));
        // Sex "1" is expected to show the home_icon_nv icon.
        assertEquals(R.drawable.home_icon_nv, imageRes(screen, R.id.fgm_user_info_sex));
        // The expected age is the number of whole years from the birth date to today, so it rises
        // by one each year on the birthday.
        assertEquals(String.valueOf(Period.between(LocalDate.of(1995, 6, 1), LocalDate.now()).getYears()), text(screen, R.id.fgm_user_info_age));
        assertEquals("ID:" + lily.uid, text(screen, R.id.user_info_id));
        assertTrue(text(screen, R.id.fgm_user_info_location).contains("杭州"));
        // Height and constellation share one view, expected to start with "#165" and end with two
        // spaces and the constellation.
        assertTrue(text(screen, R.id.user_info_height).startsWith("#165") && text(screen, R.id.user_info_height).endsWith("  双子座"));
        assertEquals("#20-30万", text(screen, R.id.user_info_yearcome));
        // The stored birth time is shown by its date part only.
        assertEquals("1995-06-01", text(screen, R.id.user_info_birth));
        assertEquals("汉族", text(screen, R.id.user_info_nation));
        assertEquals("未婚", text(screen, R.id.user_info_marriage));
        assertEquals("互联网", text(screen, R.id.user_info_industry));
        assertEquals("设计师", text(screen, R.id.user_info_occupation));
        assertEquals(3, ((GridView) screen.findViewById(R.id.fgm_user_info_photo_gdv)).getAdapter().getCount());
        // up to three tags a group; an empty group says so
        ViewGroup sport = screen.findViewById(R.id.fgm_user_info_sport_flow);
        // Four tags in group "1" render as three chips, and tag code "1" is expected to read as
        // 跑步.
        assertEquals(3, sport.getChildCount());
        assertEquals("跑步", ((TextView) sport.getChildAt(0).findViewById(R.id.tagText)).getText().toString());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.fgm_user_info_music_flow)).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.not_write_sport).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.not_write_food).getVisibility());

        // the visit is recorded: the member's recent-visitors list shows me
        await(() -> send(lily, "/chat/recentVist", "{\"uid\":\"" + lily.uid + "\",\"currentPage\":1,\"pageSize\":10}")
                .contains("\"" + me.uid + "\""));
    }

    @Test
    public void reloadAfterIdentifySuccessShowsPhotosAndTagsOnce() {
        signIn("13800000001", "我");
        Store.Account lily = lily(3);
        lily.tags.put("1", Arrays.asList("1", "2"));
        UserInfoActivity screen = open(lily);
        // The listener is registered only after open, so it counts the reply to the reload and not
        // the first load.
        List<Object> replies = new ArrayList<>();
        Object listener = new Object() {
            @Subscribe
            public void on(UserInfoEvent.UserOtherDetailInfo event) {
                replies.add(event);
            }
        };
        BusHelper.registe(listener);
        BusHelper.postEvent(new UserInfoEvent.IdentifySuccessEvent());
        await(() -> !replies.isEmpty());
        BusHelper.unRegiste(listener);
        // Lets the main thread handle the reply before counting. A reload that appended instead of
        // replacing would show six photos and four tags.
        idle();
        assertEquals(3, ((GridView) screen.findViewById(R.id.fgm_user_info_photo_gdv)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.fgm_user_info_sport_flow)).getChildCount());
    }

    @Test
    public void identityTabsSwitchBadgesAndPanel() {
        signIn("13800000001", "我");
        Store.Account lily = lily(0);
        Map<String, Object> id = new LinkedHashMap<>();
        // Only the identity-card record, under key "1", exists. Its status 3 is expected to show
        // as verified, and no car record exists.
        id.put("status", 3);
        id.put("name", "王莉莉");
        id.put("iDCardNum", "330102199506010022");
        id.put("identityTime", "2018-03-01 10:00:00");
        lily.identities.put("1", id);
        UserInfoActivity screen = open(lily);
        assertEquals(R.drawable.gr_icon_sf_djrz, imageRes(screen, R.id.idcard));
        assertEquals(R.drawable.car_renzheng_weitongguo_wei_dj, imageRes(screen, R.id.car));
        assertEquals("王莉莉", panelText(screen, R.id.name));
        assertEquals("已认证", panelText(screen, R.id.status));
        assertEquals("认证时间: 2018-03-01", panelText(screen, R.id.time));

        // Switching to the car tab swaps which badge is drawn as selected. With no car record, the
        // panel is left empty.
        screen.findViewById(R.id.fgm_user_car_indent).performClick();
        assertEquals(R.drawable.car_renzheng_buguo_dj, imageRes(screen, R.id.car));
        assertEquals(R.drawable.gr_icon_sf_wdjrz, imageRes(screen, R.id.idcard));
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.indentify_container)).getChildCount());

        // idle lets pending work from the first tab switch finish before switching back.
        idle();
        screen.findViewById(R.id.fgm_user_info_indent).performClick();
        idle();
        assertEquals(R.drawable.gr_icon_sf_djrz, imageRes(screen, R.id.idcard));
        assertEquals("王莉莉", panelText(screen, R.id.name));
    }

    @Test
    public void photoTapOpensTheViewerOnThatPhoto() {
        signIn("13800000001", "我");
        UserInfoActivity screen = open(lily(3));
        cell(screen, 1).performClick();
        // The tap on the second cell should pass a position and the full photo list. The URL at
        // that position ends in /p2.png, and the default of -9 makes a missing extra fail.
        Activity viewer = launchStarted();
        assertTrue(viewer instanceof UserPhotoWallActivity);
        int position = viewer.getIntent().getIntExtra("position", -9);
        assertTrue(viewer.getIntent().getStringArrayListExtra("list").get(position).endsWith("/p2.png"));
        // The viewer counts from 1, so the second of three photos reads 2 of 3.
        assertEquals("2", text(viewer, R.id.act_user_wall_text));
        assertEquals("3", text(viewer, R.id.act_user_wall_text_total));
    }

    @Test
    public void moreThanEightPhotosShowMoreOnTheLastCellWhichOpensThatMembersWall() {
        signIn("13800000001", "我");
        UserInfoActivity screen = open(lily(10));
        GridView grid = screen.findViewById(R.id.fgm_user_info_photo_gdv);
        // Ten photos are capped at eight cells, and only the eighth cell carries the more marker.
        assertEquals(8, grid.getAdapter().getCount());
        cell(screen, 7);
        assertEquals(View.VISIBLE, grid.getChildAt(7).findViewById(R.id.more).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.more).getVisibility());

        cell(screen, 0).performClick();
        // Cell 0 opens the plain photo viewer. awaitStarted consumes that intent, so launchStarted
        // below sees the one started from cell 7.
        assertEquals(UserPhotoWallActivity.class.getName(), awaitStarted().getComponent().getClassName());
        idle();
        cell(screen, 7).performClick();
        Activity wall = launchStarted();
        // The class is matched by its name string. The member's full wall loads all ten photos,
        // not just the eight shown on the card.
        assertEquals("com.example.com.meimeng.usercenter.activity.UserMorePhotoActivity", wall.getClass().getName());
        GridView photos = wall.findViewById(R.id.act_user_wall_gdv);
        await(() -> photos.getAdapter().getCount() == 10);
    }

    @Test
    public void friendIsAddedToAndRemovedFromMySelection() {
        Store.Account me = signIn("13800000001", "我");
        Store.Account lily = lily(0);
        // An accepted invitation (status 2) makes lily a friend, so the button offers to add her
        // to my selection instead of the cart.
        invite(me, lily, 2);
        UserInfoActivity screen = open(lily);
        TextView button = screen.findViewById(R.id.addToCart);
        assertEquals("添加甄选", button.getText().toString());
        button.performClick();
        awaitToast("添至甄选成功");
        assertTrue(send(me, "/chat/userCollectionList", "{}").contains("\"" + lily.uid + "\""));

        // Reopening the card reads the new state from the server, so the button now offers to
        // cancel.
        UserInfoActivity again = open(lily);
        TextView cancel = again.findViewById(R.id.addToCart);
        assertEquals("取消甄选", cancel.getText().toString());
        cancel.performClick();
        awaitToast("取消甄选成功");
        assertFalse(send(me, "/chat/userCollectionList", "{}").contains("\"" + lily.uid + "\""));
    }

    @Test
    public void strangerIsAddedToMyCartOnceAndAPendingInvitationGreysTheButton() {
        Store.Account me = signIn("13800000001", "我");
        Store.Account lily = lily(0);
        UserInfoActivity screen = open(lily);
        screen.findViewById(R.id.addToCart).performClick();
        awaitToast("添至购物车成功");
        String info = "{\"uid\":\"" + me.uid + "\",\"toUid\":\"" + lily.uid + "\"}";
        // The pre_data/info response for the pair now carries a cartId, showing that the cart
        // entry exists on the server.
        assertTrue(send(me, "/pre_data/info", info).contains("\"cartId\""));

        // in my cart now: the button no longer sends anything
        ShadowToast.reset();
        // The toasts were cleared just above, so the null check below means the second click
        // showed no toast at all.
        open(lily).findViewById(R.id.addToCart).performClick();
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        Store.Account tom = StubServer.store().createAccount("13800000003", "pwd");
        tom.profile.put("nickname", "汤姆");
        // A pending invitation (status 0) is expected to grey the button with color_cccccc and
        // make it do nothing.
        invite(me, tom, 0);
        TextView grey = open(tom).findViewById(R.id.addToCart);
        assertEquals(screen.getResources().getColor(R.color.color_cccccc), ((ColorDrawable) grey.getBackground()).getColor());
        grey.performClick();
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatOpensTheConversationWithTheLocalPayCard() {
        signIn("13800000001", "我");
        Store.Account lily = lily(0);
        // The price of 30 is expected to appear as the money on the saved card.
        lily.profile.put("price", "30");
        UserInfoActivity screen = open(lily);
        screen.findViewById(R.id.start_to_chat).performClick();
        Intent chat = awaitStarted();
        assertEquals(MMP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(lily.uid, chat.getStringExtra("account"));

        // the saved card, read back with the app's attachment parser
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // The app's CustomAttachParser is registered first so that the saved attachment is read
        // back as a PayChatLocationAttachment.
        List<IMMessage> saved = new ArrayList<>();
        // An anchor at Long.MAX_VALUE with QUERY_OLD asks for the newest local messages, up to 10,
        // of the P2P session with lily.
        IMMessage anchor = MessageBuilder.createEmptyMessage(lily.uid, SessionTypeEnum.P2P, Long.MAX_VALUE);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 10, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        saved.addAll(result);
                    }
                });
        // The callback may arrive later, so the test polls the list it fills.
        await(() -> !saved.isEmpty());
        PayChatLocationAttachment card = (PayChatLocationAttachment) saved.get(0).getAttachment();
        assertEquals(lily.uid, card.getRoomAccount());
        assertEquals("1", card.getSex());
        assertEquals(30f, card.getMoney(), 0);
    }

    @Test
    public void blockedMemberAppearsInMyBlackList() {
        Store.Account me = signIn("13800000001", "我");
        Store.Account lily = lily(0);
        UserInfoActivity screen = open(lily);
        screen.findViewById(R.id.more_option).performClick();
        // getLatestPopupWindow returns the more menu just shown, and this menu must close once
        // blocking succeeds.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.black_user).performClick();
        awaitToast("拉黑用户成功");
        assertFalse(menu.isShowing());
        assertTrue(send(me, "/chat/userBlackList", "{\"uid\":\"" + me.uid + "\",\"currentPage\":1,\"pageSize\":10}")
                .contains("\"" + lily.uid + "\""));
    }

    private static ListView openReport(UserInfoActivity screen) {
        screen.findViewById(R.id.more_option).performClick();
        // Tapping report opens a second popup, which getLatestPopupWindow then returns instead of
        // the menu.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.report_user).performClick();
        PopupWindow report = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView reasons = report.getContentView().findViewById(R.id.listview);
        // The report popup is expected to offer four reasons.
        await(() -> reasons.getChildCount() == 4);
        return reasons;
    }

    @Test
    public void reportSendsTheChosenReason() {
        Store.Account me = signIn("13800000001", "我");
        Store.Account lily = lily(0);
        ListView reasons = openReport(open(lily));
        TextView harass = reasons.getChildAt(2).findViewById(R.id.check_box);
        // The reason at index 2, harassment, is expected to be sent as accuseType "3", one more
        // than its row index.
        assertEquals("骚扰", harass.getText().toString());
        harass.performClick();
        ((View) reasons.getParent()).findViewById(R.id.confirm).performClick();
        awaitToast("已成功举报用户");
        Map<String, Object> report = StubServer.store().reports.get(0);
        assertEquals(me.uid, report.get("uid"));
        assertEquals(lily.uid, report.get("toUid"));
        assertEquals("3", report.get("accuseType"));
    }

    @Test
    public void reportWithNothingChosenAsksForAReason() {
        signIn("13800000001", "我");
        ListView reasons = openReport(open(lily(0)));
        ((View) reasons.getParent()).findViewById(R.id.confirm).performClick();
        // Confirming with no reason chosen must show the prompt and store no report.
        awaitToast("请选择举报项");
        assertTrue(StubServer.store().reports.isEmpty());
    }

    @Test
    public void shareGoesThroughTheChosenPlatform() {
        signIn("13800000001", "我");
        UserInfoActivity screen = open(lily(0));
        screen.findViewById(R.id.fgm_user_info_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SetShareDialog && dialog.isShowing());
        // Choosing the WeChat entry shares through ShareSDK's Wechat platform. The dialog must
        // close after success, and the last share's title is checked.
        dialog.findViewById(R.id.share_wechat).performClick();
        awaitToast("分享成功");
        assertFalse(dialog.isShowing());
        assertEquals("MiLove", ShareSDK.getPlatform(Wechat.NAME).getLastShare().getTitle());
    }

    @Test
    public void unknownMemberShowsNothingAndButtonsStayInert() {
        signIn("13800000001", "我");
        List<Object> replies = new ArrayList<>();
        Object listener = new Object() {
            @Subscribe
            public void on(UserInfoEvent.UserOtherDetailInfo event) {
                replies.add(event);
            }
        };
        BusHelper.registe(listener);
        // 999999 is a toUid not in the store. The listener is registered before launch so that the
        // reply to this load is caught.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("toUid", "999999");
        UserInfoActivity screen = launch(UserInfoActivity.class, intent);
        await(() -> !replies.isEmpty());
        BusHelper.unRegiste(listener);
        // After the empty reply is handled, neither chat nor the more menu may start an activity
        // or show a popup, and the name stays blank.
        idle();
        screen.findViewById(R.id.start_to_chat).performClick();
        idle();
        screen.findViewById(R.id.more_option).performClick();
        idle();
        assertNull(nextStarted());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("", text(screen, R.id.fgm_user_info_name));
    }
}
