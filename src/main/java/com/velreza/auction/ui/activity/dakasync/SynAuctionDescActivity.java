/*
 * Shows the detail page for one auction product. initData reads the stored token and the
 * product_id extra and requests the product. On success, showProduct sets the collection and
 * reminder icons, starts a title countdown for status 1 or 2, builds the auto-scrolling image
 * pager, and fills the text and attribute rows. The product field holds that response; click
 * handlers read it, and the collection and reminder requests change its flags in place before
 * redrawing their icons. scrollHandler keeps the pager advancing until onDestroy clears its queue,
 * and a description fragment can replace the scroll view in theme_container until onClose swaps
 * them back.
 */
package com.velreza.auction.ui.activity.dakasync;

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
import android.view.Display;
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

import callback.ResponseCallback;

import util.LoginChecker;

import prefs.PrefsStore;
import prefs.PrefsStore.PrefKey;

import log.Logger;

import app.util.ScreenUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Implements CloseListener so the description fragment can call onClose to give the screen back to
 * the scroll view.
 */
public class SynAuctionDescActivity extends LoadingActivity implements AuctioneerDescFragment.CloseListener {
    /**
     * Milliseconds between automatic page advances; used both for the first post in setupImages
     * and for each re-post in scrollHandler.
     */
    private static final int AUTO_SCROLL_DELAY = 5000;//自动滚动频率的设置
    @Bind(R.id.vp_product_images)
    JazzyViewPager mVpProductImages;
    @Bind(R.id.ll_product_images_indicator)//点提示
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
    @Bind(R.id.tv_dangqian_jia)
    TextView mTvDangqianJia;
    @Bind(R.id.tv_yanshi_guize)
    TextView mTvYanshiGuize;
    @Bind(R.id.tv_qipaijia_price)
    TextView mTvQipaijiaPrice;
    @Bind(R.id.tv_yongjin_price)
    TextView mTvYongjinPrice;
    @Bind(R.id.tv_jiajia_fudu_price)
    TextView mTvJiajiaFuduPrice;
    @Bind(R.id.tv_baozhengjin_price)
    TextView mTvBaozhengjinPrice;
    @Bind(R.id.tv_paimai_info_desc)
    TextView mTvPaimaiInfoDesc;
    @Bind(R.id.tv_paiping_nume_info)
    TextView mTvPaipingNumeInfo;
    @Bind(R.id.tv_paimaishang_info)
    TextView mTvPaimaishangInfo;
    @Bind(R.id.paiping_shuoming)
    TextView mPaipingShuoming;

    @Bind(R.id.theme_myscrollview) //滑动布局
    MyScrollView mThemeMyscrollview;
    @Bind(R.id.theme_container)
    RelativeLayout mThemeContainer;
    @Bind(R.id.ll_three)
    LinearLayout mLlThree;
    /**
     * Built only when a tab handler finds the user logged out; it opens the login screen with
     * TagState 1.
     */
    Intent loginIntent;
    /**
     * Becomes 1 the first time showDescFragment runs and is not reset in this class, so afterwards
     * the tab handlers treat the fragment as existing.
     */
    int descShown = 0;
    /**
     * Consecutive-click counters for the two tab handlers. Each handler resets the other's count
     * and increments its own, and a second consecutive click on the same tab closes the fragment.
     */
    int firstTabClicks = 0;
    int secondTabClicks = 0;


    @Bind(R.id.tv_enroll_session)
    TextView mTvEnrollSession;
    @Bind(R.id.tv_enter_auction)
    TextView mTvEnterAuction;//点击进入场次


    @Bind(R.id.iv_theme_back)
    ImageView mIvThemeBack;
    @Bind(R.id.iv_theme_share)
    ImageView mIvThemeShare;


    @Bind(R.id.tv_theme_desc_tit)
    TimeTextView mTvThemeDescTit;

    /**
     * Obtained in initData; showDescFragment opens a new transaction from it on each call.
     */
    private FragmentManager fragmentManager;//碎片管理
    private FragmentTransaction fragmentTransaction;//碎片处理

    @Bind(R.id.rl_paiping_benchang)//返回
    RelativeLayout mRlPaipingBenchang;
    @Bind(R.id.rl_paimaishang_info)//拍卖商
    RelativeLayout mRlPaimaishangInfo;
    @Bind(R.id.rl_paiping_info)
    RelativeLayout mRlPaipingInfo;

