package cn.com.calriro.diz.chat.session.viewholder;

import android.app.Activity;
import android.view.View;

import cn.com.calriro.diz.chat.ChatTesting;
import cn.com.calriro.diz.chat.R;

import com.netease.nimlib.sdk.ImCloud;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MsgViewHolderPayChatTest extends ChatTesting {

    private static final String AGREE = "{\"id\":\"7\",\"content\":\"同意\"}";
    private static final String REFUSE = "{\"id\":\"7\",\"content\":\"不同意\"}";

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void receiverAgreesAndBothCardsShowIt() {
        Store.Account lily = member("13800000002", "Lily", "1");
        Store.Account tom = signIn("13800000001", "Tom");
        String id = invite(tom, lily);

        switchTo(lily);
        View card = item(openChat(tom.uid), 0);
        click(card, R.id.dialog_pay_recevier_go);
        assertEquals(string(R.string.msg_pay_receiver_tip2), text(card, R.id.mm_pay_receiver_tip));
        assertFalse(card.findViewById(R.id.mm_pay_receiver_choose).isShown());
        await(() -> Integer.valueOf(2).equals(store().invites.get(id).get("isAccept")));
        idle();
        View reloaded = item(openChat(tom.uid), 0);
        assertTrue(reloaded.findViewById(R.id.mm_pay_receiver_tip).isShown());
        assertFalse(reloaded.findViewById(R.id.mm_pay_receiver_choose).isShown());

        switchTo(tom);
        View sent = item(openChat(lily.uid), 0);
        assertEquals("￥10.0", text(sent, R.id.dialog_pay_money));
        ImCloud.sendNotification(lily.uid, tom.uid, AGREE);
        await(() -> sent.findViewById(R.id.mm_pay_tip).isShown());
        assertEquals(string(R.string.msg_pay_receiver_tip4), text(sent, R.id.mm_pay_tip));
        assertEquals(string(R.string.msg_pay_receiver_tip4), text(item(openChat(lily.uid), 0), R.id.mm_pay_tip));
    }

    @Test
    public void receiverRefusesAndSenderPaysAgain() {
        Store.Account lily = member("13800000002", "Lily", "1");
        Store.Account tom = signIn("13800000001", "Tom");
        String id = invite(tom, lily);

        switchTo(lily);
        Activity chat = openChat(tom.uid);
        View card = item(chat, 0);
        click(card, R.id.dialog_pay_recevier_cancel);
        assertEquals(string(R.string.msg_pay_receiver_tip1), text(card, R.id.mm_pay_receiver_tip));
        await(chat::isFinishing);
        await(() -> Integer.valueOf(1).equals(store().invites.get(id).get("isAccept")));

        switchTo(tom);
        View sent = item(openChat(lily.uid), 0);
        assertFalse(sent.findViewById(R.id.dialog_pay_go).isShown());
        ImCloud.sendNotification(lily.uid, tom.uid, REFUSE);
        await(() -> sent.findViewById(R.id.dialog_pay_go).isShown());
        assertEquals(string(R.string.msg_pay_card__refuse_tip), text(sent, R.id.dialog_send_waite_toast));
        click(sent, R.id.dialog_pay_go);
        assertEquals("￥10.0", text(item(launchStarted(), 1), R.id.dialog_pay_price));
    }

    @Test
    public void anAnswerChangesOnlyTheCardOfItsOwnChat() {
        Store.Account lily = member("13800000002", "Lily", "1");
        Store.Account amy = member("13800000003", "Amy", "1");
        Store.Account tom = signIn("13800000001", "Tom");
        invite(tom, lily);
        invite(tom, amy);

        Activity withLily = openChat(lily.uid);
        item(withLily, 0);
        withLily.onBackPressed();
        View amyCard = item(openChat(amy.uid), 0);
        ImCloud.sendNotification(amy.uid, tom.uid, REFUSE);
        await(() -> amyCard.findViewById(R.id.dialog_pay_go).isShown());
        assertFalse(item(openChat(lily.uid), 0).findViewById(R.id.dialog_pay_go).isShown());
    }
}
