/*
 * Exercises the splash screen. With no stored token it counts down on the main looper and opens
 * log-in after three seconds. With a known token it signs in through the stub server, and the
 * close button skips the wait. Time is advanced with the main looper's idleFor. The private
 * handler field is read by reflection to prove that no message with what 0 stays queued once the
 * screen is destroyed or has moved on.
 */
package com.example.com.meimeng.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.com.calriro.diz.chat.DemoCache;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.login.activity.LogingActivity;
import com.example.com.meimeng.login.activity.WelcomeActivity;
import com.example.com.meimeng.usercenter.activity.UserNameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends AppTesting {

    @Test
    public void splashWithoutTokenCountsDownAndOpensLogin() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // After two seconds nothing has been started; one more second crosses the three-second
        // mark and the log-in intent appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = awaitStarted();
        assertEquals(LogingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void splashStopsTickingOnceItLogsInOrIsClosed() {
        ActivityController<WelcomeActivity> closed = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The handler is fetched before destroy so that its queue can still be inspected after the
        // lifecycle has ended.
        Handler closedTicks = ReflectionHelpers.getField(closed.get(), "handler");
        closed.pause().stop().destroy();
        assertFalse(closedTicks.hasMessages(0));

        WelcomeActivity welcome = launch(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LogingActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Once log-in has been opened, the running splash's handler must have no pending message
        // with what 0 either.
        assertFalse(((Handler) ReflectionHelpers.getField(welcome, "handler")).hasMessages(0));
    }

    @Test
    public void knownTokenSignsInAndCloseButtonSkipsTheWait() {
        Store.Account account = StubServer.store().createAccount("13800000001", "secret");
        account.profile.put("nickname", "小美");
        // Saving the account's token before launch is what makes the splash sign in instead of
        // counting down to the log-in screen.
        SharedPreferencesUtil.saveUserToken(account.token);
        WelcomeActivity welcome = launch(WelcomeActivity.class);

        click(welcome, R.id.weclome_cancle);
        Intent next = awaitStarted();
        assertEquals("com.example.com.meimeng.main.activity.HomeActivity", next.getComponent().getClassName());
        assertEquals(account.uid, SharedPreferencesUtil.getUserId());
        await(() -> account.uid.equals(DemoCache.getAccount()));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void profileWithoutNicknameOpensTheNicknameScreen() {
        Store.Account account = StubServer.store().createAccount("13800000002", "secret");
        SharedPreferencesUtil.saveUserToken(account.token);
        click(launch(WelcomeActivity.class), R.id.weclome_cancle);

        assertEquals(UserNameActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Without a nickname the token stays stored; only the destination changes, to the nickname
        // screen.
        assertEquals(account.token, SharedPreferencesUtil.getUserToken());
    }
}
