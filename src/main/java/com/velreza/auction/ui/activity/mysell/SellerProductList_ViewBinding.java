/*
 * Finds the five required views of SellerProductList by id and assigns them to its package-visible
 * fields, and unbind sets those fields back to null. The one-argument constructor searches from
 * the window's decor view. The other constructor accepts any root view. Each lookup carries a
 * description naming the field, which ButterKnife uses in the error it raises when a view is
 * missing or of another type.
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

public class SellerProductList_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private SellerProductList target;

  @UiThread
  public SellerProductList_ViewBinding(SellerProductList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerProductList_ViewBinding(SellerProductList target, View source) {
    this.target = target;

    target.mRvSellOrder = Utils.findRequiredViewAsType(source, R.id.rv_sell_order, "field 'mRvSellOrder'", RecyclerView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mMyOrderEmpty = Utils.findRequiredViewAsType(source, R.id.my_order_empty, "field 'mMyOrderEmpty'", LinearLayout.class);
    target.mSellOrderSwipeLayout = Utils.findRequiredViewAsType(source, R.id.sell_order_swipeLayout, "field 'mSellOrderSwipeLayout'", SwipeRefreshLayout.class);
    target.mTvOrderTitLine = Utils.findRequiredViewAsType(source, R.id.tv_order_tit_line, "field 'mTvOrderTitLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerProductList target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSellOrder = null;
    target.mTvInfo = null;
    target.mMyOrderEmpty = null;
    target.mSellOrderSwipeLayout = null;
    target.mTvOrderTitLine = null;
  }
}
