/*
 * Response for the push-message settings, whose data is a UserSetDeviceModel from the module
 * package.
 */
package com.example.com.meimeng.usercenter.bean;

import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.usercenter.module.UserSetDeviceModel;

/**
 * 用户设置（消息推送）
 */
public class UserSetDeviceBean extends BaseBean {

    private UserSetDeviceModel data;

    public UserSetDeviceModel getData() {
        return data;
    }
}
