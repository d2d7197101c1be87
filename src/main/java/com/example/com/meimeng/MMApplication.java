package com.example.com.meimeng;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class MMApplication extends Application {

    /**
     * 七牛图片域名，登录时由服务器返回
     */
    public static String mQiniuUrlPrefix;

    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        ARouter.init(this);
    }
}
