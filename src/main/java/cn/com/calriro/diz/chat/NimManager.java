/*
 * Logs into the chat service with an account and token and reports the outcome through a listener.
 * On success the account is stored in DemoCache before the listener is told, so code that reacts
 * to onNimLoginSuccess can already read it. A failure code and an exception both end in
 * onNimLoginFailed, so callers cannot tell them apart. The Context argument is not kept.
 */
package cn.com.calriro.diz.chat;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 云信登录，账号为用户 uid，token 为登录 token
 */
public class NimManager {

    public NimManager(Context context) {
    }

    public void setOnNimLoginListener(final String account, String token, final OnNimLoginListener listener) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        DemoCache.setAccount(account);
                        listener.onNimLoginSuccess();
                    }

                    @Override
                    public void onFailed(int code) {
                        listener.onNimLoginFailed();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        listener.onNimLoginFailed();
                    }
                });
    }

    public interface OnNimLoginListener {
        void onNimLoginSuccess();

        void onNimLoginFailed();
    }
}
