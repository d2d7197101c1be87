/*
 * Shows a swipeable stack of user cards, loaded ten per page through CardHomeModule. initView
 * connects the adapter, transformer and listeners. loadData, a tap on the error tips and a pull
 * refresh all request page 1, and load-more requests mCurrentPage. Replies arrive later as RxBus
 * events. A CardHotEvent adds a page, clearing the cards first when it answers page 1. A
 * CardHotSearchEvent replaces the cards and keeps the search filter for later pages. mCurrentPage
 * is shared state: each non-empty success raises it, and showList and showError compare it with
 * CURRENTPAGE to tell a first load from later pages.
 */
package com.example.com.meimeng.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.card.CardPagerAdapter;
import com.example.com.meimeng.card.CardViewPager;
import com.example.com.meimeng.card.ShadowTransformer;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.core.base.BaseFragment;
import com.example.com.meimeng.core.utils.Utils;
import com.example.com.meimeng.main.bean.CardHotBean;
import com.example.com.meimeng.main.bean.CardShopUserBean;
import com.example.com.meimeng.main.event.CardHotEvent;
import com.example.com.meimeng.main.event.CardHotSearchEvent;
import com.example.com.meimeng.main.event.CardHotShopEvent;
import com.example.com.meimeng.main.module.CardHomeModule;
import com.example.com.meimeng.main.module.SearUserInfoModel;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * 主页-探探主页
 */
public class HomeCardFragment extends BaseFragment implements CardPagerAdapter.OnCardItemClickListener,CardViewPager.OnCardRefreshAndLoadMoreListener{

    public static final int HOME_HOT = 0;
    public static final int HOME_SHOP = 1;
    @Bind(R.id.base_home_hot)
    TextView mBaseHomeHot;
    @Bind(R.id.base_home_shopping)
    TextView mBaseHomeShopping;
    @Bind(R.id.fgm_net_error_tips)
    RelativeLayout mFgmNetErrorTips;
    @Bind(R.id.viewPager)
    CardViewPager mViewPager;

    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    /** 记录当前页数  1开始*/
    private int mCurrentPage = 1;
    /**
     * Backing list handed to CardPagerAdapter; cards are added and cleared through the adapter,
     * never through this field.
     */
    private List<CardHotBean.DataBean> mList;
    /** 卡片为搜索结果时的筛选条件，加载更多取搜索的下一页；为热门列表时为 null */
    private SearUserInfoModel mSearchModel;
    /**
     * Page size sent with every list request.
     */
    public static final int PAGESIZE = 10;
    /**
     * First page number; it is used both to reset mCurrentPage and to detect that a reply answers
     * a first-page request.
     */
    public static final int CURRENTPAGE = 1;

    @Override
    public int setContentLayout() {
        return R.layout.fgm_home_card_layout;
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        mCardAdapter = new CardPagerAdapter(mContext, mList);

        // The transformer needs both the pager and the adapter, so it is created after the adapter
        // and before setPageTransformer.
        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps three cards on each side of the visible one built, so neighbouring cards are ready
        // while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mCardShadowTransformer.enableScaling(true);
        mCardAdapter.setOnCardItemClickListener(this);
        mViewPager.setOnCardRefreshAndLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        // Resetting to page 1 makes showList clear the old cards and any search filter when the
        // reply arrives.
        mCurrentPage = CURRENTPAGE;
        CardHomeModule.postCardHotListInfo(mCurrentPage, PAGESIZE);

    }



    @OnClick(R.id.fgm_net_error_tips)
    public void onNetClick(){
        mCurrentPage = CURRENTPAGE;
        CardHomeModule.postCardHotListInfo(mCurrentPage, PAGESIZE);
    }

    @Override
    public void onRefresh() {
        // A pull refresh also ends any active search, because the page-1 reply goes through
        // showList, which sets mSearchModel to null.
        mCurrentPage = CURRENTPAGE;
        CardHomeModule.postCardHotListInfo(mCurrentPage, PAGESIZE);
    }

    @Override
    public void onLoadMore() {
        // No reset here. mCurrentPage already names the next page, because each successful,
        // non-empty response adds one; after page 1 loads, this requests page 2. After a search
        // it is the search's next page, which arrives as a plain list page and is added to the cards.
        if (mSearchModel != null) {
            CardHomeModule.postCardHotListLimitInfo(mCurrentPage, PAGESIZE, mSearchModel, CardHotEvent.class);
        } else {
            CardHomeModule.postCardHotListInfo(mCurrentPage, PAGESIZE);
        }
    }

    /**
     * 跳转到用户信息详情页
     * @param toUid
     */
    @Override
    public void toOtherDetailClick(String toUid) {
        // Opens the detail screen through ARouter, passing the card's uid under the key toUid.
        ARouter.getInstance().build(ARouterConstant.User.USER_CARD_INFO).withString("toUid", toUid).navigation();

    }

    /**
     * 添加为模特 添加到购物车
     * @param toUid
     */
    @Override
    public void addShopingClick(String toUid) {
        CardHomeModule.postCardToShop(toUid);
    }

