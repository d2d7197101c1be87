// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.usercenter.activity;

import android.view.View;
import com.example.com.meimeng.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds nine views of a UserMarrigeActivity: the header views, three marriage-status options each
 * wired to its own handler, and a few views stored as fields only.
 */
public class UserMarrigeActivity$$ViewBinder<T extends com.example.com.meimeng.usercenter.activity.UserMarrigeActivity> implements ViewBinder<T> {
  /**
   * Lookups go through finder against source. If any id is absent or has the wrong view class,
   * findRequiredView or castView throws, and the quoted description says which field or method
   * needed it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, R.id.base_set_back, "field 'baseSetBack'");
    view = finder.findRequiredView(source, R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
    target.setBackRel = finder.castView(view, R.id.set_back_rel, "field 'setBackRel'");
    // Set on view right after the cast, because view is reassigned by the next lookup.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    view = finder.findRequiredView(source, R.id.base_set_head, "field 'baseSetHead'");
    target.baseSetHead = finder.castView(view, R.id.base_set_head, "field 'baseSetHead'");
    view = finder.findRequiredView(source, R.id.user_editor_marriage_no, "field 'userEditorMarriageNo' and method 'onNoMarrigeChose'");
    target.userEditorMarriageNo = finder.castView(view, R.id.user_editor_marriage_no, "field 'userEditorMarriageNo'");
    // Each status option calls a separate no-argument method on the activity; the debouncing
    // listener drops a rapid repeat tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onNoMarrigeChose();
        }
      });
    view = finder.findRequiredView(source, R.id.user_editor_marriage_death, "field 'userEditorMarriageDeath' and method 'onDeathChose'");
    target.userEditorMarriageDeath = finder.castView(view, R.id.user_editor_marriage_death, "field 'userEditorMarriageDeath'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDeathChose();
        }
      });
    view = finder.findRequiredView(source, R.id.user_editor_marriage_divorce, "field 'userEditorMarriageDivorce' and method 'onDivorceChose'");
    target.userEditorMarriageDivorce = finder.castView(view, R.id.user_editor_marriage_divorce, "field 'userEditorMarriageDivorce'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDivorceChose();
        }
      });
    view = finder.findRequiredView(source, R.id.base_set_line, "field 'baseSetLine'");
    target.baseSetLine = finder.castView(view, R.id.base_set_line, "field 'baseSetLine'");
    view = finder.findRequiredView(source, R.id.base_set_name, "field 'baseSetName'");
    target.baseSetName = finder.castView(view, R.id.base_set_name, "field 'baseSetName'");
    // This view is only stored; no listener is attached to it here.
    view = finder.findRequiredView(source, R.id.base_head_photo_click, "field 'baseHeadPhotoClick'");
    target.baseHeadPhotoClick = finder.castView(view, R.id.base_head_photo_click, "field 'baseHeadPhotoClick'");
  }

  /**
   * Drops the references to all nine views; it does not detach the click listeners set in bind().
   */
  @Override public void unbind(T target) {
    target.baseSetBack = null;
    target.setBackRel = null;
    target.baseSetHead = null;
    target.userEditorMarriageNo = null;
    target.userEditorMarriageDeath = null;
    target.userEditorMarriageDivorce = null;
    target.baseSetLine = null;
    target.baseSetName = null;
    target.baseHeadPhotoClick = null;
  }
}
