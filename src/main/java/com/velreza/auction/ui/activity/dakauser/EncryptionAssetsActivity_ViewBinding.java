/*
 * Binds the views of an eight-row asset list layout to fields on EncryptionAssetsActivity and
 * routes row clicks back to it. Each row has an icon, a name, two amount texts and a clickable
 * RelativeLayout, and there are also four separator TextViews. The two-argument constructor looks
 * all of them up and assigns them to the activity's fields. Each row layout gets a debounced
 * listener that calls the activity's onViewClicked, and the row view is also kept in a private
 * field. unbind reverses this once: it nulls every activity field, then detaches and drops the
 * eight listeners.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this instance and call unbind when
 * its views go away. One instance binds one target and can be unbound only once.
 */
public class EncryptionAssetsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value is how unbind detects that it
   * already ran.
   */
  private EncryptionAssetsActivity target;

  /**
   * Row views that received a click listener, kept so unbind can remove exactly those listeners.
   * The other seven View fields below play the same role for their rows.
   */
  private View adtView;

  private View btcView;

  private View ethView;

  private View bchView;

  private View xrpView;

  private View usdtView;

  private View elaView;

  private View htView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window. The activity's content view must already be set, or the required lookups fail.
   */
  @UiThread
  public EncryptionAssetsActivity_ViewBinding(EncryptionAssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup in one pass. The shared local view is reused for each clickable row and held
   * just long enough to cast it, store it and attach its listener.
   */
  @UiThread
  public EncryptionAssetsActivity_ViewBinding(final EncryptionAssetsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not the requested class, so the layout must carry every id bound here. The quoted
    // string only names the field in that message.
    target.mRivAdtIcon = Utils.findRequiredViewAsType(source, R.id.riv_adt_icon, "field 'mRivAdtIcon'", ImageView.class);
    target.mTvAdtName = Utils.findRequiredViewAsType(source, R.id.tv_adt_name, "field 'mTvAdtName'", TextView.class);
    target.mTvAdtNumber = Utils.findRequiredViewAsType(source, R.id.tv_adt_number, "field 'mTvAdtNumber'", TextView.class);
    target.mTvAdtNumberCny = Utils.findRequiredViewAsType(source, R.id.tv_adt_number_cny, "field 'mTvAdtNumberCny'", TextView.class);
    // The row is fetched as a plain View first, so that one instance can be cast into mRlAdt,
    // saved in adtView for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_adt, "field 'mRlAdt' and method 'onViewClicked'");
    target.mRlAdt = Utils.castView(view, R.id.rl_adt, "field 'mRlAdt'", RelativeLayout.class);
    adtView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before it re-enables on
    // the next main-thread frame, so a quick double tap reaches the activity once. The anonymous
    // class captures the final target parameter, so it keeps calling the activity until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining seven rows repeat the same steps with their own ids. Adding a row means adding
    // its four lookups, its row lookup with click wiring, a private View field and matching lines
    // in unbind.
    target.mRivBtcIcon = Utils.findRequiredViewAsType(source, R.id.riv_btc_icon, "field 'mRivBtcIcon'", ImageView.class);
    target.mTvBtcName = Utils.findRequiredViewAsType(source, R.id.tv_btc_name, "field 'mTvBtcName'", TextView.class);
    target.mTvBtcNumber = Utils.findRequiredViewAsType(source, R.id.tv_btc_number, "field 'mTvBtcNumber'", TextView.class);
    target.mTvBtcNumberCny = Utils.findRequiredViewAsType(source, R.id.tv_btc_number_cny, "field 'mTvBtcNumberCny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btc, "field 'mRlBtc' and method 'onViewClicked'");
    target.mRlBtc = Utils.castView(view, R.id.rl_btc, "field 'mRlBtc'", RelativeLayout.class);
    btcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRivEthIcon = Utils.findRequiredViewAsType(source, R.id.riv_eth_icon, "field 'mRivEthIcon'", ImageView.class);
    target.mTvEthName = Utils.findRequiredViewAsType(source, R.id.tv_eth_name, "field 'mTvEthName'", TextView.class);
    target.mTvEthNumber = Utils.findRequiredViewAsType(source, R.id.tv_eth_number, "field 'mTvEthNumber'", TextView.class);
    target.mTvEthNumberCny = Utils.findRequiredViewAsType(source, R.id.tv_eth_number_cny, "field 'mTvEthNumberCny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_eth, "field 'mRlEth' and method 'onViewClicked'");
    target.mRlEth = Utils.castView(view, R.id.rl_eth, "field 'mRlEth'", RelativeLayout.class);
    ethView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRivBchIcon = Utils.findRequiredViewAsType(source, R.id.riv_bch_icon, "field 'mRivBchIcon'", ImageView.class);
    target.mTvBchName = Utils.findRequiredViewAsType(source, R.id.tv_bch_name, "field 'mTvBchName'", TextView.class);
    target.mTvBchNumber = Utils.findRequiredViewAsType(source, R.id.tv_bch_number, "field 'mTvBchNumber'", TextView.class);
    target.mTvBchNumberCny = Utils.findRequiredViewAsType(source, R.id.tv_bch_number_cny, "field 'mTvBchNumberCny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bch, "field 'mRlBch' and method 'onViewClicked'");
    target.mRlBch = Utils.castView(view, R.id.rl_bch, "field 'mRlBch'", RelativeLayout.class);
    bchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a TextView with no listener; only the eight RelativeLayout rows are clickable.
    target.mRlTvLineMid8 = Utils.findRequiredViewAsType(source, R.id.rl_tv_line_mid8, "field 'mRlTvLineMid8'", TextView.class);
    target.mRivXrpIcon = Utils.findRequiredViewAsType(source, R.id.riv_xrp_icon, "field 'mRivXrpIcon'", ImageView.class);
    target.mTvXrpName = Utils.findRequiredViewAsType(source, R.id.tv_xrp_name, "field 'mTvXrpName'", TextView.class);
    target.mTvXrpNumber = Utils.findRequiredViewAsType(source, R.id.tv_xrp_number, "field 'mTvXrpNumber'", TextView.class);
    target.mTvXrpNumberCny = Utils.findRequiredViewAsType(source, R.id.tv_xrp_number_cny, "field 'mTvXrpNumberCny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xrp, "field 'mRlXrp' and method 'onViewClicked'");
    target.mRlXrp = Utils.castView(view, R.id.rl_xrp, "field 'mRlXrp'", RelativeLayout.class);
    xrpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlTvLineMid7 = Utils.findRequiredViewAsType(source, R.id.rl_tv_line_mid7, "field 'mRlTvLineMid7'", TextView.class);
    target.mRivUsdtIcon = Utils.findRequiredViewAsType(source, R.id.riv_usdt_icon, "field 'mRivUsdtIcon'", ImageView.class);
    target.mTvUsdtName = Utils.findRequiredViewAsType(source, R.id.tv_usdt_name, "field 'mTvUsdtName'", TextView.class);
    target.mTvUsdtNumber = Utils.findRequiredViewAsType(source, R.id.tv_usdt_number, "field 'mTvUsdtNumber'", TextView.class);
    target.mTvUsdtNumberCny = Utils.findRequiredViewAsType(source, R.id.tv_usdt_number_cny, "field 'mTvUsdtNumberCny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_usdt, "field 'mRlUsdt' and method 'onViewClicked'");
    target.mRlUsdt = Utils.castView(view, R.id.rl_usdt, "field 'mRlUsdt'", RelativeLayout.class);
    usdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlTvLineMid4 = Utils.findRequiredViewAsType(source, R.id.rl_tv_line_mid4, "field 'mRlTvLineMid4'", TextView.class);
    target.mRivElaIcon = Utils.findRequiredViewAsType(source, R.id.riv_ela_icon, "field 'mRivElaIcon'", ImageView.class);
    target.mTvElaName = Utils.findRequiredViewAsType(source, R.id.tv_ela_name, "field 'mTvElaName'", TextView.class);
    target.mTvElaNumber = Utils.findRequiredViewAsType(source, R.id.tv_ela_number, "field 'mTvElaNumber'", TextView.class);
    target.mTvElaNumberCny = Utils.findRequiredViewAsType(source, R.id.tv_ela_number_cny, "field 'mTvElaNumberCny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ela, "field 'mRlEla' and method 'onViewClicked'");
    target.mRlEla = Utils.castView(view, R.id.rl_ela, "field 'mRlEla'", RelativeLayout.class);
    elaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlTvLineMid5 = Utils.findRequiredViewAsType(source, R.id.rl_tv_line_mid5, "field 'mRlTvLineMid5'", TextView.class);
    target.mRivHtIcon = Utils.findRequiredViewAsType(source, R.id.riv_ht_icon, "field 'mRivHtIcon'", ImageView.class);
    target.mTvHtName = Utils.findRequiredViewAsType(source, R.id.tv_ht_name, "field 'mTvHtName'", TextView.class);
    target.mTvHtNumber = Utils.findRequiredViewAsType(source, R.id.tv_ht_number, "field 'mTvHtNumber'", TextView.class);
    target.mTvHtNumberCny = Utils.findRequiredViewAsType(source, R.id.tv_ht_number_cny, "field 'mTvHtNumberCny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ht, "field 'mRlHt' and method 'onViewClicked'");
    target.mRlHt = Utils.castView(view, R.id.rl_ht, "field 'mRlHt'", RelativeLayout.class);
    htView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Copies target into a local and nulls the field, then uses the local to null every bound view
   * field before detaching listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    EncryptionAssetsActivity target = this.target;
    // A second unbind call finds target null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be released even if the activity object is kept alive.
    target.mRivAdtIcon = null;
    target.mTvAdtName = null;
    target.mTvAdtNumber = null;
    target.mTvAdtNumberCny = null;
    target.mRlAdt = null;
    target.mRivBtcIcon = null;
    target.mTvBtcName = null;
    target.mTvBtcNumber = null;
    target.mTvBtcNumberCny = null;
    target.mRlBtc = null;
    target.mRivEthIcon = null;
    target.mTvEthName = null;
    target.mTvEthNumber = null;
    target.mTvEthNumberCny = null;
    target.mRlEth = null;
    target.mRivBchIcon = null;
    target.mTvBchName = null;
    target.mTvBchNumber = null;
    target.mTvBchNumberCny = null;
    target.mRlBch = null;
    target.mRlTvLineMid8 = null;
    target.mRivXrpIcon = null;
    target.mTvXrpName = null;
    target.mTvXrpNumber = null;
    target.mTvXrpNumberCny = null;
    target.mRlXrp = null;
    target.mRlTvLineMid7 = null;
    target.mRivUsdtIcon = null;
    target.mTvUsdtName = null;
    target.mTvUsdtNumber = null;
    target.mTvUsdtNumberCny = null;
    target.mRlUsdt = null;
    target.mRlTvLineMid4 = null;
    target.mRivElaIcon = null;
    target.mTvElaName = null;
    target.mTvElaNumber = null;
    target.mTvElaNumberCny = null;
    target.mRlEla = null;
    target.mRlTvLineMid5 = null;
    target.mRivHtIcon = null;
    target.mTvHtName = null;
    target.mTvHtNumber = null;
    target.mTvHtNumberCny = null;
    target.mRlHt = null;

    // Each listener refers to the activity, so removing it cuts the link from the view back to the
    // activity. These lines dereference the View fields without checks, so they rely on the
    // constructor having completed.
    adtView.setOnClickListener(null);
    adtView = null;
    btcView.setOnClickListener(null);
    btcView = null;
    ethView.setOnClickListener(null);
    ethView = null;
    bchView.setOnClickListener(null);
    bchView = null;
    xrpView.setOnClickListener(null);
    xrpView = null;
    usdtView.setOnClickListener(null);
    usdtView = null;
    elaView.setOnClickListener(null);
    elaView = null;
    htView.setOnClickListener(null);
    htView = null;
  }
}
