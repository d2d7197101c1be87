/*
 * Identity-verification record: a status code, two description texts, the submitted name, phone
 * and ID-card number, and the submit and verification times, all kept as the server's strings.
 */
package com.example.com.meimeng.usercenter.bean;

/**
 * 认证状态：1 未认证，2 审核中，3 已认证，4 认证失败
 */
public class StatusObj {

    /**
     * This is a plain int, so a missing value reads as 0, which is none of the four listed states.
     */
    private int status;
    private String desc1;
    private String desc2;
    private String name;
    private String phone;
    private String iDCardNum;
    private String commitTime;
    private String identityTime;

    public int getStatus() {
        return status;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The getter keeps the field's lowercase-i spelling.
     */
    public String getiDCardNum() {
        return iDCardNum;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public String getIdentityTime() {
        return identityTime;
    }
}
