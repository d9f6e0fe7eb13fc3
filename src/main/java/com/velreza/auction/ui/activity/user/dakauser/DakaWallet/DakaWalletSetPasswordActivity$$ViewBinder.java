/*
 * Wires the set-password screen's two rows to the activity: each row is looked up by id, stored in
 * its field, and given a click listener that forwards to the activity's onClick. unbind clears
 * both fields.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;

public class DakaWalletSetPasswordActivity$$ViewBinder<T extends DakaWalletSetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes the given description if the id is
        // absent from the layout, so both rows must exist in it.
        view = finder.findRequiredView(source, R.id.rl_update_wallet_paw, "field 'mRlUpdateWalletPaw' and method 'onClick'");
        target.mRlUpdateWalletPaw = finder.castView(view, R.id.rl_update_wallet_paw, "field 'mRlUpdateWalletPaw'");
        // The debouncing listener drops further clicks until it re-enables itself, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_forget_wallet_paw, "field 'mRlForgetWalletPaw' and method 'onClick'");
        target.mRlForgetWalletPaw = finder.castView(view, R.id.rl_forget_wallet_paw, "field 'mRlForgetWalletPaw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRlUpdateWalletPaw = null;
        target.mRlForgetWalletPaw = null;
    }
}
