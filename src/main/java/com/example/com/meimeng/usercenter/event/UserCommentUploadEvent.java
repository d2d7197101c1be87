/*
 * Container of empty BaseEvent subtypes, one per profile upload kind (personal image, sex, music,
 * food and movie), which receivers tell apart only by class.
 */
package com.example.com.meimeng.usercenter.event;

import com.example.com.meimeng.core.base.BaseEvent;

/**
 * 个人资料上传结果事件
 */
public class UserCommentUploadEvent {

    public static class UserPersonImgUpload extends BaseEvent {
    }

    public static class UserSexUpload extends BaseEvent {
    }

    public static class UserMusicUpload extends BaseEvent {
    }

    public static class UserFoodUpload extends BaseEvent {
    }

    public static class UserMovieUpload extends BaseEvent {
    }
}
