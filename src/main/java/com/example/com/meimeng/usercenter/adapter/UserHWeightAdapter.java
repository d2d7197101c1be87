/*
 * Single-choice grid of strings where tapping the chosen cell clears the choice.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;

import java.util.List;

/**
 * 身高、体重网格：再点一次已选的一格取消选择
 */
public class UserHWeightAdapter extends UserChooseAdapter<String> {

    public UserHWeightAdapter(Context mContext, List<String> mList, int type) {
        super(mContext, mList);
    }

    @Override
    protected String getText(String item) {
        return item;
    }

    @Override
    public void changeChooseState(int position) {
        // Example: with lastPosition 3, tapping 3 sets -1 and tapping 5 sets 5.
        super.changeChooseState(position == lastPosition ? -1 : position);
    }
}
