/*
 * Binds three views of a SellBalanceDetailParticulars screen to its fields by resource id and
 * clears them on unbind. The header views are not handled here, because the activity finds those
 * itself in the header it inflates.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class SellBalanceDetailParticulars_ViewBinding implements Unbinder {
  private SellBalanceDetailParticulars target;

  @UiThread
  public SellBalanceDetailParticulars_ViewBinding(SellBalanceDetailParticulars target) {
    // Looks the views up under the window's decor view, so this works only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellBalanceDetailParticulars_ViewBinding(SellBalanceDetailParticulars target,
      View source) {
    this.target = target;

    target.mLlHomeSearchEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_home_search_emptyview, "field 'mLlHomeSearchEmptyview'", LinearLayout.class);
    target.mRvHomeProductSearch = Utils.findRequiredViewAsType(source, R.id.rv_home_product_search, "field 'mRvHomeProductSearch'", RecyclerView.class);
    target.mRlAuctionParent = Utils.findRequiredViewAsType(source, R.id.rl_auction_parent, "field 'mRlAuctionParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellBalanceDetailParticulars target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws rather than writing to
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlHomeSearchEmptyview = null;
    target.mRvHomeProductSearch = null;
    target.mRlAuctionParent = null;
  }
}
