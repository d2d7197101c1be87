/*
 * Shows a list of blacklisted users, one recycled row per user. Each row gets an avatar, age,
 * height, city, nickname, insert time and a sex icon. getView reads each row from the shared list
 * and binds it through a ButterKnife holder kept in the view's tag. addItems and removeItem change
 * that same list and then refresh the list.
 */
package com.example.com.meimeng.usercenter.adapter;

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
import com.example.com.meimeng.usercenter.bean.UserBlackLstBean;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;

/**
 * The list passed in is kept and changed in place, not copied.
 */
public class USerBlackListAdapter extends BaseAdapter {
    private Context context;
    private List<UserBlackLstBean.DataBean.ListBean> list;
    /**
     * The sex of the row being bound; -1 when the row's sex is empty.
     */
    private int sex;

    public USerBlackListAdapter(Context context, List<UserBlackLstBean.DataBean.ListBean> datas) {
        this.list = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. addItems and removeItem would still fail on it.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder stored in the tag only when no recycled view is
        // offered. Otherwise the holder comes back from the tag.
        if (convertView == null) {
            // Inflating with a null parent drops the layout params the root would get from a
            // parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_user_set_black_list_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserBlackLstBean.DataBean.ListBean listBean = list.get(position);


        String userIcon = listBean.getIcon();//用户头像

        if (!EmptyUtils.isEmpty(userIcon)) {
            StringBuffer strUrl = new StringBuffer();
            // The avatar URL is the header prefix plus the icon name plus ".png". For example, an
            // icon "abc" becomes prefix + "abc.png". The login drawable acts as the placeholder.
            strUrl.append(NetConstant.QINIU_URLPREFIX_HEADER).append(userIcon).append(".png");
            ImageUtils.setImageViewUrl(strUrl.toString(), R.drawable.login_icon_toux, holder.adapterBlackHeadImg);
        } else {
            // With no icon, only the placeholder drawable is shown.
            ImageUtils.setImageViewUrl(0L, R.drawable.login_icon_toux, holder.adapterBlackHeadImg);
        }
        // Appending "" turns the age into text, so it is not taken as a resource id.
        holder.adapterBlackAge.setText(listBean.getAge() + "");

        holder.adapterBlackHeight.setText(listBean.getHeight() + "cm");
        holder.adapterBlackLocation.setText(listBean.getCity());
        holder.adapterBlackUsername.setText(listBean.getNickname());
        holder.adapterBlackDate.setText(listBean.getInsertTime());

        // sex is a field shared across rows, so it is reset for each row. Without this, a row with
        // an empty sex would reuse the previous row's value.
        sex = -1;
        if (!EmptyUtils.isEmpty(listBean.getSex())) {
            // A non-numeric sex string throws NumberFormatException here.
            sex = Integer.valueOf(listBean.getSex());

        }
        // Only 0 and 1 set an icon; any other value shows none.
        switch (sex) {
            case 0://男
                ImageUtils.setImageViewUrl(0L, R.drawable.talk_icon_nan, holder.adapterBlackSex);
                break;
            case 1://女
                ImageUtils.setImageViewUrl(0L, R.drawable.talk_icon_nv, holder.adapterBlackSex);
                break;
            default:
                // Clears any icon left on a recycled row.
                holder.adapterBlackSex.setImageDrawable(null);
                break;
        }

        return convertView;
    }

    /**
     * Appends a page of entries to the shared list and redraws.
     */
    public void addItems(List<UserBlackLstBean.DataBean.ListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void removeItem(UserBlackLstBean.DataBean.ListBean bean) {
        // Removal uses the bean's equals and removes only the first match.
        list.remove(bean);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views; its fields are filled by the generated ViewBinder.
     */
    static
    class ViewHolder {
        @Bind(R.id.adapter_black_head_img)
        HeadImageView adapterBlackHeadImg;
        @Bind(R.id.black_panel)
        FrameLayout blackPanel;
        @Bind(R.id.adapter_black_username)
        TextView adapterBlackUsername;
        @Bind(R.id.adapter_black_age)
        TextView adapterBlackAge;
        @Bind(R.id.adapter_black_sex)
        ImageView adapterBlackSex;
        @Bind(R.id.adapter_friend_status)
        ImageView adapterFriendStatus;
        @Bind(R.id.adapter_black_location)
        TextView adapterBlackLocation;
        @Bind(R.id.adapter_black_height)
        TextView adapterBlackHeight;
        @Bind(R.id.adapter_black_date)
        TextView adapterBlackDate;
        @Bind(R.id.bottom_line)
        View bottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
