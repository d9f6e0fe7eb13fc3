/*
 * Fills each @BindView field of ThemeHomePageListActivity by looking up its id under a source
 * view, and unbind clears them again. findRequiredViewAsType throws if an id is absent or the view
 * is of the wrong type; the quoted description names the field in the message. unbind can run only
 * once per binding.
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

public class ThemeHomePageListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private ThemeHomePageListActivity target;

  @UiThread public ThemeHomePageListActivity_ViewBinding(ThemeHomePageListActivity target) {
    // Uses the decor view as the root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ThemeHomePageListActivity_ViewBinding(ThemeHomePageListActivity target, View source) {
    this.target = target;

    // Each lookup runs in sequence. A failing one stops construction, and fields set before it
    // keep their views.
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
    ThemeHomePageListActivity target = this.target;
    // A second unbind throws here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeat call fails at once.
    this.target = null;

    // From here on, activity code that touches these fields, such as onScrolled, throws
    // NullPointerException.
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
