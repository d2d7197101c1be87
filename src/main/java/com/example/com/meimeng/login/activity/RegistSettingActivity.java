/*
 * Second registration step: takes the phone and code passed by RegistActivity, lets the user enter
 * a password, and submits all three through LoginModule.postRegist. The reply arrives as a
 * RegisterEvent. On success with data, the user id, token and a first-user flag are written to
 * SharedPreferences and the MMApplication URL prefix is set. The app then routes to the nickname
 * screen and closes this one. An eye icon toggles the password field between hidden and visible
 * input types.
 */
package com.example.com.meimeng.login.activity;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.MMApplication;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.config.CommonConstant;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.login.bean.RegistBean;
import com.example.com.meimeng.login.event.RegisterEvent;
import com.example.com.meimeng.login.module.LoginModule;
import com.example.com.meimeng.login.module.RegisterModel;
import com.example.com.meimeng.login.view.LetterSpacingTextView;
import com.hwangjr.rxbus.annotation.Subscribe;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 *
 *  密码设置界面
 */
@Route(path = ARouterConstant.LOGIN_PASSWORD_SETTING)
public class RegistSettingActivity extends BaseActivity {

    public static final int SPACE_RANK = 1;

    @Bind(R.id.set_back)
    ImageView setBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.login_name)
    LinearLayout loginName;
    @Bind(R.id.set_pwd)
    EditText setPwd;
    @Bind(R.id.set_show)
    ImageView setShow;
    @Bind(R.id.regist_phone)
    TextView registPhone;
    @Bind(R.id.login_middle)
    LinearLayout loginMiddle;
    @Bind(R.id.set_pass)
    TextView setPass;
    @Bind(R.id.login_weixin)
    ImageView loginWeixin;
    /*************显示与隐藏密码的判断*************/
    public boolean isShow = true;
    /*************来自注册页面的参数*************/
    @Autowired(name = "key_mobile")
    String mobileVaule;
    @Autowired(name = "key_authcode")
    String authVaule;

    @Override
    public int setContentLayout() {
        return R.layout.act_regist_set_layout;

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


    /**
     * 初始化开场白
     */
    private void initSpaceLine() {
        LetterSpacingTextView letterSpacingTextView = new LetterSpacingTextView(this);
        letterSpacingTextView.setText(getString(R.string.app_weclome));
        loginName.addView(letterSpacingTextView);
    }

    /**
     * 点击密码显示与否
     */
    @OnClick(R.id.set_show)
    public void onSetttingPwdShowOrHiden() {
        // isShow is true while the password is masked. From masked, this switches to the
        // visible-password variation and the open-eye icon; otherwise it goes back to the password
        // variation and the closed-eye icon.
        if (isShow) {
            isShow = false;
            setShow.setImageResource(R.drawable.login_icon_eye);
            setPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Keeps the cursor at the end of the text after the input type change.
            setPwd.setSelection(setPwd.getText().length());
        } else {
            isShow = true;
            setShow.setImageResource(R.drawable.login_icon_cloeye);
            setPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setPwd.setSelection(setPwd.getText().length());
        }
    }

    @OnClick(R.id.set_back_rel)
    public void onBack() {
        finish();
    }

    /**
     * 设置密码点击
     */
    @OnClick(R.id.set_pass)
    public void goToNickNameActivity() {
        // Only a non-empty password is required; no length or content rule is applied before
        // posting.
        if (isPwdRuleSureFill()) {
            postRegistInfo();
        }
    }

    /**
     * 提交注册信息
     */
    private void postRegistInfo() {
        RegisterModel registerModel = new RegisterModel();
        registerModel.setMobile(mobileVaule);
        registerModel.setAuthCode(authVaule);
        registerModel.setPwd(setPwd.getText().toString());
        LoginModule.postRegist(registerModel);
    }


    /**
     * 成功返回注册信息
     */
    @Subscribe
    public void onPostRegistInitUser(RegisterEvent event) {
        // A null model is ignored. On success, the user data is stored only when getData() is
        // non-empty. With empty data nothing visible happens and the screen stays open.
        RegistBean baseBean = event.getModel(RegistBean.class);
        if (baseBean != null) {
            if (baseBean.getCode() == event.SUCCESS) {
                if (!EmptyUtils.isEmpty(baseBean.getData())) {
                    // The three preference writes and the static URL prefix all happen before the
                    // navigation and finish below.
                    SharedPreferencesUtil.putString(mContext, CommonConstant.USER_ID, baseBean.getData().getUid());
                    SharedPreferencesUtil.putString(mContext, CommonConstant.USERTOKEN, baseBean.getData().getToken());
                    SharedPreferencesUtil.putBoolean(mContext, CommonConstant.ISFIRST_USER, true);
                    MMApplication.mQiniuUrlPrefix = baseBean.getData().getQiniuUrlPrefix();
                    ToastSafeUtils.showShortToast(mContext, "注册成功");
                    ARouter.getInstance().build(ARouterConstant.User.USER_NICK).navigation();
                    finish();
                }
            } else {
                // On failure, the server message is toasted and the password stays in the field
                // for another try.
                ToastSafeUtils.showShortToast(mContext, baseBean.getMessage().toString());
            }
        }
    }


    /**
     * 设置密码时提交的状态判断
     */
    private boolean isPwdRuleSureFill() {
        return !TextUtils.isEmpty(setPwd.getText().toString());
    }


}
