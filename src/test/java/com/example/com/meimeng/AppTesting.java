/*
 * Base class for Robolectric tests of the app and its chat module. Before each test it starts and
 * resets StubServer and ImCloud, and it resets JVM-wide state in ARouter, ButterKnife and
 * PayProviders. Screens opened through launch are recorded and destroyed after the test. Helpers
 * create accounts and invitations in StubServer's store, sign in through the app's own login path,
 * and read recorded intents, toasts and view text. await pumps the main looper while polling, so
 * results produced on other threads can arrive before assertions run.
 */
package com.example.com.meimeng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import com.example.com.meimeng.core.utils.LoginUtil;
import com.example.com.meimeng.login.bean.LoginBean;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.ImCloud;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubpay.PayProviders;
import stubserver.Store;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server and IM cloud afresh for each test, opens screens as the system would
 * and closes them afterwards, and waits for replies that arrive on other threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTesting {

    /**
     * Every controller built by launch, in creation order.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        StubServer.start();
        StubServer.reset();
        ImCloud.reset();
        // ARouter initialises once per JVM and keeps the first test's application for navigation
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        // ButterKnife's click debounce is one JVM-wide flag; a test that ends right after a click leaves it off
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // the next payment answers unpaid, whatever a test before left staged
        PayProviders.answer(PayProviders.FAILED);
    }

    @After
    public void closeScreens() {
        // Reversed so the most recently opened screen is destroyed first, as a back stack unwinds.
        Collections.reverse(controllers);
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume to visible, so the returned
        // screen is ready for clicks.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Opens the next screen the app starts. */
    protected Activity launchStarted() {
        // The target class is loaded from the recorded intent and launched with that same intent,
        // so the app's extras reach it. A class that cannot be found fails the test.
        Intent intent = awaitStarted();
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A member with a complete profile, signed in through the app's own log-in path. */
    protected Store.Account signIn(String mobile, String nickname) {
        // The server account comes first. Only its uid and token go through Gson into the login
        // bean, and then the app's base login runs.
        Store.Account account = StubServer.store().createAccount(mobile, "secret");
        account.profile.put("nickname", nickname);
        LoginBean.DataBean.UserBean user = new Gson().fromJson(
                "{\"uid\":\"" + account.uid + "\",\"token\":\"" + account.token + "\"}", LoginBean.DataBean.UserBean.class);
        // Sets the app's file URL prefix to the store's, so image URLs the app builds point at
        // StubServer.
        MMApplication.mQiniuUrlPrefix = Store.FILE_PREFIX;
        LoginUtil.initBaseLogin(RuntimeEnvironment.getApplication(), user);
        // Login finishes asynchronously; the chat module's cached account is polled until it names
        // this uid.
        await(() -> account.uid.equals(cn.com.calriro.diz.chat.DemoCache.getAccount()));
        return account;
    }

    /** A member who is not signed in here, with a chat price (item "5", ￥10) and an IM account. */
    protected static Store.Account member(String mobile, String nickname, String sex) {
        // Unlike signIn, no login happens. The full profile lets price and profile screens render,
        // and the IM registration lets chats reach this member.
        Store.Account account = StubServer.store().createAccount(mobile, "secret");
        account.profile.put("nickname", nickname);
        account.profile.put("sex", sex);
        account.profile.put("birth", "1995-06-01");
        account.profile.put("height", "165cm");
        account.profile.put("city", "浙江-杭州");
        account.profile.put("itemSkuId", "5");
        account.profile.put("price", "10");
        ImCloud.registerAccount(account.uid, account.token, nickname);
        return account;
    }

    /** An invitation to a paid chat as the server stores it: 0 pending, 1 refused, 2 agreed. */
    protected static Map<String, Object> invite(Store.Account from, Store.Account to, int isAccept) {
        // Returns the same map the store holds, so later changes made through it are seen by the
        // server.
        String id = StubServer.store().nextId();
        Map<String, Object> invite = new LinkedHashMap<>();
        invite.put("id", id);
        invite.put("from", from.uid);
        invite.put("to", to.uid);
        invite.put("isAccept", isAccept);
        StubServer.store().invites.put(id, invite);
        return invite;
    }

    /** Opens the swipe menu of a row and taps its delete item. */
    protected static void swipeRemove(SwipeMenuListView list, int row) {
        list.smoothOpenMenu(row);
        // getChildAt counts visible children, so row must be a visible index. The last child of
        // the swiped row is taken to be the delete item.
        ViewGroup swiped = (ViewGroup) list.getChildAt(row);
        swiped.getChildAt(swiped.getChildCount() - 1).performClick();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Runs what is queued on the main thread (callbacks, ButterKnife's click debounce). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        // Allows ten seconds of wall time. Each round runs the main looper and then sleeps 5 ms,
        // so replies from background threads can land.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the app opens. */
    protected static Intent awaitStarted() {
        final Intent[] started = new Intent[1];
        // A one-element array carries the result out of the lambda, which cannot assign a local
        // variable.
        await(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** The next screen the app opens, skipping system screens such as the permission request. */
    protected static Intent nextStarted() {
        Intent intent;
        // Intents without a component are consumed and dropped here, so they cannot be read
        // afterwards.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Sends a request to the app server as this member's device would, and returns the reply. */
    protected static String send(Store.Account as, String path, String json) {
        Request request = new Request.Builder().url("http://shop.example:8180" + path)
                .header("uid", as.uid).header("token", as.token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // A synchronous call on a new client. The response is closed by try-with-resources, and
        // any I/O error fails the test.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view and lets the main thread handle it. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Waits for the toast with this text. */
    protected static void awaitToast(String text) {
        // Only the latest toast is compared, so a matching toast that a later toast has already
        // replaced will not count.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
