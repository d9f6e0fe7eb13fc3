/*
 * Binds the nickname edit field and its character-count label into the activity's fields, with no
 * click listeners; unbind sets both back to null.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.view.View;

import butterknife.ButterKnife;

import com.velreza.auction.R;

public class DakaWalletUpdataPasswordActivity$$ViewBinder<T extends DakaWalletUpdataPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both views are required; a missing id makes binding fail with the field description in
        // the message.
        view = finder.findRequiredView(source, R.id.ed_user_nickname, "field 'mEdUserNickname'");
        target.mEdUserNickname = finder.castView(view, R.id.ed_user_nickname, "field 'mEdUserNickname'");
        view = finder.findRequiredView(source, R.id.tv_nickname_number, "field 'mTvNicknameNumber'");
        target.mTvNicknameNumber = finder.castView(view, R.id.tv_nickname_number, "field 'mTvNicknameNumber'");
    }

    @Override
    public void unbind(T target) {
        target.mEdUserNickname = null;
        target.mTvNicknameNumber = null;
    }
}
