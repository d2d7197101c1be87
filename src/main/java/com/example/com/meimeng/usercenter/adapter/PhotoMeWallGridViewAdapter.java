/*
 * Same photo grid with one add-photo cell first, so photo i sits at position i + 1.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;

import java.util.List;

/**
 * 自己的照片墙：第 0 格是添加按钮
 */
public class PhotoMeWallGridViewAdapter extends PhotoWallGridViewAdapter {

    public PhotoMeWallGridViewAdapter(Context mContext, List<String> mList) {
        super(mContext, mList);
        addCell = 1;
    }
}
