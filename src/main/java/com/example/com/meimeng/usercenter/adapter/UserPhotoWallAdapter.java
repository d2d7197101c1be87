/*
 * Fills a grid of round album thumbnails from a list of album entries, optionally capped at
 * MAX_COUNT cells. getCount clamps how many cells are shown. getView binds each cell's image and
 * sets its tap handler. The last capped cell, when isNeedMore is set, routes to the photo wall
 * with meType 1 and toUid. Every other cell starts UserPhotoWallActivity with the image URLs from
 * createImages and the tapped index. MAX_COUNT, isNeedMore and toUid are read on every bind, so
 * changes to them show up once cells are drawn again.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android_base.core.views.CustomCircleImageView;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.core.utils.ImageUtils;
import com.example.com.meimeng.usercenter.activity.UserPhotoWallActivity;
import com.example.com.meimeng.usercenter.bean.UserInfoDetailBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserPhotoWallAdapter extends MMBaseAdapter<UserInfoDetailBean.DataBean.AlbumObj> {

    public UserPhotoWallAdapter(Context mContext, List<UserInfoDetailBean.DataBean.AlbumObj> mList) {
        super(mContext, mList);
    }


    @Override
    public int getCount() {
        // A null list yields zero cells. With MAX_COUNT 9 and 12 entries the grid shows 9 cells;
        // with a cap of 0 or less, every entry is shown.
        int responseCount = mList == null ? 0 : mList.size();
        if (MAX_COUNT > 0) {
            responseCount = responseCount > MAX_COUNT ? MAX_COUNT : responseCount;
        }
        return responseCount;
    }

    /**
     * Read only in getView, and only for the last cell of a list that the cap actually cuts.
     */
    protected boolean isNeedMore;

    public boolean isNeedMore() {
        return isNeedMore;
    }

    public void setNeedMore(boolean needMore) {
        isNeedMore = needMore;
    }

    public int getMAX_COUNT() {
        return MAX_COUNT;
    }

    public void setMAX_COUNT(int MAX_COUNT) {
        this.MAX_COUNT = MAX_COUNT;
    }

    /**
     * 照片墙所属用户，"更多"打开其照片墙
     */
    protected String toUid;

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    /**
     * Zero or less means no cap; both getCount and getView treat it that way.
     */
    private int MAX_COUNT = 0;

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder h = null;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(mContext).
                            inflate(R.layout.adapter_photo_wall_item, viewGroup, false);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        // A recycled view may still carry the label from an earlier last cell, so it is hidden on
        // every bind and only the branch below shows it again.
        h.more.setVisibility(View.GONE);
        UserInfoDetailBean.DataBean.AlbumObj obj = mList.get(i);
        if (obj != null) {
            // A null entry skips the image load and leaves the image view as it was.
            ImageUtils.setImageWithUid(obj.getPid(), h.fgmUserInfoPhoto);
        }
        // The more label and the route with meType 1 are used only on the last cell, when the cap
        // actually cuts the list and isNeedMore is set. Every other case opens UserPhotoWallActivity.
        if (MAX_COUNT > 0) {
            // With MAX_COUNT 6 and 8 entries only index 5 matches; with exactly 6 entries no cell
            // matches, because nothing is hidden.
            if (mList.size() > MAX_COUNT && i == MAX_COUNT - 1) {
                if (isNeedMore) {
                    h.more.setVisibility(View.VISIBLE);
                    // Every branch sets a new listener, so a recycled view never keeps the tap
                    // handler of the cell it showed before.
                    h.fgmUserInfoPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/user/photo/wall")
                                    .withInt("meType", 1)
                                    .withString("toUid", toUid)
                                    .navigation();
                        }
                    });
                } else {
                    gotoPhotoWall(i, h);
                }
            } else {
                gotoPhotoWall(i, h);
            }
        } else {
            gotoPhotoWall(i, h);
        }


        return convertView;
    }

    /**
     * pos is final so the anonymous listener can capture the index of this bind.
     */
    private void gotoPhotoWall(final int pos, ViewHolder h) {
        h.fgmUserInfoPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image list is built at click time, so it reflects mList then. The extra
                // "position" is the tapped cell, so position 3 sends 3.
                mContext.startActivity(new Intent(mContext, UserPhotoWallActivity.class)
                        .putExtra("list", createImages())
                        .putExtra("position", pos));
            }
        });
    }


    /**
     * Walks all of mList, not just the getCount cells, so entries past the cap are included. Each
     * entry with a non-empty pid becomes NetConstant.QINIU_URLPREFIX_HEADER + pid + ".png". Null
     * entries and empty pids are dropped, so the list can be shorter than mList.
     */
    private ArrayList<String> createImages() {
        Iterator<UserInfoDetailBean.DataBean.AlbumObj> it = mList.iterator();
        ArrayList<String> images = new ArrayList<>();
        while (it.hasNext()) {
            UserInfoDetailBean.DataBean.AlbumObj obj = it.next();
            if (obj != null && !TextUtils.isEmpty(obj.getPid())) {
                String img = NetConstant.QINIU_URLPREFIX_HEADER + obj.getPid() + ".png";
                images.add(img);
            }
        }

        return images;
    }

    /**
     * Stored in the row view's tag, so ButterKnife binding runs once per inflated view and not on
     * each reuse.
     */
    static class ViewHolder {
        @Bind(R.id.fgm_user_info_photo)
        CustomCircleImageView fgmUserInfoPhoto;
        @Bind(R.id.more)
        TextView more;
        @Bind(R.id.fgm_user_info_photo_more)
        CustomCircleImageView fgmUserInfoPhotoMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
