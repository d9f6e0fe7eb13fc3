/*
 * ButterKnife view binding for WalletWithdraw. It finds each required view by id, assigns it to
 * the target's fields, and attaches debouncing click listeners to three views: the card row, the
 * withdraw-all text and the submit button. All three forward to the same onViewClicked, which
 * tells them apart by view id. unbind nulls every bound field and detaches the three listeners; a
 * second call throws.
 */
package com.velreza.auction.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class WalletWithdraw_ViewBinding implements Unbinder {
  private WalletWithdraw target;

  /**
   * These three views are kept only so that unbind can detach their listeners.
   */
  private View viewSelectBank;

  private View viewAllWithdrawNumber;

  private View viewWithdraw;

  @UiThread
  public WalletWithdraw_ViewBinding(WalletWithdraw target) {
    // Binds against the window's decor view, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithdraw_ViewBinding(final WalletWithdraw target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from the layout or has the wrong type, so
    // every bound field is non-null after construction.
    target.mTvWithdrawBankNum = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_num, "field 'mTvWithdrawBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_bank, "field 'mLlSelectBank' and method 'onViewClicked'");
    target.mLlSelectBank = Utils.castView(view, R.id.ll_select_bank, "field 'mLlSelectBank'", LinearLayout.class);
    viewSelectBank = view;
    // Clicks are debounced and then passed to onViewClicked with the clicked view, whose id
    // selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTagMoney = Utils.findRequiredViewAsType(source, R.id.tv_tag_money, "field 'mTvTagMoney'", TextView.class);
    target.mEdWithdrawNumber = Utils.findRequiredViewAsType(source, R.id.ed_withdraw_number, "field 'mEdWithdrawNumber'", EditText.class);
    target.mTvCurrentMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_current_money_num, "field 'mTvCurrentMoneyNum'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw_number, "field 'mTvAllWithdrawNumber' and method 'onViewClicked'");
    target.mTvAllWithdrawNumber = Utils.castView(view, R.id.tv_all_withdraw_number, "field 'mTvAllWithdrawNumber'", TextView.class);
    viewAllWithdrawNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'mTvWithdraw' and method 'onViewClicked'");
    target.mTvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlWithdrawRoot is the anchor that WalletWithdraw uses to place the pay password popup.
    target.mLlWithdrawRoot = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_root, "field 'mLlWithdrawRoot'", LinearLayout.class);
    target.mTvWithdrawBankDesc = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_desc, "field 'mTvWithdrawBankDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWithdraw target = this.target;
    // target is cleared before the fields are nulled, so a repeated call fails fast instead of
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWithdrawBankNum = null;
    target.mLlSelectBank = null;
    target.mTvTagMoney = null;
    target.mEdWithdrawNumber = null;
    target.mTvCurrentMoneyNum = null;
    target.mTvAllWithdrawNumber = null;
    target.mTvWithdraw = null;
    target.mLlWithdrawRoot = null;
    target.mTvWithdrawBankDesc = null;

    // Detaching the listeners keeps debounced clicks from calling onViewClicked on an unbound
    // activity.
    viewSelectBank.setOnClickListener(null);
    viewSelectBank = null;
    viewAllWithdrawNumber.setOnClickListener(null);
    viewAllWithdrawNumber = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
