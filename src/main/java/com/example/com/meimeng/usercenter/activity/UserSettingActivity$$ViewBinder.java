// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binder for UserSettingActivity: binds one field and sends clicks on three more views to the same
 * onViewClicked method, which tells them apart by the clicked view's id.
 */
public class UserSettingActivity$$ViewBinder<T extends com.example.com.meimeng.usercenter.activity.UserSettingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.setting_push_switch, "field 'settingPushSwitch'");
    target.settingPushSwitch = finder.castView(view, com.example.com.meimeng.R.id.setting_push_switch, "field 'settingPushSwitch'");
    // These three views get no field, so the found view is used only to attach a listener before
    // the variable is reassigned.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.set_back_rel, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the clicked view, passed through so onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.setting_black_list, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.setting_login_out, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only settingPushSwitch needs clearing, as it is the sole field this binder assigned.
   */
  @Override public void unbind(T target) {
    target.settingPushSwitch = null;
  }
}
