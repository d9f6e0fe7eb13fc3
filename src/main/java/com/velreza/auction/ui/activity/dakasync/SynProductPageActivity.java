/*
 * Shows the products of a synchronized auction session in a pager that loops over four reused
 * SynPageFragment pages. Each product request returns three products, which are placed on the page
 * before the current one, the current page and the page after it. When the user changes page,
 * swiping is locked and, one second later, the new page's product id is read from its fragment and
 * the next three products are loaded. The fragments report user actions back through
 * PageActionListener. Enrolling checks login and margin type, may show a deposit dialog, and then
 * posts the enrollment. If the server replies with code 1003, a payment tip dialog opens the
 * payment screen. Shared state between these steps includes productId, token, productData and
 * depositDialog.
 */
package com.velreza.auction.ui.activity.dakasync;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.bean.dakarsp.ThemeItemDescData;
import com.velreza.auction.ui.activity.themeauction.DakaPayChangeActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.fragment.synauction.SynPageFragment;
import com.velreza.auction.view.CustomViewPager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import pager.RoomPagerAdapter;

import http.ApiClient3;
import http.ApiClient4;

import callback.ResponseCallback;

import util.LoginChecker;

import prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步拍拍品
 */
public class SynProductPageActivity extends LoadingActivity implements SynPageFragment.PageActionListener {

