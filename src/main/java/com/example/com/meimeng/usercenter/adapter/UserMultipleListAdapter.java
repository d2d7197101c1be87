/*
 * Single-choice list adapter for strings using the platform single-choice row. The adapter only
 * sets the text; the check mark comes from the ListView's choice mode.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表（电影），自定义的一项放在最前；选中状态由 ListView 记录
 */
public class UserMultipleListAdapter extends MMBaseAdapter<String> {

    public UserMultipleListAdapter(Context mContext, List<String> mList) {
        // Copied, so addItemForFistPosition changes only this adapter's list.
        super(mContext, new ArrayList<>(mList));
    }

    public void addItemForFistPosition(String item) {
        mList.add(0, item);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, android.R.layout.simple_list_item_single_choice, null);
        }
        ((TextView) convertView).setText(mList.get(position));
        return convertView;
    }
}
