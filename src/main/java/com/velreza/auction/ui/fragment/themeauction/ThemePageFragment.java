/*
 * Shows one theme-auction lot. setProduct binds the product data into the views the ViewBinder
 * supplies, starts a countdown while the lot is in preview or under auction, fills the image pager
 * and its dots, and lays out the attribute rows. Clicks arrive through the single onClick, which
 * opens another screen, shows a dialog, or posts a collection or reminder request; that request's
 * callback flips the flag on the held product and redraws the icon. The auctioneer panel is a
 * child fragment shown in place of the scroll view and toggled by two buttons with their own click
 * counters. setProduct must run after the view is bound and before any click that reads product,
 * and setProductId separately supplies the id that the reminder and agreement flows send.
 */
package com.velreza.auction.ui.fragment.themeauction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.EventRefreshUser;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.bean.dakarsp.ThemeItemDescData;
import com.velreza.auction.bean.dakarsp.UserInfoData;
import com.velreza.auction.ui.activity.auctioneer.AuctioneerInfoActivity;
import com.velreza.auction.ui.activity.themeauction.AuctioneerDescFragment;
import com.velreza.auction.ui.activity.themeauction.DakaPayChangeActivity;
import com.velreza.auction.ui.activity.themeauction.ThemeAuctionArtistActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaLoginActivity;
import com.velreza.auction.view.FixedSpeedScroller;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.MyScrollView;
import com.velreza.auction.view.TimeTextView;
import com.squareup.okhttp.FormEncodingBuilder;

import adapter.ImagePagerAdapter;

import api.ApiClient;
import http.ApiClient4;

import base.BaseFragment;

import callback.ResponseCallback;

import util.LoginChecker;
import util.Validator;

import prefs.PrefsStore;

import log.Logger;

import app.util.ScreenUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 主题拍卖 单个 拍品信息 的界面
 */

public class ThemePageFragment extends BaseFragment implements AuctioneerDescFragment.CloseListener {
    @Bind(R.id.vp_product_images)
    JazzyViewPager mVpProductImages;
    @Bind(R.id.fly_product_imgs)
    FrameLayout mFlyProductImgs;
    @Bind(R.id.ll_product_images_indicator)
    LinearLayout mLlProductImagesIndicator;
    @Bind(R.id.tv_author_name)
    TextView mTvAuthorName;
    @Bind(R.id.iv_phone_num)
    ImageView mIvPhoneNum;
    @Bind(R.id.iv_shou_cang)
    ImageView mIvShouCang;
    @Bind(R.id.iv_nao_zhong)
    ImageView mIvNaoZhong;
    @Bind(R.id.tv_product_lot_name)
    TextView mTvProductLotName;
    @Bind(R.id.tv_product_describe_info)
    TextView mTvProductDescribeInfo;
    @Bind(R.id.tv_baoliujia)
    TextView mTvBaoliujia;
    @Bind(R.id.tv_gujia)
    TextView mTvGujia;
    @Bind(R.id.tv_dangqian_jia_name)
    TextView mTvDangqianJiaName;
    @Bind(R.id.tv_dangqian_jia)
    TextView mTvDangqianJia;
    @Bind(R.id.tv_yanshi_guize_name)
    TextView mTvYanshiGuizeName;
    @Bind(R.id.tv_yanshi_guize)
    TextView mTvYanshiGuize;
    @Bind(R.id.tv_qipaijia_name)
    TextView mTvQipaijiaName;
    @Bind(R.id.tv_qipaijia_price)
    TextView mTvQipaijiaPrice;
    @Bind(R.id.tv_yongjin_name)
    TextView mTvYongjinName;
    @Bind(R.id.tv_yongjin_price)
    TextView mTvYongjinPrice;
    @Bind(R.id.tv_jiajia_fudu_name)
    TextView mTvJiajiaFuduName;
    @Bind(R.id.tv_jiajia_fudu_price)
    TextView mTvJiajiaFuduPrice;
    @Bind(R.id.tv_baozhengjin_name)
    TextView mTvBaozhengjinName;
    @Bind(R.id.tv_baozhengjin_price)
    TextView mTvBaozhengjinPrice;
    @Bind(R.id.tv_xiaofei)
    TextView mTvXiaofei;
    @Bind(R.id.tv_xiaofei_info)
    TextView mTvXiaofeiInfo;
    @Bind(R.id.ll_theme_three)
    LinearLayout mLlThemeThree;
    //拍品描述
    @Bind(R.id.tv_paimai_info_desc)
    TextView mTvPaimaiInfoDesc;
    @Bind(R.id.tv_paiping_nume_info)
    TextView mTvPaipingNumeInfo;
    @Bind(R.id.img_my_help_credit_rules_2)
    ImageView mImgMyHelpCreditRules2;
    @Bind(R.id.view_divider_line_21)
    View mViewDividerLine21;
    @Bind(R.id.rl_paiping_benchang)
    RelativeLayout mRlPaipingBenchang;
    @Bind(R.id.tv_paimaishang_info)
    TextView mTvPaimaishangInfo;
    @Bind(R.id.rl_paimaishang_info)
    RelativeLayout mRlPaimaishangInfo;
    @Bind(R.id.paiping_shuoming)
    TextView mPaipingShuoming;
    @Bind(R.id.rl_paiping_info)
    RelativeLayout mRlPaipingInfo;
    @Bind(R.id.theme_myscrollview)
    MyScrollView mThemeMyscrollview;
    @Bind(R.id.theme_container)
    RelativeLayout mThemeContainer;

