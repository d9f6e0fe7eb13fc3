/*
 * Binds three views of ProductDescribeActivity's layout into the activity's fields through
 * ButterKnife, and clears them again through the Unbinder interface so the activity no longer
 * holds them.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

/**
 * 作品描述
 */

public class ProductDescribeActivity_ViewBinding implements Unbinder {
  private ProductDescribeActivity target;

  /**
   * Searches the whole window, using the decor view as the root from which every id is looked up.
   */
  @UiThread public ProductDescribeActivity_ViewBinding(ProductDescribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ProductDescribeActivity_ViewBinding(ProductDescribeActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the requested class.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mTvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'mTvContentNumber'", TextView.class);
  }

  @CallSuper @Override public void unbind() {
    ProductDescribeActivity target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mEdtContent = null;
    target.mTvContentNumber = null;
  }
}
