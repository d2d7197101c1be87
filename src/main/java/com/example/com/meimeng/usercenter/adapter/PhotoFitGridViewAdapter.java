/*
 * Feeds a fit grid of photos in which cell 0 is a fixed add-photo button and every later cell
 * shows one photo URL. Each cell is offset by one against the list.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.com.meimeng.R;
import com.example.com.meimeng.core.utils.ImageUtils;
import com.example.com.meimeng.usercenter.view.gridview.FitGridAdapter;

import java.util.List;

public class PhotoFitGridViewAdapter extends FitGridAdapter {

    private List<String> list;
    private Context mContext;
    public PhotoFitGridViewAdapter(Context context, List<String> list) {
        super(context, R.layout.fgm_add_photo_item);
        this.mContext=context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Adds one cell for the add button. For example, 3 photos give 4 cells, numbered 0 to 3.
        return this.list.size()+1;
    }

    @Override
    public Object getItem(int position) {

        // Shifts by one so that cell 1 maps to list index 0. Cell 0 has no item; calling this with
        // 0 would ask the list for index -1.
        return list.get(position-1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindView(final int position, View itemView) {
        ImageView imgView = itemView.findViewById(R.id.fgm_user_info_photo);
        ImageView bgImgView = itemView.findViewById(R.id.fgm_user_info_photo_more);
        // Cell 0 is the "add photo" button, cell 7 additionally shows the "more" overlay
        if (position == 0) {
            // The button image comes from a drawable resource rather than a URL.
            ImageUtils.setImageViewUrl(0L, R.drawable.mine_btn_addphoto, imgView);
            bgImgView.setVisibility(View.GONE);

        } else if (position == 7) {
            bgImgView.setVisibility(View.VISIBLE);
            // Cell 7 shows the photo at list index 6, with the overlay on top of it.
            ImageUtils.setImageViewUrl((String) getItem(position),0, imgView);

        } else {
            // The overlay is hidden explicitly because item views may be reused from cell 7.
            bgImgView.setVisibility(View.GONE);
            ImageUtils.setImageViewUrl((String) getItem(position),0, imgView);

        }
    }
}
