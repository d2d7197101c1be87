/*
 * Wires the views of one hot-user card into a CardPagerAdapter.ViewHolder and later releases them.
 * bind looks up each view by id inside the source view and stores it in the matching holder field,
 * and unbind sets those same fields back to null. The holder's constructor calls ButterKnife.bind,
 * which resolves this binder for the holder type, so bind runs once for each holder the adapter
 * builds.
 */
package com.example.com.meimeng.card;

import android.view.View;

import butterknife.ButterKnife;

import com.example.com.meimeng.R;

public class CardPagerAdapter$ViewHolder$$ViewBinder<T extends CardPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a card layout missing any of these ids makes findRequiredView throw,
   * and the quoted field name in each call only serves as the description in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, and castView then converts it to the
    // field's declared type, such as CardView, TextView or ImageView.
    View view;
    view = finder.findRequiredView(source, R.id.cardView, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.cardView, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.hot_card_img, "field 'mHotCardImg'");
    target.mHotCardImg = finder.castView(view, R.id.hot_card_img, "field 'mHotCardImg'");
    view = finder.findRequiredView(source, R.id.hot_card_identity, "field 'mHotCardIdentity'");
    target.mHotCardIdentity = finder.castView(view, R.id.hot_card_identity, "field 'mHotCardIdentity'");
    view = finder.findRequiredView(source, R.id.hot_card_frame_item, "field 'mHotCardFrameItem'");
    target.mHotCardFrameItem = finder.castView(view, R.id.hot_card_frame_item, "field 'mHotCardFrameItem'");
    view = finder.findRequiredView(source, R.id.hot_card_name, "field 'mHotCardName'");
    target.mHotCardName = finder.castView(view, R.id.hot_card_name, "field 'mHotCardName'");
    view = finder.findRequiredView(source, R.id.hot_card_sex, "field 'mHotCardSex'");
    target.mHotCardSex = finder.castView(view, R.id.hot_card_sex, "field 'mHotCardSex'");
    view = finder.findRequiredView(source, R.id.hot_card_age, "field 'mHotCardAge'");
    target.mHotCardAge = finder.castView(view, R.id.hot_card_age, "field 'mHotCardAge'");
    view = finder.findRequiredView(source, R.id.hot_card_idcard, "field 'mHotCardIdcard'");
    target.mHotCardIdcard = finder.castView(view, R.id.hot_card_idcard, "field 'mHotCardIdcard'");
    view = finder.findRequiredView(source, R.id.hot_card_loaction, "field 'mHotCardLoaction'");
    target.mHotCardLoaction = finder.castView(view, R.id.hot_card_loaction, "field 'mHotCardLoaction'");
    view = finder.findRequiredView(source, R.id.hot_card_incoming, "field 'mHotCardIncoming'");
    target.mHotCardIncoming = finder.castView(view, R.id.hot_card_incoming, "field 'mHotCardIncoming'");
    view = finder.findRequiredView(source, R.id.hot_card_hcmix, "field 'mHotCardHcmix'");
    target.mHotCardHcmix = finder.castView(view, R.id.hot_card_hcmix, "field 'mHotCardHcmix'");
    view = finder.findRequiredView(source, R.id.hot_card_charge, "field 'mHotCardCharge'");
    target.mHotCardCharge = finder.castView(view, R.id.hot_card_charge, "field 'mHotCardCharge'");
    view = finder.findRequiredView(source, R.id.hot_card_netwrok_lly, "field 'mHotCardNetwrokLly'");
    target.mHotCardNetwrokLly = finder.castView(view, R.id.hot_card_netwrok_lly, "field 'mHotCardNetwrokLly'");
    view = finder.findRequiredView(source, R.id.hot_card_add_shop, "field 'mHotCardAddShop'");
    target.mHotCardAddShop = finder.castView(view, R.id.hot_card_add_shop, "field 'mHotCardAddShop'");
    view = finder.findRequiredView(source, R.id.hot_card_msg, "field 'mHotCardMsg'");
    target.mHotCardMsg = finder.castView(view, R.id.hot_card_msg, "field 'mHotCardMsg'");
  }

  /**
   * Clears exactly the fields that bind filled, in the same order, so the holder no longer
   * references the card's views.
   */
  @Override
  public void unbind(T target) {
    target.mCardView = null;
    target.mHotCardImg = null;
    target.mHotCardIdentity = null;
    target.mHotCardFrameItem = null;
    target.mHotCardName = null;
    target.mHotCardSex = null;
    target.mHotCardAge = null;
    target.mHotCardIdcard = null;
    target.mHotCardLoaction = null;
    target.mHotCardIncoming = null;
    target.mHotCardHcmix = null;
    target.mHotCardCharge = null;
    target.mHotCardNetwrokLly = null;
    target.mHotCardAddShop = null;
    target.mHotCardMsg = null;
  }
}
