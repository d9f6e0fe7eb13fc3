/*
 * Connects the activity's layout to its fields. bind looks up each view id in the source
 * hierarchy, casts it to the field's declared type and stores it on the activity. Views that take
 * clicks also get a debounced listener that forwards to the activity's single onClick. unbind sets
 * every one of those fields back to null. bind needs the content view to be set already, which is
 * why the activity calls ButterKnife.bind in initViews after initContentView.
 */
package com.velreza.auction.ui.activity.dakasync;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;

public class SynAuctionDescActivity$$ViewBinder<T extends com.velreza.auction.ui.activity.dakasync.SynAuctionDescActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each id is found, cast into its field and, if
    // clickable, given a listener before the next id is handled.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // source hierarchy, so every id here must exist in the layout the activity has set.
    view = finder.findRequiredView(source, R.id.vp_product_images, "field 'mVpProductImages'");
    // castView casts to the field's declared type, here the pager class; a view of any other type
    // at this id makes binding fail.
    target.mVpProductImages = finder.castView(view, R.id.vp_product_images, "field 'mVpProductImages'");
    view = finder.findRequiredView(source, R.id.ll_product_images_indicator, "field 'mLlProductImagesIndicator'");
    target.mLlProductImagesIndicator = finder.castView(view, R.id.ll_product_images_indicator, "field 'mLlProductImagesIndicator'");
    // The description names both the field and the click method because this view feeds both.
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'mTvAuthorName' and method 'onClick'");
    target.mTvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'mTvAuthorName'");
    // The debouncing listener drops a click that comes while an earlier click from any such
    // listener is still pending in the same frame, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // Every clickable view routes into the activity's one onClick, which tells views apart
          // by getId().
          target.onClick(clickedView);
        }
      });
    // Same pattern as above: store the field, then route its clicks into onClick.
    view = finder.findRequiredView(source, R.id.iv_phone_num, "field 'mIvPhoneNum' and method 'onClick'");
    target.mIvPhoneNum = finder.castView(view, R.id.iv_phone_num, "field 'mIvPhoneNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // onClick's branch for this id reads the activity's product field, so the click only has data
    // to work with after the product request has succeeded.
    view = finder.findRequiredView(source, R.id.iv_shou_cang, "field 'mIvShouCang' and method 'onClick'");
    target.mIvShouCang = finder.castView(view, R.id.iv_shou_cang, "field 'mIvShouCang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // Clicks here reach the reminder branch of onClick.
    view = finder.findRequiredView(source, R.id.iv_nao_zhong, "field 'mIvNaoZhong' and method 'onClick'");
    target.mIvNaoZhong = finder.castView(view, R.id.iv_nao_zhong, "field 'mIvNaoZhong'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // From here on, text views that only display product data get a field and no listener.
    view = finder.findRequiredView(source, R.id.tv_product_lot_name, "field 'mTvProductLotName'");
    target.mTvProductLotName = finder.castView(view, R.id.tv_product_lot_name, "field 'mTvProductLotName'");
    view = finder.findRequiredView(source, R.id.tv_product_describe_info, "field 'mTvProductDescribeInfo'");
    target.mTvProductDescribeInfo = finder.castView(view, R.id.tv_product_describe_info, "field 'mTvProductDescribeInfo'");
    view = finder.findRequiredView(source, R.id.tv_baoliujia, "field 'mTvBaoliujia'");
    target.mTvBaoliujia = finder.castView(view, R.id.tv_baoliujia, "field 'mTvBaoliujia'");
    view = finder.findRequiredView(source, R.id.tv_gujia, "field 'mTvGujia'");
    target.mTvGujia = finder.castView(view, R.id.tv_gujia, "field 'mTvGujia'");
    view = finder.findRequiredView(source, R.id.tv_dangqian_jia, "field 'mTvDangqianJia'");
    target.mTvDangqianJia = finder.castView(view, R.id.tv_dangqian_jia, "field 'mTvDangqianJia'");
    view = finder.findRequiredView(source, R.id.tv_yanshi_guize, "field 'mTvYanshiGuize'");
    target.mTvYanshiGuize = finder.castView(view, R.id.tv_yanshi_guize, "field 'mTvYanshiGuize'");
    view = finder.findRequiredView(source, R.id.tv_qipaijia_price, "field 'mTvQipaijiaPrice'");
    target.mTvQipaijiaPrice = finder.castView(view, R.id.tv_qipaijia_price, "field 'mTvQipaijiaPrice'");
    view = finder.findRequiredView(source, R.id.tv_yongjin_price, "field 'mTvYongjinPrice'");
    target.mTvYongjinPrice = finder.castView(view, R.id.tv_yongjin_price, "field 'mTvYongjinPrice'");
    view = finder.findRequiredView(source, R.id.tv_jiajia_fudu_price, "field 'mTvJiajiaFuduPrice'");
    target.mTvJiajiaFuduPrice = finder.castView(view, R.id.tv_jiajia_fudu_price, "field 'mTvJiajiaFuduPrice'");
    view = finder.findRequiredView(source, R.id.tv_baozhengjin_price, "field 'mTvBaozhengjinPrice'");
    target.mTvBaozhengjinPrice = finder.castView(view, R.id.tv_baozhengjin_price, "field 'mTvBaozhengjinPrice'");
    view = finder.findRequiredView(source, R.id.tv_paimai_info_desc, "field 'mTvPaimaiInfoDesc'");
    target.mTvPaimaiInfoDesc = finder.castView(view, R.id.tv_paimai_info_desc, "field 'mTvPaimaiInfoDesc'");
    view = finder.findRequiredView(source, R.id.tv_paiping_nume_info, "field 'mTvPaipingNumeInfo'");
    target.mTvPaipingNumeInfo = finder.castView(view, R.id.tv_paiping_nume_info, "field 'mTvPaipingNumeInfo'");
    view = finder.findRequiredView(source, R.id.tv_paimaishang_info, "field 'mTvPaimaishangInfo'");
    target.mTvPaimaishangInfo = finder.castView(view, R.id.tv_paimaishang_info, "field 'mTvPaimaishangInfo'");
    view = finder.findRequiredView(source, R.id.paiping_shuoming, "field 'mPaipingShuoming'");
    target.mPaipingShuoming = finder.castView(view, R.id.paiping_shuoming, "field 'mPaipingShuoming'");
    // The back image and rl_paiping_benchang both lead to finish() in onClick.
    view = finder.findRequiredView(source, R.id.iv_theme_back, "field 'mIvThemeBack' and method 'onClick'");
    target.mIvThemeBack = finder.castView(view, R.id.iv_theme_back, "field 'mIvThemeBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // Bound for clicks like the rest; onClick decides whether this id does anything.
    view = finder.findRequiredView(source, R.id.iv_theme_share, "field 'mIvThemeShare' and method 'onClick'");
    target.mIvThemeShare = finder.castView(view, R.id.iv_theme_share, "field 'mIvThemeShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // castView casts to TimeTextView here, the field's declared type, which the activity drives as
    // the status countdown.
    view = finder.findRequiredView(source, R.id.tv_theme_desc_tit, "field 'mTvThemeDescTit'");
    target.mTvThemeDescTit = finder.castView(view, R.id.tv_theme_desc_tit, "field 'mTvThemeDescTit'");
    // The three rl_ rows are bound as click targets as well as fields.
    view = finder.findRequiredView(source, R.id.rl_paiping_benchang, "field 'mRlPaipingBenchang' and method 'onClick'");
    target.mRlPaipingBenchang = finder.castView(view, R.id.rl_paiping_benchang, "field 'mRlPaipingBenchang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_paimaishang_info, "field 'mRlPaimaishangInfo' and method 'onClick'");
    target.mRlPaimaishangInfo = finder.castView(view, R.id.rl_paimaishang_info, "field 'mRlPaimaishangInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_paiping_info, "field 'mRlPaipingInfo' and method 'onClick'");
    target.mRlPaipingInfo = finder.castView(view, R.id.rl_paiping_info, "field 'mRlPaipingInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The Name text views pair with the value text views bound above; bindAttributes fills each
    // label and value pair together.
    view = finder.findRequiredView(source, R.id.tv_yanshi_guize_name, "field 'mTvYanshiGuizeName'");
    target.mTvYanshiGuizeName = finder.castView(view, R.id.tv_yanshi_guize_name, "field 'mTvYanshiGuizeName'");
    view = finder.findRequiredView(source, R.id.tv_qipaijia_name, "field 'mTvQipaijiaName'");
    target.mTvQipaijiaName = finder.castView(view, R.id.tv_qipaijia_name, "field 'mTvQipaijiaName'");
    view = finder.findRequiredView(source, R.id.tv_yongjin_name, "field 'mTvYongjinName'");
    target.mTvYongjinName = finder.castView(view, R.id.tv_yongjin_name, "field 'mTvYongjinName'");
    view = finder.findRequiredView(source, R.id.tv_jiajia_fudu_name, "field 'mTvJiajiaFuduName'");
    target.mTvJiajiaFuduName = finder.castView(view, R.id.tv_jiajia_fudu_name, "field 'mTvJiajiaFuduName'");
    view = finder.findRequiredView(source, R.id.tv_baozhengjin_name, "field 'mTvBaozhengjinName'");
    target.mTvBaozhengjinName = finder.castView(view, R.id.tv_baozhengjin_name, "field 'mTvBaozhengjinName'");
    // The scroll view and the container are bound so the activity can swap their visibility when
    // the description fragment opens or closes.
    view = finder.findRequiredView(source, R.id.theme_myscrollview, "field 'mThemeMyscrollview'");
    target.mThemeMyscrollview = finder.castView(view, R.id.theme_myscrollview, "field 'mThemeMyscrollview'");
    view = finder.findRequiredView(source, R.id.theme_container, "field 'mThemeContainer'");
    target.mThemeContainer = finder.castView(view, R.id.theme_container, "field 'mThemeContainer'");
    // Both session text views are wired to onClick in the same way.
    view = finder.findRequiredView(source, R.id.tv_enroll_session, "field 'mTvEnrollSession' and method 'onClick'");
    target.mTvEnrollSession = finder.castView(view, R.id.tv_enroll_session, "field 'mTvEnrollSession'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_enter_auction, "field 'mTvEnterAuction' and method 'onClick'");
    target.mTvEnterAuction = finder.castView(view, R.id.tv_enter_auction, "field 'mTvEnterAuction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // This is the last lookup. mLlThree is hidden or shown depending on the text of the last
    // attribute row.
    view = finder.findRequiredView(source, R.id.ll_three, "field 'mLlThree'");
    target.mLlThree = finder.castView(view, R.id.ll_three, "field 'mLlThree'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no view references after unbinding.
   * Listeners set in bind stay on the views, and a later bind fills every field again.
   */
  @Override
  public void unbind(T target) {
    target.mVpProductImages = null;
    target.mLlProductImagesIndicator = null;
    target.mTvAuthorName = null;
    target.mIvPhoneNum = null;
    target.mIvShouCang = null;
    target.mIvNaoZhong = null;
    target.mTvProductLotName = null;
    target.mTvProductDescribeInfo = null;
    target.mTvBaoliujia = null;
    target.mTvGujia = null;
    target.mTvDangqianJia = null;
    target.mTvYanshiGuize = null;
    target.mTvQipaijiaPrice = null;
    target.mTvYongjinPrice = null;
    target.mTvJiajiaFuduPrice = null;
    target.mTvBaozhengjinPrice = null;
    target.mTvPaimaiInfoDesc = null;
    target.mTvPaipingNumeInfo = null;
    target.mTvPaimaishangInfo = null;
    target.mPaipingShuoming = null;
    target.mIvThemeBack = null;
    target.mIvThemeShare = null;
    target.mTvThemeDescTit = null;
    target.mRlPaipingBenchang = null;
    target.mRlPaimaishangInfo = null;
    target.mRlPaipingInfo = null;
    target.mTvYanshiGuizeName = null;
    target.mTvQipaijiaName = null;
    target.mTvYongjinName = null;
    target.mTvJiajiaFuduName = null;
    target.mTvBaozhengjinName = null;
    target.mThemeMyscrollview = null;
    target.mThemeContainer = null;
    target.mTvEnrollSession = null;
    target.mTvEnterAuction = null;
    target.mLlThree = null;
  }
}
