/*
 * Binds AddBankCard's views to its fields and routes clicks on the get-code and submit views to
 * onViewClicked, then undoes all of it in unbind. The constructor looks each view up by id under
 * source. unbind may be called only once, and after it the activity's view fields are null.
 */
package com.velreza.auction.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class AddBankCard_ViewBinding implements Unbinder {
  private AddBankCard target;

  /**
   * Kept only so unbind can remove the click listener set on the get-code view; viewTvSubmit
   * serves the same purpose for submit.
   */
  private View viewTvGetCode;

  private View viewTvSubmit;

  @UiThread
  public AddBankCard_ViewBinding(AddBankCard target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCard_ViewBinding(final AddBankCard target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout change to these ids fails at bind time rather than later.
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    target.mTvAccountBank = Utils.findRequiredViewAsType(source, R.id.tv_account_bank, "field 'mTvAccountBank'", TextView.class);
    target.mTvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'mTvBankCardNumber'", TextView.class);
    target.mTvMobileName = Utils.findRequiredViewAsType(source, R.id.tv_mobile_name, "field 'mTvMobileName'", TextView.class);
    target.mCedMobileNumber = Utils.findRequiredViewAsType(source, R.id.ced_mobile_number, "field 'mCedMobileNumber'", ClearEditText.class);
    target.mTvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'mTvCodeName'", TextView.class);
    target.mCedCodeNum = Utils.findRequiredViewAsType(source, R.id.ced_code_num, "field 'mCedCodeNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", Button.class);
    viewTvGetCode = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCard target = this.target;
    // Clearing target first makes a second unbind throw; only after that are the fields and
    // listeners released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccountName = null;
    target.mTvAccountBank = null;
    target.mTvBankCardNumber = null;
    target.mTvMobileName = null;
    target.mCedMobileNumber = null;
    target.mTvCodeName = null;
    target.mCedCodeNum = null;
    target.mTvGetCode = null;
    target.mTvSubmit = null;

    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
