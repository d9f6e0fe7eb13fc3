/*
 * Connects TestActivity's mTvTest field to the tv_test view and sends its debounced clicks to
 * onViewClicked. The one-argument constructor uses the window's decor view as the root, so the
 * layout must be set first. unbind clears the field, removes the listener and throws on a second
 * call.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Kept here because unbind nulls mTvTest before it removes the listener.
   */
  private View viewTvTest;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'mTvTest' and method 'onViewClicked'");
    target.mTvTest = Utils.castView(view, R.id.tv_test, "field 'mTvTest'", TextView.class);
    viewTvTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTest = null;

    viewTvTest.setOnClickListener(null);
    viewTvTest = null;
  }
}
