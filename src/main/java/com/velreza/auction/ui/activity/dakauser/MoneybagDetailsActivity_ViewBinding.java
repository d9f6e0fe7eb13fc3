/*
 * Binds the three @BindView fields of MoneybagDetailsActivity to views found under a source view,
 * and sets them back to null in unbind. findRequiredViewAsType fails at bind time if a view id is
 * missing or has the wrong type.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class MoneybagDetailsActivity_ViewBinding implements Unbinder {
  private MoneybagDetailsActivity target;

  @UiThread
  public MoneybagDetailsActivity_ViewBinding(MoneybagDetailsActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneybagDetailsActivity_ViewBinding(MoneybagDetailsActivity target, View source) {
    this.target = target;

    target.mRvMoneydetailsList = Utils.findRequiredViewAsType(source, R.id.rv_moneydetails_list, "field 'mRvMoneydetailsList'", RecyclerView.class);
    target.mLlEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'mLlEmptyView'", LinearLayout.class);
    target.mTimeMoneydetailsSwipeLayout = Utils.findRequiredViewAsType(source, R.id.time_moneydetails_swipeLayout, "field 'mTimeMoneydetailsSwipeLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MoneybagDetailsActivity target = this.target;
    // unbind works only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMoneydetailsList = null;
    target.mLlEmptyView = null;
    target.mTimeMoneydetailsSwipeLayout = null;
  }
}
