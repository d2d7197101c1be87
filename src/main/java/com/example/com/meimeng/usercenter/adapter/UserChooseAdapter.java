/*
 * Single-choice grid of text cells. lastPosition holds the chosen index, or -1 for none, and
 * getView colours the chosen cell white on comment_red and the rest comment_black on white.
 * Subclasses supply the label and may change how a choice is made.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.com.meimeng.R;
import com.example.com.meimeng.main.util.SizeUtils;

import java.util.List;

/**
 * 单选网格适配器：选中的一格标红
 */
public abstract class UserChooseAdapter<T> extends MMBaseAdapter<T> {

    protected int lastPosition = -1;

    public UserChooseAdapter(Context mContext, List<T> mList) {
        super(mContext, mList);
    }

    protected abstract String getText(T item);

    protected boolean isChosen(int position) {
        return position == lastPosition;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    /**
     * Unlike changeChooseState, this does not refresh the grid; the new choice shows on the next
     * redraw.
     */
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void changeChooseState(int position) {
        lastPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are assumed to be the TextViews created below.
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(mContext);
            // Padding and gravity are set only when a cell is created; colours are reset on every
            // bind, since recycled cells keep their last ones.
            int padding = SizeUtils.dp2px(mContext, 8);
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(Gravity.CENTER);
        }
        boolean chosen = isChosen(position);
        text.setText(getText(mList.get(position)));
        text.setTextColor(mContext.getResources().getColor(chosen ? R.color.white : R.color.comment_black));
        text.setBackgroundColor(mContext.getResources().getColor(chosen ? R.color.comment_red : R.color.white));
        return text;
    }
}
