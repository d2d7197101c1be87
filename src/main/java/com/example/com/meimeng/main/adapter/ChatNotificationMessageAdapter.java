/*
 * A ListView adapter for notification messages, backed by a list of beans that it keeps by
 * reference. getView inflates each row once and stores a ViewHolder in the row's tag, so reused
 * rows skip the lookups. For each row it fills in the avatar, nickname, time and tip. addItems
 * appends to that same list and refreshes the view.
 */
package com.example.com.meimeng.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.com.meimeng.R;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.core.utils.ImageUtils;
import com.example.com.meimeng.main.bean.ChatNotifiMessageBean;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;

/**
 *  描述：     通知类的消息
 */

public class ChatNotificationMessageAdapter extends BaseAdapter {

    /**
     * This is the caller's own list, not a copy, so addItems also changes the list held by the
     * caller.
     */
    private List<ChatNotifiMessageBean.DataBean> list;
    private Context context;

    public ChatNotificationMessageAdapter(Context context, List<ChatNotifiMessageBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list shows zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row is inflated only when there is no recycled view; a recycled row brings back
        // the holder that was stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_notification_message_visit_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ChatNotifiMessageBean.DataBean dataBean = list.get(position);
        String icon = dataBean.getIcon();
        if (!EmptyUtils.isEmpty(icon)) {
            StringBuffer stringBuffer = new StringBuffer();
            // The avatar URL is the header prefix followed by the icon and ".png"; for example,
            // icon "abc" gives the prefix plus "abc.png".
            stringBuffer.append(NetConstant.QINIU_URLPREFIX_HEADER).append(icon).append(".png");

            ImageUtils.setImageViewUrl(stringBuffer.toString(), R.drawable.login_icon_toux, holder.imgHead);
        } else {
            // When there is no icon, the long overload is called with 0 and the same default
            // drawable.
            ImageUtils.setImageViewUrl(0L, R.drawable.login_icon_toux, holder.imgHead);

        }
        if (!EmptyUtils.isEmpty(dataBean.getNickname())) {
            holder.tvNickname.setText(dataBean.getNickname());
        } else {
            // The text is set to "" so that a recycled row does not keep the previous row's
            // nickname.
            holder.tvNickname.setText("");
        }

        if (!EmptyUtils.isEmpty(dataBean.getIcon())) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(NetConstant.QINIU_URLPREFIX_HEADER).append(dataBean.getIcon()).append(".png");
            ImageUtils.setImageViewUrl(stringBuffer.toString(), R.drawable.login_icon_toux, holder.imgHead);

        } else {
            ImageUtils.setImageViewUrl(0L, R.drawable.login_icon_toux, holder.imgHead);

        }
        if (!EmptyUtils.isEmpty(dataBean.getTime())) {
            holder.tvDateTime.setText(dataBean.getTime());
        } else {
            // The time and the tip are also cleared when empty, for the same recycling reason.
            holder.tvDateTime.setText("");
        }
        if (!EmptyUtils.isEmpty(dataBean.getTip())) {
            holder.tvMessage.setText(dataBean.getTip());
        } else {
            holder.tvMessage.setText("");
        }





        return convertView;
    }

    public void addItems(List<ChatNotifiMessageBean.DataBean> items) {
        // New items go to the end, and notifyDataSetChanged makes the list view redraw with them.
        list.addAll(items);
        notifyDataSetChanged();
    }
    /**
     * Static, so it holds no reference to the adapter; its constructor binds the ten views through
     * the generated ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.img_head)
        HeadImageView imgHead;
        @Bind(R.id.portrait_panel)
        FrameLayout portraitPanel; // 头像布局
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.img_msg_status)
        ImageView imgMsgStatus;
        @Bind(R.id.tv_message)
        TextView tvMessage;
        @Bind(R.id.tv_date_time)
        TextView tvDateTime;
        @Bind(R.id.unread_number_tip)
        DropFake unreadNumberTip; // 未读红点
        @Bind(R.id.unread_number_explosion)
        ImageView unreadNumberExplosion; // 爆破动画
        @Bind(R.id.top_line)
        View topLine; // 顶部分割线
        @Bind(R.id.bottom_line)
        View bottomLine; // 底部分割线

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
