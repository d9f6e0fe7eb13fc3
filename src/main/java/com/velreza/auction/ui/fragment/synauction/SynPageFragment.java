/*
 * Shows one auction lot and reacts to taps on it. setProductData stores the end state and the lot,
 * then bindProduct picks the header badge, countdown and bottom bar from the numeric status.
 * bindImages, bindDetails, bindAttributes and bindPrice then fill the image pager, the text rows
 * and the price line. The stored product, option and token are shared with onClick, which opens
 * the artist or auctioneer screens, the contact dialog or the rules page. It also sends collection
 * and reminder requests whose callbacks flip the local flags and icons. Session actions go to a
 * PageActionListener set by setListener, which should be called before setProductData.
 */
package com.velreza.auction.ui.fragment.synauction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.velreza.auction.ui.activity.themeauction.ThemeAuctionArtistActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaLoginActivity;
import com.velreza.auction.view.FixedSpeedScroller;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.MyScrollView;
import com.velreza.auction.view.TimeTextView;
import com.squareup.okhttp.FormEncodingBuilder;

import adapter.ImagePagerAdapter;

import base.BaseFragment;

import api.ApiClient;
import http.ApiClient4;

import callback.ResponseCallback;

import util.LoginChecker;
import util.Validator;

import prefs.PrefsStore;

import log.Logger;

