/*
 * Wires UserSetPriceActivity's views and click handlers. bind finds each view by id in the source,
 * casts it to the field's type and stores it in the target, reusing one local variable for every
 * lookup. Three views also get click listeners, which call onBack, surePriceChoose and closeTip.
 * unbind clears the nine view fields again.
 */
package com.example.com.meimeng.usercenter.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.com.meimeng.R;

public class UserSetPriceActivity$$ViewBinder<T extends com.example.com.meimeng.usercenter.activity.UserSetPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description goes into the exception raised when a required view is missing, so
    // any absent id makes binding fail at that lookup.
    view = finder.findRequiredView(source, R.id.hot_viewpager_container, "field 'hotViewpagerContainer'");
    target.hotViewpagerContainer = finder.castView(view, R.id.hot_viewpager_container, "field 'hotViewpagerContainer'");
    view = finder.findRequiredView(source, R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, R.id.base_set_back, "field 'baseSetBack'");
    view = finder.findRequiredView(source, R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
    target.setBackRel = finder.castView(view, R.id.set_back_rel, "field 'setBackRel'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // quick repeated taps do not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.comment_head_title, "field 'commentHeadTitle'");
    target.commentHeadTitle = finder.castView(view, R.id.comment_head_title, "field 'commentHeadTitle'");
    view = finder.findRequiredView(source, R.id.base_set_head, "field 'baseSetHead'");
    target.baseSetHead = finder.castView(view, R.id.base_set_head, "field 'baseSetHead'");
    view = finder.findRequiredView(source, R.id.user_price_lly, "field 'userPriceLly'");
    target.userPriceLly = finder.castView(view, R.id.user_price_lly, "field 'userPriceLly'");
    view = finder.findRequiredView(source, R.id.user_price_viewpager, "field 'userPriceViewpager'");
    target.userPriceViewpager = finder.castView(view, R.id.user_price_viewpager, "field 'userPriceViewpager'");
    // The listener goes on the same view object just stored in userPriceSure, so the field and the
    // clicked view are one object.
    view = finder.findRequiredView(source, R.id.user_price_sure, "field 'userPriceSure' and method 'surePriceChoose'");
    target.userPriceSure = finder.castView(view, R.id.user_price_sure, "field 'userPriceSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surePriceChoose();
      }
    });
    view = finder.findRequiredView(source, R.id.user_price_close, "field 'userPriceClose' and method 'closeTip'");
    target.userPriceClose = finder.castView(view, R.id.user_price_close, "field 'userPriceClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTip();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners attached in bind stay on the
    // views.
    target.hotViewpagerContainer = null;
    target.baseSetBack = null;
    target.setBackRel = null;
    target.commentHeadTitle = null;
    target.baseSetHead = null;
    target.userPriceLly = null;
    target.userPriceViewpager = null;
    target.userPriceSure = null;
    target.userPriceClose = null;
  }
}
