/*
 * Finds the four views of the selected-friends screen in the given source and stores them on the
 * activity's fields, and unbind clears those fields again. The back row is both stored and given a
 * click listener that calls the activity's onBack. Each findRequiredView throws if its id is
 * absent from the layout.
 */
package com.example.com.meimeng.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.com.meimeng.R;

public class ChatSelectionFriendActivity$$ViewBinder<T extends ChatSelectionFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_set_back, "field 'baseSetBack'");
    target.baseSetBack = finder.castView(view, R.id.base_set_back, "field 'baseSetBack'");
    // One view serves both a field and a click method, which is why its description names both.
    view = finder.findRequiredView(source, R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
    target.setBackRel = finder.castView(view, R.id.set_back_rel, "field 'setBackRel'");
    // The debouncing listener ignores a further click that comes in right after one has been
    // handled, so a double tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.base_set_head, "field 'baseSetHead'");
    target.baseSetHead = finder.castView(view, R.id.base_set_head, "field 'baseSetHead'");
    view = finder.findRequiredView(source, R.id.act_chat_selection_friend_listview, "field 'actChatSelectionFriendListview'");
    target.actChatSelectionFriendListview = finder.castView(view, R.id.act_chat_selection_friend_listview, "field 'actChatSelectionFriendListview'");
  }

  /**
   * Only the fields are nulled; the click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.baseSetBack = null;
    target.setBackRel = null;
    target.baseSetHead = null;
    target.actChatSelectionFriendListview = null;
  }
}
