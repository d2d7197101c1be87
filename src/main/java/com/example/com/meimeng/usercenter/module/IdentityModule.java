/*
 * Issues identity-verification requests authenticated by the token header alone; where a call
 * needs the user, the stored user id goes into the body as "uid". Each method posts a WrapJSON
 * body to its own identity path and reports through its own event class, so callers must listen
 * for the event rather than use a return value. The four constants are the identityType strings
 * callers pass in.
 */
package com.example.com.meimeng.usercenter.module;

import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.usercenter.event.IdentityEvent;
import com.example.com.meimeng.usercenter.event.IdentityIDCardCommitEvent;
import com.example.com.meimeng.usercenter.event.IdentityIDCardUpdateEvent;
import com.example.com.meimeng.usercenter.event.IdentityShopEvent;
import com.lzy.okgo.request.PostRequest;

public class IdentityModule {
    /**
     * Type codes kept as Strings so they can go straight into the identityType field without
     * conversion.
     */
    public final static String ID_IDENTITY="1";
    public final static String HOME_IDENTITY="2";
    public final static String CAR_IDENTITY="3";
    public final static String EDU_IDENTITY="4";

    /**
     * Fetches the current user's record for one identity type; the result arrives as
     * IdentityEvent.
     */
    public final static void postUserIDCardIndentity(String indentityType){
        WrapJSON json=new WrapJSON();
        json.put("uid", SharedPreferencesUtil.getUserId());
        json.put("identityType",indentityType);

        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/identity/get")
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(json.toString());
        NetManager.post(request, IdentityEvent.class);
    }
    /**
     * Posts a WrapJSON body with no fields, so the request is identified only by the token header;
     * the result arrives as IdentityShopEvent.
     */
    public final static void postUserShopIndentity(){
        WrapJSON json=new WrapJSON();

        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/identity/item/get")
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(json.toString());
        NetManager.post(request, IdentityShopEvent.class);
    }
    /**
     * Updates the pay status of the given identity type for the current user; the outcome arrives
     * as IdentityIDCardUpdateEvent.
     */
    public final static void postUserIndentityMoneyUpdate(String identityType){
        WrapJSON json=new WrapJSON();
        json.put("identityType",identityType);
        json.put("uid", SharedPreferencesUtil.getUserId());

        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/identity/payStatus/update")
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(json.toString());
        NetManager.post(request, IdentityIDCardUpdateEvent.class);
    }

    /**
     * Commits a verification built from the model's type, channel and content; the outcome arrives
     * as IdentityIDCardCommitEvent.
     */
    public final static void postUserIndentityIDCard(IDCardModel idcardModel){
        WrapJSON json=new WrapJSON();
        json.put("identityType",idcardModel.getIdentityType());
        json.put("uid", SharedPreferencesUtil.getUserId());
        json.put("identityChannel",idcardModel.getIdentityChannel());
        json.put("identityType",idcardModel.getIdentityType());
        json.put("identityContext",idcardModel.getIdentityContext());

        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/identity/commit")
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(json.toString());
        NetManager.post(request, IdentityIDCardCommitEvent.class);
    }


}
