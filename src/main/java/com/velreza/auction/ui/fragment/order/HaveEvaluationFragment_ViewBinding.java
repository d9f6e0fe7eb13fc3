/*
 * Copies five views from the layout into HaveEvaluationFragment's @BindView fields, and sets those
 * fields back to null on unbind.
 */
package com.velreza.auction.ui.fragment.order;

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

public class HaveEvaluationFragment_ViewBinding implements Unbinder {
    private HaveEvaluationFragment mTarget;

    /**
     * findRequiredViewAsType throws right away, naming the field, if an id is missing or the view
     * has the wrong type. The failure happens here rather than later as a null field.
     */
    @UiThread
    public HaveEvaluationFragment_ViewBinding(HaveEvaluationFragment target, View source) {
        this.mTarget = target;

        target.mMyLikeRvList = Utils.findRequiredViewAsType(source, R.id.my_like_rv_list, "field 'mMyLikeRvList'", RecyclerView.class);
        target.mTvMyLikeTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_like_time_title, "field 'mTvMyLikeTimeTitle'", TextView.class);
        target.mMyLikeSuspensionBar = Utils.findRequiredViewAsType(source, R.id.my_like_suspension_bar, "field 'mMyLikeSuspensionBar'", RelativeLayout.class);
        target.mMyLikeSwipeLayout = Utils.findRequiredViewAsType(source, R.id.my_like_swipeLayout, "field 'mMyLikeSwipeLayout'", SwipeRefreshLayout.class);
        target.mMyLikeEmpty = Utils.findRequiredViewAsType(source, R.id.my_like_empty, "field 'mMyLikeEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so a second unbind throws IllegalStateException. After
        // unbind the fragment's view fields are null and must not be used.
        HaveEvaluationFragment target = this.mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.mTarget = null;

        target.mMyLikeRvList = null;
        target.mTvMyLikeTimeTitle = null;
        target.mMyLikeSuspensionBar = null;
        target.mMyLikeSwipeLayout = null;
        target.mMyLikeEmpty = null;
    }
}
