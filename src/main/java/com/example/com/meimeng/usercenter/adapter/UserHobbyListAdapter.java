/*
 * Restyles the option rows of UserInfoOptionValueAdapter as full-width, left-aligned hobby
 * entries. Each row gets a visible divider and a check-mark drawable on its right when its
 * position is in the multiple-choice set. The base getView still inflates the row and wires the
 * check listener; this override only changes how the row looks afterwards.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.com.meimeng.R;
import com.example.com.meimeng.usercenter.bean.OptionValue;
import com.example.com.meimeng.usercenter.view.CustomCheckBox;

import java.util.List;

/**
 * Function :兴趣选择适配器
 */
public class UserHobbyListAdapter extends UserInfoOptionValueAdapter {

    public UserHobbyListAdapter(Context mContext, List<OptionValue> mList) {
        super(mContext, mList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row, sets its text and check state, and attaches
        // the selection listener.
        convertView = super.getView(position, convertView, parent);
        // Half of each dimension resource is used. The margin is half of width_10 and the row
        // height half of height_35.
        int space = mContext.getResources().getDimensionPixelOffset(R.dimen.width_10) / 2;
        int high = mContext.getResources().getDimensionPixelOffset(R.dimen.height_35) / 2;
        CustomCheckBox checkBox = convertView.findViewById(R.id.check_box);
        checkBox.setTextColor(mContext.getResources().getColor(R.color.comment_black));

        // The cast assumes the check box sits in a LinearLayout in the item layout.
        LinearLayout.LayoutParams layotuParams = (LinearLayout.LayoutParams) checkBox.getLayoutParams();
        convertView.findViewById(R.id.line).setVisibility(View.VISIBLE);

        layotuParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layotuParams.leftMargin = space;
        layotuParams.rightMargin = space;
        layotuParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        layotuParams.height = high;
        checkBox.setGravity(Gravity.LEFT);
        checkBox.setLayoutParams(layotuParams);

        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_gou);
        // setCompoundDrawables draws only drawables with bounds set, so the bounds are set to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        checkBox.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Clears the mark first so a recycled row does not keep the mark from an earlier position.
        checkBox.setCompoundDrawables(null, null, null, null);
        if (isMutiple()) {
            // Positions are stored as strings, so the int is turned into text before the lookup.
            if (mutipleChoose.contains("" + position)) {
                checkBox.setCheckWithoutListener(true);
                checkBox.setCompoundDrawables(null, null, drawable, null);
            }
        }
        return convertView;
    }
}
