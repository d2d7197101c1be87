/*
 * Binds the views of a blacklist row holder and releases them again. bind looks up each required
 * view by id in the row, casts it and stores it in the matching holder field. unbind sets those
 * same fields back to null.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.com.meimeng.R;

/**
 * The generic bound lets this binder fill the holder's package-private fields directly.
 */
public class USerBlackListAdapter$ViewHolder$$ViewBinder<T extends USerBlackListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup before its result is cast and assigned.
    View view;
    // findRequiredView fails with the given field description if the id is absent from the row.
    // Each cast then matches the view to the declared field type, such as HeadImageView here.
    view = finder.findRequiredView(source, R.id.adapter_black_head_img, "field 'adapterBlackHeadImg'");
    target.adapterBlackHeadImg = finder.castView(view, R.id.adapter_black_head_img, "field 'adapterBlackHeadImg'");
    view = finder.findRequiredView(source, R.id.black_panel, "field 'blackPanel'");
    target.blackPanel = finder.castView(view, R.id.black_panel, "field 'blackPanel'");
    view = finder.findRequiredView(source, R.id.adapter_black_username, "field 'adapterBlackUsername'");
    target.adapterBlackUsername = finder.castView(view, R.id.adapter_black_username, "field 'adapterBlackUsername'");
    view = finder.findRequiredView(source, R.id.adapter_black_age, "field 'adapterBlackAge'");
    target.adapterBlackAge = finder.castView(view, R.id.adapter_black_age, "field 'adapterBlackAge'");
    view = finder.findRequiredView(source, R.id.adapter_black_sex, "field 'adapterBlackSex'");
    target.adapterBlackSex = finder.castView(view, R.id.adapter_black_sex, "field 'adapterBlackSex'");
    view = finder.findRequiredView(source, R.id.adapter_friend_status, "field 'adapterFriendStatus'");
    target.adapterFriendStatus = finder.castView(view, R.id.adapter_friend_status, "field 'adapterFriendStatus'");
    view = finder.findRequiredView(source, R.id.adapter_black_location, "field 'adapterBlackLocation'");
    target.adapterBlackLocation = finder.castView(view, R.id.adapter_black_location, "field 'adapterBlackLocation'");
    view = finder.findRequiredView(source, R.id.adapter_black_height, "field 'adapterBlackHeight'");
    target.adapterBlackHeight = finder.castView(view, R.id.adapter_black_height, "field 'adapterBlackHeight'");
    view = finder.findRequiredView(source, R.id.adapter_black_date, "field 'adapterBlackDate'");
    target.adapterBlackDate = finder.castView(view, R.id.adapter_black_date, "field 'adapterBlackDate'");
    // bottomLine is declared as a plain View, so no cast is needed.
    target.bottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the holder drop its view references after unbinding.
    target.adapterBlackHeadImg = null;
    target.blackPanel = null;
    target.adapterBlackUsername = null;
    target.adapterBlackAge = null;
    target.adapterBlackSex = null;
    target.adapterFriendStatus = null;
    target.adapterBlackLocation = null;
    target.adapterBlackHeight = null;
    target.adapterBlackDate = null;
    target.bottomLine = null;
  }
}
