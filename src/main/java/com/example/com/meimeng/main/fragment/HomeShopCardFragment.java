/*
 * Shows one user as a card page. getInstance stores the user record in the fragment's arguments,
 * and initView binds it onto the card layout through a CardPagerAdapter. Card clicks go to
 * whichever fragment of the host activity implements the card click listener, so this card behaves
 * like those on the card page.
 */
package com.example.com.meimeng.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.com.meimeng.R;
import com.example.com.meimeng.card.CardPagerAdapter;
import com.example.com.meimeng.core.base.BaseFragment;
import com.example.com.meimeng.main.bean.CardHotBean;

/**
 * 主页-模特：一页一个用户，显示为卡片页的卡片
 */
public class HomeShopCardFragment extends BaseFragment {

    public static HomeShopCardFragment getInstance(CardHotBean.DataBean dataBean) {
        HomeShopCardFragment fragment = new HomeShopCardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentLayout() {
        return R.layout.fgm_home_card_hot_item_layout;
    }

    @Override
    public void initView() {
        CardPagerAdapter adapter = new CardPagerAdapter(mContext, null);
        // 卡片的点击（详情、加入购物车、聊天）与卡片页相同，交给首页的卡片页处理
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CardPagerAdapter.OnCardItemClickListener) {
                adapter.setOnCardItemClickListener((CardPagerAdapter.OnCardItemClickListener) fragment);
            }
        }
        // initView reads getView, so it must run after the view exists. The record comes from the
        // arguments, so the fragment must be created through getInstance.
        adapter.bind(getView(), (CardHotBean.DataBean) getArguments().getSerializable("data"));
    }

    @Override
    public void loadData() {
    }
}
