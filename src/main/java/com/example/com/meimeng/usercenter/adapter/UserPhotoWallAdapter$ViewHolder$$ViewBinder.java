// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.adapter;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the photo view, more and the more-photo view from an item view onto the holder. All three
 * are required, so an item layout missing any id makes bind throw with the field named.
 */
public class UserPhotoWallAdapter$ViewHolder$$ViewBinder<T extends com.example.com.meimeng.usercenter.adapter.UserPhotoWallAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.fgm_user_info_photo, "field 'fgmUserInfoPhoto'");
    target.fgmUserInfoPhoto = finder.castView(view, com.example.com.meimeng.R.id.fgm_user_info_photo, "field 'fgmUserInfoPhoto'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.more, "field 'more'");
    target.more = finder.castView(view, com.example.com.meimeng.R.id.more, "field 'more'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.fgm_user_info_photo_more, "field 'fgmUserInfoPhotoMore'");
    target.fgmUserInfoPhotoMore = finder.castView(view, com.example.com.meimeng.R.id.fgm_user_info_photo_more, "field 'fgmUserInfoPhotoMore'");
  }

  /**
   * Clears the holder's references; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.fgmUserInfoPhoto = null;
    target.more = null;
    target.fgmUserInfoPhotoMore = null;
  }
}
