/*
 * Builds on PhotoWallAdapter so that each page of the photo wall also opens a UserPhotoWallDialog
 * on a long press. The base class creates the PhotoView, and this class only adds the listener.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.com.meimeng.usercenter.dialog.UserPhotoWallDialog;
import com.yiqihudong.imageutil.PhotoWallAdapter;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class AlbumPhotoWallAdapter extends PhotoWallAdapter {

    private Context context;

    public AlbumPhotoWallAdapter(ArrayList<String> photoArrayList, Context context) {
        super(photoArrayList, context);
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Casts the base class's page view to PhotoView; the listener below depends on that type.
        PhotoView photo_view = (PhotoView) super.instantiateItem(container, position);

        photo_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new UserPhotoWallDialog(context).show();
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
        return photo_view;
    }
}
