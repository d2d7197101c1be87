/*
 * Wires LogingActivity's views and click handlers by id in the form ButterKnife's ViewBinder
 * expects. bind looks up each required view in source and casts it to the target field's type. For
 * clickable views it also attaches a DebouncingOnClickListener that calls the matching activity
 * method. unbind nulls every bound field so the activity drops its view references. The
 * description strings passed with each lookup name the field and method, and they appear in the
 * error raised when a required view is missing.
 */
package com.example.com.meimeng.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.com.meimeng.R;

public class LogingActivity$$ViewBinder<T extends LogingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so all ten ids must exist in the
   * layout. The single local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first four views, the hint, the name container and both input fields, get fields only
    // and no listener.
    view = finder.findRequiredView(source, R.id.login_toast, "field 'loginToast'");
    target.loginToast = finder.castView(view, R.id.login_toast, "field 'loginToast'");
    view = finder.findRequiredView(source, R.id.login_name, "field 'loginName'");
    target.loginName = finder.castView(view, R.id.login_name, "field 'loginName'");
    view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone'");
    target.loginPhone = finder.castView(view, R.id.login_phone, "field 'loginPhone'");
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwd'");
    target.loginPwd = finder.castView(view, R.id.login_pwd, "field 'loginPwd'");
    view = finder.findRequiredView(source, R.id.login_forget_pwd, "field 'loginForgetPwd' and method 'goToPwdSettingActivity'");
    target.loginForgetPwd = finder.castView(view, R.id.login_forget_pwd, "field 'loginForgetPwd'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls
    // goToPwdSettingActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPwdSettingActivity();
      }
    });
    // The login button calls goToCardAc, which validates both fields before posting the login.
    view = finder.findRequiredView(source, R.id.login_pass, "field 'loginPass' and method 'goToCardAc'");
    target.loginPass = finder.castView(view, R.id.login_pass, "field 'loginPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCardAc();
      }
    });
    view = finder.findRequiredView(source, R.id.login_regist, "field 'loginRegist' and method 'goToRegist'");
    target.loginRegist = finder.castView(view, R.id.login_regist, "field 'loginRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRegist();
      }
    });
    // The login_weixin image starts third-party login through onViewClicked.
    view = finder.findRequiredView(source, R.id.login_weixin, "field 'loginWeixin' and method 'onViewClicked'");
    target.loginWeixin = finder.castView(view, R.id.login_weixin, "field 'loginWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.login_clean, "field 'loginClean' and method 'onCleanInput'");
    target.loginClean = finder.castView(view, R.id.login_clean, "field 'loginClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanInput();
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_clean, "field 'pwdClean' and method 'onCleanPwdInput'");
    target.pwdClean = finder.castView(view, R.id.pwd_clean, "field 'pwdClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanPwdInput();
      }
    });
  }

  /**
   * The listeners stay attached to the views; only the activity's field references are cleared.
   */
  @Override public void unbind(T target) {
    target.loginToast = null;
    target.loginName = null;
    target.loginPhone = null;
    target.loginPwd = null;
    target.loginForgetPwd = null;
    target.loginPass = null;
    target.loginRegist = null;
    target.loginWeixin = null;
    target.loginClean = null;
    target.pwdClean = null;
  }
}
