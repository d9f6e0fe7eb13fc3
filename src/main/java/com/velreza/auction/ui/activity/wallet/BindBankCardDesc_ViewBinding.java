/*
 * Connects the BindBankCardDesc screen's views to its fields and its next button to onViewClicked,
 * and undoes that connection on unbind. The constructors look every view up by ID inside a source
 * view and store it in the target's package-visible fields. They also keep the button so that
 * unbind can detach its click listener. unbind may run only once; a second call throws.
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

public class BindBankCardDesc_ViewBinding implements Unbinder {
  private BindBankCardDesc target;

  private View viewTvBtNext;

  @UiThread
  public BindBankCardDesc_ViewBinding(BindBankCardDesc target) {
    // Without an explicit source, the whole window decor is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardDesc_ViewBinding(final BindBankCardDesc target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of another type makes this throw, and the quoted field description
    // appears in the message.
    target.mTvUserNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_name_info, "field 'mTvUserNameInfo'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", ClearEditText.class);
    target.mTvBankcardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_number, "field 'mTvBankcardNumber'", TextView.class);
    target.mCedBankcardNumber = Utils.findRequiredViewAsType(source, R.id.ced_bankcard_number, "field 'mCedBankcardNumber'", ClearEditText.class);
    target.mTvOpeningbankName = Utils.findRequiredViewAsType(source, R.id.tv_openingbank_name, "field 'mTvOpeningbankName'", TextView.class);
    target.mCedOpeningbankDesc = Utils.findRequiredViewAsType(source, R.id.ced_openingbank_desc, "field 'mCedOpeningbankDesc'", ClearEditText.class);
    // The button is first looked up as a plain View because it serves both a field binding and a
    // click binding.
    view = Utils.findRequiredView(source, R.id.tv_bt_next, "field 'mTvBtNext' and method 'onViewClicked'");
    target.mTvBtNext = Utils.castView(view, R.id.tv_bt_next, "field 'mTvBtNext'", Button.class);
    viewTvBtNext = view;
    // The debouncing listener suppresses clicks that arrive before the previous click has finished
    // being dispatched, so a rapid double tap does not call onViewClicked twice at once.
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
    BindBankCardDesc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any second unbind fail at the check above.
    this.target = null;

    target.mTvUserNameInfo = null;
    target.mEtUserName = null;
    target.mTvBankcardNumber = null;
    target.mCedBankcardNumber = null;
    target.mTvOpeningbankName = null;
    target.mCedOpeningbankDesc = null;
    target.mTvBtNext = null;

    // Removing the listener drops the button's reference to the target activity.
    viewTvBtNext.setOnClickListener(null);
    viewTvBtNext = null;
  }
}
