/*
 * Covers both sides of a paid-chat invitation card. The receiver accepts or refuses it, and the
 * sender's card changes only when a notification naming that invitation id arrives through
 * ImCloud. switchTo changes which member is signed in, and reopening a chat rebuilds its cards
 * from stored state, so the tests check live views and reloaded ones. Two tests check that an
 * answer affects only its own chat and its own invitation. The last checks that destroying the
 * chat leaves no observer in ImCloud.
 */
package cn.com.calriro.diz.chat.session.viewholder;

import android.app.Activity;
import android.view.View;

import cn.com.calriro.diz.chat.ChatTesting;
import cn.com.calriro.diz.chat.R;
import cn.com.calriro.diz.chat.paychat.activity.MMP2PMessageActivity;

import com.netease.nim.uikit.custom.DefalutP2PSessionCustomization;
import com.netease.nimlib.sdk.ImCloud;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MsgViewHolderPayChatTest extends ChatTesting {

    /** The receiver's answer to the invitation inviteId, as her card sends it. */
    private static String answer(String content, String inviteId) {
        // inviteId is inserted without quotes, so it must be a numeric string. For example,
        // answer("不同意", "3") gives {"id":"7","content":"不同意","inviteId":3}.
        return "{\"id\":\"7\",\"content\":\"" + content + "\",\"inviteId\":" + inviteId + "}";
    }

    private static String string(int id) {
        // Expected tips are read from the same string resources the cards use, so the comparisons
        // do not depend on wording.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void receiverAgreesAndBothCardsShowIt() {
        Store.Account lily = member("13800000002", "Lily", "1");
        Store.Account tom = signIn("13800000001", "Tom");
        String id = invite(tom, lily);

        switchTo(lily);
        View card = item(openChat(tom.uid), 0);
        // Accepting updates the receiver's card at once and hides its choice buttons. The stored
        // invitation's isAccept then moves to 2.
        click(card, R.id.dialog_pay_recevier_go);
        assertEquals(string(R.string.msg_pay_receiver_tip2), text(card, R.id.mm_pay_receiver_tip));
        assertFalse(card.findViewById(R.id.mm_pay_receiver_choose).isShown());
        await(() -> Integer.valueOf(2).equals(store().invites.get(id).get("isAccept")));
        idle();
        // Reopening rebuilds the card from stored state, which must show the tip without the
        // choice buttons.
        View reloaded = item(openChat(tom.uid), 0);
        assertTrue(reloaded.findViewById(R.id.mm_pay_receiver_tip).isShown());
        assertFalse(reloaded.findViewById(R.id.mm_pay_receiver_choose).isShown());

        switchTo(tom);
        View sent = item(openChat(lily.uid), 0);
        assertEquals("￥10.0", text(sent, R.id.dialog_pay_money));
        // The sender's card changes only after the peer's answer notification, which carries the
        // same invitation id.
        ImCloud.sendNotification(lily.uid, tom.uid, answer("同意", id));
        await(() -> sent.findViewById(R.id.mm_pay_tip).isShown());
        assertEquals(string(R.string.msg_pay_receiver_tip4), text(sent, R.id.mm_pay_tip));
        // A freshly reopened chat shows the same tip, so the answer persists beyond the live view.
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
        // Refusing shows the refusal tip, then closes the receiver's chat, and stores isAccept as
        // 1.
        click(card, R.id.dialog_pay_recevier_cancel);
        assertEquals(string(R.string.msg_pay_receiver_tip1), text(card, R.id.mm_pay_receiver_tip));
        await(chat::isFinishing);
        await(() -> Integer.valueOf(1).equals(store().invites.get(id).get("isAccept")));

        switchTo(tom);
        View sent = item(openChat(lily.uid), 0);
        // The pay button stays hidden until the refusal arrives. After that it reappears with the
        // refuse tip.
        assertFalse(sent.findViewById(R.id.dialog_pay_go).isShown());
        ImCloud.sendNotification(lily.uid, tom.uid, answer("不同意", id));
        await(() -> sent.findViewById(R.id.dialog_pay_go).isShown());
        assertEquals(string(R.string.msg_pay_card__refuse_tip), text(sent, R.id.dialog_send_waite_toast));
        click(sent, R.id.dialog_pay_go);
        // Paying again opens a chat whose new local card sits at row 1, after the old card, with
        // the same ￥10.0 price.
        assertEquals("￥10.0", text(item(launchStarted(), 1), R.id.dialog_pay_price));
    }

    @Test
    public void anAnswerChangesOnlyTheCardOfItsOwnChat() {
        Store.Account lily = member("13800000002", "Lily", "1");
        Store.Account amy = member("13800000003", "Amy", "1");
        Store.Account tom = signIn("13800000001", "Tom");
        invite(tom, lily);
        String id = invite(tom, amy);

        // The chat with lily is opened, its card is built, and then it is left, all before the
        // chat with amy exists. A refusal meant for amy must leave lily's card without a pay
        // button.
        Activity withLily = openChat(lily.uid);
        item(withLily, 0);
        withLily.onBackPressed();
        View amyCard = item(openChat(amy.uid), 0);
        ImCloud.sendNotification(amy.uid, tom.uid, answer("不同意", id));
        await(() -> amyCard.findViewById(R.id.dialog_pay_go).isShown());
        assertFalse(item(openChat(lily.uid), 0).findViewById(R.id.dialog_pay_go).isShown());
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void anAnswerChangesOnlyTheCardItNames() {
        Store.Account lily = member("13800000002", "Lily", "1");
        Store.Account tom = signIn("13800000001", "Tom");
        String first = invite(tom, lily);
        // Another invitation in the same direction, plus one from the peer. Only the card whose id
        // matches the answer may react.
        invite(tom, lily);
        invite(lily, tom);

        Activity chat = openChat(lily.uid);
        View firstCard = item(chat, 0);
        ImCloud.sendNotification(lily.uid, tom.uid, answer("不同意", first));
        await(() -> firstCard.findViewById(R.id.dialog_pay_go).isShown());
        assertFalse(item(chat, 1).findViewById(R.id.dialog_pay_go).isShown());
        View received = item(openChat(lily.uid), 2);
        // The card for the invitation from the peer still offers the receiver's choice.
        assertTrue(received.findViewById(R.id.mm_pay_receiver_choose).isShown());
    }

    @Test
    public void closingTheChatReleasesTheCardsObserver() {
        Store.Account lily = member("13800000002", "Lily", "1");
        Store.Account tom = signIn("13800000001", "Tom");
        invite(tom, lily);
        MMP2PMessageActivity.start(host(), lily.uid, new DefalutP2PSessionCustomization(), null);
        // Built with Robolectric directly rather than through launch, so it is not in AppTesting's
        // cleanup list and this test drives destroy itself.
        ActivityController<MMP2PMessageActivity> chat =
                Robolectric.buildActivity(MMP2PMessageActivity.class, awaitStarted()).setup();
        item(chat.get(), 0);
        chat.pause().stop().destroy();
        // ImCloud's static observer list, read by reflection, must be empty once the chat with a
        // rendered card is destroyed.
        List<?> observers = ReflectionHelpers.getStaticField(ImCloud.class, "notificationObservers");
        assertTrue(observers.isEmpty());
    }
}
