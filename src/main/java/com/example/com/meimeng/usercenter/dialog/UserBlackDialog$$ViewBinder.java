// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.dialog;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the dialog's cancel and confirm views into the target's fields and routes their clicks to
 * onCancel and onSure.
 */
public class UserBlackDialog$$ViewBinder<T extends com.example.com.meimeng.usercenter.dialog.UserBlackDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when this id is missing from the layout,
    // so binding needs the dialog's view to exist already.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.pay_dialog_cancle, "field 'payDialogCancle' and method 'onCancel'");
    target.payDialogCancle = finder.castView(view, com.example.com.meimeng.R.id.pay_dialog_cancle, "field 'payDialogCancle'");
    // The debouncing listener ignores further clicks until the main thread's next pass, so a
    // double tap calls onCancel once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCancel();
        }
      });
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.pay_dialog_sure, "field 'payDialogSure' and method 'onSure'");
    target.payDialogSure = finder.castView(view, com.example.com.meimeng.R.id.pay_dialog_sure, "field 'payDialogSure'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSure();
        }
      });
  }

  /**
   * Clears both fields so the target drops its view references; the listeners set in bind are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.payDialogCancle = null;
    target.payDialogSure = null;
  }
}
