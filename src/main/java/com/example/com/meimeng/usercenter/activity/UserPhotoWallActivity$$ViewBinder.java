// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binder for UserPhotoWallActivity: bind looks up each view by id in source and stores it on the
 * target's field, and unbind drops those references. Every lookup is required, so a layout lacking
 * any of these ids fails during bind rather than leaving a null field.
 */
public class UserPhotoWallActivity$$ViewBinder<T extends com.example.com.meimeng.usercenter.activity.UserPhotoWallActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message when the id is missing or the view has
    // the wrong type.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_user_wall_back, "field 'photoWallBack' and method 'onBack'");
    target.photoWallBack = finder.castView(view, com.example.com.meimeng.R.id.act_user_wall_back, "field 'photoWallBack'");
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // handled, so a fast double tap calls onBack once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_user_wall_text, "field 'actUserWallText'");
    target.actUserWallText = finder.castView(view, com.example.com.meimeng.R.id.act_user_wall_text, "field 'actUserWallText'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_user_wall_text_total, "field 'actUserWallTotal'");
    target.actUserWallTotal = finder.castView(view, com.example.com.meimeng.R.id.act_user_wall_text_total, "field 'actUserWallTotal'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_user_wall_viewpager, "field 'actUserWallViewpager'");
    target.actUserWallViewpager = finder.castView(view, com.example.com.meimeng.R.id.act_user_wall_viewpager, "field 'actUserWallViewpager'");
  }

  /**
   * Only fields are cleared; the click listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.photoWallBack = null;
    target.actUserWallText = null;
    target.actUserWallTotal = null;
    target.actUserWallViewpager = null;
  }
}
