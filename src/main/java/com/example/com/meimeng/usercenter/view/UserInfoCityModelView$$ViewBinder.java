// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.view;

import android.view.View;
import com.example.com.meimeng.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the city step's header views (back icon, back row, head, name and divider) and its
 * province, city and location-grid views. All ten are required and none gets a click listener.
 */
public class UserInfoCityModelView$$ViewBinder<T extends com.example.com.meimeng.usercenter.view.UserInfoCityModelView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from source, naming the quoted field in the message,
    // so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, R.id.base_set_back, "field 'baseSetBack'");
    view = finder.findRequiredView(source, R.id.set_back_rel, "field 'setBackRel'");
    target.setBackRel = finder.castView(view, R.id.set_back_rel, "field 'setBackRel'");
    view = finder.findRequiredView(source, R.id.base_set_head, "field 'baseSetHead'");
    target.baseSetHead = finder.castView(view, R.id.base_set_head, "field 'baseSetHead'");
    view = finder.findRequiredView(source, R.id.base_set_name, "field 'baseSetName'");
    target.baseSetName = finder.castView(view, R.id.base_set_name, "field 'baseSetName'");
    view = finder.findRequiredView(source, R.id.base_set_line, "field 'baseSetLine'");
    target.baseSetLine = finder.castView(view, R.id.base_set_line, "field 'baseSetLine'");
    // castView fails with the quoted field name when the found view's type does not match the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.user_editor_province, "field 'userEditorProvince'");
    target.userEditorProvince = finder.castView(view, R.id.user_editor_province, "field 'userEditorProvince'");
    view = finder.findRequiredView(source, R.id.user_editor_province_line, "field 'userEditorProvinceLine'");
    // Divider views are assigned as plain View, so no cast is needed and any view type is
    // accepted.
    target.userEditorProvinceLine = view;
    view = finder.findRequiredView(source, R.id.user_editor_city, "field 'userEditorCity'");
    target.userEditorCity = finder.castView(view, R.id.user_editor_city, "field 'userEditorCity'");
    view = finder.findRequiredView(source, R.id.user_editor_province_city_line, "field 'userEditorProvinceCityLine'");
    target.userEditorProvinceCityLine = view;
    // The location grid is bound last. Its field type decides which view class castView expects.
    view = finder.findRequiredView(source, R.id.user_editor_location_gdv, "field 'userEditorLocationGdv'");
    target.userEditorLocationGdv = finder.castView(view, R.id.user_editor_location_gdv, "field 'userEditorLocationGdv'");
  }

  /**
   * Clears all ten references so the target holds no views after unbinding. No listeners were set
   * in bind, so nothing else needs undoing.
   */
  @Override public void unbind(T target) {
    target.baseSetBack = null;
    target.setBackRel = null;
    target.baseSetHead = null;
    target.baseSetName = null;
    target.baseSetLine = null;
    target.userEditorProvince = null;
    target.userEditorProvinceLine = null;
    target.userEditorCity = null;
    target.userEditorProvinceCityLine = null;
    target.userEditorLocationGdv = null;
  }
}
