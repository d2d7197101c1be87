/*
 * Copies the launch intent's int extra "meType" into the activity's meType field, using 0 when the
 * extra is absent.
 */
package com.example.com.meimeng.usercenter.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserMorePhotoActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    UserMorePhotoActivity substitute = (UserMorePhotoActivity)target;
    substitute.meType = substitute.getIntent().getIntExtra("meType", 0);
  }
}
