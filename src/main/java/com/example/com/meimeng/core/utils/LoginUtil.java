/*
 * Login helpers. They hand a user's account and token to NimManager, configure a WeChat
 * third-party login that forwards the returned profile to LoginModule.postLogin, store a signed-in
 * user's id and token, and show a dialog naming the kind of client that caused a kick-out. The
 * static methods share no state; initBaseLogin chains the chat login setup with local persistence.
 */
package com.example.com.meimeng.core.utils;

import android.content.Context;

import cn.com.calriro.diz.chat.NimManager;
import cn.com.calriro.module.auth.auth.model.UserInfo;
import cn.com.calriro.module.auth.auth.thirdLogin.OnLoginListener;
import cn.com.calriro.module.auth.auth.thirdLogin.ThirdPartyLogin;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.com.meimeng.R;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.login.bean.LoginBean;
import com.example.com.meimeng.login.module.LoginModel;
import com.example.com.meimeng.login.module.LoginModule;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.ClientType;

public class LoginUtil {

    /**
     * 初始化云信登录
     *
     * @param mContext
     */
    public static void initNimLogin(Context mContext, String accountId, String token) {

        NimManager nimManager = new NimManager(mContext);
        // Both callbacks are empty, so this method gives its caller no success or failure signal.
        nimManager.setOnNimLoginListener(accountId, token, new NimManager.OnNimLoginListener() {
            @Override
            public void onNimLoginSuccess() {
            }

            @Override
            public void onNimLoginFailed() {
            }
        });

    }

    /**
     * 初始化微信登录
     *
     * @param mContext
     */
    public static void initWeiXinLogin(Context mContext) {
        ThirdPartyLogin mLogin = new ThirdPartyLogin(mContext);
        mLogin.setLoginName(Wechat.NAME);
        // Only sets the Wechat login name and registers the sign-in listener; nothing in this
        // method starts the login.
        mLogin.setOnLoginListener(new OnLoginListener() {
            @Override
            public void onSignin(String loginName, UserInfo user) {
                LoginModel mLoginModel = new LoginModel();
                // Sets login model 3, then copies the WeChat user's ID, nickname, gender and icon
                // before posting.
                mLoginModel.setLoginModel(3);
                mLoginModel.setThirdId(user.getUserID());
                mLoginModel.setNickname(user.getNickname());
                mLoginModel.setGender(user.getGender());
                mLoginModel.setThirdIcon(user.getIcon());
                LoginModule.postLogin(mLoginModel);
            }
        });
    }


    /**
     * Runs in order: it starts the chat login with the bean's uid and token, then saves the uid
     * and token and clears the first-new flag. A null userBean throws before anything is saved.
     */
    public static void initBaseLogin(Context mContext, LoginBean.DataBean.UserBean userBean) {
        initNimLogin(mContext, userBean.getUid(), userBean.getToken());
        SharedPreferencesUtil.saveUserId(userBean.getUid());
        SharedPreferencesUtil.saveUserToken(userBean.getToken());
        SharedPreferencesUtil.saveUserFirstNew(false);
    }

    /**
     * 检测轮询登录
     */

    public void isOtherPersonLoginNim(Context context) {
        // Maps the client that caused the kick-out to a label for the kickout_content format.
        // Windows, Web and REST each get their own text, and every other type falls to 移动端. The
        // method is not static, so callers need a LoginUtil instance.
        int clientType = NIMClient.getService(AuthService.class).getKickedClientType();
        String client;
        if (clientType == ClientType.Windows) {
            client = "电脑端";
        } else if (clientType == ClientType.Web) {
            client = "网页端";
        } else if (clientType == ClientType.REST) {
            client = "服务端";
        } else {
            client = "移动端";
        }
        EasyAlertDialogHelper.OnDialogActionListener listener = null;

        EasyAlertDialogHelper.showOneButtonDiolag(context, context.getString(R.string.kickout_notify),
                String.format(context.getString(R.string.kickout_content), client),
                context.getString(R.string.ok), true, listener);
    }
}
