/*
 * Location step of the profile flow: it loads city data before the step's own data, gives the base
 * step the key code "city", and names "/user/card/pro" as the next step.
 */
package com.example.com.meimeng.usercenter.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.usercenter.event.TemplateBaseEvent;
import com.example.com.meimeng.main.event.CityDataEvent;
import com.example.com.meimeng.main.module.AppDataModule;
import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * 完善资料：所在地。先取城市数据，再显示省份、城市
 */
@Route(path = "/user/card/location")
public class UserLocationActivity extends UserStepActivity {

    private AppDataModule appDataModule;

    @Override
    protected String getKeyCode() {
        return "city";
    }

    @Override
    protected Postcard nextStep() {
        return ARouter.getInstance().build("/user/card/pro");
    }

    @Override
    public void loadData() {
        // Replaces the base load; the base load runs only in cityResult(), after the city data has
        // arrived.
        appDataModule = new AppDataModule();
        appDataModule.getCityAndOrgData();
    }

    @Subscribe
    public void cityResult(CityDataEvent event) {
        // The base loadData() is called here only, so the step's data is requested after the city
        // data is in.
        super.loadData();
    }

    @Override
    protected void onDestroy() {
        // Releases the module created in loadData() before the base teardown runs.
        appDataModule.release();
        super.onDestroy();
    }

    @Subscribe
    public void templateResult(TemplateBaseEvent event) {
        showStep(event);
    }
}
