/*
 * Yearly-income step of the profile flow: it gives the base step the key code "yearIncome" and the
 * next route "/user/card/music", and passes each template event to showStep().
 */
package com.example.com.meimeng.usercenter.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.usercenter.event.TemplateBaseEvent;
import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * 完善资料：年收入
 */
@Route(path = "/user/card/incoming")
public class UserIncomingActivity extends UserStepActivity {

    @Override
    protected String getKeyCode() {
        return "yearIncome";
    }

    @Override
    protected Postcard nextStep() {
        return ARouter.getInstance().build("/user/card/music");
    }

    /**
     * Hands the bus event to the shared step display.
     */
    @Subscribe
    public void templateResult(TemplateBaseEvent event) {
        showStep(event);
    }
}
