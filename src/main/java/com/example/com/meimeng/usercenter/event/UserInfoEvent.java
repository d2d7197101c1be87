/*
 * Namespace of profile-center event classes that carry no fields, so receivers tell them apart
 * only by type. The first thirteen extend BaseEvent, while the four commented ones at the end are
 * plain classes that do not, so code relying on BaseEvent members cannot take them.
 */
package com.example.com.meimeng.usercenter.event;

import com.example.com.meimeng.core.base.BaseEvent;

/**
 * 个人中心事件
 */
public class UserInfoEvent {

    public static class UserMeDetailInfo extends BaseEvent {
    }

    public static class UserOtherDetailInfo extends BaseEvent {
    }

    public static class UserInfoRememberVisitEvent extends BaseEvent {
    }

    public static class UserInfoBlackUserEvent extends BaseEvent {
    }

    public static class UserInfoReportListEvent extends BaseEvent {
    }

    public static class UserAccuseUserEvent extends BaseEvent {
    }

    /**
     * AddTagEvent and ModelAddTagEvent are distinct classes even though both are empty.
     */
    public static class AddTagEvent extends BaseEvent {
    }

    public static class ModelAddTagEvent extends BaseEvent {
    }

    public static class ReloadInterestDataEvent extends BaseEvent {
    }

    public static class UpdateTagModelEvent extends BaseEvent {
    }

    public static class EditUserInfoEvent extends BaseEvent {
    }

    public static class LocationEvent extends BaseEvent {
    }

    public static class IndustryEvent extends BaseEvent {
    }

    /** 资料需要刷新 */
    public static class UpdateTagEvent {
    }

    /** 兴趣标签已更新 */
    public static class ReloadTagEvent {
    }

    /** 认证成功 */
    public static class IdentifySuccessEvent {
    }

    /** 认证费用已支付 */
    public static class PayMoneySuccessEvent {
    }
}
