/*
 * Shows self-pricing options as a carousel of UserPriceFragment pages and submits the one in view.
 * loadData requests the options. onBackPriceList receives the reply on the RxBus, keeps the data
 * in list and builds one fragment per entry. The pager is narrowed to 95% of the screen width,
 * with clipping off on its container so neighbouring pages show, and touches on the container are
 * forwarded to the pager. The confirm button tells every page the current index and posts the
 * current page's item id; onBackUserSetPrice reports the outcome in a toast.
 */
package com.example.com.meimeng.usercenter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.com.meimeng.login.bean.BaseBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.main.anim.DepthPageTransformer;
import com.example.com.meimeng.usercenter.adapter.PriceFragmentAdapter;
import com.example.com.meimeng.usercenter.bean.UserPriceBean;
import com.example.com.meimeng.usercenter.event.UserSetPriceEvent;
import com.example.com.meimeng.usercenter.event.UserSetPriceListEvent;
import com.example.com.meimeng.usercenter.fragment.UserPriceFragment;
import com.example.com.meimeng.usercenter.module.UserSetModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

@Route(path = "/user/set/price")
public class UserSetPriceActivity extends BaseActivity {

    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.hot_viewpager_container)
    RelativeLayout hotViewpagerContainer;
    @Bind(R.id.user_price_viewpager)
    ViewPager userPriceViewpager;
    @Bind(R.id.user_price_sure)
    ImageView userPriceSure;
    @Bind(R.id.user_price_lly)
    RelativeLayout userPriceLly;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.comment_head_title)
    TextView commentHeadTitle;
    @Bind(R.id.user_price_close)
    RelativeLayout userPriceClose;


    /**
     * Pager width in pixels, computed once in initViewPager.
     */
    private int pagerWidth;

    @Autowired(name = "priceSex")
    String priceSex;

    /**
     * Starts as an empty list and is replaced only by a successful, non-empty server reply.
     */
    private List<UserPriceBean.DataBean> list;

    @Override
    protected void initTitleBar() {
        commentHeadTitle.setText("自我定价");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the window for a translucent system navigation bar, after the base setup in
        // super.onCreate has run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_set_price_layout;
    }

    @Override
    public void initView() {
        // Empty until onBackPriceList fills it, so the pager has no pages yet.
        list = new ArrayList<>();
        initViewPager();
    }

    private void initPriceFragment() {
        fragmentList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                UserPriceBean.DataBean dataBean = list.get(i);
                UserPriceFragment fragment = UserPriceFragment.getInstance(i, dataBean);
                fragmentList.add(fragment);
            }
        }
        // With the limit equal to the fragment count, every page is kept alive, not just the
        // neighbours of the current one.
        userPriceViewpager.setOffscreenPageLimit(fragmentList.size());//设置左右缓冲页面的个数

        //设置页面适配器
        PriceFragmentAdapter adapter = new PriceFragmentAdapter(getSupportFragmentManager(), fragmentList);
        userPriceViewpager.setAdapter(adapter);
    }

    /**
     * Null until the first successful price list arrives; surePriceChoose checks for that and
     * skips submitting.
     */
    private List<Fragment> fragmentList;
    public static final float WIDTH_RATE = 0.95f;//ViewPager宽度与屏幕宽度比


    /**
     * Zero puts pages edge to edge.
     */
    public static final int PAGER_MARGIN = 0;//页与页之间的距离

    private void initViewPager() {
        // For example, a 1080-pixel-wide screen gives (int)(1080 * 0.95) = 1026 pixels.
        pagerWidth = (int) (getResources().getDisplayMetrics().widthPixels * WIDTH_RATE);
        ViewGroup.LayoutParams layoutParams = userPriceViewpager.getLayoutParams();
        // When the pager has no layout params yet, new ones are made at this width and full parent
        // height; otherwise only the width changes.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(pagerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = pagerWidth;
        }
        userPriceViewpager.setLayoutParams(layoutParams);

        //父布局设置clipchildren为false（不限制子view的显示区域，可以让左右页面显示）
        hotViewpagerContainer.setClipChildren(false);
        userPriceViewpager.setPageMargin(PAGER_MARGIN);//设置页与页之间的距离

        // Touches that land in the container outside the narrowed pager are re-dispatched to the
        // pager, so swipes there still turn pages.
        hotViewpagerContainer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //返回viewPager的触摸事件
                return userPriceViewpager.dispatchTouchEvent(event);
            }
        });


// 设置动画
        userPriceViewpager.setPageTransformer(false, new DepthPageTransformer());

    }


    @Override
    public void loadData() {
        UserSetModule.postGetSetPrice();
    }

    @Subscribe
    public void onBackPriceList(UserSetPriceListEvent listEvent) {
        UserPriceBean  listBean = listEvent.getModel(UserPriceBean.class);
        if (listBean!=null){
            // Pages are rebuilt only for a success code with a non-empty list; any other reply
            // leaves the current pages as they are.
            if (listBean.getCode()==listEvent.SUCCESS&&!EmptyUtils.isEmpty(listBean.getData())){
                list = listBean.getData();
                initPriceFragment();
            }
        }
    }


    @OnClick(R.id.user_price_sure)
    public void surePriceChoose() {
        // 价格列表尚未加载时没有页面可提交
        if (fragmentList == null) {
            return;
        }
        //通知各页面当前选中项并提交价格
        for (Fragment fragment : fragmentList) {
            ((UserPriceFragment) fragment).notifyChange(userPriceViewpager.getCurrentItem());
        }
        // The value submitted is the item id of the fragment at the pager's current index,
        // converted to a string.
        UserSetModule.postSetPrice(String.valueOf(((UserPriceFragment) fragmentList.get(userPriceViewpager.getCurrentItem())).getItemId()));
    }

    @Subscribe
    public void onBackUserSetPrice(UserSetPriceEvent priceEvent) {
        BaseBean baseBean = priceEvent.getModel(BaseBean.class);
        // A reply with no parsed model shows no toast at all.
        if (baseBean!=null){
            if (baseBean.getCode()==priceEvent.SUCCESS) {
                ToastSafeUtils.showShortToast(mContext, "设置成功");
            }else {
                ToastSafeUtils.showShortToast(mContext, "设置失败");

            }
        }
    }

    @OnClick(R.id.user_price_close)
    public void closeTip() {
        // GONE removes the tip from the layout, and nothing in this class shows it again.
        userPriceLly.setVisibility(View.GONE);
    }



    @OnClick(R.id.set_back_rel)
    public void onBack() {
        // Closes only this screen; nothing is submitted on the way out.
        finish();
    }
}
