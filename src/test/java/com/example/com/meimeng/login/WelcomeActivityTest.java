package com.example.com.meimeng.login;

import android.content.Intent;
import android.os.Looper;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.login.activity.LogingActivity;
import com.example.com.meimeng.login.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends AppTesting {

    @Test
    public void splashWithoutTokenCountsDownAndOpensLogin() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = awaitStarted();
        assertEquals(LogingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
