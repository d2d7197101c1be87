/*
 * Feeds a ViewPager with one card per hot user, inflating a fresh card layout for each page and
 * filling it from a CardHotBean.DataBean. addAll and clearAll change the item list and notify the
 * pager. Because getItemPosition returns POSITION_NONE, each notification makes the pager destroy
 * and rebuild its live pages against the new data. mViews keeps one slot per item, holding the
 * page's CardView while the page exists and null otherwise, and getCardViewAt exposes it. Clicks
 * on a card go to an optional OnCardItemClickListener.
 */
package com.example.com.meimeng.card;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.com.meimeng.R;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.core.utils.ImageUtils;
import com.example.com.meimeng.main.bean.CardHotBean;

import java.util.ArrayList;
import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {
/**
 * Items shown, one per page; an index here is the same index in mViews.
 */
private List<CardHotBean.DataBean> mData;
    private float mBaseElevation;
    /**
     * Holds one slot per item: the live CardView of an instantiated page, or null. It must stay as
     * long as mData, or set(position, ...) throws.
     */
    private List<CardView> mViews;
    private Context mContext;

    /**
     * The listener is read at click time, so setting or replacing it after pages are bound still
     * takes effect.
     */
    public void setOnCardItemClickListener(OnCardItemClickListener listener) {
        this.mListener = listener;
    }

    private OnCardItemClickListener mListener;

    /**
     * The adapter always starts with empty lists of its own; cards appear only after addAll.
     */
    public CardPagerAdapter(Context context, List<CardHotBean.DataBean> datas) {
        mContext = context;
        mData = datas;
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    public void addAll(List<CardHotBean.DataBean> datas) {
        if (datas != null) {
            // Each item gets a null slot at the same index, so both lists keep the same length;
            // adding 3 items to 2 gives 5 entries and 5 slots, the new three null until their
            // pages are created.
            for (int i = 0; i < datas.size(); i++) {
                mViews.add(null);
                mData.add(datas.get(i));
            }
        }
        // This also runs when datas is null, which rebuilds the current pages without changing the
        // count.
        notifyDataSetChanged();
    }

    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
        // After the pager has destroyed the old pages, whose destroyItem still needs their slots.
        mViews.clear();
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null when no slots exist yet. Otherwise it returns the slot, which is also null
        // for pages not instantiated or already destroyed; with slots present, a position outside
        // 0..size-1 throws.
        return mViews.size() > 0 ? mViews.get(position) : null;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and reinstantiate all
        // live pages, so changes to mData always show, at the cost of reinflating them.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout is inflated without attaching, so it takes its layout params from the
        // container, and is then added by hand; the view itself is the page key returned below.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.fgm_home_card_hot_item_layout, container, false);

        container.addView(view);
        ViewHolder viewHolder = new ViewHolder(view);
        bind(mData.get(position), viewHolder);
        // Only the first card sets the base elevation. Later cards reuse it, so all cards share
        // one maximum of base times MAX_ELEVATION_FACTOR.
        if (mBaseElevation == 0) {
            mBaseElevation = viewHolder.mCardView.getCardElevation();
        }

        viewHolder.mCardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, viewHolder.mCardView);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The slot is set to null rather than removed, so later positions keep their indices.
        mViews.set(position, null);
    }

    /**
     * Holds the views of one card layout. The constructor fills every field through ButterKnife,
     * which throws if the layout lacks one of the ids.
     */
    static class ViewHolder {
        @Bind(R.id.cardView)
        CardView mCardView;
        @Bind(R.id.hot_card_img)
        ImageView mHotCardImg;
        @Bind(R.id.hot_card_identity)
        LinearLayout mHotCardIdentity;
        @Bind(R.id.hot_card_frame_item)
        FrameLayout mHotCardFrameItem;
        @Bind(R.id.hot_card_name)
        TextView mHotCardName;
        @Bind(R.id.hot_card_sex)
        ImageView mHotCardSex;
        @Bind(R.id.hot_card_age)
        TextView mHotCardAge;
        @Bind(R.id.hot_card_idcard)
        TextView mHotCardIdcard;
        @Bind(R.id.hot_card_loaction)
        TextView mHotCardLoaction;
        @Bind(R.id.hot_card_incoming)
        TextView mHotCardIncoming;
        @Bind(R.id.hot_card_hcmix)
        TextView mHotCardHcmix;
        @Bind(R.id.hot_card_charge)
        ImageView mHotCardCharge;
        @Bind(R.id.hot_card_netwrok_lly)
        LinearLayout mHotCardNetwrokLly;
        @Bind(R.id.hot_card_add_shop)
        ImageView mHotCardAddShop;
        @Bind(R.id.hot_card_msg)
        ImageView mHotCardMsg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 在别处（模特页）加载的卡片布局上显示一个用户
     */
    public void bind(View view, CardHotBean.DataBean item) {
        // Builds a holder that is not stored in mViews, so getCardViewAt never returns this card.
        bind(item, new ViewHolder(view));
    }

    private void bind(final CardHotBean.DataBean item, ViewHolder viewHolder) {

        // Fields are written only when the bean has a value, so an empty value leaves the inflated
        // layout's default in place. Location and income are hidden instead when empty.
        initUserCardInfo(viewHolder, item);
        // 绑定事件
        viewHolder.mHotCardFrameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.toOtherDetailClick(item.getUid());

            }
        });
        viewHolder.mHotCardAddShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.addShopingClick(item.getUid());
            }
        });
        viewHolder.mHotCardMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.chatClick(item);
            }
        });

    }

    private void initUserCardInfo(ViewHolder viewHolder, CardHotBean.DataBean dataBean) {
        viewHolder.mHotCardNetwrokLly.setVisibility(View.VISIBLE);
        String iconHead = dataBean.getIcon();
        String nickName = dataBean.getNickname();    //用户昵称
        if (!EmptyUtils.isEmpty(nickName)) {
            viewHolder.mHotCardName.setText(nickName);
        }
        String sex = dataBean.getSex();
        initSexInfo(viewHolder, sex);
        //==============收费标签
        String itemSkuId = dataBean.getItemSkuId();
        String status = dataBean.getStatus();

        // -------头像，随机选择男女默认头像
        initTagPrice(viewHolder, dataBean.getTagPricePic());
        initHeadIcon(viewHolder, iconHead);

        // -----年龄
        if (!EmptyUtils.isEmpty(dataBean.getAge())) {
            viewHolder.mHotCardAge.setText(String.valueOf(dataBean.getAge()));
        }
        // 城市
        if (!EmptyUtils.isEmpty(dataBean.getCityName())) {
            viewHolder.mHotCardLoaction.setText(dataBean.getCityName());
            viewHolder.mHotCardLoaction.setVisibility(View.VISIBLE);
        } else
            viewHolder.mHotCardLoaction.setVisibility(View.GONE);
        // 魅力值
        if (!EmptyUtils.isEmpty(dataBean.getGlamour())) {
            viewHolder.mHotCardIdcard.setText(String.valueOf(dataBean.getGlamour()));
        }
        if (!EmptyUtils.isEmpty(dataBean.getYearIncome())) {

            StringBuffer buffer = new StringBuffer();
            // For example, a year income of 30 becomes "#30w".
            buffer.append("#").append(dataBean.getYearIncome())
                    .append("w");
            viewHolder.mHotCardIncoming.setText(buffer.toString());
            viewHolder.mHotCardIncoming.setVisibility(View.VISIBLE);
        } else
            viewHolder.mHotCardIncoming.setVisibility(View.GONE);
        //------身高 星座 组合
//  身高：
//  if(!"" && "" ) “#<身高>cm”
//
//  星座：
//  if("" && !"") "#<星座>"
//  if(!"" && !"") "# <身高>cm·<星座>"
        initHeightAndConstellation(viewHolder, dataBean.getHeight(), dataBean
                .getConstellation());
    }

    private void initSexInfo(ViewHolder holder, String sex) {
        if (!EmptyUtils.isEmpty(sex))
            if (sex.equals("男")) {
                holder.mHotCardSex.setImageResource(R.drawable.home_icon_nan);
            } else if (sex.equals("女")) {
                holder.mHotCardSex.setImageResource(R.drawable.home_icon_nv);
            }
    }

    private void initPriUrlIcon(ViewHolder holder, String picUrl) {
        if (!EmptyUtils.isEmpty(picUrl)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(NetConstant.QINIU_URLPREFIX_HEADER).append(picUrl).append(".png");
            ImageUtils.setImageViewUrl(buffer.toString(), R.drawable.mm_icon_half_watch, holder.mHotCardCharge, false);
        }

    }

    /**
     * Loads prefix + key + ".png" into the charge icon with 0 as the placeholder argument; an
     * empty key leaves the icon as inflated.
     */
    private void initTagPrice(ViewHolder holder, String picUrl) {
        if (!EmptyUtils.isEmpty(picUrl)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(NetConstant.QINIU_URLPREFIX_HEADER).append(picUrl).append(".png");
            ImageUtils.setImageViewUrl(buffer.toString(), 0, holder.mHotCardCharge, false);
        }
    }

    /**
     * 设置头像图片
     */
    private void initHeadIcon(ViewHolder holder, String iconImg) {
        int defalutLoadBg;
        // Math.random() is in [0,1), so rounding gives 0 below 0.5 and 1 from 0.5 on. Each bind
        // therefore picks the male or female default background with even odds, regardless of the
        // user's sex.
        if (Math.round(Math.random()) < 1) {
            defalutLoadBg = R.drawable.mm_card_nan_bg;
        } else {
            defalutLoadBg = R.drawable.mm_card_nv_bg;
        }
        if (!EmptyUtils.isEmpty(iconImg)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(NetConstant.QINIU_URLPREFIX_HEADER).append(iconImg)
                    .append(".png");
            ImageUtils.setImageViewUrl(buffer.toString(), defalutLoadBg, holder.mHotCardImg, false);
        } else {
            // Without an icon key, the overload taking a long is called with 0L, still passing the
            // random default.
            ImageUtils.setImageViewUrl(0L, defalutLoadBg, holder.mHotCardImg);
        }
    }

    /**
     * Builds the label from up to two parts: height 170 alone gives "#170cm", a constellation
     * alone gives "#" plus its name, and both give "#170cm·" plus the name. When both count as
     * empty, the text is left untouched.
     */
    private void initHeightAndConstellation(ViewHolder holder, int height, String constellation) {
        StringBuffer mixBuff = new StringBuffer();
        if (!EmptyUtils.isEmpty(height) && EmptyUtils.isEmpty(constellation)) {
            mixBuff.append("#").append(height).append("cm");
            holder.mHotCardHcmix.setText(mixBuff.toString());
        } else if (EmptyUtils.isEmpty(height) && !EmptyUtils.isEmpty(constellation)) {
            mixBuff.append("#").append(constellation);
            holder.mHotCardHcmix.setText(mixBuff.toString());
        } else if (!EmptyUtils.isEmpty(height) && !EmptyUtils.isEmpty
                (constellation)) {
            mixBuff.append("#").append(height).append("cm").append("·")
                    .append(constellation);
            holder.mHotCardHcmix.setText(mixBuff.toString());
        }
    }

    /**
     * 查看单个用户信息细节卡片
     */
    public interface OnCardItemClickListener {
        // 查看详情
        void toOtherDetailClick(String uid);

        // 加入购物车
        void addShopingClick(String uid);

        // 聊天界面
        void chatClick(CardHotBean.DataBean item);
    }
}
