/*
 * Binds MyAuctionFragment's five view fields to views found by id inside the fragment's root view,
 * and clears them again on unbind. The constructor fills the fields from the given source view.
 * unbind nulls both its own target reference and the fields, so a second unbind call throws
 * IllegalStateException.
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

public class MyAuctionFragment_ViewBinding implements Unbinder {
    private MyAuctionFragment target;

    @UiThread
    public MyAuctionFragment_ViewBinding(MyAuctionFragment target, View source) {
        this.target = target;

        // Each lookup fails, with the quoted field name in its message, if the id is missing from
        // source or the view found has a different type.
        target.mMyLikeRvList = Utils.findRequiredViewAsType(source, R.id.my_like_rv_list, "field 'mMyLikeRvList'", RecyclerView.class);
        target.mTvMyLikeTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_like_time_title, "field 'mTvMyLikeTimeTitle'", TextView.class);
        target.mMyLikeSuspensionBar = Utils.findRequiredViewAsType(source, R.id.my_like_suspension_bar, "field 'mMyLikeSuspensionBar'", RelativeLayout.class);
        target.mMyLikeSwipeLayout = Utils.findRequiredViewAsType(source, R.id.my_like_swipeLayout, "field 'mMyLikeSwipeLayout'", SwipeRefreshLayout.class);
        target.mMyLikeEmpty = Utils.findRequiredViewAsType(source, R.id.my_like_empty, "field 'mMyLikeEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAuctionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, which is what makes a
        // repeated call fail at the check above.
        this.target = null;

        target.mMyLikeRvList = null;
        target.mTvMyLikeTimeTitle = null;
        target.mMyLikeSuspensionBar = null;
        target.mMyLikeSwipeLayout = null;
        target.mMyLikeEmpty = null;
    }
}
