/*
 * Binds the ten views of one notification row into a ChatNotificationMessageAdapter.ViewHolder,
 * casting each to the type of its field, and unbind sets all ten fields back to null. The holder's
 * constructor runs it through ButterKnife.bind for each newly inflated row. Each findRequiredView
 * throws if its id is missing, so the row layout must contain all ten ids.
 */
package com.example.com.meimeng.main.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.com.meimeng.R;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class ChatNotificationMessageAdapter$ViewHolder$$ViewBinder<T extends ChatNotificationMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.portrait_panel, "field 'portraitPanel'");
    target.portraitPanel = finder.castView(view, R.id.portrait_panel, "field 'portraitPanel'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.img_msg_status, "field 'imgMsgStatus'");
    target.imgMsgStatus = finder.castView(view, R.id.img_msg_status, "field 'imgMsgStatus'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tvDateTime'");
    target.tvDateTime = finder.castView(view, R.id.tv_date_time, "field 'tvDateTime'");
    // The unread tip is cast to the uikit DropFake type declared on the holder field, so the view
    // with this id must be of that type.
    view = finder.findRequiredView(source, R.id.unread_number_tip, "field 'unreadNumberTip'");
    target.unreadNumberTip = finder.castView(view, R.id.unread_number_tip, "field 'unreadNumberTip'");
    view = finder.findRequiredView(source, R.id.unread_number_explosion, "field 'unreadNumberExplosion'");
    target.unreadNumberExplosion = finder.castView(view, R.id.unread_number_explosion, "field 'unreadNumberExplosion'");
    // topLine and bottomLine are declared as plain View, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
  }

  /**
   * Nulling every field drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.portraitPanel = null;
    target.tvNickname = null;
    target.imgMsgStatus = null;
    target.tvMessage = null;
    target.tvDateTime = null;
    target.unreadNumberTip = null;
    target.unreadNumberExplosion = null;
    target.topLine = null;
    target.bottomLine = null;
  }
}
