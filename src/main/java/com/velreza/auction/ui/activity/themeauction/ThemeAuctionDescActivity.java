/*
 * Shows one auction lot's detail page and handles the actions on it. initData reads the stored
 * token and the product_id extra and fetches the lot. showProduct then sets the collection icon,
 * starts a countdown chosen by status, stores the lot in the product field, fills the image pager
 * and writes the text and attribute rows. The click handlers and network callbacks read or update
 * that product field, so they depend on the fetch having succeeded first. The lower area swaps
 * between the scroll view and a container holding AuctioneerDescFragment, which calls onClose to
 * swap back.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.bean.dakarsp.ThemeItemDescData;
import com.velreza.auction.bean.dakarsp.UserInfoData;
import com.velreza.auction.ui.activity.auctioneer.AuctioneerInfoActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaLoginActivity;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.MyScrollView;
import com.velreza.auction.view.TimeTextView;
import com.velreza.auction.view.FixedSpeedScroller;
import com.squareup.okhttp.FormEncodingBuilder;

import util.LoginChecker;

import adapter.ImagePagerAdapter;

import callback.ResponseCallback;

import app.util.ScreenUtils;

import log.Logger;

import api.ApiClient;
import http.ApiClient4;

import prefs.PrefsStore;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Implements AuctioneerDescFragment.CloseListener so the fragment can hand control back through
 * onClose, which restores the scroll view.
 */
public class ThemeAuctionDescActivity extends LoadingActivity implements AuctioneerDescFragment.CloseListener {

    //商品主要信息轮播广告
    @Bind(R.id.vp_product_images)
    JazzyViewPager mVpProductImages;
    //主要信息轮播广告指示器的点
    @Bind(R.id.ll_product_images_indicator)
    LinearLayout mLlProductImagesIndicator;
    //主要信息:作者名称
    @Bind(R.id.tv_author_name)
    TextView mTvAuthorName;
    //主要信息:手机图标
    @Bind(R.id.iv_phone_num)
    ImageView mIvPhoneNum;
    //主要信息:收藏图标
    @Bind(R.id.iv_shou_cang)
    ImageView mIvShouCang;
    //主要信息:闹钟图标
    @Bind(R.id.iv_nao_zhong)
    ImageView mIvNaoZhong;
    //主要信息:编号名称
    @Bind(R.id.tv_product_lot_name)
    TextView mTvProductLotName;
    //主要信息:编号描述
    @Bind(R.id.tv_product_describe_info)
    TextView mTvProductDescribeInfo;
    //主要信息:保留价信息
    @Bind(R.id.tv_baoliujia)
    TextView mTvBaoliujia;
    //主要信息:估价信息
    @Bind(R.id.tv_gujia)
    TextView mTvGujia;
    //主要信息:当前价信息
    @Bind(R.id.tv_dangqian_jia)
    TextView mTvDangqianJia;
    //主要信息:延时规则信息
    @Bind(R.id.tv_yanshi_guize)
    TextView mTvYanshiGuize;
    //主要信息:起拍价信息
    @Bind(R.id.tv_qipaijia_price)
    TextView mTvQipaijiaPrice;
    //主要信息:佣金信息
    @Bind(R.id.tv_yongjin_price)
    TextView mTvYongjinPrice;
    //主要信息:加价幅度
    @Bind(R.id.tv_jiajia_fudu_price)
    TextView mTvJiajiaFuduPrice;
    //主要信息:保证金
    @Bind(R.id.tv_baozhengjin_price)
    TextView mTvBaozhengjinPrice;
    //主要信息:说明内容
    @Bind(R.id.tv_paimai_info_desc)
    TextView mTvPaimaiInfoDesc;
    //主要信息:拍品本场号
    @Bind(R.id.tv_paiping_nume_info)
    TextView mTvPaipingNumeInfo;
    //主要信息:拍卖商信息
    @Bind(R.id.tv_paimaishang_info)
    TextView mTvPaimaishangInfo;
    //主要信息:拍品说明信息
    @Bind(R.id.paiping_shuoming)
    TextView mPaipingShuoming;
    //返回
    @Bind(R.id.iv_theme_back)
    ImageView mIvThemeBack;
    //分享
    @Bind(R.id.iv_theme_share)
    ImageView mIvThemeShare;
    //状态倒计时标题
    @Bind(R.id.tv_theme_desc_tit)
    TimeTextView mTvThemeDescTit;
    //是否叮锤
    @Bind(R.id.iv_ding_chui)
    ImageView mIvDingChui;
    //是否聊天
    @Bind(R.id.iv_liao_tiao)
    ImageView mIvLiaoTiao;
    //加价
    @Bind(R.id.tv_jiaqian_price)
    TextView mTvJiaqianPrice;
    //拍品本场
    @Bind(R.id.rl_paiping_benchang)
    RelativeLayout mRlPaipingBenchang;
    //拍品商信息
    @Bind(R.id.rl_paimaishang_info)
    RelativeLayout mRlPaimaishangInfo;
    //拍品说明信息
    @Bind(R.id.rl_paiping_info)
    RelativeLayout mRlPaipingInfo;
    //主要信息:延时规则信息名称
    @Bind(R.id.tv_yanshi_guize_name)
    TextView mTvYanshiGuizeName;
    //主要信息:起拍价信息名称
    @Bind(R.id.tv_qipaijia_name)
    TextView mTvQipaijiaName;
    //主要信息:佣金信息
    @Bind(R.id.tv_yongjin_name)
    TextView mTvYongjinName;
    //主要信息:加价幅度
    @Bind(R.id.tv_jiajia_fudu_name)
    TextView mTvJiajiaFuduName;
    //主要信息:保证金
    @Bind(R.id.tv_baozhengjin_name)
    TextView mTvBaozhengjinName;
    //主要信息布局
    @Bind(R.id.theme_myscrollview)
    MyScrollView mThemeMyscrollview;
    /**
     * Holds AuctioneerDescFragment once showDescFragment adds it. It is visible only while
     * mThemeMyscrollview is hidden, and the reverse.
     */
    @Bind(R.id.theme_container)
    RelativeLayout mThemeContainer;
    //主要信息：消佣信息
    @Bind(R.id.tv_xiaofei)
    TextView mTvXiaofei;
    //主要信息：消佣信息
    @Bind(R.id.tv_xiaofei_info)
    TextView mTvXiaofeiInfo;
    /**
     * Row made visible or hidden at the end of showAttributes.
     */
    @Bind(R.id.ll_theme_three)
    LinearLayout mLlThemeThree;