    /**
     * 聊天------跳转支付界面
     * @param data
     */
    @Override
    public void chatClick(CardHotBean.DataBean data) {
        // All four fields must be non-empty before payment starts; the (int) cast then drops any
        // fraction of the price.
        if (!EmptyUtils.isEmpty(data.getUid())&&!EmptyUtils.isEmpty(data.getItemSkuId())&&!EmptyUtils.isEmpty(data.getPrice())&&!EmptyUtils.isEmpty(data.getSex())){
            Utils.startToPayUser(mContext,data.getUid(),data.getItemSkuId(),(int)data.getPrice(),data.getSex());
        }else {
            ToastSafeUtils.showShortToast(mContext, "用户信息异常");
        }


    }
    @OnClick(R.id.base_home_hot)
    public void onClickToHomeHotFragment(){
        // Only recolours the two tabs: hot becomes red, shopping becomes gray.
        mBaseHomeHot.setTextColor(getResources().getColor(R.color.comment_red));
        mBaseHomeShopping.setTextColor(getResources().getColor(R.color.comment_hgray));

    }
    @OnClick(R.id.base_home_shopping)
    public void onClickToHomeShopFragment(){
        // Mirror of onClickToHomeHotFragment: shopping becomes red, hot becomes gray.
        mBaseHomeHot.setTextColor(getResources().getColor(R.color.comment_hgray));
        mBaseHomeShopping.setTextColor(getResources().getColor(R.color.comment_red));

    }



    @OnClick(R.id.base_home_search)
    public void onSearchPerson(){
        ARouter.getInstance().build(ARouterConstant.Home.HOME_SEARCH).navigation();
    }

    @Subscribe
    public void onBackCardHotInfoList(CardHotEvent event){
        CardHotBean  cardHotBean = event.getModel(CardHotBean.class);
        // A null model is handled like a failed request: showError shows the retry overlay only if
        // this reply answers page 1.
        if (cardHotBean == null){
            showError();
        }else{
            if (cardHotBean.getCode() == event.SUCCESS) {
                // showList runs before the data is added because on page 1 it clears the old
                // cards; adding first would wipe the new page.
                showList();
                List<CardHotBean.DataBean> dataBeanList = cardHotBean.getData();
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    mCardAdapter.addAll(dataBeanList);
                    // Advance only when cards arrived. After pages 1 and 2 load, mCurrentPage is
                    // 3; an empty page 3 leaves it at 3, so the next load-more asks for page 3
                    // again.
                    mCurrentPage += 1;
                } else {
                    ToastSafeUtils.showShortToast(mContext, "无更多内容");
                }
            } else {
                // A failure code shows the server's message, then the overlay if this reply
                // answers the first page.
                ToastSafeUtils.showShortToast(mContext, cardHotBean.getMessage());
                showError();
            }
        }
    }

    private void showList(){
        if (mFgmNetErrorTips.getVisibility() == View.VISIBLE){
            mFgmNetErrorTips.setVisibility(View.INVISIBLE);
        }
        if (mViewPager.getVisibility() == View.INVISIBLE){
            mViewPager.setVisibility(View.VISIBLE);
        }
        // mCurrentPage still equals CURRENTPAGE only for a first-page reply, because it is raised
        // after the data is added.
        if (mCurrentPage == CURRENTPAGE){
            mCardAdapter.clearAll();
            mViewPager.clearAll();
            mSearchModel = null;
        }
    }

    private void showError(){
        //第一次刷新列表数据出现错误
        if (mCurrentPage == CURRENTPAGE){
            mFgmNetErrorTips.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.INVISIBLE);
        }
    }




    @Subscribe
    public void onBackCardHotInfoLimitList(CardHotSearchEvent event) {
        CardHotBean  cardHotBean = event.getModel(CardHotBean.class);
        // Unlike the list handler, a null model does nothing here, and a failure code only shows a
        // toast and keeps the current cards.
        if (cardHotBean != null) {
            if (cardHotBean.getCode() == event.SUCCESS) {
                // A successful search always replaces the current cards, even when it returns
                // none.
                mCardAdapter.clearAll();
                mViewPager.clearAll();
                // 结果是第一页，之后加载更多从第二页开始
                mCurrentPage = CURRENTPAGE;
                // Copies the filter shared as a static field of CardHomeModule, so onLoadMore
                // keeps requesting pages of the same search until a page-1 reply clears it.
                mSearchModel = CardHomeModule.mSearchModel;
                List<CardHotBean.DataBean> dataBeanList = cardHotBean.getData();
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    mCardAdapter.addAll(dataBeanList);
                    mCurrentPage += 1;
                } else {
                    ToastSafeUtils.showShortToast(mContext, "无更多内容");
                }
            } else {
                ToastSafeUtils.showShortToast(mContext, cardHotBean.getMessage());
            }
        }
    }

    @Subscribe
    public void onBackShopHotCard(CardHotShopEvent event){
        CardShopUserBean  bean = event.getModel(CardShopUserBean.class);
        // Only toasts appear here: a null model is reported as a network problem, otherwise
        // success or the server's message is shown.
        if (bean == null) {
            ToastSafeUtils.showShortToast(mContext, "您的网络好像出了点问题~");
        }else{
            if (bean.getCode() == event.SUCCESS) {
                ToastSafeUtils.showShortToast(mContext, "添加成功");
            } else {
                ToastSafeUtils.showShortToast(mContext, bean.getMessage());
            }

        }

    }




}
