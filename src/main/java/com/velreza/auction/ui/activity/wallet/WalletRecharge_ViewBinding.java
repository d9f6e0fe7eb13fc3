/*
 * Binds the four views of WalletRecharge's layout and routes clicks on tv_recharge to
 * onViewClicked(View). unbind() reverses both steps and may run only once.
 */
package com.velreza.auction.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class WalletRecharge_ViewBinding implements Unbinder {
  private WalletRecharge target;

  /**
   * Kept so the click listener can still be removed after the activity's mTvRecharge field has
   * been nulled.
   */
  private View rechargeView;

  @UiThread
  public WalletRecharge_ViewBinding(WalletRecharge target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the listener captures it for the onViewClicked call.
   */
  @UiThread
  public WalletRecharge_ViewBinding(final WalletRecharge target, View source) {
    this.target = target;

    View view;
    target.mTvTagMoney = Utils.findRequiredViewAsType(source, R.id.tv_tag_money, "field 'mTvTagMoney'", TextView.class);
    target.mEdRechargeNumber = Utils.findRequiredViewAsType(source, R.id.ed_recharge_number, "field 'mEdRechargeNumber'", EditText.class);
    target.mCurrentMoneyNum = Utils.findRequiredViewAsType(source, R.id.current_money_num, "field 'mCurrentMoneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    rechargeView = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished the first, so a double tap starts WalletRechargeModeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRecharge target = this.target;
    // The first unbind cleared this.target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTagMoney = null;
    target.mEdRechargeNumber = null;
    target.mCurrentMoneyNum = null;
    target.mTvRecharge = null;

    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
