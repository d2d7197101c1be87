// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.main.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChatSearchActivity$$ViewBinder<T extends com.example.com.meimeng.main.activity.ChatSearchActivity> implements ViewBinder<T> {
  /**
   * Binds fourteen views of ChatSearchActivity: back, reset and confirm views with their own
   * methods, three seekbars each followed by a companion view, and three views that share
   * onViewClicked. Every view is required and is cast to its field's declared type, so any id or
   * type mismatch fails here at bind time.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, com.example.com.meimeng.R.id.base_set_back, "field 'baseSetBack'");
    // Only set_back_rel carries the back click; base_set_back above is stored without a listener.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
    target.setBackRel = finder.castView(view, com.example.com.meimeng.R.id.set_back_rel, "field 'setBackRel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    // Clicks on act_search_reset go to onResetSearch, which takes no view argument.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_search_reset, "field 'actSearchReset' and method 'onResetSearch'");
    target.actSearchReset = finder.castView(view, com.example.com.meimeng.R.id.act_search_reset, "field 'actSearchReset'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onResetSearch();
        }
      });
    // act_search_find is only stored and has no handler here.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_search_find, "field 'actSearchFind'");
    target.actSearchFind = finder.castView(view, com.example.com.meimeng.R.id.act_search_find, "field 'actSearchFind'");
    // Age, height and charge each bind a seekbar id and a companion id. Nothing here connects a
    // seekbar to its companion view.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_search_age_seekbar, "field 'actSearchAgeSeekbar'");
    target.actSearchAgeSeekbar = finder.castView(view, com.example.com.meimeng.R.id.act_search_age_seekbar, "field 'actSearchAgeSeekbar'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_search_age, "field 'actSearchAge'");
    target.actSearchAge = finder.castView(view, com.example.com.meimeng.R.id.act_search_age, "field 'actSearchAge'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_search_height_seekbar, "field 'actSearchHeightSeekbar'");
    target.actSearchHeightSeekbar = finder.castView(view, com.example.com.meimeng.R.id.act_search_height_seekbar, "field 'actSearchHeightSeekbar'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_search_height, "field 'actSearchHeight'");
    target.actSearchHeight = finder.castView(view, com.example.com.meimeng.R.id.act_search_height, "field 'actSearchHeight'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_search_charge_seekbar, "field 'actSearchChargeSeekbar'");
    target.actSearchChargeSeekbar = finder.castView(view, com.example.com.meimeng.R.id.act_search_charge_seekbar, "field 'actSearchChargeSeekbar'");
    // The field is spelled actSearchCharege while the id is act_search_charge, so search by the
    // field name when editing the activity.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_search_charge, "field 'actSearchCharege'");
    target.actSearchCharege = finder.castView(view, com.example.com.meimeng.R.id.act_search_charge, "field 'actSearchCharege'");
    // act_search_unlimit, act_search_man and act_search_woman all call onViewClicked with the
    // clicked view, so the handler must tell them apart by view id.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_search_unlimit, "field 'actSearchUnlimit' and method 'onViewClicked'");
    target.actSearchUnlimit = finder.castView(view, com.example.com.meimeng.R.id.act_search_unlimit, "field 'actSearchUnlimit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the tapped view, passed through unchanged.
          target.onViewClicked(p0);
        }
      });
    // Each of the three has its own listener object, but the debouncing flag is shared. A tap on
    // one just after a tap on another, within the same main-thread pass, is dropped.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_search_man, "field 'actSearchMan' and method 'onViewClicked'");
    target.actSearchMan = finder.castView(view, com.example.com.meimeng.R.id.act_search_man, "field 'actSearchMan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_search_woman, "field 'actSearchWoman' and method 'onViewClicked'");
    target.actSearchWoman = finder.castView(view, com.example.com.meimeng.R.id.act_search_woman, "field 'actSearchWoman'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // act_search_sure calls onSureSearch without passing the view.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.act_search_sure, "field 'actSearchSure' and method 'onSureSearch'");
    target.actSearchSure = finder.castView(view, com.example.com.meimeng.R.id.act_search_sure, "field 'actSearchSure'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSureSearch();
        }
      });
  }

  /**
   * Nulls all fourteen fields so the activity drops its view references after unbinding, while the
   * listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.baseSetBack = null;
    target.setBackRel = null;
    target.actSearchReset = null;
    target.actSearchFind = null;
    target.actSearchAgeSeekbar = null;
    target.actSearchAge = null;
    target.actSearchHeightSeekbar = null;
    target.actSearchHeight = null;
    target.actSearchChargeSeekbar = null;
    target.actSearchCharege = null;
    target.actSearchUnlimit = null;
    target.actSearchMan = null;
    target.actSearchWoman = null;
    target.actSearchSure = null;
  }
}
