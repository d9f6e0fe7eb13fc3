/*
 * Binds seven views of the withdraw screen into the activity: the amount field, the account field,
 * two description labels, the contact row, the submit button and the set-password row. Only the
 * contact row and the submit button get click listeners, both forwarding to the activity's onClick
 * through a debouncing listener. unbind nulls all seven fields.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;

public class DakaWalletWithdrawActivity$$ViewBinder<T extends DakaWalletWithdrawActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every view is required: a missing id makes binding fail with the quoted field
        // description in the error.
        view = finder.findRequiredView(source, R.id.tv_withdraw_desc, "field 'mTvWithdrawDesc'");
        target.mTvWithdrawDesc = finder.castView(view, R.id.tv_withdraw_desc, "field 'mTvWithdrawDesc'");
        view = finder.findRequiredView(source, R.id.ced_withdraw_num, "field 'mCedWithdrawNum'");
        target.mCedWithdrawNum = finder.castView(view, R.id.ced_withdraw_num, "field 'mCedWithdrawNum'");
        view = finder.findRequiredView(source, R.id.tv_account_desc, "field 'mTvAccountDesc'");
        target.mTvAccountDesc = finder.castView(view, R.id.tv_account_desc, "field 'mTvAccountDesc'");
        // castView casts to whatever type the assigned field declares, here the account field's
        // edit-text class.
        view = finder.findRequiredView(source, R.id.tv_account_name, "field 'mTvAccountName'");
        target.mTvAccountName = finder.castView(view, R.id.tv_account_name, "field 'mTvAccountName'");
        view = finder.findRequiredView(source, R.id.ll_mobile_phone, "field 'mLlMobilePhone' and method 'onClick'");
        target.mLlMobilePhone = finder.castView(view, R.id.ll_mobile_phone, "field 'mLlMobilePhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
        // Debouncing drops repeated taps until it re-enables itself, so a quick double tap on
        // submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_set_paw, "field 'mLlSetPaw'");
        target.mLlSetPaw = finder.castView(view, R.id.ll_set_paw, "field 'mLlSetPaw'");
    }

    @Override
    public void unbind(T target) {
        target.mTvWithdrawDesc = null;
        target.mCedWithdrawNum = null;
        target.mTvAccountDesc = null;
        target.mTvAccountName = null;
        target.mLlMobilePhone = null;
        target.mTvSubmit = null;
        target.mLlSetPaw = null;
    }
}
