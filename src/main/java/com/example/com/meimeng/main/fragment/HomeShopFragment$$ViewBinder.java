/*
 * Looks up the pager and its container in HomeShopFragment's layout by id and stores them in the
 * fragment's fields. unbind sets both back to null; HomeShopFragment calls it from onDestroyView.
 */
package com.example.com.meimeng.main.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.com.meimeng.R;

public class HomeShopFragment$$ViewBinder<T extends HomeShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.world_item_viewpager, "field 'worldItemViewpager'");
    target.worldItemViewpager = finder.castView(view, R.id.world_item_viewpager, "field 'worldItemViewpager'");
    view = finder.findRequiredView(source, R.id.hot_viewpager_container, "field 'hotViewpagerContainer'");
    target.hotViewpagerContainer = finder.castView(view, R.id.hot_viewpager_container, "field 'hotViewpagerContainer'");
  }

  @Override
  public void unbind(T target) {
    target.worldItemViewpager = null;
    target.hotViewpagerContainer = null;
  }
}
