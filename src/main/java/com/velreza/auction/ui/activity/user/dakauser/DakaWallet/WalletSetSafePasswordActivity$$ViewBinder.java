/*
 * Binds the views of WalletSetSafePasswordActivity for ButterKnife. bind looks up six required
 * views by id, casts each into the matching package-visible field of the target, and forwards
 * clicks on the confirm view to target.onClick. unbind nulls the same six fields. The activity
 * calls ButterKnife.bind(this) in initView, so the fields are set only after that point.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class WalletSetSafePasswordActivity$$ViewBinder<T extends com.velreza.auction.ui.activity.user.dakauser.DakaWallet.WalletSetSafePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when this id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.tv_set_safe_paw, "field 'mTvSetSafePaw'");
    target.mTvSetSafePaw = finder.castView(view, R.id.tv_set_safe_paw, "field 'mTvSetSafePaw'");
    view = finder.findRequiredView(source, R.id.cet_inpout_paw, "field 'mCetInpoutPaw'");
    target.mCetInpoutPaw = finder.castView(view, R.id.cet_inpout_paw, "field 'mCetInpoutPaw'");
    view = finder.findRequiredView(source, R.id.cet_inpout_paw_line, "field 'mCetInpoutPawLine'");
    target.mCetInpoutPawLine = finder.castView(view, R.id.cet_inpout_paw_line, "field 'mCetInpoutPawLine'");
    view = finder.findRequiredView(source, R.id.cet_inpout_paw_two, "field 'mCetInpoutPawTwo'");
    target.mCetInpoutPawTwo = finder.castView(view, R.id.cet_inpout_paw_two, "field 'mCetInpoutPawTwo'");
    view = finder.findRequiredView(source, R.id.tv_wallet_set_safe_paw_info, "field 'mTvWalletSetSafePawInfo'");
    target.mTvWalletSetSafePawInfo = finder.castView(view, R.id.tv_wallet_set_safe_paw_info, "field 'mTvWalletSetSafePawInfo'");
    // Only the confirm view gets a listener; DebouncingOnClickListener drops clicks that arrive in
    // quick succession, so one tap does not submit twice.
    view = finder.findRequiredView(source, R.id.tv_set_safe_paw_define, "field 'mTvSetSafePawDefine' and method 'onClick'");
    target.mTvSetSafePawDefine = finder.castView(view, R.id.tv_set_safe_paw_define, "field 'mTvSetSafePawDefine'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays attached to the view.
    target.mTvSetSafePaw = null;
    target.mCetInpoutPaw = null;
    target.mCetInpoutPawLine = null;
    target.mCetInpoutPawTwo = null;
    target.mTvWalletSetSafePawInfo = null;
    target.mTvSetSafePawDefine = null;
  }
}
