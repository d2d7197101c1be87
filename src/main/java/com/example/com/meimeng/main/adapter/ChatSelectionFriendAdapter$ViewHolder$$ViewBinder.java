/*
 * Connects the ChatSelectionFriendAdapter.ViewHolder fields to the views of one friend row: bind
 * looks up each id in source and assigns the result to the matching field, and unbind nulls them
 * again. ButterKnife.bind(this, view) in the holder constructor is what calls bind.
 */
package com.example.com.meimeng.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.com.meimeng.R;

public class ChatSelectionFriendAdapter$ViewHolder$$ViewBinder<T extends ChatSelectionFriendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, so every id listed here must
    // exist in adapter_chat_selection_friend_layout, the layout the holder is built from.
    view = finder.findRequiredView(source, R.id.adapter_friend_head_img, "field 'adapterFriendHeadImg'");
    // castView casts to the target field's type and throws when the layout's view is of another
    // class.
    target.adapterFriendHeadImg = finder.castView(view, R.id.adapter_friend_head_img, "field 'adapterFriendHeadImg'");
    view = finder.findRequiredView(source, R.id.friend_panel, "field 'friendPanel'");
    target.friendPanel = finder.castView(view, R.id.friend_panel, "field 'friendPanel'");
    view = finder.findRequiredView(source, R.id.adapter_friend_username, "field 'adapterFriendUsername'");
    target.adapterFriendUsername = finder.castView(view, R.id.adapter_friend_username, "field 'adapterFriendUsername'");
    view = finder.findRequiredView(source, R.id.adapter_friend_age, "field 'adapterFriendAge'");
    target.adapterFriendAge = finder.castView(view, R.id.adapter_friend_age, "field 'adapterFriendAge'");
    view = finder.findRequiredView(source, R.id.adapter_friend_sex, "field 'adapterFriendSex'");
    target.adapterFriendSex = finder.castView(view, R.id.adapter_friend_sex, "field 'adapterFriendSex'");
    view = finder.findRequiredView(source, R.id.adapter_friend_status, "field 'adapterFriendStatus'");
    target.adapterFriendStatus = finder.castView(view, R.id.adapter_friend_status, "field 'adapterFriendStatus'");
    view = finder.findRequiredView(source, R.id.adapter_friend_location, "field 'adapterFriendLocation'");
    target.adapterFriendLocation = finder.castView(view, R.id.adapter_friend_location, "field 'adapterFriendLocation'");
    view = finder.findRequiredView(source, R.id.adapter_friend_height, "field 'adapterFriendHeight'");
    target.adapterFriendHeight = finder.castView(view, R.id.adapter_friend_height, "field 'adapterFriendHeight'");
    // bottomLine is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
  }

  @Override public void unbind(T target) {
    // Clears every field that bind set, in the same order.
    target.adapterFriendHeadImg = null;
    target.friendPanel = null;
    target.adapterFriendUsername = null;
    target.adapterFriendAge = null;
    target.adapterFriendSex = null;
    target.adapterFriendStatus = null;
    target.adapterFriendLocation = null;
    target.adapterFriendHeight = null;
    target.bottomLine = null;
  }
}
