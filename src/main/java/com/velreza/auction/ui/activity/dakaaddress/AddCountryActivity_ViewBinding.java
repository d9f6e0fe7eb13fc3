/*
 * Connects AddCountryActivity's view fields to the views with matching ids in its layout, and
 * disconnects them again. The single-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id under the given source view and assigns the typed
 * result to the matching field. unbind nulls those fields and drops the target.
 */
package com.velreza.auction.ui.activity.dakaaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

public class AddCountryActivity_ViewBinding implements Unbinder {
  private AddCountryActivity target;

  @UiThread
  public AddCountryActivity_ViewBinding(AddCountryActivity target) {
    // Delegates with the activity's decor view as the root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCountryActivity_ViewBinding(AddCountryActivity target, View source) {
    this.target = target;

    // The description string names the field for the error raised when the id is not found or has
    // another type.
    target.mTvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'mTvAllTitle'", TextView.class);
    target.mRvListCountry = Utils.findRequiredViewAsType(source, R.id.rv_list_country, "field 'mRvListCountry'", RecyclerView.class);
    target.mLlSelectProvince = Utils.findRequiredViewAsType(source, R.id.ll_select_province, "field 'mLlSelectProvince'", LinearLayout.class);
    target.mCetProvince = Utils.findRequiredViewAsType(source, R.id.cet_province, "field 'mCetProvince'", ClearEditText.class);
    target.mLlInpoutProvince = Utils.findRequiredViewAsType(source, R.id.ll_inpout_province, "field 'mLlInpoutProvince'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCountryActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail on the check above.
    this.target = null;

    target.mTvAllTitle = null;
    target.mRvListCountry = null;
    target.mLlSelectProvince = null;
    target.mCetProvince = null;
    target.mLlInpoutProvince = null;
  }
}
