/*
 * Connects the five @BindView fields of MyLikeFragment to views looked up by id in the inflated
 * layout, and clears them again on unbind. The constructor throws through findRequiredViewAsType
 * if a required id is missing or has the wrong view type. unbind may run only once, because a
 * second call finds target already null and throws.
 */
package com.velreza.auction.ui.fragment.like;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class MyLikeFragment_ViewBinding implements Unbinder {
  private MyLikeFragment target;

  @UiThread
  public MyLikeFragment_ViewBinding(MyLikeFragment target, View source) {
    this.target = target;

    target.mMyLikeRvList = Utils.findRequiredViewAsType(source, R.id.my_like_rv_list, "field 'mMyLikeRvList'", RecyclerView.class);
    target.mTvMyLikeTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_like_time_title, "field 'mTvMyLikeTimeTitle'", TextView.class);
    target.mMyLikeSuspensionBar = Utils.findRequiredViewAsType(source, R.id.my_like_suspension_bar, "field 'mMyLikeSuspensionBar'", RelativeLayout.class);
    target.mMyLikeSwipeLayout = Utils.findRequiredViewAsType(source, R.id.my_like_swipeLayout, "field 'mMyLikeSwipeLayout'", SwipeRefreshLayout.class);
    target.mMyLikeEmpty = Utils.findRequiredViewAsType(source, R.id.my_like_empty, "field 'mMyLikeEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields is what MyLikeFragment's network callbacks detect when they check
    // mMyLikeSwipeLayout for null after the view is gone.
    this.target = null;

    target.mMyLikeRvList = null;
    target.mTvMyLikeTimeTitle = null;
    target.mMyLikeSuspensionBar = null;
    target.mMyLikeSwipeLayout = null;
    target.mMyLikeEmpty = null;
  }
}
