/*
 * Binds BankCardList's list, add-card text and empty-state layout, and routes clicks on the
 * add-card text to onViewClicked through a debouncing listener. unbind clears those fields and
 * detaches the listener, and throws if called again.
 */
package com.velreza.auction.ui.activity.wallet;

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

public class BankCardList_ViewBinding implements Unbinder {
  private BankCardList target;

  /**
   * Holds the add-card view only so unbind can remove its click listener.
   */
  private View view2131232501;

  @UiThread
  public BankCardList_ViewBinding(BankCardList target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardList_ViewBinding(final BankCardList target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks one of these ids or the view has the wrong type.
    target.mRvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'mRvBankCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'mTvAddBank' and method 'onViewClicked'");
    target.mTvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'mTvAddBank'", TextView.class);
    view2131232501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNotBank = Utils.findRequiredViewAsType(source, R.id.ll_not_bank, "field 'mLlNotBank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBankCard = null;
    target.mTvAddBank = null;
    target.mLlNotBank = null;

    view2131232501.setOnClickListener(null);
    view2131232501 = null;
  }
}
