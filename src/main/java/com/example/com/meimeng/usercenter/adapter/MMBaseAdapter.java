/*
 * Base list adapter holding a context and a list. getCount treats a null list as empty, while
 * getItem needs a non-null list and an in-range position. Item ids are positions.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MMBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;

    public MMBaseAdapter(Context mContext, List<T> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
