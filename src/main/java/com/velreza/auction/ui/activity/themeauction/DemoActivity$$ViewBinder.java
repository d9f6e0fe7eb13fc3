/*
 * Looks up each view DemoActivity needs by its resource id, casts it to the field's widget type
 * and stores it on the activity. The header, close and rule views also get a click listener that
 * forwards to the activity's onClick. bind searches the given source, so it only works once the
 * layout holding these ids is in place. unbind clears the same seven fields so the activity stops
 * holding the views.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;

public class DemoActivity$$ViewBinder<T extends DemoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in its error when the id is missing or the
    // view has a different type, so it names the field being filled.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_num_dong, "field 'mTvNumDong'");
    target.mTvNumDong = finder.<TextView>castView(view, R.id.tv_num_dong, "field 'mTvNumDong'");
    view = finder.findRequiredView(source, R.id.tv_num_jin, "field 'mTvNumJin'");
    target.mTvNumJin = finder.<TextView>castView(view, R.id.tv_num_jin, "field 'mTvNumJin'");
    // The description names both the field and the method because this one view feeds two
    // bindings: the field below and the click listener after it.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop' and method 'onClick'");
    target.mRlTop = finder.<RelativeLayout>castView(view, R.id.rl_top, "field 'mRlTop'");
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = finder.<ImageView>castView(view, R.id.iv_close, "field 'mIvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_guize, "field 'mIvGuize' and method 'onClick'");
    target.mIvGuize = finder.<ImageView>castView(view, R.id.iv_guize, "field 'mIvGuize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.<ViewPager>castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind filled, letting the views be collected once the activity is
    // unbound.
    target.mTvTime = null;
    target.mTvNumDong = null;
    target.mTvNumJin = null;
    target.mRlTop = null;
    target.mIvClose = null;
    target.mIvGuize = null;
    target.mViewPager = null;
  }
}
