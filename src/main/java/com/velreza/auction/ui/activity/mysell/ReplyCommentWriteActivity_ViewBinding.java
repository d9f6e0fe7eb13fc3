/*
 * Assigns the comment text field of ReplyCommentWriteActivity from its layout and clears it again
 * on unbind, following ButterKnife's Unbinder contract. The one-argument constructor searches from
 * the window's decor view. The lookup throws if edt_content is missing or is not an EditText, and
 * a second unbind throws IllegalStateException.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class ReplyCommentWriteActivity_ViewBinding implements Unbinder {
  private ReplyCommentWriteActivity target;

  @UiThread
  public ReplyCommentWriteActivity_ViewBinding(ReplyCommentWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyCommentWriteActivity_ViewBinding(ReplyCommentWriteActivity target,
      View source) {
    this.target = target;

    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyCommentWriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtContent = null;
  }
}
