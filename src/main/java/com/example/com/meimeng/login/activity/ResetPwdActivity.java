/*
 * Lets the user type a new password for the phone number received in the key_mobile extra, and
 * posts both through LoginModule.postResetPassword. The ResetEvent reply decides the outcome. On
 * success the field is cleared, a toast is shown and the screen closes. On failure a toast is
 * shown and the field is cleared so the user can type it again. An eye icon toggles the field
 * between masked and visible input, as on the registration password screen.
 */
package com.example.com.meimeng.login.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android_base.core.views.CustomCircleImageView;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.login.event.ResetEvent;
import com.example.com.meimeng.login.module.LoginModule;
import com.example.com.meimeng.login.module.SetPasswordModel;
import com.example.com.meimeng.login.view.LetterSpacingTextView;
import com.hwangjr.rxbus.annotation.Subscribe;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * 忘记密码添加的密码重置的页面
 */
@Route(path = ARouterConstant.User.USER_RESET_PWD)
public class ResetPwdActivity extends BaseActivity {

    /**
     * Passed to setLetterSpacing for the welcome text in initSpaceLine.
     */
    public static final int SPACE_RANK = 1;
    @Bind(R.id.set_back)
    ImageView setBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.login_name)
    LinearLayout loginName;
    @Bind(R.id.base_set_pwd_head)
    CustomCircleImageView baseSetPwdHead;
    @Bind(R.id.reset_pwd)
    EditText resetPwd;
    @Bind(R.id.reset_show)
    ImageView resetShow;
    @Bind(R.id.login_middle)
    LinearLayout loginMiddle;
    @Bind(R.id.reset_pass)
    TextView resetPass;
    @Bind(R.id.login_bot)
    RelativeLayout loginBot;

    //标记按钮的显示和隐藏效果
    public boolean isShow = true;
    /**
     * Only the phone number is read from the route; no verification code is sent with the reset.
     */
    @Autowired(name = "key_mobile")
    String mobileVaule;

    @Override
    public int setContentLayout() {
        return R.layout.act_reset_set_layout;
    }

    @Override
    public void initView() {
        initSpaceLine();
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void initTitleBar() {
    }

    @OnClick(R.id.set_back_rel)
    public void onBack() {
        this.finish();
    }

    /**
     * 初始化开场白
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initSpaceLine() {
        // setLetterSpacing is an API 21 TextView method, hence the @RequiresApi on this method.
        LetterSpacingTextView letterSpacingTextView = new LetterSpacingTextView(this);
        letterSpacingTextView.setLetterSpacing(SPACE_RANK);
        letterSpacingTextView.setText(getString(R.string.app_weclome));
        loginName.addView(letterSpacingTextView);
    }

    @OnClick(R.id.reset_show)
    public void onSetttingPwdShowOrHiden() {
        // Same toggle as in RegistSettingActivity: isShow true means masked. Each click flips the
        // icon, the input type and the flag, then returns the cursor to the end.
        if (isShow) {
            isShow = false;
            resetShow.setImageResource(R.drawable.login_icon_eye);
            resetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            resetPwd.setSelection(resetPwd.getText().length());
        } else {
            isShow = true;
            resetShow.setImageResource(R.drawable.login_icon_cloeye);
            resetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            resetPwd.setSelection(resetPwd.getText().length());
        }
    }

    /**
     * 确认
     */
    @OnClick(R.id.reset_pass)
    public void goToNickNameActivity() {
        // Posts the reset only when the new password field is non-empty; nothing else is checked.
        if (isPwdRuleSureFill()) {
            postResetPwd();
        }
    }

    /**
     * 设置密码时提交的状态判断
     */
    private boolean isPwdRuleSureFill() {
        return !TextUtils.isEmpty(resetPwd.getText().toString());
    }

    /**
     * 重新设置密码提交信息
     */
    private void postResetPwd() {
        // Sends the routed mobile and the typed password; the reply is handled in
        // onBackResetEvent.
        SetPasswordModel passwordModel = new SetPasswordModel();
        passwordModel.setMobile(mobileVaule);
        passwordModel.setNewPasswrold(resetPwd.getText().toString());
        LoginModule.postResetPassword(passwordModel);
    }

    /**
     * 返回更新密码的状态
     */
    @Subscribe
    public void onBackResetEvent(ResetEvent event) {
        // A null model is ignored. Any code other than event.SUCCESS counts as failure and shows a
        // fixed toast instead of the server message.
        BaseBean baseBean = event.getModel(BaseBean.class);
        if (baseBean != null) {
            if (baseBean.getCode() == event.SUCCESS) {
                successOnPwd();
            } else {
                failOnPwd();
            }
        }
    }

    /**
     * 提示修改信息成功
     */
    protected void successOnPwd() {
        // Clears the typed password before the toast and finish.
        if (resetPwd != null) {
            resetPwd.setText("");
        }
        ToastSafeUtils.showShortToast(mContext, "修改密码成功");
        this.finish();
    }

    /**
     * 提示修改信息失败
     */
    protected void failOnPwd() {
        // The field is emptied after the toast, so a retry needs the password typed again.
        ToastSafeUtils.showShortToast(mContext, "修改密码失败");
        if (resetPwd != null) {
            resetPwd.setText("");
        }
    }
}
