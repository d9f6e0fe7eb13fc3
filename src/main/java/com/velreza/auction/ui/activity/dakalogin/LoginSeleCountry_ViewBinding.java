/*
 * Sets the RecyclerView field of LoginSeleCountry to the view with id rv_sele_country and clears
 * that field on unbind.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class LoginSeleCountry_ViewBinding implements Unbinder {
  private LoginSeleCountry target;

  @UiThread
  public LoginSeleCountry_ViewBinding(LoginSeleCountry target) {
    // Looks the view up anywhere under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSeleCountry_ViewBinding(LoginSeleCountry target, View source) {
    this.target = target;

    // Throws instead of returning null when no view has this id, so the field is never left null
    // after binding.
    target.mRvSeleCountry = Utils.findRequiredViewAsType(source, R.id.rv_sele_country, "field 'mRvSeleCountry'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSeleCountry target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSeleCountry = null;
  }
}
