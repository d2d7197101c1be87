/*
 * Adds no fields or behavior to BaseBean and serves as a plain response type.
 */
package com.example.com.meimeng.usercenter.bean;

import com.example.com.meimeng.login.bean.BaseBean;

public class MMBaseBean extends BaseBean {
}
