/*
 * Assigns each @BindView field of ThemeDetailsPageActivity by finding its id under a source view,
 * and unbind sets them back to null. findRequiredViewAsType throws when an id is missing or the
 * view has another type; the description string names the field in that error. unbind works once,
 * and a second call throws.
 */
package com.velreza.auction.ui.activity.theme;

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

public class ThemeDetailsPageActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and any later unbind call is rejected.
   */
  private ThemeDetailsPageActivity target;

  @UiThread public ThemeDetailsPageActivity_ViewBinding(ThemeDetailsPageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ThemeDetailsPageActivity_ViewBinding(ThemeDetailsPageActivity target, View source) {
    this.target = target;

    // Lookups run in order. A failure aborts construction and leaves the fields assigned before it
    // in place.
    target.mTvThememHomeTitLine = Utils.findRequiredViewAsType(source, R.id.tv_themem_home_tit_line, "field 'mTvThememHomeTitLine'", TextView.class);
    target.mRvThemeHomeView = Utils.findRequiredViewAsType(source, R.id.rv_theme_home_view, "field 'mRvThemeHomeView'", RecyclerView.class);
    target.mTvThemeHomeListTitleCurrent = Utils.findRequiredViewAsType(source, R.id.tv_theme_home_list_title_current, "field 'mTvThemeHomeListTitleCurrent'", TextView.class);
    target.mIvThemeHomeListTitleCusp = Utils.findRequiredViewAsType(source, R.id.iv_theme_home_list_title_cusp, "field 'mIvThemeHomeListTitleCusp'", ImageView.class);
    target.mTvThemeHomeListTitleEstimate = Utils.findRequiredViewAsType(source, R.id.tv_theme_home_list_title_estimate, "field 'mTvThemeHomeListTitleEstimate'", TextView.class);
    target.mIvThemeHomeListTitleEstimateCusp = Utils.findRequiredViewAsType(source, R.id.iv_theme_home_list_title_estimate_cusp, "field 'mIvThemeHomeListTitleEstimateCusp'", ImageView.class);
    target.mTvThemeHomeListTitleLine = Utils.findRequiredViewAsType(source, R.id.tv_theme_home_list_title_line, "field 'mTvThemeHomeListTitleLine'", TextView.class);
    target.mIvThemeHomeListTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_theme_home_list_title_right, "field 'mIvThemeHomeListTitleRight'", ImageView.class);
    target.mLlThemeHomeFatherTitle = Utils.findRequiredViewAsType(source, R.id.ll_theme_home_father_title, "field 'mLlThemeHomeFatherTitle'", LinearLayout.class);
    target.mLlThemeHomeEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_theme_home_emptyView, "field 'mLlThemeHomeEmptyView'", LinearLayout.class);
    target.mRlAuctionParent = Utils.findRequiredViewAsType(source, R.id.rl_auction_parent, "field 'mRlAuctionParent'", RelativeLayout.class);
    target.mThemeHomeSwipeLayout = Utils.findRequiredViewAsType(source, R.id.theme_home_swipeLayout, "field 'mThemeHomeSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    ThemeDetailsPageActivity target = this.target;
    // Rejects a repeated unbind instead of nulling already-cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails fast.
    this.target = null;

    // After this, code in the activity that touches these fields, such as the scroll listener,
    // throws NullPointerException.
    target.mTvThememHomeTitLine = null;
    target.mRvThemeHomeView = null;
    target.mTvThemeHomeListTitleCurrent = null;
    target.mIvThemeHomeListTitleCusp = null;
    target.mTvThemeHomeListTitleEstimate = null;
    target.mIvThemeHomeListTitleEstimateCusp = null;
    target.mTvThemeHomeListTitleLine = null;
    target.mIvThemeHomeListTitleRight = null;
    target.mLlThemeHomeFatherTitle = null;
    target.mLlThemeHomeEmptyView = null;
    target.mRlAuctionParent = null;
    target.mThemeHomeSwipeLayout = null;
  }
}
