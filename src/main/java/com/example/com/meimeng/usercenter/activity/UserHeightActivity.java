/*
 * Height step of the profile flow: it gives the base step the key code "height" and the next route
 * "/user/card/marrige", and passes each template event to showStep().
 */
package com.example.com.meimeng.usercenter.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.usercenter.event.TemplateBaseEvent;
import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * 完善资料：身高
 */
@Route(path = "/user/card/height")
public class UserHeightActivity extends UserStepActivity {

    @Override
    protected String getKeyCode() {
        return "height";
    }

    @Override
    protected Postcard nextStep() {
        return ARouter.getInstance().build("/user/card/marrige");
    }

    /**
     * Hands the bus event to the shared step display in the base class.
     */
    @Subscribe
    public void templateResult(TemplateBaseEvent event) {
        showStep(event);
    }
}
