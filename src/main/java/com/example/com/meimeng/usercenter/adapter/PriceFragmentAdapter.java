/*
 * Adds nothing to HotFragmentAdapter; the fragment manager and fragment list are passed straight
 * through to it.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.example.com.meimeng.main.adapter.HotFragmentAdapter;

import java.util.List;

/**
 * 定价页面适配器：与首页的页面适配器相同
 */
public class PriceFragmentAdapter extends HotFragmentAdapter {

    public PriceFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
