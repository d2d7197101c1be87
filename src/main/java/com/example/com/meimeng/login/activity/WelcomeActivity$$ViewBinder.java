// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.login.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WelcomeActivity$$ViewBinder<T extends com.example.com.meimeng.login.activity.WelcomeActivity> implements ViewBinder<T> {
  /**
   * Binds the single weclome_cancle view into weclomeCancle and sends its clicks to onFinsh. The
   * id and method are spelled as in the layout and activity, so a rename must be made in both
   * places.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.weclome_cancle, "field 'weclomeCancle' and method 'onFinsh'");
    target.weclomeCancle = finder.castView(view, com.example.com.meimeng.R.id.weclome_cancle, "field 'weclomeCancle'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFinsh();
        }
      });
  }

  /**
   * Clearing the field releases the view reference, while the click listener remains on the view.
   */
  @Override public void unbind(T target) {
    target.weclomeCancle = null;
  }
}
