/*
 * Shows a list of friends, one row per ChatSelectFriendBean.DataBean.ListBean, with head image,
 * nickname, age, height, city and a sex icon. getView reuses rows through a ViewHolder kept in the
 * view tag and fills them from the bean at the position. addItems appends more items and
 * removeItem drops one friend; both change the caller's list in place and then notify the view.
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
import com.example.com.meimeng.main.bean.ChatSelectFriendBean;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;

public class ChatSelectionFriendAdapter extends BaseAdapter {
    private List<ChatSelectFriendBean.DataBean.ListBean> list;
    private Context context;
    /**
     * Scratch value that getView uses only while filling one row; it is reset at the start of each
     * row's sex handling.
     */
    private int sex;

    public ChatSelectionFriendAdapter(Context context,List<ChatSelectFriendBean.DataBean.ListBean> list) {
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list != null ? list.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean object itself, which is the kind of value removeItem takes.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflating and binding happen only when the AdapterView offers no recycled view;
        // otherwise the holder comes back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chat_selection_friend_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ChatSelectFriendBean.DataBean.ListBean dataBean = list.get(position);
        String icon = dataBean.getIcon();
        // A non-empty icon forms the URL from prefix, icon and ".png", e.g. icon "b7" gives
        // QINIU_URLPREFIX_HEADER + "b7.png"; an empty icon passes 0L with login_icon_toux, so a
        // recycled row does not keep the old head.
        if(!EmptyUtils.isEmpty(icon)){
            StringBuffer buffer = new StringBuffer();
            buffer.append(NetConstant.QINIU_URLPREFIX_HEADER).append(icon).append(".png");
            ImageUtils.setImageViewUrl(buffer.toString(),R.drawable.login_icon_toux,viewHolder.adapterFriendHeadImg);
        }else {
            ImageUtils.setImageViewUrl(0L,R.drawable.login_icon_toux,viewHolder.adapterFriendHeadImg);
        }
        // Written on every row so recycled views get this row's values; a height of 165 shows as
        // "165cm".
        viewHolder.adapterFriendAge.setText(dataBean.getAge()+"");
        viewHolder.adapterFriendHeight.setText(dataBean.getHeight()+"cm");
        viewHolder.adapterFriendLocation.setText(dataBean.getCity());
        viewHolder.adapterFriendUsername.setText(dataBean.getNickname());
        // An empty sex is none, not the sex of the row drawn before.
        sex = -1;
        if(!EmptyUtils.isEmpty(dataBean.getSex())){
           // Integer.valueOf parses the string, so the sex value must be a decimal integer: "1"
           // gives 1, while text such as "x" throws NumberFormatException.
           sex = Integer.valueOf(dataBean.getSex());
        }
        // 0 shows talk_icon_nan and 1 shows talk_icon_nv. Other values clear the icon.
        switch (sex){
            case 0:
                ImageUtils.setImageViewUrl(0L,R.drawable.talk_icon_nan,viewHolder.adapterFriendSex);
                break;
            case 1:
                ImageUtils.setImageViewUrl(0L,R.drawable.talk_icon_nv,viewHolder.adapterFriendSex);
                break;
            default:
                viewHolder.adapterFriendSex.setImageDrawable(null);
                break;
        }
        return convertView;
    }
    /**
     * Inner, not static, so each holder keeps a reference to its adapter; ButterKnife.bind fills
     * its fields in the constructor.
     */
    class ViewHolder {
        @Bind(R.id.adapter_friend_head_img)
        HeadImageView adapterFriendHeadImg;
        @Bind(R.id.friend_panel)
        FrameLayout friendPanel;
        @Bind(R.id.adapter_friend_username)
        TextView adapterFriendUsername;
        @Bind(R.id.adapter_friend_age)
        TextView adapterFriendAge;
        @Bind(R.id.adapter_friend_sex)
        ImageView adapterFriendSex;
        @Bind(R.id.adapter_friend_status)
        ImageView adapterFriendStatus;
        @Bind(R.id.adapter_friend_location)
        TextView adapterFriendLocation;
        @Bind(R.id.adapter_friend_height)
        TextView adapterFriendHeight;
        @Bind(R.id.bottom_line)
        View bottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 加载更多
     * @param items
     */
    public void addItems(List<ChatSelectFriendBean.DataBean.ListBean> items){
        // The new items go after the existing rows in the caller's list, and the view is
        // refreshed.
        list.addAll(items);
        notifyDataSetChanged();
    }
    public void removeItem(ChatSelectFriendBean.DataBean.ListBean dataBean){
        // List.remove(Object) drops the first element equal to dataBean; when none matches, the
        // list stays unchanged but the view is still refreshed. Later rows move up one place, so
        // their ids from getItemId change.
        list.remove(dataBean);
        notifyDataSetChanged();
    }
}
