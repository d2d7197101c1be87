// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Copies views from the layout into the fields of a UserBlackListActivity and wires the back row's
 * click to onBack().
 */
public class UserBlackListActivity$$ViewBinder<T extends com.example.com.meimeng.usercenter.activity.UserBlackListActivity> implements ViewBinder<T> {
  /**
   * Views are looked up in source. findRequiredView throws when an id is absent, and castView
   * throws when a view is not of the field's type, with the quoted text naming the field in the
   * message. So a layout missing any of these four ids fails at bind time rather than later.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
    target.setBackRel = finder.castView(view, com.example.com.meimeng.R.id.set_back_rel, "field 'setBackRel'");
    // The listener is set before view is reused for the next lookup. The debouncing listener
    // swallows a rapid second tap, so onBack() runs once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, com.example.com.meimeng.R.id.base_set_back, "field 'baseSetBack'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.base_set_head, "field 'baseSetHead'");
    target.baseSetHead = finder.castView(view, com.example.com.meimeng.R.id.base_set_head, "field 'baseSetHead'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_user_set_black_list, "field 'actUserSetBlackList'");
    target.actUserSetBlackList = finder.castView(view, com.example.com.meimeng.R.id.act_user_set_black_list, "field 'actUserSetBlackList'");
  }

  /**
   * Nulls the fields so the activity no longer holds the views; the click listener stays on its
   * view.
   */
  @Override public void unbind(T target) {
    target.setBackRel = null;
    target.baseSetBack = null;
    target.baseSetHead = null;
    target.actUserSetBlackList = null;
  }
}
