/*
 * Binds the larger session-list screen's views into fields of ThemeSessionList, including a header
 * with back and share buttons, a countdown clock, tabs, a view pager inside a scrollable header
 * layout and a swipe-refresh container. The constructor finds each id under the source root, casts
 * it to the field's declared type and assigns it; five clickable views are also kept in private
 * fields and given listeners that all call the screen's onViewClicked. unbind must run at most
 * once: it clears the screen's view fields, then detaches and drops those five listeners.
 */
package com.velreza.auction.ui.activity.theme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.CustomDigitalClock;
import com.velreza.auction.view.FixedViewPager;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.DakaSpannableTextView;
import com.velreza.auction.view.VpSwipeRefreshLayout;
import com.lzy.widget.HeaderViewPager;

public class ThemeSessionList_ViewBinding implements Unbinder {
  private ThemeSessionList target;

  /**
   * Each of these five fields mirrors one clickable view and exists only so unbind can later
   * remove its listener.
   */
  private View backView;

  private View shareView;

  private View chatView;

  private View auctioneerIconView;

  private View sessionRefView;

  @UiThread
  public ThemeSessionList_ViewBinding(ThemeSessionList target) {
    // Uses the window's decor view as the search root, so lookups cover the entire screen's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeSessionList_ViewBinding(final ThemeSessionList target, View source) {
    // Saved so unbind can clear the screen's fields and can reject being called twice.
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description text only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_theme_session_back, "field 'mIvThemeSessionBack' and method 'onViewClicked'");
    target.mIvThemeSessionBack = Utils.castView(view, R.id.iv_theme_session_back, "field 'mIvThemeSessionBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores repeat taps that come too quickly; every click is forwarded
    // with the tapped view, so onViewClicked must switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound this way are display-only, and a wrong widget type in the layout makes the cast
    // fail with an exception.
    target.mTvEndTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_end_time_desc, "field 'mTvEndTimeDesc'", TextView.class);
    target.mClockEndTime = Utils.findRequiredViewAsType(source, R.id.clock_end_time, "field 'mClockEndTime'", CustomDigitalClock.class);
    view = Utils.findRequiredView(source, R.id.iv_theme_session_share, "field 'mIvThemeSessionShare' and method 'onViewClicked'");
    target.mIvThemeSessionShare = Utils.castView(view, R.id.iv_theme_session_share, "field 'mIvThemeSessionShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvSynTitName = Utils.findRequiredViewAsType(source, R.id.tv_syn_tit_name, "field 'mTvSynTitName'", TextView.class);
    target.mTvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mTvProductDesc'", TextView.class);
    target.mTvThemeHomeAuctionTime = Utils.findRequiredViewAsType(source, R.id.tv_theme_home_auction_time, "field 'mTvThemeHomeAuctionTime'", TextView.class);
    target.mTvAuctioneer = Utils.findRequiredViewAsType(source, R.id.tv_auctioneer, "field 'mTvAuctioneer'", TextView.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
    target.mTvOrganizationzConsult = Utils.findRequiredViewAsType(source, R.id.tv_organizationz_consult, "field 'mTvOrganizationzConsult'", TextView.class);
    // Same steps for each clickable view: one lookup, a typed cast into the screen's field, a raw
    // copy for unbind, then a listener.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'mLlChat' and method 'onViewClicked'");
    target.mLlChat = Utils.castView(view, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_auctioneer_icon, "field 'mRivAuctioneerIcon' and method 'onViewClicked'");
    target.mRivAuctioneerIcon = Utils.castView(view, R.id.riv_auctioneer_icon, "field 'mRivAuctioneerIcon'", RoundImageView.class);
    auctioneerIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlNaozhong = Utils.findRequiredViewAsType(source, R.id.rl_naozhong, "field 'mRlNaozhong'", RelativeLayout.class);
    // Unlike ThemeNewSessionList, the title details and header row are bound here without click
    // listeners, so taps on them reach no onViewClicked.
    target.mTvSessionTitleDetails = Utils.findRequiredViewAsType(source, R.id.tv_session_title_details, "field 'mTvSessionTitleDetails'", DakaSpannableTextView.class);
    target.mTvSessionHeadTitleMore = Utils.findRequiredViewAsType(source, R.id.tv_session_head_title_more, "field 'mTvSessionHeadTitleMore'", TextView.class);
    target.mRlSessionHeadDesc = Utils.findRequiredViewAsType(source, R.id.rl_session_head_desc, "field 'mRlSessionHeadDesc'", RelativeLayout.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // Last of the five clickable views; its raw reference goes to sessionRefView for cleanup.
    view = Utils.findRequiredView(source, R.id.tv_session_ref, "field 'mTvSessionRef' and method 'onViewClicked'");
    target.mTvSessionRef = Utils.castView(view, R.id.tv_session_ref, "field 'mTvSessionRef'", TextView.class);
    sessionRefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id ends with an underscore and must match the layout resource exactly, or the lookup
    // fails when the screen starts.
    target.mTvAgentTitle = Utils.findRequiredViewAsType(source, R.id.tv_agent_title_, "field 'mTvAgentTitle'", TextView.class);
    target.mRlSessionTab = Utils.findRequiredViewAsType(source, R.id.rl_session_tab, "field 'mRlSessionTab'", RelativeLayout.class);
    // The pager, its scrollable header container and the swipe-refresh wrapper are custom widgets,
    // so the layout must declare these exact classes or the cast throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", FixedViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'mScrollableLayout'", HeaderViewPager.class);
    target.mAgentSessionSwipeLayout = Utils.findRequiredViewAsType(source, R.id.agent_session_swipeLayout, "field 'mAgentSessionSwipeLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and nulling it first makes a second unbind throw
    // IllegalStateException rather than clear state twice.
    ThemeSessionList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all view fields so the screen cannot reach views from a layout it no longer binds.
    target.mIvThemeSessionBack = null;
    target.mTvEndTimeDesc = null;
    target.mClockEndTime = null;
    target.mIvThemeSessionShare = null;
    target.mTvSynTitName = null;
    target.mTvProductDesc = null;
    target.mTvThemeHomeAuctionTime = null;
    target.mTvAuctioneer = null;
    target.mTvOrganization = null;
    target.mTvOrganizationzConsult = null;
    target.mLlChat = null;
    target.mRivAuctioneerIcon = null;
    target.mRlNaozhong = null;
    target.mTvSessionTitleDetails = null;
    target.mTvSessionHeadTitleMore = null;
    target.mRlSessionHeadDesc = null;
    target.mLlHead = null;
    target.mTabLayout = null;
    target.mTvSessionRef = null;
    target.mTvAgentTitle = null;
    target.mRlSessionTab = null;
    target.mViewPager = null;
    target.mScrollableLayout = null;
    target.mAgentSessionSwipeLayout = null;

    // Detaching listeners matters because each captures the screen; the views would otherwise keep
    // the screen reachable after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    auctioneerIconView.setOnClickListener(null);
    auctioneerIconView = null;
    sessionRefView.setOnClickListener(null);
    sessionRefView = null;
  }
}
