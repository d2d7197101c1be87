/*
 * Stand-in for NIM UIKit's BaseMultiItemFetchLoadAdapter (NIM UIKit not served; the IM cloud can't
 * be had): RecyclerView is not on the class path, so here it is an android BaseAdapter over a list.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseMultiItemFetchLoadAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> data;

    public BaseMultiItemFetchLoadAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public void appendData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
