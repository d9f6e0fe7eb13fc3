/*
 * Connects the available-balance screen's views to DakaWalletAvailableMoneyActivity. bind finds
 * and casts the balance text and both row layouts by id, and gives each row a debounced listener
 * calling target.onClick, which separates recharge from withdraw by view id. unbind nulls the
 * three fields.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;

/**
 * 零钱页面注解
 *
 */
public class DakaWalletAvailableMoneyActivity$$ViewBinder<T extends DakaWalletAvailableMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mMoneyNumber = finder.castView((View) finder.findRequiredView(source, R.id.money_number, "field 'mMoneyNumber'"), R.id.money_number, "field 'mMoneyNumber'");
        View view;
        view = finder.findRequiredView(source, R.id.rl_pay, "field 'mRlPay' and method 'onClick'");
        target.mRlPay = finder.castView(view, R.id.rl_pay, "field 'mRlPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_withdraw, "field 'mRlWithdraw' and method 'onClick'");
        target.mRlWithdraw = finder.castView(view, R.id.rl_withdraw, "field 'mRlWithdraw'");
        // Each clickable row gets its own debouncing listener instance.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mMoneyNumber = null;
        target.mRlPay = null;
        target.mRlWithdraw = null;
    }
}
