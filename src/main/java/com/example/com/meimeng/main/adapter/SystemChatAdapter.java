/*
 * Shows system chat entries in two row layouts, chosen per item by getItemViewType. Bean type 0
 * uses adapter_chat_system_one_layout with an image holder, and any other type uses
 * adapter_chat_system_two_layout with a message holder. getView inflates and tags the holder for
 * the chosen type when no recycled view is given and reads it from the tag otherwise. It then sets
 * the date, the content and a fixed drawable.
 */
package com.example.com.meimeng.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.meimeng.R;
import com.example.com.meimeng.core.utils.ImageUtils;
import com.example.com.meimeng.main.bean.ChatSystemChatBean;
import com.yiqihudong.imageutil.view.CircleImageView;

import java.util.List;

public class SystemChatAdapter extends BaseAdapter{
	
	private List<ChatSystemChatBean> list;
	private Context context;
	
	/**
	 * Must equal the number of distinct values getItemViewType returns, 2 here, and those values
	 * must lie from 0 to 1, as AdapterView requires.
	 */
	private static final int ITEM_COUT = 2;
	public static final int ITEM_TYPE_MESSAGE = 0;
	public static final int ITEM_TYPE_IMG = 1;
	
	public SystemChatAdapter(Context context, List<ChatSystemChatBean> list) {
		this.context = context;
		this.list = list;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder_Msg viewHolder_msg = null;
		 ViewHolder_Img viewHolder_Img = null;
		 // The type is taken first because the inflate branch, the recycle branch and the fill
		 // step all depend on it.
		 int item_type = getItemViewType(position);
		 if(convertView == null){
			switch (item_type) {
			case ITEM_TYPE_MESSAGE:
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chat_system_two_layout,null);
				viewHolder_msg = new ViewHolder_Msg();
				viewHolder_msg.headImageView = convertView.findViewById(R.id.fgm_chat_system_head);
				viewHolder_msg.urlView = convertView.findViewById(R.id.fgm_chat_system_url);
				viewHolder_msg.contentView = convertView.findViewById(R.id.fgm_chat_system_content);
				viewHolder_msg.dateView = convertView.findViewById(R.id.fgm_chat_system_time);
				convertView.setTag(viewHolder_msg);
				break;
			case ITEM_TYPE_IMG:
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chat_system_one_layout,null);
				viewHolder_Img = new ViewHolder_Img();
				viewHolder_Img.dateView = convertView.findViewById(R.id.fgm_chat_system_time);
				viewHolder_Img.contentView = convertView.findViewById(R.id.fgm_chat_system_content);
				viewHolder_Img.imgView = convertView.findViewById(R.id.fgm_chat_system_img_content);
				viewHolder_Img.titleView = convertView.findViewById(R.id.fgm_chat_system_title);
				viewHolder_Img.nameView = convertView.findViewById(R.id.fgm_chat_system_name);
				viewHolder_Img.clickView = convertView.findViewById(R.id.fgm_chat_system_click);
				convertView.setTag(viewHolder_Img);
				break;
			default:
				
				break;
			}
		 }else{
			// AdapterView recycles a view only into a position of the same view type, so the tag
			// here holds the holder class that matches item_type and the cast holds.
			switch (item_type) {
			case ITEM_TYPE_MESSAGE:
				viewHolder_msg = (ViewHolder_Msg) convertView.getTag();
				break;
			case ITEM_TYPE_IMG:
				viewHolder_Img = (ViewHolder_Img) convertView.getTag();
				break;
			default:
				break;
			}
		 }
		 // At this point exactly one holder is non-null, the one for item_type, and only that one
		 // is used.
		 switch (item_type) {
			case ITEM_TYPE_MESSAGE:
				viewHolder_msg.dateView.setText(list.get(position).getDate());
				viewHolder_msg.contentView.setText(list.get(position).getContent());
				// Message rows get login_icon_toux in the head view, passed with 0L rather than a
				// URL.
				ImageUtils.setImageViewUrl(0L,R.drawable.login_icon_toux,viewHolder_msg.headImageView);
				break;
			case ITEM_TYPE_IMG:
				viewHolder_Img.dateView.setText(list.get(position).getDate());
				viewHolder_Img.contentView.setText(list.get(position).getContent());
				// Image rows get the ic_test_gril3 drawable, the same for every item.
				ImageUtils.setImageViewUrl(0L,R.drawable.ic_test_gril3,viewHolder_Img.imgView);
				break;
			default:
				break;
		 }
		return convertView;
	}

	// bean type 0 shows the image layout, every other type the message layout
	@Override
	public int getItemViewType(int position) {
		return list.get(position).getType() == 0 ? ITEM_TYPE_IMG : ITEM_TYPE_MESSAGE;
	}

	@Override
	public int getViewTypeCount() {
		return ITEM_COUT;
	}

	/**
	 * Holder for message rows; its views are found by id when the row is inflated.
	 */
	class ViewHolder_Msg{
		CircleImageView headImageView;
		TextView urlView;
		TextView contentView;
		TextView dateView;
	}
	/**
	 * Holder for image rows, found by id in adapter_chat_system_one_layout when the row is
	 * inflated.
	 */
	class ViewHolder_Img{
		TextView nameView;
		TextView titleView;
		ImageView imgView;
		TextView contentView;
		TextView dateView;
		LinearLayout clickView;

	}

}
