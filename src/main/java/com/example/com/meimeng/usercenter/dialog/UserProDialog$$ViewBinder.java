// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.dialog;

import android.view.View;
import com.example.com.meimeng.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the profession dialog's close icon and close area, an industry view and a profession view
 * each with a line view, a grid and the root layout. Clicks go to onClose, onIndustryChose and
 * onProessionalChose.
 */
public class UserProDialog$$ViewBinder<T extends com.example.com.meimeng.usercenter.dialog.UserProDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The close icon gets no listener; closing goes through the view bound next.
    view = finder.findRequiredView(source, R.id.user_editor_single_close, "field 'userEditorSingleClose'");
    target.userEditorSingleClose = finder.castView(view, R.id.user_editor_single_close, "field 'userEditorSingleClose'");
    view = finder.findRequiredView(source, R.id.user_editor_single_close_ell, "field 'userEditorSingleCloseEll' and method 'onClose'");
    target.userEditorSingleCloseEll = finder.castView(view, R.id.user_editor_single_close_ell, "field 'userEditorSingleCloseEll'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClose();
        }
      });
    // The industry and profession views each have their own handler, called with no arguments.
    view = finder.findRequiredView(source, R.id.user_editor_industry, "field 'userEditorIndustry' and method 'onIndustryChose'");
    target.userEditorIndustry = finder.castView(view, R.id.user_editor_industry, "field 'userEditorIndustry'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onIndustryChose();
        }
      });
    // Line views are stored as plain View with no castView, so their fields need be no more
    // specific than View.
    view = finder.findRequiredView(source, R.id.user_editor_industry_line, "field 'userEditorIndustryLine'");
    target.userEditorIndustryLine = view;
    // The field and handler names are kept exactly as spelled, and renaming either in the dialog
    // requires generating this binder again.
    view = finder.findRequiredView(source, R.id.user_editor_professional, "field 'userEidtorProfessional' and method 'onProessionalChose'");
    target.userEidtorProfessional = finder.castView(view, R.id.user_editor_professional, "field 'userEidtorProfessional'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onProessionalChose();
        }
      });
    view = finder.findRequiredView(source, R.id.user_editor_pro_line, "field 'userEditorProLine'");
    target.userEditorProLine = view;
    // The grid gets no click listener here.
    view = finder.findRequiredView(source, R.id.user_editor_pro_gdv, "field 'userEditorProGdv'");
    target.userEditorProGdv = finder.castView(view, R.id.user_editor_pro_gdv, "field 'userEditorProGdv'");
    view = finder.findRequiredView(source, R.id.rootLl, "field 'rootLl'");
    target.rootLl = finder.castView(view, R.id.rootLl, "field 'rootLl'");
  }

  /**
   * Nulls all eight fields; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.userEditorSingleClose = null;
    target.userEditorSingleCloseEll = null;
    target.userEditorIndustry = null;
    target.userEditorIndustryLine = null;
    target.userEidtorProfessional = null;
    target.userEditorProLine = null;
    target.userEditorProGdv = null;
    target.rootLl = null;
  }
}
