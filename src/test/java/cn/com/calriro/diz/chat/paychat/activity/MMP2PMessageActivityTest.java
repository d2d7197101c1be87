/*
 * Covers the one-to-one chat screen. In the first test the signed-in member opens a chat and sees
 * the peer's nickname as the title. A typed text appears as the first row. An IM notification from
 * the peer raises the typing toast, and the peer's own chat shows the same text. The second test
 * starts the pay flow directly and checks the local pay card, then checks that its cancel button
 * finishes the chat.
 */
package cn.com.calriro.diz.chat.paychat.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.calriro.diz.chat.ChatTesting;
import cn.com.calriro.diz.chat.R;

import com.example.com.meimeng.core.utils.Utils;
import com.netease.nimlib.sdk.ImCloud;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MMP2PMessageActivityTest extends ChatTesting {

    @Test
    public void chatShowsPeerNameSendsTextAndShowsTypingNotice() {
        Store.Account lily = member("13800000002", "Lily", "1");
        Store.Account tom = signIn("13800000001", "Tom");
        Activity chat = openChat(lily.uid);
        assertEquals("Lily", text(chat.getWindow().getDecorView(), R.id.chat_nickname_tv));

        ((EditText) chat.findViewById(R.id.message_input)).setText("你好");
        chat.findViewById(R.id.message_send).performClick();
        assertTrue(shows(item(chat, 0), "你好"));

        ImCloud.sendNotification(lily.uid, tom.uid, "{\"id\":1}");
        awaitToast("对方正在输入...");

        switchTo(lily);
        assertTrue(shows(item(openChat(tom.uid), 0), "你好"));
    }

    @Test
    public void localPayCardShowsPriceAndGiftAndCancelClosesTheChat() {
        Store.Account lily = member("13800000002", "Lily", "1");
        signIn("13800000001", "Tom");
        Utils.startToPayUser(host(), lily.uid, "5", 10, "女");
        Activity chat = launchStarted();
        View card = item(chat, 0);
        // The member() profile sets price "10", and the card shows it with one decimal place.
        assertEquals("￥10.0", text(card, R.id.dialog_pay_price));
        assertNotNull(((ImageView) card.findViewById(R.id.dialog_incon)).getDrawable());

        click(card, R.id.dialog_pay_cancel);
        assertTrue(chat.isFinishing());
    }
}
