/*
 * Connects SynAuctionRoomActivity's view fields to its layout. bind looks up each id in the
 * source, casts the view to the field's type and stores it on the target. It also routes taps on
 * five of the views to the activity's single onClick method. unbind clears the same fourteen
 * fields so the activity stops referring to the views. bind must run before any code reads these
 * fields, which the activity does by calling ButterKnife.bind(this).
 */
package com.velreza.auction.ui.activity.dakasync;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;
import com.velreza.auction.view.MeityitianViewPager;
import com.velreza.auction.view.TimeTextView;

public class SynAuctionRoomActivity$$ViewBinder<T extends com.velreza.auction.ui.activity.dakasync.SynAuctionRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. The description string names the field and, where present,
    // the click method. ButterKnife puts that string in the exception findRequiredView throws when
    // an id is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.view_pager_room, "field 'mViewPagerRoom'");
    target.mViewPagerRoom = finder.castView(view, R.id.view_pager_room, "field 'mViewPagerRoom'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_num_dong, "field 'mTvNumDong'");
    target.mTvNumDong = finder.castView(view, R.id.tv_num_dong, "field 'mTvNumDong'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop' and method 'onClick'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    // Each of the five clickable views gets its own DebouncingOnClickListener, which drops a
    // second tap that arrives before the first tap's reset runs. All five call the same
    // target.onClick, which tells the views apart by their id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_credit, "field 'mIvCredit' and method 'onClick'");
    target.mIvCredit = finder.castView(view, R.id.iv_credit, "field 'mIvCredit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_guize, "field 'mIvGuize' and method 'onClick'");
    target.mIvGuize = finder.castView(view, R.id.iv_guize, "field 'mIvGuize'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // Views without a click handler are only found and cast; if the layout holds a view of another
    // type, castView throws.
    view = finder.findRequiredView(source, R.id.rl_room_contant, "field 'mRlRoomContant'");
    target.mRlRoomContant = finder.castView(view, R.id.rl_room_contant, "field 'mRlRoomContant'");
    view = finder.findRequiredView(source, R.id.iv_jinru, "field 'mIvJinru'");
    target.mIvJinru = finder.castView(view, R.id.iv_jinru, "field 'mIvJinru'");
    view = finder.findRequiredView(source, R.id.tv_jinru, "field 'mTvJinru'");
    target.mTvJinru = finder.castView(view, R.id.tv_jinru, "field 'mTvJinru'");
    view = finder.findRequiredView(source, R.id.tv_room_rotate_back, "field 'mTvRoomRotateBack' and method 'onClick'");
    target.mTvRoomRotateBack = finder.castView(view, R.id.tv_room_rotate_back, "field 'mTvRoomRotateBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_room_rotate, "field 'mRlRoomRotate'");
    target.mRlRoomRotate = finder.castView(view, R.id.rl_room_rotate, "field 'mRlRoomRotate'");
    view = finder.findRequiredView(source, R.id.rectangleProgressBar, "field 'mRectangleProgressBar'");
    target.mRectangleProgressBar = finder.castView(view, R.id.rectangleProgressBar, "field 'mRectangleProgressBar'");
    view = finder.findRequiredView(source, R.id.rll_tit, "field 'mRllTit'");
    target.mRllTit = finder.castView(view, R.id.rll_tit, "field 'mRllTit'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, all fourteen, so a later access fails with a
    // NullPointerException instead of reaching a stale view.
    target.mViewPagerRoom = null;
    target.mTvTime = null;
    target.mTvNumDong = null;
    target.mRlTop = null;
    target.mIvClose = null;
    target.mIvCredit = null;
    target.mIvGuize = null;
    target.mRlRoomContant = null;
    target.mIvJinru = null;
    target.mTvJinru = null;
    target.mTvRoomRotateBack = null;
    target.mRlRoomRotate = null;
    target.mRectangleProgressBar = null;
    target.mRllTit = null;
  }
}
