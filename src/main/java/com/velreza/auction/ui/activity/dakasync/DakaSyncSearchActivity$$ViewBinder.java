/*
 * Binds DakaSyncSearchActivity's annotated view fields and click handler for ButterKnife. bind
 * looks up each required view in the source and casts it into the matching target field. For the
 * cancel text and the search title views, it also installs a debounced listener that forwards to
 * target.onClick. unbind sets the same five fields back to null.
 */
package com.velreza.auction.ui.activity.dakasync;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;

public class DakaSyncSearchActivity$$ViewBinder<T extends DakaSyncSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so each of
        // these views must exist in the layout.
        target.mEdSynSerach = finder.castView((View) finder.findRequiredView(source, R.id.ed_syn_serach, "field 'mEdSynSerach'"), R.id.ed_syn_serach, "field 'mEdSynSerach'");
        view = (View) finder.findRequiredView(source, R.id.tv_serach_cancel, "field 'mTvSerachCancel' and method 'onClick'");
        target.mTvSerachCancel = finder.castView(view, R.id.tv_serach_cancel, "field 'mTvSerachCancel'");
        // DebouncingOnClickListener ignores a second click that arrives before it re-enables
        // itself, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // view is reused for the second clickable view, so each listener is attached before the
        // variable is overwritten.
        view = (View) finder.findRequiredView(source, R.id.rl_serach_tit, "field 'mRlSerachTit' and method 'onClick'");
        target.mRlSerachTit = finder.castView(view, R.id.rl_serach_tit, "field 'mRlSerachTit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRvSearchView = finder.castView((View) finder.findRequiredView(source, R.id.rv_search_view, "field 'mRvSearchView'"), R.id.rv_search_view, "field 'mRvSearchView'");
        target.mLlSynEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.ll_syn_EmptyView, "field 'mLlSynEmptyView'"), R.id.ll_syn_EmptyView, "field 'mLlSynEmptyView'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.mEdSynSerach = null;
        target.mTvSerachCancel = null;
        target.mRlSerachTit = null;
        target.mRvSearchView = null;
        target.mLlSynEmptyView = null;
    }
}