    /**
     * These three fields are filled by the generated binder when ButterKnife.bind runs, and stay
     * null before that.
     */
    @Bind(R.id.view_pager_syn_theme)
    CustomViewPager mViewPagerSynTheme;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_share)
    ImageView mIvShare;

    /**
     * Holds the same four pages as the named fields below, in order. A pager position taken modulo
     * 4 selects the page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Activity activity;
    private RoomPagerAdapter pagerAdapter;
    private SynPageFragment firstFragment, secondFragment, thirdFragment, fourthFragment;
    private PrefsStore tokenStore;
    /**
     * productId follows the page the user is on and is reassigned on each page change. token is
     * re-read on every product load. sta and marginType come from the intent unchanged.
     */
    private String token, productId, sta, marginType, auctionId;
    private ThemeItemDescData themeItemDesc;
    private int tag;
    /**
     * Holds the last dialog created by showDialog. Because the deposit and pay-tip dialogs share
     * this field, every dismiss call closes whichever of them was shown last.
     */
    private Dialog depositDialog;
    /**
     * Element 1 of the latest product response, which is the current page's product. share and
     * onEnrollSession read from it.
     */
    private ThemeItemDescData.DataBean.ProductDataBean productData;
    /**
     * Runs the delayed reload posted on page change. onDestroy clears it.
     */
    private final Handler mDelayHandler = new Handler();

    @Override
    protected void initContentView() {
        setContentView(R.layout.syn_theme_page_fragment_activity);
    }

    @Override
    public void initViews() {
        // mViewPagerSynTheme and the icons are null until this call.
        ButterKnife.bind(this);
        activity = this;

    }

    @Override
    public void initData() {

        auctionId = getIntent().getStringExtra("auction_id");
        productId = getIntent().getStringExtra("product_id");
        marginType = getIntent().getStringExtra("margintype");
        sta = getIntent().getStringExtra("sta");
        // tag falls back to 0 when the extra is absent, and is handed to every fragment.
        tag = getIntent().getIntExtra("tag", 0);

        firstFragment = new SynPageFragment();
        secondFragment = new SynPageFragment();
        thirdFragment = new SynPageFragment();
        fourthFragment = new SynPageFragment();

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        fragments.add(fourthFragment);

        // 设置参与事件监听 和 LOT
        firstFragment.setListener(this, tag, marginType);
        secondFragment.setListener(this, tag, marginType);
        thirdFragment.setListener(this, tag, marginType);
        fourthFragment.setListener(this, tag, marginType);

        // 初始化ViewPager数据源
        pagerAdapter = new RoomPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPagerSynTheme.setAdapter(pagerAdapter);

        // 从中间位置开始，可向左右循环滑动
        mViewPagerSynTheme.setCurrentItem(Integer.MAX_VALUE / 2);

        // This runs after setCurrentItem, so onSuccess computes its index from the middle
        // position: 1073741823 % 4 = 3. The first response therefore fills the third, fourth and
        // first fragments.
        loadProductInfo();

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initListeners() {
        mViewPagerSynTheme.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Blocks further swipes until the reload ends. Both onSuccess and onFailure turn
                // swiping back on.
                mViewPagerSynTheme.setNoScroll(true);
                // 切换后加载对应的数据 延后加载；
                mDelayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The position is mapped the same way as in onSuccess; for example,
                        // 1073741824 % 4 = 0 selects firstFragment. This fragment received element
                        // 0 or 2 of the previous response as a neighbour, so its product id
                        // becomes the centre of the next request.
                        SynPageFragment fragment = (SynPageFragment) fragments.get(position % 4);
                        productId = fragment.getProductId();

                        loadProductInfo();
                    }
                }, 1000);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops any reload still waiting in the handler, so it cannot run after the activity is
        // gone.
        mDelayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onClick(View view) {
        // The ids match the @OnClick list; any other view id does nothing.
        switch (view.getId()) {
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void share() {
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                showToast("取消分享");
            }
        };
        // All share data comes from productData, which is set by the latest successful load. The
        // title is built as "Lot." + lot + name + "-" + artist + "|" + short name, and the link
        // ends with the product id.
        LoginChecker.share(activity, productData.getImage(),
                "Lot." + productData.getLot() + productData.getProduct_name() + "-" + productData.getArtist_name() + "|" + productData.getShort_name(),
                productData.getProduct_description(), "http://m.auction-shop.example/Auction/liveProductDetail/id/" + productData.getProduct_id(), shareListener);

    }


    /**
     * 加载商品数据信息
     */
    private void loadProductInfo() {
        // The store is created on the first load and reused after that.
        if (tokenStore == null) {
            tokenStore = new PrefsStore();
        }
        // The token is read again on every load, so a login that happened between loads is picked
        // up. submitEnroll posts this same value.
        token = (String) tokenStore.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        ApiClient4.get("https://api.auction-shop.example/v3/product/get_product_one_info" + "?product_id=" + productId + "&token=" + token, new ResponseCallback<ThemeItemDescData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(ThemeItemDescData data) {
                themeItemDesc = data;
                // Element 1 is the product for the page now on screen; elements 0 and 2 are its
                // left and right neighbours.
                productData = themeItemDesc.getData().getProduct_data().get(1);

                hideLoading();
                // This is the same modulo-4 mapping used to pick a fragment on page change.
                int currentPosition = mViewPagerSynTheme.getCurrentItem() % 4;
                // Neighbours are filled only when more than two products arrive. With fewer, the
                // pages keep their old data, but swiping is still unlocked below.
                if (data.getData().getProduct_data().size() > 2) {
                    // 加载数据 = 左上右
                    switch (currentPosition) {
                        // Case 0: the current page is firstFragment. Its left neighbour wraps
                        // round to fourthFragment and its right neighbour is secondFragment.
                        case 0:
                            fourthFragment.setProductData(data.getData().getProduct_data().get(0), sta);
                            firstFragment.setProductData(data.getData().getProduct_data().get(1), sta);
                            secondFragment.setProductData(data.getData().getProduct_data().get(2), sta);
                            break;
                        case 1:
                            firstFragment.setProductData(data.getData().getProduct_data().get(0), sta);
                            secondFragment.setProductData(data.getData().getProduct_data().get(1), sta);
                            thirdFragment.setProductData(data.getData().getProduct_data().get(2), sta);
                            break;
                        case 2:
                            secondFragment.setProductData(data.getData().getProduct_data().get(0), sta);
                            thirdFragment.setProductData(data.getData().getProduct_data().get(1), sta);
                            fourthFragment.setProductData(data.getData().getProduct_data().get(2), sta);
                            break;
                        case 3:
                            thirdFragment.setProductData(data.getData().getProduct_data().get(0), sta);
                            fourthFragment.setProductData(data.getData().getProduct_data().get(1), sta);
                            firstFragment.setProductData(data.getData().getProduct_data().get(2), sta);
                            break;
                    }
                }

                // Unlocks the swiping that onPageSelected blocked.
                mViewPagerSynTheme.setNoScroll(false);

            }

            @Override
            public void onFailure(int retCode, String retMsg) {
                hideLoading();
                showToast(retMsg);

                // Unlocks on failure too, so a failed request does not leave the pager stuck.
                mViewPagerSynTheme.setNoScroll(false);

            }
        });
    }

    /**
     * 保证金对话框
     */
    private void showDepositDialog(final String margin) {
        // Builds the deposit dialog from the latest response. Tapping agree closes it and passes
        // the given margin on to submitEnroll.
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.daka_syn_list_baoming_session, null);
        // 设置Dialog box's内容
        TextView tv_session_baozhengjin = (TextView) view.findViewById(R.id.tv_session_baozhengjin);
        TextView tv_session_credit = (TextView) view.findViewById(R.id.tv_session_credit);
        WebView wv_syn_session_agreement = (WebView) view.findViewById(R.id.wv_syn_session_agreement);
        TextView tv_agree_enroll = (TextView) view.findViewById(R.id.tv_agree_enroll);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_desc_close);

        // deposit stays null when there is no response yet. A margin_type of "1" shows a fixed
        // amount; any other value shows the rate as "1:rate".
        Spanned deposit = null;
        if (themeItemDesc != null && themeItemDesc.getData().getProduct_data() != null) {
            if (themeItemDesc.getData().getProduct_data().get(1).getMargin_type().equals("1")) {
                deposit = Html.fromHtml("本场固定保证金:<font color=#ec2222><b>¥:" + themeItemDesc.getData().getProduct_data().get(1).getMargin() + "</b></font>");
            } else {
                deposit = Html.fromHtml("本场浮动保证金:<font color=#ec2222><b>1:" + themeItemDesc.getData().getProduct_data().get(1).getMargin_rate() + "</b></font>");
            }
        }

        Spanned credit = Html.fromHtml("您当前信用额度:<font color=#ec2222><b>¥:" + themeItemDesc.getData().getProduct_data().get(1).getAvailable() + "</b></font>");

        tv_session_baozhengjin.setText(deposit);
        tv_session_credit.setText(credit);
        // Loads the agreement text from a file bundled in the app's assets.
        wv_syn_session_agreement.loadUrl("file:///android_asset/html/agreement.html");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (depositDialog != null) {
                    depositDialog.dismiss();
                }
            }
        });

        tv_agree_enroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (depositDialog != null) {
                    depositDialog.dismiss();
                }
                // The dialog is dismissed before the request starts, so the loading dialog opened
                // by submitEnroll is not hidden behind it.
                submitEnroll(margin);

            }
        });

        showDialog(view);
    }

    /**
     * Shows the given view in a dialog sized to the full display and aligned to the end edge. The
     * window is 70% opaque, does not take focus and keeps the screen on. The new dialog replaces
     * whatever depositDialog held before.
     */
    private void showDialog(View view) {
        WindowManager wManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wManager.getDefaultDisplay().getWidth();

        int height = wManager.getDefaultDisplay().getHeight();

        WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
        windowLayoutParams.width = width;
        windowLayoutParams.height = height;

        windowLayoutParams.gravity = Gravity.END;
        windowLayoutParams.alpha = 0.7f;
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        windowLayoutParams.format = PixelFormat.RGB_565;
        windowLayoutParams.type = 2007;
        // Both the background colour and its alpha are cleared, so only the layout's own children
        // are drawn.
        view.setBackgroundColor(Color.TRANSPARENT);
        view.getBackground().setAlpha(0);
        depositDialog = new Dialog(activity, R.style.ActionSheetDialogStyle_baoming);
        depositDialog.setCancelable(true);
        depositDialog.setContentView(view, windowLayoutParams);
        depositDialog.show();
    }

    /**
     * Posts the enrollment for the current page's product with the token and auction id. The
     * margin argument is used only if the server reports that funds are too low.
     */
    private void submitEnroll(final String margin) {
        FormEncodingBuilder postData = new FormEncodingBuilder();
        postData.add("token", token);
        postData.add("auction_id", auctionId);
        postData.add("product_id", productId);

        ApiClient3.post(postData, "https://api.auction-shop.example/v1/auction/add_enroll", new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData data) {
                hideLoading();

                // On success, the page on screen is found with the modulo-4 mapping and its bottom
                // bar is set to state 0x1.
                int currentPosition = mViewPagerSynTheme.getCurrentItem() % 4;
                SynPageFragment fragment = (SynPageFragment) fragments.get(currentPosition);
                fragment.updateBottomState(0x1);

            }

            @Override
            public void onFailure(int retCode, String retMsg) {
                hideLoading();
                // Code 1003 opens the pay tip dialog with pay tag 3 and the margin. Every other
                // code, including 1002 and 1004, just shows the server's message.
                switch (retCode) {
                    case 1003:
                        showPayTipDialog(auctionId, 3, margin);
                        break;
                    case 1002:
                        showToast(retMsg);
                        break;
                    case 1004:
                    default:
                        showToast(retMsg);
                        break;
                }
            }
        });
    }

    /**
     * The productId parameter hides the field of the same name, so tv_go_pay sends the argument
     * rather than the current page's product.
     */
    private void showPayTipDialog(final String productId, final int payTag, final String margin) {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.daka_syn_list_item_enroll, null);
        // 设置Dialog box's内容
        TextView tv_title = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        TextView tv_go_pay = (TextView) view.findViewById(R.id.tv_go_pay);
        ImageView iv_dialogclose = (ImageView) view.findViewById(R.id.iv_desc_close);

        // The required wallet balance is set to the margin, rendered in bold red through
        // Html.fromHtml.
        String orTip = "提示:您的星拍钱包可用余额需要不少于<font color=#ec2222><b>¥" + margin + "</b></font>才能参与参拍";

        tv_title.setText(Html.fromHtml(orTip));


        iv_dialogclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (depositDialog != null) {
                    depositDialog.dismiss();
                }
            }
        });
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (depositDialog != null) {
                    depositDialog.dismiss();
                }
            }
        });

        tv_go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payTag decides the extras: 1 sends product_id, 2 sends the activity's auctionId,
                // and 3 sends price and product_id. "tag" is always added.
                Intent toPay = new Intent(activity, DakaPayChangeActivity.class);

                if (payTag == 1) {
                    toPay.putExtra("product_id", productId);

                } else if (payTag == 2) {
                    toPay.putExtra("auction_id", auctionId);

                } else if (payTag == 3) {
                    toPay.putExtra("price", margin);
                    toPay.putExtra("product_id", productId);
                }

                toPay.putExtra("tag", payTag);

                startActivity(toPay);
                // Closes whichever dialog depositDialog holds at this point.
                depositDialog.dismiss();
            }
        });

        showDialog(view);
    }


    @Override
    public void onEnrollSession(ThemeItemDescData.DataBean.ProductDataBean productData) {

        // The status comes from this.productData (the current page in the last response), not from
        // the parameter. Only status 2 acts; 0 and 1 do nothing, and a non-numeric status throws
        // NumberFormatException.
        switch (Integer.parseInt(this.productData.getStatus())) {
            case 2:
                if (LoginChecker.isLoggedIn(activity)) {
                    // The margin comes from the product passed in by the fragment.
                    checkMarginAndEnroll(productData.getMargin());
                } else {
                    // 去登录页面
                    Intent intent = new Intent(activity, DakaLoginActivity.class);
                    intent.putExtra("TagState", 1);
                    startActivity(intent);
                }
                break;

            case 0:
                break;
            case 1:
                break;
        }
    }

    private void checkMarginAndEnroll(String margin) {
        // marginType comes from the "margintype" extra. The value "1" enrolls straight away; any
        // other value first shows the deposit dialog and passes "1" as the margin.
        if (marginType.equals("1")) {
            // 固定保证金
            submitEnroll(margin);

        } else {
            //浮动保证金
            showDepositDialog("1");
        }
    }

    @Override
    public void onEnterAuction(String productId) {
        if (LoginChecker.isLoggedIn(activity)) {
            // Opens the room with the session's auction id, and with the product id from the
            // fragment under the key "productid".
            Intent intent = new Intent(activity, SynAuctionRoomActivity.class);
            intent.putExtra("auction_id", auctionId);
            intent.putExtra("productid", productId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, DakaLoginActivity.class);
            intent.putExtra("TagState", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onPaipingClick() {
        finish();
    }
}
