/*
 * Hosts the home screen, where five bottom tabs switch among the card page, the shop page, the
 * card-shop web page, a message panel kept in this activity, and the user page. initView builds
 * the tab and page arrays in matching order, wires the clicks, shows tab 0 and starts watching the
 * NIM online status. loadData then fetches city and organisation data through AppDataModule.
 * onDestroy releases that module and stops the status observer. Clicks on the four message entries
 * open ARouter routes, and any other click is treated as a tab.
 */
package com.example.com.meimeng.main.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.core.utils.LoginUtil;
import com.example.com.meimeng.main.fragment.HomeCardFragment;
import com.example.com.meimeng.main.fragment.HomeShopFragment;
import com.example.com.meimeng.main.fragment.MMBaseWebviewFragment;
import com.example.com.meimeng.main.fragment.UserInfoFragment;
import com.example.com.meimeng.main.module.AppDataModule;
import com.example.com.meimeng.usercenter.module.CardShopBridgeHandler;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import java.util.Arrays;

/**
 * 主页：底部标签切换卡片、模特、商城、消息入口和个人中心
 */
@Route(path = ARouterConstant.Home.HOME_BASE)
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab text views, in the same order as mFragments. selectTab relies on index i meaning the
     * same tab in both arrays.
     */
    private TextView[] mTabs;
    /** 每个标签的页面；null 的标签显示本页的消息入口 */
    private Fragment[] mFragments;
    /**
     * Visible only while the selected tab has no page, which is the message tab at index 3.
     */
    private View mMessagePanel;
    /**
     * Created in loadData and released in onDestroy, so onDestroy assumes loadData has already
     * run.
     */
    private AppDataModule mAppDataModule;

    /** 帐号在别处登录被踢下线时提示 */
    private Observer<StatusCode> mOnlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code == StatusCode.KICKOUT) {
                // Only KICKOUT triggers the prompt; every other status change is ignored.
                new LoginUtil().isOtherPersonLoginNim(HomeActivity.this);
            }
        }
    };

    @Override
    protected void initTitleBar() {
    }

    @Override
    public int setContentLayout() {
        return R.layout.act_home_layout;
    }

    @Override
    public void initView() {
        mMessagePanel = findViewById(R.id.home_message_panel);
        mTabs = new TextView[]{findViewById(R.id.home_tab_card), findViewById(R.id.home_tab_shop),
                findViewById(R.id.home_tab_card_shop), findViewById(R.id.home_tab_message),
                findViewById(R.id.home_tab_me)};
        // Index 2 is a web page whose URL is the card-shop base URL with the user id appended.
        // Index 3 stays null so the message panel takes its place.
        mFragments = new Fragment[]{new HomeCardFragment(), new HomeShopFragment(),
                MMBaseWebviewFragment.createFragment(CardShopBridgeHandler.class, NetConstant.BASE_CARD_SHOP_URL + SharedPreferencesUtil.getUserId()),
                null, new UserInfoFragment()};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        // The four message entries share this activity as their click listener with the tabs;
        // onClick tells them apart by id.
        for (int id : new int[]{R.id.home_notification_message, R.id.home_system_message, R.id.home_recent_visit, R.id.home_selection_friend}) {
            findViewById(id).setOnClickListener(this);
        }
        // The card page is added at once. Other pages are added the first time their tab is
        // picked.
        selectTab(0);
        // Passing true starts observing. onDestroy passes the same observer with false to stop.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mOnlineStatusObserver, true);
    }

    @Override
    public void loadData() {
        mAppDataModule = new AppDataModule();
        mAppDataModule.getCityAndOrgData();
    }

    /**
     * 显示选中的页面，其它页面只隐藏（卡片页隐藏时仍要收到搜索结果）
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            // Every tab is recoloured on each switch, so exactly one tab shows the selected
            // colour.
            mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.comment_red : R.color.comment_hgray));
            Fragment fragment = mFragments[i];
            if (fragment == null) {
                continue;
            }
            // A page is added once and afterwards only shown or hidden, never removed, so each
            // page keeps its state across tab switches.
            if (i == index) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.home_container, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the transaction immediately, so the isAdded checks on the next switch
        // see the pages added here.
        transaction.commitNow();
        // Picking index 3 hides every added page and shows the panel. Picking any other index
        // hides the panel.
        mMessagePanel.setVisibility(mFragments[index] == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_notification_message:
                ARouter.getInstance().build(ARouterConstant.Home.HOME_NOTIFICATION_MESSAGE).navigation();
                break;
            case R.id.home_system_message:
                ARouter.getInstance().build(ARouterConstant.Home.HOME_SYSTEM_MESSAGE).navigation();
                break;
            case R.id.home_recent_visit:
                ARouter.getInstance().build(ARouterConstant.Home.HOME_RECENT_VISIT).navigation();
                break;
            case R.id.home_selection_friend:
                ARouter.getInstance().build(ARouterConstant.Home.HOME_SELECTION_FRIEND).navigation();
                break;
            default:
                // Only tab views reach here, because the other clickable views are the four ids
                // above. indexOf compares references; for example, the shop tab yields 1.
                selectTab(Arrays.asList(mTabs).indexOf(v));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAppDataModule.release();
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mOnlineStatusObserver, false);
    }
}
