/*
 * Grid adapter for occupation choices that supplies each WorksBean's name as the cell text through
 * UserChooseAdapter's getText hook.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;

import com.example.com.meimeng.main.bean.CityOrgData.DataBean.WorksBean;

import java.util.List;

/**
 * 职业网格
 */
public class UserProfessionalAdapter extends UserChooseAdapter<WorksBean> {

    public UserProfessionalAdapter(Context mContext, List<WorksBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected String getText(WorksBean item) {
        // The name is returned as stored, and a null name passes through unchanged.
        return item.getName();
    }
}
