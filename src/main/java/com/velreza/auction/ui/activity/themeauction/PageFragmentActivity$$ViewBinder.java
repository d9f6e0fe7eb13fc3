/*
 * Binds PageFragmentActivity's product pager and its back and share buttons by resource id,
 * storing each cast view in the matching field. Both buttons route clicks through a debouncing
 * listener to the activity's onClick. unbind nulls the three fields again.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;
import com.velreza.auction.view.CustomViewPager;

public class PageFragmentActivity$$ViewBinder<T extends PageFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.theme_view_page, "field 'mThemeViewPage'");
    target.mThemeViewPage = finder.<CustomViewPager>castView(view, R.id.theme_view_page, "field 'mThemeViewPage'");
    // The description names both the field and the method because this view supplies the field and
    // also gets the click listener below.
    view = finder.findRequiredView(source, R.id.iv_theme_page_back, "field 'mIvThemePageBack' and method 'onClick'");
    target.mIvThemePageBack = finder.<ImageView>castView(view, R.id.iv_theme_page_back, "field 'mIvThemePageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_theme_page_share, "field 'mIvThemePageShare' and method 'onClick'");
    target.mIvThemePageShare = finder.<ImageView>castView(view, R.id.iv_theme_page_share, "field 'mIvThemePageShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same three fields bind filled so the destroyed activity holds no views.
    target.mThemeViewPage = null;
    target.mIvThemePageBack = null;
    target.mIvThemePageShare = null;
  }
}
