/*
 * Binds the header views of HomeAllAgentListActivity. The two-argument constructor looks up each
 * view by id in the given source view, casts it to the field's type and stores it in the
 * activity's fields. A lookup fails if a required view is absent. It also attaches a debouncing
 * click listener to the see-more view that forwards to onViewClicked. unbind clears those fields
 * and the listener, and it can succeed only once.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class HomeAllAgentListActivity_ViewBinding implements Unbinder {
    private HomeAllAgentListActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View seeMoreLikeAgentView;

    @UiThread
    public HomeAllAgentListActivity_ViewBinding(HomeAllAgentListActivity target) {
        // Binds against the window's decor view; the activity binds its inflated header instead,
        // through the constructor that takes a source view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeAllAgentListActivity_ViewBinding(final HomeAllAgentListActivity target, View source) {
        this.target = target;

        View view;
        target.mRvRecommendAttention = Utils.findRequiredViewAsType(source, R.id.rv_recommend_attention, "field 'mRvRecommendAttention'", RecyclerView.class);
        target.mLlRecommendAttention = Utils.findRequiredViewAsType(source, R.id.ll_recommend_attention, "field 'mLlRecommendAttention'", LinearLayout.class);
        target.mTvMyAttentionMore = Utils.findRequiredViewAsType(source, R.id.tv_my_attention_more, "field 'mTvMyAttentionMore'", TextView.class);
        target.mIvMyAttentionNext = Utils.findRequiredViewAsType(source, R.id.iv_my_attention_next, "field 'mIvMyAttentionNext'", ImageView.class);
        target.mRvMyAttention = Utils.findRequiredViewAsType(source, R.id.rv_my_attention_, "field 'mRvMyAttention'", RecyclerView.class);
        target.mLlMyAttention = Utils.findRequiredViewAsType(source, R.id.ll_my_attention, "field 'mLlMyAttention'", LinearLayout.class);
        target.mTvAttentionNull = Utils.findRequiredViewAsType(source, R.id.tv_attention_null, "field 'mTvAttentionNull'", TextView.class);
        // One lookup serves both the field and the click listener, and the description names both
        // for the failure message.
        view = Utils.findRequiredView(source, R.id.see_more_like_agent, "field 'mSeeMoreLikeAgent' and method 'onViewClicked'");
        target.mSeeMoreLikeAgent = Utils.castView(view, R.id.see_more_like_agent, "field 'mSeeMoreLikeAgent'", LinearLayout.class);
        seeMoreLikeAgentView = view;
        // The debouncing listener filters rapid repeated clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAllAgentListActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRecommendAttention = null;
        target.mLlRecommendAttention = null;
        target.mTvMyAttentionMore = null;
        target.mIvMyAttentionNext = null;
        target.mRvMyAttention = null;
        target.mLlMyAttention = null;
        target.mTvAttentionNull = null;
        target.mSeeMoreLikeAgent = null;

        // Removing the listener stops the view from keeping the activity reachable through the
        // callback.
        seeMoreLikeAgentView.setOnClickListener(null);
        seeMoreLikeAgentView = null;
    }
}
