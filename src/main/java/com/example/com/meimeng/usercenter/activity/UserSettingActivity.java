/*
 * Settings screen for push messages, the black list and logging out. loadData asks the server for
 * the user's device settings, and the reply arrives as a UserSetDeviceEvent that sets the switch.
 * Toggling the switch posts the new value, and its reply event shows a toast. Logging out posts a
 * request, and the LoginOutEvent reply clears the stored id and token and opens the login route.
 * Server work is started by the module calls and finished in the @Subscribe handlers.
 */
package com.example.com.meimeng.usercenter.activity;

import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.calriro.diz.chat.paychat.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.base.ActivityManager;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.login.event.LoginOutEvent;
import com.example.com.meimeng.login.module.LoginModule;
import com.example.com.meimeng.usercenter.bean.UserSetDeviceBean;
import com.example.com.meimeng.usercenter.event.UserSetDeviceEvent;
import com.example.com.meimeng.usercenter.event.UserSetUpdateDeviceEvent;
import com.example.com.meimeng.usercenter.module.UserSetDeviceModel;
import com.example.com.meimeng.usercenter.module.UserSetModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * 设置：黑名单、消息推送、退出登录
 */
@Route(path = "/user/card/setting")
public class UserSettingActivity extends BaseActivity implements SwitchView.OnCheckedChangeListener {

    @Bind(R.id.setting_push_switch)
    SwitchView settingPushSwitch;

    @Override
    protected void initTitleBar() {
    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_setting_layout;
    }

    @Override
    public void initView() {
        settingPushSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void loadData() {
        UserSetModule.postGetUserInfoSet();
    }

    @OnClick({R.id.set_back_rel, R.id.setting_black_list, R.id.setting_login_out})
    public void onViewClicked(View v) {
        // Ids match the three views named in @OnClick; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.set_back_rel:
                finish();
                break;
            case R.id.setting_black_list:
                ARouter.getInstance().build("/user/black/list").navigation();
                break;
            case R.id.setting_login_out:
                // Only posts the request; local state is cleared in onBackLoginOut once the reply
                // event arrives.
                LoginModule.postLoginOut();
                break;
        }
    }

    @Override
    public void onCheckedChanged(SwitchView view, boolean isChecked) {
        UserSetDeviceModel.UserDeviceEntity entity = new UserSetDeviceModel.UserDeviceEntity();
        // The server flag is an int: checked sends 1, unchecked sends 0.
        entity.setSysPushMessage(isChecked ? 1 : 0);
        // Only the push flag is set on the entity before the model is sent.
        UserSetDeviceModel model = new UserSetDeviceModel();
        model.setUserDeviceEntity(entity);
        UserSetModule.postUpdateUserInfoSet(model);
    }

    @Subscribe
    public void onBackDeviceSet(UserSetDeviceEvent event) {
        UserSetDeviceBean bean = event.getModel(UserSetDeviceBean.class);
        // Each level of the reply is checked for null, and a failed code leaves the switch as it
        // was.
        if (bean != null && bean.getCode() == event.SUCCESS && bean.getData() != null && bean.getData().getUserDeviceEntity() != null) {
            // Any value other than 1 shows the switch off.
            settingPushSwitch.setChecked(bean.getData().getUserDeviceEntity().getSysPushMessage() == 1);
        }
    }

    @Subscribe
    public void onBackUpdateDeviceSet(UserSetUpdateDeviceEvent event) {
        BaseBean baseBean = event.getModel(BaseBean.class);
        // A reply with no body shows no toast; otherwise the code picks the success or failure
        // text.
        if (baseBean != null) {
            ToastSafeUtils.showShortToast(mContext, baseBean.getCode() == event.SUCCESS ? "设置成功" : "设置失败");
        }
    }

    /**
     * Unlike the other handlers, this one reads neither the event's model nor its code: any
     * LoginOutEvent clears the saved user id and token and opens the login route.
     */
    @Subscribe
    public void onBackLoginOut(LoginOutEvent event) {
        // 清除本地登录信息，回到登录页
        SharedPreferencesUtil.saveUserId(null);
        SharedPreferencesUtil.saveUserToken(null);
        ActivityManager.getInstance().clearActivities();
        ARouter.getInstance().build("/login/").navigation();
    }
}
