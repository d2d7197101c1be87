/*
 * Fetches city and organization data from the server and passes it to CityOrgDataManager. The
 * constructor registers the instance on the event bus, getCityAndOrgData posts the request, and
 * the reply comes back as a CityDataEvent that the bus delivers to dataResult. Call release to
 * unregister when done, or the bus keeps holding the instance.
 */
package com.example.com.meimeng.main.module;

import com.android_base.core.common.eventbus.BusHelper;
import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.main.bean.CityOrgData;
import com.example.com.meimeng.main.event.CityDataEvent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.request.PostRequest;

/**
 * 关于APP初始化数据的处理类
 */

public class AppDataModule {

    public AppDataModule() {
        BusHelper.registe(this);
    }

    public void release() {
        BusHelper.unRegiste(this);
    }

    public void getCityAndOrgData() {
        // The body is an empty WrapJSON; only the token header identifies the user.
        WrapJSON wrapJSON = new WrapJSON();

        PostRequest request = RequestFactory.getInstance().postRequest(NetConstant.CITY_DATA)
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(wrapJSON.toString());

        NetManager.post(request, CityDataEvent.class);
    }

    @Subscribe
    public void dataResult(CityDataEvent event) {
        CityOrgData cityOrgData = event.getModel(CityOrgData.class);
        // When the reply can't be read as CityOrgData, init is skipped.
        if (cityOrgData != null) {
            CityOrgDataManager.init(cityOrgData);
        }
    }
}
