/*
 * Builds and sends the app's account requests. Each method wraps its arguments in a WrapJSON body,
 * creates a POST to a NetConstant endpoint through RequestFactory, and hands it to NetManager.post
 * with an event class. Nothing is returned; the reply arrives later as that event type, which is
 * how WelcomeActivity gets AutoLoginEvent through an RxBus @Subscribe method. Calls that act on
 * the current account add uid and/or token headers read from SharedPreferencesUtil at call time,
 * so those values must already be stored.
 */
package com.example.com.meimeng.login.module;

import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.login.event.AuthCodeEvent;
import com.example.com.meimeng.login.event.AutoLoginEvent;
import com.example.com.meimeng.login.event.LoginEvent;
import com.example.com.meimeng.login.event.LoginOutEvent;
import com.example.com.meimeng.login.event.ModifyPswEvent;
import com.example.com.meimeng.login.event.RegisterEvent;
import com.example.com.meimeng.login.event.ResetEvent;
import com.example.com.meimeng.login.event.ValidSMSEvent;
import com.example.com.meimeng.login.event.ValidateEvent;
import com.lzy.okgo.request.PostRequest;

public class LoginModule {
    /**
     * Auto login against LOGIN_AUTOLOGIN with an empty body, identified by both uid and token
     * headers. WelcomeActivity calls postAutoLoginNew instead; both replies come back as
     * AutoLoginEvent, so a subscriber cannot tell which request answered.
     */
    public static void postAutoLogin() {
        WrapJSON wrapJSON = new WrapJSON();
        PostRequest postRequest = RequestFactory.getInstance()
                .postRequest(NetConstant.LOGIN_AUTOLOGIN)
                .headers("uid", SharedPreferencesUtil.getUserId())
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(wrapJSON.toString());
        NetManager.post(postRequest, AutoLoginEvent.class);
    }

    /**
     * Auto login through the regular LOGIN_LOGIN endpoint as loginModel 4, sending the token
     * header but no uid. WelcomeActivity fires this request when its countdown ends or is
     * cancelled.
     */
    public static void postAutoLoginNew() {
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("loginModel",4);
        PostRequest postRequest = RequestFactory.getInstance()
                .postRequest(NetConstant.LOGIN_LOGIN)
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(wrapJSON.toString());
        NetManager.post(postRequest, AutoLoginEvent.class);
    }

    /**
     * Sends only the uid header, with no token; the reply arrives as LoginOutEvent.
     */
    public static void postLoginOut() {
        WrapJSON wrapJSON = new WrapJSON();
        PostRequest postRequest = RequestFactory.getInstance()
                .postRequest(NetConstant.LOGIN_LOGINOUT)
                .headers("uid", SharedPreferencesUtil.getUserId())
                .upJson(wrapJSON.toString());
        NetManager.post(postRequest, LoginOutEvent.class);
    }

    /**
     * Body is mobile, pwd and authCode, with no uid or token header.
     */
    public static void postRegist(RegisterModel registerModle) {
        WrapJSON wrapJSON = new WrapJSON()
                .put("mobile", registerModle.getMobile())
                .put("pwd", registerModle.getPwd())
                .put("authCode", registerModle.getAuthCode());
        PostRequest postRequest = RequestFactory.getInstance()
                .postRequest(NetConstant.LOGIN_REGISTER)
                .upJson(wrapJSON.toString());
        NetManager.post(postRequest, RegisterEvent.class);
    }

    /**
     * Only the mobile number goes in the body; the answer comes back as AuthCodeEvent.
     */
    public static void postSendAuthCode(String mobile) {
        WrapJSON wrapJSON = new WrapJSON()
                .put("mobile", mobile);
        PostRequest postRequest = RequestFactory.getInstance()
                .postRequest(NetConstant.LOGIN_SENDCODE)
                .upJson(wrapJSON.toString());
        NetManager.post(postRequest, AuthCodeEvent.class);
    }

    /**
     * loginModel picks the body: 1 sends mobile and pwd, while 3 sends the third-party id, icon,
     * nickname, gender and type. Callers must pass 1 or 3. Any other value leaves wrapJSON null,
     * and the toString call throws NullPointerException before anything is sent.
     */
    public static void postLogin(LoginModel loginModel) {
        WrapJSON wrapJSON=null;
        if (loginModel.getLoginModel()==1) {
            wrapJSON = new WrapJSON()
                    .put("loginModel", loginModel.getLoginModel())
                    .put("mobile", loginModel.getMobile())
                    .put("pwd", loginModel.getPwd());
        }else if (loginModel.getLoginModel()==3){
            wrapJSON = new WrapJSON()
                    .put("loginModel", loginModel.getLoginModel())
                    .put("thirdUid", loginModel.getThirdId())
                    .put("thirdIcon", loginModel.getThirdIcon())
                    .put("nickname", loginModel.getNickname())
                    .put("gender", loginModel.getGender())
                    .put("thirdType", loginModel.getThirdType());
        }
        PostRequest postRequest = RequestFactory.getInstance()
                .postRequest(NetConstant.LOGIN_LOGIN)
                .upJson(wrapJSON.toString());
        // Only this method uses the NetManager.post overload with an extra true argument, and it
        // sends no headers.
        NetManager.post(postRequest, true, LoginEvent.class);
    }

    public static void postValidate(String mobile) {
        WrapJSON wrapJSON = new WrapJSON()
                .put("mobile", mobile);
        PostRequest postRequest = RequestFactory.getInstance()
                .postRequest(NetConstant.LOGIN_VALIDATE)
                .upJson(wrapJSON.toString());
        NetManager.post(postRequest, ValidateEvent.class);
    }

    public static void postValidSMS(String mobile, String authCode) {
        WrapJSON wrapJSON = new WrapJSON()
                .put("mobile", mobile)
                .put("authCode", authCode);
        PostRequest postRequest = RequestFactory.getInstance()
                .postRequest(NetConstant.LOGIN_SMS)
                .upJson(wrapJSON.toString());
        NetManager.post(postRequest, ValidSMSEvent.class);
    }

    /**
     * Identifies the account by mobile in the body, with no uid or token header; getNewPasswrold
     * becomes pwd.
     */
    public static void postResetPassword(SetPasswordModel setPasswordModel) {
        WrapJSON wrapJSON = new WrapJSON()
                .put("mobile", setPasswordModel.getMobile())
                .put("pwd", setPasswordModel.getNewPasswrold());
        PostRequest postRequest = RequestFactory.getInstance()
                .postRequest(NetConstant.LOGIN_RESETPSW)
                .upJson(wrapJSON.toString());
        NetManager.post(postRequest, ResetEvent.class);
    }

    /**
     * The body maps getNewPasswrold to pwd and getSurePasswrold to newPwd. The account comes from
     * the uid header rather than from the body.
     */
    public static void postModifyPassword(SetPasswordModel setPasswordModel) {
        WrapJSON wrapJSON = new WrapJSON()
                .put("pwd", setPasswordModel.getNewPasswrold())
                .put("newPwd", setPasswordModel.getSurePasswrold());
        PostRequest postRequest = RequestFactory.getInstance()
                .postRequest(NetConstant.LOGIN_MODIFYPSW)
                .headers("uid", SharedPreferencesUtil.getUserId())
                .upJson(wrapJSON.toString());
        NetManager.post(postRequest, ModifyPswEvent.class);
    }
}
