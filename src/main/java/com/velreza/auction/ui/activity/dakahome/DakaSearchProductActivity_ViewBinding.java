/*
 * Binds DakaSearchProductActivity's view fields and click handlers in ButterKnife's binding form.
 * The one-argument constructor binds against the activity window's decor view. The two-argument
 * constructor finds each required view by id and assigns it to the target's field, and for the
 * back and cancel views it installs a click listener that forwards to target.onClick. unbind
 * clears those fields and listeners and may run only once.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class DakaSearchProductActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private DakaSearchProductActivity target;

  /**
   * Kept so unbind can detach the click listener that the constructor installed.
   */
  private View viewCancel;

  private View viewBack;

  @UiThread
  public DakaSearchProductActivity_ViewBinding(DakaSearchProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DakaSearchProductActivity_ViewBinding(final DakaSearchProductActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvSynTitLine = Utils.findRequiredViewAsType(source, R.id.tv_syn_tit_line, "field 'mTvSynTitLine'", TextView.class);
    target.mLlHomeSearchEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_home_search_emptyview, "field 'mLlHomeSearchEmptyview'", LinearLayout.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_home_search_back, "field 'mIvHomeSearchBack' and method 'onClick'");
    target.mIvHomeSearchBack = Utils.castView(view, R.id.iv_home_search_back, "field 'mIvHomeSearchBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener keeps a burst of taps from calling onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_search_cancel, "field 'mIvHomeSearchCancel' and method 'onClick'");
    target.mIvHomeSearchCancel = Utils.castView(view, R.id.iv_home_search_cancel, "field 'mIvHomeSearchCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdHomeSerach = Utils.findRequiredViewAsType(source, R.id.ed_home_serach, "field 'mEdHomeSerach'", EditText.class);
    target.mRlSeachTit = Utils.findRequiredViewAsType(source, R.id.rl_seach_tit, "field 'mRlSeachTit'", RelativeLayout.class);
    target.mRlSynTit = Utils.findRequiredViewAsType(source, R.id.rl_syn_tit, "field 'mRlSynTit'", RelativeLayout.class);
    target.mRvHomeProductSearch = Utils.findRequiredViewAsType(source, R.id.rv_home_product_search, "field 'mRvHomeProductSearch'", RecyclerView.class);
    target.mProductSearchSwipe = Utils.findRequiredViewAsType(source, R.id.product_search_swipe, "field 'mProductSearchSwipe'", SwipeRefreshLayout.class);
    target.mRlAuctionParent = Utils.findRequiredViewAsType(source, R.id.rl_auction_parent, "field 'mRlAuctionParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DakaSearchProductActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSynTitLine = null;
    target.mLlHomeSearchEmptyview = null;
    target.mIvHomeSearchBack = null;
    target.mIvHomeSearchCancel = null;
    target.mEdHomeSerach = null;
    target.mRlSeachTit = null;
    target.mRlSynTit = null;
    target.mRvHomeProductSearch = null;
    target.mProductSearchSwipe = null;
    target.mRlAuctionParent = null;

    // Listeners are removed so the views no longer refer back to the unbound activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
