/*
 * Copies the priceSex string extra from the target activity's launching intent into its priceSex
 * field, which gets null when the extra is absent.
 */
package com.example.com.meimeng.usercenter.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserSetPriceActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    UserSetPriceActivity substitute = (UserSetPriceActivity)target;
    substitute.priceSex = substitute.getIntent().getStringExtra("priceSex");
  }
}