    @Bind(R.id.tv_theme_desc_tit)
    TimeTextView mTvThemeDescTit;

    @Bind(R.id.iv_ding_chui)
    ImageView mIvDingChui;
    @Bind(R.id.iv_liao_tiao)
    ImageView mIvLiaoTiao;
    /**
     * Not bound by ButterKnife: it is set each time showAgreementDialog inflates its layout, and
     * read by that dialog's confirm button.
     */
    CheckBox agreementCheckBox;
    @Bind(R.id.tv_jiaqian_price)
    TextView mTvJiaqianPrice;
    @Bind(R.id.ll_sync_bottom)
    RelativeLayout mLlSyncBottom;
    @Bind(R.id.refresh_root)
    RelativeLayout mRefreshRoot;


    public ThemePageFragment() {
        // Required empty public constructor
    }

    /**
     * Created by the first showAuctioneerDesc call and added to theme_container; later calls reuse
     * it with show instead of a second add.
     */
    private AuctioneerDescFragment auctioneerDescFragment;
    /**
     * The product last passed to setProduct. Click handlers and the collection and reminder
     * callbacks read and change its flags, so they assume setProduct has already run.
     */
    private ThemeItemDescData.DataBean.ProductDataBean product;
    /**
     * Set only by setProductId and sent by toggleRemind and the agreement flow. The collection
     * requests use product.getProduct_id() instead, and setProduct stores its id in
     * currentProductId, not here.
     */
    private String productId;
    /**
     * Hold the six colon-separated fields (year, month, day, hour, minute, second) of now and of
     * the target time; each countdown start overwrites them.
     */
    private String[] currentTimeParts;
    private String[] targetTimeParts;
    /**
     * Holds "product_term" while the lot is in preview or under auction, and is empty once it has
     * ended. onClick ignores the reminder icon while it is empty, and toggleRemind sends it as the
     * option field.
     */
    String termType;
    /**
     * Read from storage in setupProductImages and at the start of every onClick, then sent with
     * the collection and reminder requests.
     */
    String token;
    /**
     * Counts the attributes fillAttributes has found missing. It decides which row each
     * following attribute goes into.
     */
    private int fallbackIndex = 0;
    /**
     * Each showAuctioneerDesc call begins a new transaction and stores it here before committing.
     */
    private FragmentTransaction transaction;

    /**
     * Set to 1 once the auctioneer panel has been shown and never reset. That lets the two panel
     * buttons switch tabs inside an already open panel.
     */
    int auctioneerShown = 0;
    PrefsStore storage;
    /**
     * Count consecutive clicks on each of the two panel buttons; a click on one button resets the
     * other's count (see onDingChuiClick for the full trace).
     */
    int dingChuiClicks = 0;
    int liaoTiaoClicks = 0;
    /**
     * Id of the product given to setProduct, returned by getProductId.
     */
    String currentProductId;
    /**
     * Only the most recently shown dialog is kept: showCenteredDialog overwrites the reference,
     * and onDestroy and the close handlers act on it.
     */
    Dialog dialog;
    private static final int DELAY_MS = 5 * 1000; // 5秒
    /**
     * Installed into the pager by replaceViewPagerScroller through reflection.
     */
    FixedSpeedScroller scroller;

