/*
 * Photo grid adapter where the first addCell positions show the add-photo image and the rest show
 * mList photos shifted by addCell. Unlike the base class, getCount needs a non-null list.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.com.meimeng.R;
import com.example.com.meimeng.core.utils.ImageUtils;

import java.util.List;

/**
 * 照片墙格子：每格一张照片
 */
public class PhotoWallGridViewAdapter extends MMBaseAdapter<String> {

    /** 前面的添加格数（自己的照片墙为 1） */
    protected int addCell = 0;

    public PhotoWallGridViewAdapter(Context mContext, List<String> mList) {
        super(mContext, mList);
    }

    @Override
    public int getCount() {
        return mList.size() + addCell;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fgm_add_photo_item, parent, false);
        }
        ImageView imgView = convertView.findViewById(R.id.fgm_user_info_photo);
        // Hidden on every bind, recycled views included.
        convertView.findViewById(R.id.fgm_user_info_photo_more).setVisibility(View.GONE);
        if (position < addCell) {
            ImageUtils.setImageViewUrl(0L, R.drawable.mine_btn_addphoto, imgView);
        } else {
            // Example: with addCell 1 and three photos, getCount is 4 and position 2 shows
            // mList.get(1).
            ImageUtils.setImageViewUrl(mList.get(position - addCell), 0, imgView);
        }
        return convertView;
    }
}
