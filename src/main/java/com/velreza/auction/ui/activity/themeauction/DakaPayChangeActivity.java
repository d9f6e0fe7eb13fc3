/*
 * Lets the user pick a payment channel and pay either a product margin or a wallet recharge
 * through UnionPay, WeChat or Alipay. initData reads the intent extras to decide which inputs are
 * shown, then restores the last chosen mode from PrefsStore. selectPayMode redraws the four
 * markers and writes the mode back, and the stored DAKA_PAY_MODE is read again by the confirm
 * button and by onPaySuccess. On confirm, payByMode picks a server request by mode and sourceTag,
 * and the request's success callback hands the returned message to the UnionPay, WeChat or Alipay
 * starter. Results come back through onActivityResult, the Alipay worker thread or a MoneyEvent on
 * EventBus, and a success swaps the pay panel for the completion panel.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MoneyEvent;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.bean.dakarsp.YinLianPayData;
import com.squareup.okhttp.FormEncodingBuilder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import http.ApiClient3;
import http.ApiClient4;

import callback.ResponseCallback;

import de.greenrobot.event.EventBus;

import prefs.PrefsStore;
import prefs.PrefsStore.PrefKey;

import com.velreza.auction.utils.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付方式
 */
public class DakaPayChangeActivity extends IkanToolBarActivity {

    /**
     * Values of the "pay_result" extra that onActivityResult compares against, ignoring case.
     */
    private static final String PAY_RESULT_FAIL = "fail";
    private static final String PAY_RESULT_SUCCESS = "success";
    private static final String PAY_RESULT_CANCEL = "cancel";
    private static final String UNIONPAY_TEST_TN_URL = "http://101.231.204.84:8091/sim/getacptn";

    /**
     * Set only when sourceTag is 1, or when it is 3 with payFlag other than 1. The margin requests
     * send it.
     */
    private String productId;
    private String auctionId;

    /**
     * Shows the fixed price in the tag 3 margin case and is hidden in the recharge case.
     */
    @Bind(R.id.tv_show_number)
    TextView mTvShowNumber;

    /**
     * Editable amount read, trimmed, by every recharge request and again by onPaySuccess for the
     * amount line.
     */
    @Bind(R.id.ed_inpout_number)
    EditText mEdInpoutNumber;
    @Bind(R.id.iv1)
    ImageView mIv1;
    /**
     * The cb views are ImageViews, not check boxes. selectPayMode marks the chosen one by swapping
     * its image.
     */
    @Bind(R.id.cb_yinlian)
    ImageView mCbYinlian;
    @Bind(R.id.rl_yinlian)
    RelativeLayout mRlYinlian;
    @Bind(R.id.iv2)
    ImageView mIv2;
    @Bind(R.id.cb_weixin)
    ImageView mCbWeixin;
    @Bind(R.id.rl_weixin)
    RelativeLayout mRlWeixin;
    @Bind(R.id.iv3)
    ImageView mIv3;
    @Bind(R.id.cb_zhifubao)
    ImageView mCbZhifubao;
    @Bind(R.id.rl_zhifubao)
    RelativeLayout mRlZhifubao;
    @Bind(R.id.iv4)
    ImageView mIv4;
    @Bind(R.id.cb_daka)
    ImageView mCbDaka;
    @Bind(R.id.rl_daka_qianbao)
    RelativeLayout mRlDakaQianbao;
    @Bind(R.id.bt_confirm_pay)
    Button mBtConfirmPay;
    /**
     * This panel and mLlPayComplete are toggled against each other so that only one shows at a
     * time.
     */
    @Bind(R.id.ll_pay_show)
    LinearLayout mLlPayShow;
    @Bind(R.id.tv_pay_num)
    TextView mTvPayNum;
    @Bind(R.id.tv_pay_source)
    TextView mTvPaySource;
    @Bind(R.id.tv_pay_finsh)
    TextView mTvPayFinsh;
    @Bind(R.id.tv_pay_continue)
    TextView mTvPayContinue;
    @Bind(R.id.ll_pay_complete)
    LinearLayout mLlPayComplete;
    @Bind(R.id.container1)
    LinearLayout mContainer1;


