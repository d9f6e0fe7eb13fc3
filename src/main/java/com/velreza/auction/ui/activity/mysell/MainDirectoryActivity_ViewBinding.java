/*
 * Connects MainDirectoryActivity's views to its fields and sends taps on the cancel and ok views
 * to its onViewClicked method. The constructor looks up each view by id under the source view and
 * stores the two clickable views, so unbind can remove their listeners later. unbind clears the
 * activity's fields and listeners, and it may run only once per binding.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class MainDirectoryActivity_ViewBinding implements Unbinder {
  private MainDirectoryActivity target;

  private View cancelView;

  private View okView;

  @UiThread
  public MainDirectoryActivity_ViewBinding(MainDirectoryActivity target) {
    // Uses the window's decor view as the search root, so every bound id has to exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainDirectoryActivity_ViewBinding(final MainDirectoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'mTvAllTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancl, "field 'mTvCancl' and method 'onViewClicked'");
    target.mTvCancl = Utils.castView(view, R.id.tv_cancl, "field 'mTvCancl'", TextView.class);
    cancelView = view;
    // The anonymous listener captures the final target, so it can reach the activity until unbind
    // detaches it. DebouncingOnClickListener lets only the first of several rapid taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDirectoryActivity target = this.target;
    // The null check makes a second unbind throw. The target is dropped first, so this binding
    // stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllTitle = null;
    target.mRvList = null;
    target.mTvCancl = null;
    target.mTvOk = null;
    target.mLlBottom = null;

    // Both listeners are removed because each one holds the activity, which would otherwise stay
    // reachable from the views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
