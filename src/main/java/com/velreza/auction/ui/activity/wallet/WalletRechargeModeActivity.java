/*
 * Runs one payment screen for three flows, chosen by the "status_order" extra: paying an order
 * (1), paying a deposit for a product (2), or topping up the wallet (any other value). The user
 * picks a channel with selectPayMode, which saves the choice under DAKA_PAY_MODE. The confirm
 * button reads the choice back, and payWithMode maps it to a server channel code and calls one of
 * three request methods. Each server reply carries a pay_channel that hands off to the WeChat,
 * Alipay or UnionPay SDK, or settles a wallet payment at once. Success from the Alipay thread,
 * from onActivityResult for UnionPay, from the EventBus MoneyEvent handler, or from a wallet reply
 * ends in showPaySuccess, which swaps the selection panel for a completion panel. The wallet
 * balance lives both in a cached preference and in the availableBalance field: loadUserInfo
 * refreshes both, and wallet payments reduce both locally.
 */
package com.velreza.auction.ui.activity.wallet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.HttpCallback;

import com.alipay.sdk.app.PayTask;
import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IBaseActivity;
import com.velreza.auction.bean.MoneyEvent;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.RechargeData;
import com.velreza.auction.bean.dakabean.UserCentreData;
import com.velreza.auction.utils.PayResult;
import com.velreza.auction.view.LoadingDialog2;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import de.greenrobot.event.EventBus;

import http.RechargeApi;
import http.UserApi;

import prefs.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stays subscribed to EventBus from loadData until onDestroy, so MoneyEvents posted while it is
 * open reach onEventMainThread, including the ones it posts itself.
 */
