// Generated code from Butter Knife. Do not modify!
package com.example.com.meimeng.login.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ResetPwdActivity$$ViewBinder<T extends com.example.com.meimeng.login.activity.ResetPwdActivity> implements ViewBinder<T> {
  /**
   * Binds nine views of ResetPwdActivity. Only three of them get click handlers; the rest are
   * plain field assignments looked up by id in source.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // set_back and set_back_rel are separate views, and only set_back_rel receives the click that
    // calls onBack.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.set_back, "field 'setBack'");
    target.setBack = finder.castView(view, com.example.com.meimeng.R.id.set_back, "field 'setBack'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
    target.setBackRel = finder.castView(view, com.example.com.meimeng.R.id.set_back_rel, "field 'setBackRel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    // Views with no listed method are only found and cast. A missing id still throws, because
    // every lookup is required.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.login_name, "field 'loginName'");
    target.loginName = finder.castView(view, com.example.com.meimeng.R.id.login_name, "field 'loginName'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.base_set_pwd_head, "field 'baseSetPwdHead'");
    target.baseSetPwdHead = finder.castView(view, com.example.com.meimeng.R.id.base_set_pwd_head, "field 'baseSetPwdHead'");
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.reset_pwd, "field 'resetPwd'");
    target.resetPwd = finder.castView(view, com.example.com.meimeng.R.id.reset_pwd, "field 'resetPwd'");
    // Each accepted click on reset_show calls onSetttingPwdShowOrHiden, with the method name
    // spelled as it is in the target.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.reset_show, "field 'resetShow' and method 'onSetttingPwdShowOrHiden'");
    target.resetShow = finder.castView(view, com.example.com.meimeng.R.id.reset_show, "field 'resetShow'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSetttingPwdShowOrHiden();
        }
      });
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.login_middle, "field 'loginMiddle'");
    target.loginMiddle = finder.castView(view, com.example.com.meimeng.R.id.login_middle, "field 'loginMiddle'");
    // A click on reset_pass calls goToNickNameActivity. The shared debouncing keeps a quick double
    // tap from calling it twice.
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.reset_pass, "field 'resetPass' and method 'goToNickNameActivity'");
    target.resetPass = finder.castView(view, com.example.com.meimeng.R.id.reset_pass, "field 'resetPass'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToNickNameActivity();
        }
      });
    view = finder.findRequiredView(source, com.example.com.meimeng.R.id.login_bot, "field 'loginBot'");
    target.loginBot = finder.castView(view, com.example.com.meimeng.R.id.login_bot, "field 'loginBot'");
  }

  /**
   * Nulls all nine fields, including those with listeners, so the activity no longer holds its
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.setBack = null;
    target.setBackRel = null;
    target.loginName = null;
    target.baseSetPwdHead = null;
    target.resetPwd = null;
    target.resetShow = null;
    target.loginMiddle = null;
    target.resetPass = null;
    target.loginBot = null;
  }
}
