/*
 * Connects the fragment's fields to the views of an inflated layout and routes their clicks, as
 * ButterKnife's generated binder for ThemePageFragment. bind looks each id up in source through
 * the Finder, casts the view to the field's declared type and stores it on the target. For ids
 * that also carry the onClick binding, it attaches a debouncing listener that passes the click to
 * target.onClick, which then dispatches on the view id. unbind undoes only the field side by
 * setting each field back to null, so bind must run after the layout is inflated and unbind once
 * the view is torn down.
 */
package com.velreza.auction.ui.fragment.themeauction;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.MyScrollView;
import com.velreza.auction.view.TimeTextView;

/**
 * Every assignment writes straight into fields that T inherits, so those fields must stay
 * non-private and this class must stay in the fragment's package. The type parameter lets the same
 * binder serve ThemePageFragment or any subclass of it.
 */
public class ThemePageFragment$$ViewBinder<T extends ThemePageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one find-then-cast pair per field, in layout order. The first missing id or wrong view
   * type stops the whole method with an exception whose message carries the quoted description,
   * and every field later in the sequence then stays unassigned.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call has to come before the
    // next reassignment to land on the view that was just found.
    View view;
    // findRequiredView throws rather than returning null, so every id listed here must exist in
    // the layout passed as source; the quoted description is used only in that error message.
    view = finder.findRequiredView(source, R.id.vp_product_images, "field 'mVpProductImages'");
    // castView checks the found view against JazzyViewPager, the field's declared type, and fails
    // with the same kind of message if the layout declares something else.
    target.mVpProductImages = finder.<JazzyViewPager>castView(view, R.id.vp_product_images, "field 'mVpProductImages'");
    view = finder.findRequiredView(source, R.id.fly_product_imgs, "field 'mFlyProductImgs'");
    target.mFlyProductImgs = finder.<FrameLayout>castView(view, R.id.fly_product_imgs, "field 'mFlyProductImgs'");
    view = finder.findRequiredView(source, R.id.ll_product_images_indicator, "field 'mLlProductImagesIndicator'");
    target.mLlProductImagesIndicator = finder.<LinearLayout>castView(view, R.id.ll_product_images_indicator, "field 'mLlProductImagesIndicator'");
    // For ids bound to both a field and onClick, the lookup description names both bindings, while
    // the cast that follows names only the field.
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'mTvAuthorName' and method 'onClick'");
    target.mTvAuthorName = finder.<TextView>castView(view, R.id.tv_author_name, "field 'mTvAuthorName'");
    // DebouncingOnClickListener is ButterKnife's click filter: it drops further clicks until the
    // current one has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is declared final so the anonymous listener can capture it; the listener keeps a
        // reference to the fragment for as long as the view holds the listener.
        target.onClick(clicked);
      }
    });
    // Same pattern as the author-name binding: all click-bound views share the single onClick
    // handler, which tells them apart with v.getId().
    view = finder.findRequiredView(source, R.id.iv_phone_num, "field 'mIvPhoneNum' and method 'onClick'");
    target.mIvPhoneNum = finder.<ImageView>castView(view, R.id.iv_phone_num, "field 'mIvPhoneNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shou_cang, "field 'mIvShouCang' and method 'onClick'");
    target.mIvShouCang = finder.<ImageView>castView(view, R.id.iv_shou_cang, "field 'mIvShouCang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_nao_zhong, "field 'mIvNaoZhong' and method 'onClick'");
    target.mIvNaoZhong = finder.<ImageView>castView(view, R.id.iv_nao_zhong, "field 'mIvNaoZhong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here runs a stretch of plain field bindings; these views get no listener in this
    // method.
    view = finder.findRequiredView(source, R.id.tv_product_lot_name, "field 'mTvProductLotName'");
    target.mTvProductLotName = finder.<TextView>castView(view, R.id.tv_product_lot_name, "field 'mTvProductLotName'");
    view = finder.findRequiredView(source, R.id.tv_product_describe_info, "field 'mTvProductDescribeInfo'");
    target.mTvProductDescribeInfo = finder.<TextView>castView(view, R.id.tv_product_describe_info, "field 'mTvProductDescribeInfo'");
    view = finder.findRequiredView(source, R.id.tv_baoliujia, "field 'mTvBaoliujia'");
    target.mTvBaoliujia = finder.<TextView>castView(view, R.id.tv_baoliujia, "field 'mTvBaoliujia'");
    view = finder.findRequiredView(source, R.id.tv_gujia, "field 'mTvGujia'");
    target.mTvGujia = finder.<TextView>castView(view, R.id.tv_gujia, "field 'mTvGujia'");
    view = finder.findRequiredView(source, R.id.tv_dangqian_jia_name, "field 'mTvDangqianJiaName'");
    target.mTvDangqianJiaName = finder.<TextView>castView(view, R.id.tv_dangqian_jia_name, "field 'mTvDangqianJiaName'");
    view = finder.findRequiredView(source, R.id.tv_dangqian_jia, "field 'mTvDangqianJia'");
    target.mTvDangqianJia = finder.<TextView>castView(view, R.id.tv_dangqian_jia, "field 'mTvDangqianJia'");
    view = finder.findRequiredView(source, R.id.tv_yanshi_guize_name, "field 'mTvYanshiGuizeName'");
    target.mTvYanshiGuizeName = finder.<TextView>castView(view, R.id.tv_yanshi_guize_name, "field 'mTvYanshiGuizeName'");
    view = finder.findRequiredView(source, R.id.tv_yanshi_guize, "field 'mTvYanshiGuize'");
    target.mTvYanshiGuize = finder.<TextView>castView(view, R.id.tv_yanshi_guize, "field 'mTvYanshiGuize'");
    view = finder.findRequiredView(source, R.id.tv_qipaijia_name, "field 'mTvQipaijiaName'");
    target.mTvQipaijiaName = finder.<TextView>castView(view, R.id.tv_qipaijia_name, "field 'mTvQipaijiaName'");
    view = finder.findRequiredView(source, R.id.tv_qipaijia_price, "field 'mTvQipaijiaPrice'");
    target.mTvQipaijiaPrice = finder.<TextView>castView(view, R.id.tv_qipaijia_price, "field 'mTvQipaijiaPrice'");
    view = finder.findRequiredView(source, R.id.tv_yongjin_name, "field 'mTvYongjinName'");
    target.mTvYongjinName = finder.<TextView>castView(view, R.id.tv_yongjin_name, "field 'mTvYongjinName'");
    view = finder.findRequiredView(source, R.id.tv_yongjin_price, "field 'mTvYongjinPrice'");
    target.mTvYongjinPrice = finder.<TextView>castView(view, R.id.tv_yongjin_price, "field 'mTvYongjinPrice'");
    view = finder.findRequiredView(source, R.id.tv_jiajia_fudu_name, "field 'mTvJiajiaFuduName'");
    target.mTvJiajiaFuduName = finder.<TextView>castView(view, R.id.tv_jiajia_fudu_name, "field 'mTvJiajiaFuduName'");
    view = finder.findRequiredView(source, R.id.tv_jiajia_fudu_price, "field 'mTvJiajiaFuduPrice'");
    target.mTvJiajiaFuduPrice = finder.<TextView>castView(view, R.id.tv_jiajia_fudu_price, "field 'mTvJiajiaFuduPrice'");
    view = finder.findRequiredView(source, R.id.tv_baozhengjin_name, "field 'mTvBaozhengjinName'");
    target.mTvBaozhengjinName = finder.<TextView>castView(view, R.id.tv_baozhengjin_name, "field 'mTvBaozhengjinName'");
    view = finder.findRequiredView(source, R.id.tv_baozhengjin_price, "field 'mTvBaozhengjinPrice'");
    target.mTvBaozhengjinPrice = finder.<TextView>castView(view, R.id.tv_baozhengjin_price, "field 'mTvBaozhengjinPrice'");
    view = finder.findRequiredView(source, R.id.tv_xiaofei, "field 'mTvXiaofei'");
    target.mTvXiaofei = finder.<TextView>castView(view, R.id.tv_xiaofei, "field 'mTvXiaofei'");
    view = finder.findRequiredView(source, R.id.tv_xiaofei_info, "field 'mTvXiaofeiInfo'");
    target.mTvXiaofeiInfo = finder.<TextView>castView(view, R.id.tv_xiaofei_info, "field 'mTvXiaofeiInfo'");
    view = finder.findRequiredView(source, R.id.ll_theme_three, "field 'mLlThemeThree'");
    target.mLlThemeThree = finder.<LinearLayout>castView(view, R.id.ll_theme_three, "field 'mLlThemeThree'");
    view = finder.findRequiredView(source, R.id.tv_paimai_info_desc, "field 'mTvPaimaiInfoDesc'");
    target.mTvPaimaiInfoDesc = finder.<TextView>castView(view, R.id.tv_paimai_info_desc, "field 'mTvPaimaiInfoDesc'");
    view = finder.findRequiredView(source, R.id.tv_paiping_nume_info, "field 'mTvPaipingNumeInfo'");
    target.mTvPaipingNumeInfo = finder.<TextView>castView(view, R.id.tv_paiping_nume_info, "field 'mTvPaipingNumeInfo'");
    view = finder.findRequiredView(source, R.id.img_my_help_credit_rules_2, "field 'mImgMyHelpCreditRules2'");
    target.mImgMyHelpCreditRules2 = finder.<ImageView>castView(view, R.id.img_my_help_credit_rules_2, "field 'mImgMyHelpCreditRules2'");
    // The field is typed as plain View, so the found view is stored directly without a castView
    // check.
    view = finder.findRequiredView(source, R.id.view_divider_line_21, "field 'mViewDividerLine21'");
    target.mViewDividerLine21 = view;
    view = finder.findRequiredView(source, R.id.rl_paiping_benchang, "field 'mRlPaipingBenchang'");
    target.mRlPaipingBenchang = finder.<RelativeLayout>castView(view, R.id.rl_paiping_benchang, "field 'mRlPaipingBenchang'");
    view = finder.findRequiredView(source, R.id.tv_paimaishang_info, "field 'mTvPaimaishangInfo'");
    target.mTvPaimaishangInfo = finder.<TextView>castView(view, R.id.tv_paimaishang_info, "field 'mTvPaimaishangInfo'");
    view = finder.findRequiredView(source, R.id.rl_paimaishang_info, "field 'mRlPaimaishangInfo' and method 'onClick'");
    target.mRlPaimaishangInfo = finder.<RelativeLayout>castView(view, R.id.rl_paimaishang_info, "field 'mRlPaimaishangInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.paiping_shuoming, "field 'mPaipingShuoming'");
    target.mPaipingShuoming = finder.<TextView>castView(view, R.id.paiping_shuoming, "field 'mPaipingShuoming'");
    // rl_paiping_info also gets the shared click listener, but onClick has no case for this id, so
    // its clicks reach that switch's default branch.
    view = finder.findRequiredView(source, R.id.rl_paiping_info, "field 'mRlPaipingInfo' and method 'onClick'");
    target.mRlPaipingInfo = finder.<RelativeLayout>castView(view, R.id.rl_paiping_info, "field 'mRlPaipingInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.theme_myscrollview, "field 'mThemeMyscrollview'");
    target.mThemeMyscrollview = finder.<MyScrollView>castView(view, R.id.theme_myscrollview, "field 'mThemeMyscrollview'");
    view = finder.findRequiredView(source, R.id.theme_container, "field 'mThemeContainer'");
    target.mThemeContainer = finder.<RelativeLayout>castView(view, R.id.theme_container, "field 'mThemeContainer'");
    view = finder.findRequiredView(source, R.id.tv_theme_desc_tit, "field 'mTvThemeDescTit'");
    // The layout element must be a TimeTextView, the custom view the fragment drives for its
    // countdown through setTimes and run.
    target.mTvThemeDescTit = finder.<TimeTextView>castView(view, R.id.tv_theme_desc_tit, "field 'mTvThemeDescTit'");
    view = finder.findRequiredView(source, R.id.iv_ding_chui, "field 'mIvDingChui' and method 'onClick'");
    target.mIvDingChui = finder.<ImageView>castView(view, R.id.iv_ding_chui, "field 'mIvDingChui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_liao_tiao, "field 'mIvLiaoTiao' and method 'onClick'");
    target.mIvLiaoTiao = finder.<ImageView>castView(view, R.id.iv_liao_tiao, "field 'mIvLiaoTiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiaqian_price, "field 'mTvJiaqianPrice' and method 'onClick'");
    target.mTvJiaqianPrice = finder.<TextView>castView(view, R.id.tv_jiaqian_price, "field 'mTvJiaqianPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sync_bottom, "field 'mLlSyncBottom'");
    // The lookup for ll_sync_bottom casts to RelativeLayout, matching the field's declared type,
    // so the layout must declare that element as a RelativeLayout or a subclass of it.
    target.mLlSyncBottom = finder.<RelativeLayout>castView(view, R.id.ll_sync_bottom, "field 'mLlSyncBottom'");
    view = finder.findRequiredView(source, R.id.refresh_root, "field 'mRefreshRoot'");
    target.mRefreshRoot = finder.<RelativeLayout>castView(view, R.id.refresh_root, "field 'mRefreshRoot'");
  }

  /**
   * Reached through ButterKnife.unbind from the fragment's onDestroyView. Afterwards every bound
   * field is null, which is why the fragment's network callbacks check mIvShouCang and mIvNaoZhong
   * for null before drawing. Listeners already set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind set them. agreementCheckBox is not among them
    // because it has no @Bind and is set from the agreement dialog's layout instead.
    target.mVpProductImages = null;
    target.mFlyProductImgs = null;
    target.mLlProductImagesIndicator = null;
    target.mTvAuthorName = null;
    target.mIvPhoneNum = null;
    target.mIvShouCang = null;
    target.mIvNaoZhong = null;
    target.mTvProductLotName = null;
    target.mTvProductDescribeInfo = null;
    target.mTvBaoliujia = null;
    target.mTvGujia = null;
    target.mTvDangqianJiaName = null;
    target.mTvDangqianJia = null;
    target.mTvYanshiGuizeName = null;
    target.mTvYanshiGuize = null;
    target.mTvQipaijiaName = null;
    target.mTvQipaijiaPrice = null;
    target.mTvYongjinName = null;
    target.mTvYongjinPrice = null;
    target.mTvJiajiaFuduName = null;
    target.mTvJiajiaFuduPrice = null;
    target.mTvBaozhengjinName = null;
    target.mTvBaozhengjinPrice = null;
    target.mTvXiaofei = null;
    target.mTvXiaofeiInfo = null;
    target.mLlThemeThree = null;
    target.mTvPaimaiInfoDesc = null;
    target.mTvPaipingNumeInfo = null;
    target.mImgMyHelpCreditRules2 = null;
    target.mViewDividerLine21 = null;
    target.mRlPaipingBenchang = null;
    target.mTvPaimaishangInfo = null;
    target.mRlPaimaishangInfo = null;
    target.mPaipingShuoming = null;
    target.mRlPaipingInfo = null;
    target.mThemeMyscrollview = null;
    target.mThemeContainer = null;
    target.mTvThemeDescTit = null;
    target.mIvDingChui = null;
    target.mIvLiaoTiao = null;
    target.mTvJiaqianPrice = null;
    target.mLlSyncBottom = null;
    target.mRefreshRoot = null;
  }
}
