/*
 * Connects SynPageFragment's view fields and tap handling to an inflated layout. bind looks up
 * each id in source through the Finder, casts the result to the field's type and stores it on the
 * target. unbind sets the same fields back to null. Eleven of the views also get a
 * DebouncingOnClickListener that forwards the tapped view to target.onClick, which then picks its
 * action by the view's id. bind has to run before the fragment reads any of these fields. After
 * unbind every one of them is null, so code that may still run later has to check for null first.
 */
package com.velreza.auction.ui.fragment.synauction;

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
 * Implements ButterKnife.ViewBinder for SynPageFragment and any subclass given as T. This class
 * assigns the fragment's bound fields and calls its onClick directly from the same package, so
 * none of those members may be private in the fragment.
 */
public class SynPageFragment$$ViewBinder<T extends SynPageFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * source is the view the Finder searches. Each required lookup raises an error whose text
     * includes the description string when the id is absent. Such an error stops bind at that
     * point, so every field after the failing one stays unset. The lookups run in a fixed order,
     * one per field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // find the view by ID
        target.mVpProductImages = finder.castView((View) finder.findRequiredView(
                source, R.id.vp_product_images, "field 'mVpProductImages'"),
                R.id.vp_product_images, "field 'mVpProductImages'");
        target.mFlyProductImgs = finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.fly_product_imgs, "field 'mFlyProductImgs'"),
                R.id.fly_product_imgs, "field 'mFlyProductImgs'");
        target.mLlProductImagesIndicator = finder.castView((View) finder.findRequiredView(
                source, R.id.ll_product_images_indicator, "field 'mLlProductImagesIndicator'"),
                R.id.ll_product_images_indicator, "field 'mLlProductImagesIndicator'");
        // One local is reused for every view that needs both a field and a listener, so each
        // setOnClickListener call targets the view that was looked up just before it.
        View view;
        // The description names both the field and onClick, so an error for a missing id reports
        // that the field and the tap handler both depend on that view.
        view = (View) finder.findRequiredView(
                source, R.id.tv_author_name, "field 'mTvAuthorName' " +
                        "and method 'onClick'");
        target.mTvAuthorName = finder.castView(view, R.id.tv_author_name,
                "field 'mTvAuthorName'");
        // DebouncingOnClickListener suppresses rapid repeat taps before it calls doClick. doClick
        // passes the tapped view on, and the fragment's onClick switches on that view's id to
        // choose the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final bind parameter captured by the anonymous listener. The view
                // therefore keeps the fragment reachable for as long as the listener stays
                // attached, and unbind does not remove it.
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(
                source, R.id.iv_phone_num, "field 'mIvPhoneNum' " +
                        "and method 'onClick'");
        target.mIvPhoneNum = finder.castView(view, R.id.iv_phone_num,
                "field 'mIvPhoneNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(
                source, R.id.iv_shou_cang, "field 'mIvShouCang' " +
                        "and method 'onClick'");
        target.mIvShouCang = finder.castView(view, R.id.iv_shou_cang,
                "field 'mIvShouCang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(
                source, R.id.iv_nao_zhong, "field 'mIvNaoZhong' " +
                        "and method 'onClick'");
        target.mIvNaoZhong = finder.castView(view, R.id.iv_nao_zhong,
                "field 'mIvNaoZhong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The plain text fields start here. They have no listener, so lookup and cast happen in
        // one expression and the shared local is not touched.
        target.mTvProductLotName = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_product_lot_name, "field 'mTvProductLotName'"),
                R.id.tv_product_lot_name, "field 'mTvProductLotName'");
        target.mTvProductDescribeInfo = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_product_describe_info, "field 'mTvProductDescribeInfo'"),
                R.id.tv_product_describe_info, "field 'mTvProductDescribeInfo'");
        // Bound like the others, although bindDetails in the fragment only ever sets this view to
        // GONE.
        target.mTvBaoliujia = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_baoliujia, "field 'mTvBaoliujia'"),
                R.id.tv_baoliujia, "field 'mTvBaoliujia'");
        target.mTvGujia = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_gujia, "field 'mTvGujia'"),
                R.id.tv_gujia, "field 'mTvGujia'");
        target.mTvDangqianJiaName = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_dangqian_jia_name, "field 'mTvDangqianJiaName'"),
                R.id.tv_dangqian_jia_name, "field 'mTvDangqianJiaName'");
        target.mTvDangqianJia = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_dangqian_jia, "field 'mTvDangqianJia'"),
                R.id.tv_dangqian_jia, "field 'mTvDangqianJia'");
        target.mTvYanshiGuizeName = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_yanshi_guize_name, "field 'mTvYanshiGuizeName'"),
                R.id.tv_yanshi_guize_name, "field 'mTvYanshiGuizeName'");
        target.mTvYanshiGuize = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_yanshi_guize, "field 'mTvYanshiGuize'"),
                R.id.tv_yanshi_guize, "field 'mTvYanshiGuize'");
        target.mTvQipaijiaName = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_qipaijia_name, "field 'mTvQipaijiaName'"),
                R.id.tv_qipaijia_name, "field 'mTvQipaijiaName'");
        target.mTvQipaijiaPrice = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_qipaijia_price, "field 'mTvQipaijiaPrice'"),
                R.id.tv_qipaijia_price, "field 'mTvQipaijiaPrice'");
        target.mTvYongjinName = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_yongjin_name, "field 'mTvYongjinName'"),
                R.id.tv_yongjin_name, "field 'mTvYongjinName'");
        target.mTvYongjinPrice = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_yongjin_price, "field 'mTvYongjinPrice'"),
                R.id.tv_yongjin_price, "field 'mTvYongjinPrice'");
        target.mTvJiajiaFuduName = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_jiajia_fudu_name, "field 'mTvJiajiaFuduName'"),
                R.id.tv_jiajia_fudu_name, "field 'mTvJiajiaFuduName'");
        target.mTvJiajiaFuduPrice = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_jiajia_fudu_price, "field 'mTvJiajiaFuduPrice'"),
                R.id.tv_jiajia_fudu_price, "field 'mTvJiajiaFuduPrice'");
        target.mTvBaozhengjinName = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_baozhengjin_name, "field 'mTvBaozhengjinName'"),
                R.id.tv_baozhengjin_name, "field 'mTvBaozhengjinName'");
        target.mTvBaozhengjinPrice = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_baozhengjin_price, "field 'mTvBaozhengjinPrice'"),
                R.id.tv_baozhengjin_price, "field 'mTvBaozhengjinPrice'");
        target.mTvXiaofei = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_xiaofei, "field 'mTvXiaofei'"),
                R.id.tv_xiaofei, "field 'mTvXiaofei'");
        target.mTvXiaofeiInfo = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_xiaofei_info, "field 'mTvXiaofeiInfo'"),
                R.id.tv_xiaofei_info, "field 'mTvXiaofeiInfo'");
        target.mLlThree = finder.castView((View) finder.findRequiredView(
                source, R.id.ll_three, "field 'mLlThree'"),
                R.id.ll_three, "field 'mLlThree'");
        target.mTvPaimaiInfoDesc = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_paimai_info_desc, "field 'mTvPaimaiInfoDesc'"),
                R.id.tv_paimai_info_desc, "field 'mTvPaimaiInfoDesc'");
        target.mTvPaipingNumeInfo = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_paiping_nume_info, "field 'mTvPaipingNumeInfo'"),
                R.id.tv_paiping_nume_info, "field 'mTvPaipingNumeInfo'");
        target.mImgMyHelpCreditRules2 = finder.castView((View) finder.findRequiredView(source,
                R.id.img_my_help_credit_rules_2, "field 'mImgMyHelpCreditRules2'")
                , R.id.img_my_help_credit_rules_2, "field 'mImgMyHelpCreditRules2'");
        // The field is declared as a plain View, so the lookup result is stored directly without a
        // castView step.
        target.mViewDividerLine21 = (View) finder.findRequiredView(source,
                R.id.view_divider_line_21, "field 'mViewDividerLine21'");
        // The first of three RelativeLayout rows that forward taps to onClick. onClick sends this
        // row to the listener's onPaipingClick, and only when a listener has been set.
        view = (View) finder.findRequiredView(
                source, R.id.rl_paiping_benchang, "field 'mRlPaipingBenchang' " +
                        "and method 'onClick'");
        target.mRlPaipingBenchang = finder.castView(view, R.id.rl_paiping_benchang,
                "field 'mRlPaipingBenchang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvPaimaishangInfo = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_paimaishang_info, "field 'mTvPaimaishangInfo'"),
                R.id.tv_paimaishang_info, "field 'mTvPaimaishangInfo'");
        view = (View) finder.findRequiredView(
                source, R.id.rl_paimaishang_info, "field 'mRlPaimaishangInfo' " +
                        "and method 'onClick'");
        target.mRlPaimaishangInfo = finder.castView(view, R.id.rl_paimaishang_info,
                "field 'mRlPaimaishangInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mPaipingShuoming = finder.castView((View) finder.findRequiredView(
                source, R.id.paiping_shuoming, "field 'mPaipingShuoming'"),
                R.id.paiping_shuoming, "field 'mPaipingShuoming'");
        view = (View) finder.findRequiredView(
                source, R.id.rl_paiping_info, "field 'mRlPaipingInfo' " +
                        "and method 'onClick'");
        target.mRlPaipingInfo = finder.castView(view, R.id.rl_paiping_info,
                "field 'mRlPaipingInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The scroll view that the fragment's resetScroll sends back to the top when it is bound.
        target.mThemeMyscrollview = finder.castView((View) finder.findRequiredView(
                source, R.id.theme_myscrollview, "field 'mThemeMyscrollview'"),
                R.id.theme_myscrollview, "field 'mThemeMyscrollview'");
        // theme_container is wired to onClick, but onClick has no case for its id. A tap here
        // therefore only rereads the token from the store and does nothing else.
        view = (View) finder.findRequiredView(
                source, R.id.theme_container, "field 'mThemeContainer' " +
                        "and method 'onClick'");
        target.mThemeContainer = finder.castView(view, R.id.theme_container,
                "field 'mThemeContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvThemeDescTit = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_theme_desc_tit, "field 'mTvThemeDescTit'"),
                R.id.tv_theme_desc_tit, "field 'mTvThemeDescTit'");
        // Enroll text. onClick passes the whole current product to onEnrollSession on the
        // listener.
        view = (View) finder.findRequiredView(
                source, R.id.tv_enroll_session, "field 'mTvEnrollSession' " +
                        "and method 'onClick'");
        target.mTvEnrollSession = finder.castView(view, R.id.tv_enroll_session,
                "field 'mTvEnrollSession'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // onClick hands the stored productId to onEnterAuction, the same call it makes for the
        // enrolled bar bound below.
        view = (View) finder.findRequiredView(
                source, R.id.tv_enter_auction, "field 'mTvEnterAuction' " +
                        "and method 'onClick'");
        target.mTvEnterAuction = finder.castView(view, R.id.tv_enter_auction,
                "field 'mTvEnterAuction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLlSyncBottom = finder.castView((View) finder.findRequiredView(
                source, R.id.ll_sync_bottom, "field 'mLlSyncBottom'"),
                R.id.ll_sync_bottom, "field 'mLlSyncBottom'");
        target.mRefreshRoot = finder.castView((View) finder.findRequiredView(source,
                R.id.refresh_root, "field 'mRefreshRoot'"), R.id.refresh_root, "field 'mRefreshRoot'");
        // The enrolled bar's listener is set once, here. For the status-5 end state the fragment
        // calls setEnabled(false) on this view, and a disabled view does not deliver taps, so
        // onClick is not reached.
        view = (View) finder.findRequiredView(
                source, R.id.rl_yi_baoming_session, "field 'mRlYiBaomingSession' " +
                        "and method 'onClick'");
        target.mRlYiBaomingSession = finder.castView(view, R.id.rl_yi_baoming_session,
                "field 'mRlYiBaomingSession'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Container whose visibility the fragment's updatePreantVisibility sets from bottomState:
        // 1 hides it, any other value shows it.
        target.mLlSyncBottomPreant = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_sync_bottom_preant, "field 'mLlSyncBottomPreant'"),
                R.id.ll_sync_bottom_preant, "field 'mLlSyncBottomPreant'");
        target.mSynLotButoom = finder.castView((View) finder.findRequiredView(source,
                R.id.syn_lot_butoom, "field 'mSynLotButoom'"),
                R.id.syn_lot_butoom, "field 'mSynLotButoom'");
        target.mTvSynDescLot = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_syn_desc_lot, "field 'mTvSynDescLot'"),
                R.id.tv_syn_desc_lot, "field 'mTvSynDescLot'");
        // Last lookup. A missing id for any earlier view leaves this field null, because bind has
        // already stopped by then.
        target.mTvSynEnterRoom = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_syn_enter_room, "field 'mTvSynEnterRoom'"),
                R.id.tv_syn_enter_room, "field 'mTvSynEnterRoom'");
    }

    /**
     * Sets every field that bind assigned back to null, in the same order, so the fragment no
     * longer refers to the destroyed views. Listeners already on those views are left in place.
     * Fragment code that can run after this point must check its fields for null.
     */
    @Override
    public void unbind(T target) {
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
        target.mLlThree = null;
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
        target.mTvEnrollSession = null;
        target.mTvEnterAuction = null;
        target.mLlSyncBottom = null;
        target.mRefreshRoot = null;
        target.mRlYiBaomingSession = null;
        target.mLlSyncBottomPreant = null;
        target.mSynLotButoom = null;
        target.mTvSynDescLot = null;
        target.mTvSynEnterRoom = null;
    }
}
