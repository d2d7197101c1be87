// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.login.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class IDCardActivity$$ViewBinder<T extends com.example.com.meimeng.login.activity.IDCardActivity> implements ViewBinder<T> {
  /**
   * Binds five views of IDCardActivity into its fields and attaches click handlers to them. Every
   * view is required, so a missing id throws, and the error includes the quoted field description.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when the view is not found.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
    // castView casts to the declared type of setBackRel, so a mismatch between the layout and the
    // field type fails at this point.
    target.setBackRel = finder.castView(view, com.example.com.meimeng.R.id.set_back_rel, "field 'setBackRel'");
    // All such debouncing listeners share one flag. After one accepted click, any further click
    // before the next main-thread pass is ignored, so a double tap cannot run onBack twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    // Same pattern: the skip view is stored and its clicks go to onSkipClick.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.base_card_skip, "field 'baseCardSkip' and method 'onSkipClick'");
    target.baseCardSkip = finder.castView(view, com.example.com.meimeng.R.id.base_card_skip, "field 'baseCardSkip'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSkipClick();
        }
      });
    // The view with id base_card_phone_add_line fills the field baseCardPhoneAdd. The id and field
    // names differ, so search by the id when changing the layout.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.base_card_phone_add_line, "field 'baseCardPhoneAdd' and method 'onAddIDCard'");
    target.baseCardPhoneAdd = finder.castView(view, com.example.com.meimeng.R.id.base_card_phone_add_line, "field 'baseCardPhoneAdd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAddIDCard();
        }
      });
    // Clicks here call onToastCardIndex without passing the view.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.base_card_toast, "field 'baseCardToast' and method 'onToastCardIndex'");
    target.baseCardToast = finder.castView(view, com.example.com.meimeng.R.id.base_card_toast, "field 'baseCardToast'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onToastCardIndex();
        }
      });
    // Last binding. Each lookup is independent of the others, so their order has no effect.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.base_card_sure, "field 'baseCardSure' and method 'onClickSure'");
    target.baseCardSure = finder.castView(view, com.example.com.meimeng.R.id.base_card_sure, "field 'baseCardSure'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSure();
        }
      });
  }

  /**
   * Clears the fields so the target stops referencing the views. The listeners stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.setBackRel = null;
    target.baseCardSkip = null;
    target.baseCardPhoneAdd = null;
    target.baseCardToast = null;
    target.baseCardSure = null;
  }
}
