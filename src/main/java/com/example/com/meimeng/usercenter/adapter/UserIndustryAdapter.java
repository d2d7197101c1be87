/*
 * Single-choice industry grid labelled by each entry's name, sharing the choose adapter's
 * selection and colouring.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;

import com.example.com.meimeng.main.bean.CityOrgData.DataBean.WorksBean;

import java.util.List;

/**
 * 行业网格
 */
public class UserIndustryAdapter extends UserChooseAdapter<WorksBean> {

    public UserIndustryAdapter(Context mContext, List<WorksBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected String getText(WorksBean item) {
        return item.getName();
    }
}
