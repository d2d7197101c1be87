/*
 * Drives the first registration step: the user enters a phone number, requests a verification
 * code, types it, and submits both for checking before moving on to password setup. The button
 * handlers validate input through isRuleSureFill and isRuleCodeFill, then call LoginModule. The
 * replies come back as AuthCodeEvent and ValidSMSEvent through RxBus @Subscribe methods. A
 * successful code request starts the VerificationManager countdown on the send-code view, and a
 * successful check routes to the password-setting screen. Inline hint layouts for the phone and
 * the code are shown or hidden as the checks fail.
 */
package com.example.com.meimeng.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.calriro.module.auth.auth.verification.VerificationManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.core.utils.LoginUtil;
import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.login.event.AuthCodeEvent;
import com.example.com.meimeng.login.event.ValidSMSEvent;
import com.example.com.meimeng.login.module.LoginModule;
import com.example.com.meimeng.login.module.RegisterModel;
import com.example.com.meimeng.login.view.LetterSpacingTextView;
import com.hwangjr.rxbus.annotation.Subscribe;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.RegexUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

@Route(path = ARouterConstant.LOGIN_REGIST)
public class RegistActivity extends BaseActivity {

    public static final int SPACE_RANK = 1;
    @Bind(R.id.login_name)
    LinearLayout loginName;
    @Bind(R.id.regist_phone)
    EditText registPhone;
    @Bind(R.id.regist_pwd)
    EditText registPwd;
    @Bind(R.id.login_middle)
    LinearLayout loginMiddle;
    @Bind(R.id.regist_pass)
    TextView registPass;
    @Bind(R.id.login_or)
    TextView loginOr;
    @Bind(R.id.regist_login)
    TextView registLogin;
    @Bind(R.id.login_weixin)
    ImageView loginWeixin;
    /**************************弹窗的控制***********************************/
    @Bind(R.id.regist_toast_phone)
    LinearLayout registToastPhone;
    @Bind(R.id.regist_toast_verification)
    LinearLayout registToastVerification;
    @Bind(R.id.regist_clean)
    ImageView registClean;
    @Bind(R.id.regist_post_verification)
    TextView registPostVerification;

    /**
     * Created in initView and tied to the send-code view. onDestroy calls stopTimerCount on it, so
     * it must exist by the time the activity is destroyed.
     */
    private VerificationManager mVerificationCode;
    /**
     * Phone and code are copied from the inputs in onRegistClick, for use when the ValidSMSEvent
     * reply arrives.
     */
    String mobileVaule = "";
    String authCodeValue = "";

    @Override
    public int setContentLayout() {
        return R.layout.act_regist_layout;
    }

