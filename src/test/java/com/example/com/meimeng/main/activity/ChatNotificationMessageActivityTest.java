/*
 * Drives the notification screen against the stub server. Each test signs in, seeds accounts and
 * chat invitations through the AppTesting helpers, launches the activity and reads the rows of its
 * pull-to-refresh ListView. Rows appear asynchronously, so every test waits on the child count
 * before inspecting views. The three tests cover listing and the click that opens a conversation,
 * the adapter's handling of a reused row view, and the screen's registration as an unread-count
 * observer across its lifecycle.
 */
package com.example.com.meimeng.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import cn.com.calriro.diz.chat.main.ReminderManager;
import cn.com.calriro.diz.chat.paychat.activity.MMP2PMessageActivity;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatNotificationMessageActivityTest extends AppTesting {

    @Test
    public void whoWroteToMeIsListedAndARowOpensTheChat() {
        Store.Account me = signIn("13800000001", "我");
        Store.Account lily = member("13800000002", "莉莉", "1");
        Store.Account tom = member("13800000003", "汤姆", "0");
        // Only invitations sent to me become rows. Lily's and tom's reach me, but my own
        // invitation to tom is expected to be left out, which gives two rows.
        invite(lily, me, 0).put("time", "2024-05-01 10:00:00");
        invite(me, tom, 0).put("time", "2024-05-01 11:00:00");
        // Status 2 is expected to render as an accepted invitation and status 0 as a new one. The
        // 12:00 invitation is row 0, so rows run newest first.
        invite(tom, me, 2).put("time", "2024-05-01 12:00:00");

        ChatNotificationMessageActivity screen = launch(ChatNotificationMessageActivity.class);
        ListView list = screen.actNotificationMessageList.getRefreshView().getRefreshableView();
        await(() -> list.getChildCount() == 2);
        View newest = list.getChildAt(0);
        assertEquals("汤姆", text(newest, R.id.tv_nickname));
        assertEquals("聊天邀请已同意", text(newest, R.id.tv_message));
        assertEquals("2024-05-01 12:00:00", text(newest, R.id.tv_date_time));
        assertEquals("莉莉", text(list.getChildAt(1), R.id.tv_nickname));
        assertEquals("向你发起了聊天邀请", text(list.getChildAt(1), R.id.tv_message));

        // Clicking lily's row must start the peer-to-peer chat, with her uid as the "account"
        // extra.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent chat = awaitStarted();
        assertEquals(MMP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(lily.uid, chat.getStringExtra("account"));
    }

    @Test
    public void aRecycledRowShowsNoNicknameOrTimeOfTheRowBefore() {
        Store.Account me = signIn("13800000001", "我");
        Store.Account lily = member("13800000002", "莉莉", "1");
        // anon has a null nickname, and its invitation gets no time, so its row has nothing to
        // show in either field.
        Store.Account anon = member("13800000003", null, "0");
        invite(lily, me, 0).put("time", "2024-05-01 10:00:00");
        invite(anon, me, 0);

        ChatNotificationMessageActivity screen = launch(ChatNotificationMessageActivity.class);
        ListView list = screen.actNotificationMessageList.getRefreshView().getRefreshableView();
        await(() -> list.getChildCount() == 2);
        View lilysRow = list.getChildAt(1);
        assertEquals("莉莉", text(lilysRow, R.id.tv_nickname));
        // Position 0 is anon's row, which the list placed above lily's. Passing lily's filled view
        // in as convertView checks that the adapter clears nickname and time instead of leaving
        // hers behind.
        View recycled = list.getAdapter().getView(0, lilysRow, list);
        assertEquals("", text(recycled, R.id.tv_nickname));
        assertEquals("", text(recycled, R.id.tv_date_time));
    }

    @Test
    public void aClosedScreenNoLongerObservesUnreadCounts() {
        signIn("13800000001", "我");
        ActivityController<ChatNotificationMessageActivity> screen =
                Robolectric.buildActivity(ChatNotificationMessageActivity.class).setup();
        // The registry list is read once by reflection and checked again after destroy. The second
        // assertion therefore holds only if the screen is removed from that same list object.
        List<?> observers = ReflectionHelpers.getField(ReminderManager.getInstance(), "unreadNumChangedCallbacks");
        assertTrue(observers.contains(screen.get()));
        screen.pause().stop().destroy();
        assertFalse(observers.contains(screen.get()));
    }
}
