/*
 * Binds the activity's layout views to its fields and sends their clicks to its onClick method.
 * bind looks up each id in the source, casts the view to the field's type and stores it on the
 * target. For thirteen of the ids it also attaches a listener that forwards the clicked view to
 * target.onClick, where the activity switches on the view id. unbind nulls the same twenty-one
 * fields, so the activity stops referring to the views once it is torn down.
 */
package com.velreza.auction.ui.activity.dakasync;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;
import com.velreza.auction.view.TimeTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * T may be the activity or any subclass of it, because the binder only touches fields and the
 * onClick method declared on the activity.
 */
public class SyncAuctionDescListActivity$$ViewBinder<T extends com.velreza.auction.ui.activity.dakasync.SyncAuctionDescListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: when an id is absent from the source, findRequiredView raises an
   * error whose message includes the description string. A layout that drops one of these ids
   * therefore fails here at bind time instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target, not this variable, so
    // reassigning it later does not affect earlier listeners.
    View view;
    view = finder.findRequiredView(source, R.id.iv_theme_back, "field 'mIvThemeBack' and method 'onClick'");
    target.mIvThemeBack = finder.castView(view, R.id.iv_theme_back, "field 'mIvThemeBack'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on back or
    // share reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_theme_share, "field 'mIvThemeShare' and method 'onClick'");
    target.mIvThemeShare = finder.castView(view, R.id.iv_theme_share, "field 'mIvThemeShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The search icon and the title text only get their fields set; no click listener is attached
    // to them here.
    view = finder.findRequiredView(source, R.id.iv_seach_icon, "field 'mIvSeachIcon'");
    target.mIvSeachIcon = finder.castView(view, R.id.iv_seach_icon, "field 'mIvSeachIcon'");
    view = finder.findRequiredView(source, R.id.tv_syn_title, "field 'mTvSynTitle'");
    target.mTvSynTitle = finder.castView(view, R.id.tv_syn_title, "field 'mTvSynTitle'");
    view = finder.findRequiredView(source, R.id.rl_seach_tit, "field 'mRlSeachTit' and method 'onClick'");
    target.mRlSeachTit = finder.castView(view, R.id.rl_seach_tit, "field 'mRlSeachTit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_syn_tit, "field 'mRlSynTit' and method 'onClick'");
    target.mRlSynTit = finder.castView(view, R.id.rl_syn_tit, "field 'mRlSynTit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The lot and price sort controls each have a text and an icon, and both views forward to
    // onClick. There the activity maps both of them to the same sort toggle.
    view = finder.findRequiredView(source, R.id.tv_syn_lot_fath, "field 'mTvSynLotFath' and method 'onClick'");
    target.mTvSynLotFath = finder.castView(view, R.id.tv_syn_lot_fath, "field 'mTvSynLotFath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_syn_lot_fath, "field 'mIvSynLotFath' and method 'onClick'");
    target.mIvSynLotFath = finder.castView(view, R.id.iv_syn_lot_fath, "field 'mIvSynLotFath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_syn_price_fath, "field 'mTvSynPriceFath' and method 'onClick'");
    target.mTvSynPriceFath = finder.castView(view, R.id.tv_syn_price_fath, "field 'mTvSynPriceFath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_syn_price_fath, "field 'mIvSynPriceFath' and method 'onClick'");
    target.mIvSynPriceFath = finder.castView(view, R.id.iv_syn_price_fath, "field 'mIvSynPriceFath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_syn_choose, "field 'mIvSynChoose' and method 'onClick'");
    target.mIvSynChoose = finder.castView(view, R.id.iv_syn_choose, "field 'mIvSynChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scoll_top, "field 'mIvScollTop' and method 'onClick'");
    target.mIvScollTop = finder.castView(view, R.id.iv_scoll_top, "field 'mIvScollTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_navigation, "field 'mRlNavigation' and method 'onClick'");
    target.mRlNavigation = finder.castView(view, R.id.rl_navigation, "field 'mRlNavigation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The list, the empty-state container and the bottom texts are bound without listeners; the
    // activity drives them from its own code.
    view = finder.findRequiredView(source, R.id.rv_syn_view, "field 'mRvSynView'");
    target.mRvSynView = finder.castView(view, R.id.rv_syn_view, "field 'mRvSynView'");
    view = finder.findRequiredView(source, R.id.ll_syn_EmptyView, "field 'mLlSynEmptyView'");
    target.mLlSynEmptyView = finder.castView(view, R.id.ll_syn_EmptyView, "field 'mLlSynEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_bottom_lot, "field 'mTvBottomLot'");
    target.mTvBottomLot = finder.castView(view, R.id.tv_bottom_lot, "field 'mTvBottomLot'");
    // castView converts to the field's declared type, so this field receives the countdown text
    // view type the activity declares for it.
    view = finder.findRequiredView(source, R.id.tv_bottom_paimaizhong, "field 'mTvBottomPaimaizhong'");
    target.mTvBottomPaimaizhong = finder.castView(view, R.id.tv_bottom_paimaizhong, "field 'mTvBottomPaimaizhong'");
    view = finder.findRequiredView(source, R.id.tv_enter_paimaiting, "field 'mTvEnterPaimaiting'");
    target.mTvEnterPaimaiting = finder.castView(view, R.id.tv_enter_paimaiting, "field 'mTvEnterPaimaiting'");
    // Clicks on the bottom bar go to onClick, which decides what to do from the auction status the
    // activity stored when the header was filled.
    view = finder.findRequiredView(source, R.id.rl_syn_bottom, "field 'mRlSynBottom' and method 'onClick'");
    target.mRlSynBottom = finder.castView(view, R.id.rl_syn_bottom, "field 'mRlSynBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_auction_parent, "field 'mRlAuctionParent' and method 'onClick'");
    target.mRlAuctionParent = finder.castView(view, R.id.rl_auction_parent, "field 'mRlAuctionParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_syn_tit_line, "field 'mTvSynTitLine'");
    target.mTvSynTitLine = finder.castView(view, R.id.tv_syn_tit_line, "field 'mTvSynTitLine'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves, and
   * the views are not touched.
   */
  @Override public void unbind(T target) {
    target.mIvThemeBack = null;
    target.mIvThemeShare = null;
    target.mIvSeachIcon = null;
    target.mTvSynTitle = null;
    target.mRlSeachTit = null;
    target.mRlSynTit = null;
    target.mTvSynLotFath = null;
    target.mIvSynLotFath = null;
    target.mTvSynPriceFath = null;
    target.mIvSynPriceFath = null;
    target.mIvSynChoose = null;
    target.mIvScollTop = null;
    target.mRlNavigation = null;
    target.mRvSynView = null;
    target.mLlSynEmptyView = null;
    target.mTvBottomLot = null;
    target.mTvBottomPaimaizhong = null;
    target.mTvEnterPaimaiting = null;
    target.mRlSynBottom = null;
    target.mRlAuctionParent = null;
    target.mTvSynTitLine = null;
  }
}
