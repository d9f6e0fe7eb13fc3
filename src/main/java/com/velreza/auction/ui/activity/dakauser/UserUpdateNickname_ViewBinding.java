/*
 * Connects UserUpdateNickname's two view fields to the views with matching ids and clears them
 * again on unbind. A binding object holds its target until unbind, and it can be unbound only
 * once.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class UserUpdateNickname_ViewBinding implements Unbinder {
  private UserUpdateNickname target;

  @UiThread
  public UserUpdateNickname_ViewBinding(UserUpdateNickname target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserUpdateNickname_ViewBinding(UserUpdateNickname target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is absent or the view is not an EditText. The
    // quoted field name appears in that error.
    target.mEdUserNickname = Utils.findRequiredViewAsType(source, R.id.ed_user_nickname, "field 'mEdUserNickname'", EditText.class);
    target.mTvNicknameNumber = Utils.findRequiredViewAsType(source, R.id.tv_nickname_number, "field 'mTvNicknameNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserUpdateNickname target = this.target;
    // A second unbind call is rejected, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdUserNickname = null;
    target.mTvNicknameNumber = null;
  }
}
