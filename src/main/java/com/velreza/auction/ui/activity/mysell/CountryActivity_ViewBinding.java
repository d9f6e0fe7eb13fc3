/*
 * Connects CountryActivity's five @BindView fields to their views. The constructor looks each id
 * up under the given root and casts it to the field's type, and unbind sets the fields back to
 * null. The single-argument constructor uses the activity window's decor view as that root.
 * findRequiredViewAsType fails with an exception naming the field when a view is missing.
 */
package com.velreza.auction.ui.activity.mysell;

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

public class CountryActivity_ViewBinding implements Unbinder {
  private CountryActivity target;

  @UiThread
  public CountryActivity_ViewBinding(CountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryActivity_ViewBinding(CountryActivity target, View source) {
    this.target = target;

    target.mTvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'mTvAllTitle'", TextView.class);
    target.mRvListCountry = Utils.findRequiredViewAsType(source, R.id.rv_list_country, "field 'mRvListCountry'", RecyclerView.class);
    target.mLlSelectProvince = Utils.findRequiredViewAsType(source, R.id.ll_select_province, "field 'mLlSelectProvince'", LinearLayout.class);
    target.mCetProvince = Utils.findRequiredViewAsType(source, R.id.cet_province, "field 'mCetProvince'", ClearEditText.class);
    target.mLlInpoutProvince = Utils.findRequiredViewAsType(source, R.id.ll_inpout_province, "field 'mLlInpoutProvince'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.mTvAllTitle = null;
    target.mRvListCountry = null;
    target.mLlSelectProvince = null;
    target.mCetProvince = null;
    target.mLlInpoutProvince = null;
  }
}