public class WalletRechargeModeActivity extends IBaseActivity {
    private static final String simPayUrl = "http://101.231.204.84:8091/sim/getacptn";
    private static final String payResultSuccess = "success";
    private static final String payResultFail = "fail";
    private static final String payResultCancel = "cancel";
    /**
     * ButterKnife.bind in initTopBar injects these views, and they stay null until then; the cb_
     * image views act as radio marks that selectPayMode redraws.
     */
    @BindView(R.id.iv_navigation)
    ImageView mIvNavigation;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.rl_recharge_title)
    RelativeLayout mRlRechargeTitle;
    @BindView(R.id.tv_number_desc)
    TextView mTvNumberDesc;
    @BindView(R.id.tv_show_number)
    TextView mTvShowNumber;
    @BindView(R.id.tv_pay_title_select)
    TextView mTvPayTitleSelect;
    @BindView(R.id.ll_pay_show)
    LinearLayout mLlPayShow;
    @BindView(R.id.cb_yinlian)
    ImageView mCbYinlian;
    @BindView(R.id.rl_yinlian)
    RelativeLayout mRlYinlian;
    @BindView(R.id.cb_weixin)
    ImageView mCbWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout mRlWeixin;
    @BindView(R.id.cb_zhifubao)
    ImageView mCbZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout mRlZhifubao;
    @BindView(R.id.cb_daka)
    ImageView mCbDaka;
    @BindView(R.id.tv_available_balance_daka)
    TextView mTvAvailableBalanceDaka;
    @BindView(R.id.money_bottom_margin)
    LinearLayout mMoneyBottomMargin;
    @BindView(R.id.rl_daka_qianbao)
    RelativeLayout mRlDakaQianbao;
    @BindView(R.id.tv_available_balance_)
    TextView mTvAvailableBalance;
    @BindView(R.id.bt_confirm_pay)
    TextView mBtConfirmPay;
    @BindView(R.id.tv_pay_num)
    TextView mTvPayNum;
    @BindView(R.id.tv_pay_source)
    TextView mTvPaySource;
    @BindView(R.id.tv_pay_finsh)
    TextView mTvPayFinsh;
    @BindView(R.id.tv_pay_continue)
    TextView mTvPayContinue;
    @BindView(R.id.ll_pay_complete)
    LinearLayout mLlPayComplete;
    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.iv3)
    ImageView mIv3;
    @BindView(R.id.iv4)
    ImageView mIv4;
    @BindView(R.id.tv_order_pay_number)
    TextView mTvOrderPayNumber;
    @BindView(R.id.tv_order_pay_name)
    TextView mTvOrderPayName;
    @BindView(R.id.tv_order_pay_source_number)
    TextView mTvOrderPaySourceNumber;
    @BindView(R.id.tv_order_pay_source_name)
    TextView mTvOrderPaySourceName;
    @BindView(R.id.tv_order_pay_finsh)
    TextView mTvOrderPayFinsh;
    @BindView(R.id.ll_order_pay_complete)
    LinearLayout mLlOrderPayComplete;
    @BindView(R.id.menu_icon)
    ImageView mMenuIcon;
    @BindView(R.id.menu_text)
    TextView mMenuText;
    @BindView(R.id.container1)
    LinearLayout mContainer1;
    /**
     * Same object as this, kept so the anonymous HTTP callbacks can pass the activity as a
     * Context.
     */
    private Activity activity;
    /**
     * Set from the "title_stute" extra; 1, 2 and 3 pick the title texts, and other values leave
     * the layout's defaults.
     */
    private int titleState;
    private AppPrefs prefs;
    /**
     * Amount string from the "number" extra. It is shown as-is, sent unchanged as the recharge
     * amount, and parsed with Integer.parseInt when the finish button posts a MoneyEvent, so that
     * path only accepts a whole number.
     */
    private String amount;
    //可用余额
    private String availableBalance;
    /**
     * Transaction number sent by the server for the UnionPay control, stored when the control is
     * launched.
     */
    String unionPayTn;
    /**
     * From "status_order": 1 pays an order by order_id, 2 pays a deposit by product_id, and
     * anything else recharges; payWithMode uses it to choose the request and showPaySuccess to
     * choose the completion panel.
     */
    private int orderStatus;
    private String orderProductName;
    /**
     * Only requestMarginPay sends productId, and only requestOrderPay sends orderId; recharges use
     * neither.
     */
    private String productId;
    private String orderId;

    @Override
    protected void initViews() {
        // ButterKnife.bind in initTopBar resolves views from this layout, so binding only works
        // once this has run.
        setContentView(R.layout.daka_theme_pay_mode);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        activity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the launch extras, resets the panels to the selection view, applies the title texts
     * and wallet-row visibility, then restores the last chosen channel. The EventBus registration
     * at the top pairs with the unregister in onDestroy; EventBus rejects a second registration of
     * the same subscriber, so this must run once per instance.
     */
    @Override
    public void loadData() {
        // 注册订阅者
        EventBus.getDefault().register(this);

        prefs = new AppPrefs();
        mIvNavigation.setVisibility(View.VISIBLE);
        // Every extra falls back to 0 or null when absent, which leads to the default title and
        // the recharge flow.
        titleState = getIntent().getIntExtra("title_stute", 0);
        amount = getIntent().getStringExtra("number");
        orderProductName = getIntent().getStringExtra("order_product_name");
        orderStatus = getIntent().getIntExtra("status_order", 0);
        productId = getIntent().getStringExtra("product_id");
        orderId = getIntent().getStringExtra("order_id");
        // Starts on the selection panel; both completion panels stay hidden until showPaySuccess.
        mLlPayComplete.setVisibility(View.GONE);
        mLlOrderPayComplete.setVisibility(View.GONE);
        mLlPayShow.setVisibility(View.VISIBLE);
        // Balance cached by an earlier fetch, until loadUserInfo brings the current one.
        availableBalance = (String) prefs.getSetting(this, AppPrefs.SettingKey.TEMP_AVAILABLE_BALANCE_DAKA);
        // The request is asynchronous, so the cached balance set below shows first and may be
        // replaced when the reply arrives.
        loadUserInfo();
        // Sets only texts, visibility and the header background; the flow itself follows
        // orderStatus, not this value.
        switch (titleState) {
            case 1:
                mTvToolbarTitle.setText("支付保证金");
                mTvNumberDesc.setText("保证金");
                mTvPayTitleSelect.setText("选择支付方式");
                mTvNumberDesc.setVisibility(View.VISIBLE);
                mRlRechargeTitle.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case 2:
                mTvToolbarTitle.setText("零钱充值");
                mTvNumberDesc.setVisibility(View.VISIBLE);
                mTvPayTitleSelect.setText("选择支付方式");
                mTvNumberDesc.setText("充值金额");
                mRlRechargeTitle.setBackgroundColor(getResources().getColor(R.color.white));

                break;
            case 3:
                mTvToolbarTitle.setText("支付订单");
                mTvNumberDesc.setText("订单金额");
                mTvPayTitleSelect.setText("选择支付方式");
                mTvNumberDesc.setVisibility(View.VISIBLE);
                mRlRechargeTitle.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }

        // The wallet row appears only for order and deposit payments, so a recharge cannot pick
        // channel 4 from the screen. Flow 2 also shows the bottom margin view, which flow 1 hides.
        if (orderStatus == 1) {
            mRlDakaQianbao.setVisibility(View.VISIBLE);
            mMoneyBottomMargin.setVisibility(View.GONE);
            availableBalance = (String) prefs.getSetting(this, AppPrefs.SettingKey.TEMP_AVAILABLE_BALANCE_DAKA);
            mTvAvailableBalanceDaka.setText("¥" + availableBalance);
        } else if (orderStatus == 2) {
            mMoneyBottomMargin.setVisibility(View.VISIBLE);
            mRlDakaQianbao.setVisibility(View.VISIBLE);
            availableBalance = (String) prefs.getSetting(this, AppPrefs.SettingKey.TEMP_AVAILABLE_BALANCE_DAKA);
            mTvAvailableBalanceDaka.setText("¥" + availableBalance);
        } else {
            mRlDakaQianbao.setVisibility(View.GONE);
            mMoneyBottomMargin.setVisibility(View.GONE);
        }
        // The space after the currency sign is kept here, while the wallet and completion labels
        // omit it.
        mTvShowNumber.setText("¥ " + amount);
        // Redraws the marks for the channel saved on an earlier visit, so the previous choice is
        // preselected; selectPayMode then writes the same value back.
        selectPayMode((int) prefs.getSetting(this, AppPrefs.SettingKey.DAKA_PAY_MODE));
    }


    /**
     * 查询个人中心
     */
    private void loadUserInfo() {
        // Sends an empty parameter map. On success it stores wallet_available in the
        // TEMP_AVAILABLE_BALANCE_DAKA preference and in availableBalance, and updates the wallet
        // label. Errors are ignored, leaving the cached value on screen.
        Map map = new HashMap();
        UserApi.fetchUserCentre(this, map, "https://api2.service.example/User/userInfo", new HttpCallback<UserCentreData>() {
            @Override
            public void onSuccess(UserCentreData userCentreData) {
                if (userCentreData.getData() != null) {
                    if (userCentreData.getData().getBase_info() != null) {
                        prefs.putSetting(WalletRechargeModeActivity.this, AppPrefs.SettingKey.TEMP_AVAILABLE_BALANCE_DAKA.getKey(), userCentreData.getData().getWallet_info().getWallet_available());
                        availableBalance = userCentreData.getData().getWallet_info().getWallet_available();
                        mTvAvailableBalanceDaka.setText("¥" + userCentreData.getData().getWallet_info().getWallet_available());
                    }
                }
            }

            @Override
            public void onError(int errno, String strMsg) {

            }
        });
    }


    @Override
    public void initTitle() {

    }

    public void handleIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Tapping a channel row only changes the selection; nothing is sent until the confirm button,
     * which dispatches whatever DAKA_PAY_MODE holds. That includes 0 when nothing was chosen, and
     * payWithMode then does nothing.
     */
    @OnClick({R.id.bt_confirm_pay, R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_yinlian, R.id.tv_pay_finsh, R.id.tv_pay_continue, R.id.rl_daka_qianbao, R.id.iv_navigation, R.id.tv_order_pay_finsh})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm_pay:
                payWithMode((int) prefs.getSetting(this, AppPrefs.SettingKey.DAKA_PAY_MODE));

                break;
            case R.id.rl_yinlian:
                selectPayMode(1);
                break;
            case R.id.rl_weixin:
                selectPayMode(2);
                break;
            case R.id.rl_zhifubao:
                selectPayMode(3);
                break;
            case R.id.rl_daka_qianbao:
                selectPayMode(4);
                break;
            case R.id.iv_navigation:
                this.finish();
                break;
            // Returns a result code that tells the caller which flow finished: 1060 for order
            // payments, 1062 for all others.
            case R.id.tv_order_pay_finsh:
                if (orderStatus == 1) {
                    this.setResult(1060);
                } else {
                    this.setResult(1062);
                }

                finish();
                break;
            // Posts a code-1 MoneyEvent carrying the amount, plus MyUserInfo(100), then closes the
            // WalletRecharge screen from the activity stack and this one. Because this activity is
            // still registered when posting, its own onEventMainThread also receives that
            // MoneyEvent.
            case R.id.tv_pay_finsh:
                MoneyEvent moneyEvent = new MoneyEvent();
                moneyEvent.setCode(1);
                moneyEvent.setNumber(Integer.parseInt(amount));
                EventBus.getDefault().post(moneyEvent);
                EventBus.getDefault().post(new MyUserInfo(100));
                ActivityStack.getInstance().finishActivityOfClass(WalletRecharge.class);
                this.finish();
                break;
            // Goes back from the recharge completion panel to the selection panel for another
            // top-up without reloading anything.
            case R.id.tv_pay_continue:
                mLlPayComplete.setVisibility(View.GONE);
                mLlPayShow.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Translates the local channel numbers to the server's: local 1 (UnionPay) sends "3", 2
     * (WeChat) sends "1", 3 (Alipay) sends "2", and 4 (wallet) sends "4". For example, choosing
     * Alipay for an order payment calls requestOrderPay("2"), and a reply with pay_channel 2 then
     * leads to startAlipay. Values outside 1 to 4 send nothing.
     */
    private void payWithMode(int payMode) {
        switch (payMode) {
            case 1:
                if (orderStatus == 1) {
                    requestOrderPay("3");
                } else if (orderStatus == 2) {
                    requestMarginPay("3");
                } else {
                    requestRecharge(amount, "3");
                }
                break;
            case 2:
                if (orderStatus == 1) {
                    requestOrderPay("1");
                } else if (orderStatus == 2) {
                    requestMarginPay("1");
                } else {
                    requestRecharge(amount, "1");
                }
                break;
            case 3:
                if (orderStatus == 1) {
                    requestOrderPay("2");
                } else if (orderStatus == 2) {
                    requestMarginPay("2");
                } else {
                    requestRecharge(amount, "2");
                }
                break;
            case 4:
                if (orderStatus == 1) {
                    requestOrderPay("4");
                } else if (orderStatus == 2) {
                    requestMarginPay("4");
                } else {
                    requestRecharge(amount, "4");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 支付保证金
     *
     * @param pay_mode 支付渠道
     */
    private void requestMarginPay(String pay_mode) {
        // Sends product_id and channel to the deposit endpoint through fetchRechargeAlternate. The
        // pay_channel in the reply, not the channel requested, decides which SDK is launched.
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productId);
        map.put("channel", pay_mode);
        RechargeApi.fetchRechargeAlternate(activity, map, "https://api2.service.example/ProductAction/payMargin", new HttpCallback<RechargeData>() {
            @Override
            public void onStart() {
                // The shared loading dialog is dismissed first thing in both onSuccess and
                // onError.
                showLoading(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(RechargeData rechargeData) {
                dismissLoading();
                // A reply without data only closes the dialog, with no message to the user.
                if (rechargeData.getData() != null) {
                    switch (rechargeData.getData().getPay_channel()) {
                        case 1:
                            startWechatPay(rechargeData.getData());
                            break;
                        case 2:
                            startAlipay(rechargeData.getData().getApp_url());
                            break;
                        case 3:
                            startUnionPay(rechargeData.getData().getTn());
                            break;
                        case 4:
                            // pay_result 0 shows the insufficient-balance toast. 1 counts as paid
                            // at once: the balance is reduced on the device and saved, then the
                            // success panel is shown. Any other value changes nothing.
                            if (rechargeData.getData().getPay_result() == 0) {
                                showLongToast("钱包余额不足");
                            } else if (rechargeData.getData().getPay_result() == 1) {
                                // longValue drops each value's fraction before subtracting, and
                                // the difference goes back into a string, so a balance of "150"
                                // and an amount of "30" give "120.0".
                                double amountTemp = (double) (Double.valueOf(availableBalance).longValue() - Double.valueOf(rechargeData.getData().getAmount()).longValue());
                                availableBalance = amountTemp + "";
                                prefs.putSetting(activity, AppPrefs.SettingKey.TEMP_AVAILABLE_BALANCE_DAKA.getKey(), availableBalance);
                                showPaySuccess();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(int errno, String strMsg) {
                dismissLoading();
                showLongToast((CharSequence) strMsg);
            }
        });
    }

    /**
     * 支付订单
     *
     * @param pay_mode 支付渠道
     */
    private void requestOrderPay(String pay_mode) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("channel", pay_mode);
        // Handles the reply the same way as requestMarginPay but sends order_id to the order
        // endpoint through fetchRecharge.
        RechargeApi.fetchRecharge(activity, map, "https://api2.service.example/Order/payOrder", new HttpCallback<RechargeData>() {
            @Override
            public void onStart() {
                showLoading(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(RechargeData rechargeData) {
                dismissLoading();
                if (rechargeData.getData() != null) {
                    switch (rechargeData.getData().getPay_channel()) {
                        case 1:
                            startWechatPay(rechargeData.getData());
                            break;
                        case 2:
                            startAlipay(rechargeData.getData().getApp_url());
                            break;
                        case 3:
                            startUnionPay(rechargeData.getData().getTn());
                            break;
                        case 4:
                            if (rechargeData.getData().getPay_result() == 0) {
                                showLongToast("钱包余额不足");
                            } else if (rechargeData.getData().getPay_result() == 1) {
                                // Same whole-unit subtraction as in requestMarginPay; the saved
                                // string becomes the cached balance that later screens read.
                                double amountTemp = (double) (Double.valueOf(availableBalance).longValue() - Double.valueOf(rechargeData.getData().getAmount()).longValue());
                                availableBalance = amountTemp + "";
                                prefs.putSetting(activity, AppPrefs.SettingKey.TEMP_AVAILABLE_BALANCE_DAKA.getKey(), availableBalance);
                                showPaySuccess();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(int errno, String strMsg) {
                dismissLoading();
                showLongToast((CharSequence) strMsg);
            }
        });
    }


    /**
     * @param pay_money 充值金额
     * @param pay_mode  支付渠道
     */
    private void requestRecharge(String pay_money, String pay_mode) {
        // Sends the amount string unchanged with the channel. Its reply handling has no wallet
        // case, so a pay_channel of 4, or any unknown value, closes the dialog and does nothing
        // else.
        Map<String, String> map = new HashMap<>();
        map.put("amount", pay_money);
        map.put("channel", pay_mode);
        RechargeApi.fetchRecharge(activity, map, "https://api2.service.example/Recharge/index", new HttpCallback<RechargeData>() {
            @Override
            public void onStart() {
                showLoading(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(RechargeData rechargeData) {
                dismissLoading();
                if (rechargeData.getData() != null) {
                    switch (rechargeData.getData().getPay_channel()) {
                        case 1:
                            startWechatPay(rechargeData.getData());
                            break;
                        case 2:
                            startAlipay(rechargeData.getData().getApp_url());
                            break;
                        case 3:
                            startUnionPay(rechargeData.getData().getTn());
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(int errno, String strMsg) {
                dismissLoading();
                showLongToast((CharSequence) strMsg);
            }
        });
    }


    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the outcome moves
     * to the UI thread with runOnUiThread because it touches views. Only the success status
     * reaches showPaySuccess; every other status only shows a toast, so a payment that is still
     * being confirmed never switches panels here.
     */
    private void startAlipay(final String payInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(WalletRechargeModeActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);
                final PayResult payResult = new PayResult(result);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            showLongToast("支付宝支付成功");
                            showPaySuccess();
                        } else {
                            // "8000"代表支付结果确认中
                            if (TextUtils.equals(resultStatus, "8000")) {
                                showLongToast("支付宝支付结果确认中");
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                // 用户中途取消
                                showLongToast("中途取消支付");
                            } else {
                                // 其他值就可以判断为支付失败
                                showLongToast("支付失败");
                            }
                        }
                    }
                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 支付方式 0.未选择 1.银联 2.微信 3.支付宝 4.零钱
    private void selectPayMode(int i) {
        switch (i) {
            case 0:
                mCbYinlian.setImageResource(R.mipmap.select_pay_mode);
                mCbWeixin.setImageResource(R.mipmap.select_pay_mode);
                mCbZhifubao.setImageResource(R.mipmap.select_pay_mode);
                mCbDaka.setImageResource(R.mipmap.select_pay_mode);
                break;
            case 1:
                mCbYinlian.setImageResource(R.mipmap.selecet_pay_mode_);
                mCbWeixin.setImageResource(R.mipmap.select_pay_mode);
                mCbZhifubao.setImageResource(R.mipmap.select_pay_mode);
                mCbDaka.setImageResource(R.mipmap.select_pay_mode);
                break;
            case 2:
                mCbYinlian.setImageResource(R.mipmap.select_pay_mode);
                mCbWeixin.setImageResource(R.mipmap.selecet_pay_mode_);
                mCbZhifubao.setImageResource(R.mipmap.select_pay_mode);
                mCbDaka.setImageResource(R.mipmap.select_pay_mode);
                break;
            case 3:
                mCbYinlian.setImageResource(R.mipmap.select_pay_mode);
                mCbWeixin.setImageResource(R.mipmap.select_pay_mode);
                mCbZhifubao.setImageResource(R.mipmap.selecet_pay_mode_);
                mCbDaka.setImageResource(R.mipmap.select_pay_mode);
                break;
            case 4:
                mCbYinlian.setImageResource(R.mipmap.select_pay_mode);
                mCbWeixin.setImageResource(R.mipmap.select_pay_mode);
                mCbZhifubao.setImageResource(R.mipmap.select_pay_mode);
                mCbDaka.setImageResource(R.mipmap.selecet_pay_mode_);
                break;
            default:
                break;
        }
        prefs.putSetting(this, AppPrefs.SettingKey.DAKA_PAY_MODE.getKey(), i);
    }

    /**
     * The payment control sends its outcome back through onActivityResult as a "pay_result" extra.
     */
    private void startUnionPay(String tn) {
        unionPayTn = tn;
        // mMode参数: "00" - 启动银联正式环境
        String mMode = "00";
        UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, unionPayTn, mMode);
    }

    /**
     * Copies the server's prepay fields into a PayReq unchanged, except that the timestamp becomes
     * a string, and sends it through a WeChat API created with the same appid. sendReq does not
     * return the payment outcome; this class handles outcomes in onEventMainThread(MoneyEvent).
     */
    private void startWechatPay(RechargeData.DataBean data) {
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp() + "";
        req.packageValue = data.getPackageX();
        req.sign = data.getSign();
        // 微信支付
        IWXAPI WxApi = WXAPIFactory.createWXAPI(this, data.getAppid());
        WxApi.sendReq(req);
    }

    /**
     * Handles the UnionPay control's reply. A null Intent is ignored. The string is compared
     * without regard to case, and any value other than the three shown produces no message. A
     * Snackbar duration of 0 equals Snackbar.LENGTH_LONG.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            // The panel switches before the Snackbar shows, and the Snackbar is anchored to
            // mContainer1, which stays visible in both states.
            showPaySuccess();
            Snackbar.make(mContainer1, R.string.pay_success, 0).show();
        } else if (str.equalsIgnoreCase("fail")) {
            Snackbar.make(mContainer1, R.string.pay_fail, 0).show();
        } else if (str.equalsIgnoreCase("cancel")) {
            Snackbar.make(mContainer1, R.string.pay_cancel, 0).show();
        }
    }

    /**
     * Stops MoneyEvent delivery to this instance, matching the register call in loadData.
     */
    @Override
    protected void onDestroy() {
        // 解除订阅
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /*支付结果的回调推送*/
    public void onEventMainThread(MoneyEvent event) {
        if (event.getCode() == 1) {
            if (event.getErrcode() == 0) {
                showPaySuccess();
            } else if (event.getErrcode() == -1) {
                Toast.makeText(this, "支付失败!", Toast.LENGTH_SHORT).show();
            } else if (event.getErrcode() == -2) {
                Toast.makeText(this, "取消支付!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /*
    处理支付成功
     */
    private void showPaySuccess() {

        // Order (1) and deposit (2) payments share the same steps: hide the selection panel and
        // show the order completion panel with the current local time and the amount. A recharge
        // shows its own panel labelled by the saved channel; the wallet channel 4 has no label,
        // and recharge cannot select it anyway.
        if (orderStatus == 1) {
            Toast.makeText(this, "支付成功!", Toast.LENGTH_SHORT).show();
            mLlPayShow.setVisibility(View.GONE);
            mLlPayComplete.setVisibility(View.GONE);
            mLlOrderPayComplete.setVisibility(View.VISIBLE);
            // Uses the device's default time zone and locale; the pattern ends with a trailing
            // space that is shown as well.
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
            String date = simpleDate.format(new Date(System.currentTimeMillis()));
            mTvOrderPaySourceNumber.setText(date);
            mTvOrderPayNumber.setText("¥" + amount);
        } else if (orderStatus == 2) {
            Toast.makeText(this, "支付成功!", Toast.LENGTH_SHORT).show();
            mLlPayShow.setVisibility(View.GONE);
            mLlPayComplete.setVisibility(View.GONE);
            mLlOrderPayComplete.setVisibility(View.VISIBLE);
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
            String date = simpleDate.format(new Date(System.currentTimeMillis()));
            mTvOrderPaySourceNumber.setText(date);
            mTvOrderPayNumber.setText("¥" + amount);
        } else {
            Toast.makeText(this, "支付成功!", Toast.LENGTH_SHORT).show();
            mLlPayShow.setVisibility(View.GONE);
            mLlPayComplete.setVisibility(View.VISIBLE);
            // Reads the saved choice again rather than the server's pay_channel, so it reflects
            // the row selected when confirming.
            switch ((int) prefs.getSetting(this, AppPrefs.SettingKey.DAKA_PAY_MODE)) {
                case 1:
                    mTvPaySource.setText("充值来源：银联充值");
                    break;
                case 2:
                    mTvPaySource.setText("充值来源：微信充值");
                    break;
                case 3:
                    mTvPaySource.setText("充值来源：支付宝充值");
                    break;
                default:
                    break;
            }
            mTvPayNum.setText("充值金额：¥" + amount);
        }
        // Posted after every success, whatever the flow, so subscribers to MyUserInfo can refresh
        // their user data.
        EventBus.getDefault().post(new MyUserInfo(100));
    }


    /**
     * Created on first use and reused by showLoading, showLoadingResId and dismissLoading.
     */
    private LoadingDialog2 loadingDialog;

    /**
     * 显示加载进度
     */
    protected void showLoading(String msg) {
        // Each call replaces the key listener. Pressing back closes the dialog but the request
        // carries on, so its callback still runs and calls dismissLoading again. Returning false
        // leaves the key to the dialog's own handling.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
        }
        loadingDialog.setLoadingMessage(msg);
        loadingDialog.show();
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissLoading();
                }
                return false;
            }
        });

    }

    /**
     * Same as showLoading, with the message taken from a string resource id.
     */
    protected void showLoadingResId(int msgResId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
        }
        loadingDialog.setLoadingMessage(msgResId);
        loadingDialog.show();
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissLoading();
                }
                return false;
            }
        });

    }

    /**
     * 加载完成
     */
    protected void dismissLoading() {
        // Checks both null and isShowing, so repeated calls, such as a back-key dismissal followed
        // by the request callback, do nothing extra.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
