/*
 * Binds the views of an AgentSessionList screen to the target's fields by looking each one up by
 * id in a source view and casting it to the field's type. Clicks on five of those views (back,
 * share, chat, auctioneer icon and session ref) are forwarded to the target's single onViewClicked
 * method through debouncing listeners. The one-argument constructor uses the activity window's
 * decor view as the source. unbind is meant to be called once after binding: it nulls every bound
 * field on the target and detaches the five listeners, and a second call throws
 * IllegalStateException.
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

public class AgentSessionList_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here is how unbind tells that
   * it has already run.
   */
  private AgentSessionList target;

  /**
   * The five clickable views are held in these fields, apart from the target's fields, so unbind
   * can still reach them to remove their listeners.
   */
  private View backView;

  private View shareView;

  private View auctioneerIconView;

  private View chatView;

  private View sessionRefView;

  @UiThread
  public AgentSessionList_ViewBinding(AgentSessionList target) {
    // Searches the activity's whole decor view, so each bound id may sit anywhere in the window's
    // hierarchy but must be present somewhere in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentSessionList_ViewBinding(final AgentSessionList target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener: the view is looked up, cast into the
    // target field and remembered in one of the fields above.
    View view;
    // Throws with a message containing this description when the id is not in the layout, so a
    // layout that drops the view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_theme_session_back, "field 'mIvThemeSessionBack' and method 'onViewClicked'");
    // Throws in the same way when the view found is not an ImageView.
    target.mIvThemeSessionBack = Utils.castView(view, R.id.iv_theme_session_back, "field 'mIvThemeSessionBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled;
    // every forwarded click reaches the one onViewClicked method, which has to tell the five views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no click handling are found and cast in a single call, with the same failure
    // on a missing id or a wrong type.
    target.mTvEndTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_end_time_desc, "field 'mTvEndTimeDesc'", TextView.class);
    target.mClockEndTime = Utils.findRequiredViewAsType(source, R.id.clock_end_time, "field 'mClockEndTime'", CustomDigitalClock.class);
    view = Utils.findRequiredView(source, R.id.iv_theme_session_share, "field 'mIvThemeSessionShare' and method 'onViewClicked'");
    target.mIvThemeSessionShare = Utils.castView(view, R.id.iv_theme_session_share, "field 'mIvThemeSessionShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSynTitName = Utils.findRequiredViewAsType(source, R.id.tv_syn_tit_name, "field 'mTvSynTitName'", TextView.class);
    target.mTvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mTvProductDesc'", TextView.class);
    target.mTvThemeHomeAuctionTime = Utils.findRequiredViewAsType(source, R.id.tv_theme_home_auction_time, "field 'mTvThemeHomeAuctionTime'", TextView.class);
    target.mTvAuctioneer = Utils.findRequiredViewAsType(source, R.id.tv_auctioneer, "field 'mTvAuctioneer'", TextView.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
    target.mTvOrganizationzConsult = Utils.findRequiredViewAsType(source, R.id.tv_organizationz_consult, "field 'mTvOrganizationzConsult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'mLlChat' and method 'onViewClicked'");
    target.mLlChat = Utils.castView(view, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_auctioneer_icon, "field 'mRivAuctioneerIcon' and method 'onViewClicked'");
    target.mRivAuctioneerIcon = Utils.castView(view, R.id.riv_auctioneer_icon, "field 'mRivAuctioneerIcon'", RoundImageView.class);
    auctioneerIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlNaozhong = Utils.findRequiredViewAsType(source, R.id.rl_naozhong, "field 'mRlNaozhong'", RelativeLayout.class);
    target.mTvSessionTitleDetails = Utils.findRequiredViewAsType(source, R.id.tv_session_title_details, "field 'mTvSessionTitleDetails'", DakaSpannableTextView.class);
    target.mTvSessionHeadTitleMore = Utils.findRequiredViewAsType(source, R.id.tv_session_head_title_more, "field 'mTvSessionHeadTitleMore'", TextView.class);
    target.mRlSessionHeadDesc = Utils.findRequiredViewAsType(source, R.id.rl_session_head_desc, "field 'mRlSessionHeadDesc'", RelativeLayout.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_session_ref, "field 'mTvSessionRef' and method 'onViewClicked'");
    target.mTvSessionRef = Utils.castView(view, R.id.tv_session_ref, "field 'mTvSessionRef'", TextView.class);
    sessionRefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAgentTitle = Utils.findRequiredViewAsType(source, R.id.tv_agent_title_, "field 'mTvAgentTitle'", TextView.class);
    target.mRlSessionTab = Utils.findRequiredViewAsType(source, R.id.rl_session_tab, "field 'mRlSessionTab'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", FixedViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'mScrollableLayout'", HeaderViewPager.class);
    target.mAgentSessionSwipeLayout = Utils.findRequiredViewAsType(source, R.id.agent_session_swipeLayout, "field 'mAgentSessionSwipeLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentSessionList target = this.target;
    // A repeated call throws here rather than failing further down on a view field that is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the check above refuses every later call.
    this.target = null;

    // Nulling each bound field stops the target from keeping references to views after their
    // layout is gone.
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

    // Each listener is an anonymous class that captured the target, so removing it also removes
    // the view's reference back to the target.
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
