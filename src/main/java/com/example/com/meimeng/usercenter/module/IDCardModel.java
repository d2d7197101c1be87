/*
 * Serializable request holding the identity type, channel and context as strings, which are filled
 * through setters before submission. Being Serializable, it can be placed in a Bundle or Intent.
 */
package com.example.com.meimeng.usercenter.module;

import java.io.Serializable;

/**
 * 身份认证提交请求
 */
public class IDCardModel implements Serializable {
    private String identityType;
    private String identityChannel;
    /**
     * All three fields start as null, and the setters accept any value without checking it.
     */
    private String identityContext;

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getIdentityChannel() {
        return identityChannel;
    }

    public void setIdentityChannel(String identityChannel) {
        this.identityChannel = identityChannel;
    }

    public String getIdentityContext() {
        return identityContext;
    }

    public void setIdentityContext(String identityContext) {
        this.identityContext = identityContext;
    }
}