    /**
     * Supplies the layout whose ids the ViewBinder looks up. Passing false for attachToRoot leaves
     * the view unattached, which is the form a fragment's content view must take.
     */
    @Override
    protected View inflateContentView(LayoutInflater inflater,
                                      ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_activity_theme_page_desc, container, false);
    }

    @Override
    public void onFirstLoad() {

    }

    /**
     * Must be called before the reminder or agreement flows, since both send this id.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * storage is read by setupProductImages and onClick, so this must have run before either.
     */
    @Override
    public void initStorage() {
        storage = new PrefsStore();
    }


    /**
     * Gives the image pager full width and a third of the screen height, for example 640 px on a
     * 1920 px-high screen; setupProductImages hands the same height to the adapter.
     */
    @Override
    public void adjustImageHeight() {

        int imageHeight = ScreenUtils.getScreenHeight() / 3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageHeight);
        mVpProductImages.setLayoutParams(params);
    }

    Intent loginIntent;

    public void onEvent(EventRefreshUser eventRefreshUser) {

    }


    /**
     * Clears the "theme_product" cache entry that showAuctioneerDesc fills, and dismisses a dialog
     * that is still open so its window does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        IkanApplication.getInstance().putCache("theme_product", "");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * After unbind every bound field is null; the request callbacks below check for that before
     * drawing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Chooses the title state from status. "1" counts down to stop_at, "2" counts down to
     * start_at, and any other value shows the ended text and clears termType. status must not be
     * null, since equals is called on it.
     */
    private void bindProduct(ThemeItemDescData.DataBean.ProductDataBean product) {
        if (product.getIs_collection() == 1) {
            mIvShouCang.setImageResource(R.mipmap.daka_collect_icon);
        } else {
            mIvShouCang.setImageResource(R.mipmap.daka_theme_collect);
        }

        if (product.getStatus().equals("1")) {
            //拍卖中
            termType = "product_term";
            mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_theme_tit_bg_center);
            startEndCountdown(product);
        } else if (product.getStatus().equals("2")) {
            //预展中
            termType = "product_term";
            mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_preview_tit_bg);
            startCountdown(product);
        } else {
            //已结束
            termType = "";
            mTvThemeDescTit.setText("已结束");
            mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_end_tit_bg);
        }
        //轮播图
        this.product = product;
        // The field was set on the line above because fillProductInfo reads is_remind from
        // this.product rather than from its argument; moving that assignment lower would read the
        // previous product, or null on first bind.
        setupProductImages(product.getImages());
        //下面的商品详情描述
        fillProductInfo(product);
    }


    //拍品倒计时
    private void startCountdown(ThemeItemDescData.DataBean.ProductDataBean product) {
        // Counts down to start_at, which is given in seconds since the epoch. The field-by-field
        // differences below borrow across month, day, hour and minute as in long subtraction,
        // while the array passed to the view is built from the plain difference in seconds.
        long currentTimeLong = System.currentTimeMillis();
        // Both timestamps are formatted in the device's default time zone, and the colon-only
        // pattern makes split(":") yield exactly six fields in year, month, day, hour, minute,
        // second order.
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        String currentTime = format.format(currentTimeLong);
        // start_at is in seconds; multiplying by 1000.0 gives a Double in milliseconds, which
        // DateFormat.format accepts as a Number.
        String afterTime = format.format(product.getStart_at() * 1000.0);
        currentTimeParts = currentTime.split(":");
        targetTimeParts = afterTime.split(":");
        int day = 0, h = 0, m = 0, s = 0;
        // A later target year adds 12 to the month difference; for example, current December and
        // target February of the next year give 2 + 12 - 12 = 2.
        if (Integer.parseInt(targetTimeParts[0]) - Integer.parseInt(currentTimeParts[0]) > 0) {
            //年份相反  则为跨年
            h = Integer.parseInt(targetTimeParts[1]) + 12 - Integer.parseInt(currentTimeParts[1]);
        } else {
            h = Integer.parseInt(targetTimeParts[1]) - Integer.parseInt(currentTimeParts[1]);
        }
        // A positive month difference adds the day count from Validator.getMonthDays before
        // subtracting days; if that returns 31, current day 30 and target day 2 give 2 + 31 - 30 =
        // 3.
        if (h > 0) {
            //月份标识大的话无论多少都是一个月
            int mdays = Validator.getMonthDays(Integer.parseInt(targetTimeParts[0]), Integer.parseInt(currentTimeParts[1]));
            day = Integer.parseInt(targetTimeParts[2]) + mdays - Integer.parseInt(currentTimeParts[2]);
        } else {
            day = Integer.parseInt(targetTimeParts[2]) - Integer.parseInt(currentTimeParts[2]);
        }
        if (Integer.parseInt(targetTimeParts[3]) < Integer.parseInt(currentTimeParts[3])) {
            //判断小时的大小
            day--;
            h = Integer.parseInt(targetTimeParts[3]) + 24 - Integer.parseInt(currentTimeParts[3]);
        } else {
            h = Integer.parseInt(targetTimeParts[3]) - Integer.parseInt(currentTimeParts[3]);
        }
        if (Integer.parseInt(targetTimeParts[4]) < Integer.parseInt(currentTimeParts[4])) {
            //同上然后借位
            h--;
            m = Integer.parseInt(targetTimeParts[4]) + 60 - Integer.parseInt(currentTimeParts[4]);
        } else {
            m = Integer.parseInt(targetTimeParts[4]) - Integer.parseInt(currentTimeParts[4]);
        }
        if (Integer.parseInt(targetTimeParts[5]) < Integer.parseInt(currentTimeParts[5])) {
            //同上然后借位
            m--;
            s = Integer.parseInt(targetTimeParts[5]) + 60 - Integer.parseInt(currentTimeParts[5]);
        } else {
            s = Integer.parseInt(targetTimeParts[5]) - Integer.parseInt(currentTimeParts[5]);
        }

        // The displayed value comes from this whole-second difference. For example, 93784 seconds
        // splits into 1 day (86400), 2 hours (7200), 3 minutes (180) and 4 seconds. A start time
        // already past gives a negative remain, and Java's / and % then give parts that are zero
        // or negative.
        long remain = (product.getStart_at() * 1000L - currentTimeLong) / 1000;
        int[] mTimes = {(int) (remain / 86400), (int) (remain % 86400 / 3600), (int) (remain % 3600 / 60), (int) (remain % 60)};
        mTvThemeDescTit.setTimes(mTimes);
        // run is called only when the view reports it is not running, so binding again calls
        // setTimes without a second run.
        if (!mTvThemeDescTit.isRunning()) {
            mTvThemeDescTit.run();
        }
    }

    //拍卖中的拍品倒计时
    private void startEndCountdown(ThemeItemDescData.DataBean.ProductDataBean product) {
        // Same computation as startCountdown but aimed at stop_at, used while the lot is under
        // auction; any change to the arithmetic of one method needs the same change in the other.
        long currentTimeLong = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        String currentTime = format.format(currentTimeLong);
        String afterTime = format.format(product.getStop_at() * 1000.0);
        currentTimeParts = currentTime.split(":");
        targetTimeParts = afterTime.split(":");
        int day = 0, h = 0, m = 0, s = 0;
        if (Integer.parseInt(targetTimeParts[0]) - Integer.parseInt(currentTimeParts[0]) > 0) {
            //年份相反  则为跨年
            h = Integer.parseInt(targetTimeParts[1]) + 12 - Integer.parseInt(currentTimeParts[1]);
        } else {
            h = Integer.parseInt(targetTimeParts[1]) - Integer.parseInt(currentTimeParts[1]);
        }
        if (h > 0) {
            //月份标识大的话无论多少都是一个月
            int mdays = Validator.getMonthDays(Integer.parseInt(targetTimeParts[0]), Integer.parseInt(currentTimeParts[1]));
            day = Integer.parseInt(targetTimeParts[2]) + mdays - Integer.parseInt(currentTimeParts[2]);
        } else {
            day = Integer.parseInt(targetTimeParts[2]) - Integer.parseInt(currentTimeParts[2]);
        }
        if (Integer.parseInt(targetTimeParts[3]) < Integer.parseInt(currentTimeParts[3])) {
            //判断小时的大小
            day--;
            h = Integer.parseInt(targetTimeParts[3]) + 24 - Integer.parseInt(currentTimeParts[3]);
        } else {
            h = Integer.parseInt(targetTimeParts[3]) - Integer.parseInt(currentTimeParts[3]);
        }
        if (Integer.parseInt(targetTimeParts[4]) < Integer.parseInt(currentTimeParts[4])) {
            //同上然后借位
            h--;
            m = Integer.parseInt(targetTimeParts[4]) + 60 - Integer.parseInt(currentTimeParts[4]);
        } else {
            m = Integer.parseInt(targetTimeParts[4]) - Integer.parseInt(currentTimeParts[4]);
        }
        if (Integer.parseInt(targetTimeParts[5]) < Integer.parseInt(currentTimeParts[5])) {
            //同上然后借位
            m--;
            s = Integer.parseInt(targetTimeParts[5]) + 60 - Integer.parseInt(currentTimeParts[5]);
        } else {
            s = Integer.parseInt(targetTimeParts[5]) - Integer.parseInt(currentTimeParts[5]);
        }

        // Example: a stop_at 3600 seconds from now gives the array {0, 1, 0, 0}.
        long remain = (product.getStop_at() * 1000L - currentTimeLong) / 1000;
        int[] mTimes = {(int) (remain / 86400), (int) (remain % 86400 / 3600), (int) (remain % 3600 / 60), (int) (remain % 60)};
        mTvThemeDescTit.setTimes(mTimes);
        if (!mTvThemeDescTit.isRunning()) {
            mTvThemeDescTit.run();
        }
    }

    //==============下面商品详情描述
    private void fillProductInfo(ThemeItemDescData.DataBean.ProductDataBean product) {
        //设置是否提醒
        updateRemindIcon(this.product.getIs_remind());
        // Values are joined with +, so a null field shows as the text "null". For example, lot
        // "12" and name "X" give "Lot.12X", with no separator between them.
        mTvAuthorName.setText(product.getArtist_name());
        mTvProductLotName.setText("Lot." + product.getLot() + product.getProduct_name());
        mTvProductDescribeInfo.setText(product.getMaterial() + "." + product.getHeight() + "*" + product.getWidth() + "cm." + product.getCreation_time() + "." + product.getFrame());
        // This text is fixed rather than read from product.
        mTvBaoliujia.setText("保留价:－－－");
        mTvGujia.setText("估价:\u00a5" + product.getValuation_from() + "-" + "\u00a5" + product.getValuation_to());
        mTvDangqianJia.setText("\u00a5" + product.getCurrent_price());
        mTvPaimaiInfoDesc.setText(product.getProduct_description());
        mTvPaimaishangInfo.setText("拍卖商:" + product.getShort_name());
        // Runs last so that its visibility check on mLlThemeThree sees the rows it has just
        // filled.
        fillAttributes(product);
    }

    /**
     * Fills the five attribute rows (mTvYanshiGuize, mTvQipaijia, mTvYongjin, mTvJiajiaFudu,
     * mTvBaozhengjin) from the top down. fallbackIndex counts the attributes found missing so
     * far, and each later attribute moves up into an earlier row so no gap is left. Example:
     * with time_delay missing, starting_price goes into the mTvYanshiGuize row, rate into
     * mTvQipaijia, steps into mTvYongjin and margin into mTvJiajiaFudu. Each list that is present
     * must hold at least two entries: index 0 is the label and index 1 is the value. A row that no
     * attribute reaches keeps the text it already had.
     */
    private void fillAttributes(ThemeItemDescData.DataBean.ProductDataBean product) {
        // Reset on every call because the field outlives it; without the reset, a second
        // setProduct would start shifted by the previous product's count of missing attributes.
        fallbackIndex = 0;
        if (product != null && product.getAttr() != null && product.getAttr().getTime_delay() != null) {
            mTvYanshiGuizeName.setText(product.getAttr().getTime_delay().get(0));
            mTvYanshiGuize.setText(product.getAttr().getTime_delay().get(1));
        } else {
            // time_delay is the only attribute checked so far, so the count is set to 1 directly.
            fallbackIndex = 1;
        }
        if (product != null && product.getAttr() != null && product.getAttr().getStarting_price() != null) {
            // With time_delay missing, starting_price moves up into the first row.
            if (fallbackIndex == 1) {
                mTvYanshiGuizeName.setText(product.getAttr().getStarting_price().get(0));
                mTvYanshiGuize.setText(product.getAttr().getStarting_price().get(1));
            } else {
                mTvQipaijiaName.setText(product.getAttr().getStarting_price().get(0));
                mTvQipaijiaPrice.setText(product.getAttr().getStarting_price().get(1));
            }

        } else {
            fallbackIndex++;
        }

        if (product != null && product.getAttr() != null && product.getAttr().getRate() != null) {
            // fallbackIndex can only be 0, 1 or 2 here, one step for each missing earlier
            // attribute, and rate moves up that many rows.
            switch (fallbackIndex) {
                case 0:
                    mTvYongjinName.setText(product.getAttr().getRate().get(0));
                    mTvYongjinPrice.setText(product.getAttr().getRate().get(1));
                    break;
                case 1:
                    mTvQipaijiaName.setText(product.getAttr().getRate().get(0));
                    mTvQipaijiaPrice.setText(product.getAttr().getRate().get(1));
                    break;
                case 2:
                    mTvYanshiGuizeName.setText(product.getAttr().getRate().get(0));
                    mTvYanshiGuize.setText(product.getAttr().getRate().get(1));
                    break;
                default:
                    break;
            }
        } else {
            fallbackIndex++;
        }
        if (product != null && product.getAttr() != null && product.getAttr().getSteps() != null) {
            // Example: with time_delay present and starting_price and rate missing, fallbackIndex
            // is 2, so steps fills the mTvQipaijiaName row.
            switch (fallbackIndex) {
                case 0:
                    mTvJiajiaFuduName.setText(product.getAttr().getSteps().get(0));
                    mTvJiajiaFuduPrice.setText(product.getAttr().getSteps().get(1));
                    break;
                case 1:
                    mTvYongjinName.setText(product.getAttr().getSteps().get(0));
                    mTvYongjinPrice.setText(product.getAttr().getSteps().get(1));
                    break;
                case 2:
                    mTvQipaijiaName.setText(product.getAttr().getSteps().get(0));
                    mTvQipaijiaPrice.setText(product.getAttr().getSteps().get(1));
                    break;
                case 3:
                    mTvYanshiGuizeName.setText(product.getAttr().getSteps().get(0));
                    mTvYanshiGuize.setText(product.getAttr().getSteps().get(1));
                    break;
                default:
                    break;
            }
        } else {
            fallbackIndex++;
        }

        // There is no else branch because margin is the last attribute, so a missing margin needs
        // no count. With all four earlier attributes missing, margin lands in the first row
        // through case 4.
        if (product != null && product.getAttr() != null && product.getAttr().getMargin() != null) {
            switch (fallbackIndex) {
                case 0:
                    mTvBaozhengjinName.setText(product.getAttr().getMargin().get(0));
                    mTvBaozhengjinPrice.setText(product.getAttr().getMargin().get(1));
                    break;
                case 1:
                    mTvJiajiaFuduName.setText(product.getAttr().getMargin().get(0));
                    mTvJiajiaFuduPrice.setText(product.getAttr().getMargin().get(1));
                    break;
                case 2:
                    mTvYongjinName.setText(product.getAttr().getMargin().get(0));
                    mTvYongjinPrice.setText(product.getAttr().getMargin().get(1));
                    break;
                case 3:
                    mTvQipaijiaName.setText(product.getAttr().getMargin().get(0));
                    mTvQipaijiaPrice.setText(product.getAttr().getMargin().get(1));
                    break;
                case 4:
                    mTvYanshiGuizeName.setText(product.getAttr().getMargin().get(0));
                    mTvYanshiGuize.setText(product.getAttr().getMargin().get(1));
                    break;
                default:
                    break;
            }
        }

        // The section is hidden only when both the margin label and mTvXiaofei are blank after
        // trimming. This class never writes mTvXiaofei, so its text is whatever the layout
        // supplied.
        if (TextUtils.isEmpty(mTvBaozhengjinName.getText().toString().trim()) && TextUtils.isEmpty(mTvXiaofei.getText().toString().trim())) {
            mLlThemeThree.setVisibility(View.GONE);
        } else {
            mLlThemeThree.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Posts to the URL s, which onClick chooses as the set or delete endpoint. On success the
     * local is_remind flag is flipped rather than read back from the response, so the icon follows
     * that local toggle.
     */
    private void toggleRemind(int is_remind, String s) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("product_id", productId);
        builder.add("option", termType);
        builder.add("token", token);
        // onStart shows the loading indicator, and onSuccess and onFailure each hide it.
        ApiClient4.post(builder, s, new ResponseCallback<SaveFeedData>() {
            @Override
            public void onSuccess(SaveFeedData saveFeedData) {
                hideLoading();
                showToast("添加提醒");
                if(product.getIs_remind()==0){
                    product.setIs_remind(1);
                }else {
                    product.setIs_remind(0);
                }
                // mIvNaoZhong is null once onDestroyView has unbound the views; the flag on
                // product has already been flipped before this check.
                if (mIvNaoZhong != null) {
                    updateRemindIcon(product.getIs_remind());
                }
            }

            @Override
            public void onStart() {
                showLoading(getString(R.string.daka_loading_data));
            }

            @Override
            public void onFailure(int i, String s) {
                hideLoading();
                showToast(s);
            }
        });

    }

    /**
     * 0 shows the default alarm icon; any other value shows the set icon.
     */
    private void updateRemindIcon(int is_remind) {
        if (is_remind == 0) {
            mIvNaoZhong.setImageResource(R.mipmap.daka_theme_alarm_clock);
        } else {
            mIvNaoZhong.setImageResource(R.mipmap.theme_session_set_sms_yes);
        }
    }

    /**
     * Inflates the agreement layout and shows it through showCenteredDialog. The confirm button
     * opens DakaPayChangeActivity with productId only while the checkbox is ticked; otherwise it
     * shows a toast and leaves the dialog open.
     */
    private void showAgreementDialog() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.daka_theme_pay_margin, null, false);
        agreementCheckBox = (CheckBox) view.findViewById(R.id.cb_tongyi);
        ImageView ivinfoClose = (ImageView) view.findViewById(R.id.iv_desc_close);
        Button bt_updata_confirm = (Button) view.findViewById(R.id.bt_updata_confirm);


        ivinfoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        bt_updata_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转下一个界面
                if (agreementCheckBox.isChecked()) {
                    Intent changeIntent = new Intent(getActivity(), DakaPayChangeActivity.class);
                    changeIntent.putExtra("product_id", productId);
                    startActivity(changeIntent);
                    dialog.dismiss();
                } else {
                    showToast("请勾选协议");
                }
            }
        });
        showCenteredDialog(getActivity(), view);
    }


    /**
     * A null or empty list does nothing, so the pager keeps whatever adapter and dots it already
     * had.
     */
    private void setupProductImages(List<String> productImages) {
        if (productImages != null && productImages.size() > 0) {
            int size = productImages.size();
            Logger.log("product_image : size = " + size);
            // The custom scroller is installed before the adapter is set.
            replaceViewPagerScroller();
            int imageHeight = ScreenUtils.getScreenHeight() / 3;
            int imageWidth = ScreenUtils.getScreenWidth();
            // token is read here and again on each click, so the remind and collection requests
            // send the current value.
            token = (String) storage.get(getActivity(), PrefsStore.PrefKey.DAKA_MY_TOKEN);
            ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getActivity(), token, imageHeight, imageWidth, getActivity(), productImages, mVpProductImages);
            mVpProductImages.setAdapter(imagePagerAdapter);
            // With a single image, swiping is disabled and no indicator dots are shown.
            if (size == 1) {
                mVpProductImages.setScrollEnable(false);
                mLlProductImagesIndicator.removeAllViews();
                mVpProductImages.clearOnPageChangeListeners();
            } else {
                mVpProductImages.setScrollEnable(true);
                // 1000 / size * size rounds 1000 down to a multiple of size; for example, size 3
                // gives 333 * 3 = 999, and 999 % 3 = 0 matches the first dot selected below.
                mVpProductImages.setCurrentItem(1000 / size * size);
                // Old dots are removed first so that a second bind does not add a second set.
                mLlProductImagesIndicator.removeAllViews();
                for (int i = 0; i < size; ++i) {
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setBackgroundResource(R.drawable.daka_home_dian_bg);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setSelected(false);
                    mLlProductImagesIndicator.addView(imageView);
                }
                // Dot 0 is selected to match the starting page, whose index is a multiple of size.
                mLlProductImagesIndicator.getChildAt(0).setSelected(true);
                // Registered only after the dots exist, because onPageSelected indexes into them.
                setupPageListener();
            }
        }
    }

    /**
     * Earlier listeners are cleared first so that repeated binds leave only one listener.
     */
    private void setupPageListener() {
        mVpProductImages.clearOnPageChangeListeners();
        mVpProductImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mLlProductImagesIndicator.getChildCount(); ++i) {
                    mLlProductImagesIndicator.getChildAt(i).setSelected(false);
                }
                // Maps the pager position to a dot index; for example, position 1000 with 3 dots
                // selects dot 1. Every dot is cleared first, so exactly one is selected.
                mLlProductImagesIndicator.getChildAt(position % mLlProductImagesIndicator.getChildCount()).setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Replaces ViewPager's private mScroller field with a FixedSpeedScroller through reflection.
     * If the field is missing or cannot be set, the exception is dropped and the pager keeps the
     * scroller it had.
     */
    private void replaceViewPagerScroller() {
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new FixedSpeedScroller(mVpProductImages.getContext());
            // 设置滚动速度
            mScroller.set(mVpProductImages, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Reached through the ViewBinder's debouncing listeners. The branches that read product assume
     * setProduct has already run.
     */
    @OnClick({R.id.tv_author_name, R.id.iv_phone_num, R.id.iv_shou_cang, R.id.iv_nao_zhong, R.id.rl_paimaishang_info, R.id.rl_paiping_info, R.id.iv_ding_chui, R.id.iv_liao_tiao, R.id.tv_jiaqian_price})
    @Override
    public void onClick(View v) {
        token = (String) storage.get(getActivity(), PrefsStore.PrefKey.DAKA_MY_TOKEN);
        switch (v.getId()) {
            //作者
            case R.id.tv_author_name:
                Intent intent = new Intent(getActivity(), ThemeAuctionArtistActivity.class);
                intent.putExtra("artistid", product.getArtist_id());
                startActivity(intent);
                break;
            case R.id.iv_phone_num:
                //联系我们
                showContactDialog();

                break;
            // The current collection flag picks the request: 1 removes the collection, and any
            // other value adds it.
            case R.id.iv_shou_cang:
                //收藏
                if (product.getIs_collection() == 1) {
                    removeCollection(product.getProduct_id());
                } else {
                    addCollection(product.getProduct_id());
                }
                break;
            case R.id.iv_nao_zhong:
                //闹钟-提醒 - 没登录要弹框
                if(TextUtils.isEmpty(termType)){
                    return;
                }
                // TextUtils.isEmpty treats both the empty termType of an ended lot and the null of
                // an unbound fragment as empty, so the early return above blocks reminders in both
                // cases.
                int is_remind = product.getIs_remind();
                // Without a login, the reminder, agreement and panel buttons all open
                // DakaLoginActivity with TagState 1 instead of acting.
                if (LoginChecker.isLoggedIn(getActivity())) {
                    if (is_remind == 0) {
                        toggleRemind(is_remind, "https://api.lots.example/v2/product/set_notice");
                    } else {
                        toggleRemind(is_remind, "https://api.lots.example/v2/product/del_notice");
                    }
                } else {
                    Intent loginIntent = new Intent(getActivity(), DakaLoginActivity.class);
                    loginIntent.putExtra("TagState", 1);
                    startActivity(loginIntent);
                }

                break;
            case R.id.rl_paimaishang_info:
                Intent intent1 = new Intent(getActivity(), AuctioneerInfoActivity.class);
                intent1.putExtra("vendor_id", product.getVendor_id());
                startActivity(intent1);
                break;
            case R.id.iv_ding_chui:
                onDingChuiClick();
                break;
            case R.id.iv_liao_tiao:
                onLiaoTiaoClick();
                break;
            case R.id.tv_jiaqian_price:
                if (LoginChecker.isLoggedIn(getActivity())) {
                    showAgreementDialog();
                } else {
                    Intent loginIntent = new Intent(getActivity(), DakaLoginActivity.class);
                    loginIntent.putExtra("TagState", 1);
                    startActivity(loginIntent);
                }
                break;
            default:

                break;
        }
    }

    /**
     * Both the close icon and the rl_login_select_bg layout dismiss the dialog, so a tap on that
     * background closes it as well as a tap on the icon.
     */
    protected void showContactDialog() {
        View eternityView;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        eternityView = inflater.inflate(R.layout.daka_theme_contact_us, null, false);
        //关闭此窗口
        ImageView iv_us_close = (ImageView) eternityView.findViewById(R.id.iv_us_close);
        RelativeLayout theme_contact_us = (RelativeLayout) eternityView.findViewById(R.id.rl_login_select_bg);
        theme_contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        iv_us_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        showCenteredDialog(getActivity(), eternityView);
    }


    /**
     * Sizes the content to the full screen with 0.7 alpha, then stores the new dialog in the
     * field, replacing any earlier reference; only this latest dialog is dismissed by onDestroy
     * and the close handlers.
     */
    private void showCenteredDialog(Context context, View content) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        int screenHeight = mWindowManager.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = screenWidth;
        params.height = screenHeight;
        params.gravity = Gravity.CENTER;
        params.alpha = 0.7f;
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGB_565;
        params.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;

        //背景透明
        content.setBackgroundColor(Color.TRANSPARENT);
        // setBackgroundColor has just installed a color drawable, so getBackground is non-null
        // here and its alpha can be set to 0.
        content.getBackground().setAlpha(0);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // Being cancelable lets the back key close the dialog as well.
        dialog.setCancelable(true);
        dialog.setContentView(content, params);
        dialog.show();
    }

    //============收藏(取消收藏上面)
    private void removeCollection(String productId) {
        // Posts the token and id. On success it sets is_collection to 0 and swaps the icon,
        // skipping the icon if the view has been unbound. A failure only shows the server message,
        // leaving the flag and icon unchanged.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("product_id", productId);
        ApiClient.post(builder, "https://api.lots.example/v2/product/del_collection_product", new ResponseCallback<UserInfoData>() {
            @Override
            public void onSuccess(UserInfoData data) {
                product.setIs_collection(0);
                if (mIvShouCang != null) {
                    mIvShouCang.setImageResource(R.mipmap.daka_theme_collect);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                showToast(s);
            }
        });

    }

    //=============收藏======================
    private void addCollection(String productId) {
        // Mirror of removeCollection: success sets is_collection to 1, which makes the next click
        // take the removal branch in onClick.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("product_id", productId);
        ApiClient.post(builder, "https://api.lots.example/v2/product/collection_product", new ResponseCallback<UserInfoData>() {
            @Override
            public void onSuccess(UserInfoData data) {
                product.setIs_collection(1);
                if (mIvShouCang != null) {
                    mIvShouCang.setImageResource(R.mipmap.daka_collect_icon);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                showToast(s);
            }
        });

    }

    @Override
    protected void onViewReady() {

    }


    /**
     * Hides the scroll view, shows the container, and either adds the child fragment on first use
     * or shows it again. commitAllowingStateLoss keeps the commit from throwing after state has
     * been saved. The close listener is set on every call so that onClose comes back to this
     * fragment.
     */
    private void showAuctioneerDesc(int tab) {
        auctioneerShown = 1;
        mThemeMyscrollview.setVisibility(View.GONE);
        mThemeContainer.setVisibility(View.VISIBLE);
        transaction = getChildFragmentManager().beginTransaction();
        if (auctioneerDescFragment == null) {
            auctioneerDescFragment = new AuctioneerDescFragment();
            transaction.add(R.id.theme_container, auctioneerDescFragment);
        } else {
            transaction.show(auctioneerDescFragment);
        }
        auctioneerDescFragment.setCloseListener(this);
        transaction.commitAllowingStateLoss();
        auctioneerDescFragment.setCurrentTab(tab);
        if (product != null) {
            // Shares the product through the application cache under "theme_product", the key that
            // onDestroy resets to an empty string.
            IkanApplication.getInstance().putCache("theme_product", product);
        }
    }

    /**
     * Called by the child fragment through CloseListener. It restores the scroll view but leaves
     * the click counters and auctioneerShown unchanged.
     */
    @Override
    public void onClose() {
        mThemeContainer.setVisibility(View.GONE);
        mThemeMyscrollview.setVisibility(View.VISIBLE);
    }

    /**
     * Trace starting with the scroll view visible: a first click opens tab 0 with dingChuiClicks
     * at 1. A click on the other button then resets this count, raises its own count to 1, and
     * only switches to tab 1. A second consecutive click on the same button brings its count to 2,
     * fails the < 2 test, and closes the panel. Any click while the scroll view is visible reopens
     * the panel, whatever the count.
     */
    private void onDingChuiClick() {
        if (LoginChecker.isLoggedIn(getActivity())) {
            liaoTiaoClicks = 0;
            ++dingChuiClicks;
            if (mThemeMyscrollview.getVisibility() == View.VISIBLE) {
                mThemeMyscrollview.setVisibility(View.GONE);
                mThemeContainer.setVisibility(View.VISIBLE);
                showAuctioneerDesc(0);
            } else if (auctioneerShown == 1 && dingChuiClicks < 2) {
                if (auctioneerDescFragment != null) {
                    auctioneerDescFragment.setCurrentTab(0);
                    auctioneerDescFragment.updateCounts(0);
                }
            } else {
                mThemeContainer.setVisibility(View.GONE);
                mThemeMyscrollview.setVisibility(View.VISIBLE);
            }
        } else {
            loginIntent = new Intent(getActivity(), DakaLoginActivity.class);
            loginIntent.putExtra("TagState", 1);
            startActivity(loginIntent);
        }
    }

    /**
     * Same steps as onDingChuiClick, with the two counters swapped and tab 1 in place of tab 0.
     */
    private void onLiaoTiaoClick() {
        if (LoginChecker.isLoggedIn(getActivity())) {
            dingChuiClicks = 0;
            ++liaoTiaoClicks;
            if (mThemeMyscrollview.getVisibility() == View.VISIBLE) {
                mThemeMyscrollview.setVisibility(View.GONE);
                mThemeContainer.setVisibility(View.VISIBLE);
                showAuctioneerDesc(1);
            } else if (auctioneerShown == 1 && liaoTiaoClicks < 2) {
                if (auctioneerDescFragment != null) {
                    auctioneerDescFragment.setCurrentTab(1);
                    auctioneerDescFragment.updateCounts(1);
                }
            } else {
                mThemeContainer.setVisibility(View.GONE);
                mThemeMyscrollview.setVisibility(View.VISIBLE);
            }
        } else {
            loginIntent = new Intent(getActivity(), DakaLoginActivity.class);
            loginIntent.putExtra("TagState", 1);
            startActivity(loginIntent);
        }
    }

    /**
     * Entry point for the data: records the id for getProductId, then binds everything. The view
     * must already be bound, since bindProduct writes to bound views straight away.
     */
    public void setProduct(ThemeItemDescData.DataBean.ProductDataBean product) {
        this.currentProductId = product.getProduct_id();
        bindProduct(product);
    }

    /**
     * Returns null until setProduct has been called.
     */
    public String getProductId() {
        return currentProductId;
    }
}
