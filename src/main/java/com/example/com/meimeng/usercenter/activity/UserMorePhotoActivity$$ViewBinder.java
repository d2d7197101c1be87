/*
 * Butter Knife binder for UserMorePhotoActivity. bind finds each required view by id, casts it
 * into the matching field, and wires the back container's click to onBack. unbind nulls the same
 * four fields so the activity stops holding them.
 */
package com.example.com.meimeng.usercenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.com.meimeng.R;
import com.example.com.meimeng.main.view.MeasureGridView;

public class UserMorePhotoActivity$$ViewBinder<T extends UserMorePhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, so the
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, R.id.base_set_back, "field 'baseSetBack'");
    view = finder.findRequiredView(source, R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
    target.setBackRel = finder.castView(view, R.id.set_back_rel, "field 'setBackRel'");
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.base_set_head, "field 'baseSetHead'");
    target.baseSetHead = finder.castView(view, R.id.base_set_head, "field 'baseSetHead'");
    view = finder.findRequiredView(source, R.id.act_user_wall_gdv, "field 'actUserWallGdv'");
    target.actUserWallGdv = finder.castView(view, R.id.act_user_wall_gdv, "field 'actUserWallGdv'");
  }

  @Override
  public void unbind(T target) {
    target.baseSetBack = null;
    target.setBackRel = null;
    target.baseSetHead = null;
    target.actUserWallGdv = null;
  }
}
