/*
 * Connects SellerHomeMyFragment's annotated fields and click handler to the views of an inflated
 * layout, and later releases them. The constructor looks up each id in the source view, assigns
 * the view to the matching fragment field and, for the seven clickable rows, installs a listener
 * that forwards to onViewClicked. unbind reverses all of this by nulling every field and detaching
 * the listeners. It works only once per instance.
 */
package com.velreza.auction.ui.fragment.mainpage;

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
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ViewPageScrollView;
import com.velreza.auction.view.dakaview.MyCenterSwipeRefreshLayout;

public class SellerHomeMyFragment_ViewBinding implements Unbinder {
  /**
   * The target stays set until unbind runs, and a null value marks the binding as already cleared.
   */
  private SellerHomeMyFragment target;
  /**
   * The clickable views are kept separately so that unbind can remove their listeners after it has
   * already nulled the matching fragment fields.
   */
  private View viewSellerBalance;
  private View viewSellerMargin;
  private View viewChangMode;
  private View viewSellerMainPage;
  private View viewSellerMySet;
  private View viewSellerHelpCenter;
  private View viewSellMarketReport;

  /**
   * This must run on the main thread. A missing id, or a view of the wrong type, makes the lookup
   * throw IllegalStateException, and the message includes the quoted field description.
   */
  @UiThread
  public SellerHomeMyFragment_ViewBinding(SellerHomeMyFragment target, View source) {
    this.target = target;

    // This temporary is reused for each clickable row, which is needed both as a field value and
    // as a listener host.
    View view;
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
    target.mTvAgentPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_agent_personal_info, "field 'mTvAgentPersonalInfo'", TextView.class);
    target.mAgentIconRoundImg = Utils.findRequiredViewAsType(source, R.id.agent_icon_round_img, "field 'mAgentIconRoundImg'", RoundImageView.class);
    target.mRlAgentInfo = Utils.findRequiredViewAsType(source, R.id.rl_agent_info, "field 'mRlAgentInfo'", RelativeLayout.class);
    target.mTvQualityGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_quality_goods_num, "field 'mTvQualityGoodsNum'", TextView.class);
    target.mTvQualityGoods = Utils.findRequiredViewAsType(source, R.id.tv_quality_goods, "field 'mTvQualityGoods'", TextView.class);
    target.mTvSellerServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_seller_service_num, "field 'mTvSellerServiceNum'", TextView.class);
    target.mTvSellerServiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_seller_service_info, "field 'mTvSellerServiceInfo'", TextView.class);
    target.mTvSellerEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_seller_evaluate_num, "field 'mTvSellerEvaluateNum'", TextView.class);
    target.mTvUploadNum = Utils.findRequiredViewAsType(source, R.id.tv_upload_num, "field 'mTvUploadNum'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvSellerBalanceNumber = Utils.findRequiredViewAsType(source, R.id.tv_seller_balance_number, "field 'mTvSellerBalanceNumber'", TextView.class);
    target.mIvSellerBalanceIcon = Utils.findRequiredViewAsType(source, R.id.iv_seller_balance_icon, "field 'mIvSellerBalanceIcon'", ImageView.class);
    // The lookup and the cast are split so the same untyped view can be cast into the field and
    // also receive a click listener.
    view = Utils.findRequiredView(source, R.id.rl_seller_balance, "field 'mRlSellerBalance' and method 'onViewClicked'");
    target.mRlSellerBalance = Utils.castView(view, R.id.rl_seller_balance, "field 'mRlSellerBalance'", RelativeLayout.class);
    viewSellerBalance = view;
    // ButterKnife's debouncing listener ignores a second tap on any debounced view until the main
    // thread re-enables clicks, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view itself is passed on, and onViewClicked switches on its id.
        target.onViewClicked(v);
      }
    });
    target.mTvSellerMarginNumber = Utils.findRequiredViewAsType(source, R.id.tv_seller_margin_number, "field 'mTvSellerMarginNumber'", TextView.class);
    target.mIvSellerMarginIcon = Utils.findRequiredViewAsType(source, R.id.iv_seller_margin_icon, "field 'mIvSellerMarginIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_seller_margin, "field 'mRlSellerMargin' and method 'onViewClicked'");
    target.mRlSellerMargin = Utils.castView(view, R.id.rl_seller_margin, "field 'mRlSellerMargin'", RelativeLayout.class);
    viewSellerMargin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mode row posts an event instead of opening a screen, but it is wired the same way as the
    // other rows.
    view = Utils.findRequiredView(source, R.id.rl_chang_mode, "field 'mRlChangMode' and method 'onViewClicked'");
    target.mRlChangMode = Utils.castView(view, R.id.rl_chang_mode, "field 'mRlChangMode'", RelativeLayout.class);
    viewChangMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seller_main_page, "field 'mRlSellerMainPage' and method 'onViewClicked'");
    target.mRlSellerMainPage = Utils.castView(view, R.id.rl_seller_main_page, "field 'mRlSellerMainPage'", RelativeLayout.class);
    viewSellerMainPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seller_my_set, "field 'mRlSellerMySet' and method 'onViewClicked'");
    target.mRlSellerMySet = Utils.castView(view, R.id.rl_seller_my_set, "field 'mRlSellerMySet'", RelativeLayout.class);
    viewSellerMySet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seller_help_center, "field 'mRlSellerHelpCenter' and method 'onViewClicked'");
    target.mRlSellerHelpCenter = Utils.castView(view, R.id.rl_seller_help_center, "field 'mRlSellerHelpCenter'", RelativeLayout.class);
    viewSellerHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A required lookup means a layout without this scroll view fails here, rather than later in
    // initListeners.
    target.mVpsvSellerMy = Utils.findRequiredViewAsType(source, R.id.vpsv_seller_my, "field 'mVpsvSellerMy'", ViewPageScrollView.class);
    target.mMySellerCenterSrf = Utils.findRequiredViewAsType(source, R.id.my_seller_center_srf, "field 'mMySellerCenterSrf'", MyCenterSwipeRefreshLayout.class);
    target.mTvMycenterTit = Utils.findRequiredViewAsType(source, R.id.tv_mycenter_tit, "field 'mTvMycenterTit'", TextView.class);
    target.mTvMycenterTitLine = Utils.findRequiredViewAsType(source, R.id.tv_mycenter_tit_line, "field 'mTvMycenterTitLine'", TextView.class);
    // This text view is the anchor for the switch-mode tip, and it stays non-null until unbind
    // runs.
    target.mTvChangMode = Utils.findRequiredViewAsType(source, R.id.tv_chang_mode, "field 'mTvChangMode'", TextView.class);
    target.mIvSellReportNext = Utils.findRequiredViewAsType(source, R.id.iv_sell_report_next, "field 'mIvSellReportNext'", ImageView.class);
    // This is the seventh and last clickable row, and it matches the final id in the fragment's
    // OnClick list.
    view = Utils.findRequiredView(source, R.id.rl_sell_market_report, "field 'mRlSellMarketReport' and method 'onViewClicked'");
    target.mRlSellMarketReport = Utils.castView(view, R.id.rl_sell_market_report, "field 'mRlSellMarketReport'", RelativeLayout.class);
    viewSellMarketReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, because this method clears every field and
   * listener set in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    SellerHomeMyFragment target = this.target;
    // A second call throws, so each binding has to be released exactly once. onCreateView creates
    // a fresh binding every time the view is rebuilt.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeated call is caught by the check
    // above.
    this.target = null;

    // After this point, request callbacks that finish late see null views, which is why the
    // fragment tests mMySellerCenterSrf before using it.
    target.mTvAgentName = null;
    target.mTvAgentPersonalInfo = null;
    target.mAgentIconRoundImg = null;
    target.mRlAgentInfo = null;
    target.mTvQualityGoodsNum = null;
    target.mTvQualityGoods = null;
    target.mTvSellerServiceNum = null;
    target.mTvSellerServiceInfo = null;
    target.mTvSellerEvaluateNum = null;
    target.mTvUploadNum = null;
    target.mTvFansNum = null;
    target.mTvSellerBalanceNumber = null;
    target.mIvSellerBalanceIcon = null;
    target.mRlSellerBalance = null;
    target.mTvSellerMarginNumber = null;
    target.mIvSellerMarginIcon = null;
    target.mRlSellerMargin = null;
    target.mRlChangMode = null;
    target.mRlSellerMainPage = null;
    target.mRlSellerMySet = null;
    target.mRlSellerHelpCenter = null;
    target.mVpsvSellerMy = null;
    target.mMySellerCenterSrf = null;
    target.mTvMycenterTit = null;
    target.mTvMycenterTitLine = null;
    target.mTvChangMode = null;
    target.mIvSellReportNext = null;
    target.mRlSellMarketReport = null;

    // Removing the listeners stops views that are still referenced elsewhere from calling back
    // into the fragment. Dropping the stored references lets the views be collected.
    viewSellerBalance.setOnClickListener(null);
    viewSellerBalance = null;
    viewSellerMargin.setOnClickListener(null);
    viewSellerMargin = null;
    viewChangMode.setOnClickListener(null);
    viewChangMode = null;
    viewSellerMainPage.setOnClickListener(null);
    viewSellerMainPage = null;
    viewSellerMySet.setOnClickListener(null);
    viewSellerMySet = null;
    viewSellerHelpCenter.setOnClickListener(null);
    viewSellerHelpCenter = null;
    viewSellMarketReport.setOnClickListener(null);
    viewSellMarketReport = null;
  }
}
