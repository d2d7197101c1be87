/*
 * Builds authenticated album requests and hands them to NetManager, which reports each outcome as
 * its own event class. Each method copies fields from a caller-supplied model into a WrapJSON
 * body, adds the stored user id and token as "uid" and "token" headers, and posts to an album
 * path. Nothing is returned, so callers must listen for the matching event.
 */
package com.example.com.meimeng.usercenter.module;

import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.usercenter.event.AlbumMeAddListEvent;
import com.example.com.meimeng.usercenter.event.AlbumMeEvent;
import com.example.com.meimeng.usercenter.event.AlbumOtherEvent;
import com.lzy.okgo.request.PostRequest;

public class AlbumModule {
    /**
     * Requests one page of the current user's album; the page number, page size and isOpen value
     * pass through unchanged, and the result arrives as AlbumMeEvent.
     */
    public static void postMeAlbum(MeAlbumModel model){
        WrapJSON json=new WrapJSON();
        json.put("currentPage",model.getCurrentPage());
        json.put("pageSize",model.getPageSize());
        json.put("isOpen",model.getIsOpen());

        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/user/album/list")
                .headers("uid", SharedPreferencesUtil.getUserId())
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(json.toString());
        NetManager.post(request, AlbumMeEvent.class);
    }
    /**
     * Lists another user's album, sending the model's target uid under the key "toUid"; the result
     * arrives as AlbumOtherEvent.
     */
    public static void postOhterAlbum(OtherAlbumModel model){
        WrapJSON json=new WrapJSON();
        json.put("isOpen",model.getIsOpen());
        json.put("toUid",model.getOhterUid());

        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/user/other/list")
                .headers("uid", SharedPreferencesUtil.getUserId())
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(json.toString());
        NetManager.post(request, AlbumOtherEvent.class);
    }
    /**
     * Adds several pictures in one request using the model's pids value; the outcome arrives as
     * AlbumMeAddListEvent.
     */
    public static void postMeAddListAlbum(MeAddAlbumModel model){
        WrapJSON json=new WrapJSON();
        json.put("isOpen",model.getIsOpen());
        json.put("pids",model.getPids());

        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/user/album/addbatch")
                .headers("uid", SharedPreferencesUtil.getUserId())
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(json.toString());
        NetManager.post(request, AlbumMeAddListEvent.class);
    }
}
