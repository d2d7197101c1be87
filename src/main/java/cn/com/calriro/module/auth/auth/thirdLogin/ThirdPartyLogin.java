/*
 * Fetches a user profile from a ShareSDK platform and passes it to the listener. setLoginName
 * looks up the platform by name, makes this object its action listener and requests the user.
 * onComplete copies id, name, gender and icon from the platform's database into a UserInfo and
 * delivers it on the main thread. Errors and cancellation produce no callback.
 */
package cn.com.calriro.module.auth.auth.thirdLogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.calriro.module.auth.auth.model.UserInfo;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * 第三方登录：设置平台名即向该平台请求用户资料，成功后回调 onSignin
 */
public class ThirdPartyLogin implements PlatformActionListener {

    private final Context mContext;
    private OnLoginListener onLoginListener;

    public ThirdPartyLogin(Context context) {
        this.mContext = context;
    }

    public void setLoginName(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(this);
        // Passing null asks for the profile of the account that authorizes.
        platform.showUser(null);
    }

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
    }

    @Override
    public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
        PlatformDb db = platform.getDb();
        final UserInfo user = new UserInfo();
        user.setUserID(db.getUserId());
        user.setNickname(db.getUserName());
        user.setGender(db.getUserGender());
        user.setIcon(db.getUserIcon());
        // onComplete may run off the main thread, so delivery is posted to the main looper and the
        // listener may touch views. setOnLoginListener must be called before a login completes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onLoginListener.onSignin(platform.getName(), user);
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
