/*
 * Finds the nickname edit field and its character counter in the layout, assigns them to the
 * activity, and clears both on unbind. If either id is missing from the layout, findRequiredView
 * fails with the given description.
 */
package com.velreza.auction.ui.activity.user.dakauser;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velreza.auction.R;

public class DakaUserUpdataNickNameActivity$$ViewBinder<T extends DakaUserUpdataNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_user_nickname, "field 'mEdUserNickname'");
    target.mEdUserNickname = finder.<EditText>castView(view, R.id.ed_user_nickname, "field 'mEdUserNickname'");
    view = finder.findRequiredView(source, R.id.tv_nickname_number, "field 'mTvNicknameNumber'");
    target.mTvNicknameNumber = finder.<TextView>castView(view, R.id.tv_nickname_number, "field 'mTvNicknameNumber'");
  }

  /**
   * Clears the same two fields bind set, dropping the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.mEdUserNickname = null;
    target.mTvNicknameNumber = null;
  }
}
