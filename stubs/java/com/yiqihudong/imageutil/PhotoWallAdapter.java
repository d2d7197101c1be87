// Stand-in for com.yiqihudong.imageutil (image viewing library, not served by any registry):
// a pager of zoomable PhotoView pages, each showing its URL or file path through ImageLoaderUtil.
package com.yiqihudong.imageutil;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.yiqihudong.imageutil.utils.ImageLoaderUtil;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PhotoWallAdapter extends PagerAdapter {
    private final ArrayList<String> list;
    private final Context context;

    public PhotoWallAdapter(ArrayList<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Returns the page's PhotoView (subclasses cast it). */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        ImageLoaderUtil.displayImage(list.get(position), 0, photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
