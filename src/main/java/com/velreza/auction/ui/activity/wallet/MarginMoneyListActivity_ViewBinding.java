/*
 * Finds the list screen's recycler view, swipe-refresh layout and empty-state container under a
 * root view and stores them in MarginMoneyListActivity's fields; unbind clears them again. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first. A missing or mistyped id throws an exception naming the field. A second unbind throws
 * because the target has already been released.
 */
package com.velreza.auction.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class MarginMoneyListActivity_ViewBinding implements Unbinder {
  private MarginMoneyListActivity target;

  @UiThread
  public MarginMoneyListActivity_ViewBinding(MarginMoneyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarginMoneyListActivity_ViewBinding(MarginMoneyListActivity target, View source) {
    this.target = target;

    target.mRvMarginMoney = Utils.findRequiredViewAsType(source, R.id.rv_margin_money, "field 'mRvMarginMoney'", RecyclerView.class);
    target.mRefMargin = Utils.findRequiredViewAsType(source, R.id.ref_margin, "field 'mRefMargin'", SwipeRefreshLayout.class);
    target.mLlMarginEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_margin_emptyView, "field 'mLlMarginEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarginMoneyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMarginMoney = null;
    target.mRefMargin = null;
    target.mLlMarginEmptyView = null;
  }
}
