/*
 * Connects each view field of HomeProductActivity to the view with the matching resource id under
 * a given root view, and sends clicks on five of those views to the activity's onClick. The
 * constructor does every lookup in one pass. Utils.findRequiredView and findRequiredViewAsType
 * throw if an id is absent or the view has the wrong class, and the quoted field text ends up in
 * that error message. The five clickable views are also kept in this object, so unbind can remove
 * their listeners after it has cleared the activity's fields. The target field marks whether
 * bindings are still live.
 */
package com.velreza.auction.ui.activity.dakahome;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class HomeProductActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; a null value here is how a second unbind call is detected.
   */
  private HomeProductActivity target;

  /**
   * The clickable views are held here, not read back from target, because unbind nulls target's
   * fields before it removes the listeners.
   */
  private View viewDakaIvNavigation;

  private View viewDakaRightIvMessage;

  private View viewRlCategory;

  private View viewRlServe;

  private View viewRlSystem;

  @UiThread
  public HomeProductActivity_ViewBinding(HomeProductActivity target) {
    // Takes the window's decor view as the root, so the activity's content view must already be
    // set when this runs; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeProductActivity_ViewBinding(final HomeProductActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so that the same instance can be
    // cast into the field and also given a listener.
    View view;
    target.mTvSynTitLine = Utils.findRequiredViewAsType(source, R.id.tv_syn_tit_line, "field 'mTvSynTitLine'", TextView.class);
    target.mLlHomeSearchEmptyview = Utils.findRequiredViewAsType(source, R.id.ll_home_search_emptyview, "field 'mLlHomeSearchEmptyview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.daka_iv_navigation, "field 'mDakaIvNavigation' and method 'onClick'");
    target.mDakaIvNavigation = Utils.castView(view, R.id.daka_iv_navigation, "field 'mDakaIvNavigation'", ImageView.class);
    viewDakaIvNavigation = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap reaches onClick once. The View argument lets onClick tell the five
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDakaTitle = Utils.findRequiredViewAsType(source, R.id.tv_daka_title, "field 'mTvDakaTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daka_right_iv_message, "field 'mDakaRightIvMessage' and method 'onClick'");
    target.mDakaRightIvMessage = Utils.castView(view, R.id.daka_right_iv_message, "field 'mDakaRightIvMessage'", ImageView.class);
    viewDakaRightIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDakaTvMessage = Utils.findRequiredViewAsType(source, R.id.daka_tv_message, "field 'mDakaTvMessage'", TextView.class);
    target.mRlDakaTitRight = Utils.findRequiredViewAsType(source, R.id.rl_daka_tit_right, "field 'mRlDakaTitRight'", RelativeLayout.class);
    target.mRvHomeAllProduct = Utils.findRequiredViewAsType(source, R.id.rv_all_product, "field 'mRvHomeAllProduct'", RecyclerView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvServe = Utils.findRequiredViewAsType(source, R.id.tv_serve, "field 'mTvServe'", TextView.class);
    target.mTvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'mTvSystem'", TextView.class);
    target.mLlAllProductTitle = Utils.findRequiredViewAsType(source, R.id.ll_all_product_title, "field 'mLlAllProductTitle'", LinearLayout.class);
    target.mRlAuctionParent = Utils.findRequiredViewAsType(source, R.id.rl_auction_parent, "field 'mRlAuctionParent'", RelativeLayout.class);
    target.mTvCategoryOne = Utils.findRequiredViewAsType(source, R.id.tv_category_one, "field 'mTvCategoryOne'", TextView.class);
    target.mIvCategoryOneCusp = Utils.findRequiredViewAsType(source, R.id.iv_category_one_cusp, "field 'mIvCategoryOneCusp'", ImageView.class);
    target.mRlCategorySelected = Utils.findRequiredViewAsType(source, R.id.rl_category_selected, "field 'mRlCategorySelected'", RelativeLayout.class);
    target.mIvCategoryCusp = Utils.findRequiredViewAsType(source, R.id.iv_category_cusp, "field 'mIvCategoryCusp'", ImageView.class);
    target.mLlCategoryChoosable = Utils.findRequiredViewAsType(source, R.id.ll_category_choosable, "field 'mLlCategoryChoosable'", LinearLayout.class);
    // The category, serve and system headers share one pattern: their text, arrow and option views
    // are plain fields, and only the header layout takes clicks.
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'mRlCategory' and method 'onClick'");
    target.mRlCategory = Utils.castView(view, R.id.rl_category, "field 'mRlCategory'", RelativeLayout.class);
    viewRlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvServeOne = Utils.findRequiredViewAsType(source, R.id.tv_serve_one, "field 'mTvServeOne'", TextView.class);
    target.mIvServeOneCusp = Utils.findRequiredViewAsType(source, R.id.iv_serve_one_cusp, "field 'mIvServeOneCusp'", ImageView.class);
    target.mRlServeSelected = Utils.findRequiredViewAsType(source, R.id.rl_serve_selected, "field 'mRlServeSelected'", RelativeLayout.class);
    target.mIvServeCusp = Utils.findRequiredViewAsType(source, R.id.iv_serve_cusp, "field 'mIvServeCusp'", ImageView.class);
    target.mLlServeChoosable = Utils.findRequiredViewAsType(source, R.id.ll_serve_choosable, "field 'mLlServeChoosable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_serve, "field 'mRlServe' and method 'onClick'");
    target.mRlServe = Utils.castView(view, R.id.rl_serve, "field 'mRlServe'", RelativeLayout.class);
    viewRlServe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSystemOne = Utils.findRequiredViewAsType(source, R.id.tv_system_one, "field 'mTvSystemOne'", TextView.class);
    target.mIvSystemOneCusp = Utils.findRequiredViewAsType(source, R.id.iv_system_one_cusp, "field 'mIvSystemOneCusp'", ImageView.class);
    target.mRlSystemSelected = Utils.findRequiredViewAsType(source, R.id.rl_system_selected, "field 'mRlSystemSelected'", RelativeLayout.class);
    target.mIvSystemCusp = Utils.findRequiredViewAsType(source, R.id.iv_system_cusp, "field 'mIvSystemCusp'", ImageView.class);
    target.mLlSystemChoosable = Utils.findRequiredViewAsType(source, R.id.ll_system_choosable, "field 'mLlSystemChoosable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_system, "field 'mRlSystem' and method 'onClick'");
    target.mRlSystem = Utils.castView(view, R.id.rl_system, "field 'mRlSystem'", RelativeLayout.class);
    viewRlSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If any earlier required view is missing, the exception ends the constructor partway, with
    // only the earlier fields assigned.
    target.mHomeAllproductSwipeLayout = Utils.findRequiredViewAsType(source, R.id.home_allproduct_swipeLayout, "field 'mHomeAllproductSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable after the field is nulled on the next line.
    HomeProductActivity target = this.target;
    // A repeated unbind fails fast here instead of calling setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's references to the view tree, so the activity no
    // longer keeps it reachable after unbinding.
    target.mTvSynTitLine = null;
    target.mLlHomeSearchEmptyview = null;
    target.mDakaIvNavigation = null;
    target.mTvDakaTitle = null;
    target.mDakaRightIvMessage = null;
    target.mDakaTvMessage = null;
    target.mRlDakaTitRight = null;
    target.mRvHomeAllProduct = null;
    target.mTvCategory = null;
    target.mTvServe = null;
    target.mTvSystem = null;
    target.mLlAllProductTitle = null;
    target.mRlAuctionParent = null;
    target.mTvCategoryOne = null;
    target.mIvCategoryOneCusp = null;
    target.mRlCategorySelected = null;
    target.mIvCategoryCusp = null;
    target.mLlCategoryChoosable = null;
    target.mRlCategory = null;
    target.mTvServeOne = null;
    target.mIvServeOneCusp = null;
    target.mRlServeSelected = null;
    target.mIvServeCusp = null;
    target.mLlServeChoosable = null;
    target.mRlServe = null;
    target.mTvSystemOne = null;
    target.mIvSystemOneCusp = null;
    target.mRlSystemSelected = null;
    target.mIvSystemCusp = null;
    target.mLlSystemChoosable = null;
    target.mRlSystem = null;
    target.mHomeAllproductSwipeLayout = null;

    // Each listener is an anonymous object that refers to the activity, so detaching it stops the
    // view from holding the activity.
    viewDakaIvNavigation.setOnClickListener(null);
    viewDakaIvNavigation = null;
    viewDakaRightIvMessage.setOnClickListener(null);
    viewDakaRightIvMessage = null;
    viewRlCategory.setOnClickListener(null);
    viewRlCategory = null;
    viewRlServe.setOnClickListener(null);
    viewRlServe = null;
    viewRlSystem.setOnClickListener(null);
    viewRlSystem = null;
  }
}
