/*
 * Single-choice city grid labelled by each city's name, using the shared choose-adapter selection
 * and colouring.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;

import com.example.com.meimeng.main.bean.CityOrgData.DataBean.CitysBean;

import java.util.List;

/**
 * 城市网格
 */
public class UserCityLocationAdapter extends UserChooseAdapter<CitysBean> {

    public UserCityLocationAdapter(Context mContext, List<CitysBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected String getText(CitysBean item) {
        return item.getCityName();
    }
}
