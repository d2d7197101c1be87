/*
 * Uploads pictures as multipart "file" fields to the file upload path with uid and token headers,
 * passing false as NetManager's loading flag. postSingleFileUpload and postMulitFileUpload first
 * compress each image with PictureUtil to a fixed path, falling back to the source file when no
 * compressed file exists, then hand off to upload or uploadListFile. Results come back as events:
 * FileHeadUploadEvent for head pictures, FileUploadEvent otherwise, or a class the caller chooses.
 */
package com.example.com.meimeng.usercenter.module;

import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.base.BaseEvent;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.main.util.PictureUtil;
import com.example.com.meimeng.usercenter.event.FileHeadUploadEvent;
import com.example.com.meimeng.usercenter.event.FileUploadEvent;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pushlish.tang.com.commonutils.others.LogUtils;

public class ImageUploadModule {
    /**
     * Quality passed to every compression; nothing shown changes it.
     */
    private static int compressQuality=100;
    public static void upload(String url,boolean isHeadPic) {
        File file = new File(url);
        // Size is logged in whole kilobytes by integer division, so 1500 bytes logs as 1kb; a
        // missing file has length 0.
        LogUtils.e("================================上传图片文件大小：" + file.length()/1024 + "kb\n文件路径：" + url);
        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/file/upload")
                .headers("uid", SharedPreferencesUtil.getUserId())
                .headers("token", SharedPreferencesUtil.getUserToken())
                .params("file", file);
        // The event class is what lets listeners tell a head picture upload apart from any other.
        if(isHeadPic){
            NetManager.post(request,false, FileHeadUploadEvent.class);
        }else {
           NetManager.post(request,false, FileUploadEvent.class);
        }

    }
    public static void upload(String url,Class<? extends BaseEvent> eventClass){
        File file = new File(url);
        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/file/upload")
                .headers("uid", SharedPreferencesUtil.getUserId())
                .headers("token", SharedPreferencesUtil.getUserToken())
                .params("file", file);
        NetManager.post(request,false,eventClass);
    }
    /**
     * Sends every file in a single request under the repeated "file" part and reports once through
     * FileUploadEvent.
     */
    private static void uploadListFile(List<File> urlFileList){

        PostRequest request = RequestFactory.getInstance()
                .postRequest(":8180/file/upload")
                .headers("uid", SharedPreferencesUtil.getUserId())
                .headers("token", SharedPreferencesUtil.getUserToken())
                .addFileParams("file", urlFileList);
        NetManager.post(request,false, FileUploadEvent.class);

    }

    public static void postSingleFileUpload(String url,boolean isHeadPic){
        File tempPic = new File(url);
        String pic_path = tempPic.getPath();
        // A fixed target path, so each single upload overwrites the previous compressed file.
        String targetPath = "/storage/emulated/0/Pictures/compressPic.png";
        String compressImage = PictureUtil.compressImage(pic_path, targetPath, compressQuality);
        File compressedPic = new File(compressImage);
        // Uploads the original path when compression left no file behind.
        if(compressedPic.exists()){
            upload(compressImage,isHeadPic);
        } else {
            upload(url,isHeadPic);
        }
    }
    public static void postMulitFileUpload(List<String> list){
        List<File> compressList=new ArrayList<File>();
        // A null or empty list sends no request at all.
        if(list!=null&&list.size()>0){
            for(String url:list){
                File tempPic = new File(url);
                String pic_path = tempPic.getPath();
                // The index comes from the list's current size, which grows by one each pass, so
                // the third picture is written to compressPicList2.png.
                String targetPath = "/storage/emulated/0/Pictures/compressPicList" + compressList.size() + ".png";
                String compressImage = PictureUtil.compressImage(pic_path, targetPath, compressQuality);
                File compressedPic = new File(compressImage);
                if(compressedPic.exists()){
                    compressList.add(compressedPic);
                } else {
                    compressList.add(tempPic);
                }
            }
            // 全部加入后一次上传
            uploadListFile(compressList);
        }
    }
}
