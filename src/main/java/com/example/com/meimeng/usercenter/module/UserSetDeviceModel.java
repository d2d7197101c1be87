/*
 * Push-setting request that wraps a nested UserDeviceEntity, whose sysPushMessage int carries the
 * on or off switch.
 */
package com.example.com.meimeng.usercenter.module;

/**
 * 推送设置(sysPushMessage 1 开启，0 关闭)
 */
public class UserSetDeviceModel {

    /**
     * Null until setUserDeviceEntity is called, so getUserDeviceEntity can return null on a fresh
     * instance.
     */
    private UserDeviceEntity userDeviceEntity;

    public UserDeviceEntity getUserDeviceEntity() {
        return userDeviceEntity;
    }

    public void setUserDeviceEntity(UserDeviceEntity userDeviceEntity) {
        this.userDeviceEntity = userDeviceEntity;
    }

    public static class UserDeviceEntity {

        private int sysPushMessage;

        public int getSysPushMessage() {
            return sysPushMessage;
        }

        public void setSysPushMessage(int sysPushMessage) {
            this.sysPushMessage = sysPushMessage;
        }
    }
}
