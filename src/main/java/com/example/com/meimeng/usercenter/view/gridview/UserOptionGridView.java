/*
 * Option grid whose default adapter is built over its own mList. bindList refreshes the grid by
 * replacing the list contents in place and notifying that adapter, rather than building a new one.
 * getSelectValue asks the adapter for the selected codes.
 */
package com.example.com.meimeng.usercenter.view.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.example.com.meimeng.usercenter.adapter.UserInfoOptionValueAdapter;
import com.example.com.meimeng.usercenter.bean.OptionValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项网格：持有自己的选项列表和选项适配器
 */
public class UserOptionGridView extends GridView {

    private List<OptionValue> mList = new ArrayList<>();
    private UserInfoOptionValueAdapter adapter;

    public UserOptionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default adapter receives mList itself, so later changes to mList are what bindList
        // relies on.
        setCustomAdapter(new UserInfoOptionValueAdapter(context, mList));
    }

    public void setCustomAdapter(UserInfoOptionValueAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    /**
     * Narrows GridView.getAdapter's return type, so callers get the option adapter without a cast.
     */
    @Override
    public UserInfoOptionValueAdapter getAdapter() {
        return adapter;
    }

    /**
     * Clears, then copies, so passing null empties the grid. The caller's list is copied, not
     * kept. After setCustomAdapter, bindList still fills mList and notifies whatever adapter is
     * current.
     */
    public void bindList(List<OptionValue> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public List<OptionValue> getmList() {
        return mList;
    }

    /**
     * 选中项的编码，如 "3,7"
     */
    public String getSelectValue() {
        return adapter.getSelectIds();
    }
}
