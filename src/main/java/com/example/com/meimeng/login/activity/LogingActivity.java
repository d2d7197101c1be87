/*
 * Logs a user in by phone and password or through a third-party account, then routes them
 * according to the server's answer. Clicks and text watchers validate input and toggle the clear
 * buttons. goToCardAc and onViewClicked each build a LoginModel and pass it to
 * LoginModule.postLogin, and the result arrives later as a LoginEvent in onBackLoginMessage. That
 * handler stores the media URL prefix in MMApplication and opens the profile-completion route when
 * integrityStatus is INTEGRITY_STATUS_UNCOMPLETE; otherwise it opens the home route. initView also
 * requests runtime permissions through MPermission, whose annotated callbacks only print the
 * result.
 */
package com.example.com.meimeng.login.activity;

import android.Manifest;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.calriro.diz.chat.NimManager;
import cn.com.calriro.module.auth.auth.model.UserInfo;
import cn.com.calriro.module.auth.auth.thirdLogin.OnLoginListener;
import cn.com.calriro.module.auth.auth.thirdLogin.ThirdPartyLogin;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.MMApplication;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.core.utils.LoginUtil;
import com.example.com.meimeng.login.bean.LoginBean;
import com.example.com.meimeng.login.event.LoginEvent;
import com.example.com.meimeng.login.module.LoginModel;
import com.example.com.meimeng.login.module.LoginModule;
import com.example.com.meimeng.login.view.LetterSpacingTextView;
import com.example.com.meimeng.login.view.toast.VarificationErrorToast;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.permission.annotation.OnMPermissionNeverAskAgain;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.RegexUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

@Route(path = ARouterConstant.LOGIN_BASE)
public class LogingActivity extends BaseActivity {

    @Bind(R.id.login_toast)
    LinearLayout loginToast;
    @Bind(R.id.login_name)
    LinearLayout loginName;
    @Bind(R.id.login_phone)
    EditText loginPhone;
    @Bind(R.id.login_pwd)
    EditText loginPwd;
    @Bind(R.id.login_forget_pwd)
    TextView loginForgetPwd;
    @Bind(R.id.login_pass)
    TextView loginPass;
    @Bind(R.id.login_regist)
    TextView loginRegist;
    @Bind(R.id.login_weixin)
    ImageView loginWeixin;
    @Bind(R.id.login_clean)
    ImageView loginClean;
    @Bind(R.id.pwd_clean)
    ImageView pwdClean;

    public static final float SPACE_RANK=0.9f;

    private VarificationErrorToast errorToast;
    public static int INTEGRITY_STATUS_COMPLETE=1;
    public static int INTEGRITY_STATUS_UNCOMPLETE=2;
    /**
     * Holds the integrity status from the latest successful login response. It is read only inside
     * onBackLoginMessage.
     */
    private int integrityStatus;

    @Override
    protected void initTitleBar() {

    }