    @Bind(R.id.tv_yanshi_guize_name)
    TextView mTvYanshiGuizeName;
    @Bind(R.id.tv_qipaijia_name)
    TextView mTvQipaijiaName;
    @Bind(R.id.tv_yongjin_name)
    TextView mTvYongjinName;
    @Bind(R.id.tv_jiajia_fudu_name)
    TextView mTvJiajiaFuduName;
    @Bind(R.id.tv_baozhengjin_name)
    TextView mTvBaozhengjinName;

    //弹出的对话框
    Dialog dialog;
    /**
     * Set by showProduct to product_term for status 1 or 2, and to empty otherwise. When empty,
     * the reminder click does nothing; otherwise this value is posted as the option field.
     */
    String remindOption;//闹钟设置
    /**
     * Assigned each time showPayDialog inflates its layout; the confirm button reads its checked
     * state.
     */
    CheckBox agreeCheckBox;
    /**
     * Created on the first showDescFragment call and then reused, being shown again on later
     * calls.
     */
    AuctioneerDescFragment descFragment;

    /**
     * The token is read from prefs in initData and again in setupImages, and it is sent with every
     * request this page makes.
     */
    PrefsStore prefStore;
    String token;
    int position;
    /**
     * Holds the product_id extra. submitRemind sends it and the pay screen receives it, while the
     * collection calls use product.getProduct_id() instead.
     */
    private String productId;//拍品id

    /**
     * Null until the info request succeeds, and handlers that dereference it assume that has
     * happened. The collection and reminder callbacks change its flags in place.
     */
    private ThemeItemDescData.DataBean.ProductDataBean product;
    /**
     * Calendar fields of now and of the target time, split by the countdown methods following the
     * yyyy:MM:dd:HH:mm:ss pattern: index 0 is the year and index 5 the seconds.
     */
    private String[] nowParts;

    private String[] targetParts;

    /**
     * Created while the activity is constructed, so its messages run on the main looper. Message 0
     * advances the pager one page and queues the next 0, a loop that only onDestroy's
     * removeCallbacksAndMessages stops.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Moves forward by one page. setupImages starts the pager near 1000, and the
                    // indicator maps each position to a dot by modulo, so repeated increments keep
                    // cycling through the images.
                    int index = mVpProductImages.getCurrentItem() + 1;
                    mVpProductImages.setCurrentItem(index);
                    scrollHandler.sendEmptyMessageDelayed(0, AUTO_SCROLL_DELAY);
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Installed into the pager by setScrollerSpeed through reflection.
     */
    FixedSpeedScroller scroller;
    /**
     * Counts the attribute entries found missing so far in bindAttributes; each present entry is
     * moved up by this many rows. Starts at 0.
     */
    private int attrSlot = 0;


    @Override
    protected void initContentView() {
        // This layout supplies every id the ViewBinder looks up, so it has to be set before
        // initViews binds.
        setContentView(R.layout.daka_activity_syn_desc);
    }

    @Override
    public void initViews() {
        // Runs the ViewBinder's bind, which fills every @Bind field and wires the click listeners;
        // an id missing from the layout makes this call throw.
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        prefStore = new PrefsStore();
        fragmentManager = getSupportFragmentManager();
        // Read before the request because it goes into the query string together with productId.
        token = (String) prefStore.get(SynAuctionDescActivity.this, PrefKey.DAKA_MY_TOKEN);

        productId = getIntent().getStringExtra("product_id");
        // The extra key is spelled postion, so senders must use that exact spelling; the value
        // defaults to 0 when the extra is missing.
        position = getIntent().getIntExtra("postion", 0);
        // Both values are appended to the query string as they are. The callback shows a loading
        // dialog on start and hides it on either success or failure.
        ApiClient4.get("https://api.artsale.example/v3/product/get_product_one_info?product_id=" + productId + "&token=" + token, new ResponseCallback<ThemeItemDescData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(ThemeItemDescData themeItemData) {
                hideLoading();
                // If the list holds more than one product, the second one is shown, otherwise the
                // first. An empty list makes get(0) throw inside the callback.
                if (themeItemData.getData().getProduct_data().size() > 1) {
                    showProduct(themeItemData.getData().getProduct_data().get(1));
                } else {
                    showProduct(themeItemData.getData().getProduct_data().get(0));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                showToast(errorMsg);
            }
        });

    }

