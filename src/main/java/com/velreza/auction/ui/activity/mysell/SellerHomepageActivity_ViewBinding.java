/*
 * Connects SellerHomepageActivity's annotated fields to the views with matching ids under a given
 * root, and sends clicks on the back, share and follow views to the activity's onViewClicked. The
 * constructor looks up each required view and casts it to the field's declared type, keeping the
 * three clickable views in fields of its own. unbind reverses this: it clears the activity's view
 * fields, detaches the three click listeners, and may be called only once.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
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
 * Each instance serves one activity, and the target field doubles as a marker for whether unbind
 * has already run.
 */
public class SellerHomepageActivity_ViewBinding implements Unbinder {
  private SellerHomepageActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View viewIvThemeSessionBack;

  private View viewIvThemeSessionShare;

  private View viewTvSellerGuanzhu;

  @UiThread
  public SellerHomepageActivity_ViewBinding(SellerHomepageActivity target) {
    // Uses the window's decor view as the root, so the activity must have called setContentView
    // before it is bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerHomepageActivity_ViewBinding(final SellerHomepageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description names the field and the click
    // method so the error message can point to them.
    view = Utils.findRequiredView(source, R.id.iv_theme_session_back, "field 'mIvThemeSessionBack' and method 'onViewClicked'");
    target.mIvThemeSessionBack = Utils.castView(view, R.id.iv_theme_session_back, "field 'mIvThemeSessionBack'", ImageView.class);
    viewIvThemeSessionBack = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in a single step, since no reference to them
    // is needed for unbinding.
    target.mRivFatherSellerIcon = Utils.findRequiredViewAsType(source, R.id.riv_father_seller_icon, "field 'mRivFatherSellerIcon'", RoundImageView.class);
    target.mTvFatherSellerTit = Utils.findRequiredViewAsType(source, R.id.tv_father_seller_tit, "field 'mTvFatherSellerTit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_theme_session_share, "field 'mIvThemeSessionShare' and method 'onViewClicked'");
    target.mIvThemeSessionShare = Utils.castView(view, R.id.iv_theme_session_share, "field 'mIvThemeSessionShare'", ImageView.class);
    viewIvThemeSessionShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'mTvSellerName'", TextView.class);
    target.mTvSellerAddress = Utils.findRequiredViewAsType(source, R.id.tv_seller_address, "field 'mTvSellerAddress'", TextView.class);
    target.mRivSellerIcon = Utils.findRequiredViewAsType(source, R.id.riv_seller_icon, "field 'mRivSellerIcon'", RoundImageView.class);
    target.mTvQualityNum = Utils.findRequiredViewAsType(source, R.id.tv_quality_num, "field 'mTvQualityNum'", TextView.class);
    target.mTvQualityGoods = Utils.findRequiredViewAsType(source, R.id.tv_quality_goods, "field 'mTvQualityGoods'", TextView.class);
    target.mRlQuality = Utils.findRequiredViewAsType(source, R.id.rl_quality, "field 'mRlQuality'", RelativeLayout.class);
    target.mTvSellerserverNum = Utils.findRequiredViewAsType(source, R.id.tv_sellerserver_num, "field 'mTvSellerserverNum'", TextView.class);
    target.mTvSellerserver = Utils.findRequiredViewAsType(source, R.id.tv_sellerserver, "field 'mTvSellerserver'", TextView.class);
    target.mRlSellerServer = Utils.findRequiredViewAsType(source, R.id.rl_seller_server, "field 'mRlSellerServer'", RelativeLayout.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    // The follow icon is registered like the back and share views, so all three of them reach the
    // same onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.tv_seller_guanzhu, "field 'mTvSellerGuanzhu' and method 'onViewClicked'");
    target.mTvSellerGuanzhu = Utils.castView(view, R.id.tv_seller_guanzhu, "field 'mTvSellerGuanzhu'", ImageView.class);
    viewTvSellerGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mLlSellerCategory = Utils.findRequiredViewAsType(source, R.id.ll_seller_category, "field 'mLlSellerCategory'", LinearLayout.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mTvEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_number, "field 'mTvEvaluateNumber'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'mScrollableLayout'", HeaderViewPager.class);
    target.mAgentSessionSwipeLayout = Utils.findRequiredViewAsType(source, R.id.agent_session_swipeLayout, "field 'mAgentSessionSwipeLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerHomepageActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding on to its views after unbinding.
    target.mIvThemeSessionBack = null;
    target.mRivFatherSellerIcon = null;
    target.mTvFatherSellerTit = null;
    target.mIvThemeSessionShare = null;
    target.mTvSellerName = null;
    target.mTvSellerAddress = null;
    target.mRivSellerIcon = null;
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
    target.mLlSellerCategory = null;
    target.mLlHead = null;
    target.mTabLayout = null;
    target.mTvEvaluateNumber = null;
    target.mViewPager = null;
    target.mScrollableLayout = null;
    target.mAgentSessionSwipeLayout = null;

    // Detaching the listeners stops the views from calling onViewClicked on an activity whose
    // fields are now null.
    viewIvThemeSessionBack.setOnClickListener(null);
    viewIvThemeSessionBack = null;
    viewIvThemeSessionShare.setOnClickListener(null);
    viewIvThemeSessionShare = null;
    viewTvSellerGuanzhu.setOnClickListener(null);
    viewTvSellerGuanzhu = null;
  }
}
