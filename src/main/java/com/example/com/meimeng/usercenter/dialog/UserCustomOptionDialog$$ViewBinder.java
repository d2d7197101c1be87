// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.dialog;

import android.view.View;
import com.example.com.meimeng.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the custom-option dialog's close icon, free-text editor, root layout, close area, grid and
 * add button. Clicks on the close area go to onClickClose and clicks on the add button go to
 * addTag.
 */
public class UserCustomOptionDialog$$ViewBinder<T extends com.example.com.meimeng.usercenter.dialog.UserCustomOptionDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The close icon itself gets no listener; only the view bound as userEditorSingleCloseEll
    // handles close clicks.
    view = finder.findRequiredView(source, R.id.user_editor_single_close, "field 'userEditorSingleClose'");
    target.userEditorSingleClose = finder.castView(view, R.id.user_editor_single_close, "field 'userEditorSingleClose'");
    // The editor is stored without a listener.
    view = finder.findRequiredView(source, R.id.user_editor_freedom_editor, "field 'userEditorFreedomEditor'");
    target.userEditorFreedomEditor = finder.castView(view, R.id.user_editor_freedom_editor, "field 'userEditorFreedomEditor'");
    view = finder.findRequiredView(source, R.id.rootLl, "field 'rootLl'");
    target.rootLl = finder.castView(view, R.id.rootLl, "field 'rootLl'");
    // findRequiredView throws with the quoted text when this id is not in the inflated layout,
    // naming both the field and the handler.
    view = finder.findRequiredView(source, R.id.user_editor_single_close_ell, "field 'userEditorSingleCloseEll' and method 'onClickClose'");
    target.userEditorSingleCloseEll = finder.castView(view, R.id.user_editor_single_close_ell, "field 'userEditorSingleCloseEll'");
    // Debounced, so rapid repeat taps within one main-thread pass trigger onClickClose at most
    // once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickClose();
        }
      });
    // The grid is stored without a click listener.
    view = finder.findRequiredView(source, R.id.user_editor_multiple_gdv, "field 'userEditorMultipleGdv'");
    target.userEditorMultipleGdv = finder.castView(view, R.id.user_editor_multiple_gdv, "field 'userEditorMultipleGdv'");
    // addTag is called with no arguments, so the target reads any entered text from its own
    // fields.
    view = finder.findRequiredView(source, R.id.user_editor_multiple_add, "field 'userEditorMultipleAdd' and method 'addTag'");
    target.userEditorMultipleAdd = finder.castView(view, R.id.user_editor_multiple_add, "field 'userEditorMultipleAdd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addTag();
        }
      });
  }

  /**
   * Nulls all six fields; listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.userEditorSingleClose = null;
    target.userEditorFreedomEditor = null;
    target.rootLl = null;
    target.userEditorSingleCloseEll = null;
    target.userEditorMultipleGdv = null;
    target.userEditorMultipleAdd = null;
  }
}
