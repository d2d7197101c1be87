// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.view;

import android.view.View;
import com.example.com.meimeng.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the industry step's header views (back icon, back row, name, head and divider), the
 * industry and profession views, their grid and the two divider lines. All are required and none
 * gets a click listener.
 */
public class UserInfoIndustryModelView$$ViewBinder<T extends com.example.com.meimeng.usercenter.view.UserInfoIndustryModelView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws with the quoted field name if the id is missing, so the layout
    // must hold all ten ids.
    view = finder.findRequiredView(source, R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, R.id.base_set_back, "field 'baseSetBack'");
    view = finder.findRequiredView(source, R.id.set_back_rel, "field 'setBackRel'");
    target.setBackRel = finder.castView(view, R.id.set_back_rel, "field 'setBackRel'");
    view = finder.findRequiredView(source, R.id.base_set_name, "field 'baseSetName'");
    target.baseSetName = finder.castView(view, R.id.base_set_name, "field 'baseSetName'");
    view = finder.findRequiredView(source, R.id.base_set_head, "field 'baseSetHead'");
    target.baseSetHead = finder.castView(view, R.id.base_set_head, "field 'baseSetHead'");
    view = finder.findRequiredView(source, R.id.base_set_line, "field 'baseSetLine'");
    target.baseSetLine = finder.castView(view, R.id.base_set_line, "field 'baseSetLine'");
    // castView fails when the found view's type does not match the declared field type, again
    // naming the field.
    view = finder.findRequiredView(source, R.id.user_editor_industry, "field 'userEditorIndustry'");
    target.userEditorIndustry = finder.castView(view, R.id.user_editor_industry, "field 'userEditorIndustry'");
    view = finder.findRequiredView(source, R.id.user_editor_professional, "field 'userEditorProfessional'");
    target.userEditorProfessional = finder.castView(view, R.id.user_editor_professional, "field 'userEditorProfessional'");
    view = finder.findRequiredView(source, R.id.user_editor_pro_gdv, "field 'userEditorProGdv'");
    target.userEditorProGdv = finder.castView(view, R.id.user_editor_pro_gdv, "field 'userEditorProGdv'");
    view = finder.findRequiredView(source, R.id.user_editor_pro_line, "field 'userEditorProLine'");
    // Divider views are stored as plain View, with no cast.
    target.userEditorProLine = view;
    view = finder.findRequiredView(source, R.id.user_editor_industry_line, "field 'userEditorIndustryLine'");
    target.userEditorIndustryLine = view;
  }

  /**
   * Clears all ten references. Nothing else needs undoing because bind set no listeners.
   */
  @Override public void unbind(T target) {
    target.baseSetBack = null;
    target.setBackRel = null;
    target.baseSetName = null;
    target.baseSetHead = null;
    target.baseSetLine = null;
    target.userEditorIndustry = null;
    target.userEditorProfessional = null;
    target.userEditorProGdv = null;
    target.userEditorProLine = null;
    target.userEditorIndustryLine = null;
  }
}
