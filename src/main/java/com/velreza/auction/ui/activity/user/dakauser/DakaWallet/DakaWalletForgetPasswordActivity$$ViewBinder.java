/*
 * Binds the views of the forgotten wallet password screen to the activity's fields and wires its
 * click handling. bind looks up each required view by id in source through the finder, casts it to
 * the field's type and stores it on target. Four views get a debouncing listener that forwards to
 * target.onClick: the send-code button, the next button, the confirm-password button and the phone
 * row. unbind clears all fifteen fields it set, so the activity stops holding the views.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;

@SuppressWarnings("unchecked")
public class DakaWalletForgetPasswordActivity$$ViewBinder<T extends com.velreza.auction.ui.activity.user.dakauser.DakaWallet.DakaWalletForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The layout must already be set on source before this runs, because every lookup is required
   * and there is no fallback for a missing view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found, and the quoted text names the field in
    // that error so a layout mismatch is easy to trace.
    view = finder.findRequiredView(source, R.id.tv_mobile_num, "field 'mTvMobileNum'");
    target.mTvMobileNum = finder.castView(view, R.id.tv_mobile_num, "field 'mTvMobileNum'");
    view = finder.findRequiredView(source, R.id.tv_inpout_desc, "field 'mTvInpoutDesc'");
    target.mTvInpoutDesc = finder.castView(view, R.id.tv_inpout_desc, "field 'mTvInpoutDesc'");
    view = finder.findRequiredView(source, R.id.ed_inpout_num, "field 'mEdInpoutNum'");
    target.mEdInpoutNum = finder.castView(view, R.id.ed_inpout_num, "field 'mEdInpoutNum'");
    // The same local view is reused for each lookup, so the listener below attaches to the
    // send-code button just found, which is the same object as the cast field.
    view = finder.findRequiredView(source, R.id.bt_forget_paw, "field 'mBtForgetPaw' and method 'onClick'");
    target.mBtForgetPaw = finder.castView(view, R.id.bt_forget_paw, "field 'mBtForgetPaw'");
    // The debouncing listener drops repeated clicks that arrive too quickly, so one tap does not
    // start two send-code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        // All four clickable views share the activity's single onClick, which tells them apart by
        // view id.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_forget_paw, "field 'mLlForgetPaw'");
    target.mLlForgetPaw = finder.castView(view, R.id.ll_forget_paw, "field 'mLlForgetPaw'");
    view = finder.findRequiredView(source, R.id.tv_inpout_new_paw, "field 'mTvInpoutNewPaw'");
    target.mTvInpoutNewPaw = finder.castView(view, R.id.tv_inpout_new_paw, "field 'mTvInpoutNewPaw'");
    view = finder.findRequiredView(source, R.id.cet_inpout_one_paw, "field 'mCetInpoutOnePaw'");
    target.mCetInpoutOnePaw = finder.castView(view, R.id.cet_inpout_one_paw, "field 'mCetInpoutOnePaw'");
    view = finder.findRequiredView(source, R.id.cet_inpout_nex_paw, "field 'mCetInpoutNexPaw'");
    target.mCetInpoutNexPaw = finder.castView(view, R.id.cet_inpout_nex_paw, "field 'mCetInpoutNexPaw'");
    view = finder.findRequiredView(source, R.id.tv_determine_password, "field 'mTvDeterminePassword' and method 'onClick'");
    target.mTvDeterminePassword = finder.castView(view, R.id.tv_determine_password, "field 'mTvDeterminePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set_paw, "field 'mLlSetPaw'");
    target.mLlSetPaw = finder.castView(view, R.id.ll_set_paw, "field 'mLlSetPaw'");
    view = finder.findRequiredView(source, R.id.tv_card_desc, "field 'mTvCardDesc'");
    target.mTvCardDesc = finder.castView(view, R.id.tv_card_desc, "field 'mTvCardDesc'");
    view = finder.findRequiredView(source, R.id.ed_card_num, "field 'mEdCardNum'");
    target.mEdCardNum = finder.castView(view, R.id.ed_card_num, "field 'mEdCardNum'");
    view = finder.findRequiredView(source, R.id.rl_bank_card, "field 'mRlBankCard'");
    target.mRlBankCard = finder.castView(view, R.id.rl_bank_card, "field 'mRlBankCard'");
    view = finder.findRequiredView(source, R.id.ll_mobile_phone, "field 'mLlMobilePhone' and method 'onClick'");
    target.mLlMobilePhone = finder.castView(view, R.id.ll_mobile_phone, "field 'mLlMobilePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvMobileNum = null;
    target.mTvInpoutDesc = null;
    target.mEdInpoutNum = null;
    target.mBtForgetPaw = null;
    target.mTvNext = null;
    target.mLlForgetPaw = null;
    target.mTvInpoutNewPaw = null;
    target.mCetInpoutOnePaw = null;
    target.mCetInpoutNexPaw = null;
    target.mTvDeterminePassword = null;
    target.mLlSetPaw = null;
    target.mTvCardDesc = null;
    target.mEdCardNum = null;
    target.mRlBankCard = null;
    target.mLlMobilePhone = null;
  }
}
