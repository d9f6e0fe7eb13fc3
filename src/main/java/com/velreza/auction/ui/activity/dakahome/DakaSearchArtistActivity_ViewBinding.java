/*
 * Connects DakaSearchArtistActivity's annotated view fields to the views in its layout and routes
 * clicks on the back and cancel buttons to its onClick. The constructor finds each view by id and
 * assigns it into the activity. It keeps the two clickable views so their listeners can be
 * detached later. unbind clears every reference it set and may run only once.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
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

public class DakaSearchArtistActivity_ViewBinding implements Unbinder {
  private DakaSearchArtistActivity target;

  /**
   * Held only so unbind can clear the click listeners on these two views.
   */
  private View backView;
  private View cancelView;

  @UiThread
  public DakaSearchArtistActivity_ViewBinding(DakaSearchArtistActivity target) {
    // The lookup root is the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DakaSearchArtistActivity_ViewBinding(final DakaSearchArtistActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this throw; the quoted text names the field
    // in that error message.
    target.mTvSynTitLine = Utils.findRequiredViewAsType(source, R.id.tv_syn_tit_line, "field 'mTvSynTitLine'", TextView.class);
    target.mLlHomeSearchEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_home_search_emptyview, "field 'mLlHomeSearchEmptyview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_search_back, "field 'mIvHomeSearchBack' and method 'onClick'");
    target.mIvHomeSearchBack = Utils.castView(view, R.id.iv_home_search_back, "field 'mIvHomeSearchBack'", ImageView.class);
    backView = view;
    // The debouncing wrapper ignores rapid repeat clicks before it calls onClick, which tells back
    // from cancel by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_search_cancel, "field 'mIvHomeSearchCancel' and method 'onClick'");
    target.mIvHomeSearchCancel = Utils.castView(view, R.id.iv_home_search_cancel, "field 'mIvHomeSearchCancel'", TextView.class);
    cancelView = view;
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
    DakaSearchArtistActivity target = this.target;
    // Throws on a second call because the first call set target to null.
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

    // Dropping the listeners releases the anonymous classes that keep a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
