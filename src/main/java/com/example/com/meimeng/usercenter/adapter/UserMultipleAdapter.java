/*
 * Multi-choice grid: selections are kept as item text in a set, so isChosen ignores lastPosition
 * and a selection stays with its item when another item is inserted at the front.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 多选网格（音乐、美食），自定义的一项放在最前
 */
public class UserMultipleAdapter extends UserChooseAdapter<String> {

    private Set<String> chosen = new LinkedHashSet<>();

    public UserMultipleAdapter(Context mContext, List<String> mList) {
        // Copies the list so insertions do not touch the caller's list.
        super(mContext, new ArrayList<>(mList));
    }

    @Override
    protected String getText(String item) {
        return item;
    }

    @Override
    protected boolean isChosen(int position) {
        return chosen.contains(mList.get(position));
    }

    public void changeChooiceSate(int position) {
        String item = mList.get(position);
        // remove returns false when the item is absent, so one call toggles the item.
        if (!chosen.remove(item)) {
            chosen.add(item);
        }
        notifyDataSetChanged();
    }

    public void addItemForFistPosition(String item) {
        mList.add(0, item);
        notifyDataSetChanged();
    }

    /**
     * 选中项按显示顺序以逗号连接
     */
    public String getChooseItems() {
        List<String> items = new ArrayList<>();
        for (String item : mList) {
            if (chosen.contains(item)) {
                items.add(item);
            }
        }
        // Example: with items Jazz, Rock, Pop and taps on Pop then Jazz, this returns "Jazz,Pop";
        // with nothing chosen it returns an empty string.
        return TextUtils.join(",", items);
    }
}
