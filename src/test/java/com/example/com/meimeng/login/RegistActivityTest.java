/*
 * Covers the two-step sign-up. RegistActivity asks the stub server for an SMS code and accepts it,
 * then RegistSettingActivity sets the password and creates the account. sendCode opens sign-up
 * from the log-in screen and waits for the code-sent toast. passwordScreen continues by typing the
 * code the store recorded for that mobile and returns the password screen's intent, which the
 * tests launch themselves. Failures are checked both on the client (empty or short mobile, empty
 * or wrong code) and on the server (a mobile already taken, a code that was never issued).
 */
package com.example.com.meimeng.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.MMApplication;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.login.activity.LogingActivity;
import com.example.com.meimeng.login.activity.RegistActivity;
import com.example.com.meimeng.login.activity.RegistSettingActivity;
import com.example.com.meimeng.usercenter.activity.UserNameActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

import static com.example.com.meimeng.login.LogingActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegistActivityTest extends AppTesting {

    /** Opens sign-up from the log-in screen and asks for a code for the mobile. */
    private RegistActivity sendCode(String mobile) {
        click(launch(LogingActivity.class), R.id.login_regist);
        RegistActivity regist = (RegistActivity) launchStarted();
        type(regist, R.id.regist_phone, mobile);
        click(regist, R.id.regist_post_verification);
        awaitToast("验证码已发送");
        return regist;
    }

    /** Step 1 with the code the server sent: the password screen's intent. */
    private Intent passwordScreen(String mobile) {
        RegistActivity regist = sendCode(mobile);
        // The code is read back from the store, so the typed code is always the one the server
        // issued for this mobile.
        type(regist, R.id.regist_pwd, StubServer.store().smsCode(mobile));
        click(regist, R.id.regist_pass);
        return awaitStarted();
    }

    @Test
    public void smsCodeCountsDownAndTheRightCodeOpensThePasswordScreen() {
        RegistActivity regist = sendCode("13900000001");
        TextView send = regist.findViewById(R.id.regist_post_verification);
        // Right after sending, the send button is disabled and its countdown starts at "60s".
        assertFalse(send.isEnabled());
        assertEquals("60s", send.getText().toString());

        String code = StubServer.store().smsCode("13900000001");
        assertEquals(6, code.length());
        type(regist, R.id.regist_pwd, code);
        click(regist, R.id.regist_pass);
        Intent next = awaitStarted();
        assertEquals(RegistSettingActivity.class.getName(), next.getComponent().getClassName());
        // The mobile and code travel as key_mobile and key_authcode extras, so the password screen
        // can send them again when the account is created; the last test relies on this.
        assertEquals("13900000001", next.getStringExtra("key_mobile"));
        assertEquals(code, next.getStringExtra("key_authcode"));
    }

    @Test
    public void passwordCreatesTheAccountAndOpensTheNicknameScreen() {
        // The prefix is cleared first so that the later assertion proves the registration reply is
        // what set it.
        MMApplication.mQiniuUrlPrefix = null;
        RegistSettingActivity set = launch(RegistSettingActivity.class, passwordScreen("13900000002"));
        type(set, R.id.set_pwd, "pw-first");
        click(set, R.id.set_pass);
        awaitToast("注册成功");

        assertEquals(UserNameActivity.class.getName(), awaitStarted().getComponent().getClassName());
        Store.Account account = StubServer.store().byMobile("13900000002");
        assertEquals("pw-first", account.pwd);
        assertEquals(account.uid, SharedPreferencesUtil.getUserId());
        assertEquals(account.token, SharedPreferencesUtil.getUserToken());
        // the new member's pictures are found under the prefix the reply gave
        assertEquals(Store.FILE_PREFIX, MMApplication.mQiniuUrlPrefix);
        assertTrue(set.isFinishing());
    }

    @Test
    public void phoneAndCodeChecks() {
        RegistActivity regist = launch(RegistActivity.class);
        click(regist, R.id.regist_post_verification);
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.regist_phone, "139");
        click(regist, R.id.regist_post_verification);
        assertEquals(View.VISIBLE, regist.findViewById(R.id.regist_toast_phone).getVisibility());
        // The three-digit mobile shows the inline regist_toast_phone hint and never reaches the
        // server, since the store holds no code for it.
        assertNull(StubServer.store().smsCode("139"));

        regist = sendCode("13900000003");
        click(regist, R.id.regist_pass);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        // Types a six-digit code that is certain to differ from the issued one: 111111 if the
        // issued code happens to be 000000, otherwise 000000.
        type(regist, R.id.regist_pwd, "000000".equals(StubServer.store().smsCode("13900000003")) ? "111111" : "000000");
        click(regist, R.id.regist_pass);
        View hint = regist.findViewById(R.id.regist_toast_verification);
        // The wrong-code hint is awaited rather than asserted at once, and no screen may be
        // started.
        await(() -> hint.getVisibility() == View.VISIBLE);
        assertNull(nextStarted());
    }

    @Test
    public void serverRefusesATakenMobileOrAWrongCode() {
        // The mobile is taken before step 2, so creating the account must fail with the
        // taken-mobile toast even though the code in step 1 was accepted.
        StubServer.store().createAccount("13900000004", "pw");
        RegistSettingActivity set = launch(RegistSettingActivity.class, passwordScreen("13900000004"));
        type(set, R.id.set_pwd, "pw-second");
        click(set, R.id.set_pass);
        awaitToast("该手机号已注册");

        // A hand-built intent carries code 123456 for a mobile that was never sent one. Setting a
        // password must fail with the wrong-code toast and leave no account for that mobile.
        Intent wrong = new Intent(RuntimeEnvironment.getApplication(), RegistSettingActivity.class)
                .putExtra("key_mobile", "13900000005").putExtra("key_authcode", "123456");
        Activity other = launch(RegistSettingActivity.class, wrong);
        type(other, R.id.set_pwd, "pw");
        click(other, R.id.set_pass);
        awaitToast("验证码错误");
        assertNull(StubServer.store().byMobile("13900000005"));
    }
}
