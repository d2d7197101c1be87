/*
 * Loads images into ImageViews through ImageLoaderUtil. The setImageViewUrl overloads fill in
 * icon_dbreturn as the placeholder and center crop as true, then all reach the four-argument form,
 * which logs the URL and displays it. setImageWithUid instead builds the URL from a uid.
 */
package com.example.com.meimeng.core.utils;

import android.util.Log;
import android.widget.ImageView;

import com.example.com.meimeng.R;
import com.example.com.meimeng.core.network.NetConstant;
import com.yiqihudong.imageutil.utils.ImageLoaderUtil;

public class ImageUtils {


    /**
     * The long is passed through String.valueOf unchanged, so 123 is requested as the URL "123"
     * with no host prefix added.
     */
    public static void setImageViewUrl(long url, ImageView imageView) {
        setImageViewUrl(url, R.drawable.icon_dbreturn, imageView);
    }

    public static void setImageViewUrl(long url, int defaultId, ImageView imageView) {
        setImageViewUrl(String.valueOf(url), defaultId, imageView);
    }

    public static void setImageViewUrl(String url, ImageView imageView) {
        setImageViewUrl(url, R.drawable.icon_dbreturn, imageView);
    }

    public static void setImageViewUrl(String url, int defaultId, ImageView imageView) {
        setImageViewUrl(url, defaultId, imageView, true);
    }

    public static void setImageViewUrl(String url, int defaultId, ImageView imageView, boolean isCenterCrop) {
        Log.i("ImageUtils", "-----------url---------------" + url);
        ImageLoaderUtil.displayImage(url, defaultId, imageView, isCenterCrop);
    }

    /**
     * Builds QINIU_URLPREFIX_HEADER + uid + ".png", so uid "7" ends in "/7.png". It calls the
     * loader directly, skipping the log line and the center-crop argument.
     */
    public static void setImageWithUid(String uid, ImageView imageView) {
        String url = NetConstant.QINIU_URLPREFIX_HEADER + uid + NetConstant.QINIU_URLPREFIX_FOOTER;
        ImageLoaderUtil.displayImage(url, R.drawable.icon_dbreturn, imageView);
    }

    public static void setImageWithUid(String uid, int defaultID, ImageView imageView) {
        String url = NetConstant.QINIU_URLPREFIX_HEADER+ uid + NetConstant.QINIU_URLPREFIX_FOOTER;
        ImageLoaderUtil.displayImage(url, defaultID, imageView);
    }
}
