/*
 * Connects UserSexDialog's annotated fields to the views in a given source. bind looks up each id
 * as a required view, casts it to the field's type, stores it on the target and attaches the close
 * handler; unbind sets those fields back to null. The description strings name the field or method
 * for the error ButterKnife raises when a required view is missing.
 */
package com.example.com.meimeng.usercenter.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.com.meimeng.R;

public class UserSexDialog$$ViewBinder<T extends com.example.com.meimeng.usercenter.dialog.UserSexDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_editor_single_close, "field 'userEditorSingleClose'");
    target.userEditorSingleClose = finder.castView(view, R.id.user_editor_single_close, "field 'userEditorSingleClose'");
    view = finder.findRequiredView(source, R.id.user_editor_single_close_ell, "field 'userEditorSingleCloseEll' and method 'onClickClose'");
    target.userEditorSingleCloseEll = finder.castView(view, R.id.user_editor_single_close_ell, "field 'userEditorSingleCloseEll'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so one quick double tap calls onClickClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.base_sex_man, "field 'baseSexMan'");
    target.baseSexMan = finder.castView(view, R.id.base_sex_man, "field 'baseSexMan'");
    view = finder.findRequiredView(source, R.id.base_sex_woman, "field 'baseSexWoman'");
    target.baseSexWoman = finder.castView(view, R.id.base_sex_woman, "field 'baseSexWoman'");
    view = finder.findRequiredView(source, R.id.base_sex_group, "field 'baseSexGroup'");
    target.baseSexGroup = finder.castView(view, R.id.base_sex_group, "field 'baseSexGroup'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the dialog's references to the views once they are unbound.
    target.userEditorSingleClose = null;
    target.userEditorSingleCloseEll = null;
    target.baseSexMan = null;
    target.baseSexWoman = null;
    target.baseSexGroup = null;
  }
}
