/*
 * Groups two empty BaseEvent subtypes, one for ID-card upload results and one for personal-image
 * upload results.
 */
package com.example.com.meimeng.usercenter.event;

import com.example.com.meimeng.core.base.BaseEvent;

/**
 * 图片上传结果事件
 */
public class FileUploadManager {

    public static class FileUpIDCardEvent extends BaseEvent {
    }

    public static class ImageUpPersonalImage extends BaseEvent {
    }
}
