/*
 * Connects AuctioneerDescFragment's annotated view fields to views found by ID in a source, and
 * clears them again. bind looks up each required view and casts it into the matching field. For
 * three IDs it also installs a DebouncingOnClickListener that forwards to the fragment's onClick.
 * unbind nulls each field, so the fragment keeps no view references afterwards. The fragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, which run these two
 * methods.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;

public class AuctioneerDescFragment$$ViewBinder<T extends AuctioneerDescFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is not in the source, and the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.ttv_time, "field 'mTtvTime'");
    // castView converts the found View to the field's declared type; a type mismatch is reported
    // with the same field description.
    target.mTtvTime = finder.castView(view, R.id.ttv_time, "field 'mTtvTime'");
    view = finder.findRequiredView(source, R.id.tv_artist_name, "field 'mTvArtistName'");
    target.mTvArtistName = finder.castView(view, R.id.tv_artist_name, "field 'mTvArtistName'");
    view = finder.findRequiredView(source, R.id.tv_lot, "field 'mTvLot'");
    target.mTvLot = finder.castView(view, R.id.tv_lot, "field 'mTvLot'");
    view = finder.findRequiredView(source, R.id.rl_tit_img, "field 'mRlTitImg'");
    target.mRlTitImg = finder.castView(view, R.id.rl_tit_img, "field 'mRlTitImg'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    // The description names both the field and the method because this view fills a field and also
    // routes clicks.
    view = finder.findRequiredView(source, R.id.iv_shuaxin, "field 'mIvShuaxin' and method 'onClick'");
    target.mIvShuaxin = finder.castView(view, R.id.iv_shuaxin, "field 'mIvShuaxin'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a rapid double
    // tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler get only the lookup and the cast.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.tv_viewpage_line, "field 'mTvViewpageLine'");
    target.mTvViewpageLine = finder.castView(view, R.id.tv_viewpage_line, "field 'mTvViewpageLine'");
    view = finder.findRequiredView(source, R.id.vp_theme, "field 'mVpTheme'");
    target.mVpTheme = finder.castView(view, R.id.vp_theme, "field 'mVpTheme'");
    view = finder.findRequiredView(source, R.id.rl_preant, "field 'mRlPreant' and method 'onClick'");
    target.mRlPreant = finder.castView(view, R.id.rl_preant, "field 'mRlPreant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mIcon, "field 'mIvMIcon'");
    target.mIvMIcon = finder.castView(view, R.id.iv_mIcon, "field 'mIvMIcon'");
    view = finder.findRequiredView(source, R.id.tv_qian, "field 'mTvQian'");
    target.mTvQian = finder.castView(view, R.id.tv_qian, "field 'mTvQian'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
  }

  /**
   * Only the field references are dropped here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTtvTime = null;
    target.mTvArtistName = null;
    target.mTvLot = null;
    target.mRlTitImg = null;
    target.mTv1 = null;
    target.mTvLine = null;
    target.mIvShuaxin = null;
    target.mIvClose = null;
    target.mRlTitle = null;
    target.mTvViewpageLine = null;
    target.mVpTheme = null;
    target.mRlPreant = null;
    target.mIvMIcon = null;
    target.mTvQian = null;
    target.mTv2 = null;
  }
}