    @Override
    public void initView() {
        mVerificationCode = new VerificationManager(mContext);
        mVerificationCode.setView(registPostVerification);
        initSpaceLine();
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void initTitleBar() {
    }

    /**
     * 初始化开场白
     */
    private void initSpaceLine() {
        // Adds a LetterSpacingTextView showing the app_weclome string to the loginName container
        // at runtime. Unlike ResetPwdActivity, no letter spacing is set here.
        LetterSpacingTextView letterSpacingTextView = new LetterSpacingTextView(this);
        letterSpacingTextView.setText(getString(R.string.app_weclome));
        loginName.addView(letterSpacingTextView);
    }


    /**
     * 注册界面点击登陆
     * 检查电话号码输入是否正确，是否填写验证码
     */
    @OnClick(R.id.regist_pass)
    public void onRegistClick() {

        // && short-circuits: with a missing or malformed phone the code field is never checked, so
        // only the phone feedback appears. With both valid, the request is sent and the reply is
        // handled in sendSubmitCode.
        if (isRuleSureFill() && isRuleCodeFill()) {
            mobileVaule = registPhone.getText().toString();
            authCodeValue = registPwd.getText().toString();
            LoginModule.postValidSMS(registPhone.getText().toString(), registPwd.getText().toString());
        }
    }


    /**
     * 注册界面点击去登陆
     */
    @OnClick(R.id.regist_login)
    public void goToLogin() {
        // Closes this screen with no transition animation.
        overridePendingTransition(0, 0);
        this.finish();
    }

    /**
     * 登录界面信息输入清空
     */
    @OnClick(R.id.regist_clean)
    public void onCleanInput() {
        // Clears only the phone field, leaving the code as typed. It also hides the phone format
        // hint if it is showing.
        if (!EmptyUtils.isEmpty(registPhone.getText().toString())) {
            registPhone.setText("");
        }
        if (registToastPhone.getVisibility() == View.VISIBLE) {
            registToastPhone.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 发送验证码接口调用
     */
    @OnClick(R.id.regist_post_verification)
    public void postVerification() {
        // Only the phone is needed to request a code. The countdown does not start here but in
        // sendCodeResult, once the server reports success.
        if (isRuleSureFill()) {
            LoginModule.postSendAuthCode(registPhone.getText().toString());
        }
    }

    @Subscribe
    public void sendCodeResult(AuthCodeEvent event) {
        // A null model is ignored. The server message is toasted on success and on failure alike,
        // while the timer starts only when the code equals event.SUCCESS.
        BaseBean baseBean = event.getModel(BaseBean.class);
        if (baseBean != null) {
            if (baseBean.getCode() == event.SUCCESS) {
                mVerificationCode.startTimerCount();
            }
            ToastSafeUtils.showShortToast(mContext, baseBean.getMessage());
        }

    }

    @Subscribe
    public void sendSubmitCode(ValidSMSEvent event) {
        RegisterModel baseBean = event.getModel(RegisterModel.class);
        if (baseBean != null) {
            if (baseBean.getCode() == event.SUCCESS) {
                // This passes the values saved in onRegistClick, the ones the server checked, not
                // an edit made while the check was pending.
                goToRegistPwdActivity(mobileVaule, authCodeValue);
            } else {
                // On failure, the code hint appears only when the message is non-empty and
                // baseBean.isAuthCode returns false for it; otherwise nothing is shown.
                if (!TextUtils.isEmpty(baseBean.getMessage()) && !baseBean.isAuthCode(baseBean.getMessage())) {
                    registToastVerification.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * @return 是否填写手机号，格式是否正确
     */
    private boolean isRuleSureFill() {
        // There are three outcomes. An empty field toasts a request for the number, hides the
        // format hint and returns false. A non-empty value failing RegexUtils.isMobileSimple, such
        // as "123", shows the hint and returns false with no toast. A passing value returns true
        // and leaves the hint's visibility unchanged.
        boolean isPhone = false;
        if (TextUtils.isEmpty(registPhone.getText().toString())) {
            ToastSafeUtils.showLongToast(mContext, "请填写手机号码");
            registToastPhone.setVisibility(View.INVISIBLE);
        } else if (!RegexUtils.isMobileSimple(registPhone.getText().toString())) {
            registToastPhone.setVisibility(View.VISIBLE);
        } else {
            isPhone = true;
        }
        return isPhone;
    }

    /**
     * @return 是否填写验证码
     */
    private boolean isRuleCodeFill() {
        // Only emptiness is checked, so a non-empty code of any length passes. An empty one toasts
        // a request for the code, hides the code hint and returns false.
        boolean isCode = true;
        if (TextUtils.isEmpty(registPwd.getText().toString())) {
            ToastSafeUtils.showLongToast(mContext, "请填写验证码");
            registToastVerification.setVisibility(View.INVISIBLE);
            isCode = false;
        }
        return isCode;
    }


    /**************************************跳转到密码设置界面*******************************************************/
    private void goToRegistPwdActivity(String mobile, String authCode) {
        // The extra keys key_mobile and key_authcode must match the @Autowired names in
        // RegistSettingActivity, which reads them back there.
        ARouter.getInstance().build(ARouterConstant.LOGIN_PASSWORD_SETTING).
                withString("key_mobile", mobile).
                withString("key_authcode", authCode).
                navigation();
    }


    /**
     * 微信登录
     */
    @OnClick(R.id.login_weixin)
    public void onClickWeiXiLogin() {
        LoginUtil.initWeiXinLogin(mContext);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started in sendCodeResult; this runs after super.onDestroy.
        mVerificationCode.stopTimerCount();
    }
}
