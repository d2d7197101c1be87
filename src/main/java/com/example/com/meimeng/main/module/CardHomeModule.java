/*
 * Builds POST requests for the hot card list, a filtered search of that list, and adding a card to
 * the shop, and sends each through NetManager, which delivers the reply as an event of the class
 * passed in. Every request carries the stored user id and token as headers. The search path
 * records its filters in a shared static field before posting, so later pages can reuse them. The
 * overloads without an event class fill in default event classes.
 */
package com.example.com.meimeng.main.module;

import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.base.BaseEvent;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.main.event.CardHotEvent;
import com.example.com.meimeng.main.event.CardHotSearchEvent;
import com.example.com.meimeng.main.event.CardHotShopEvent;
import com.lzy.okgo.request.PostRequest;

public class CardHomeModule {

    public static void postCardHotListInfo(int currentPage,int pageSize){
        // Defaults to CardHotEvent, so the reply goes to subscribers of that class.
        postCardHotListInfo(currentPage, pageSize, CardHotEvent.class);
    }

    /**
     * The caller picks the event class, so two screens asking for the list each get only their own reply.
     */
    public static void postCardHotListInfo(int currentPage, int pageSize, Class<? extends BaseEvent> eventClass){
        WrapJSON wrapJSON=new WrapJSON();
        wrapJSON.put("currentPage",currentPage);
        wrapJSON.put("pageSize",pageSize);

        PostRequest request= RequestFactory.getInstance().postRequest(NetConstant.CARD_HOT_INFO)
                .headers("uid",SharedPreferencesUtil.getUserId())
                .headers("token",SharedPreferencesUtil.getUserToken())
                .upJson(wrapJSON.toString());

        NetManager.post(request,eventClass);
    }

    /** The filters of the last search posted, so that its later pages are asked with the same filters. */
    public static SearUserInfoModel mSearchModel;

    public static void postCardHotListLimitInfo(int currentPage, int pageSize, SearUserInfoModel userInfoModel){
        // Only this overload stores the model, so mSearchModel holds the filters of the latest
        // search posted through it; the overload that takes an event class leaves the field
        // unchanged.
        mSearchModel = userInfoModel;
        postCardHotListLimitInfo(currentPage, pageSize, userInfoModel, CardHotSearchEvent.class);
    }

    /**
     * The caller picks the event class, so a later page of a search can be added to the cards as a plain list page is.
     */
    public static void postCardHotListLimitInfo(int currentPage, int pageSize, SearUserInfoModel userInfoModel, Class<? extends BaseEvent> eventClass){

        WrapJSON wrapJSON=new WrapJSON();
        wrapJSON.put("currentPage",currentPage);
        wrapJSON.put("pageSize",pageSize);

        // Every filter value and toUid is read from userInfoModel, so a null model throws a
        // NullPointerException here.
        wrapJSON.put("sex",userInfoModel.getSex());
        wrapJSON.put("minAge",userInfoModel.getMinAge());
        wrapJSON.put("maxAge",userInfoModel.getMaxAge());
        wrapJSON.put("minHeight",userInfoModel.getMinHeight());
        wrapJSON.put("maxHeight",userInfoModel.getMaxHeight());
        wrapJSON.put("minPrice",userInfoModel.getMinPrice());
        wrapJSON.put("maxPrice",userInfoModel.getMaxPrice());
        wrapJSON.put("toUid",userInfoModel.getUid());

        // This uses the same endpoint as the plain list; only the extra filter fields in the body
        // tell the two requests apart.
        PostRequest request= RequestFactory.getInstance().postRequest(NetConstant.CARD_HOT_INFO)
                .headers("uid",SharedPreferencesUtil.getUserId())
                .headers("token",SharedPreferencesUtil.getUserToken())
                .upJson(wrapJSON.toString());

        NetManager.post(request,eventClass);
    }

    public static void postCardToShop(String toUid, Class<? extends BaseEvent> eventClass){
        // toUid is the only body field; the user's own id goes in the uid header.
        WrapJSON wrapJSON=new WrapJSON();
        wrapJSON.put("toUid",toUid);

        PostRequest postRequest=RequestFactory.getInstance().postRequest(NetConstant.SHOP_CARD)
                .headers("uid",SharedPreferencesUtil.getUserId())
                .headers("token",SharedPreferencesUtil.getUserToken())
                .upJson(wrapJSON.toString());

        NetManager.post(postRequest,eventClass);
    }

    public static void postCardToShop(String toUid){
        // Defaults to CardHotShopEvent for the reply.
        postCardToShop(toUid,CardHotShopEvent.class);
    }
}
