package com.example.com.meimeng.main.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;

import org.junit.Test;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ChatSelectionFriendActivityTest extends AppTesting {

    private Store.Account me;
    private Store.Account lily;
    private Store.Account tom;

    /**
     * Lily is added before tom, and the tests expect the rows in that order.
     */
    private void twoFavourites() {
        me = signIn("13800000001", "我");
        lily = member("13800000002", "莉莉", "1");
        tom = member("13800000003", "汤姆", "0");
        send(me, "/chat/addUserCollection", "{\"toUid\":\"" + lily.uid + "\"}");
        send(me, "/chat/addUserCollection", "{\"toUid\":\"" + tom.uid + "\"}");
    }

    /**
     * Reads the nickname of the child view at row, so it works only once the list has laid that
     * row out.
     */
    private static String nickname(SwipeMenuListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.adapter_friend_username)).getText().toString();
    }

    @Test
    public void favouritesAreListedAndSwipeRemovesOne() {
        twoFavourites();
        SwipeMenuListView list = launch(ChatSelectionFriendActivity.class).actChatSelectionFriendListview;
        await(() -> list.getChildCount() == 2);
        assertEquals("莉莉", nickname(list, 0));
        assertEquals("汤姆", nickname(list, 1));

        swipeRemove(list, 0);
        awaitToast("移除成功");
        await(() -> list.getChildCount() == 1);
        assertEquals("汤姆", nickname(list, 0));
        // send returns the raw response body, so membership is checked by searching it for each
        // uid.
        String stored = send(me, "/chat/userCollectionList", "{}");
        assertFalse(stored.contains(lily.uid));
        assertTrue(stored.contains(tom.uid));
    }

    @Test
    public void twoRowsSwipedBeforeTheFirstResultAreBothRemoved() {
        twoFavourites();
        SwipeMenuListView list = launch(ChatSelectionFriendActivity.class).actChatSelectionFriendListview;
        await(() -> list.getChildCount() == 2);

        // Both swipes go out before the first reply arrives. Row 1 still means tom at the second
        // swipe, so both members must be removed and the list must end empty.
        swipeRemove(list, 0);
        swipeRemove(list, 1);
        await(() -> list.getAdapter().getCount() == 0);
        String stored = send(me, "/chat/userCollectionList", "{}");
        assertFalse(stored.contains(lily.uid));
        assertFalse(stored.contains(tom.uid));
    }

    @Test
    public void aFriendWithoutSexShowsNoSexIcon() {
        twoFavourites();
        // A null sex argument leaves the member with no sex, which must show as no drawable on the
        // icon.
        Store.Account anon = member("13800000004", "无名", null);
        send(me, "/chat/addUserCollection", "{\"toUid\":\"" + anon.uid + "\"}");
        SwipeMenuListView list = launch(ChatSelectionFriendActivity.class).actChatSelectionFriendListview;
        await(() -> list.getChildCount() == 3);
        assertEquals("无名", nickname(list, 2));
        assertNull(((ImageView) list.getChildAt(2).findViewById(R.id.adapter_friend_sex)).getDrawable());
    }

    @Test
    public void listFailsWithStaleSignIn() {
        twoFavourites();
        // Issuing a new token in the store makes the token the app holds stale, so the list
        // request is refused and the failure toast appears.
        StubServer.store().newToken(me);
        launch(ChatSelectionFriendActivity.class);
        awaitToast("获取好名单失败");
    }

    @Test
    public void removingOneAlreadyGoneFailsAndKeepsTheRow() {
        twoFavourites();
        SwipeMenuListView list = launch(ChatSelectionFriendActivity.class).actChatSelectionFriendListview;
        await(() -> list.getChildCount() == 2);
        // Lily is removed on the server while her row is still shown, so the later swipe fails.
        // The row must stay, leaving two entries.
        send(me, "/chat/removeUserCollection", "{\"toUid\":\"" + lily.uid + "\"}");

        swipeRemove(list, 0);
        awaitToast("移除错误");
        assertEquals(2, list.getAdapter().getCount());
    }
}
