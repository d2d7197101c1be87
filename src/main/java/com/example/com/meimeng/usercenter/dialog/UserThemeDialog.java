/*
 * Photo-picking dialog that registers itself as its own PhotoDialog listener and forwards each
 * resulting path to an optional onGetPhotoUrl callback.
 */
package com.example.com.meimeng.usercenter.dialog;

import android.content.Context;

import com.example.com.meimeng.usercenter.view.PhotoDialog;

/**
 * 选择形象照：拍照或相册，按形象照比例(2:1)裁剪
 */
public class UserThemeDialog extends PhotoDialog implements PhotoDialog.GetPhotoListener {

    private onGetPhotoUrl mOnGetPhotoUrl;

    public UserThemeDialog(Context context) {
        // Passes mode 1 to PhotoDialog, then registers this object so that urlPhoto receives the
        // result.
        super(context, 1);
        setGetPhotoListener(this);
    }

    public void setOnGetPhotoUrl(onGetPhotoUrl onGetPhotoUrl) {
        this.mOnGetPhotoUrl = onGetPhotoUrl;
    }

    @Override
    public void urlPhoto(String url) {
        // When no callback is set, the result is dropped silently.
        if (mOnGetPhotoUrl != null) {
            mOnGetPhotoUrl.onGetPhotoUrl(url);
        }
    }

    public interface onGetPhotoUrl {
        void onGetPhotoUrl(String localPath);
    }
}
