/*
 * Connects BalanceDetailParticulars to its layout: it finds the three views by id, stores them in
 * the activity's fields, and clears them again in unbind. A binding can be unbound only once.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class BalanceDetailParticulars_ViewBinding implements Unbinder {
  private BalanceDetailParticulars target;

  @UiThread
  public BalanceDetailParticulars_ViewBinding(BalanceDetailParticulars target) {
    // Without an explicit source, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailParticulars_ViewBinding(BalanceDetailParticulars target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes this lookup throw, naming the field in the
    // message.
    target.mLlHomeSearchEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_home_search_emptyview, "field 'mLlHomeSearchEmptyview'", LinearLayout.class);
    target.mRvHomeProductSearch = Utils.findRequiredViewAsType(source, R.id.rv_home_product_search, "field 'mRvHomeProductSearch'", RecyclerView.class);
    target.mRlAuctionParent = Utils.findRequiredViewAsType(source, R.id.rl_auction_parent, "field 'mRlAuctionParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailParticulars target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this binding no longer references
    // the activity.
    this.target = null;

    target.mLlHomeSearchEmptyview = null;
    target.mRvHomeProductSearch = null;
    target.mRlAuctionParent = null;
  }
}
