/*
 * Binds the activity's pager and its back and share icons from the layout into the activity's
 * fields. Taps on either icon go through a debouncing listener to the activity's single onClick
 * method, which tells them apart by view id. unbind sets all three fields back to null.
 */
package com.velreza.auction.ui.activity.dakasync;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;
import com.velreza.auction.view.CustomViewPager;

public class SynProductPageActivity$$ViewBinder<T extends SynProductPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager_syn_theme, "field 'mViewPagerSynTheme'");
    target.mViewPagerSynTheme = finder.castView(view, R.id.view_pager_syn_theme, "field 'mViewPagerSynTheme'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops taps that follow too closely on an earlier one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewPagerSynTheme = null;
    target.mIvBack = null;
    target.mIvShare = null;
  }
}
