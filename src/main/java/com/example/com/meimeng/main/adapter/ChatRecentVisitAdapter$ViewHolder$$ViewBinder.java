/*
 * Fills the ChatRecentVisitAdapter.ViewHolder fields from one row view: ButterKnife.bind(this,
 * view) in the holder's constructor reaches this binder and calls bind with the row as source, and
 * unbind later clears the same fields. Each field is looked up by its R.id in source, and the last
 * string argument of each call only names the field for the error text.
 */
package com.example.com.meimeng.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.com.meimeng.R;

/**
 * The type bound gives bind and unbind direct access to the holder's fields, which are
 * package-private, so this class must sit in the holder's own package.
 */
public class ChatRecentVisitAdapter$ViewHolder$$ViewBinder<T extends ChatRecentVisitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the row has no view with this id, so
    // a renamed or removed view stops binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.adapter_recent_head_img, "field 'adapterRecentHeadImg'");
    // castView casts the found view to the field's declared type, here HeadImageView, and throws
    // when the layout holds a view of another class.
    target.adapterRecentHeadImg = finder.castView(view, R.id.adapter_recent_head_img, "field 'adapterRecentHeadImg'");
    view = finder.findRequiredView(source, R.id.recent_panel, "field 'recentPanel'");
    target.recentPanel = finder.castView(view, R.id.recent_panel, "field 'recentPanel'");
    view = finder.findRequiredView(source, R.id.adapter_recent_username, "field 'adapterRecentUsername'");
    target.adapterRecentUsername = finder.castView(view, R.id.adapter_recent_username, "field 'adapterRecentUsername'");
    view = finder.findRequiredView(source, R.id.adapter_recent_status, "field 'adapterRecentStatus'");
    target.adapterRecentStatus = finder.castView(view, R.id.adapter_recent_status, "field 'adapterRecentStatus'");
    view = finder.findRequiredView(source, R.id.adapter_recent_location, "field 'adapterRecentLocation'");
    target.adapterRecentLocation = finder.castView(view, R.id.adapter_recent_location, "field 'adapterRecentLocation'");
    view = finder.findRequiredView(source, R.id.adapter_recent_age, "field 'adapterRecentAge'");
    target.adapterRecentAge = finder.castView(view, R.id.adapter_recent_age, "field 'adapterRecentAge'");
    view = finder.findRequiredView(source, R.id.adapter_recent_height, "field 'adapterRecentHeight'");
    target.adapterRecentHeight = finder.castView(view, R.id.adapter_recent_height, "field 'adapterRecentHeight'");
    view = finder.findRequiredView(source, R.id.adapter_recent_date, "field 'adapterRecentDate'");
    target.adapterRecentDate = finder.castView(view, R.id.adapter_recent_date, "field 'adapterRecentDate'");
    view = finder.findRequiredView(source, R.id.adapter_unread_number_explosion, "field 'adapterUnreadNumberExplosion'");
    target.adapterUnreadNumberExplosion = finder.castView(view, R.id.adapter_unread_number_explosion, "field 'adapterUnreadNumberExplosion'");
    view = finder.findRequiredView(source, R.id.adapter_recent_sex, "field 'adapterRecentSex'");
    target.adapterRecentSex = finder.castView(view, R.id.adapter_recent_sex, "field 'adapterRecentSex'");
    // topLine and bottomLine are plain View fields, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
  }

  @Override public void unbind(T target) {
    // Sets every field that bind filled back to null, so the holder keeps no view references after
    // unbinding.
    target.adapterRecentHeadImg = null;
    target.recentPanel = null;
    target.adapterRecentUsername = null;
    target.adapterRecentStatus = null;
    target.adapterRecentLocation = null;
    target.adapterRecentAge = null;
    target.adapterRecentHeight = null;
    target.adapterRecentDate = null;
    target.adapterUnreadNumberExplosion = null;
    target.adapterRecentSex = null;
    target.topLine = null;
    target.bottomLine = null;
  }
}
