/*
 * Exercises the recent-visitors screen. Each visit is recorded by posting to the stub server as
 * the visitor; the activity is then launched, and its summary tip and pull-to-refresh list are
 * read once the asynchronous load has filled them. The tests check that repeat visits are counted
 * once, that rows are ordered by latest visit, that a reused row is blanked, and the empty case.
 */
package com.example.com.meimeng.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;

import org.junit.Test;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ChatRecentVisitActivityTest extends AppTesting {

    /**
     * The request body is built by hand: uid is the visitor and toUid is the member being viewed,
     * and the request is sent as the visitor.
     */
    private static void visit(Store.Account visitor, Store.Account visited) {
        send(visitor, "/chat/addUserBrowse", "{\"uid\":\"" + visitor.uid + "\",\"toUid\":\"" + visited.uid + "\"}");
    }

    @Test
    public void visitorsOfMyProfileAreListedAndCounted() {
        Store.Account me = signIn("13800000001", "我");
        Store.Account lily = member("13800000002", "莉莉", "1");
        Store.Account tom = member("13800000003", "汤姆", "0");
        visit(lily, me);
        visit(tom, me);
        visit(lily, me);
        visit(me, tom);

        ChatRecentVisitActivity screen = launch(ChatRecentVisitActivity.class);
        TextView tip = screen.findViewById(R.id.act_recent_visit_tip);
        await(() -> tip.getText().toString().equals("最近有2人看过你，其中1位女生"));

        ListView list = screen.actRecentVisitListview.getRefreshView().getRefreshableView();
        await(() -> list.getChildCount() == 2);
        // Lily's repeat visit is the latest, so she heads the list. The height and location are
        // the values the test expects from the profile member() gives her.
        View latest = list.getChildAt(0);
        assertEquals("莉莉", ((TextView) latest.findViewById(R.id.adapter_recent_username)).getText().toString());
        assertEquals("165cm", ((TextView) latest.findViewById(R.id.adapter_recent_height)).getText().toString());
        assertEquals("浙江-杭州", ((TextView) latest.findViewById(R.id.adapter_recent_location)).getText().toString());
        assertEquals("汤姆", ((TextView) list.getChildAt(1).findViewById(R.id.adapter_recent_username)).getText().toString());
    }

    @Test
    public void aRecycledRowShowsNothingOfTheVisitorBefore() {
        Store.Account me = signIn("13800000001", "我");
        // bare is created straight in the store with no profile, so its row has no name, age,
        // location, height or sex to show.
        Store.Account bare = StubServer.store().createAccount("13800000004", "x");
        Store.Account lily = member("13800000002", "莉莉", "1");
        visit(bare, me);
        visit(lily, me);

        ChatRecentVisitActivity screen = launch(ChatRecentVisitActivity.class);
        ListView list = screen.actRecentVisitListview.getRefreshView().getRefreshableView();
        await(() -> list.getChildCount() == 2);
        View lilysRow = list.getChildAt(0);
        assertEquals("莉莉", text(lilysRow, R.id.adapter_recent_username));
        // bare visited first and so sits at position 1. Binding it into lily's filled view must
        // blank every text field and drop the sex icon.
        View recycled = list.getAdapter().getView(1, lilysRow, list);
        for (int id : new int[]{R.id.adapter_recent_username, R.id.adapter_recent_age, R.id.adapter_recent_location, R.id.adapter_recent_height}) {
            assertEquals("", text(recycled, id));
        }
        assertNull(((ImageView) recycled.findViewById(R.id.adapter_recent_sex)).getDrawable());
    }

    @Test
    public void noVisitorsShowsZeroCounts() {
        signIn("13800000001", "我");
        ChatRecentVisitActivity screen = launch(ChatRecentVisitActivity.class);
        TextView tip = screen.findViewById(R.id.act_recent_visit_tip);
        // The tip is read without waiting, so the zero counts must already be there once the
        // activity is launched.
        assertEquals("最近有0人看过你，其中0位女生", tip.getText().toString());
        await(() -> screen.actRecentVisitListview.getRefreshView().getRefreshableView().getAdapter().getCount() == 0);
    }
}
