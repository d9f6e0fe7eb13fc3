/*
 * Copies the wallet screen's views into the activity's fields and sends taps on seven of them to
 * the activity's single onClick handler. bind looks up each id in the source with
 * findRequiredView, so a missing id fails at bind time with an error that carries the quoted field
 * description; castView then converts the view to the field's declared type. unbind sets all 28
 * fields bound here back to null, so the activity must not use them after unbinding. The same
 * layout ids appear in the activity's @Bind annotations, and a change to one needs the same change
 * to the other.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;

/**
 * The type parameter is bounded by the activity class so that bind and unbind can assign its
 * package-private fields directly.
 */
public class DakaUserMoneybagActivity$$ViewBinder<T extends com.velreza.auction.ui.activity.user.dakauser.DakaWallet.DakaUserMoneybagActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Follows one pattern for each view: find it by id in source, cast it to the field's type, store
   * it on target, and for clickable ids add a listener. The single local view is reused for every
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.tv_total_name, "field 'mTvTotalName'");
    target.mTvTotalName = finder.castView(view, R.id.tv_total_name, "field 'mTvTotalName'");
    view = finder.findRequiredView(source, R.id.tv_money_total, "field 'mTvMoneyTotal'");
    target.mTvMoneyTotal = finder.castView(view, R.id.tv_money_total, "field 'mTvMoneyTotal'");
    view = finder.findRequiredView(source, R.id.tv_tit_linqian, "field 'mTvTitLinqian'");
    target.mTvTitLinqian = finder.castView(view, R.id.tv_tit_linqian, "field 'mTvTitLinqian'");
    view = finder.findRequiredView(source, R.id.tv_tit_jpb, "field 'mTvTitJpb'");
    target.mTvTitJpb = finder.castView(view, R.id.tv_tit_jpb, "field 'mTvTitJpb'");
    view = finder.findRequiredView(source, R.id.iv_my_canpai, "field 'mIvMyCanpai'");
    target.mIvMyCanpai = finder.castView(view, R.id.iv_my_canpai, "field 'mIvMyCanpai'");
    view = finder.findRequiredView(source, R.id.tv_available_change, "field 'mTvAvailableChange'");
    target.mTvAvailableChange = finder.castView(view, R.id.tv_available_change, "field 'mTvAvailableChange'");
    view = finder.findRequiredView(source, R.id.img_my_help_credit_rules, "field 'mImgMyHelpCreditRules'");
    target.mImgMyHelpCreditRules = finder.castView(view, R.id.img_my_help_credit_rules, "field 'mImgMyHelpCreditRules'");
    // Divider fields are declared as plain View, so the found view is stored without a castView
    // step.
    view = finder.findRequiredView(source, R.id.view_divider_line_15, "field 'mViewDividerLine15'");
    target.mViewDividerLine15 = view;
    // The description names both the field and the onClick method because this view gets a field
    // and a listener.
    view = finder.findRequiredView(source, R.id.rl_wallet_linqian, "field 'mRlWalletLinqian' and method 'onClick'");
    target.mRlWalletLinqian = finder.castView(view, R.id.rl_wallet_linqian, "field 'mRlWalletLinqian'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Passes the clicked view itself, because the activity's onClick tells the seven clickable
        // views apart by their ids.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_my_shoucang, "field 'mIvMyShoucang'");
    target.mIvMyShoucang = finder.castView(view, R.id.iv_my_shoucang, "field 'mIvMyShoucang'");
    view = finder.findRequiredView(source, R.id.tv_linqian_dongjie, "field 'mTvLinqianDongjie'");
    target.mTvLinqianDongjie = finder.castView(view, R.id.tv_linqian_dongjie, "field 'mTvLinqianDongjie'");
    view = finder.findRequiredView(source, R.id.tv_jpb_dongjie, "field 'mTvJpbDongjie'");
    target.mTvJpbDongjie = finder.castView(view, R.id.tv_jpb_dongjie, "field 'mTvJpbDongjie'");
    view = finder.findRequiredView(source, R.id.tv_dongjiezhong, "field 'mTvDongjiezhong'");
    target.mTvDongjiezhong = finder.castView(view, R.id.tv_dongjiezhong, "field 'mTvDongjiezhong'");
    // Same field-plus-listener pattern as the row above, for the dongjie row.
    view = finder.findRequiredView(source, R.id.rl_wallet_dongjie, "field 'mRlWalletDongjie' and method 'onClick'");
    target.mRlWalletDongjie = finder.castView(view, R.id.rl_wallet_dongjie, "field 'mRlWalletDongjie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_my_za, "field 'mIvMyZa'");
    target.mIvMyZa = finder.castView(view, R.id.iv_my_za, "field 'mIvMyZa'");
    // Field-plus-listener pattern for the zanzhu row.
    view = finder.findRequiredView(source, R.id.rl_wallet_zanzhu, "field 'mRlWalletZanzhu' and method 'onClick'");
    target.mRlWalletZanzhu = finder.castView(view, R.id.rl_wallet_zanzhu, "field 'mRlWalletZanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_my_mingxi, "field 'mIvMyMingxi'");
    target.mIvMyMingxi = finder.castView(view, R.id.iv_my_mingxi, "field 'mIvMyMingxi'");
    // Field-plus-listener pattern for the mingxi row.
    view = finder.findRequiredView(source, R.id.rl_wallet_mingxi, "field 'mRlWalletMingxi' and method 'onClick'");
    target.mRlWalletMingxi = finder.castView(view, R.id.rl_wallet_mingxi, "field 'mRlWalletMingxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Three more dividers stored without a cast, as with divider 15.
    view = finder.findRequiredView(source, R.id.view_divider_line_2, "field 'mViewDividerLine2'");
    target.mViewDividerLine2 = view;
    view = finder.findRequiredView(source, R.id.view_divider_line_12, "field 'mViewDividerLine12'");
    target.mViewDividerLine12 = view;
    view = finder.findRequiredView(source, R.id.view_divider_line_13, "field 'mViewDividerLine13'");
    target.mViewDividerLine13 = view;
    view = finder.findRequiredView(source, R.id.iv_my_safe_set, "field 'mIvMySafeSet'");
    target.mIvMySafeSet = finder.castView(view, R.id.iv_my_safe_set, "field 'mIvMySafeSet'");
    view = finder.findRequiredView(source, R.id.img_my_help_about_ikan, "field 'mImgMyHelpAboutIkan'");
    target.mImgMyHelpAboutIkan = finder.castView(view, R.id.img_my_help_about_ikan, "field 'mImgMyHelpAboutIkan'");
    // Field-plus-listener pattern for the safe-set row.
    view = finder.findRequiredView(source, R.id.rl_wallet_safe_set, "field 'mRlWalletSafeSet' and method 'onClick'");
    target.mRlWalletSafeSet = finder.castView(view, R.id.rl_wallet_safe_set, "field 'mRlWalletSafeSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The withdraw and recharge labels are TextViews, yet they take clicks the same way the
    // RelativeLayout rows do.
    view = finder.findRequiredView(source, R.id.tv_money_withdraw, "field 'mTvMoneyWithdraw' and method 'onClick'");
    target.mTvMoneyWithdraw = finder.castView(view, R.id.tv_money_withdraw, "field 'mTvMoneyWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_recharge, "field 'mTvMoneyRecharge' and method 'onClick'");
    target.mTvMoneyRecharge = finder.castView(view, R.id.tv_money_recharge, "field 'mTvMoneyRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The panel and the scroll view are stored as fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.id_ll_panle, "field 'mIdLlPanle'");
    target.mIdLlPanle = finder.castView(view, R.id.id_ll_panle, "field 'mIdLlPanle'");
    view = finder.findRequiredView(source, R.id.my_scrollview, "field 'mMyScrollview'");
    target.mMyScrollview = finder.castView(view, R.id.my_scrollview, "field 'mMyScrollview'");
  }

  /**
   * Only clears the fields. The click listeners set in bind stay on the views, and the views
   * themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.mTvTotalName = null;
    target.mTvMoneyTotal = null;
    target.mTvTitLinqian = null;
    target.mTvTitJpb = null;
    target.mIvMyCanpai = null;
    target.mTvAvailableChange = null;
    target.mImgMyHelpCreditRules = null;
    target.mViewDividerLine15 = null;
    target.mRlWalletLinqian = null;
    target.mIvMyShoucang = null;
    target.mTvLinqianDongjie = null;
    target.mTvJpbDongjie = null;
    target.mTvDongjiezhong = null;
    target.mRlWalletDongjie = null;
    target.mIvMyZa = null;
    target.mRlWalletZanzhu = null;
    target.mIvMyMingxi = null;
    target.mRlWalletMingxi = null;
    target.mViewDividerLine2 = null;
    target.mViewDividerLine12 = null;
    target.mViewDividerLine13 = null;
    target.mIvMySafeSet = null;
    target.mImgMyHelpAboutIkan = null;
    target.mRlWalletSafeSet = null;
    target.mTvMoneyWithdraw = null;
    target.mTvMoneyRecharge = null;
    target.mIdLlPanle = null;
    target.mMyScrollview = null;
  }
}
