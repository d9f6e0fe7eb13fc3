/*
 * Binds MoneybagWithdrawActivity's annotated fields to views in a layout and sends clicks on the
 * phone row and the submit button to its onClick. Each lookup is required and typed, so a missing
 * id or a wrong view class throws while binding. The two clickable views are also kept here so
 * unbind can remove their listeners. unbind may run only once per binding.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class MoneybagWithdrawActivity_ViewBinding implements Unbinder {
  private MoneybagWithdrawActivity target;

  /**
   * Kept only so unbind can clear the click listener on this view.
   */
  private View viewLlMobilePhone;

  private View viewTvSubmit;

  @UiThread
  public MoneybagWithdrawActivity_ViewBinding(MoneybagWithdrawActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneybagWithdrawActivity_ViewBinding(final MoneybagWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mTvWithdrawDesc = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_desc, "field 'mTvWithdrawDesc'", TextView.class);
    target.mCedWithdrawNum = Utils.findRequiredViewAsType(source, R.id.ced_withdraw_num, "field 'mCedWithdrawNum'", ClearEditText.class);
    target.mTvAccountDesc = Utils.findRequiredViewAsType(source, R.id.tv_account_desc, "field 'mTvAccountDesc'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_mobile_phone, "field 'mLlMobilePhone' and method 'onClick'");
    target.mLlMobilePhone = Utils.castView(view, R.id.ll_mobile_phone, "field 'mLlMobilePhone'", LinearLayout.class);
    viewLlMobilePhone = view;
    // The debouncing listener drops a repeat click that comes right after one it has just passed
    // on, so a double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlSetPaw = Utils.findRequiredViewAsType(source, R.id.ll_set_paw, "field 'mLlSetPaw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneybagWithdrawActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWithdrawDesc = null;
    target.mCedWithdrawNum = null;
    target.mTvAccountDesc = null;
    target.mTvAccountName = null;
    target.mLlMobilePhone = null;
    target.mTvSubmit = null;
    target.mLlSetPaw = null;

    // Removing the listeners drops their references to the activity held in target.
    viewLlMobilePhone.setOnClickListener(null);
    viewLlMobilePhone = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
