/*
 * Report-reason list adapter that adds nothing of its own. It reuses UserInfoOptionValueAdapter
 * unchanged for a list of OptionValue entries.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;

import com.example.com.meimeng.usercenter.bean.OptionValue;

import java.util.List;

/**
 * 举报原因列表适配器（单选）
 */
public class UserReportListAdapter extends UserInfoOptionValueAdapter {

    public UserReportListAdapter(Context mContext, List<OptionValue> mList) {
        super(mContext, mList);
    }
}
