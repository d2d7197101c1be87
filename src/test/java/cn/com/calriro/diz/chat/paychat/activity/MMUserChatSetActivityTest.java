/*
 * Covers the per-peer settings screen that opens from the chat title. settings() builds a chat and
 * its settings screen, and each test starts from that pair. The tests cover setting a remark name,
 * pinning the chat, clearing the history, blocking and reporting. Each test checks both the screen
 * and what StubServer's store recorded. Most server effects arrive on other threads, so results
 * are checked with await or awaitToast rather than asserted at once. Fields are filled by
 * settings(), so every test must call it before using lily, tom or chat.
 */
package cn.com.calriro.diz.chat.paychat.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import cn.com.calriro.diz.chat.ChatTesting;
import cn.com.calriro.diz.chat.R;
import cn.com.calriro.diz.chat.paychat.event.EventUtil;
import cn.com.calriro.diz.chat.paychat.event.TopMessageEvent;
import cn.com.calriro.diz.chat.paychat.view.SwitchView;

import com.netease.nimlib.sdk.ImCloud;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MMUserChatSetActivityTest extends ChatTesting {

    private Store.Account lily;
    private Store.Account tom;
    private Activity chat;
    /**
     * Filled by onPin only while this test is registered on EventUtil, so it holds exactly the
     * events posted by one switch tap.
     */
    private final List<TopMessageEvent> pins = new ArrayList<>();

    /** Tom's chat with Lily, and its settings opened from the title bar. */
    private Activity settings() {
        lily = member("13800000002", "Lily", "1");
        tom = signIn("13800000001", "Tom");
        chat = openChat(lily.uid);
        // The portrait area of the chat title opens settings; launchStarted builds that screen
        // from the intent the app recorded.
        chat.findViewById(R.id.chat_eportrit_ll).performClick();
        Activity settings = launchStarted();
        assertEquals("Lily", text(settings.getWindow().getDecorView(), R.id.mm_user_chat_nickname));
        return settings;
    }

    /**
     * Opens the remark screen from settings and checks that it is prefilled with the peer's
     * nickname. It then submits the given name. Callers wait for the outcome toast themselves.
     */
    private Activity remark(Activity settings, String name) {
        settings.findViewById(R.id.mm_user_chat_set_nickname).performClick();
        Activity remark = launchStarted();
        assertEquals("Lily", ((EditText) remark.findViewById(R.id.mm_nick_update)).getText().toString());
        ((EditText) remark.findViewById(R.id.mm_nick_update)).setText(name);
        remark.findViewById(R.id.set_complete).performClick();
        return remark;
    }

    @Test
    public void remarkNameShowsInSettingsAndChatTitle() {
        Activity settings = settings();
        // The remark is accepted only between friends, so the friendship is made first.
        // remarkNeedsAFriend leaves this step out and expects the no-friend toast.
        ImCloud.makeFriends(tom.uid, lily.uid);
        // An empty name is refused with a toast while the screen stays open, so the same screen is
        // reused for the second attempt.
        Activity remark = remark(settings, "");
        awaitToast("请填写备注");
        ((EditText) remark.findViewById(R.id.mm_nick_update)).setText("小李");
        remark.findViewById(R.id.set_complete).performClick();
        awaitToast("设置成功");
        assertTrue(remark.isFinishing());
        // Robolectric does not deliver activity results on its own, so the remark screen's result
        // code and intent are handed back to settings by hand. Settings then shows the new name.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("小李", text(settings.getWindow().getDecorView(), R.id.mm_user_chat_nickname));
        // The chat title is not updated through that result, so it is polled instead of asserted.
        await(() -> "小李".equals(text(chat.getWindow().getDecorView(), R.id.chat_nickname_tv)));
    }

    @Test
    public void remarkNeedsAFriend() {
        remark(settings(), "小李");
        awaitToast(chat.getString(R.string.user_info_update_no_friend));
    }

    @Subscribe
    public void onPin(TopMessageEvent event) {
        pins.add(event);
    }

    @Test
    public void pinPostsTheChange() {
        Activity settings = settings();
        // Registered only around the single tap, so pins can only hold events from this toggle.
        EventUtil.register(this);
        SwitchView pin = settings.findViewById(R.id.mm_user_chat_set_news_switch);
        pin.performClick();
        EventUtil.unregister(this);
        assertTrue(pin.isChecked());
        assertEquals(1, pins.size());
        // the chat was opened from a card, not from a recent-list row
        assertEquals(-1, (int) ReflectionHelpers.<Integer>getField(pins.get(0), "position"));
    }

    @Test
    public void clearHistoryEmptiesTheChat() {
        Activity settings = settings();
        ((EditText) chat.findViewById(R.id.message_input)).setText("你好");
        chat.findViewById(R.id.message_send).performClick();
        assertEquals(1, list(chat).getAdapter().getCount());
        settings.findViewById(R.id.mm_user_chat_set_clear).performClick();
        click(dialog(), R.id.clear_dialog_sure);
        awaitToast("清理成功");
        assertEquals(0, list(chat).getAdapter().getCount());
        // Reopening the chat also shows no rows, so the history is gone from storage and not only
        // from the visible adapter.
        assertEquals(0, list(openChat(lily.uid)).getAdapter().getCount());
    }

    @Test
    public void blockAsksThenSendsTheBlock() {
        Activity settings = settings();
        SwitchView block = settings.findViewById(R.id.mm_user_chat_set_black_swtich);
        block.performClick();
        // The switch first shows a confirmation dialog; idle lets it appear. Cancelling must leave
        // the switch unchecked.
        idle();
        click(dialog(), R.id.pay_dialog_cancle);
        assertFalse(block.isChecked());
        block.performClick();
        idle();
        click(dialog(), R.id.pay_dialog_sure);
        // The block reaches the server asynchronously, so the test waits until the signed-in uid's
        // entry in blacks contains the peer.
        await(() -> store().blacks.containsKey(tom.uid) && store().blacks.get(tom.uid).contains(lily.uid));
        awaitToast("成功");
        assertTrue(block.isChecked());

        // Unblocking repeats the same pattern: cancel keeps the switch on, and confirm removes the
        // peer from the server's list.
        block.performClick();
        idle();
        click(dialog(), R.id.pay_dialog_cancle);
        assertTrue(block.isChecked());
        block.performClick();
        idle();
        click(dialog(), R.id.pay_dialog_sure);
        await(() -> !store().blacks.get(tom.uid).contains(lily.uid));
        assertFalse(block.isChecked());
    }

    @Test
    public void reportSendsTheChosenReasons() {
        Activity settings = settings();
        settings.findViewById(R.id.mm_user_chat_set_report).performClick();
        Dialog report = dialog();
        // Confirming with no reason ticked is refused with a toast and the dialog stays usable.
        // Ticking items 1 and 3 then produces two stored reports and closes it.
        click(report, R.id.report_dialog_sure);
        awaitToast("请选择举报项");
        click(report, R.id.dialog_report_item1_ll);
        click(report, R.id.dialog_report_item3_ll);
        click(report, R.id.report_dialog_sure);
        awaitToast("已成功举报用户");
        assertFalse(report.isShowing());
        assertEquals(2, store().reports.size());
    }
}
