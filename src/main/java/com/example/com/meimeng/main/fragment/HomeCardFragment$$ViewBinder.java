/*
 * Connects HomeCardFragment's layout to its fields and click handlers. bind looks up each view by
 * id in source, stores it in the matching target field and, where a handler exists, attaches a
 * click listener that calls that handler method. unbind clears the fields again when
 * ButterKnife.unbind is called for the fragment.
 */
package com.example.com.meimeng.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.com.meimeng.R;
import com.example.com.meimeng.card.CardViewPager;

public class HomeCardFragment$$ViewBinder<T extends HomeCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id; the description string names
    // the field and method in that error message.
    view = finder.findRequiredView(source, R.id.base_home_hot, "field 'mBaseHomeHot' and method 'onClickToHomeHotFragment'");
    target.mBaseHomeHot = finder.castView(view, R.id.base_home_hot, "field 'mBaseHomeHot'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToHomeHotFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.base_home_shopping, "field 'mBaseHomeShopping' and method 'onClickToHomeShopFragment'");
    target.mBaseHomeShopping = finder.castView(view, R.id.base_home_shopping, "field 'mBaseHomeShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToHomeShopFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.fgm_net_error_tips, "field 'mFgmNetErrorTips' and method 'onNetClick'");
    target.mFgmNetErrorTips = finder.castView(view, R.id.fgm_net_error_tips, "field 'mFgmNetErrorTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetClick();
      }
    });
    // The pager only gets a field here; its refresh and load-more callbacks are connected later,
    // in HomeCardFragment.initView.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // The search button needs a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.base_home_search, "method 'onSearchPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchPerson();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are set back to null; the listeners attached in bind are not removed
    // here.
    target.mBaseHomeHot = null;
    target.mBaseHomeShopping = null;
    target.mFgmNetErrorTips = null;
    target.mViewPager = null;
  }
}
