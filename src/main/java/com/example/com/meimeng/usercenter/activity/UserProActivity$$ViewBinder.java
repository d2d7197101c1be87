// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.activity;

import android.view.View;
import com.example.com.meimeng.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binder for UserProActivity: looks up ten required views, casts them to the target's field types,
 * and wires three of them to click handlers. A missing id or a view of the wrong type makes bind
 * throw, naming the field in the message.
 */
public class UserProActivity$$ViewBinder<T extends com.example.com.meimeng.usercenter.activity.UserProActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, R.id.base_set_back, "field 'baseSetBack'");
    view = finder.findRequiredView(source, R.id.base_set_head, "field 'baseSetHead'");
    target.baseSetHead = finder.castView(view, R.id.base_set_head, "field 'baseSetHead'");
    view = finder.findRequiredView(source, R.id.base_set_line, "field 'baseSetLine'");
    target.baseSetLine = finder.castView(view, R.id.base_set_line, "field 'baseSetLine'");
    view = finder.findRequiredView(source, R.id.base_set_name, "field 'baseSetName'");
    target.baseSetName = finder.castView(view, R.id.base_set_name, "field 'baseSetName'");
    // This view is both a field and a click source, so the listener must be attached before the
    // view variable is reassigned on the next lookup.
    view = finder.findRequiredView(source, R.id.user_editor_industry, "field 'userEditorIndustry' and method 'onIndustryChose'");
    target.userEditorIndustry = finder.castView(view, R.id.user_editor_industry, "field 'userEditorIndustry'");
    // Debounced, so a double tap opens the industry choice once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onIndustryChose();
        }
      });
    view = finder.findRequiredView(source, R.id.user_editor_professional, "field 'userEditorProfessional' and method 'onProessionalChose'");
    target.userEditorProfessional = finder.castView(view, R.id.user_editor_professional, "field 'userEditorProfessional'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onProessionalChose();
        }
      });
    view = finder.findRequiredView(source, R.id.user_editor_industry_line, "field 'industryLine'");
    // No castView here: industryLine and proLine are assigned the View exactly as found.
    target.industryLine = view;
    view = finder.findRequiredView(source, R.id.user_editor_pro_line, "field 'proLine'");
    target.proLine = view;
    // setBackRel routes clicks to onBack; baseSetBack is bound as a field only, with no click
    // handler in this binder.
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
    view = finder.findRequiredView(source, R.id.user_editor_pro_gdv, "field 'userEditorProGdv'");
    target.userEditorProGdv = finder.castView(view, R.id.user_editor_pro_gdv, "field 'userEditorProGdv'");
  }

  /**
   * Clears every field set in bind; the click listeners are left on the views.
   */
  @Override public void unbind(T target) {
    target.baseSetBack = null;
    target.baseSetHead = null;
    target.baseSetLine = null;
    target.baseSetName = null;
    target.userEditorIndustry = null;
    target.userEditorProfessional = null;
    target.industryLine = null;
    target.proLine = null;
    target.setBackRel = null;
    target.userEditorProGdv = null;
  }
}
