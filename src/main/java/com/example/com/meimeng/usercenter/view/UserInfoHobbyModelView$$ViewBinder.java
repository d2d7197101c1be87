// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.view;

import android.view.View;
import com.example.com.meimeng.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the hobby step's next row, the add-tag button, the free-text editor, the close row and
 * close icon, and the option grid. Only the add button gets a click handler.
 */
public class UserInfoHobbyModelView$$ViewBinder<T extends com.example.com.meimeng.usercenter.view.UserInfoHobbyModelView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required. A missing id throws with the quoted field name.
    view = finder.findRequiredView(source, R.id.next_layout, "field 'next_layout'");
    target.next_layout = finder.castView(view, R.id.next_layout, "field 'next_layout'");
    // The description names both the field and addTag, because this view is stored and also wired
    // to a method.
    view = finder.findRequiredView(source, R.id.user_editor_multiple_add, "field 'userEditorMultipleAdd' and method 'addTag'");
    target.userEditorMultipleAdd = finder.castView(view, R.id.user_editor_multiple_add, "field 'userEditorMultipleAdd'");
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so one
    // quick double tap adds one tag, not two.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addTag();
        }
      });
    view = finder.findRequiredView(source, R.id.user_editor_freedom_editor, "field 'userEditorFreedomEditor'");
    target.userEditorFreedomEditor = finder.castView(view, R.id.user_editor_freedom_editor, "field 'userEditorFreedomEditor'");
    // The close row is bound as a field here. BaseModelView.initHeadView also looks up this id to
    // wire the dismiss action.
    view = finder.findRequiredView(source, R.id.user_editor_single_close_ell, "field 'userEditorSingleCloseEll'");
    target.userEditorSingleCloseEll = finder.castView(view, R.id.user_editor_single_close_ell, "field 'userEditorSingleCloseEll'");
    view = finder.findRequiredView(source, R.id.user_editor_single_close, "field 'userEditorSingleClose'");
    target.userEditorSingleClose = finder.castView(view, R.id.user_editor_single_close, "field 'userEditorSingleClose'");
    // The option grid is bound last. castView checks it against the field's declared type.
    view = finder.findRequiredView(source, R.id.user_editor_multiple_gdv, "field 'userEditorMultipleGdv'");
    target.userEditorMultipleGdv = finder.castView(view, R.id.user_editor_multiple_gdv, "field 'userEditorMultipleGdv'");
  }

  /**
   * Clears the six fields only. The addTag click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.next_layout = null;
    target.userEditorMultipleAdd = null;
    target.userEditorFreedomEditor = null;
    target.userEditorSingleCloseEll = null;
    target.userEditorSingleClose = null;
    target.userEditorMultipleGdv = null;
  }
}
