// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.activity;

import android.view.View;
import com.example.com.meimeng.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills ten view fields of a UserFoodActivity and attaches click handlers for the back row, the
 * add button and the save button.
 */
public class UserFoodActivity$$ViewBinder<T extends com.example.com.meimeng.usercenter.activity.UserFoodActivity> implements ViewBinder<T> {
  /**
   * Each lookup runs against source. A missing id throws from findRequiredView and a wrong view
   * type throws from castView, and the quoted text names the field and any method that needed the
   * view. A layout change that drops or retypes one of these views fails here, at binding, instead
   * of at first use.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, R.id.base_set_back, "field 'baseSetBack'");
    view = finder.findRequiredView(source, R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
    target.setBackRel = finder.castView(view, R.id.set_back_rel, "field 'setBackRel'");
    // Attached to the set_back_rel view before view is reassigned by the next lookup. Clicks are
    // debounced, so a fast double tap calls onBack() only once.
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
    view = finder.findRequiredView(source, R.id.base_set_line, "field 'baseSetLine'");
    target.baseSetLine = finder.castView(view, R.id.base_set_line, "field 'baseSetLine'");
    view = finder.findRequiredView(source, R.id.user_base_bg_lln, "field 'userBaseBgLln'");
    target.userBaseBgLln = finder.castView(view, R.id.user_base_bg_lln, "field 'userBaseBgLln'");
    view = finder.findRequiredView(source, R.id.user_editor_multiple_gdv, "field 'userEditorMultipleGdv'");
    target.userEditorMultipleGdv = finder.castView(view, R.id.user_editor_multiple_gdv, "field 'userEditorMultipleGdv'");
    // Fields are assigned by name, so the activity must declare a field with exactly this name and
    // a type castView can return, or this class does not compile.
    view = finder.findRequiredView(source, R.id.user_editor_freedom_editor, "field 'userEditorFeedomEditor'");
    target.userEditorFeedomEditor = finder.castView(view, R.id.user_editor_freedom_editor, "field 'userEditorFeedomEditor'");
    view = finder.findRequiredView(source, R.id.user_editor_multiple_add, "field 'userEditorMultipleAdd' and method 'onClickAddFreedom'");
    target.userEditorMultipleAdd = finder.castView(view, R.id.user_editor_multiple_add, "field 'userEditorMultipleAdd'");
    // The add and save buttons each get their own debounced listener. The handlers take no
    // arguments, so the clicked view p0 is not passed on.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickAddFreedom();
        }
      });
    view = finder.findRequiredView(source, R.id.user_editor_multiple_save, "field 'userEditorMultipleSave' and method 'onSureSave'");
    target.userEditorMultipleSave = finder.castView(view, R.id.user_editor_multiple_save, "field 'userEditorMultipleSave'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSureSave();
        }
      });
    view = finder.findRequiredView(source, R.id.base_set_name, "field 'baseSetName'");
    target.baseSetName = finder.castView(view, R.id.base_set_name, "field 'baseSetName'");
  }

  /**
   * Nulls every bound field so the activity stops holding its views; listeners already set on
   * those views are not removed.
   */
  @Override public void unbind(T target) {
    target.baseSetBack = null;
    target.setBackRel = null;
    target.baseSetHead = null;
    target.baseSetLine = null;
    target.userBaseBgLln = null;
    target.userEditorMultipleGdv = null;
    target.userEditorFeedomEditor = null;
    target.userEditorMultipleAdd = null;
    target.userEditorMultipleSave = null;
    target.baseSetName = null;
  }
}
