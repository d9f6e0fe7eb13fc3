/*
 * ButterKnife view binding for WalletWithdrawComplete. The constructor looks up each required view
 * by id in source and assigns it to the matching target field. It also attaches a debouncing click
 * listener to the done button, which forwards to onViewClicked. unbind clears the fields and the
 * listener, and it may run only once per binding.
 */
package com.velreza.auction.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class WalletWithdrawComplete_ViewBinding implements Unbinder {
  private WalletWithdrawComplete target;

  private View viewWithdrawComplete;

  @UiThread
  public WalletWithdrawComplete_ViewBinding(WalletWithdrawComplete target) {
    // Uses the window's decor view as the source, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithdrawComplete_ViewBinding(final WalletWithdrawComplete target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mIvWithdrawCompleteIcon = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_complete_icon, "field 'mIvWithdrawCompleteIcon'", ImageView.class);
    target.mTvWithdrawBank = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank, "field 'mTvWithdrawBank'", TextView.class);
    target.mTvWithdrawNum = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_num, "field 'mTvWithdrawNum'", TextView.class);
    target.mTvWithdrawServicecharge = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_servicecharge, "field 'mTvWithdrawServicecharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_complete, "field 'mTvWithdrawComplete' and method 'onViewClicked'");
    target.mTvWithdrawComplete = Utils.castView(view, R.id.tv_withdraw_complete, "field 'mTvWithdrawComplete'", TextView.class);
    // The view is kept so that unbind can detach its listener.
    viewWithdrawComplete = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlServicecharge = Utils.findRequiredViewAsType(source, R.id.rl_servicecharge, "field 'mRlServicecharge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWithdrawComplete target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWithdrawCompleteIcon = null;
    target.mTvWithdrawBank = null;
    target.mTvWithdrawNum = null;
    target.mTvWithdrawServicecharge = null;
    target.mTvWithdrawComplete = null;
    target.mRlServicecharge = null;

    // Removing the listener stops clicks from reaching the activity after unbind.
    viewWithdrawComplete.setOnClickListener(null);
    viewWithdrawComplete = null;
  }
}
