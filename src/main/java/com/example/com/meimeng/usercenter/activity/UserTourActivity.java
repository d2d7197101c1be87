/*
 * Last profile step: edits the field keyed "lxzj" and then opens the home route as a fresh task.
 */
package com.example.com.meimeng.usercenter.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.usercenter.event.TemplateBaseEvent;
import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * 完善资料：旅行足迹，最后一步，完成后进入首页
 */
@Route(path = "/user/card/tour")
public class UserTourActivity extends UserStepActivity {

    @Override
    protected String getKeyCode() {
        return "lxzj";
    }

    @Override
    protected Postcard nextStep() {
        // NEW_TASK with CLEAR_TASK drops every activity of the current task, so back from home
        // does not return to the steps.
        return ARouter.getInstance().build("/home/").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Subscribe
    public void templateResult(TemplateBaseEvent event) {
        showStep(event);
    }
}