    private PrefsStore prefsStore;
    /**
     * Read from prefs once in initData. The Alipay methods read it again if it is still empty.
     */
    private String token;
    private String userId;     //用户id
    /**
     * Intent extra "tag", default 1. Only 1 and 3 lead to a payment request in payByMode.
     */
    private int sourceTag;
    private int payFlag;//1 为充值，否则为保证金
    /**
     * Intent extra "price", kept as text. In the tag 3 cases it is either prefilled into the
     * amount field or shown as the fixed sum.
     */
    private String price;

    @Override
    protected void initContentView() {
        // The layout must contain every id that the ViewBinder looks up, or binding fails.
        setContentView(R.layout.daka_theme_pay_mode);
    }

    @Override
    public void initViews() {
        // Fills the @Bind fields. Code that touches those views needs this to have run first.
        ButterKnife.bind(this);
        titleView.setText("缴纳保证金");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy. While registered, this activity receives
        // MoneyEvent in onEventMainThread.
        EventBus.getDefault().register(this);
        prefsStore = new PrefsStore();
        // When an extra is missing, "tag" and "pay" both default to 1.
        sourceTag = getIntent().getIntExtra("tag", 1);
        payFlag = getIntent().getIntExtra("pay", 1);
        price = getIntent().getStringExtra("price");

        // Example: tag 3, pay 1, price "0" leaves the amount field empty with a hint, while price
        // "50" prefills "50". Tag 3 with pay 2 instead shows 50 as fixed text and reads
        // product_id.
        if (sourceTag == 1) {
            productId = getIntent().getStringExtra("product_id");
        } else if (sourceTag == 2) {
            auctionId = getIntent().getStringExtra("auction_id");
        } else if (sourceTag == 3) {

            if (payFlag == 1) {
                // The wallet row is hidden in both tag 3 cases, so mode 4 can only be chosen from
                // a tag 1 or 2 launch.
                mRlDakaQianbao.setVisibility(View.GONE);
                mTvShowNumber.setVisibility(View.GONE);
                mEdInpoutNumber.setVisibility(View.VISIBLE);
                if (price.equals("0")) {
                    mEdInpoutNumber.setText("");
                    mEdInpoutNumber.setHint("请输入充值金额");
                } else {
                    mEdInpoutNumber.setText("" + price);
                }

            } else {
                productId = getIntent().getStringExtra("product_id");
                mTvShowNumber.setText(price + "");
                mRlDakaQianbao.setVisibility(View.GONE);
            }
        }


        token = (String) prefsStore.get(DakaPayChangeActivity.this, PrefKey.DAKA_MY_TOKEN);
        userId = (String) prefsStore.get(DakaPayChangeActivity.this, PrefKey.DAKA_USER_ID);


        // The stored mode is cast to int. Passing it to selectPayMode redraws the markers and
        // writes the same value back. For example, a stored 3 highlights the Alipay marker.
        int payModeType = (int) prefsStore.get(DakaPayChangeActivity.this, PrefKey.DAKA_PAY_MODE);
        selectPayMode(payModeType);
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * These seven ids must match the ones the ViewBinder attaches listeners to, since every click
     * arrives here.
     */
    @OnClick({R.id.tv_pay_finsh, R.id.tv_pay_continue, R.id.rl_yinlian, R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_daka_qianbao, R.id.bt_confirm_pay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This activity is still registered at this point, so its own onEventMainThread also
            // receives this code 1 event before finish runs.
            case R.id.tv_pay_finsh: //完成支付,就要更新数据
                MoneyEvent moneyEvent = new MoneyEvent();
                moneyEvent.setCode(1);
                EventBus.getDefault().post(moneyEvent);
                finish();
                break;

            // Brings the pay panel back for another payment. The chosen mode and the amount field
            // keep their values.
            case R.id.tv_pay_continue:
                mLlPayComplete.setVisibility(View.GONE);
                mLlPayShow.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_yinlian: //银联支付
                selectPayMode(1);
                break;
            case R.id.rl_weixin: //微信支付
                selectPayMode(2);
                break;
            case R.id.rl_zhifubao: //支付宝支付
                selectPayMode(3);
                break;
            case R.id.rl_daka_qianbao: //DAKA钱包
                selectPayMode(4);
                break;
            case R.id.bt_confirm_pay:
                // The mode is read from prefs rather than from a field, so whichever selectPayMode
                // call ran last, including the one in initData, decides the channel.
                int payModeType = (int) prefsStore.get(DakaPayChangeActivity.this, PrefKey.DAKA_PAY_MODE);
                payByMode(payModeType);
                break;
        }
    }

    /**
     * 按所选支付方式发起支付
     *
     * @param Mode 支付宝微信银链
     */
    private void payByMode(int Mode) {
        // Example: Mode 2 with sourceTag 3 and payFlag 1 sends the trimmed amount to
        // payWechatRecharge. With sourceTag 2, or sourceTag 3 and payFlag other than 1, modes 1 to
        // 3 send nothing. Mode 0 or any value above 4 also does nothing, and mode 4 ignores
        // sourceTag.
        switch (Mode) {
            case 1:  //银链支付
                switch (sourceTag) {
                    case 1:  //保证金的获取
                        payUnionpayMargin();
                        break;
                    case 3://充值
                        if (payFlag == 1) {
                            payUnionpayRecharge(mEdInpoutNumber.getText().toString().trim());
                        }
                        break;
                }
                break;
            case 2:
                switch (sourceTag) {
                    case 1:  //保证金的获取
                        payWechatMargin();
                        break;
                    case 3://充值
                        if (payFlag == 1) {
                            payWechatRecharge(mEdInpoutNumber.getText().toString().trim());
                        }
                        break;
                }
                break;
            case 3: //支付宝app支付
                switch (sourceTag) {
                    case 1:  //保证金的获取
                        payAlipayMargin();
                        break;
                    case 3://充值
                        if (payFlag == 1) {
                            payAlipayRecharge(mEdInpoutNumber.getText().toString().trim());
                        }
                        break;
                }
                break;
            case 4:
                payDakaWallet();
                break;
        }
    }

    /**
     * 银联充值的逻辑
     */
    private void payUnionpayRecharge(String amount) {
        // Form POST through ApiClient3 that identifies the user by userId, whereas the WeChat and
        // Alipay recharges send token.
        FormEncodingBuilder requestBodyBuilder = new FormEncodingBuilder();
        requestBodyBuilder.add("pay_type", "4");
        requestBodyBuilder.add("pay_source", "android");
        requestBodyBuilder.add("amount", amount);
        requestBodyBuilder.add("uid", userId);
        requestBodyBuilder.add("pay_source", "android");
        String startUrl = "https://auction.example/Unionpay/rechargeApi"; //获取充值的流水号银联的流水号

        // onStart shows the loading dialog. Both onSuccess and onFailure hide it before doing
        // anything else.
        ApiClient3.post(requestBodyBuilder, startUrl, new ResponseCallback<YinLianPayData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(YinLianPayData data) {
                hideLoading();
                // data.message is itself a JSON string, and startUnionpayJar parses it again for
                // data.tn.
                startUnionpayJar(data.message);
            }

            @Override
            public void onFailure(int errorCode, String responseString) {
                hideLoading();
                // The error body is parsed for "message" and shown as a toast. A body that is not
                // JSON is only logged, so the user sees nothing.
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(responseString);
                    showToast((CharSequence) mJsonObject.optString("message"));//跟进返回弹出提示。
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 微信充值的逻辑，跳转到微信支付页面
     */
    private void payWechatRecharge(String amount) {
        // GET with every parameter in the query string. The success path hands the message to
        // startWechatPay, as the margin variant below does.
        String startUrl = "https://api.auction.example/v1/WechatPay/recharge?amount=" + amount + "&pay_type=1&pay_source=android&token=" + token;


        ApiClient4.get(startUrl, new ResponseCallback<YinLianPayData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(YinLianPayData data) {
                hideLoading();
                startWechatPay(data.message);
            }

            @Override
            public void onFailure(int errorCode, String responseString) {
                hideLoading();
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(responseString);
                    showToast((CharSequence) mJsonObject.optString("message"));//跟进返回弹出提示。
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 支付保证金的逻辑，跳转到微信支付页面
     */
    private void payWechatMargin() {
        // Margin variant, identified by productId and token instead of an amount.
        String startUrl = "https://api.auction.example/v1/WechatPay/margin?product_id=" + productId + "&token=" + token;


        ApiClient4.get(startUrl, new ResponseCallback<YinLianPayData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(YinLianPayData data) {
                hideLoading();
                startWechatPay(data.message);
            }

            @Override
            public void onFailure(int errorCode, String responseString) {
                hideLoading();
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(responseString);
                    showToast((CharSequence) mJsonObject.optString("message"));//跟进返回弹出提示。
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 支付宝充值的逻辑
     */
    private void payAlipayRecharge(String amount) {
        // Refills token when it is still empty. The branch without prefsStore covers a call made
        // before initData has created it.
        if (TextUtils.isEmpty(token)) {
            if (prefsStore != null) {
                token = (String) prefsStore.get(DakaPayChangeActivity.this, PrefKey.DAKA_MY_TOKEN);
            } else {
                token = (String) new PrefsStore().get(this, PrefKey.DAKA_MY_TOKEN);
            }
        }

        // The two Alipay endpoints differ only in path: this one takes an amount, app_margin takes
        // a product_id.
        String startUrl = "https://api.gallery.example/v1/alipay/app_recharge"; //支付宝获取流水号分为：充值和保证金！


        FormEncodingBuilder requestBodyBuilder = new FormEncodingBuilder();
        requestBodyBuilder.add("token", token);
        requestBodyBuilder.add("amount", amount);
        requestBodyBuilder.add("pay_type", "1");
        requestBodyBuilder.add("pay_source", "android");
        requestBodyBuilder.add("wallet_type", "1");
        ApiClient4.post(requestBodyBuilder, startUrl, new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(SaveFeedData data) {
                hideLoading();
                // The message is expected to be a JSON string whose "data" field carries the order
                // string for the SDK.
                handleAlipayOrder(data.message);
            }

            @Override
            public void onFailure(int errorCode, String responseString) {
                hideLoading();
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(responseString);
                    showToast((CharSequence) mJsonObject.optString("message"));//跟进返回弹出提示。
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 支付宝支付保证金的逻辑
     */
    private void payAlipayMargin() {
        if (TextUtils.isEmpty(token)) {
            if (prefsStore != null) {
                token = (String) prefsStore.get(DakaPayChangeActivity.this, PrefKey.DAKA_MY_TOKEN);
            } else {
                token = (String) new PrefsStore().get(this, PrefKey.DAKA_MY_TOKEN);
            }
        }

        String startUrl = "https://api.gallery.example/v1/alipay/app_margin"; //支付宝获取流水号分为：充值和保证金！


        FormEncodingBuilder requestBodyBuilder = new FormEncodingBuilder();
        requestBodyBuilder.add("token", token);
        requestBodyBuilder.add("pay_type", "3");//3表示支付宝
        requestBodyBuilder.add("pay_source", "android");
        requestBodyBuilder.add("product_id", productId);
        ApiClient4.post(requestBodyBuilder, startUrl, new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(SaveFeedData data) {
                hideLoading();
                handleAlipayOrder(data.message);
            }

            @Override
            public void onFailure(int errorCode, String responseString) {
                hideLoading();
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(responseString);
                    showToast((CharSequence) mJsonObject.optString("message"));//跟进返回弹出提示。
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 处理支付宝的订单结构
     *
     * @param responseString
     */
    private void handleAlipayOrder(String responseString) {
        // "data" is passed to the SDK unchanged; if it is absent, optString gives an empty string.
        // A JSONException is only logged, and no payment starts.
        JSONObject mJsonObject;
        try {

            mJsonObject = new JSONObject(responseString);
            launchAlipaySdk(mJsonObject.optString("data"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调启支付宝SDK的支付
     *
     * @param rawAlipayOrder
     */
    private void launchAlipaySdk(final String rawAlipayOrder) {
        // PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread. Its result
        // is then posted back to the UI thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(DakaPayChangeActivity.this);
                String result = alipay.pay(rawAlipayOrder, true);

                // PayResult splits the raw result string, and only resultStatus is used to pick
                // the outcome below.
                final PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {

                }

                // Toasts and the panel switch in onPaySuccess touch views, so they must run on the
                // main thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        String resultStatus = payResult.getResultStatus();
                        if (TextUtils.equals(resultStatus, "9000")) {
                            showToast((CharSequence) "支付宝支付成功");
                            onPaySuccess();
                        } else {
                            // “8000”代表支付结果确认中，其他则为支付失败
                            if (TextUtils.equals(resultStatus, "8000")) {
                                showToast((CharSequence) "支付宝支付结果确认中");
                            } else {
                                showToast((CharSequence) "支付宝支付失败");
                            }
                        }
                    }
                });
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 钱包支付，暂未实现。
     */
    private void payDakaWallet() {

    }

    /**
     * 选择支付类型
     *
     * @param paymode
     */
    private void selectPayMode(int paymode) {
        // Each of cases 1 to 4 highlights exactly one marker and resets the other three, and 0
        // resets all four. Any other value leaves the markers as they are but is still saved.
        // Example: selectPayMode(2) highlights WeChat and stores 2.
        switch (paymode) {
            case 0://未选择支付方式。
                mCbYinlian.setImageResource(R.mipmap.daka_pay_mode);
                mCbWeixin.setImageResource(R.mipmap.daka_pay_mode);
                mCbZhifubao.setImageResource(R.mipmap.daka_pay_mode);
                mCbDaka.setImageResource(R.mipmap.daka_pay_mode);
                break;
            case 1:  //银联支付
                mCbYinlian.setImageResource(R.mipmap.daka_pay_mode_pg);
                mCbWeixin.setImageResource(R.mipmap.daka_pay_mode);
                mCbZhifubao.setImageResource(R.mipmap.daka_pay_mode);
                mCbDaka.setImageResource(R.mipmap.daka_pay_mode);
                break;
            case 2:  //微信支付
                mCbYinlian.setImageResource(R.mipmap.daka_pay_mode);
                mCbWeixin.setImageResource(R.mipmap.daka_pay_mode_pg);
                mCbZhifubao.setImageResource(R.mipmap.daka_pay_mode);
                mCbDaka.setImageResource(R.mipmap.daka_pay_mode);
                break;
            case 3:   //支付宝支付
                mCbYinlian.setImageResource(R.mipmap.daka_pay_mode);
                mCbWeixin.setImageResource(R.mipmap.daka_pay_mode);
                mCbZhifubao.setImageResource(R.mipmap.daka_pay_mode_pg);
                mCbDaka.setImageResource(R.mipmap.daka_pay_mode);
                break;
            case 4:   //钱包支付
                mCbYinlian.setImageResource(R.mipmap.daka_pay_mode);
                mCbWeixin.setImageResource(R.mipmap.daka_pay_mode);
                mCbZhifubao.setImageResource(R.mipmap.daka_pay_mode);
                mCbDaka.setImageResource(R.mipmap.daka_pay_mode_pg);
                break;
            default:
                break;
        }

        //保存 支付类型信息
        prefsStore.put(DakaPayChangeActivity.this, PrefsStore.PrefKey.DAKA_PAY_MODE.getKey(), paymode);
    }

    /**
     * 银联支付流水号
     */
    String unionpayTn;

    public void payUnionpayMargin() {
        // GET that sends productId and userId in the query. Its success path leads to
        // startUnionpayJar, like the UnionPay recharge.
        String startUrl = "https://auction.example/Unionpay/marginApi?product_id=" + productId + "&uid=" + userId;
        ApiClient4.get(startUrl, new ResponseCallback<YinLianPayData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(YinLianPayData data) {
                hideLoading();
                startUnionpayJar(data.message);
            }

            @Override
            public void onFailure(int errorCode, String responseString) {
                hideLoading();
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(responseString);
                    showToast((CharSequence) mJsonObject.optString("message"));//跟进返回弹出提示。
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 启动银联的SDK
     */
    private void startUnionpayJar(String responseString) {
        JSONObject mJsonObject;
        try {
            mJsonObject = new JSONObject(responseString);
            // getJSONObject throws when "data" is missing or not an object, and then the payment
            // control is never started. A missing "tn" reaches the SDK as an empty string.
            JSONObject data = mJsonObject.getJSONObject("data");
            unionpayTn = data.optString("tn");
            // 调起银联支付控件
            UPPayAssistEx.startPayByJAR(DakaPayChangeActivity.this, PayActivity.class, null, null, unionpayTn, "00");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 微信的支付
     */
    private void startWechatPay(String responseString) {
        JSONObject mJsonObject;
        try {
            mJsonObject = new JSONObject(responseString);
            JSONObject data = mJsonObject.getJSONObject("data");
            // Each PayReq field is copied verbatim from the server reply, because the sign was
            // computed over exactly these values.
            PayReq request = new PayReq();
            request.appId = data.optString("appid");
            request.partnerId = data.optString("partnerid");
            request.prepayId = data.optString("prepayid");
            request.nonceStr = data.optString("noncestr");
            request.timeStamp = data.optString("timestamp");
            request.packageValue = data.optString("package");
            request.sign = data.optString("sign");

            IWXAPI msgApi = WXAPIFactory.createWXAPI(DakaPayChangeActivity.this, data.optString("appid"));
            msgApi.sendReq(request);  //调动微信的支付页面。

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the UnionPay control's reply. Example: "SUCCESS" matches through
        // equalsIgnoreCase and shows the completion panel, while any unlisted string shows
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase(PAY_RESULT_SUCCESS)) {
            onPaySuccess();
            Snackbar.make(mContainer1, R.string.pay_success, Snackbar.LENGTH_LONG).show();
        } else if (str.equalsIgnoreCase(PAY_RESULT_FAIL)) {
            Snackbar.make(mContainer1, R.string.pay_fail, Snackbar.LENGTH_LONG).show();
        } else if (str.equalsIgnoreCase(PAY_RESULT_CANCEL)) {
            Snackbar.make(mContainer1, R.string.pay_cancel, Snackbar.LENGTH_LONG).show();
        }


    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so that no MoneyEvent reaches an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles only code 1 events: errcode 0 counts as success, -1 shows failure and -2 shows
     * cancel. Any other errcode is ignored.
     */
    public void onEventMainThread(MoneyEvent event) {
        if (event.getCode() == 1) {  //资金充值
            if (event.getErrcode() == 0) {
                onPaySuccess();
            } else if (event.getErrcode() == -1) {
                Toast.makeText(this, "支付失败!", Toast.LENGTH_SHORT).show();
            } else if (event.getErrcode() == -2) {
                Toast.makeText(this, "取消支付!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Switches to the completion panel and labels the source by the stored mode. Mode 4, 0 or any
     * unlisted value leaves the source text unchanged, and the amount line always comes from the
     * edit field.
     */
    private void onPaySuccess() {
        Toast.makeText(DakaPayChangeActivity.this, "支付成功!", Toast.LENGTH_SHORT).show();
        mLlPayShow.setVisibility(View.GONE);
        mLlPayComplete.setVisibility(View.VISIBLE);
        int pay = (int) prefsStore.get(DakaPayChangeActivity.this, PrefKey.DAKA_PAY_MODE);
        switch (pay) {
            case 1:  //银链支付
                mTvPaySource.setText("充值来源：银联充值");
                break;
            case 2:  //微信支付
                mTvPaySource.setText("充值来源：微信充值");
                break;
            case 3:
                mTvPaySource.setText("充值来源：支付宝充值");
                break;
            default:
                break;
        }
        mTvPayNum.setText("充值金额：¥" + mEdInpoutNumber.getText().toString().trim());
    }

}
