/*
 * Tests the blacklist screen, with members blocked through UserSetModule, the same path the app
 * uses. block posts the request and waits for the bus event carrying the server's reply. Each test
 * then launches UserBlackListActivity and reads or swipes its SwipeMenuListView.
 */
package com.example.com.meimeng.usercenter;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.usercenter.activity.UserBlackListActivity;
import com.example.com.meimeng.usercenter.event.UserSetBlackPersonEvent;
import com.example.com.meimeng.usercenter.module.UserSetModule;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.android_base.core.common.eventbus.BusHelper;
import com.hwangjr.rxbus.annotation.Subscribe;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

public class UserBlackListActivityTest extends AppTesting {

    /** Blocks a member through UserSetModule, as the app does, and waits for the server's answer. */
    static void block(Store.Account member) {
        // Collects the reply codes from the bus, and await polls this list until the reply has
        // arrived.
        final List<Integer> codes = new ArrayList<>();
        Object listener = new Object() {
            @Subscribe
            public void on(UserSetBlackPersonEvent event) {
                codes.add(event.getModel(com.example.com.meimeng.login.bean.BaseBean.class).getCode());
            }
        };
        // The listener is registered before the request is posted, so the reply can't be missed.
        // It is unregistered afterwards, so later blocks don't add to this list.
        BusHelper.registe(listener);
        UserSetModule.postBlackPerson(member.uid, true);
        await(() -> !codes.isEmpty());
        BusHelper.unRegiste(listener);
        // 200 is the code expected for success; any other code fails the calling test at the point
        // of blocking.
        assertEquals(200, (int) codes.get(0));
    }

    private static SwipeMenuListView list(UserBlackListActivity activity) {
        return (SwipeMenuListView) activity.findViewById(R.id.act_user_set_black_list);
    }

    @Test
    public void blockedMembersAreListedAndSwipeRemovesOne() {
        signIn("13800000001", "我");
        block(member("13800000002", "小红", "1"));
        block(member("13800000003", "小明", "0"));

        UserBlackListActivity activity = launch(UserBlackListActivity.class);
        SwipeMenuListView list = list(activity);
        // Both the adapter count and the child count are waited on, because rows are laid out only
        // after the adapter has the data.
        await(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
        assertEquals("小红", text(list.getChildAt(0), R.id.adapter_black_username));
        // 165cm is the height expected from the profile that member() gives.
        assertEquals("165cm", text(list.getChildAt(0), R.id.adapter_black_height));

        swipeRemove(list, 0);
        awaitToast("移除成功");
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("小明", text(list.getChildAt(0), R.id.adapter_black_username));

        // the server keeps the removal: a new list shows only the other member
        UserBlackListActivity again = launch(UserBlackListActivity.class);
        await(() -> list(again).getAdapter().getCount() == 1);
    }

    @Test
    public void removingAMemberNoLongerBlockedShowsAnError() {
        signIn("13800000001", "我");
        Store.Account red = member("13800000002", "小红", "1");
        block(red);
        UserBlackListActivity activity = launch(UserBlackListActivity.class);
        SwipeMenuListView list = list(activity);
        await(() -> list.getChildCount() == 1);

        // Unblocking through the module removes her on the server while her row is still shown.
        // The swipe that follows is therefore refused, and the row stays.
        UserSetModule.postBlackPerson(red.uid, false);
        awaitToast("移除成功");
        swipeRemove(list, 0);
        awaitToast("移除错误");
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void listWithoutSignInShowsFailure() {
        // There is no signIn here, so the list request fails.
        launch(UserBlackListActivity.class);
        awaitToast("获取黑名单失败");
    }
}
