// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.main.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds ChatSystemActivity's views from its layout into the target's fields and wires the back
 * area's click to onBack. bind looks up each required view by id, casts it into the matching field
 * and, for set_back_rel, attaches a click listener. unbind nulls the same four fields so the
 * activity stops holding the views. bind must run before any of these fields are read.
 */
public class ChatSystemActivity$$ViewBinder<T extends com.example.com.meimeng.main.activity.ChatSystemActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, com.example.com.meimeng.R.id.base_set_back, "field 'baseSetBack'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
    target.setBackRel = finder.castView(view, com.example.com.meimeng.R.id.set_back_rel, "field 'setBackRel'");
    // The listener goes on the same view stored in setBackRel, so tapping the whole back area
    // calls onBack. DebouncingOnClickListener drops rapid repeat taps.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.base_set_head, "field 'baseSetHead'");
    target.baseSetHead = finder.castView(view, com.example.com.meimeng.R.id.base_set_head, "field 'baseSetHead'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.chat_system_listview, "field 'chatSystemListview'");
    target.chatSystemListview = finder.castView(view, com.example.com.meimeng.R.id.chat_system_listview, "field 'chatSystemListview'");
  }

  @Override public void unbind(T target) {
    target.baseSetBack = null;
    target.setBackRel = null;
    target.baseSetHead = null;
    target.chatSystemListview = null;
  }
}
