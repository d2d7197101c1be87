/*
 * Binds UserInfoActivity's annotated view fields to the views in its layout, wires click listeners
 * to its handler methods, and clears those fields again on unbind. bind walks the layout in a
 * fixed sequence. For each id it looks the view up with findRequiredView, casts it to the field's
 * declared type with castView and stores it on the target. For ids tied to a handler it also
 * attaches a DebouncingOnClickListener that calls that method. unbind nulls the same fields, so
 * the target has to be bound before its views are used.
 */
package com.example.com.meimeng.usercenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.com.meimeng.R;

/**
 * The type parameter T lets one binder serve UserInfoActivity or any subclass, since every field
 * is reached through T.
 */
public class UserInfoActivity$$ViewBinder<T extends com.example.com.meimeng.usercenter.activity.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the view is
   * not of the field's type. Both errors name the quoted field, so a layout missing any of these
   * ids cannot be bound at all.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each setOnClickListener must come straight after its own
    // findRequiredView, before view is reassigned; otherwise the listener would land on the wrong
    // widget.
    View view;
    view = finder.findRequiredView(source, R.id.fgm_user_info_scrollview, "field 'userInfoScrollView'");
    target.userInfoScrollView = finder.castView(view, R.id.fgm_user_info_scrollview, "field 'userInfoScrollView'");
    view = finder.findRequiredView(source, R.id.base_card_cancel, "field 'baseCardCancel'");
    target.baseCardCancel = finder.castView(view, R.id.base_card_cancel, "field 'baseCardCancel'");
    // The description names both the field and onBack because this view is both a field and a
    // click target; every view that gets a listener follows the same pattern.
    view = finder.findRequiredView(source, R.id.base_card_canel_rel, "field 'baseCardCanelRel' and method 'onBack'");
    target.baseCardCanelRel = finder.castView(view, R.id.base_card_canel_rel, "field 'baseCardCanelRel'");
    // After a handled click, DebouncingOnClickListener ignores further clicks until the main
    // thread runs the re-enable it posted, so a fast double tap on the close area calls onBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.fgm_user_info_rel, "field 'fgmUserInfoRel'");
    target.fgmUserInfoRel = finder.castView(view, R.id.fgm_user_info_rel, "field 'fgmUserInfoRel'");
    view = finder.findRequiredView(source, R.id.fgm_user_info_head, "field 'fgmUserInfoHead'");
    target.fgmUserInfoHead = finder.castView(view, R.id.fgm_user_info_head, "field 'fgmUserInfoHead'");
    view = finder.findRequiredView(source, R.id.fgm_user_info_location, "field 'fgmUserInfoLocation'");
    target.fgmUserInfoLocation = finder.castView(view, R.id.fgm_user_info_location, "field 'fgmUserInfoLocation'");
    view = finder.findRequiredView(source, R.id.fgm_user_info_hot, "field 'fgmUserInfoHot'");
    target.fgmUserInfoHot = finder.castView(view, R.id.fgm_user_info_hot, "field 'fgmUserInfoHot'");
    view = finder.findRequiredView(source, R.id.fgm_user_head_theme, "field 'fgmUserHeadTheme'");
    target.fgmUserHeadTheme = finder.castView(view, R.id.fgm_user_head_theme, "field 'fgmUserHeadTheme'");
    // The photo grid id fgm_user_info_photo_gdv is stored in the field fgmUserInfoAddPhoto; the
    // field name does not follow the id.
    view = finder.findRequiredView(source, R.id.fgm_user_info_photo_gdv, "field 'fgmUserInfoAddPhoto'");
    target.fgmUserInfoAddPhoto = finder.castView(view, R.id.fgm_user_info_photo_gdv, "field 'fgmUserInfoAddPhoto'");
    // Tapping this identity row calls the idCard() method, which is separate from the idCard
    // ImageView field bound near the end from R.id.idcard; they share only a name.
    view = finder.findRequiredView(source, R.id.fgm_user_info_indent, "field 'fgmUserInfoIndent' and method 'idCard'");
    target.fgmUserInfoIndent = finder.castView(view, R.id.fgm_user_info_indent, "field 'fgmUserInfoIndent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idCard();
      }
    });
    // Like the identity row, the house, car and education rows call house(), car() and edu(),
    // separate from the house, car and edu image fields of the same names.
    view = finder.findRequiredView(source, R.id.fgm_user_info_house, "field 'fgmUserInfoHouse' and method 'house'");
    target.fgmUserInfoHouse = finder.castView(view, R.id.fgm_user_info_house, "field 'fgmUserInfoHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.house();
      }
    });
    view = finder.findRequiredView(source, R.id.fgm_user_car_indent, "field 'fgmUserCarIndent' and method 'car'");
    target.fgmUserCarIndent = finder.castView(view, R.id.fgm_user_car_indent, "field 'fgmUserCarIndent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.car();
      }
    });
    view = finder.findRequiredView(source, R.id.fgm_user_edu_indent, "field 'fgmUserEduIndent' and method 'edu'");
    target.fgmUserEduIndent = finder.castView(view, R.id.fgm_user_edu_indent, "field 'fgmUserEduIndent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edu();
      }
    });
    // The share icon calls onShareToOther, which opens a fresh share dialog on each tap.
    view = finder.findRequiredView(source, R.id.fgm_user_info_share, "field 'fgmUserInfoShare' and method 'onShareToOther'");
    target.fgmUserInfoShare = finder.castView(view, R.id.fgm_user_info_share, "field 'fgmUserInfoShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareToOther();
      }
    });
    // Six tag containers follow; they start empty and the activity fills them once the detail
    // reply arrives.
    view = finder.findRequiredView(source, R.id.fgm_user_info_sport_flow, "field 'fgmUserInfoSportFlow'");
    target.fgmUserInfoSportFlow = finder.castView(view, R.id.fgm_user_info_sport_flow, "field 'fgmUserInfoSportFlow'");
    view = finder.findRequiredView(source, R.id.fgm_user_info_music_flow, "field 'fgmUserInfoMusicFlow'");
    target.fgmUserInfoMusicFlow = finder.castView(view, R.id.fgm_user_info_music_flow, "field 'fgmUserInfoMusicFlow'");
    view = finder.findRequiredView(source, R.id.fgm_user_info_food_flow, "field 'fgmUserInfoFoodFlow'");
    target.fgmUserInfoFoodFlow = finder.castView(view, R.id.fgm_user_info_food_flow, "field 'fgmUserInfoFoodFlow'");
    view = finder.findRequiredView(source, R.id.fgm_user_info_movice_flow, "field 'fgmUserInfoMoviceFlow'");
    target.fgmUserInfoMoviceFlow = finder.castView(view, R.id.fgm_user_info_movice_flow, "field 'fgmUserInfoMoviceFlow'");
    view = finder.findRequiredView(source, R.id.fgm_user_info_travel_flow, "field 'fgmUserInfoTravelFlow'");
    target.fgmUserInfoTravelFlow = finder.castView(view, R.id.fgm_user_info_travel_flow, "field 'fgmUserInfoTravelFlow'");
    view = finder.findRequiredView(source, R.id.fgm_user_info_com_flow, "field 'fgmUserInfoComFlow'");
    target.fgmUserInfoComFlow = finder.castView(view, R.id.fgm_user_info_com_flow, "field 'fgmUserInfoComFlow'");
    // Profile text and image views follow; from here on each id maps to the field of the same
    // name.
    view = finder.findRequiredView(source, R.id.fgm_user_info_name, "field 'fgm_user_info_name'");
    target.fgm_user_info_name = finder.castView(view, R.id.fgm_user_info_name, "field 'fgm_user_info_name'");
    view = finder.findRequiredView(source, R.id.fgm_user_info_sex, "field 'fgm_user_info_sex'");
    target.fgm_user_info_sex = finder.castView(view, R.id.fgm_user_info_sex, "field 'fgm_user_info_sex'");
    view = finder.findRequiredView(source, R.id.fgm_user_info_age, "field 'fgm_user_info_age'");
    target.fgm_user_info_age = finder.castView(view, R.id.fgm_user_info_age, "field 'fgm_user_info_age'");
    view = finder.findRequiredView(source, R.id.user_info_id, "field 'user_info_id'");
    target.user_info_id = finder.castView(view, R.id.user_info_id, "field 'user_info_id'");
    view = finder.findRequiredView(source, R.id.user_info_height, "field 'user_info_height'");
    target.user_info_height = finder.castView(view, R.id.user_info_height, "field 'user_info_height'");
    view = finder.findRequiredView(source, R.id.user_info_yearcome, "field 'user_info_yearcome'");
    target.user_info_yearcome = finder.castView(view, R.id.user_info_yearcome, "field 'user_info_yearcome'");
    view = finder.findRequiredView(source, R.id.user_info_birth, "field 'user_info_birth'");
    target.user_info_birth = finder.castView(view, R.id.user_info_birth, "field 'user_info_birth'");
    view = finder.findRequiredView(source, R.id.user_info_nation, "field 'user_info_nation'");
    target.user_info_nation = finder.castView(view, R.id.user_info_nation, "field 'user_info_nation'");
    view = finder.findRequiredView(source, R.id.user_info_marriage, "field 'user_info_marriage'");
    target.user_info_marriage = finder.castView(view, R.id.user_info_marriage, "field 'user_info_marriage'");
    view = finder.findRequiredView(source, R.id.user_info_industry, "field 'user_info_industry'");
    target.user_info_industry = finder.castView(view, R.id.user_info_industry, "field 'user_info_industry'");
    view = finder.findRequiredView(source, R.id.user_info_occupation, "field 'user_info_occupation'");
    target.user_info_occupation = finder.castView(view, R.id.user_info_occupation, "field 'user_info_occupation'");
    // R.id.addToCart goes into the field addToCartl. No listener is attached here, because the
    // activity sets its own after reading the loaded detail.
    view = finder.findRequiredView(source, R.id.addToCart, "field 'addToCartl'");
    target.addToCartl = finder.castView(view, R.id.addToCart, "field 'addToCartl'");
    // The chat button calls startToChat, which does nothing until detail data is loaded.
    view = finder.findRequiredView(source, R.id.start_to_chat, "field 'start_to_chat' and method 'startToChat'");
    target.start_to_chat = finder.castView(view, R.id.start_to_chat, "field 'start_to_chat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startToChat();
      }
    });
    view = finder.findRequiredView(source, R.id.indentify_container, "field 'indentify_container'");
    target.indentify_container = finder.castView(view, R.id.indentify_container, "field 'indentify_container'");
    // The more-options area calls moreOption, which positions its popup relative to this same
    // view.
    view = finder.findRequiredView(source, R.id.more_option, "field 'more_option' and method 'moreOption'");
    target.more_option = finder.castView(view, R.id.more_option, "field 'more_option'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreOption();
      }
    });
    // The four status images at the end are the public idCard, house, car and edu fields. The
    // activity passes them to its identify holder in initView, so they must be bound before that
    // runs.
    view = finder.findRequiredView(source, R.id.idcard, "field 'idCard'");
    target.idCard = finder.castView(view, R.id.idcard, "field 'idCard'");
    view = finder.findRequiredView(source, R.id.house, "field 'house'");
    target.house = finder.castView(view, R.id.house, "field 'house'");
    view = finder.findRequiredView(source, R.id.car, "field 'car'");
    target.car = finder.castView(view, R.id.car, "field 'car'");
    view = finder.findRequiredView(source, R.id.edu, "field 'edu'");
    target.edu = finder.castView(view, R.id.edu, "field 'edu'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the target no longer references
   * the layout's views. The click listeners stay set on the views themselves and still hold the
   * target through their closures.
   */
  @Override
  public void unbind(T target) {
    target.userInfoScrollView = null;
    target.baseCardCancel = null;
    target.baseCardCanelRel = null;
    target.fgmUserInfoRel = null;
    target.fgmUserInfoHead = null;
    target.fgmUserInfoLocation = null;
    target.fgmUserInfoHot = null;
    target.fgmUserHeadTheme = null;
    target.fgmUserInfoAddPhoto = null;
    target.fgmUserInfoIndent = null;
    target.fgmUserInfoHouse = null;
    target.fgmUserCarIndent = null;
    target.fgmUserEduIndent = null;
    target.fgmUserInfoShare = null;
    target.fgmUserInfoSportFlow = null;
    target.fgmUserInfoMusicFlow = null;
    target.fgmUserInfoFoodFlow = null;
    target.fgmUserInfoMoviceFlow = null;
    target.fgmUserInfoTravelFlow = null;
    target.fgmUserInfoComFlow = null;
    target.fgm_user_info_name = null;
    target.fgm_user_info_sex = null;
    target.fgm_user_info_age = null;
    target.user_info_id = null;
    target.user_info_height = null;
    target.user_info_yearcome = null;
    target.user_info_birth = null;
    target.user_info_nation = null;
    target.user_info_marriage = null;
    target.user_info_industry = null;
    target.user_info_occupation = null;
    target.addToCartl = null;
    target.start_to_chat = null;
    target.indentify_container = null;
    target.more_option = null;
    target.idCard = null;
    target.house = null;
    target.car = null;
    target.edu = null;
  }
}
