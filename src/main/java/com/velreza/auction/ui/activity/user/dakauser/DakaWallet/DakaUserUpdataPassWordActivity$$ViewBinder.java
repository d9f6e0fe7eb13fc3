/*
 * Wires the wallet password-change screen's views into DakaUserUpdataPassWordActivity for
 * ButterKnife. bind looks up each required view by id in source and casts it into the matching
 * field of target. It also gives the two clickable text views debounced listeners that forward to
 * target.onClick. unbind sets the same nine fields back to null, so the activity no longer holds
 * views after teardown. findRequiredView throws when an id is absent, so the activity's layout
 * must contain all nine ids before bind runs.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;
import com.velreza.auction.view.ClearEditText;

/**
 * 钱包修改密码页面注解
 *
 */
public class DakaUserUpdataPassWordActivity$$ViewBinder<T extends DakaUserUpdataPassWordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvDescUpdateName = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc_update_name, "field 'mTvDescUpdateName'"), R.id.tv_desc_update_name, "field 'mTvDescUpdateName'");
        target.mCetInpoutPaw = finder.castView((View) finder.findRequiredView(source, R.id.cet_inpout_paw, "field 'mCetInpoutPaw'"), R.id.cet_inpout_paw, "field 'mCetInpoutPaw'");
        View view;
        // The description string names both the field and the onClick method, so an error for a
        // missing id points at every binding that depends on it.
        view = finder.findRequiredView(source, R.id.tv_new_pwd, "field 'mTvNewPwd' and method 'onClick'");
        target.mTvNewPwd = finder.castView(view, R.id.tv_new_pwd, "field 'mTvNewPwd'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap sends only one old-password check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvInpoutNewPaw = finder.castView((View) finder.findRequiredView(source, R.id.tv_inpout_new_paw, "field 'mTvInpoutNewPaw'"), R.id.tv_inpout_new_paw, "field 'mTvInpoutNewPaw'");
        target.mCetInpoutOnePaw = finder.castView((View) finder.findRequiredView(source, R.id.cet_inpout_one_paw, "field 'mCetInpoutOnePaw'"), R.id.cet_inpout_one_paw, "field 'mCetInpoutOnePaw'");
        target.mCetInpoutNexPaw = finder.castView((View) finder.findRequiredView(source, R.id.cet_inpout_nex_paw, "field 'mCetInpoutNexPaw'"), R.id.cet_inpout_nex_paw, "field 'mCetInpoutNexPaw'");
        view = finder.findRequiredView(source, R.id.tv_determine_paw, "field 'mTvDeterminePaw' and method 'onClick'");
        target.mTvDeterminePaw = finder.castView(view, R.id.tv_determine_paw, "field 'mTvDeterminePaw'");
        // Same routing for the confirm button; target.onClick tells the two buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlUpdatePassword = finder.castView((View) finder.findRequiredView(source, R.id.ll_update_password, "field 'mLlUpdatePassword'"), R.id.ll_update_password, "field 'mLlUpdatePassword'");
        target.mLlCheckOldpaw = finder.castView((View) finder.findRequiredView(source, R.id.ll_check_oldpaw, "field 'mLlCheckOldpaw'"), R.id.ll_check_oldpaw, "field 'mLlCheckOldpaw'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same order, so no view reference outlives the
        // binding.
        target.mTvDescUpdateName = null;
        target.mCetInpoutPaw = null;
        target.mTvNewPwd = null;
        target.mTvInpoutNewPaw = null;
        target.mCetInpoutOnePaw = null;
        target.mCetInpoutNexPaw = null;
        target.mTvDeterminePaw = null;
        target.mLlUpdatePassword = null;
        target.mLlCheckOldpaw = null;
    }
}
