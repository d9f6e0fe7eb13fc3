/*
 * Connects HomeAgentList's layout to its fields: the constructor looks up each view by id, checks
 * its type and stores it on the activity. The back, share and follow views also get click
 * listeners that forward to onViewClicked. The three clickable views are kept so that unbind can
 * detach their listeners. unbind then clears the fields and may run only once per binding.
 */
package com.velreza.auction.ui.activity.dakahome;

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
import com.velreza.auction.view.CustomViewPager;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.VpSwipeRefreshLayout;
import com.lzy.widget.HeaderViewPager;

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public class HomeAgentList_ViewBinding implements Unbinder {
  private HomeAgentList target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View viewSellerGuanzhu;

  private View viewThemeSessionShare;

  private View viewThemeSessionBack;

  @UiThread
  public HomeAgentList_ViewBinding(HomeAgentList target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAgentList_ViewBinding(final HomeAgentList target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing; the text names both the
    // field and the click method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_theme_session_back, "field 'mIvThemeSessionBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before storing it in the field.
    target.mIvThemeSessionBack = Utils.castView(view, R.id.iv_theme_session_back, "field 'mIvThemeSessionBack'", ImageView.class);
    viewThemeSessionBack = view;
    // A debouncing listener ignores a second click that arrives before the first one's reset runs,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.mRivFatherSellerIcon = Utils.findRequiredViewAsType(source, R.id.riv_father_seller_icon, "field 'mRivFatherSellerIcon'", RoundImageView.class);
    target.mTvFatherSellerTit = Utils.findRequiredViewAsType(source, R.id.tv_father_seller_tit, "field 'mTvFatherSellerTit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_theme_session_share, "field 'mIvThemeSessionShare' and method 'onViewClicked'");
    target.mIvThemeSessionShare = Utils.castView(view, R.id.iv_theme_session_share, "field 'mIvThemeSessionShare'", ImageView.class);
    viewThemeSessionShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'mTvSellerName'", TextView.class);
    target.mTvSellerAddress = Utils.findRequiredViewAsType(source, R.id.tv_seller_address, "field 'mTvSellerAddress'", TextView.class);
    target.mTvQualityNum = Utils.findRequiredViewAsType(source, R.id.tv_quality_num, "field 'mTvQualityNum'", TextView.class);
    target.mTvQualityGoods = Utils.findRequiredViewAsType(source, R.id.tv_quality_goods, "field 'mTvQualityGoods'", TextView.class);
    target.mRlQuality = Utils.findRequiredViewAsType(source, R.id.rl_quality, "field 'mRlQuality'", RelativeLayout.class);
    target.mTvSellerserverNum = Utils.findRequiredViewAsType(source, R.id.tv_sellerserver_num, "field 'mTvSellerserverNum'", TextView.class);
    target.mTvSellerserver = Utils.findRequiredViewAsType(source, R.id.tv_sellerserver, "field 'mTvSellerserver'", TextView.class);
    target.mRlSellerServer = Utils.findRequiredViewAsType(source, R.id.rl_seller_server, "field 'mRlSellerServer'", RelativeLayout.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seller_guanzhu, "field 'mTvSellerGuanzhu' and method 'onViewClicked'");
    target.mTvSellerGuanzhu = Utils.castView(view, R.id.tv_seller_guanzhu, "field 'mTvSellerGuanzhu'", ImageView.class);
    viewSellerGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mTvEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_number, "field 'mTvEvaluateNumber'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'mScrollableLayout'", HeaderViewPager.class);
    target.mAgentSessionSwipeLayout = Utils.findRequiredViewAsType(source, R.id.agent_session_swipeLayout, "field 'mAgentSessionSwipeLayout'", VpSwipeRefreshLayout.class);
    target.mRivSellerIcon = Utils.findRequiredViewAsType(source, R.id.riv_seller_icon, "field 'mRivSellerIcon'", RoundImageView.class);
    target.mLlSellerCategory = Utils.findRequiredViewAsType(source, R.id.ll_seller_category, "field 'mLlSellerCategory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAgentList target = this.target;
    // A second unbind call fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeated call hits the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mIvThemeSessionBack = null;
    target.mRivFatherSellerIcon = null;
    target.mTvFatherSellerTit = null;
    target.mIvThemeSessionShare = null;
    target.mTvSellerName = null;
    target.mTvSellerAddress = null;
    target.mTvQualityNum = null;
    target.mTvQualityGoods = null;
    target.mRlQuality = null;
    target.mTvSellerserverNum = null;
    target.mTvSellerserver = null;
    target.mRlSellerServer = null;
    target.mTvFansNum = null;
    target.mTvFans = null;
    target.mTvSellerGuanzhu = null;
    target.mTvCategory = null;
    target.mLlHead = null;
    target.mTabLayout = null;
    target.mTvEvaluateNumber = null;
    target.mViewPager = null;
    target.mScrollableLayout = null;
    target.mAgentSessionSwipeLayout = null;
    target.mRivSellerIcon = null;
    target.mLlSellerCategory = null;

    // Removing the listeners drops their references to the activity; the view fields are cleared
    // after that.
    viewThemeSessionBack.setOnClickListener(null);
    viewThemeSessionBack = null;
    viewThemeSessionShare.setOnClickListener(null);
    viewThemeSessionShare = null;
    viewSellerGuanzhu.setOnClickListener(null);
    viewSellerGuanzhu = null;
  }
}
