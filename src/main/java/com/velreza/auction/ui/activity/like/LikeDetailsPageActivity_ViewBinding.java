/*
 * Connects the activity's annotated view fields to views found by id, and clears them again.
 * Either constructor looks up each of the twelve ids under a root view and assigns the cast result
 * to the matching field. unbind then nulls the same fields and drops the activity reference, and
 * it may be called only once.
 */
package com.velreza.auction.ui.activity.like;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class LikeDetailsPageActivity_ViewBinding implements Unbinder {
  private LikeDetailsPageActivity target;

  @UiThread
  public LikeDetailsPageActivity_ViewBinding(LikeDetailsPageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeDetailsPageActivity_ViewBinding(LikeDetailsPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.mTvThememHomeTitLine = Utils.findRequiredViewAsType(source, R.id.tv_themem_home_tit_line, "field 'mTvThememHomeTitLine'", TextView.class);
    target.mRvThemeHomeView = Utils.findRequiredViewAsType(source, R.id.rv_theme_home_view, "field 'mRvThemeHomeView'", RecyclerView.class);
    target.mThemeHomeSwipeLayout = Utils.findRequiredViewAsType(source, R.id.theme_home_swipeLayout, "field 'mThemeHomeSwipeLayout'", SwipeRefreshLayout.class);
    target.mTvThemeHomeListTitleCurrent = Utils.findRequiredViewAsType(source, R.id.tv_theme_home_list_title_current, "field 'mTvThemeHomeListTitleCurrent'", TextView.class);
    target.mIvThemeHomeListTitleCusp = Utils.findRequiredViewAsType(source, R.id.iv_theme_home_list_title_cusp, "field 'mIvThemeHomeListTitleCusp'", ImageView.class);
    target.mTvThemeHomeListTitleEstimate = Utils.findRequiredViewAsType(source, R.id.tv_theme_home_list_title_estimate, "field 'mTvThemeHomeListTitleEstimate'", TextView.class);
    target.mIvThemeHomeListTitleEstimateCusp = Utils.findRequiredViewAsType(source, R.id.iv_theme_home_list_title_estimate_cusp, "field 'mIvThemeHomeListTitleEstimateCusp'", ImageView.class);
    target.mTvThemeHomeListTitleLine = Utils.findRequiredViewAsType(source, R.id.tv_theme_home_list_title_line, "field 'mTvThemeHomeListTitleLine'", TextView.class);
    target.mIvThemeHomeListTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_theme_home_list_title_right, "field 'mIvThemeHomeListTitleRight'", ImageView.class);
    target.mLlThemeHomeFatherTitle = Utils.findRequiredViewAsType(source, R.id.ll_theme_home_father_title, "field 'mLlThemeHomeFatherTitle'", LinearLayout.class);
    target.mLlThemeHomeEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_theme_home_emptyView, "field 'mLlThemeHomeEmptyView'", LinearLayout.class);
    target.mRlAuctionParent = Utils.findRequiredViewAsType(source, R.id.rl_auction_parent, "field 'mRlAuctionParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeDetailsPageActivity target = this.target;
    // A second unbind finds the target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity first; the lines below then release the
    // views held in the activity's fields.
    this.target = null;

    target.mTvThememHomeTitLine = null;
    target.mRvThemeHomeView = null;
    target.mThemeHomeSwipeLayout = null;
    target.mTvThemeHomeListTitleCurrent = null;
    target.mIvThemeHomeListTitleCusp = null;
    target.mTvThemeHomeListTitleEstimate = null;
    target.mIvThemeHomeListTitleEstimateCusp = null;
    target.mTvThemeHomeListTitleLine = null;
    target.mIvThemeHomeListTitleRight = null;
    target.mLlThemeHomeFatherTitle = null;
    target.mLlThemeHomeEmptyView = null;
    target.mRlAuctionParent = null;
  }
}
