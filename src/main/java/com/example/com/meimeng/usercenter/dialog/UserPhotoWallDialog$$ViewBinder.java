// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.dialog;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the photo-wall dialog's four action views (cover, save, delete and cancel) and a choose
 * view. All four actions send their clicks to the single onViewClicked(View) and pass the clicked
 * view, so the target has to branch on which view arrived.
 */
public class UserPhotoWallDialog$$ViewBinder<T extends com.example.com.meimeng.usercenter.dialog.UserPhotoWallDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws with the quoted description when its id is missing, naming both
    // the field and the method.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.dialog_photo_wall_cover, "field 'dialogPhotoWallCover' and method 'onViewClicked'");
    target.dialogPhotoWallCover = finder.castView(view, com.example.com.meimeng.R.id.dialog_photo_wall_cover, "field 'dialogPhotoWallCover'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passes p0, the clicked view, where the other binders call no-argument handlers.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.dialog_photo_wall_save, "field 'dialogPhotoWallSave' and method 'onViewClicked'");
    target.dialogPhotoWallSave = finder.castView(view, com.example.com.meimeng.R.id.dialog_photo_wall_save, "field 'dialogPhotoWallSave'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Delete shares the same handler, so onViewClicked tells delete apart from save only by the
    // view it receives.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.dialog_photo_wall_delete, "field 'dialogPhotoWallDelete' and method 'onViewClicked'");
    target.dialogPhotoWallDelete = finder.castView(view, com.example.com.meimeng.R.id.dialog_photo_wall_delete, "field 'dialogPhotoWallDelete'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The field name keeps the layout id's spelling, so renaming either one means generating this
    // binder again.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.dialog_photo_wall_canel, "field 'dialogPhotoWallCanel' and method 'onViewClicked'");
    target.dialogPhotoWallCanel = finder.castView(view, com.example.com.meimeng.R.id.dialog_photo_wall_canel, "field 'dialogPhotoWallCanel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // chooseView is bound last and gets no click listener.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.choose_view, "field 'chooseView'");
    target.chooseView = finder.castView(view, com.example.com.meimeng.R.id.choose_view, "field 'chooseView'");
  }

  /**
   * Nulls all five fields; the listeners set in bind are not removed from the views.
   */
  @Override public void unbind(T target) {
    target.dialogPhotoWallCover = null;
    target.dialogPhotoWallSave = null;
    target.dialogPhotoWallDelete = null;
    target.dialogPhotoWallCanel = null;
    target.chooseView = null;
  }
}
