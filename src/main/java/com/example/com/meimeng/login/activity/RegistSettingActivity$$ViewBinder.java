/*
 * Connects RegistSettingActivity's annotated fields and click handlers to the views of its layout
 * through ButterKnife. bind finds each required id in the source, casts the view to the field's
 * type and stores it on the target. For three views it also sets a debounced click listener that
 * calls onBack, onSetttingPwdShowOrHiden or goToNickNameActivity. unbind nulls the nine fields
 * that bind filled.
 */
package com.example.com.meimeng.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.com.meimeng.R;

public class RegistSettingActivity$$ViewBinder<T extends RegistSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id throws from findRequiredView with the field description, so the layout must
        // hold all nine ids. setBack is only stored; back clicks go to its container,
        // set_back_rel.
        view = finder.findRequiredView(source, R.id.set_back, "field 'setBack'");
        target.setBack = finder.castView(view, R.id.set_back, "field 'setBack'");
        view = finder.findRequiredView(source, R.id.set_back_rel, "field 'setBackRel' and method 'onBack'");
        target.setBackRel = finder.castView(view, R.id.set_back_rel, "field 'setBackRel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBack();
            }
        });
        view = finder.findRequiredView(source, R.id.login_name, "field 'loginName'");
        target.loginName = finder.castView(view, R.id.login_name, "field 'loginName'");
        view = finder.findRequiredView(source, R.id.set_pwd, "field 'setPwd'");
        target.setPwd = finder.castView(view, R.id.set_pwd, "field 'setPwd'");
        // Debouncing keeps a fast double tap from toggling visibility twice and ending where it
        // began.
        view = finder.findRequiredView(source, R.id.set_show, "field 'setShow' and method 'onSetttingPwdShowOrHiden'");
        target.setShow = finder.castView(view, R.id.set_show, "field 'setShow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSetttingPwdShowOrHiden();
            }
        });
        view = finder.findRequiredView(source, R.id.regist_phone, "field 'registPhone'");
        target.registPhone = finder.castView(view, R.id.regist_phone, "field 'registPhone'");
        view = finder.findRequiredView(source, R.id.login_middle, "field 'loginMiddle'");
        target.loginMiddle = finder.castView(view, R.id.login_middle, "field 'loginMiddle'");
        // The submit button is debounced, so one tap sends one registration request.
        view = finder.findRequiredView(source, R.id.set_pass, "field 'setPass' and method 'goToNickNameActivity'");
        target.setPass = finder.castView(view, R.id.set_pass, "field 'setPass'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goToNickNameActivity();
            }
        });
        // loginWeixin is bound here but given no listener, unlike in RegistActivity's binder.
        view = finder.findRequiredView(source, R.id.login_weixin, "field 'loginWeixin'");
        target.loginWeixin = finder.castView(view, R.id.login_weixin, "field 'loginWeixin'");
    }

    @Override
    public void unbind(T target) {
        target.setBack = null;
        target.setBackRel = null;
        target.loginName = null;
        target.setPwd = null;
        target.setShow = null;
        target.registPhone = null;
        target.loginMiddle = null;
        target.setPass = null;
        target.loginWeixin = null;
    }
}
