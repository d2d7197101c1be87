/*
 * Holds only a callback type that delivers a chosen marital-status value as a string.
 */
package com.example.com.meimeng.usercenter.dialog;

/**
 * 婚姻状况选择
 */
public class UserMarrigeDialog {

    /**
     * 选择结果回调
     */
    public interface SelectModel {
        void setValue(String value);
    }
}
