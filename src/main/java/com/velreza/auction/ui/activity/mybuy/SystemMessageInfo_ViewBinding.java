/*
 * Binds the six view fields of SystemMessageInfo from a view tree and clears them again. The
 * one-argument constructor searches the activity window's decor view. Each lookup uses
 * findRequiredViewAsType, so a missing id or a view of the wrong class fails at bind time. unbind
 * nulls the same fields and may run only once per binding.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class SystemMessageInfo_ViewBinding implements Unbinder {
  private SystemMessageInfo target;

  @UiThread
  public SystemMessageInfo_ViewBinding(SystemMessageInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageInfo_ViewBinding(SystemMessageInfo target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent or the view has
    // another type.
    target.mTvMessageTitLine = Utils.findRequiredViewAsType(source, R.id.tv_message_tit_line, "field 'mTvMessageTitLine'", TextView.class);
    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
    target.mIvMessageNullData = Utils.findRequiredViewAsType(source, R.id.iv_message_null_data, "field 'mIvMessageNullData'", ImageView.class);
    target.mTvMessageInfo = Utils.findRequiredViewAsType(source, R.id.tv_message_info, "field 'mTvMessageInfo'", TextView.class);
    target.mMyMessageEmpty = Utils.findRequiredViewAsType(source, R.id.my_message_empty, "field 'mMyMessageEmpty'", LinearLayout.class);
    target.mSellMessageSwipeLayout = Utils.findRequiredViewAsType(source, R.id.sell_message_swipeLayout, "field 'mSellMessageSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageInfo target = this.target;
    // Clearing target before nulling the fields makes any second unbind throw
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessageTitLine = null;
    target.mRvMessage = null;
    target.mIvMessageNullData = null;
    target.mTvMessageInfo = null;
    target.mMyMessageEmpty = null;
    target.mSellMessageSwipeLayout = null;
  }
}
