/*
 * Connects ChatRecentVisitActivity's annotated fields to the views with the matching ids in its
 * layout, and wires the back area to onBack. findRequiredView fails when an id is missing from the
 * layout. The string passed with each lookup names the field or method, so that failure says which
 * binding broke. unbind clears every field that bind set.
 */
package com.example.com.meimeng.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android_base.core.views.BindingListView;
import com.example.com.meimeng.R;

public class ChatRecentVisitActivity$$ViewBinder<T extends ChatRecentVisitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, R.id.base_set_back, "field 'baseSetBack'");
    view = finder.findRequiredView(source, R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
    target.setBackRel = finder.castView(view, R.id.set_back_rel, "field 'setBackRel'");
    // A debouncing listener ignores taps that come again right after a handled one, so rapid taps
    // call onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.base_set_head, "field 'baseSetHead'");
    target.baseSetHead = finder.castView(view, R.id.base_set_head, "field 'baseSetHead'");
    view = finder.findRequiredView(source, R.id.act_recent_visit_tip, "field 'actRecentVisitTip'");
    target.actRecentVisitTip = finder.castView(view, R.id.act_recent_visit_tip, "field 'actRecentVisitTip'");
    view = finder.findRequiredView(source, R.id.act_recent_visit_listview, "field 'actRecentVisitListview'");
    target.actRecentVisitListview = finder.castView(view, R.id.act_recent_visit_listview, "field 'actRecentVisitListview'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so the activity must not touch these views afterwards.
    target.baseSetBack = null;
    target.setBackRel = null;
    target.baseSetHead = null;
    target.actRecentVisitTip = null;
    target.actRecentVisitListview = null;
  }
}
