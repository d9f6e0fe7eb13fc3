/*
 * Connects the views of a SellAllOrderList screen to its fields and later releases them. The
 * constructor looks up five views by resource id under a root view and assigns each one to its
 * field on the target. unbind clears the same five fields, and it can succeed only once per
 * binding.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class SellAllOrderList_ViewBinding implements Unbinder {
  private SellAllOrderList target;

  @UiThread
  public SellAllOrderList_ViewBinding(SellAllOrderList target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellAllOrderList_ViewBinding(SellAllOrderList target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.mRvSellOrder = Utils.findRequiredViewAsType(source, R.id.rv_sell_order, "field 'mRvSellOrder'", RecyclerView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mMyOrderEmpty = Utils.findRequiredViewAsType(source, R.id.my_order_empty, "field 'mMyOrderEmpty'", LinearLayout.class);
    target.mSellOrderSwipeLayout = Utils.findRequiredViewAsType(source, R.id.sell_order_swipeLayout, "field 'mSellOrderSwipeLayout'", SwipeRefreshLayout.class);
    target.mTvOrderTitLine = Utils.findRequiredViewAsType(source, R.id.tv_order_tit_line, "field 'mTvOrderTitLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellAllOrderList target = this.target;
    // Clearing the stored target first makes a second unbind call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSellOrder = null;
    target.mTvInfo = null;
    target.mMyOrderEmpty = null;
    target.mSellOrderSwipeLayout = null;
    target.mTvOrderTitLine = null;
  }
}
