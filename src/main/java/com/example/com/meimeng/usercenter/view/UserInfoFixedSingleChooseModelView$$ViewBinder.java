// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.view;

import android.view.View;
import com.example.com.meimeng.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the single grid with id gridview to userEditorSingleGdv, without any listener.
 */
public class UserInfoFixedSingleChooseModelView$$ViewBinder<T extends com.example.com.meimeng.usercenter.view.UserInfoFixedSingleChooseModelView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout has no view with the gridview id.
    view = finder.findRequiredView(source, R.id.gridview, "field 'userEditorSingleGdv'");
    target.userEditorSingleGdv = finder.castView(view, R.id.gridview, "field 'userEditorSingleGdv'");
  }

  /**
   * Clearing the one field leaves the target holding no bound view.
   */
  @Override public void unbind(T target) {
    target.userEditorSingleGdv = null;
  }
}
