/*
 * Binds NotesCommentList's annotated views from a root view and routes clicks on the comment-write
 * area to its onViewClicked method. The constructor fills each field by id, and unbind nulls those
 * fields, removes the click listener and clears its target, so it can run only once.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class NotesCommentList_ViewBinding implements Unbinder {
  private NotesCommentList target;

  private View viewRlNoteCommentWrite;

  @UiThread
  public NotesCommentList_ViewBinding(NotesCommentList target) {
    // Uses the activity window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotesCommentList_ViewBinding(final NotesCommentList target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is not found under the
    // root view.
    target.mRvSellOrder = Utils.findRequiredViewAsType(source, R.id.rv_sell_order, "field 'mRvSellOrder'", RecyclerView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mMyOrderEmpty = Utils.findRequiredViewAsType(source, R.id.my_order_empty, "field 'mMyOrderEmpty'", LinearLayout.class);
    target.mSellOrderSwipeLayout = Utils.findRequiredViewAsType(source, R.id.sell_order_swipeLayout, "field 'mSellOrderSwipeLayout'", SwipeRefreshLayout.class);
    target.mTvOrderTitLine = Utils.findRequiredViewAsType(source, R.id.tv_order_tit_line, "field 'mTvOrderTitLine'", TextView.class);
    target.mTvNoteCommentWrite = Utils.findRequiredViewAsType(source, R.id.tv_note_comment_write, "field 'mTvNoteCommentWrite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_note_comment_write, "field 'mRlNoteCommentWrite' and method 'onViewClicked'");
    target.mRlNoteCommentWrite = Utils.castView(view, R.id.rl_note_comment_write, "field 'mRlNoteCommentWrite'", RelativeLayout.class);
    // Kept so unbind can detach the click listener from this same view.
    viewRlNoteCommentWrite = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesCommentList target = this.target;
    // Clearing target first means a second call to unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSellOrder = null;
    target.mTvInfo = null;
    target.mMyOrderEmpty = null;
    target.mSellOrderSwipeLayout = null;
    target.mTvOrderTitLine = null;
    target.mTvNoteCommentWrite = null;
    target.mRlNoteCommentWrite = null;

    viewRlNoteCommentWrite.setOnClickListener(null);
    viewRlNoteCommentWrite = null;
  }
}
