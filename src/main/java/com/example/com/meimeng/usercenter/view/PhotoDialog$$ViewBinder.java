// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.view;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds PhotoDialog's three required buttons for taking a photo, picking from the album and
 * cancelling, and wires each one to its click method.
 */
public class PhotoDialog$$ViewBinder<T extends com.example.com.meimeng.usercenter.view.PhotoDialog> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and its message includes the quoted
   * description, so all three views must exist in the dialog layout.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.dialog_take_photo, "field 'dialogTakePhoto' and method 'onTakePhoto'");
    target.dialogTakePhoto = finder.castView(view, com.example.com.meimeng.R.id.dialog_take_photo, "field 'dialogTakePhoto'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls onTakePhoto only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTakePhoto();
        }
      });
    // The same pattern repeats for the album button, which calls onAblumPhoto.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.dialog_ablum_photo, "field 'dialogAblumPhoto' and method 'onAblumPhoto'");
    target.dialogAblumPhoto = finder.castView(view, com.example.com.meimeng.R.id.dialog_ablum_photo, "field 'dialogAblumPhoto'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAblumPhoto();
        }
      });
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.dialog_cancle, "field 'dialogCancle' and method 'onCancle'");
    target.dialogCancle = finder.castView(view, com.example.com.meimeng.R.id.dialog_cancle, "field 'dialogCancle'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCancle();
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.dialogTakePhoto = null;
    target.dialogAblumPhoto = null;
    target.dialogCancle = null;
  }
}
