/*
 * Connects a UserInfoFragment to its inflated layout: bind looks up each view by resource id
 * inside source, casts it to the field's declared type and stores it on the target, and attaches
 * click listeners that forward to the fragment's handler methods. unbind then clears every field
 * that bind set. bind has to run before the fragment reads any of these fields, and after unbind
 * they are null again. The description strings passed with each lookup only name the field and
 * method in the error ButterKnife raises when a view is missing or has the wrong type.
 */
package com.example.com.meimeng.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.com.meimeng.R;

/**
 * The type parameter lets one binder serve UserInfoFragment and its subclasses, since it only
 * writes fields and calls methods that UserInfoFragment declares; those fields are
 * package-private, so the binder must stay in the same package.
 */
public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call must come right
        // after its own lookup, before view is reassigned to the next id.
        View view;
        view = finder.findRequiredView(source, R.id.fgm_user_info_rel, "field 'fgmUserInfoRel'");
        target.fgmUserInfoRel = finder.castView(view, R.id.fgm_user_info_rel, "field 'fgmUserInfoRel'");
        view = finder.findRequiredView(source, R.id.fgm_user_info_head, "field 'fgmUserInfoHead'");
        target.fgmUserInfoHead = finder.castView(view, R.id.fgm_user_info_head, "field 'fgmUserInfoHead'");
        // The description names both a field and a method because this view also gets a click
        // listener just below.
        view = finder.findRequiredView(source, R.id.fgm_user_info_complete, "field 'fgmUserInfoComplete' and method 'onOnClickEditorUserInfo'");
        target.fgmUserInfoComplete = finder.castView(view, R.id.fgm_user_info_complete, "field 'fgmUserInfoComplete'");
        // DebouncingOnClickListener ignores a second click that arrives while the first is still
        // being handled, so a quick double tap opens the editor once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is the fragment passed to bind, so the click runs the handler on that
                // fragment instance.
                target.onOnClickEditorUserInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.fgm_user_info_theme, "field 'fgmUserInfoTheme' and method 'onClickThemePhoto'");
        target.fgmUserInfoTheme = finder.castView(view, R.id.fgm_user_info_theme, "field 'fgmUserInfoTheme'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickThemePhoto();
            }
        });
        view = finder.findRequiredView(source, R.id.fgm_user_info_location, "field 'fgmUserInfoLocation'");
        target.fgmUserInfoLocation = finder.castView(view, R.id.fgm_user_info_location, "field 'fgmUserInfoLocation'");
        view = finder.findRequiredView(source, R.id.fgm_user_info_id, "field 'fgmUserInfoId'");
        target.fgmUserInfoId = finder.castView(view, R.id.fgm_user_info_id, "field 'fgmUserInfoId'");
        view = finder.findRequiredView(source, R.id.fgm_user_info_nickname, "field 'fgmUserInfoNickName'");
        target.fgmUserInfoNickName = finder.castView(view, R.id.fgm_user_info_nickname, "field 'fgmUserInfoNickName'");
        view = finder.findRequiredView(source, R.id.fgm_user_info_hot, "field 'fgmUserInfoHot'");
        target.fgmUserInfoHot = finder.castView(view, R.id.fgm_user_info_hot, "field 'fgmUserInfoHot'");
        view = finder.findRequiredView(source, R.id.fgm_user_info_add_photo, "field 'fgmUserInfoAddPhoto'");
        target.fgmUserInfoAddPhoto = finder.castView(view, R.id.fgm_user_info_add_photo, "field 'fgmUserInfoAddPhoto'");
        view = finder.findRequiredView(source, R.id.fgm_user_info_indent, "field 'fgmUserInfoIndent' and method 'onIndentificationIDCard'");
        target.fgmUserInfoIndent = finder.castView(view, R.id.fgm_user_info_indent, "field 'fgmUserInfoIndent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIndentificationIDCard();
            }
        });
        view = finder.findRequiredView(source, R.id.fgm_user_info_house, "field 'fgmUserInfoHouse' and method 'onIndentificationHourse'");
        target.fgmUserInfoHouse = finder.castView(view, R.id.fgm_user_info_house, "field 'fgmUserInfoHouse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIndentificationHourse();
            }
        });
        view = finder.findRequiredView(source, R.id.fgm_user_car_indent, "field 'fgmUserCarIndent' and method 'onIndentificationCar'");
        target.fgmUserCarIndent = finder.castView(view, R.id.fgm_user_car_indent, "field 'fgmUserCarIndent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIndentificationCar();
            }
        });
        view = finder.findRequiredView(source, R.id.fgm_user_edu_indent, "field 'fgmUserEduIndent' and method 'onIndentification'");
        target.fgmUserEduIndent = finder.castView(view, R.id.fgm_user_edu_indent, "field 'fgmUserEduIndent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIndentification();
            }
        });
        view = finder.findRequiredView(source, R.id.fgm_user_info_setting, "field 'fgmUserInfoSetting' and method 'onClickUserSetting'");
        target.fgmUserInfoSetting = finder.castView(view, R.id.fgm_user_info_setting, "field 'fgmUserInfoSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickUserSetting();
            }
        });
        // The price, wallet and integral items all forward to the same onViewClicked method, which
        // tells them apart by view id.
        view = finder.findRequiredView(source, R.id.user_price_item, "field 'userPriceItem' and method 'onViewClicked'");
        target.userPriceItem = finder.castView(view, R.id.user_price_item, "field 'userPriceItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Here view is the listener parameter, which shadows the local, so onViewClicked
                // receives the view that was actually clicked.
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.user_wallet_item, "field 'userWalletItem' and method 'onViewClicked'");
        target.userWalletItem = finder.castView(view, R.id.user_wallet_item, "field 'userWalletItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.user_integral_item, "field 'userIntegralItem' and method 'onViewClicked'");
        target.userIntegralItem = finder.castView(view, R.id.user_integral_item, "field 'userIntegralItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The last five lookups get no click handler: the fragment passes the container and the
        // four badge images to its identification helper.
        view = finder.findRequiredView(source, R.id.indentify_container, "field 'indentify_container'");
        target.indentify_container = finder.castView(view, R.id.indentify_container, "field 'indentify_container'");
        view = finder.findRequiredView(source, R.id.idcard, "field 'idCard'");
        target.idCard = finder.castView(view, R.id.idcard, "field 'idCard'");
        view = finder.findRequiredView(source, R.id.house, "field 'house'");
        target.house = finder.castView(view, R.id.house, "field 'house'");
        view = finder.findRequiredView(source, R.id.car, "field 'car'");
        target.car = finder.castView(view, R.id.car, "field 'car'");
        view = finder.findRequiredView(source, R.id.edu, "field 'edu'");
        target.edu = finder.castView(view, R.id.edu, "field 'edu'");

    }

    @Override
    public void unbind(T target) {
        target.fgmUserInfoRel = null;
        target.fgmUserInfoHead = null;
        target.fgmUserInfoComplete = null;
        target.fgmUserInfoTheme = null;
        target.fgmUserInfoLocation = null;
        target.fgmUserInfoId = null;
        target.fgmUserInfoNickName = null;
        target.fgmUserInfoHot = null;
        target.fgmUserInfoAddPhoto = null;
        target.fgmUserInfoIndent = null;
        target.fgmUserInfoHouse = null;
        target.fgmUserCarIndent = null;
        target.fgmUserEduIndent = null;
        target.fgmUserInfoSetting = null;
        target.userPriceItem = null;
        target.userWalletItem = null;
        target.userIntegralItem = null;
        target.indentify_container = null;
        target.idCard = null;
        target.house = null;
        target.car = null;
        target.edu = null;
    }
}