    /**
     * Runs before initView. The translucent-navigation flag lets the layout draw behind the system
     * navigation bar.
     */
    @Override
    protected void beforeInitView() {

        //透明导航栏
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public int setContentLayout() {
        return R.layout.act_login_layout;
    }

    /**
     * Permissions are requested first. Hooking both watchers is what keeps each clear button in
     * step with its field.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {

        requestBasicPermission();

        //初始化登陆页
        initSpaceLine();
        //edivtext监听
        loginPhone.addTextChangedListener(textWatcherPhone);
        loginPwd.addTextChangedListener(textWatcherPwd);
    }

    @Override
    public void loadData() {

    }

    /**
     * 初始化登陆文字行间距
     */
    private void initSpaceLine(){

        // The spaced welcome text is built in code and appended to the loginName container, after
        // any children the layout already holds.
        LetterSpacingTextView letterSpacingTextView=new LetterSpacingTextView(this);
        letterSpacingTextView.setText(getString(R.string.app_weclome));
        loginName.addView(letterSpacingTextView);
    }

    /**
     * 跳转注册页面
     */
    @OnClick(R.id.login_regist)
    public void goToRegist(){

        ARouter.getInstance().build(ARouterConstant.LOGIN_REGIST).navigation();
        // Zero enter and exit animations make the switch to the registration screen instant.
        overridePendingTransition(0,0);
    }

    /**
     * 点击登陆
     */
    @OnClick(R.id.login_pass)
    public void goToCardAc(){

        // && short-circuits, so with a bad phone number the password check and its toast never
        // run. This path sends login type 1, while the third-party path sends 3.
        if(isRuleSureFill()&&isRuleSurePwd()){

            postLoginUser(1);

        }
    }

    /**
     * 普通登陆
     */

    private void postLoginUser(int loginType){

        LoginModel loginModel=new LoginModel();
        loginModel.setLoginModel(loginType);
        // Both fields are read at click time and sent exactly as typed, with no trimming.
        loginModel.setMobile(loginPhone.getText().toString());
        loginModel.setPwd(loginPwd.getText().toString());

        LoginModule.postLogin(loginModel);
    }

    /**
     * 用户登陆结果
     * @param loginEvent
     */
    @Subscribe
    public void onBackLoginMessage(LoginEvent loginEvent){

        LoginBean loginBean=loginEvent.getModel(LoginBean.class);

        if(loginBean!=null){

            // On success the data block is optional. With null data no user is saved, and only the
            // home route opens.
            if(loginBean.getCode()==loginEvent.SUCCESS){

                LoginBean.DataBean.UserBean userBean=null;

                if(loginBean.getData()!=null){

                    if(!EmptyUtils.isEmpty(loginBean.getData())){

                        //获取qiniurul
                        MMApplication.mQiniuUrlPrefix=loginBean.getData().getQiniuUrlPrefix();

                        //个人信息完成状态
                        integrityStatus=loginBean.getData().getIntegrityStatus();
                        //获取个人资料
                        userBean=loginBean.getData().getUser();

                        //跳转到个人信息完善状态
                        if(integrityStatus==INTEGRITY_STATUS_UNCOMPLETE){

                            ARouter.getInstance().build(ARouterConstant.User.USER_NICK).navigation();

                            LoginUtil.initBaseLogin(mContext,userBean);

                            return;
                        }

                    }

                    //初始化云信并保存用户数据
                    if(userBean!=null)
                    LoginUtil.initBaseLogin(mContext,userBean);
                }

                ARouter.getInstance().build(ARouterConstant.Home.HOME_BASE).navigation();

            }
            else{

                // A new toast is built for each failure and carries the server's own message text.
                errorToast=new VarificationErrorToast(mContext);
                errorToast.setMessageError(loginBean.getMessage());
                errorToast.setGravity(Gravity.CENTER,0,0);
                errorToast.show();
            }
        }
    }

    /**
     * 初始化云信
     * @param account
     * @param token
     */
    private void initTestLoginNim(String account,String token){

        NimManager nimManager=new NimManager(mContext);
        nimManager.setOnNimLoginListener(account,token,new NimManager.OnNimLoginListener() {
            @Override
            public void onNimLoginSuccess() {

            }

            @Override
            public void onNimLoginFailed() {

            }
        });
    }


    /**
     * 判断手机号填写规范 并给出提示
     * @return
     */
    private boolean isRuleSureFill(){

        boolean isPhone=false;

        // An empty number shows a toast and hides the format hint. A non-empty value that fails
        // isMobileSimple shows the loginToast hint and no toast; for example, "12" shows the hint
        // and returns false.
        if(TextUtils.isEmpty(loginPhone.getText().toString())){

            ToastSafeUtils.showLongToast(mContext,"请填写手机号码");
            loginToast.setVisibility(View.INVISIBLE);
            return false;
        }
        else{

            if(!RegexUtils.isMobileSimple(loginPhone.getText().toString())){

                loginToast.setVisibility(View.VISIBLE);
                return false;
            }

            isPhone=true;
        }

        return isPhone;
    }

    /**
     * 判断密码填写规范 并给出提示
     * @return
     */
    private boolean isRuleSurePwd(){

        boolean isPwd=false;

        // Only emptiness is checked; any non-empty password passes.
        if(TextUtils.isEmpty(loginPwd.getText().toString())){

            ToastSafeUtils.showLongToast(mContext,"请输入密码");

            return false;
        }
        else{

            isPwd=true;
        }

        return isPwd;
    }

    /**
     * 点击清空手机号按钮
     */
    @OnClick(R.id.login_clean)
    public void onCleanInput(){

        // Clearing the text fires textWatcherPhone with count 0, which hides loginClean.
        if(!EmptyUtils.isEmpty(loginPhone.getText().toString())){

            loginPhone.setText("");
        }

        // The format hint is hidden too, since an empty number has nothing to warn about.
        if(loginToast.getVisibility()==View.VISIBLE){

            loginToast.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 点击清空密码按钮
     */
    @OnClick(R.id.pwd_clean)
    public void onCleanPwdInput(){

        if(!EmptyUtils.isEmpty(loginPwd.getText().toString())){

            loginPwd.setText("");
        }
    }

    /**
     * 跳转设置密码页面
     */
    @OnClick(R.id.login_forget_pwd)
    public void goToPwdSettingActivity(){

        // The typed number is captured before both fields are cleared, then passed on as the
        // key_mobile extra. Clearing also fires both watchers, which hides both clear buttons.
        String mobile=loginPhone.getText().toString();
        loginPhone.setText("");
        loginPwd.setText("");
        ARouter.getInstance().build(ARouterConstant.User.USER_RESET_PWD).withString("key_mobile",mobile).navigation();
    }

    /**
     * edivtext监听
     */
    TextWatcher textWatcherPhone=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // count is the number of characters just inserted, so a deletion passes 0 and falls
            // through to the emptiness checks instead.
            onEditTextChange(count,loginClean);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextWatcher textWatcherPwd=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            onEditTextChange(count,pwdClean);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 根据输入显示或隐藏清除按钮
     * @param count
     * @param view
     */
    private void onEditTextChange(int count, final View view){

        // Typing shows the button, and a deletion hides it only once its own field is empty.
        // Example: deleting one character from "138" passes count 0, but "13" is not empty, so the
        // button stays; deleting the last character hides it. An empty phone field also hides the
        // format hint, whichever field changed.
        if(count>0&&view!=null){

            if(view.getVisibility()== View.GONE){

                view.setVisibility(View.VISIBLE);
            }
        }
        else{

            if(EmptyUtils.isEmpty(loginPhone.getText().toString())){

                if(loginToast!=null){
                    loginToast.setVisibility(View.INVISIBLE);
                }
            }

            // The clear button follows its own field: the password's for pwdClean.
            if(EmptyUtils.isEmpty((view==pwdClean?loginPwd:loginPhone).getText().toString())){

                if(view!=null&&view.getVisibility()==View.VISIBLE){

                    view.setVisibility(View.GONE);
                }
            }

        }

    }

    @OnClick(R.id.login_weixin)
    public void onViewClicked() {

        // The platform is named by Wechat.NAME. onSignin fires once the platform returns the user,
        // and the server's answer then flows through onBackLoginMessage just as a password login
        // does.
        ThirdPartyLogin thirdPartyLogin=new ThirdPartyLogin(mContext);
        thirdPartyLogin.setLoginName(Wechat.NAME);
        thirdPartyLogin.setOnLoginListener(new OnLoginListener() {
            @Override
            public void onSignin(String platName, UserInfo bean) {

                LoginModel mLoginModel = new LoginModel();
                // Type 3 sends the platform's user id, nickname, gender and icon in place of a
                // mobile number and password.
                mLoginModel.setLoginModel(3);
                mLoginModel.setThirdId(bean.getUserID());
                mLoginModel.setNickname(bean.getNickname());
                mLoginModel.setGender(bean.getGender());
                mLoginModel.setThirdIcon(bean.getIcon());
                LoginModule.postLogin(mLoginModel);
            }
        });
    }


    // 基本权限管理
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
    };

    /**
     * The request and the annotated callbacks share this code, and MPermission matches them by it.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 100;

    private void requestBasicPermission() {
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result lets MPermission call whichever method is annotated for this
        // request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    /**
     * Denial and never-ask-again share one handler, and neither one blocks login.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }
}
