/*
 * Base for Robolectric chat tests backed by a stub server. It signs members in through the app's
 * own login code, and fakes a paid-chat invitation by storing it and delivering a custom type-20
 * message. It also opens the one-to-one chat screen from a plain host Activity. Further helpers
 * find chat list items, the latest dialog and shown text, using await where the UI fills in later.
 * host is created lazily and reused, so every openChat within one test starts from the same
 * Activity.
 */
package cn.com.calriro.diz.chat;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.calriro.diz.chat.paychat.activity.MMP2PMessageActivity;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.core.utils.LoginUtil;
import com.example.com.meimeng.login.bean.LoginBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.custom.DefalutP2PSessionCustomization;
import com.netease.nimlib.sdk.ImCloud;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** Two members, paid-chat invitations and the chat list, for the chat tests. */
public abstract class ChatTesting extends AppTesting {

    protected static Store store() {
        return StubServer.store();
    }

    /** Signs in here as an existing account, through the app's own log-in path. */
    protected void switchTo(Store.Account account) {
        // The JSON is built by concatenation, so uid and token must not contain quotes or
        // backslashes.
        LoginUtil.initBaseLogin(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"uid\":\"" + account.uid + "\",\"token\":\"" + account.token + "\"}", LoginBean.DataBean.UserBean.class));
        // Waits until DemoCache reports the new account, so later steps act as that member.
        await(() -> account.uid.equals(DemoCache.getAccount()));
    }

    /** As the server does after a paid order: stores an invitation and hands `to` the card (type 20). */
    protected static String invite(Store.Account from, Store.Account to) {
        // The stored invitation's id comes back as a String and is sent as an int, so it must be
        // numeric or parseInt throws.
        String id = (String) invite(from, to, 0).get("id");
        JsonObject data = new JsonObject();
        data.addProperty("inviteId", Integer.parseInt(id));
        data.addProperty("isAccept", 0);
        data.addProperty("price", 10);
        data.addProperty("sex", "女");
        data.addProperty("skuid", "5");
        JsonObject card = new JsonObject();
        card.addProperty("type", 20);
        card.add("data", data);
        // Delivered from `from` to `to`, so the card appears in the recipient's chat with the
        // sender.
        ImCloud.deliverCustomMessage(from.uid, to.uid, card.toString());
        return id;
    }

    private Activity host;

    /** The screen the chat is started from (a card or a profile in the app). */
    protected Activity host() {
        if (host == null) {
            // Created once per test instance. Later calls return the same Activity.
            host = launch(Activity.class);
        }
        return host;
    }

    protected Activity openChat(String account) {
        // host() supplies the launching Activity. Passing null as the last argument leaves that
        // option unset.
        MMP2PMessageActivity.start(host(), account, new DefalutP2PSessionCustomization(), null);
        return launchStarted();
    }

    protected static ListView list(Activity chat) {
        return chat.findViewById(R.id.message_list);
    }

    /** The item view shown at position in the chat list. */
    protected static View item(Activity chat, int position) {
        ListView list = list(chat);
        // Waits until the list has more than position children. getChildAt counts only laid-out
        // rows, so position is relative to the first visible row.
        await(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    protected static Dialog dialog() {
        // The most recently created dialog, as tracked by Robolectric's ShadowDialog. It is null
        // if none has been shown.
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(View root, int id) {
        // Throws NullPointerException when id is not found under root.
        root.findViewById(id).performClick();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** Whether a TextView under root shows text. */
    protected static boolean shows(View root, String text) {
        // A TextView with the exact text counts only if isShown, which also requires every
        // ancestor to be visible.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.isShown();
        }
        if (root instanceof ViewGroup) {
            // Depth-first search over children that stops at the first shown match.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Reached when no shown TextView under root has exactly this text.
        return false;
    }
}