import app.util.ScreenUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SynPageFragment extends BaseFragment {
    /**
     * Set from the product in setProductData and returned by getProductId. onClick passes this
     * value, not the product, to onEnterAuction, so it stays null until the first setProductData.
     */
    String productId;
    /**
     * The hosting activity, assigned in initActivity. bindImages, the login checks and showDialog
     * use it, and showDialog calls getSystemService on it without a null check.
     */
    private Context context;
    @Bind(R.id.vp_product_images)
    JazzyViewPager mVpProductImages;//产品图片
    @Bind(R.id.fly_product_imgs)
    FrameLayout mFlyProductImgs;//产品图片FrameLayout
    @Bind(R.id.ll_product_images_indicator)
    LinearLayout mLlProductImagesIndicator;//产品图片指示栏
    @Bind(R.id.tv_author_name)
    TextView mTvAuthorName;//作者名字
    @Bind(R.id.iv_phone_num)
    ImageView mIvPhoneNum;//客服电话
    @Bind(R.id.iv_shou_cang)
    ImageView mIvShouCang;//收藏
    @Bind(R.id.iv_nao_zhong)
    ImageView mIvNaoZhong;//闹钟
    @Bind(R.id.tv_product_lot_name)
    TextView mTvProductLotName;//lot名字+名字
    @Bind(R.id.tv_product_describe_info)
    TextView mTvProductDescribeInfo;//材质
    @Bind(R.id.tv_baoliujia)
    TextView mTvBaoliujia;
    @Bind(R.id.tv_gujia)
    TextView mTvGujia;//估价
    @Bind(R.id.tv_dangqian_jia_name)
    TextView mTvDangqianJiaName;//当前价名字
    @Bind(R.id.tv_dangqian_jia)
    TextView mTvDangqianJia;//当前价
    @Bind(R.id.tv_yanshi_guize_name)
    TextView mTvYanshiGuizeName;//展示名字
    @Bind(R.id.tv_yanshi_guize)
    TextView mTvYanshiGuize;//顺延规则
    @Bind(R.id.tv_qipaijia_name)
    TextView mTvQipaijiaName;//起拍价名字
    @Bind(R.id.tv_qipaijia_price)
    TextView mTvQipaijiaPrice;//起拍价价格
    @Bind(R.id.tv_yongjin_name)
    TextView mTvYongjinName;//佣金名字
    @Bind(R.id.tv_yongjin_price)
    TextView mTvYongjinPrice;//佣金
    @Bind(R.id.tv_jiajia_fudu_name)
    TextView mTvJiajiaFuduName;//加价幅度名字
    @Bind(R.id.tv_jiajia_fudu_price)
    TextView mTvJiajiaFuduPrice;//加价幅度价格
    @Bind(R.id.tv_baozhengjin_name)
    TextView mTvBaozhengjinName;//保证金名字
    @Bind(R.id.tv_baozhengjin_price)
    TextView mTvBaozhengjinPrice;//保证金价格
    @Bind(R.id.tv_xiaofei)
    TextView mTvXiaofei;//消费
    @Bind(R.id.tv_xiaofei_info)
    TextView mTvXiaofeiInfo;//消费信息
    /**
     * Row container that bindAttributes shows or hides depending on whether the margin label and
     * value are both blank.
     */
    @Bind(R.id.ll_three)
    LinearLayout mLlThree;
    @Bind(R.id.tv_paimai_info_desc)
    TextView mTvPaimaiInfoDesc;//拍品描述简介
    @Bind(R.id.tv_paiping_nume_info)
    TextView mTvPaipingNumeInfo;//拍品benchang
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
    /**
     * Header badge. It shows fixed status text, and for a start still in the future startCountdown
     * gives it day, hour, minute and second values and calls run() on it.
     */
    @Bind(R.id.tv_theme_desc_tit)
    TimeTextView mTvThemeDescTit;
    @Bind(R.id.tv_enroll_session)
    TextView mTvEnrollSession;
    @Bind(R.id.tv_enter_auction)
    TextView mTvEnterAuction;
    @Bind(R.id.ll_sync_bottom)
    LinearLayout mLlSyncBottom;
    @Bind(R.id.refresh_root)
    RelativeLayout mRefreshRoot;
    @Bind(R.id.rl_yi_baoming_session)
    RelativeLayout mRlYiBaomingSession;
    @Bind(R.id.ll_sync_bottom_preant)
    RelativeLayout mLlSyncBottomPreant;
    @Bind(R.id.syn_lot_butoom)
    TextView mSynLotButoom;
    @Bind(R.id.tv_syn_desc_lot)
    TextView mTvSynDescLot;
    @Bind(R.id.tv_syn_enter_room)
    TextView mTvSynEnterRoom;
    /**
     * Receives the session actions from onClick. Every use is null-checked, so taps on those views
     * do nothing before setListener has been called.
     */
    private PageActionListener listener;
    /**
     * Read only by updatePreantVisibility, which setProductData calls with it. 1 hides
     * mLlSyncBottomPreant, and any other value shows it.
     */
    private int bottomState;
    /**
     * Read only in the status-2, not-enrolled branch of bindProduct. The value "1" picks the short
     * enroll label; null or any other value picks the longer label.
     */
    private String enrollState;

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.daka_activity_syn_page_desc, container, false);
    }

    @Override
    public void initActivity() {
        context = getActivity();
    }

    @Override
    public void adjustPagerHeight() {
        // The pager's height is set to the screen width, which makes the image area square. For
        // example, a 1080-wide screen gives a 1080-high pager.
        int screenHeight = ScreenUtils.getScreenWidth();
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenHeight);
        mVpProductImages.setLayoutParams(linearParams);
    }

    @Override
    public void initHelper() {
        // The store from which bindImages and onClick read the login token.
        store = new PrefsStore();
    }

    private void bindProduct(ThemeItemDescData.DataBean.ProductDataBean product) {
        // Integer.parseInt throws NumberFormatException when the status is null or not a number,
        // so such a product stops binding here. The parsed value stays in the status field for
        // startCountdown.
        status = Integer.parseInt(product.getStatus());
        //判断是否收藏
        if (mIvShouCang != null) {
            // An is_collection of 1 shows the collected icon, and any other value shows the
            // uncollected icon. addCollection and cancelCollection set the same two icons after
            // their requests.
            if (product.getIs_collection() == 1) {
                mIvShouCang.setImageResource(R.mipmap.daka_collect_icon);
            } else {
                mIvShouCang.setImageResource(R.mipmap.daka_theme_collect);
            }
        }
        // Only the header switch is guarded by this check. bindImages and bindDetails below use
        // views without any check, so the views must already be bound when this runs.
        if (mTvThemeDescTit != null) {
            // Statuses 2, 1 and 3 each set their own header and bottom bar. Any other status
            // leaves both as an earlier bind left them, and also leaves option unchanged.
            switch (status) {
                case 2:
                    mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_preview_tit_bg);
                    mIvNaoZhong.setVisibility(View.VISIBLE);
                    //倒计时
                    startCountdown(product);
                    //拍卖底部
                    if (mLlSyncBottom != null) {
                        if (product.getStatus().equals("2")) {
                            mLlSyncBottom.setVisibility(View.VISIBLE);
                            mRlYiBaomingSession.setVisibility(View.GONE);
                        }
                        // onClick checks option before it handles the alarm icon, and toggleRemind
                        // sends it with the request. Statuses 2 and 1 set different values, while
                        // status 3 keeps whatever value an earlier bind left.
                        option = "auction_start";
                        // An is_enroll of 0 shows the enroll bar. Any other value shows the
                        // enrolled bar with the current lot, if there is one. For example, an
                        // ing_lot of "12" shows "Lot.12", while an empty ing_lot hides that label.
                        if (product.getIs_enroll() == 0) {
                            mLlSyncBottom.setVisibility(View.VISIBLE);
                            mRlYiBaomingSession.setVisibility(View.GONE);
                            if (enrollState != null && enrollState.equals("1")) {
                                mTvEnrollSession.setText("报名");
                            } else {
                                mTvEnrollSession.setText("报名本专场");
                            }
                        } else {
                            mLlSyncBottom.setVisibility(View.GONE);
                            mRlYiBaomingSession.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(product.getIng_lot())) {
                                mSynLotButoom.setVisibility(View.GONE);
                            } else {
                                mSynLotButoom.setVisibility(View.VISIBLE);
                                mSynLotButoom.setText("Lot." + product.getIng_lot());
                            }
                            mTvSynDescLot.setText("专场已报名");
                            mTvSynEnterRoom.setText("进入拍卖厅");
                        }
                    }

                    // Applied for status 2 in both enroll cases. The status-3 end states replace
                    // it with a drawable background.
                    mRlYiBaomingSession.setBackgroundColor(Color.parseColor("#000000"));

                    break;
                case 1:
                    mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_theme_tit_bg_center);
                    mTvThemeDescTit.setText("拍卖中");
                    mIvNaoZhong.setVisibility(View.VISIBLE);
                    option = "auction_term";
                    //拍卖底部
                    if (product.getIs_enroll() == 0) {
                        mLlSyncBottom.setVisibility(View.VISIBLE);
                        mRlYiBaomingSession.setVisibility(View.GONE);
                    } else {
                        mLlSyncBottom.setVisibility(View.GONE);
                        mRlYiBaomingSession.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(product.getIng_lot())) {
                            mSynLotButoom.setVisibility(View.GONE);
                        } else {
                            mSynLotButoom.setVisibility(View.VISIBLE);
                            mSynLotButoom.setText("Lot." + product.getIng_lot());
                        }
                        mTvSynDescLot.setText("拍卖中");
                        // Enabled again here because the status-5 end state disables this bar, and
                        // setProductData is public, so the same fragment can be bound again with a
                        // different status.
                        mRlYiBaomingSession.setEnabled(true);
                        mTvSynEnterRoom.setText("进入拍卖厅");
                    }

                    if (product.getStatus().equals("3")) {
                        mLlSyncBottom.setVisibility(View.GONE);
                        mRlYiBaomingSession.setVisibility(View.VISIBLE);
                        mRlYiBaomingSession.setEnabled(true);
                        if (TextUtils.isEmpty(product.getIng_lot())) {
                            mSynLotButoom.setVisibility(View.GONE);
                        } else {
                            mSynLotButoom.setVisibility(View.VISIBLE);
                            mSynLotButoom.setText("Lot." + product.getIng_lot());
                        }
                        mTvSynDescLot.setText("拍卖中");
                        mTvSynEnterRoom.setText("进入拍卖厅");
                    }

                    break;
                case 3:
                    // endState refines status 3. An empty value counts as 3, which matches neither
                    // case below, so the header and bar keep their earlier look. A non-numeric
                    // endState throws NumberFormatException. Both 4 and 5 show the ended badge and
                    // hide the alarm icon.
                    int preanState = 0;
                    if (!TextUtils.isEmpty(endState)) {
                        preanState = Integer.parseInt(endState);
                    } else {
                        preanState = 3;
                    }
                    switch (preanState) {
                        // State 4 leaves the enrolled bar enabled, so a tap on it still reaches
                        // onEnterAuction.
                        case 4:
                            mTvThemeDescTit.setText("已结束");
                            mIvNaoZhong.setVisibility(View.GONE);
                            mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_end_tit_bg);

                            mLlSyncBottom.setVisibility(View.GONE);
                            mRlYiBaomingSession.setVisibility(View.VISIBLE);
                            mTvSynDescLot.setText("");
                            mSynLotButoom.setText("");
                            mTvSynEnterRoom.setText("进入拍卖厅");
                            mRlYiBaomingSession.setEnabled(true);
                            mRlYiBaomingSession.setBackgroundResource(R.drawable.daka_line_b_contes_b);

                            break;
                        // State 5 disables the enrolled bar, so its taps no longer reach onClick,
                        // and it gives the bar the closed-session text and a different background.
                        case 5:
                            mTvThemeDescTit.setText("已结束");
                            mIvNaoZhong.setVisibility(View.GONE);
                            mTvThemeDescTit.setBackgroundResource(R.mipmap.daka_end_tit_bg);

                            mLlSyncBottom.setVisibility(View.GONE);
                            mRlYiBaomingSession.setVisibility(View.VISIBLE);
                            mTvSynDescLot.setText("");
                            mSynLotButoom.setText("");
                            mTvSynEnterRoom.setText("专场已结束");
                            mRlYiBaomingSession.setEnabled(false);
                            mRlYiBaomingSession.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);

                            break;
                    }
                    break;
            }
        }
        // The field is assigned before bindImages and bindDetails run because both read it instead
        // of the parameter. The image adapter is built with it, and bindDetails reads is_remind
        // from it.
        this.product = product;
        bindImages(product.getImages());
        bindDetails(product);
    }

    /**
     * Parsed status of the last bound product. bindProduct writes it and startCountdown switches
     * on it.
     */
    int status;
    String option;
    /**
     * End state passed to setProductData. Only the status-3 branch of bindProduct reads it.
     */
    private String endState;
    /**
     * The bound product. onClick and the network callbacks read it, so those paths dereference
     * null until setProductData has run once.
     */
    private ThemeItemDescData.DataBean.ProductDataBean product;
    /**
     * Only the status-2 branch of bindProduct calls this method. When the start time has already
     * passed, it sets fixed header text chosen by the status field instead of a countdown.
     * Otherwise it splits the remaining time into days, hours, minutes and seconds and hands them
     * to the header.
     */
    private void startCountdown(ThemeItemDescData.DataBean.ProductDataBean product) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        String now = sdf.format(System.currentTimeMillis());
        // start_at is multiplied by 1000 before it is formatted and compared with the millisecond
        // clock, so it is treated as a count of seconds.
        String start = sdf.format(product.getStart_at() * 1000D);
        nowParts = now.split(":");
        startParts = start.split(":");
        long currentTime = System.currentTimeMillis();
        if (product.getStart_at() * 1000L < currentTime) {
            switch (status) {
                case 1:
                    mTvThemeDescTit.setText("待拍中");
                    break;
                case 2:
                    mTvThemeDescTit.setText("已开拍");
                    break;
                case 3:
                    mTvThemeDescTit.setText("已结束");
                    break;
            }
        } else {
            // Worked example: 90061 seconds left gives 90061 / 86400 = 1 day. The remainder 3661 /
            // 3600 gives 1 hour, 90061 % 3600 = 61 gives 61 / 60 = 1 minute, and 90061 % 60 = 1
            // second, so the header gets {1, 1, 1, 1}.
            long diff = (product.getStart_at() * 1000L - currentTime) / 1000L;
            int days = (int) (diff / 86400L);
            int hours = (int) (diff % 86400L / 3600L);
            int minutes = (int) (diff % 3600L / 60L);
            int seconds = (int) (diff % 60L);
            int[] newTimes = {days, hours, minutes, seconds};
            mTvThemeDescTit.setTimes(newTimes);
            // run() is called only when the header is not already running. A second bind therefore
            // only passes new times and does not call run() again.
            if (!mTvThemeDescTit.isRunning()) {
                mTvThemeDescTit.run();
            }
        }
    }

    private String[] nowParts;
    private String[] startParts;
    //指定年月的天数
    private int getMaxDayOfMonth(int y, int m) {
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.set(Calendar.YEAR, y);
        aCalendar.set(Calendar.MONTH, m - 1);//注意,Calendar对象默认一月为0
        return aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);//本月份的天数
    }

    private void bindDetails(ThemeItemDescData.DataBean.ProductDataBean product) {
        // is_remind is read from this.product rather than from the parameter. bindProduct assigns
        // the same object just before calling this method, so the two agree.
        updateRemindIcon(this.product.getIs_remind());
        mTvAuthorName.setText(product.getArtist_name());
        mTvProductLotName.setText("Lot." + product.getLot() + product.getProduct_name());
        // Each part is joined with string concatenation, so a null getter result appears as the
        // text "null" inside the line instead of causing an error.
        mTvProductDescribeInfo.setText(product.getMaterial() + "." + product.getHeight() + "*" + product.getWidth() + "cm." + product.getCreation_time() + "." + product.getFrame());
        //保留价不显示
        mTvBaoliujia.setVisibility(View.GONE);
        //估价
        double estimateMin = Double.parseDouble(product.getValuation_from());
        double estimateMax = Double.parseDouble(product.getValuation_to());
        // Both valuations go through parseDouble, which throws on null or non-numeric text. The
        // line is hidden only when both are 0; a min of 0 with a max of 5000 still prints both
        // ends.
        if (estimateMin == 0 && estimateMax == 0) {
            mTvGujia.setVisibility(View.GONE);
        } else {
            mTvGujia.setText("估价:" + Validator.formatPrice(estimateMin) + " - " + Validator.formatPrice(estimateMax));
        }
        mTvPaimaiInfoDesc.setText(product.getProduct_description());
        mTvPaimaishangInfo.setText("拍卖商:" + product.getShort_name());
        bindAttributes(product);
        bindPrice(product);
    }

    private void bindPrice(ThemeItemDescData.DataBean.ProductDataBean product) {
        // The status is parsed again here rather than taken from the field. current_price is
        // parsed before the switch, so it must be numeric even for status 2, which never shows it.
        // Statuses other than 1 to 3 leave both views unchanged.
        int status = Integer.parseInt(product.getStatus());
        double price = Double.valueOf(product.getCurrent_price());
        switch (status) {
            case 1:
                mTvDangqianJiaName.setText("当前价:");
                mTvDangqianJia.setText(Validator.formatPrice(price));
                break;
            case 2:
                double price2 = Double.parseDouble(product.getStarting_price());
                // A starting price of 0 or less shows only the no-reserve label, with an empty
                // value. A starting price of 5000 shows the starting-price label and 5000
                // formatted by Validator.formatPrice.
                if (price2 <= 0) {
                    mTvDangqianJiaName.setText("无底价");
                    mTvDangqianJia.setText("");
                } else {
                    mTvDangqianJiaName.setText("起拍价:");
                    mTvDangqianJia.setText(Validator.formatPrice(price2));
                }
                break;
            case 3:
                // A result of 1 shows the hammer label with current_price. Results 2, 3 and 4 show
                // a label with an empty value. Any other result leaves the text from an earlier
                // bind in place.
                int result = Integer.parseInt(product.getResult());
                switch (result) {
                    case 1://成交
                        mTvDangqianJiaName.setText("落槌价:");
                        mTvDangqianJia.setText(Validator.formatPrice(price));
                        break;
                    case 2://撤拍
                        mTvDangqianJiaName.setText("撤拍");
                        mTvDangqianJia.setText("");
                        break;
                    case 3:
                        mTvDangqianJiaName.setText("已生成订单");
                        mTvDangqianJia.setText("");
                        break;
                    case 4:
                        mTvDangqianJiaName.setText("未成交");
                        mTvDangqianJia.setText("");
                        break;
                }
                break;
        }
    }

    private int priceMode = 0;//缺少某项属性时，后面的属性依次上移一行
    /**
     * Fills up to five label/value rows in a fixed order: time delay, starting price, rate, steps,
     * margin. Each attribute list holds the label at index 0 and the value at index 1. Each missing
     * attribute adds one to priceMode, and later attributes are
     * written that many rows higher. Example: time delay is absent and the rest are present.
     * priceMode becomes 1, so the starting price fills the time-delay row and the rate fills the
     * starting-price row. Steps then fill the rate row and the margin fills the steps row, which
     * leaves the margin row untouched. A missing margin never changes priceMode.
     */
    private void bindAttributes(ThemeItemDescData.DataBean.ProductDataBean product) {
        // Reset on every call, so gaps in an earlier product's attributes do not shift this
        // product's rows.
        priceMode=0;
        // Each attribute list is read at index 0 and index 1, so a list with fewer than two
        // entries throws IndexOutOfBoundsException.
        if(product!=null&&product.getAttr()!=null&&product.getAttr().getTime_delay()!=null){
            mTvYanshiGuizeName.setText(product.getAttr().getTime_delay().get(0));
            mTvYanshiGuize.setText(product.getAttr().getTime_delay().get(1));
        }else {
            priceMode=1;
        }
        if(product!=null&&product.getAttr()!=null&&product.getAttr().getStarting_price()!=null) {
            if (priceMode != 1) {
                mTvQipaijiaName.setText(product.getAttr().getStarting_price().get(0));
                mTvQipaijiaPrice.setText(product.getAttr().getStarting_price().get(1));
            } else {
                mTvYanshiGuizeName.setText(product.getAttr().getStarting_price().get(0));
                mTvYanshiGuize.setText(product.getAttr().getStarting_price().get(1));
            }
        }else {
            priceMode++;
        }
        if(product!=null&&product.getAttr()!=null&&product.getAttr().getRate()!=null) {
            switch (priceMode) {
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
            }
        }else {
            priceMode++;
        }
        if(product!=null&&product.getAttr()!=null&&product.getAttr().getSteps()!=null) {
            //加价幅度
            switch (priceMode) {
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
            }
        }else {
            priceMode++;
        }
        if(product!=null&&product.getAttr()!=null&&product.getAttr().getMargin()!=null) {
            //保证金
            switch (priceMode) {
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
            }
        }
        // Visibility depends on the text now in the margin row, which this call writes only when
        // priceMode is 0. When any attribute was missing, the row keeps the text it held before
        // this call, and that text decides whether mLlThree is shown.
        if(TextUtils.isEmpty(mTvBaozhengjinName.getText().toString().trim())&&TextUtils.isEmpty(mTvBaozhengjinPrice.getText().toString().trim())){
            mLlThree.setVisibility(View.GONE);
        }else {
            mLlThree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onLoadData() {
    }

    public void onEvent(EventRefreshUser refresh) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills every @Bind field and attaches the @OnClick handlers before the
        // view is returned, so code run later can use those fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Dismisses a contact dialog that is still showing, so its window does not stay attached
        // after the fragment is destroyed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears the application-wide theme_product value when this page's view goes away.
        // ButterKnife.unbind then sets every bound field to null, which is why the network
        // callbacks check mIvShouCang and mIvNaoZhong before using them.
        IkanApplication.getInstance().putValue("theme_product", "");
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Sets or removes the start reminder, depending on url. On success the local is_remind is
     * flipped rather than read from the response, and then the icon is refreshed. On failure only
     * the message is shown. token is read from the store on each click.
     */
    private void toggleRemind(final int is_remind, final String url, String product_id) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("product_id", product_id);
        builder.add("option", option);
        builder.add("token", token);
        // Sent through ApiClient4, while the collection requests use ApiClient. The showLoading in
        // onStart is matched by a dismissLoading in both onSuccess and onFailure.
        ApiClient4.postForm(builder, url, new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                SynPageFragment.this.showLoading(SynPageFragment.this.getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData responseData) {
                SynPageFragment.this.dismissLoading();
                SynPageFragment.this.showToast(responseData.message);
                // The flag is flipped from the value the product holds when the response arrives,
                // not from the is_remind argument. For example, a product at 0 ends up at 1.
                if (SynPageFragment.this.product.getIs_remind() == 0) {
                    SynPageFragment.this.product.setIs_remind(1);
                } else {
                    SynPageFragment.this.product.setIs_remind(0);
                }
                if (mIvNaoZhong != null) {
                    SynPageFragment.this.updateRemindIcon(SynPageFragment.this.product.getIs_remind());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                SynPageFragment.this.dismissLoading();
                SynPageFragment.this.showToast(message);
            }
        });
    }

    private void updateRemindIcon(int is_remind) {
        // An is_remind of 0 shows the plain alarm icon, and any other value shows the set icon.
        // mIvNaoZhong is used without a check, so a caller that may run after unbind has to guard
        // it, as the toggleRemind callback does.
        if (is_remind == 0) {
            mIvNaoZhong.setImageResource(R.mipmap.daka_theme_alarm_clock);
        } else {
            mIvNaoZhong.setImageResource(R.mipmap.theme_session_set_sms_yes);
        }
    }

    private PrefsStore store;
    /**
     * Login token shared by the requests. It is read from the store in bindImages and again at the
     * start of each onClick.
     */
    private String token;
    /**
     * @param images description:得到图片数据
     */
    private void bindImages(List<String> images) {
        // A null or empty list leaves the pager, the dots and the page listener exactly as they
        // were.
        if (images != null && images.size() > 0) {
            final int size = images.size();
            Logger.debug("product_image : size = " + size);
            replaceScroller();
            int width = ScreenUtils.getScreenWidth();
            int height = ScreenUtils.getScreenWidth();
            // The token is read here because the adapter receives it when it is constructed.
            token = (String) store.get(context, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            ImagePagerAdapter adapter = new ImagePagerAdapter(product,context, token, width, height, context, images, mVpProductImages);
            mVpProductImages.setAdapter(adapter);
            // With a single image, scrolling is switched off and the dots and page listeners are
            // removed, so no dot tracks the page.
            if (size == 1) {
                mVpProductImages.setScrollEnable(false);
                mLlProductImagesIndicator.removeAllViews();
                mVpProductImages.clearOnPageChangeListeners();
            } else {
                mVpProductImages.setScrollEnable(true);
                // The start item is a multiple of size. For 3 images it is 1000 / 3 * 3 = 999, and
                // 999 % 3 = 0, so the first dot selected below matches both the start item and the
                // mapping in onPageSelected.
                mVpProductImages.setCurrentItem(1000 / size * size);
                mLlProductImagesIndicator.removeAllViews();
                for (int i = 0; i < size; i++) {
                    ImageView img = new ImageView(context);
                    img.setBackgroundResource(R.drawable.daka_home_dian_bg);
                    LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    indicatorParams.gravity = Gravity.CENTER_VERTICAL;
                    img.setLayoutParams(indicatorParams);
                    img.setSelected(false);
                    mLlProductImagesIndicator.addView(img);
                }
                mLlProductImagesIndicator.getChildAt(0).setSelected(true);
                // addPageListener replaces the listener of the last bind.
                addPageListener();
            }
        }
    }

    /**
     * 添加ViewPager滑动监听器
     */
    private void addPageListener() {
        mVpProductImages.clearOnPageChangeListeners();
        mVpProductImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mLlProductImagesIndicator.getChildCount(); i++) {
                    mLlProductImagesIndicator.getChildAt(i).setSelected(false);
                }
                // The position is mapped onto the dots with modulo. For example, position 1001
                // with 3 dots gives 1001 % 3 = 2, so the third dot is selected.
                mLlProductImagesIndicator.getChildAt(position % mLlProductImagesIndicator.getChildCount()).setSelected(true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void replaceScroller() {
        try {
            // Reads ViewPager's private mScroller field through reflection and puts a
            // FixedSpeedScroller in its place, so page animations run through that scroller
            // instead of the default one.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            if (mVpProductImages != null) {
                scroller = new FixedSpeedScroller(mVpProductImages.getContext());
                field.set(mVpProductImages, scroller);
            }
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            // 替换失败时保留默认的滚动器
        }
    }

    /**
     * The scroller most recently installed by replaceScroller. A new one is created on every bind
     * that has images.
     */
    FixedSpeedScroller scroller;

    CheckBox checkBox;
    /**
     * The latest contact dialog. showDialog overwrites this field, the close handlers dismiss it,
     * and onDestroy dismisses it if it is still showing.
     */
    Dialog dialog;

    /**
     * 联系我们
     */
    protected void showContactDialog() {
        // The layout is inflated with a null parent, so the layout params on its root are ignored
        // and showDialog supplies its own.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.daka_theme_contact_us, null);
        ImageView iv_us_close = (ImageView) view.findViewById(R.id.iv_us_close);
        RelativeLayout rl_login_select_bg = (RelativeLayout) view.findViewById(R.id.rl_login_select_bg);
        // The backdrop and the close icon both dismiss whichever dialog the field holds at the
        // moment of the tap.
        rl_login_select_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog == null)
                    return;
                dialog.dismiss();
            }
        });
        iv_us_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null)
                    return;
                dialog.dismiss();
            }
        });
        showDialog(context, view);
    }


    private void showDialog(Context context, View v) {
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        // These params are passed to setContentView as the content view's layout params. Their
        // width and height, taken from the default display, make the content fill the screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = screenWidth;
        params.height = screenHeight;
        params.gravity = Gravity.CENTER;
        params.alpha = 0.7F;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.format = PixelFormat.RGB_565;
        params.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        // The view's own background becomes a transparent color with alpha 0, so the view draws no
        // background of its own inside the dialog.
        v.setBackgroundColor(Color.TRANSPARENT);
        v.getBackground().setAlpha(0);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // The dialog is cancelable, so the back key dismisses it as well.
        dialog.setCancelable(true);
        dialog.setContentView(v, params);
        dialog.show();
    }

    //取消收藏商品
    private void cancelCollection(String productid) {
        // On success the local flag goes to 0 and the icon switches. A failure shows the
        // server's message.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("product_id", productid);
        // Unlike toggleRemind, this request shows no loading indicator. The success callback
        // writes to whichever product the field holds when the response arrives.
        ApiClient.postForm(builder, "https://api.auction.example/v2/product/del_collection_product", new ResponseCallback<UserInfoData>() {
            @Override
            public void onSuccess(UserInfoData responseData) {
                product.setIs_collection(0);
                if (mIvShouCang != null) {
                    mIvShouCang.setImageResource(R.mipmap.daka_theme_collect);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                SynPageFragment.this.showToast(message);
            }
        });
    }

    //收藏
    private void addCollection(String productid) {
        // Sends the token last read from the store; onClick rereads it before it calls this
        // method. No loading indicator is shown while the request runs.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("product_id", productid);
        // On success the local flag goes to 1 and the icon switches. A failure shows the
        // server's message.
        ApiClient.postForm(builder, "https://api.auction.example/v2/product/collection_product", new ResponseCallback<UserInfoData>() {
            @Override
            public void onSuccess(UserInfoData responseData) {
                product.setIs_collection(1);
                if (mIvShouCang != null) {
                    mIvShouCang.setImageResource(R.mipmap.daka_collect_icon);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                SynPageFragment.this.showToast(message);
            }
        });
    }

    private static final int refreshDelay = 5000;

    @Override
    protected void resetScroll() {
        // Returns the page to the top, and does nothing when the view is not bound.
        if (mThemeMyscrollview != null) {
            mThemeMyscrollview.scrollTo(0, 0);
        }
    }

    @Override
    @OnClick({R.id.tv_author_name, R.id.iv_phone_num, R.id.iv_shou_cang, R.id.iv_nao_zhong, R.id.rl_paiping_benchang, R.id.rl_paimaishang_info, R.id.rl_paiping_info, R.id.theme_container, R.id.tv_enroll_session, R.id.tv_enter_auction, R.id.rl_yi_baoming_session})
    public void onClick(View v) {
        Intent intent;
        // Read before the switch, so any request started from one of the branches below carries
        // the token stored at the time of this tap.
        token = (String) store.get(context, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        switch (v.getId()) {
            case R.id.tv_author_name:
                //查看作者名字
                Intent authorIntent = new Intent(context, ThemeAuctionArtistActivity.class);
                authorIntent.putExtra("artistid", product.getArtist_id());
                startActivity(authorIntent);
                break;
            case R.id.iv_phone_num:
                showContactDialog();
                break;
            // 收藏
            case R.id.iv_shou_cang:
                // A logged-out user is sent to the login screen with TagState 1 and nothing else
                // happens. Otherwise the current is_collection picks between removing and adding
                // the collection.
                if (!LoginChecker.isLoggedIn(context)) {
                    Intent intent1 = new Intent(context, DakaLoginActivity.class);
                    intent1.putExtra("TagState", 1);
                    context.startActivity(intent1);
                    return;
                } else {
                    //收藏跟  取消收藏
                    if (product.getIs_collection() == 1) {
                        cancelCollection(product.getProduct_id());
                    } else {
                        addCollection(product.getProduct_id());
                    }
                }
                break;
            // 闹钟
            case R.id.iv_nao_zhong:
                // Ignored until a bind with status 1 or 2 has set option. For a logged-in user, an
                // is_remind of 0 sends the set request and any other value sends the delete
                // request.
                if (!TextUtils.isEmpty(option)) {
                    int is_remind = product.getIs_remind();
                    if (!LoginChecker.isLoggedIn(context)) {
                        intent = new Intent(context, DakaLoginActivity.class);
                        intent.putExtra("TagState", 1);
                        startActivity(intent);
                    } else {
                        if (is_remind == 0) {
                            toggleRemind(is_remind, "https://api.auction.example/v2/product/set_notice", product.getProduct_id());
                        } else {
                            toggleRemind(is_remind, "https://api.auction.example/v2/product/del_notice", product.getProduct_id());
                        }
                    }
                }
                break;
            // Forwarded to the listener without any data of its own.
            case R.id.rl_paiping_benchang:
                if (listener != null) {
                    listener.onPaipingClick();
                }
                break;
            case R.id.rl_paimaishang_info:
                //拍卖商
                Intent intent2 = new Intent(context, AuctioneerInfoActivity.class);
                intent2.putExtra("vendor_id", product.getVendor_id());
                startActivity(intent2);
                break;
            // Opens the fixed rules web page through LoginChecker.openWebPage.
            case R.id.rl_paiping_info:
                //拍卖说明
                LoginChecker.openWebPage(getActivity(), "http://m.auction.example/Post/rules");
                break;
            case R.id.tv_enroll_session:
                if (listener != null) {
                    listener.onEnrollSession(product);
                }
                break;
            // Both the enter text and the enrolled bar pass the stored productId to
            // onEnterAuction.
            case R.id.tv_enter_auction:
                if (listener != null) {
                    listener.onEnterAuction(productId);
                }
                break;
            case R.id.rl_yi_baoming_session:
                if (listener != null) {
                    listener.onEnterAuction(productId);
                }
                break;
        }
    }

    public void setProductData(ThemeItemDescData.DataBean.ProductDataBean product, String endState) {
        // endState and productId are stored before bindProduct runs because its status-3 branch
        // reads endState. bottomState comes from the last setListener call, so setListener must be
        // called first for it to take effect here.
        this.endState = endState;
        this.productId = product.getProduct_id();
        updatePreantVisibility(bottomState);
        bindProduct(product);
    }

    public String getProductId() {
        return productId;
    }

    public void setListener(PageActionListener listener, int bottomState, String enrollState) {
        this.listener = listener;
        this.bottomState = bottomState;
        this.enrollState = enrollState;
    }

    /**
     * Both branches hide the enroll bar and show the enrolled bar. Neither view is null-checked,
     * so this needs a bound view.
     */
    public void updateBottomState(int bottomState) {
        if (bottomState == 1) {
            mLlSyncBottom.setVisibility(View.GONE);
            mRlYiBaomingSession.setVisibility(View.VISIBLE);
        } else {
            mLlSyncBottom.setVisibility(View.GONE);
            mRlYiBaomingSession.setVisibility(View.VISIBLE);
        }
    }

    public void updatePreantVisibility(int bottomState) {
        // The null check lets setProductData run this step safely when the container has not been
        // bound.
        if (mLlSyncBottomPreant != null) {
            if (bottomState == 1) {
                mLlSyncBottomPreant.setVisibility(View.GONE);
            } else {
                mLlSyncBottomPreant.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Callbacks for the actions this page passes to its host: tapping the lot-info row, enrolling
     * with the full product, and entering the auction with productId.
     */
    public interface PageActionListener {

        void onPaipingClick();

        void onEnrollSession(ThemeItemDescData.DataBean.ProductDataBean product);

        void onEnterAuction(String tag);
    }
}