    //自动切换的handler
    private Handler autoScrollHandler = new Handler() {
        // Message 0 advances the image pager one page and reposts itself after
        // AUTO_SCROLL_DELAY_MS. This keeps the carousel moving until onDestroy removes the pending
        // messages.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int cur = mVpProductImages.getCurrentItem();
                    cur = cur + 1;
                    mVpProductImages.setCurrentItem(cur);
                    //递归发送消息
                    autoScrollHandler.sendEmptyMessageDelayed(0, AUTO_SCROLL_DELAY_MS);
                    break;
            }
        }
    };

    /**
     * Created in initData and read again in showImages to refresh the token.
     */
    PrefsStore preferences;

    /**
     * Taken from the "product_id" intent extra. It is used in the fetch URL, the reminder request
     * and the pay screen extra.
     */
    private String productId;
    String token;

    /**
     * Null until the first successful fetch reaches showProduct. The click handlers,
     * fillProductInfo and the collection and reminder callbacks all dereference it.
     */
    private ThemeItemDescData.DataBean.ProductDataBean product;
    /**
     * Delay in milliseconds between automatic image pages, so 5000 gives one page every five
     * seconds.
     */
    private static final int AUTO_SCROLL_DELAY_MS = 5000;


    /**
     * "product_term" for running and preview lots, and empty for ended ones. The reminder tap does
     * nothing while it is empty, and saveRemind sends it as the option parameter.
     */
    String remindOption;
    private String[] endParts;
    private String[] startParts;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private AuctioneerDescFragment descFragment;

    /**
     * Shared by both dialogs. Each showDialog call replaces it, so the close handlers dismiss
     * whichever dialog was shown last.
     */
    Dialog dialog;
    CheckBox agreeCheck;
    FixedSpeedScroller pagerScroller;

    Intent loginIntent;

    /**
     * Inflates the layout whose ids the generated binder looks up.
     */
    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_activity_theme_desc);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    /**
     * Reads the token and product id, then requests the lot. The loading dialog opens in onStart
     * and closes on either outcome.
     */
    @Override
    public void initData() {
        preferences = new PrefsStore();
        fragmentManager = getSupportFragmentManager();
        token = (String) preferences.getValue(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        productId = getIntent().getStringExtra("product_id");

        final String url = "https://api.auction.example/v3/product/get_product_one_info?product_id=" + productId + "&token=" + token;
        ApiClient4.get(url, new ResponseCallback<ThemeItemDescData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(ThemeItemDescData response) {
                hideLoading();
                // With two or more entries, the second element is shown; otherwise the first is.
                // An empty list makes get(0) throw.
                if (response.getData().getProduct_data().size() > 1) {
                    showProduct(response.getData().getProduct_data().get(1));
                } else {
                    showProduct(response.getData().getProduct_data().get(0));
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });

    }

    /**
     * Sets the collection icon and the countdown header by status, then stores the lot and fills
     * the images and text.
     */
    private void showProduct(ThemeItemDescData.DataBean.ProductDataBean product) {
        if (product.getIs_collection() == 1) {
            mIvShouCang.setImageResource(R.mipmap.daka_collect_icon);
        } else {
            mIvShouCang.setImageResource(R.mipmap.daka_theme_collect);
        }
        //竞拍进行中
        if (product.getStatus().equals("1")) {
            remindOption = "product_term";
            mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_theme_tit_bg_center);
            startBidCountdown(product);
            //预展中
        } else if (product.getStatus().equals("2")) {
            remindOption = "product_term";
            mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_preview_tit_bg);
            startPreviewCountdown(product);

            //竞拍结束状态
        } else {
            remindOption = "";
            mTvThemeDescTit.setText("已结束");
            mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_end_tit_bg);
        }
        // Must be assigned before fillProductInfo, which reads the reminder flag from this field
        // rather than from its parameter.
        this.product = product;

        showImages(product.getImages());
        fillProductInfo(product);
    }

    /**
     * 显示预展中的拍卖说明
     */
    private void startPreviewCountdown(ThemeItemDescData.DataBean.ProductDataBean product) {
        // Both times are formatted into colon-separated fields, year:month:day:hour:minute:second,
        // and split into parts.
        SimpleDateFormat formattera = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        long nowMsa = System.currentTimeMillis();
        String nowTimea = formattera.format(nowMsa);

        // start_at is in seconds, so it is scaled to milliseconds before formatting.
        String endTime = formattera.format(Double.valueOf(product.getStart_at() * 1000L));
        String startTime = nowTimea;
        endParts = endTime.split(":");
        startParts = startTime.split(":");
        int days = Integer.parseInt(endParts[2]) - Integer.parseInt(startParts[2]);
        int hour = Integer.parseInt(endParts[1]) - Integer.parseInt(startParts[1]);
        if (Integer.parseInt(endParts[0]) - Integer.parseInt(startParts[0]) > 0) {
            hour = Integer.parseInt(endParts[1]) + 12 - Integer.parseInt(startParts[1]);
        }
        if (hour > 0) {
            days = Integer.parseInt(endParts[2]) + daysInMonth(Integer.parseInt(endParts[0]), Integer.parseInt(startParts[1])) - Integer.parseInt(startParts[2]);
        }
        int h = Integer.parseInt(endParts[3]) - Integer.parseInt(startParts[3]);
        if (Integer.parseInt(endParts[3]) < Integer.parseInt(startParts[3])) {
            h = Integer.parseInt(endParts[3]) + 24 - Integer.parseInt(startParts[3]);
            days = days - 1;
        }
        int f = Integer.parseInt(endParts[4]) - Integer.parseInt(startParts[4]);
        if (Integer.parseInt(endParts[4]) < Integer.parseInt(startParts[4])) {
            f = Integer.parseInt(endParts[4]) + 60 - Integer.parseInt(startParts[4]);

            h = h - 1;
        }
        int m = Integer.parseInt(endParts[5]) - Integer.parseInt(startParts[5]);
        if (Integer.parseInt(endParts[5]) < Integer.parseInt(startParts[5])) {
            m = Integer.parseInt(endParts[5]) + 60 - Integer.parseInt(startParts[5]);

            f = f - 1;
        }
        // The countdown shown comes only from this difference: start_at in seconds minus the
        // current time, in whole seconds.
        long remain = (product.getStart_at() * 1000L - nowMsa) / 1000;
        // Splits the remaining seconds into days, hours, minutes and seconds. For example, 93784 s
        // gives 93784/86400=1 day, 7384/3600=2 h, 184/60=3 min and 4 s, so {1,2,3,4}. A start time
        // in the past gives negative parts, because Java division truncates toward zero.
        int[] time = {(int) (remain / 86400), (int) (remain % 86400 / 3600), (int) (remain % 3600 / 60), (int) (remain % 60)};


        // run is called only when isRunning reports false, so a repeat call passes the new times
        // without calling run a second time.
        mTvThemeDescTit.setTimes(time);
        if (!mTvThemeDescTit.isRunning()) {
            mTvThemeDescTit.run();
        }
    }


    /**
     * 显示拍卖状态显示
     */
    private void startBidCountdown(ThemeItemDescData.DataBean.ProductDataBean product) {
        // Same procedure as startPreviewCountdown, but counting down to stop_at, the end of
        // bidding.
        SimpleDateFormat formattera = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        long nowMsa = System.currentTimeMillis();
        String nowTimea = formattera.format(nowMsa);

        String endTime = formattera.format(Double.valueOf(product.getStop_at() * 1000L));
        String startTime = nowTimea;
        endParts = endTime.split(":");
        startParts = startTime.split(":");
        int days = Integer.parseInt(endParts[2]) - Integer.parseInt(startParts[2]);
        int hour = Integer.parseInt(endParts[1]) - Integer.parseInt(startParts[1]);
        if (Integer.parseInt(endParts[0]) - Integer.parseInt(startParts[0]) > 0) {
            hour = Integer.parseInt(endParts[1]) + 12 - Integer.parseInt(startParts[1]);
        }
        if (hour > 0) {
            days = Integer.parseInt(endParts[2]) + daysInMonth(Integer.parseInt(endParts[0]), Integer.parseInt(startParts[1])) - Integer.parseInt(startParts[2]);
        }
        int h = Integer.parseInt(endParts[3]) - Integer.parseInt(startParts[3]);
        if (Integer.parseInt(endParts[3]) < Integer.parseInt(startParts[3])) {
            h = Integer.parseInt(endParts[3]) + 24 - Integer.parseInt(startParts[3]);
            days = days - 1;
        }
        int f = Integer.parseInt(endParts[4]) - Integer.parseInt(startParts[4]);
        if (Integer.parseInt(endParts[4]) < Integer.parseInt(startParts[4])) {
            f = Integer.parseInt(endParts[4]) + 60 - Integer.parseInt(startParts[4]);

            h = h - 1;
        }
        int m = Integer.parseInt(endParts[5]) - Integer.parseInt(startParts[5]);
        if (Integer.parseInt(endParts[5]) < Integer.parseInt(startParts[5])) {
            m = Integer.parseInt(endParts[5]) + 60 - Integer.parseInt(startParts[5]);

            f = f - 1;
        }
        // Remaining bidding time in seconds, stop_at minus now. It is split below exactly as in
        // the preview countdown.
        long remain = (product.getStop_at() * 1000L - nowMsa) / 1000;
        int[] time = {(int) (remain / 86400), (int) (remain % 86400 / 3600), (int) (remain % 3600 / 60), (int) (remain % 60)};
        mTvThemeDescTit.setTimes(time);
        if (!mTvThemeDescTit.isRunning()) {
            mTvThemeDescTit.run();
        }
    }


    /**
     * Calendar months are zero-based, hence month - 1. getActualMaximum gives 28 to 31 and
     * accounts for leap years, so February of a leap year yields 29.
     */
    private int daysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    /**
     * Writes the header texts and then places the optional attributes. The reminder icon is taken
     * from the stored product.
     */
    private void fillProductInfo(ThemeItemDescData.DataBean.ProductDataBean bean) {
        updateRemindIcon(product.getIs_remind());
        mTvAuthorName.setText(bean.getArtist_name());
        // Lot number and name are joined with no separator, so lot "12" and name "Vase" give
        // "Lot.12Vase".
        mTvProductLotName.setText("Lot." + bean.getLot() + bean.getProduct_name());


        // Formats as material.height*widthcm.creation_time.frame. For example, "Oil", 60 and 80
        // with a time of "1990" and a frame of "none" give "Oil.60*80cm.1990.none".
        mTvProductDescribeInfo.setText(bean.getMaterial() + "." + bean.getHeight() + "*" + bean.getWidth() + "cm." + bean.getCreation_time() + "." + bean.getFrame());
        // The reserve price is shown only as a fixed placeholder, whatever the lot data holds.
        mTvBaoliujia.setText("保留价:－－－");
        mTvGujia.setText("估价:¥" + bean.getValuation_from() + "-" + "¥" + bean.getValuation_to());

        mTvDangqianJia.setText("¥" + bean.getCurrent_price());
        mTvPaimaiInfoDesc.setText(bean.getProduct_description());
        mTvPaimaishangInfo.setText("拍卖商:" + bean.getShort_name());
        showAttributes(bean);
    }

    /**
     * Counts how many of the optional attributes handled so far were missing. showAttributes uses
     * it to move later attributes up into earlier rows.
     */
    private int attrState = 0;

    /**
     * Places up to five [name, value] lists (time_delay, starting_price, rate, steps, margin) into
     * five fixed label rows in that order, and each missing list moves the later ones up one row.
     * For example, with time_delay missing, attrState becomes 1. starting_price then fills the
     * delay row, rate fills the starting-price row, steps fills the commission row and margin
     * fills the steps row, leaving the margin row unwritten. Each present list is read at indexes
     * 0 and 1, so it needs at least two entries.
     */
    private void showAttributes(ThemeItemDescData.DataBean.ProductDataBean bean) {

        //延时规则
        if (bean != null && bean.getAttr() != null && bean.getAttr().getTime_delay() != null) {
            mTvYanshiGuizeName.setText(bean.getAttr().getTime_delay().get(0));
            mTvYanshiGuize.setText(bean.getAttr().getTime_delay().get(1));
        } else {
            attrState = 1; //第一个属性为空
        }

        //起拍价
        if (bean != null && bean.getAttr() != null && bean.getAttr().getStarting_price() != null) {
            if (attrState == 1) {
                mTvYanshiGuizeName.setText(bean.getAttr().getStarting_price().get(0));
                mTvYanshiGuize.setText(bean.getAttr().getStarting_price().get(1));
            } else {
                mTvQipaijiaName.setText(bean.getAttr().getStarting_price().get(0));
                mTvQipaijiaPrice.setText(bean.getAttr().getStarting_price().get(1));
            }
        } else {

            attrState++; //第二个属性为空
        }

        //佣金
        if (bean != null && bean.getAttr() != null && bean.getAttr().getRate() != null) {
            switch (attrState) {
                case 0:
                    mTvYongjinName.setText(bean.getAttr().getRate().get(0));
                    mTvYongjinPrice.setText(bean.getAttr().getRate().get(1));
                    break;
                case 1:
                    mTvQipaijiaName.setText(bean.getAttr().getRate().get(0));
                    mTvQipaijiaPrice.setText(bean.getAttr().getRate().get(1));
                    break;
                case 2:
                    mTvYanshiGuizeName.setText(bean.getAttr().getRate().get(0));
                    mTvYanshiGuize.setText(bean.getAttr().getRate().get(1));
                    break;
                default:
                    break;
            }

        } else {
            attrState++; //第三个属性为空
        }

        //加价幅度
        if (bean != null && bean.getAttr() != null && bean.getAttr().getSteps() != null) {
            switch (attrState) {
                case 0:
                    mTvJiajiaFuduName.setText(bean.getAttr().getSteps().get(0));
                    mTvJiajiaFuduPrice.setText(bean.getAttr().getSteps().get(1));
                    break;
                case 1:
                    mTvYongjinName.setText(bean.getAttr().getSteps().get(0));
                    mTvYongjinPrice.setText(bean.getAttr().getSteps().get(1));
                    break;
                case 2:
                    mTvQipaijiaName.setText(bean.getAttr().getSteps().get(0));
                    mTvQipaijiaPrice.setText(bean.getAttr().getSteps().get(1));
                    break;
                case 3:
                    mTvYanshiGuizeName.setText(bean.getAttr().getSteps().get(0));
                    mTvYanshiGuize.setText(bean.getAttr().getSteps().get(1));
                    break;
                default:
                    break;
            }
        } else {
            attrState++; //第四个属性为空
        }

        //保证金
        if (bean != null && bean.getAttr() != null && bean.getAttr().getMargin() != null) {
            switch (attrState) {
                case 0:
                    mTvBaozhengjinName.setText(bean.getAttr().getMargin().get(0));
                    mTvBaozhengjinPrice.setText(bean.getAttr().getMargin().get(1));
                    break;
                case 1:
                    mTvJiajiaFuduName.setText(bean.getAttr().getMargin().get(0));
                    mTvJiajiaFuduPrice.setText(bean.getAttr().getMargin().get(1));
                    break;
                case 2:
                    mTvYongjinName.setText(bean.getAttr().getMargin().get(0));
                    mTvYongjinPrice.setText(bean.getAttr().getMargin().get(1));
                    break;
                case 3:
                    mTvQipaijiaName.setText(bean.getAttr().getMargin().get(0));
                    mTvQipaijiaPrice.setText(bean.getAttr().getMargin().get(1));
                    break;
                case 4:
                    mTvYanshiGuizeName.setText(bean.getAttr().getMargin().get(0));
                    mTvYanshiGuize.setText(bean.getAttr().getMargin().get(1));
                    break;
                default:
                    break;
            }
        }

        // The margin row keeps whatever text the layout gave it when no attribute reaches it. If
        // that text and mTvXiaofei's layout text are both blank, the whole row group is hidden.
        if ((TextUtils.isEmpty(mTvBaozhengjinName.getText().toString().trim())) && (TextUtils.isEmpty(mTvXiaofei.getText().toString().trim()))) {
            mLlThemeThree.setVisibility(View.GONE);
        } else {
            mLlThemeThree.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Sizes the image pager to a third of the screen width, so a 1080 px wide screen gives a 360
     * px tall pager.
     */
    @Override
    public void initTopBar() {
        int w = ScreenUtils.getScreenWidth();
        int h = w / 3;
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h);
        mVpProductImages.setLayoutParams(param);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dispatches every click-bound view by id. The author, collection, reminder and vendor
     * branches read product, which is set only after the fetch succeeds.
     */
    @Override
    @OnClick({R.id.iv_theme_back, R.id.iv_theme_share,
            R.id.iv_ding_chui, R.id.iv_liao_tiao, R.id.tv_jiaqian_price,
            R.id.rl_paiping_benchang, R.id.rl_paimaishang_info, R.id.rl_paiping_info,
            R.id.tv_author_name, R.id.iv_phone_num, R.id.iv_shou_cang, R.id.iv_nao_zhong
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_theme_back:
                finish();
                break;

            case R.id.tv_author_name:
                Intent intent2 = new Intent(this, ThemeAuctionArtistActivity.class);
                intent2.putExtra("artistid", product.getArtist_id());
                startActivity(intent2);
                break;

            case R.id.iv_phone_num:
                showContactDialog();

                break;

            case R.id.iv_shou_cang:
                //收藏
                if (product.getIs_collection() == 1) {
                    cancelCollection(product.getProduct_id());
                } else {
                    addCollection(product.getProduct_id());
                }


                break;

            case R.id.iv_nao_zhong:
                // 提醒
                if (TextUtils.isEmpty(remindOption)) {
                    break;
                }
                int remindState = product.getIs_remind();
                // A logged-in user with no reminder (0) triggers the set request; any other value
                // triggers the delete request. Users who are not logged in go to the login screen
                // with TagState 1.
                if (LoginChecker.isLoggedIn(this)) {
                    if (remindState == 0) {
                        saveRemind(remindState, "https://api.auction.example/v2/product/set_notice");
                    } else {
                        saveRemind(remindState, "https://api.auction.example/v2/product/del_notice");
                    }
                } else {
                    Intent intent1 = new Intent(ThemeAuctionDescActivity.this, DakaLoginActivity.class);
                    intent1.putExtra("TagState", 1);
                    startActivity(intent1);
                }
                break;

            // Tapping this row closes the screen, just like the back icon.
            case R.id.rl_paiping_benchang:
                finish();
                break;
            // 进入拍卖商详情页
            case R.id.rl_paimaishang_info:
                Intent intent3 = new Intent(this, AuctioneerInfoActivity.class);
                intent3.putExtra("vendor_id", product.getVendor_id());
                startActivity(intent3);
                break;
            case R.id.rl_paiping_info:

                break;
            case R.id.iv_ding_chui:
                toggleDingChui();
                break;
            case R.id.iv_liao_tiao:
                toggleLiaoTiao();

                break;
            // Bidding goes through the margin dialog first, and only for logged-in users.
            case R.id.tv_jiaqian_price:
                if (LoginChecker.isLoggedIn(this)) {
                    showPayMarginDialog();

                } else {
                    Intent intent1 = new Intent(this, DakaLoginActivity.class);
                    intent1.putExtra("TagState", 1);
                    startActivity(intent1);
                }

                break;

            default:
                break;
        }
    }


    /**
     * Posts the product id, the current remindOption and the token. On success, the local
     * is_remind flag is flipped and the icon refreshed without reading the response body.
     */
    private void saveRemind(final int isSub, String url) {

        FormEncodingBuilder params = new FormEncodingBuilder();
        params.add("product_id", productId);
        params.add("option", remindOption);
        params.add("token", token);

        ApiClient4.post(params, url, new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData response) {
                hideLoading();
                showToast("添加提醒");
                if (product.getIs_remind() == 0) {
                    product.setIs_remind(1);
                } else {
                    product.setIs_remind(0);
                }
                updateRemindIcon(product.getIs_remind());
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Only 0 shows the plain alarm icon; every other value shows the reminder-set icon.
     */
    private void updateRemindIcon(int is_remind) {
        if (is_remind == 0) {
            mIvNaoZhong.setImageResource(R.mipmap.daka_theme_alarm_clock);
        } else {
            mIvNaoZhong.setImageResource(R.mipmap.theme_session_set_sms_yes);
        }
    }

    /**
     * Inflates the margin dialog. Confirm opens DakaPayChangeActivity with the product id only
     * while the agreement checkbox is ticked; otherwise it shows a toast and the dialog stays
     * open.
     */
    private void showPayMarginDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.daka_theme_pay_margin, null);
        agreeCheck = (CheckBox) view.findViewById(R.id.cb_tongyi);
        ImageView iv_image_close = (ImageView) view.findViewById(R.id.iv_desc_close);
        iv_image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        Button mConfirmTv = (Button) view.findViewById(R.id.bt_updata_confirm);
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeCheck.isChecked()) {
                    Intent intent = new Intent(ThemeAuctionDescActivity.this, DakaPayChangeActivity.class);
                    intent.putExtra("product_id", productId);
                    startActivity(intent);
                    // Dismissed after starting the pay screen, so returning from that screen does
                    // not show the dialog again.
                    dialog.dismiss();
                } else {
                    showToast("请勾选协议");
                }


            }
        });

        showDialog(this, view);

    }

    /**
     * Fills the pager and indicator dots from the image URLs. A null or empty list returns early
     * and leaves the pager without an adapter.
     */
    private void showImages(List<String> images) {
        if (images == null || images.size() <= 0) {
            return;
        }
        int n = images.size();
        Logger.log("product_image : size = " + n);
        // Swaps the pager's scroller before the adapter is set, so page changes from the start use
        // pagerScroller.
        replacePagerScroller();
        int w = ScreenUtils.getScreenWidth() / 3;
        int h = ScreenUtils.getScreenHeight();
        token = (String) preferences.getValue(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, token, w, h, this, images, mVpProductImages);
        mVpProductImages.setAdapter(adapter);


        // A single image disables swiping and gets no dots and no auto-scroll.
        if (n == 1) {
            mVpProductImages.setScrollEnable(false);
        } else {
            // Rounds 1000 down to a multiple of n, so the starting page maps to image 0 under
            // position % n. For example, n=3 gives 999, and 999 % 3 = 0, which leaves room to
            // swipe backward.
            mVpProductImages.setCurrentItem(1000 / n * n);

            // Clears old dots first so a second call does not stack two sets.
            mLlProductImagesIndicator.removeAllViews();
            //设置指示器
            for (int i = 0; i < n; i++) {
                ImageView iv = new ImageView(this);
                iv.setBackgroundResource(R.drawable.daka_home_dian_bg);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.gravity = Gravity.CENTER_VERTICAL;
                iv.setLayoutParams(param);

                iv.setSelected(false);
                mLlProductImagesIndicator.addView(iv);
            }
            // The page set above is not reported to the listener, which is added afterwards, so
            // the first dot is selected by hand to match image 0.
            mLlProductImagesIndicator.getChildAt(0).setSelected(true);

            addPageChangeListener();
            // Starts the auto-scroll loop that handleMessage keeps reposting.
            autoScrollHandler.sendEmptyMessageDelayed(0, AUTO_SCROLL_DELAY_MS);
        }
    }


    /**
     * Keeps exactly one dot selected. Position modulo the dot count maps the large pager index
     * back to an image, so page 1001 with 3 dots selects dot 2.
     */
    private void addPageChangeListener() {

        mVpProductImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mLlProductImagesIndicator.getChildCount(); i++) {
                    mLlProductImagesIndicator.getChildAt(i).setSelected(false);
                }
                mLlProductImagesIndicator.getChildAt(position % (mLlProductImagesIndicator.getChildCount())).setSelected(true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * @Notes: 通过反射来修改mScroller
     */
    private void replacePagerScroller() {
        // Uses reflection to replace ViewPager's private mScroller with a FixedSpeedScroller.
        // Every exception is swallowed, so if the field is not found the pager keeps its own
        // scroller and pagerScroller is not installed.
        Field field = null;
        try {
            field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            pagerScroller = new FixedSpeedScroller(mVpProductImages.getContext());
            field.set(mVpProductImages, pagerScroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Notes: 显示联系我们dialog
     */
    protected void showContactDialog() {
        // Shows the contact dialog. Tapping either its background layout or its close icon
        // dismisses it through the shared dialog field.
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.daka_theme_contact_us, null);
        final ImageView iv_close = (ImageView) view.findViewById(R.id.iv_us_close);
        RelativeLayout mLayoutBg= (RelativeLayout) view.findViewById(R.id.rl_login_select_bg);
        mLayoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        showDialog(this, view);
    }

    /**
     * Builds full-display-size parameters and shows the view in a new dialog with the
     * ActionSheetDialogStyle theme, storing it in the dialog field for later dismissal.
     */
    private void showDialog(Context context, View view) {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = windowManager.getDefaultDisplay().getHeight();
        int width = windowManager.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        //此处可以设置dialog显示的位置
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        params.alpha = 0.7f;
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGB_565;
        params.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        // The view's background is made transparent and its alpha set to 0, so only the inflated
        // children are drawn over the themed dialog.
        view.setBackgroundColor(Color.TRANSPARENT);
        view.getBackground().setAlpha(0);
        // Each call creates a new Dialog and overwrites the field, so only the latest dialog
        // remains reachable through it.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setCancelable(true);
        dialog.setContentView(view, params);
        dialog.show();

    }

    /**
     * Posts the delete-collection request through ApiClient. On success it clears is_collection
     * and resets the icon; on failure it only shows the message, leaving the state unchanged.
     */
    private void cancelCollection(String productId) {

        FormEncodingBuilder params = new FormEncodingBuilder();
        params.add("token", token);
        params.add("product_id", productId);

        ApiClient.post(params, "https://api.auction.example/v2/product/del_collection_product", new ResponseCallback<UserInfoData>() {
            @Override
            public void onSuccess(UserInfoData response) {
                //取消收藏成功
                product.setIs_collection(0);
                mIvShouCang.setImageResource(R.mipmap.daka_theme_collect);

            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });

    }

    /**
     * Mirror of cancelCollection: on success it sets is_collection to 1 and shows the collected
     * icon.
     */
    private void addCollection(String productId) {

        FormEncodingBuilder params = new FormEncodingBuilder();
        params.add("token", token);
        params.add("product_id", productId);

        ApiClient.post(params, "https://api.auction.example/v2/product/collection_product", new ResponseCallback<UserInfoData>() {
            @Override
            public void onSuccess(UserInfoData response) {
                //收藏成功
                product.setIs_collection(1);
                mIvShouCang.setImageResource(R.mipmap.daka_collect_icon);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });

    }

    /**
     * Shows AuctioneerDescFragment on the given tab (0 or 1) in place of the scroll view. The
     * fragment is added on the first call and only shown on later calls. commitAllowingStateLoss
     * does not throw when called after the activity's state has been saved.
     */
    private void showDescFragment(int index) {
        descShown = 1;
        mThemeMyscrollview.setVisibility(View.GONE);
        mThemeContainer.setVisibility(View.VISIBLE);

        fragmentTransaction = fragmentManager.beginTransaction();
        if (descFragment == null) {
            descFragment = new AuctioneerDescFragment();
            fragmentTransaction.add(R.id.theme_container, descFragment);
        } else {
            fragmentTransaction.show(descFragment);
        }
        descFragment.setCloseListener(this);
        fragmentTransaction.commitAllowingStateLoss();
        descFragment.setCurrentTab(index);

        if (product != null) {
            // Puts the lot into the application-wide store under "theme_product"; onDestroy
            // overwrites that entry with an empty string.
            IkanApplication.getInstance().putData("theme_product", product);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending auto-scroll messages so handleMessage stops reposting once the activity is
        // destroyed.
        autoScrollHandler.removeCallbacksAndMessages(null);
        IkanApplication.getInstance().putData("theme_product", "");
    }

    /**
     * Set to 1 by the first showDescFragment call and never set back to 0 in this class.
     */
    int descShown = 0;

    /**
     * Called by the fragment to close itself. Only the panes are swapped; the fragment itself
     * stays in place.
     */
    @Override
    public void onClose() {
        mThemeContainer.setVisibility(View.GONE);
        mThemeMyscrollview.setVisibility(View.VISIBLE);
    }

    /**
     * Consecutive-tap counters for the two icons. A tap on one icon resets the other icon's
     * counter.
     */
    int dingChuiCount = 0, liaoTiaoCount = 0;

    /**
     * The first tap while the scroll view is visible opens tab 0. A second consecutive tap finds
     * dingChuiCount at 2 and closes the container. Tapping this icon after mIvLiaoTiao resets the
     * count to 1, so tab 0 is selected in place without closing. Users who are not logged in are
     * sent to the login screen instead.
     */
    private void toggleDingChui() {
        if (LoginChecker.isLoggedIn(this)) {
            liaoTiaoCount = 0;
            dingChuiCount++;

            if (mThemeMyscrollview.getVisibility() == View.VISIBLE) {
                mThemeMyscrollview.setVisibility(View.GONE);
                mThemeContainer.setVisibility(View.VISIBLE);
                showDescFragment(0);
            } else {
                if (descShown == 1 && dingChuiCount < 2) {
                    if (descFragment != null) {
                        descFragment.setCurrentTab(0);
                        descFragment.updateCounts(0);
                    }
                } else {
                    mThemeContainer.setVisibility(View.GONE);
                    mThemeMyscrollview.setVisibility(View.VISIBLE);
                }
            }
        } else {
            loginIntent = new Intent(ThemeAuctionDescActivity.this, DakaLoginActivity.class);
            loginIntent.putExtra("TagState", 1);
            startActivity(loginIntent);
        }
    }

    /**
     * Same state machine as toggleDingChui but for tab 1: open on the first tap, switch tabs when
     * coming from the other icon, close on the second consecutive tap.
     */
    private void toggleLiaoTiao() {
        if (LoginChecker.isLoggedIn(this)) {
            dingChuiCount = 0;
            liaoTiaoCount++;

            if (mThemeMyscrollview.getVisibility() == View.VISIBLE) {
                mThemeMyscrollview.setVisibility(View.GONE);
                mThemeContainer.setVisibility(View.VISIBLE);
                showDescFragment(1);
            } else {
                if (descShown == 1 && liaoTiaoCount < 2) {
                    if (descFragment != null) {
                        descFragment.setCurrentTab(1);
                        descFragment.updateCounts(1);
                    }
                } else {
                    mThemeContainer.setVisibility(View.GONE);
                    mThemeMyscrollview.setVisibility(View.VISIBLE);
                }
            }
        } else {
            loginIntent = new Intent(ThemeAuctionDescActivity.this, DakaLoginActivity.class);
            loginIntent.putExtra("TagState", 1);
            startActivity(loginIntent);
        }
    }


}
