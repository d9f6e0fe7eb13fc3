/*
 * Binds DakaReplyCommentsActivity's three annotated fields to views found by ID in the source and
 * nulls them again in unbind. The activity's ButterKnife.bind call in initViews runs bind. No
 * click listeners are set here.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.view.View;

import butterknife.ButterKnife;

import com.velreza.auction.R;

public class DakaReplyCommentsActivity$$ViewBinder<T extends DakaReplyCommentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name in its error when the ID is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_content_number, "field 'mTvContentNumber'");
    target.mTvContentNumber = finder.castView(view, R.id.tv_content_number, "field 'mTvContentNumber'");
    view = finder.findRequiredView(source, R.id.ll_feedback_content, "field 'mLlFeedbackContent'");
    target.mLlFeedbackContent = finder.castView(view, R.id.ll_feedback_content, "field 'mLlFeedbackContent'");
  }

  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mTvContentNumber = null;
    target.mLlFeedbackContent = null;
  }
}
