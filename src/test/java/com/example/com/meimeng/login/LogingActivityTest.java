/*
 * Drives the log-in screen in Robolectric against the stub server's shared store. Each test seeds
 * accounts through StubServer.store(), types into the screen's fields and clicks. It then checks
 * which screen was started and what ended up in SharedPreferencesUtil, DemoCache and the store.
 * The static type helper is imported by RegistActivityTest, and HOME is held as a class-name
 * string that is compared with the components of started intents.
 */
package com.example.com.meimeng.login;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.calriro.diz.chat.DemoCache;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.MMApplication;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.login.activity.LogingActivity;
import com.example.com.meimeng.login.activity.ResetPwdActivity;
import com.example.com.meimeng.login.view.toast.VarificationErrorToast;
import com.example.com.meimeng.usercenter.activity.UserNameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LogingActivityTest extends AppTesting {

    static final String HOME = "com.example.com.meimeng.main.activity.HomeActivity";

    /** Idles after the click: ButterKnife's click guard is re-armed by a posted runnable. */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Launches a fresh log-in screen, fills the mobile and password fields and presses the log-in
     * button. Callers then wait for a started intent or a toast, and keep the returned activity
     * for later view checks.
     */
    private LogingActivity logIn(String mobile, String pwd) {
        LogingActivity login = launch(LogingActivity.class);
        type(login, R.id.login_phone, mobile);
        type(login, R.id.login_pwd, pwd);
        click(login, R.id.login_pass);
        return login;
    }

    @Test
    public void passwordLogInStoresTheLoginAndOpensHome() {
        // A profile with a nickname is what routes this log-in to the home screen; the next test
        // leaves it out and gets the nickname screen instead.
        Store.Account account = StubServer.store().createAccount("13800000011", "pw1234");
        account.profile.put("nickname", "小美");
        LogingActivity login = logIn("13800000011", "pw1234");

        assertEquals(HOME, awaitStarted().getComponent().getClassName());
        // The stored uid and token must be exactly the ones the store issued for this account. The
        // file prefix must be the store's FILE_PREFIX, taken from the log-in reply.
        assertEquals(account.uid, SharedPreferencesUtil.getUserId());
        assertEquals(account.token, SharedPreferencesUtil.getUserToken());
        assertEquals(Store.FILE_PREFIX, MMApplication.mQiniuUrlPrefix);
        // The chat account in DemoCache is awaited rather than asserted at once, because the test
        // only requires it to match eventually.
        await(() -> account.uid.equals(DemoCache.getAccount()));
        // The greeting is the first child of the login_name group, and its text must equal the
        // app_weclome string resource.
        TextView greeting = (TextView) ((android.view.ViewGroup) login.findViewById(R.id.login_name)).getChildAt(0);
        assertEquals(login.getString(R.string.app_weclome), greeting.getText().toString());
    }

    @Test
    public void incompleteProfileOpensTheNicknameScreen() {
        StubServer.store().createAccount("13800000012", "pw1234");
        logIn("13800000012", "pw1234");
        assertEquals(UserNameActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void weChatOnLogInAndSignUpScreensFindsOrCreatesTheAccount() {
        // The authorised WeChat user supplies the open id, nickname and icon URL that the created
        // account must carry as thirdUid, profile nickname and profile icon.
        ShareSDK.setAuthorizedUser(Wechat.NAME, "wx-openid-1", "微信小美", "f", "http://img.example/wx.png");
        LogingActivity login = launch(LogingActivity.class);
        // The first WeChat button pressed belongs to the sign-up screen, reached through
        // login_regist; the started intent is launched as that screen before its button is
        // clicked.
        click(login, R.id.login_regist);
        Activity regist = launchStarted();
        click(regist, R.id.login_weixin);

        assertEquals(HOME, awaitStarted().getComponent().getClassName());
        // The account is looked up by the stored token, which proves that token belongs to the
        // third-party account the sign-up created.
        Store.Account account = StubServer.store().byToken(SharedPreferencesUtil.getUserToken());
        assertEquals("wx-openid-1", account.thirdUid);
        assertEquals("微信小美", account.profile.get("nickname"));
        assertEquals("http://img.example/wx.png", account.profile.get("icon"));

        // the log-in screen's own WeChat button (not the sign-up screen's) finds the same account
        click(login, R.id.login_weixin);
        assertEquals(HOME, awaitStarted().getComponent().getClassName());
        // The same uid after the second WeChat log-in means the existing account was found rather
        // than a new one created.
        assertEquals(account.uid, SharedPreferencesUtil.getUserId());
    }

    @Test
    public void forgotPasswordResetsItForTheTypedMobile() {
        Store.Account account = StubServer.store().createAccount("13800000013", "old-pass");
        account.profile.put("nickname", "小美");
        LogingActivity login = launch(LogingActivity.class);
        type(login, R.id.login_phone, "13800000013");
        click(login, R.id.login_forget_pwd);

        Intent intent = awaitStarted();
        assertEquals(ResetPwdActivity.class.getName(), intent.getComponent().getClassName());
        // Opening the reset screen empties the phone field, which is why the mobile is typed again
        // before the final log-in.
        assertEquals("", ((EditText) login.findViewById(R.id.login_phone)).getText().toString());
        ResetPwdActivity reset = launch(ResetPwdActivity.class, intent);
        type(reset, R.id.reset_pwd, "new-pass");
        click(reset, R.id.reset_show);
        // reset_show switches the password field to visible text, so its input type must be plain
        // text with the visible-password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) reset.findViewById(R.id.reset_pwd)).getInputType());
        click(reset, R.id.reset_pass);
        awaitToast("修改密码成功");
        assertTrue(reset.isFinishing());
        // The store's account must now hold the new password, and the reset screen must be
        // finishing after the expected toast.
        assertEquals("new-pass", account.pwd);

        // Logging in with the new password on the same log-in screen must reach home, which shows
        // the server now checks the changed password.
        type(login, R.id.login_phone, "13800000013");
        type(login, R.id.login_pwd, "new-pass");
        click(login, R.id.login_pass);
        assertEquals(HOME, awaitStarted().getComponent().getClassName());
    }

    @Test
    public void checksWrongPasswordAndClearIcons() {
        StubServer.store().createAccount("13800000014", "pw1234");
        LogingActivity login = launch(LogingActivity.class);
        // The checks run from emptiest input up. An empty mobile gives a toast, and the malformed
        // "12345" shows the inline login_toast view instead. A missing password gives a toast, and
        // a wrong password is refused by the server.
        click(login, R.id.login_pass);
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_phone, "12345");
        click(login, R.id.login_pass);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_toast).getVisibility());

        type(login, R.id.login_phone, "13800000014");
        click(login, R.id.login_pass);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_pwd, "wrong");
        click(login, R.id.login_pass);
        // The server's refusal arrives as a VarificationErrorToast with a custom view, so its text
        // is read from toast_message, and no screen may be started.
        await(() -> ShadowToast.getLatestToast() instanceof VarificationErrorToast);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals("手机号或密码错误", message.getText().toString());
        assertNull(nextStarted());

        // login_clean is visible once the phone field holds text; clicking it and pwd_clean must
        // empty both fields.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_clean).getVisibility());
        click(login, R.id.login_clean);
        click(login, R.id.pwd_clean);
        assertEquals("", ((EditText) login.findViewById(R.id.login_phone)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.login_pwd)).getText().toString());
    }
}
