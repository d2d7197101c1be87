/*
 * Splash screen that counts down three seconds on a Handler, or stops early when the cancel image
 * is tapped, and then fires a token-based auto-login request through LoginModule. The reply comes
 * back later as an AutoLoginEvent on the RxBus. onBackPostAutoLogin then opens the login screen,
 * the nickname screen or home, depending on that reply. The Handler's pending tick is the only
 * timer state, so the cancel tap and onDestroy both remove it to keep the countdown from firing
 * afterwards.
 */
package com.example.com.meimeng.login.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.MMApplication;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.core.utils.LoginUtil;
import com.example.com.meimeng.login.bean.LoginBean;
import com.example.com.meimeng.login.event.AutoLoginEvent;
import com.example.com.meimeng.login.module.LoginModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import pushlish.tang.com.commonutils.others.EmptyUtils;

public class WelcomeActivity extends BaseActivity {
    @Bind(R.id.weclome_cancle)
    ImageView weclomeCancle;
    /**
     * Ticks left before auto login; only getCount changes it.
     */
    private int count = 3;
    /**
     * Integrity status from the latest successful reply, used for the nickname-screen check.
     */
    private int integrityStatus;

    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_weclome_layout;
    }

    @Override
    public void initView() {
        // Posts the first tick. Each handled tick before zero schedules the next one a second
        // later, so auto login fires on the third tick, about three seconds in.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void loadData() {

    }

    /**
     * Decrementing and posting the login happen together, so every call spends one tick; calling
     * this outside the handler would bring the login forward.
     */
    private int getCount() {
        count--;
        if (count == 0) {
            postAutoLogin();
        }
        return count;
    }

    @OnClick({R.id.weclome_cancle})
    public void onFinsh() {
        // Drops the pending tick first so the countdown cannot post a second login after the tap.
        handler.removeMessages(0);
        postAutoLogin();
    }

    // Counts down once per second; auto login starts when the count reaches zero, and the ticks stop there
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (getCount() > 0) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    public void postAutoLogin() {
        LoginModule.postAutoLoginNew();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed before the count ends neither ticks nor logs in any more.
        handler.removeMessages(0);
    }

    /**
     * Receives the reply to the auto-login request. A null model, a non-success code or any
     * exception while reading it opens the login screen and closes the splash.
     */
    @Subscribe
    public void onBackPostAutoLogin(AutoLoginEvent event) {
        try {
            LoginBean baseBean = event.getModel(LoginBean.class);
            if (baseBean == null) {
                ARouter.getInstance().build(ARouterConstant.LOGIN_BASE).navigation();
                finish();
            } else if (baseBean.getCode() == event.SUCCESS) {
                LoginBean.DataBean.UserBean userBean = null;
                if (!EmptyUtils.isEmpty(baseBean.getData())) {
                    // Stored in a static field on MMApplication, where other code can read it
                    // after the splash has closed.
                    MMApplication.mQiniuUrlPrefix = baseBean.getData().getQiniuUrlPrefix();
                    integrityStatus = baseBean.getData().getIntegrityStatus();
                    MMApplication.mQiniuUrlPrefix = baseBean.getData().getQiniuUrlPrefix();
                    userBean = baseBean.getData().getUser();
                    // Incomplete profile: initBaseLogin runs with the user and the nickname screen
                    // opens, and the return skips every finish call, so the splash is not finished
                    // on this path.
                    if (integrityStatus == LogingActivity.INTEGRITY_STATUS_UNCOMPLETE) {
                        LoginUtil.initBaseLogin(mContext, userBean);
                        ARouter.getInstance().build(ARouterConstant.User.USER_NICK).navigation();
                        return;
                    }
                }
                // With data present, home opens even when there is no user, but initBaseLogin runs
                // only when a user is present. With no data at all, a successful reply only closes
                // the splash.
                if (baseBean.getData()!=null){
                    if (baseBean.getData().getUser()!=null){
                        LoginUtil.initBaseLogin(mContext, userBean);
                        finish();
                    }
                    ARouter.getInstance().build(ARouterConstant.Home.HOME_BASE).navigation();
                }
                finish();
            } else {
                ARouter.getInstance().build(ARouterConstant.LOGIN_BASE).navigation();
                finish();
            }
        } catch (Exception e) {
            ARouter.getInstance().build(ARouterConstant.LOGIN_BASE).navigation();
            finish();
        }
    }


}