    /**
     * Status is compared as a string: 1 counts down to stop_at, 2 counts down to start_at, and any
     * other value shows the ended title and disables reminders. A null status throws at equals.
     */
    private void showProduct(ThemeItemDescData.DataBean.ProductDataBean product) {
        // is_collection 1 shows daka_collect_icon. addCollection and cancelCollection switch
        // between the same two icons when the flag changes.
        if (product.getIs_collection() == 1) {
            mIvShouCang.setImageResource(R.mipmap.daka_collect_icon);
        } else {
            mIvShouCang.setImageResource(R.mipmap.daka_theme_collect);
        }
        if (product.getStatus().equals("1")) {
            remindOption = "product_term";
            mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_theme_tit_bg_center);
            setStopCountdown(product);
        } else if (product.getStatus().equals("2")) {
            remindOption = "product_term";
            mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_preview_tit_bg);
            setStartCountdown(product);
        } else {
            remindOption = "";
            mTvThemeDescTit.setText("已结束");
            mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_end_tit_bg);
        }
        // Assigned before bindProductInfo because that method reads is_remind through this.product
        // rather than through its parameter.
        this.product = product;
        setupImages(product.getImages());
        bindProductInfo(product);
    }

    //开启时间
    private void setStartCountdown(ThemeItemDescData.DataBean.ProductDataBean productDataBean) {
        // Formats now and start_at the same way and splits both, so each calendar field can be
        // compared as an int. start_at is in seconds, hence the multiply by 1000.
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        String currentTime = format.format(Long.valueOf(System.currentTimeMillis()));
        String nowTime = format.format(Double.valueOf(productDataBean.getStart_at() * 1000.0));
        nowParts = currentTime.split(":");
        targetParts = nowTime.split(":");
        int yearDelta = Integer.parseInt(targetParts[0]) - Integer.parseInt(nowParts[0]);
        int monthDelta = 0;
        // Crossing a year borrows twelve months: target month 1 against current month 12, with
        // yearDelta 1, gives 1 + 12 - 12 = 1.
        if (yearDelta > 0) {
            monthDelta = Integer.parseInt(targetParts[1]) + 12 - Integer.parseInt(nowParts[1]);
        } else {
            monthDelta = Integer.parseInt(targetParts[1]) - Integer.parseInt(nowParts[1]);
        }
        int dayDelta = 0;
        if (monthDelta > 0) {
            // The borrow adds the length of the current month, looked up with the target's year.
            // Current day 30 of a 31-day month against target day 2 gives 31 + 2 - 30 = 3.
            int daysInMonth = getDaysInMonth(Integer.parseInt(targetParts[0]), Integer.parseInt(nowParts[1]));
            dayDelta = daysInMonth + Integer.parseInt(targetParts[2]) - Integer.parseInt(nowParts[2]);
        } else {
            dayDelta = Integer.parseInt(targetParts[2]) - Integer.parseInt(nowParts[2]);
        }
        int hourDelta = 0;
        // A smaller target hour borrows a day: target 2 against current 22 gives 2 + 24 - 22 = 4
        // hours and one day less. Minutes and seconds below borrow from hours and minutes in the
        // same way.
        if (Integer.parseInt(targetParts[3]) < Integer.parseInt(nowParts[3])) {
            dayDelta -= 1;
            hourDelta = Integer.parseInt(targetParts[3]) + 24 - Integer.parseInt(nowParts[3]);
        } else {
            hourDelta = Integer.parseInt(targetParts[3]) - Integer.parseInt(nowParts[3]);
        }
        int minuteDelta = 0;
        if (Integer.parseInt(targetParts[4]) < Integer.parseInt(nowParts[4])) {
            hourDelta -= 1;
            minuteDelta = Integer.parseInt(targetParts[4]) + 60 - Integer.parseInt(nowParts[4]);
        } else {
            minuteDelta = Integer.parseInt(targetParts[4]) - Integer.parseInt(nowParts[4]);
        }
        int secondDelta = 0;
        if (Integer.parseInt(targetParts[5]) < Integer.parseInt(nowParts[5])) {
            minuteDelta -= 1;
            secondDelta = Integer.parseInt(targetParts[5]) + 60 - Integer.parseInt(nowParts[5]);
        } else {
            secondDelta = Integer.parseInt(targetParts[5]) - Integer.parseInt(nowParts[5]);
        }
        // The values handed to the title come from this one subtraction: start_at in milliseconds
        // minus now, divided down to whole seconds.
        long remain = ((long) (productDataBean.getStart_at() * 1000.0) - System.currentTimeMillis()) / 1000;
        // Splits the seconds into days, hours, minutes and seconds, so 90061 gives 1, 1, 1, 1.
        // Once start_at has passed, remain is negative, and Java's truncating division and
        // remainder make each part zero or negative.
        int[] times = {(int) (remain / 86400), (int) (remain % 86400 / 3600), (int) (remain % 3600 / 60), (int) (remain % 60)};
        mTvThemeDescTit.setTimes(times);
        // run() starts the view's ticking only when it is not already running, so a repeated call
        // just replaces the times.
        if (!mTvThemeDescTit.isRunning()) {
            mTvThemeDescTit.run();
        }
    }

    //结束时间
    private void setStopCountdown(ThemeItemDescData.DataBean.ProductDataBean productDataBean) {
        // Same field-by-field walk as setStartCountdown, measured to stop_at instead of start_at.
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        String currentTime = format.format(Long.valueOf(System.currentTimeMillis()));
        String nowTime = format.format(Double.valueOf(productDataBean.getStop_at() * 1000.0));
        nowParts = currentTime.split(":");
        targetParts = nowTime.split(":");
        int yearDelta = Integer.parseInt(targetParts[0]) - Integer.parseInt(nowParts[0]);
        int monthDelta = 0;
        if (yearDelta > 0) {
            monthDelta = Integer.parseInt(targetParts[1]) + 12 - Integer.parseInt(nowParts[1]);
        } else {
            monthDelta = Integer.parseInt(targetParts[1]) - Integer.parseInt(nowParts[1]);
        }
        int dayDelta = 0;
        if (monthDelta > 0) {
            int daysInMonth = getDaysInMonth(Integer.parseInt(targetParts[0]), Integer.parseInt(nowParts[1]));
            dayDelta = daysInMonth + Integer.parseInt(targetParts[2]) - Integer.parseInt(nowParts[2]);
        } else {
            dayDelta = Integer.parseInt(targetParts[2]) - Integer.parseInt(nowParts[2]);
        }
        int hourDelta = 0;
        if (Integer.parseInt(targetParts[3]) < Integer.parseInt(nowParts[3])) {
            dayDelta -= 1;
            hourDelta = Integer.parseInt(targetParts[3]) + 24 - Integer.parseInt(nowParts[3]);
        } else {
            hourDelta = Integer.parseInt(targetParts[3]) - Integer.parseInt(nowParts[3]);
        }
        int minuteDelta = 0;
        if (Integer.parseInt(targetParts[4]) < Integer.parseInt(nowParts[4])) {
            hourDelta -= 1;
            minuteDelta = Integer.parseInt(targetParts[4]) + 60 - Integer.parseInt(nowParts[4]);
        } else {
            minuteDelta = Integer.parseInt(targetParts[4]) - Integer.parseInt(nowParts[4]);
        }
        int secondDelta = 0;
        if (Integer.parseInt(targetParts[5]) < Integer.parseInt(nowParts[5])) {
            minuteDelta -= 1;
            secondDelta = Integer.parseInt(targetParts[5]) + 60 - Integer.parseInt(nowParts[5]);
        } else {
            secondDelta = Integer.parseInt(targetParts[5]) - Integer.parseInt(nowParts[5]);
        }
        // Here remain measures the seconds left to stop_at; the split and the run check below
        // behave as in setStartCountdown.
        long remain = ((long) (productDataBean.getStop_at() * 1000.0) - System.currentTimeMillis()) / 1000;
        int[] times = {(int) (remain / 86400), (int) (remain % 86400 / 3600), (int) (remain % 3600 / 60), (int) (remain % 60)};
        mTvThemeDescTit.setTimes(times);
        if (!mTvThemeDescTit.isRunning()) {
            mTvThemeDescTit.run();
        }
    }

    /**
     * Calendar months are zero-based, hence month - 1. getActualMaximum then gives that month's
     * length in the given year, so February gives 29 in a leap year and 28 otherwise.
     */
    private int getDaysInMonth(int year, int month) {
        Calendar rightNow = Calendar.getInstance();
        rightNow.set(Calendar.YEAR, year);
        rightNow.set(Calendar.MONTH, month - 1);
        return rightNow.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    /**
     * Fills the fixed text views and hands the attribute rows to bindAttributes. The reminder icon
     * state comes from this.product, which showProduct has just assigned.
     */
    private void bindProductInfo(ThemeItemDescData.DataBean.ProductDataBean product) {
        updateRemindIcon(this.product.getIs_remind());
        mTvAuthorName.setText(product.getArtist_name());
        // Lot number and name are joined with no separator, so lot 12 and name Vase give
        // Lot.12Vase.
        mTvProductLotName.setText("Lot." + product.getLot() + product.getProduct_name());
        // Fields are joined with dots, with the size written as height*width followed by cm; a
        // null getter result appears as the text null.
        mTvProductDescribeInfo.setText(product.getMaterial() + "." + product.getHeight() + "*" + product.getWidth() + "cm." + product.getCreation_time() + "." + product.getFrame());
        // mTvBaoliujia gets fixed text here, not a value from the product.
        mTvBaoliujia.setText("保留价:－－－");
        // The valuation range renders as ¥from-¥to.
        mTvGujia.setText("估价:¥" + product.getValuation_from() + "-¥" + product.getValuation_to());
        mTvDangqianJia.setText("¥" + product.getCurrent_price());
        mTvPaimaiInfoDesc.setText(product.getProduct_description());
        mTvPaimaishangInfo.setText("拍卖商:" + product.getShort_name());

        bindAttributes(product);
    }

    /**
     * 对动态信息的处理
     *
     * @param product
     */
    private void bindAttributes(ThemeItemDescData.DataBean.ProductDataBean product) {
        // Five optional attributes fill five label and value rows, from the YanshiGuize row at the
        // top down to the Baozhengjin row. Each attribute is a list with the label first and the
        // value second. attrSlot counts how many earlier attributes were missing, and a present
        // attribute lands that many rows above its own row, closing the gaps.
        if (null == product || null == product.getAttr() || null == product.getAttr().getTime_delay()) {
            // This first branch assigns 1 where the later branches add 1; starting from attrSlot
            // 0, both give the same count.
            attrSlot = 1;
        } else {
            // get(0) is the label and get(1) the value; a list with fewer than two entries throws
            // IndexOutOfBoundsException.
            mTvYanshiGuizeName.setText(product.getAttr().getTime_delay().get(0));
            mTvYanshiGuize.setText(product.getAttr().getTime_delay().get(1));
        }
        if (null == product || null == product.getAttr() || null == product.getAttr().getStarting_price()) {
            attrSlot++;
        } else {
            // At this point attrSlot is 0 or 1 when it started at 0. The default case covers the
            // no-missing case and puts starting_price in its own row.
            switch (attrSlot) {
                case 1:
                    mTvYanshiGuizeName.setText(product.getAttr().getStarting_price().get(0));
                    mTvYanshiGuize.setText(product.getAttr().getStarting_price().get(1));
                    break;
                default:
                    mTvQipaijiaName.setText(product.getAttr().getStarting_price().get(0));
                    mTvQipaijiaPrice.setText(product.getAttr().getStarting_price().get(1));
                    break;
            }
        }
        if (null == product || null == product.getAttr() || null == product.getAttr().getRate()) {
            attrSlot++;
        } else {
            // rate's own row is the Yongjin row. Each missing attribute before it moves it up one
            // row, and with both earlier ones missing it takes the first row.
            switch (attrSlot) {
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
        }
        if (null == product || null == product.getAttr() || null == product.getAttr().getSteps()) {
            attrSlot++;
        } else {
            // steps shifts up in the same way from its own JiajiaFudu row, reaching the first row
            // when all three attributes before it are missing.
            switch (attrSlot) {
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
        }
        // margin is last, so nothing after it reads attrSlot, and a missing margin does not add to
        // it. Example: with time_delay and rate missing, attrSlot is 2 here. starting_price went
        // to the first row and steps to the second, and margin lands in the Yongjin row, while the
        // JiajiaFudu and Baozhengjin rows keep their layout text.
        if (null != product && null != product.getAttr() && null != product.getAttr().getMargin()) {
            switch (attrSlot) {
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
        // mLlThree is hidden when both Baozhengjin texts are blank after trimming. Given the
        // shifting above, that means margin did not land in that row and the layout gave the row
        // no text.
        if (TextUtils.isEmpty(mTvBaozhengjinName.getText().toString().trim()) && TextUtils.isEmpty(mTvBaozhengjinPrice.getText().toString().trim())) {
            mLlThree.setVisibility(View.GONE);
        } else {
            mLlThree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {
        // Uses the same one-third-of-screen height that setupImages passes to the image adapter.
        int height = ScreenUtils.getScreenHeight() / 3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);//设置上部轮播图片的尺寸
        mVpProductImages.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Every clickable id bound by the ViewBinder arrives here through its debounced listener; an
     * id with no case below leaves the switch without doing anything.
     */
    @OnClick({R.id.iv_theme_back, R.id.iv_theme_share, R.id.tv_author_name, R.id.iv_phone_num, R.id.iv_shou_cang, R.id.iv_nao_zhong, R.id.rl_paiping_benchang, R.id.rl_paimaishang_info, R.id.rl_paiping_info, R.id.tv_enroll_session, R.id.tv_enter_auction})
    @Override
    public void onClick(View v) {


        switch (v.getId()) {


            case R.id.iv_theme_back:
                finish();

                break;


            // Opens the artist page with the product's artist_id under the artistid extra, so
            // product must already be loaded.
            case R.id.tv_author_name:
                Intent auctionIntent = new Intent(SynAuctionDescActivity.this, ThemeAuctionArtistActivity.class);
                auctionIntent.putExtra("artistid", product.getArtist_id());
                startActivity(auctionIntent);
                break;

            case R.id.iv_phone_num:

                showContactDialog();
                break;
            // Chooses the request from the current local flag. The flag and icon change only when
            // that request succeeds, so a failed call leaves both as they were.
            case R.id.iv_shou_cang:
                if (product.getIs_collection() == 1) {
                    cancelCollection(product.getProduct_id());
                } else {
                    addCollection(product.getProduct_id());
                }
                break;
            case R.id.iv_nao_zhong:

                // An empty remindOption means the product status was neither 1 nor 2, and the
                // click is ignored.
                if (!TextUtils.isEmpty(remindOption)) {
                    int is_remind = product.getIs_remind();
                    if (LoginChecker.isLoggedIn(SynAuctionDescActivity.this)) {//判断是不是登录状态
                        // is_remind 0 posts to set_notice and any other value to del_notice. A
                        // logged-out user is sent to the login screen with TagState 1 instead.
                        if (is_remind == 0) {
                            submitRemind(is_remind, "https://api.artsale.example/v2/product/set_notice");
                        } else {
                            submitRemind(is_remind, "https://api.artsale.example/v2/product/del_notice");
                        }

                    } else {
                        Intent intent = new Intent(SynAuctionDescActivity.this, DakaLoginActivity.class);
                        intent.putExtra("TagState", 1);
                        startActivity(intent);
                    }
                }
                break;
            // This row finishes the activity just as the back image does.
            case R.id.rl_paiping_benchang:
                finish();
                break;
            case R.id.rl_paimaishang_info:
                // Passes the product's vendor_id as an extra to the auctioneer page.
                Intent goto_vendor_detial = new Intent(SynAuctionDescActivity.this, AuctioneerInfoActivity.class);
                goto_vendor_detial.putExtra("vendor_id", product.getVendor_id());
                startActivity(goto_vendor_detial);
                break;
        }
    }


    /**
     * 提交闹钟提醒的设置
     *
     * @param is_remind
     */
    private void submitRemind(final int is_remind, String url) {
        // Sends productId from the intent, not product.getProduct_id(), together with remindOption
        // and the token; url chooses between setting and clearing. On success the local is_remind
        // flips between 0 and 1 and the icon is redrawn from it.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("product_id", productId);
        builder.add("option", remindOption);
        builder.add("token", token);
        ApiClient4.post(builder, url, new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData day) {
                hideLoading();
                showToast("添加提醒");
                // Any nonzero value counts as set and flips to 0.
                if (product.getIs_remind() == 0) {
                    product.setIs_remind(1);
                } else {
                    product.setIs_remind(0);
                }
                updateRemindIcon(product.getIs_remind());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    /**
     * 刷新提醒图标
     *
     * @param is_remind
     */
    private void updateRemindIcon(int is_remind) {//设置UI的提醒的icon图标
        // 0 shows the alarm clock icon and any other value shows the set icon, matching the 0/1
        // flip in submitRemind.
        if (is_remind == 0) {
            mIvNaoZhong.setImageResource(R.mipmap.daka_theme_alarm_clock);
        } else {
            mIvNaoZhong.setImageResource(R.mipmap.theme_session_set_sms_yes);
        }
    }


    /**
     * Inflates the margin agreement layout into the shared full-screen dialog. Confirm opens
     * DakaPayChangeActivity with productId only when agreeCheckBox is checked; otherwise it shows
     * a toast and leaves the dialog open.
     */
    private void showPayDialog() {
        LayoutInflater inflater = (LayoutInflater) SynAuctionDescActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View roodView = inflater.inflate(R.layout.daka_theme_pay_margin, null);
        agreeCheckBox = (CheckBox) roodView.findViewById(R.id.cb_tongyi);
        ImageView close = (ImageView) roodView.findViewById(R.id.iv_desc_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//关闭协议
                // dialog is whatever showDialog assigned last, so this dismisses the most recently
                // shown dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        Button button = (Button) roodView.findViewById(R.id.bt_updata_confirm);//同意协议的直接跳转
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeCheckBox.isChecked()) {//同意条款直接跳转
                    Intent payIntent = new Intent(SynAuctionDescActivity.this, DakaPayChangeActivity.class);
                    payIntent.putExtra("product_id", productId);
                    startActivity(payIntent);
                    dialog.dismiss();
                } else {
                    showToast("请勾选协议");
                }
            }
        });
        showDialog(SynAuctionDescActivity.this, roodView);

    }

    private void setupImages(List<String> images) {
        // A null or empty list leaves the pager with no adapter, no indicator dots and no
        // auto-scroll.
        if (images != null && images.size() > 0) {
            int n = images.size();
            Logger.log("product_image : size = " + n);

            // Replaces the pager's scroller before the adapter is set.
            setScrollerSpeed();

            int height = ScreenUtils.getScreenHeight() / 3;
            int width = ScreenUtils.getScreenWidth();
            // Reads the token from prefs again for the adapter instead of reusing the value set in
            // initData.
            token = (String) prefStore.get(SynAuctionDescActivity.this, PrefKey.DAKA_MY_TOKEN);
            ImagePagerAdapter adapter = new ImagePagerAdapter(SynAuctionDescActivity.this, token,
                    height, width,
                    this, images, mVpProductImages);
            mVpProductImages.setAdapter(adapter);

            // A single image disables swiping and skips the dots, the page listener and the scroll
            // loop.
            if (n == 1) {

                mVpProductImages.setScrollEnable(false);

            } else {
                // Starts at the largest multiple of n not above 1000, so the first image and the
                // first dot line up. With n = 3, 1000 / 3 = 333, times 3 gives 999, and 999 % 3 =
                // 0.
                mVpProductImages.setCurrentItem(1000 / n * n);

                //设置小圆点
                mLlProductImagesIndicator.removeAllViews();
                // The indicator is emptied first so the dot count equals n. Each new dot starts
                // unselected, and the first is selected after the loop.
                for (int i = 0; i < n; i++) {
                    ImageView iv = new ImageView(SynAuctionDescActivity.this);
                    iv.setBackgroundResource(R.drawable.daka_home_dian_bg);
                    LinearLayout.LayoutParams lLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lLp.gravity = Gravity.CENTER_VERTICAL;
                    iv.setLayoutParams(lLp);
                    iv.setSelected(false);
                    mLlProductImagesIndicator.addView(iv);
                }
                mLlProductImagesIndicator.getChildAt(0).setSelected(true);
                // Only added when there are at least two images; it maps every page to a dot by
                // modulo.
                addPageChangeListener();

                //无限轮播
                scrollHandler.sendEmptyMessageDelayed(0, AUTO_SCROLL_DELAY);
            }
        }
    }

    private void addPageChangeListener() {
        mVpProductImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every dot, then selects position modulo the dot count. Page 1000 with 3
                // dots selects dot 1, the second one.
                for (int i = 0; i < mLlProductImagesIndicator.getChildCount(); i++) {
                    mLlProductImagesIndicator.getChildAt(i).setSelected(false);
                }
                mLlProductImagesIndicator.getChildAt(position % mLlProductImagesIndicator.getChildCount()).setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setScrollerSpeed() {
        try {
            // ViewPager keeps its scroller in the private field mScroller, and reflection swaps in
            // a FixedSpeedScroller. If the lookup or assignment throws, the exception is dropped
            // and the pager keeps its own scroller.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            scroller = new FixedSpeedScroller(mVpProductImages.getContext());
            mField.set(mVpProductImages, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
    }

    /**
     * The background layer and the close image both only dismiss the dialog.
     */
    protected void showContactDialog() {
        LayoutInflater inflater = (LayoutInflater) SynAuctionDescActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View roodView = inflater.inflate(R.layout.daka_theme_contact_us, null);
        ImageView close = (ImageView) roodView.findViewById(R.id.iv_us_close);
        RelativeLayout layoutSelectBg = (RelativeLayout) roodView.findViewById(R.id.rl_login_select_bg);
        layoutSelectBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        showDialog(SynAuctionDescActivity.this, roodView);
    }

    /**
     * 以全屏的对话框显示给定的布局
     *
     * @param context
     * @param roodView
     */
    private void showDialog(Context context, View roodView) {
        // The dialog's content parameters take the full display width and height, centred, with
        // 0.7 alpha, not focusable and keeping the screen on.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 0.7f;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.format = PixelFormat.RGB_565;
        layoutParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        roodView.setBackgroundColor(Color.TRANSPARENT);
        // getBackground() returns non-null only because the previous line set a color background;
        // an alpha of 0 makes it fully transparent.
        roodView.getBackground().setAlpha(0);// 设置背景透明度
        // Overwrites the shared dialog field that the close handlers dismiss. It is cancelable, so
        // back also closes it.
        dialog = new Dialog(context,
                R.style.ActionSheetDialogStyle);
        dialog.setCancelable(true);
        dialog.setContentView(roodView, layoutParams);
        dialog.show();
    }

    /**
     * Unlike submitRemind, this goes through ApiClient and shows no loading dialog. Success clears
     * is_collection and shows daka_theme_collect, the same icon showProduct uses for that state;
     * failure only shows the error.
     */
    private void cancelCollection(final String productid) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("product_id", productid);
        ApiClient.post(builder, "https://api.artsale.example/v2/product/del_collection_product", new ResponseCallback<UserInfoData>() {
            @Override
            public void onSuccess(UserInfoData day) {
                product.setIs_collection(0);
                mIvShouCang.setImageResource(R.mipmap.daka_theme_collect);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Mirrors cancelCollection: success sets is_collection to 1 and shows daka_collect_icon.
     */
    private void addCollection(final String productid) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("product_id", productid);
        ApiClient.post(builder, "https://api.artsale.example/v2/product/collection_product", new ResponseCallback<UserInfoData>() {
            @Override
            public void onSuccess(UserInfoData day) {
                product.setIs_collection(1);
                mIvShouCang.setImageResource(R.mipmap.daka_collect_icon);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Swaps the scroll view for the container and shows the fragment in it. The first call creates
     * the fragment and adds it to theme_container; later calls show the same instance. The close
     * listener is set again on every call.
     */
    private void showDescFragment(int currentTab) {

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

        descFragment.setCloseListener(SynAuctionDescActivity.this);



        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the transaction can be lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();

        descFragment.setCurrentTab(currentTab);

        // Stores the loaded product under the theme_product key of the application object;
        // onDestroy replaces it with an empty string.
        if (product != null) {
            IkanApplication.getInstance().put("theme_product", product);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message. This ends the carousel's self-reposting
        // loop, so it stops touching the pager after destruction.
        scrollHandler.removeCallbacksAndMessages(null);
        IkanApplication.getInstance().put("theme_product", "");
    }


    @Override
    public void onClose() {
        // Restores the scroll view; descShown and the tab click counters keep their values.
        mThemeContainer.setVisibility(View.GONE);
        mThemeMyscrollview.setVisibility(View.VISIBLE);
    }

    /**
     * First tab: from the scroll view it opens the fragment on tab 0. With the fragment showing, a
     * first consecutive click switches it to tab 0, and a second consecutive click returns to the
     * scroll view. Example: first, first, second gives open, close, then open on tab 1 because the
     * scroll view is visible again. First then second gives open on tab 0, then a switch to tab 1.
     */
    private void onFirstTabClick() {
        if (LoginChecker.isLoggedIn(SynAuctionDescActivity.this)) {
            secondTabClicks = 0;
            firstTabClicks += 1;
            if (mThemeMyscrollview.getVisibility() == View.VISIBLE) {
                mThemeMyscrollview.setVisibility(View.GONE);
                mThemeContainer.setVisibility(View.VISIBLE);
                showDescFragment(0);
            } else {
                // descShown limits this branch to the case where the fragment has already been
                // created.
                if (descShown == 1 && firstTabClicks < 2) {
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
            // A logged-out user goes to login with TagState 1, and no counter changes.
            loginIntent = new Intent(SynAuctionDescActivity.this, DakaLoginActivity.class);
            loginIntent.putExtra("TagState", 1);
            startActivity(loginIntent);
        }
    }


    /**
     * Mirrors onFirstTabClick for tab 1, with the two counters swapped.
     */
    private void onSecondTabClick() {
        if (LoginChecker.isLoggedIn(SynAuctionDescActivity.this)) {
            firstTabClicks = 0;
            secondTabClicks += 1;

            if (mThemeMyscrollview.getVisibility() == View.VISIBLE) {
                mThemeMyscrollview.setVisibility(View.GONE);
                mThemeContainer.setVisibility(View.VISIBLE);
                showDescFragment(1);
            } else {
                if (descShown == 1 && secondTabClicks < 2
                        ) {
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
            loginIntent = new Intent(SynAuctionDescActivity.this, DakaLoginActivity.class);
            loginIntent.putExtra("TagState", 1);
            startActivity(loginIntent);
        }

    }


}
