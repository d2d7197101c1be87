// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.activity;

import android.view.View;
import com.example.com.meimeng.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds nine views of a UserNameActivity and wires the back row to onBack() and the next button to
 * goToSexActivity().
 */
public class UserNameActivity$$ViewBinder<T extends com.example.com.meimeng.usercenter.activity.UserNameActivity> implements ViewBinder<T> {
  /**
   * Each id is looked up in source. A missing view makes findRequiredView throw and a wrong view
   * class makes castView throw, and the quoted text names the field or method involved, so the
   * layout must contain all nine ids.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, R.id.base_set_back, "field 'baseSetBack'");
    view = finder.findRequiredView(source, R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
    target.setBackRel = finder.castView(view, R.id.set_back_rel, "field 'setBackRel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    view = finder.findRequiredView(source, R.id.base_set_head, "field 'baseSetHead'");
    target.baseSetHead = finder.castView(view, R.id.base_set_head, "field 'baseSetHead'");
    // Title, name input and name hint views are stored as fields only; no listeners are attached
    // to them here.
    view = finder.findRequiredView(source, R.id.base_setting_title, "field 'baseSettingTitle'");
    target.baseSettingTitle = finder.castView(view, R.id.base_setting_title, "field 'baseSettingTitle'");
    view = finder.findRequiredView(source, R.id.base_setting_name, "field 'baseSettingName'");
    target.baseSettingName = finder.castView(view, R.id.base_setting_name, "field 'baseSettingName'");
    view = finder.findRequiredView(source, R.id.base_setting_name_toast, "field 'baseSettingNameToast'");
    target.baseSettingNameToast = finder.castView(view, R.id.base_setting_name_toast, "field 'baseSettingNameToast'");
    view = finder.findRequiredView(source, R.id.base_setting_next, "field 'baseSettingNext' and method 'goToSexActivity'");
    target.baseSettingNext = finder.castView(view, R.id.base_setting_next, "field 'baseSettingNext'");
    // Set before view is reassigned by the next lookup. A fast double tap on next calls
    // goToSexActivity() only once because the listener is debounced.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToSexActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.base_set_line, "field 'baseSetLine'");
    target.baseSetLine = finder.castView(view, R.id.base_set_line, "field 'baseSetLine'");
    view = finder.findRequiredView(source, R.id.base_set_name, "field 'baseSetName'");
    target.baseSetName = finder.castView(view, R.id.base_set_name, "field 'baseSetName'");
  }

  /**
   * Nulls every bound field so the activity holds no views after unbinding; click listeners stay
   * on the views.
   */
  @Override public void unbind(T target) {
    target.baseSetBack = null;
    target.setBackRel = null;
    target.baseSetHead = null;
    target.baseSettingTitle = null;
    target.baseSettingName = null;
    target.baseSettingNameToast = null;
    target.baseSettingNext = null;
    target.baseSetLine = null;
    target.baseSetName = null;
  }
}
