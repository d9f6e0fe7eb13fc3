/*
 * Connects the views of WalletRechargeModeActivity's layout to its fields and routes clicks on
 * nine of them to the activity's single onClick(View) method. The constructor fills 37 fields by
 * resource id. For each clickable view it also keeps the plain View in a field of its own and
 * attaches a debouncing listener that forwards to onClick. Because all nine views share that one
 * method, onClick has to tell them apart by id. unbind() first nulls all 37 activity fields, then
 * removes the nine listeners through the kept View references and drops them. unbind must follow
 * construction and may run only once.
 */
package com.velreza.auction.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class WalletRechargeModeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here is what makes a repeated unbind throw.
   */
  private WalletRechargeModeActivity target;

  /**
   * This field and the eight below it keep the raw clickable views, so unbind can remove their
   * listeners after the activity's own fields have been nulled.
   */
  private View payFinishView;

  private View payContinueView;

  private View orderPayFinishView;

  private View dakaQianbaoView;

  private View zhifubaoView;

  private View weixinView;

  private View yinlianView;

  private View confirmPayView;

  private View navigationView;

  @UiThread
  public WalletRechargeModeActivity_ViewBinding(WalletRechargeModeActivity target) {
    // The decor view is the search root, so toolbar-area ids such as iv_navigation and menu_icon
    // are found as well as content views.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. That captured reference
   * outlives the clearing of this.target, which is why unbind must also remove the listeners.
   */
  @UiThread
  public WalletRechargeModeActivity_ViewBinding(final WalletRechargeModeActivity target,
      View source) {
    this.target = target;

    // A reused variable that holds each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    target.mTvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'mTvPayNum'", TextView.class);
    target.mTvPaySource = Utils.findRequiredViewAsType(source, R.id.tv_pay_source, "field 'mTvPaySource'", TextView.class);
    // Clickable views take two steps: findRequiredView gets an untyped View, then castView checks
    // its type. The description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_pay_finsh, "field 'mTvPayFinsh' and method 'onClick'");
    target.mTvPayFinsh = Utils.castView(view, R.id.tv_pay_finsh, "field 'mTvPayFinsh'", TextView.class);
    payFinishView = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished handling the first, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same two-step pattern; this view reports to the same onClick, so onClick must branch on
    // v.getId().
    view = Utils.findRequiredView(source, R.id.tv_pay_continue, "field 'mTvPayContinue' and method 'onClick'");
    target.mTvPayContinue = Utils.castView(view, R.id.tv_pay_continue, "field 'mTvPayContinue'", TextView.class);
    payContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mLlPayComplete and mLlOrderPayComplete are bound as LinearLayout, so a layout that uses
    // another container class for these ids fails at bind time.
    target.mLlPayComplete = Utils.findRequiredViewAsType(source, R.id.ll_pay_complete, "field 'mLlPayComplete'", LinearLayout.class);
    target.mTvOrderPayName = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_name, "field 'mTvOrderPayName'", TextView.class);
    target.mTvOrderPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_number, "field 'mTvOrderPayNumber'", TextView.class);
    target.mTvOrderPaySourceName = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_source_name, "field 'mTvOrderPaySourceName'", TextView.class);
    target.mTvOrderPaySourceNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_source_number, "field 'mTvOrderPaySourceNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay_finsh, "field 'mTvOrderPayFinsh' and method 'onClick'");
    target.mTvOrderPayFinsh = Utils.castView(view, R.id.tv_order_pay_finsh, "field 'mTvOrderPayFinsh'", TextView.class);
    orderPayFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlOrderPayComplete = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_complete, "field 'mLlOrderPayComplete'", LinearLayout.class);
    target.mTvNumberDesc = Utils.findRequiredViewAsType(source, R.id.tv_number_desc, "field 'mTvNumberDesc'", TextView.class);
    target.mTvShowNumber = Utils.findRequiredViewAsType(source, R.id.tv_show_number, "field 'mTvShowNumber'", TextView.class);
    target.mRlRechargeTitle = Utils.findRequiredViewAsType(source, R.id.rl_recharge_title, "field 'mRlRechargeTitle'", RelativeLayout.class);
    target.mTvPayTitleSelect = Utils.findRequiredViewAsType(source, R.id.tv_pay_title_select, "field 'mTvPayTitleSelect'", TextView.class);
    target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'mIv4'", ImageView.class);
    // The resource id ends in an underscore, tv_available_balance_, and the layout must declare it
    // with exactly that name.
    target.mTvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance_, "field 'mTvAvailableBalance'", TextView.class);
    target.mTvAvailableBalanceDaka = Utils.findRequiredViewAsType(source, R.id.tv_available_balance_daka, "field 'mTvAvailableBalanceDaka'", TextView.class);
    // cb_daka, cb_zhifubao, cb_weixin and cb_yinlian are all bound as ImageView, so the layout
    // must declare them as ImageView or a subclass of it.
    target.mCbDaka = Utils.findRequiredViewAsType(source, R.id.cb_daka, "field 'mCbDaka'", ImageView.class);
    // The four rows rl_daka_qianbao, rl_zhifubao, rl_weixin and rl_yinlian are clickable
    // RelativeLayouts, and all of their clicks go to onClick.
    view = Utils.findRequiredView(source, R.id.rl_daka_qianbao, "field 'mRlDakaQianbao' and method 'onClick'");
    target.mRlDakaQianbao = Utils.castView(view, R.id.rl_daka_qianbao, "field 'mRlDakaQianbao'", RelativeLayout.class);
    dakaQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mIv3'", ImageView.class);
    target.mCbZhifubao = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'mCbZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'mRlZhifubao' and method 'onClick'");
    target.mRlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'mRlZhifubao'", RelativeLayout.class);
    zhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
    target.mCbWeixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'mCbWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'mRlWeixin' and method 'onClick'");
    target.mRlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'mRlWeixin'", RelativeLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
    target.mCbYinlian = Utils.findRequiredViewAsType(source, R.id.cb_yinlian, "field 'mCbYinlian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yinlian, "field 'mRlYinlian' and method 'onClick'");
    target.mRlYinlian = Utils.castView(view, R.id.rl_yinlian, "field 'mRlYinlian'", RelativeLayout.class);
    yinlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm view is cast to TextView, so any TextView subclass declared in the layout passes
    // the cast.
    view = Utils.findRequiredView(source, R.id.bt_confirm_pay, "field 'mBtConfirmPay' and method 'onClick'");
    target.mBtConfirmPay = Utils.castView(view, R.id.bt_confirm_pay, "field 'mBtConfirmPay'", TextView.class);
    confirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMoneyBottomMargin = Utils.findRequiredViewAsType(source, R.id.money_bottom_margin, "field 'mMoneyBottomMargin'", LinearLayout.class);
    target.mLlPayShow = Utils.findRequiredViewAsType(source, R.id.ll_pay_show, "field 'mLlPayShow'", LinearLayout.class);
    target.mContainer1 = Utils.findRequiredViewAsType(source, R.id.container1, "field 'mContainer1'", LinearLayout.class);
    // mIvNavigation is the ninth and last clickable view; menu_icon and menu_text after it get no
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'mIvNavigation' and method 'onClick'");
    target.mIvNavigation = Utils.castView(view, R.id.iv_navigation, "field 'mIvNavigation'", ImageView.class);
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mMenuIcon = Utils.findRequiredViewAsType(source, R.id.menu_icon, "field 'mMenuIcon'", ImageView.class);
    target.mMenuText = Utils.findRequiredViewAsType(source, R.id.menu_text, "field 'mMenuText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRechargeModeActivity target = this.target;
    // The target is copied to a local so the null check and the clearing of this.target happen
    // before any field is touched; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in binding order, so any activity code that runs after unbind and reads
    // these fields sees null.
    target.mTvPayNum = null;
    target.mTvPaySource = null;
    target.mTvPayFinsh = null;
    target.mTvPayContinue = null;
    target.mLlPayComplete = null;
    target.mTvOrderPayName = null;
    target.mTvOrderPayNumber = null;
    target.mTvOrderPaySourceName = null;
    target.mTvOrderPaySourceNumber = null;
    target.mTvOrderPayFinsh = null;
    target.mLlOrderPayComplete = null;
    target.mTvNumberDesc = null;
    target.mTvShowNumber = null;
    target.mRlRechargeTitle = null;
    target.mTvPayTitleSelect = null;
    target.mIv4 = null;
    target.mTvAvailableBalance = null;
    target.mTvAvailableBalanceDaka = null;
    target.mCbDaka = null;
    target.mRlDakaQianbao = null;
    target.mIv3 = null;
    target.mCbZhifubao = null;
    target.mRlZhifubao = null;
    target.mIv2 = null;
    target.mCbWeixin = null;
    target.mRlWeixin = null;
    target.mIv1 = null;
    target.mCbYinlian = null;
    target.mRlYinlian = null;
    target.mBtConfirmPay = null;
    target.mMoneyBottomMargin = null;
    target.mLlPayShow = null;
    target.mContainer1 = null;
    target.mIvNavigation = null;
    target.mTvToolbarTitle = null;
    target.mMenuIcon = null;
    target.mMenuText = null;

    // Listener removal goes through the binding's own View fields because the activity's fields
    // were nulled just above. These fields are set only in the constructor, so this step relies on
    // the constructor having completed.
    payFinishView.setOnClickListener(null);
    payFinishView = null;
    payContinueView.setOnClickListener(null);
    payContinueView = null;
    orderPayFinishView.setOnClickListener(null);
    orderPayFinishView = null;
    dakaQianbaoView.setOnClickListener(null);
    dakaQianbaoView = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    yinlianView.setOnClickListener(null);
    yinlianView = null;
    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
  }
}
