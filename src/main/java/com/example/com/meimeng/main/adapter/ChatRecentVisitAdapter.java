/*
 * Shows recent-visit entries as rows in an AdapterView, one per
 * ChatRecentVisitListBean.DataBean.ListBean. getView inflates a row only when no recycled view is
 * offered and keeps its ViewHolder in the view tag. It then writes the head image, nickname, age,
 * sex icon, city, height and last active time into that holder. The adapter keeps the caller's
 * list itself, so addItems grows that same list and then refreshes the view.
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
import com.example.com.meimeng.main.bean.ChatRecentVisitListBean;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;

public class ChatRecentVisitAdapter extends BaseAdapter {
    /**
     * The caller's list, kept without a copy; getCount maps a null list to zero rows.
     */
    private List<ChatRecentVisitListBean.DataBean.ListBean> list;
    private Context context;

    public ChatRecentVisitAdapter(Context context,List<ChatRecentVisitListBean.DataBean.ListBean> list) {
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
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself, not a value taken from the bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled convertView already carries its ViewHolder in the tag, so inflating and
        // binding happen once per row view, not once per position.
        if (convertView == null){
             convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chat_recent_visit_layout, null);
             viewHolder = new ViewHolder(convertView);
             convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ChatRecentVisitListBean.DataBean.ListBean dataBean = list.get(position);
        String icon = dataBean.getIcon();
        // For a non-empty icon the URL is the header prefix, the icon and ".png": an icon "a1"
        // gives QINIU_URLPREFIX_HEADER + "a1.png", with login_icon_toux passed as the default
        // drawable.
        if(!EmptyUtils.isEmpty(icon)){
            StringBuffer buffer = new StringBuffer();
            buffer.append(NetConstant.QINIU_URLPREFIX_HEADER).append(icon).append(".png");
            ImageUtils.setImageViewUrl(buffer.toString(),R.drawable.login_icon_toux,viewHolder.adapterRecentHeadImg);
        }else {
            // With no icon, ImageUtils gets 0L and login_icon_toux instead of a URL, so a recycled
            // row is set again rather than keeping the previous row's head.
            ImageUtils.setImageViewUrl(0L,R.drawable.login_icon_toux,viewHolder.adapterRecentHeadImg);
        }
        // Each field below is set in both branches because a recycled row still shows the previous
        // position's values; the else branches blank them.
        if(!EmptyUtils.isEmpty(dataBean.getNickname())){
            viewHolder.adapterRecentUsername.setText(dataBean.getNickname());
        }else {
            viewHolder.adapterRecentUsername.setText("");
        }
        if(!EmptyUtils.isEmpty(dataBean.getAge())){
            // Appending "" makes a String from whatever getAge returns, which setText can take.
            viewHolder.adapterRecentAge.setText(dataBean.getAge()+"");
        }else {
            viewHolder.adapterRecentAge.setText("");
        }
        if(!EmptyUtils.isEmpty(dataBean.getSex())){
            String sex = dataBean.getSex();
            // Sex "0" shows talk_icon_nan and "1" shows talk_icon_nv. Any other value, or none,
            // clears the icon.
            if(sex.equals("0")){
                ImageUtils.setImageViewUrl(0L,R.drawable.talk_icon_nan,viewHolder.adapterRecentSex);
            }else if(sex.equals("1")){
                ImageUtils.setImageViewUrl(0L,R.drawable.talk_icon_nv,viewHolder.adapterRecentSex);
            }else {
                viewHolder.adapterRecentSex.setImageDrawable(null);
            }
        }else {
            viewHolder.adapterRecentSex.setImageDrawable(null);
        }
        if(!EmptyUtils.isEmpty(dataBean.getCity())){
            viewHolder.adapterRecentLocation.setText(dataBean.getCity()+"");
        }else {
            viewHolder.adapterRecentLocation.setText("");
        }
        if(!EmptyUtils.isEmpty(dataBean.getHeight())){
            // The unit is appended to the raw value, so a height of 170 shows as "170cm".
            viewHolder.adapterRecentHeight.setText(dataBean.getHeight()+"cm");
        }else {
            viewHolder.adapterRecentHeight.setText("");
        }
        if(!EmptyUtils.isEmpty(dataBean.getLastActiveTime())){
            viewHolder.adapterRecentDate.setText(dataBean.getLastActiveTime());
        }else {
            viewHolder.adapterRecentDate.setText("");
        }
        return convertView;

    }
    /**
     * Static nested holder, so it holds no reference to the adapter; ButterKnife.bind in the
     * constructor fills its fields.
     */
    static class ViewHolder {
        @Bind(R.id.adapter_recent_head_img)
        HeadImageView adapterRecentHeadImg;
        @Bind(R.id.recent_panel)
        FrameLayout recentPanel;
        @Bind(R.id.adapter_recent_username)
        TextView adapterRecentUsername;
        @Bind(R.id.adapter_recent_status)
        ImageView adapterRecentStatus;
        @Bind(R.id.adapter_recent_location)
        TextView adapterRecentLocation;
        @Bind(R.id.adapter_recent_age)
        TextView adapterRecentAge;
        @Bind(R.id.adapter_recent_height)
        TextView adapterRecentHeight;
        @Bind(R.id.adapter_recent_date)
        TextView adapterRecentDate;
        @Bind(R.id.adapter_unread_number_explosion)
        ImageView adapterUnreadNumberExplosion;
        @Bind(R.id.adapter_recent_sex)
        ImageView adapterRecentSex;
        @Bind(R.id.top_line)
        View topLine;
        @Bind(R.id.bottom_line)
        View bottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Appends to the list given to the constructor, which the caller also holds, then
     * notifyDataSetChanged makes the AdapterView ask for its rows again.
     */
    public void addItems(List<ChatRecentVisitListBean.DataBean.ListBean> items){
        list.addAll(items);
        notifyDataSetChanged();
    }
}
