/*
 * Response that carries the tag created by an add-tag request as one OptionValue in data.
 */
package com.example.com.meimeng.usercenter.bean;

import com.example.com.meimeng.login.bean.BaseBean;

/**
 * 新增标签结果
 */
public class AddTagSuccess extends BaseBean {

    private OptionValue data;

    public OptionValue getData() {
        return data;
    }
}
