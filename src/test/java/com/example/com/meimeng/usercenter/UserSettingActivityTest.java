/*
 * Tests UserSettingActivity. The black list row opens UserBlackListActivity. The push switch shows
 * the stored setting, and a change survives a fresh launch. Log out clears the token on the server
 * and locally, so the splash screen later sends the user to the login screen. A password change is
 * accepted only when the two entries match. Replies subscribes to the same bus events the screen
 * receives and is used as the signal that an asynchronous request has answered.
 */
package com.example.com.meimeng.usercenter;

import android.os.Looper;

import cn.com.calriro.diz.chat.paychat.view.SwitchView;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.login.activity.LogingActivity;
import com.example.com.meimeng.login.activity.WelcomeActivity;
import com.example.com.meimeng.login.module.LoginModule;
import com.example.com.meimeng.login.module.SetPasswordModel;
import com.example.com.meimeng.usercenter.activity.UserBlackListActivity;
import com.example.com.meimeng.usercenter.activity.UserSettingActivity;

import com.android_base.core.common.eventbus.BusHelper;
import com.example.com.meimeng.login.event.ModifyPswEvent;
import com.example.com.meimeng.usercenter.event.UserSetDeviceEvent;
import com.hwangjr.rxbus.annotation.Subscribe;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserSettingActivityTest extends AppTesting {

    /** The replies the screen under test also receives. */
    public static class Replies {
        /**
         * Events are kept in arrival order, but the tests only ask whether any has arrived.
         */
        final List<Object> got = new ArrayList<>();

        /**
         * Registration happens in the constructor, so a Replies must be created before the request
         * whose answer it should catch.
         */
        Replies() {
            BusHelper.registe(this);
        }

        @Subscribe
        public void device(UserSetDeviceEvent event) {
            got.add(event);
        }

        @Subscribe
        public void password(ModifyPswEvent event) {
            got.add(event);
        }
    }

    @Test
    public void blackListRowOpensTheBlackList() {
        signIn("13800000001", "我");
        launch(UserSettingActivity.class).findViewById(R.id.setting_black_list).performClick();
        assertEquals(UserBlackListActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void pushSwitchShowsTheStoredSettingAndStoresAChange() {
        signIn("13800000001", "我");
        SwitchView push = (SwitchView) launch(UserSettingActivity.class).findViewById(R.id.setting_push_switch);
        // The switch starts checked from the stored setting, which loads asynchronously, so the
        // test waits for it.
        await(push::isChecked);

        push.performClick();
        awaitToast("设置成功");

        // Replies is created before the second launch so the reply that launch triggers is caught.
        // Waiting for it and then idling lets the new switch show the re-read value.
        Replies replies = new Replies();
        SwitchView again = (SwitchView) launch(UserSettingActivity.class).findViewById(R.id.setting_push_switch);
        await(() -> !replies.got.isEmpty());
        idle();
        // Unchecked on a fresh screen proves the change was stored and read back, not just kept in
        // the first screen's view.
        assertFalse(again.isChecked());
    }

    @Test
    public void logOutEndsTheTokenAndTheSplashThenAsksForLogIn() {
        Store.Account me = signIn("13800000001", "我");
        UserSettingActivity settings = launch(UserSettingActivity.class);
        settings.findViewById(R.id.setting_login_out).performClick();

        assertEquals(LogingActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // Log out must clear both the server's token for the account and the token kept in shared
        // preferences.
        assertNull(me.token);
        assertNull(SharedPreferencesUtil.getUserToken());

        launch(WelcomeActivity.class);
        // Three seconds of main-looper time lets the splash screen's delayed step run. With no
        // token left, that step opens the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LogingActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void changePasswordIsCheckedAndStoredByTheServer() {
        Store.Account me = signIn("13800000001", "我");
        SetPasswordModel model = new SetPasswordModel();
        // The new and confirmation passwords differ on purpose, so the first request must be
        // rejected.
        model.setNewPasswrold("newsecret");
        model.setSurePasswrold("other");
        Replies replies = new Replies();
        // The request is sent through the module directly, without the settings screen, and its
        // bus reply marks completion.
        LoginModule.postModifyPassword(model);
        await(() -> !replies.got.isEmpty());
        // A reply has arrived but the stored password is still the one from sign-in, so the
        // mismatch was refused.
        assertEquals("secret", me.pwd);

        model.setSurePasswrold("newsecret");
        LoginModule.postModifyPassword(model);
        // With matching entries the server stores the new password.
        await(() -> "newsecret".equals(me.pwd));
    }
}
