/*
 * Connects RegistActivity's annotated fields and click handlers to the views of its layout through
 * ButterKnife. bind looks up each id in the source, casts the view to the field's type and stores
 * it on the target. For five of the views it also installs a click listener that forwards to the
 * matching activity method. The description string passed with each lookup names the field, and
 * the method where there is one, so a missing or wrongly typed view produces an error that names
 * them. unbind nulls the same twelve fields that bind set.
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

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_name, "field 'loginName'");
        target.loginName = finder.castView(view, R.id.login_name, "field 'loginName'");
        view = finder.findRequiredView(source, R.id.regist_phone, "field 'registPhone'");
        target.registPhone = finder.castView(view, R.id.regist_phone, "field 'registPhone'");
        view = finder.findRequiredView(source, R.id.regist_pwd, "field 'registPwd'");
        target.registPwd = finder.castView(view, R.id.regist_pwd, "field 'registPwd'");
        view = finder.findRequiredView(source, R.id.login_middle, "field 'loginMiddle'");
        target.loginMiddle = finder.castView(view, R.id.login_middle, "field 'loginMiddle'");
        view = finder.findRequiredView(source, R.id.regist_pass, "field 'registPass' and method 'onRegistClick'");
        target.registPass = finder.castView(view, R.id.regist_pass, "field 'registPass'");
        // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
        // main-thread pass. A fast double tap on the register button therefore calls onRegistClick
        // once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRegistClick();
            }
        });
        view = finder.findRequiredView(source, R.id.login_or, "field 'loginOr'");
        target.loginOr = finder.castView(view, R.id.login_or, "field 'loginOr'");
        view = finder.findRequiredView(source, R.id.regist_login, "field 'registLogin' and method 'goToLogin'");
        target.registLogin = finder.castView(view, R.id.regist_login, "field 'registLogin'");
        // A debounced tap on the go-to-login view calls goToLogin, which closes the registration
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goToLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.login_weixin, "field 'loginWeixin' and method 'onClickWeiXiLogin'");
        target.loginWeixin = finder.castView(view, R.id.login_weixin, "field 'loginWeixin'");
        // A debounced tap on the loginWeixin image calls onClickWeiXiLogin.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickWeiXiLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.regist_toast_phone, "field 'registToastPhone'");
        target.registToastPhone = finder.castView(view, R.id.regist_toast_phone, "field 'registToastPhone'");
        view = finder.findRequiredView(source, R.id.regist_toast_verification, "field 'registToastVerification'");
        target.registToastVerification = finder.castView(view, R.id.regist_toast_verification, "field 'registToastVerification'");
        view = finder.findRequiredView(source, R.id.regist_clean, "field 'registClean' and method 'onCleanInput'");
        target.registClean = finder.castView(view, R.id.regist_clean, "field 'registClean'");
        // A debounced tap on the clear icon calls onCleanInput, which empties the phone field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCleanInput();
            }
        });
        view = finder.findRequiredView(source, R.id.regist_post_verification, "field 'registPostVerification' and method 'postVerification'");
        target.registPostVerification = finder.castView(view, R.id.regist_post_verification, "field 'registPostVerification'");
        // A debounced tap on the send-code view calls postVerification. This keeps one tap from
        // requesting two codes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.postVerification();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.loginName = null;
        target.registPhone = null;
        target.registPwd = null;
        target.loginMiddle = null;
        target.registPass = null;
        target.loginOr = null;
        target.registLogin = null;
        target.loginWeixin = null;
        target.registToastPhone = null;
        target.registToastVerification = null;
        target.registClean = null;
        target.registPostVerification = null;
    }
}
