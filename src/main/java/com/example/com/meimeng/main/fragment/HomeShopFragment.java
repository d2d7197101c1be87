/*
 * Shows a horizontally swiped row of pages, one child fragment per user, in a pager narrower than
 * the screen. initView requests page 1 of the list with CardShopListEvent as the reply type,
 * builds an empty pager at once and sizes it. When the event arrives with a success code,
 * onBackCardHotInfoList replaces dataList and rebuilds every child fragment and a fresh adapter.
 */
package com.example.com.meimeng.main.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseFragment;
import com.example.com.meimeng.main.adapter.HotFragmentAdapter;
import com.example.com.meimeng.main.anim.DepthPageTransformer;
import com.example.com.meimeng.main.bean.CardHotBean;
import com.example.com.meimeng.main.event.CardShopListEvent;
import com.example.com.meimeng.main.module.CardHomeModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 *  主页-模特购物车
 */
public class HomeShopFragment extends BaseFragment {


    @Bind(R.id.world_item_viewpager)
    ViewPager worldItemViewpager;
    @Bind(R.id.hot_viewpager_container)
    RelativeLayout hotViewpagerContainer;


    private List<Fragment> fragmentList;
    /**
     * Set from CURRENTPAGE and PAGESIZE in initView and sent with the single list request.
     */
    private int pageCurrent = 0;
    private int pagerSize = 0;
    private List<CardHotBean.DataBean> dataList;
    public static final float WIDTH_RATE = 0.95f;
    public static final int PAGER_MARGIN = 0;
    public static final int PAGESIZE = 10;
    public static final int CURRENTPAGE = 1;

    @Override
    public int setContentLayout() {
        return R.layout.fgm_home_wrold_layout;
    }

    @Override
    public void initView() {
        pageCurrent = CURRENTPAGE;
        pagerSize = PAGESIZE;
        dataList = new ArrayList<>();
        // Gives the pager an adapter with no pages before the reply arrives.
        initWorldFragment();
        CardHomeModule.postCardHotListInfo(pageCurrent,pagerSize, CardShopListEvent.class);
        initViewPager();
    }





    @Override
    public void loadData() {

    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(HomeShopFragment.this);

    }

    @Subscribe
    public void onBackCardHotInfoList(CardShopListEvent event) {
        CardHotBean cardHotBean = event.getModel(CardHotBean.class);
        if (cardHotBean != null) {
            if (cardHotBean.getCode() == event.SUCCESS) {
                // Replaces rather than appends; only page 1 is requested here, and each success
                // rebuilds the pager from scratch.
                dataList = cardHotBean.getData();
                initWorldFragment();
            }
        }
    }

    private void initViewPager(){
        // Pager width is 95% of the screen: on a 1080 px screen, 1080 × 0.95 = 1026 px.
        pagerWidth =  (int) (getResources().getDisplayMetrics().widthPixels*WIDTH_RATE);
        ViewGroup.LayoutParams lp = worldItemViewpager.getLayoutParams();
        // A pager with no layout params gets new ones; otherwise only the width changes and the
        // existing height is kept.
        if (lp == null){
            lp = new ViewGroup.LayoutParams(pagerWidth,ViewGroup.LayoutParams.MATCH_PARENT);
        }else{//设置viewpager的宽度，高度为match_parent
            lp.width = pagerWidth;
        }
        worldItemViewpager.setLayoutParams(lp);
        // With clipping off, neighbouring pages can draw outside the narrower pager, inside the
        // container.
        hotViewpagerContainer.setClipChildren(false);
        worldItemViewpager.setPageMargin(PAGER_MARGIN);
        // Touches on the container are forwarded to the pager, so swipes in the side margins still
        // scroll it.
        hotViewpagerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return worldItemViewpager.dispatchTouchEvent(event);
            }
        });
        worldItemViewpager.setPageTransformer(false, new DepthPageTransformer());

    }

    /**
     * Computed once in initViewPager from the screen width.
     */
    private int pagerWidth;
    private void initWorldFragment(){
        // A new list is built on each call; with null or empty data the adapter gets no pages.
        fragmentList = new ArrayList<>();
        if (dataList != null && dataList.size()>0) {
            for (int i = 0; i < dataList.size(); i++) {
                CardHotBean.DataBean entity = dataList.get(i);
                fragmentList.add(HomeShopCardFragment.getInstance(entity));
            }
        }

        // The limit equals the page count, so every child stays created at once; ViewPager raises
        // a value of 0 to 1.
        worldItemViewpager.setOffscreenPageLimit(fragmentList.size());
        // The child fragment manager is used because the card fragments are nested inside this
        // one.
        HotFragmentAdapter hotFragmentAdapter = new HotFragmentAdapter(getChildFragmentManager(), fragmentList);

        worldItemViewpager.setAdapter(hotFragmentAdapter);
        hotFragmentAdapter.notifyDataSetChanged();
    }

}
