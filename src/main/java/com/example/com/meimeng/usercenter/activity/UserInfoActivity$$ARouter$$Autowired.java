/*
 * Copies the "toUid" string extra from the launch intent into the target UserInfoActivity's toUid
 * field when ARouter injects it.
 */
package com.example.com.meimeng.usercenter.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserInfoActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    UserInfoActivity substitute = (UserInfoActivity)target;
    substitute.toUid = substitute.getIntent().getStringExtra("toUid");
  }
}
