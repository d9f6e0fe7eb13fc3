/*
 * Looks up the five views of the note list screen by resource id from a root view and assigns them
 * to fields of NoteListActivity. unbind nulls those fields again and may run only once per
 * binding. No click listeners are installed here, so unbind has nothing to detach.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class NoteListActivity_ViewBinding implements Unbinder {
  private NoteListActivity target;

  @UiThread
  public NoteListActivity_ViewBinding(NoteListActivity target) {
    // Searches the window's decor view, so ids resolve anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteListActivity_ViewBinding(NoteListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.mRvSellOrder = Utils.findRequiredViewAsType(source, R.id.rv_sell_order, "field 'mRvSellOrder'", RecyclerView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mMyOrderEmpty = Utils.findRequiredViewAsType(source, R.id.my_order_empty, "field 'mMyOrderEmpty'", LinearLayout.class);
    target.mSellOrderSwipeLayout = Utils.findRequiredViewAsType(source, R.id.sell_order_swipeLayout, "field 'mSellOrderSwipeLayout'", SwipeRefreshLayout.class);
    target.mTvOrderTitLine = Utils.findRequiredViewAsType(source, R.id.tv_order_tit_line, "field 'mTvOrderTitLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteListActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw here rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSellOrder = null;
    target.mTvInfo = null;
    target.mMyOrderEmpty = null;
    target.mSellOrderSwipeLayout = null;
    target.mTvOrderTitLine = null;
  }
}
