/*
 * Runs a live auction room screen. It loads the room's product list, the user's balance and a chat
 * token over HTTP, connects to RongIM and joins the auction's chat room, then shows the products
 * in a pager whose four SynPageRoomFragment pages are reused as a ring. loadProducts sets
 * roomData, updateCurrentProduct picks the starting product, and refreshFragments binds the
 * previous, current and next products around the visible page. Page swipes and product_start chat
 * messages move currentPosition through moveIndex, and both incoming and sent chat entries are
 * appended to one shared messages list that is handed to the visible page. A background thread
 * posts a clock tick every 5 seconds.
 */
package com.velreza.auction.ui.activity.dakasync;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.refactor.lib.colordialog.PromptDialog;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakarsp.BondData;
import com.velreza.auction.bean.dakarsp.LiveProductData;
import com.velreza.auction.bean.dakarsp.RoomSuccessData;
import com.velreza.auction.bean.dakarsp.SynIMKitData;
import com.velreza.auction.bean.dakarsp.SynRoomData;
import com.velreza.auction.bean.dakarsp.SynRoomTokenData;
import com.velreza.auction.ui.activity.themeauction.DakaPayChangeActivity;
import com.velreza.auction.ui.fragment.synauction.SynPageRoomFragment;
import com.velreza.auction.view.MeityitianViewPager;
import com.velreza.auction.view.TimeTextView;
import com.google.gson.Gson;

import pager.RoomPagerAdapter;

import http.ApiClient3;

import callback.ResponseCallback;

import util.Validator;

import prefs.PrefsStore;

import log.Logger;

import productlist.ProductListAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拍卖房间
 */
public class SynAuctionRoomActivity extends LoadingActivity implements SynPageRoomFragment.RoomCallback, MeityitianViewPager.PageChangeCallback {

    /**
     * The pager's current item is never used directly as a list index. Each method maps it to one
     * of the four pages with getCurrentItem() % 4, which follows the order of the fragments list.
     */
    @Bind(R.id.view_pager_room)
    MeityitianViewPager mViewPagerRoom;
    @Bind(R.id.tv_time)
    TimeTextView mTvTime;
    @Bind(R.id.tv_num_dong)
    TextView mTvNumDong;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.iv_credit)
    ImageView mIvCredit;
    @Bind(R.id.iv_guize)
    ImageView mIvGuize;
    @Bind(R.id.rl_room_contant)
    RelativeLayout mRlRoomContant;
    @Bind(R.id.iv_jinru)
    ImageView mIvJinru;
    @Bind(R.id.tv_jinru)
    TextView mTvJinru;
    @Bind(R.id.tv_room_rotate_back)
    TextView mTvRoomRotateBack;
    @Bind(R.id.rl_room_rotate)
    RelativeLayout mRlRoomRotate;
    @Bind(R.id.rectangleProgressBar)
    ProgressBar mRectangleProgressBar;
    @Bind(R.id.rll_tit)
    RelativeLayout mRllTit;

    /**
     * The user's token, read from PrefsStore in initData and appended to the request URLs.
     * connectRongIM and connectRong take a different token, the RongIM one, through a parameter of
     * the same name.
     */
    private String token;
    /**
     * Set to this activity in initViews and used to build Intents, including inside the dialog
     * listener.
     */
    private Context context;
    /**
     * 总商品数
     */
    private int productCount;
    /**
     * 定时更新时间的线程
     */
    private HeartbeatThread heartbeat;
    /**
     * 融云是否已连接
     */
    private boolean rongConnected;
    /**
     * 拍卖id
     */
    private String auctionId;
    /**
     * 是否有下一条
     */
    private boolean hasNext;
    /**
     * 是否有上一条
     */
    private boolean hasPrevious;
    /**
     * 延迟任务的handler
     */
    private Handler handler;
    /**
     * 设置时间的handler
     */
    private Handler messageHandler = new Handler() {
        // messageHandler is created during field initialisation, so it is bound to the main
        // thread's looper, where the activity is constructed. Only what == 3 is acted on, which is
        // the value HeartbeatThread sends.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    //更新时间
                    updateTime();
                    break;
            }
        }
    };
    /**
     * Measured once in initData and handed to a page before it is bound, both in refreshFragments
     * and when a product is picked from the list.
     */
    private int statusBarHeight;
    /**
     * Null until the first loadProducts response and rebuilt on each later one. While it is null,
     * the list button and loadLiveProductData skip their work.
     */
    private ProductListAdapter productAdapter;
    /**
     * 当前商品的位置
     */
    private int currentPosition;
    /**
     * Reused by updateTime, so each tick only calls setToNow.
     */
    private Time time;
    private PrefsStore prefsStore;
    private RoomPagerAdapter pagerAdapter;
    /**
     * 第一页
     */
    private SynPageRoomFragment roomPageOne;
    /**
     * 第二页
     */
    private SynPageRoomFragment roomPageTwo;
    /**
     * 第三页
     */
    private SynPageRoomFragment roomPageThree;
    /**
     * 第四页
     */
    private SynPageRoomFragment roomPageFour;
    /**
     * fragment集合
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until loadProducts first succeeds. The rule and credit buttons, onProductClick,
     * refreshFragments, loadLiveProductData and the chat listener all read it without a null
     * check, so they depend on that response having arrived.
     */
    private SynRoomData roomData;
    /**
     * 当前位置
     */
    private int currentProductIndex;
    /**
     * 聊天详情集合
     */
    private List<SynIMKitData> messages = new ArrayList<>();

    /**
     * requestWindowFeature must run before setContentView, because Android rejects feature
     * requests once content is set. That is why the title and fullscreen settings come first here.
     */
    @Override
    protected void initContentView() {
        // 去掉信息栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window myWindow = getWindow();
        myWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.daka_syn_auction_room);
    }

    @Override
    public void initViews() {
        // Runs SynAuctionRoomActivity$$ViewBinder, which fills the @Bind fields and wires the
        // click routing. Everything after this line, including showLoadingAnimation and the pager
        // setup in initData, needs those fields.
        ButterKnife.bind(this);
        context = this;
        showLoadingAnimation();
    }

    /**
     * Starts the spinning icon and swaps the room content for the rotate layer. Each loadProducts
     * success reverses both, so if the room request fails the spinner stays up.
     */
    private void showLoadingAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.center_rotate_iv);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        if (animation != null) {
            mIvJinru.startAnimation(animation);
        }
        mRlRoomContant.setVisibility(View.GONE);
        mRlRoomRotate.setVisibility(View.VISIBLE);
    }

    /**
     * Formatted balance text. It stays an empty string until loadBalance succeeds, so the credit
     * dialog and the stored rule string show nothing in its place before then.
     */
    private String balance = "";

    @Override
    public void initData() {
        // auction_id from the launching Intent; the request URLs are built from it.
        auctionId = getIntent().getStringExtra("auction_id");
        prefsStore = new PrefsStore();
        token = (String) prefsStore.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        roomPageOne = new SynPageRoomFragment();
        roomPageTwo = new SynPageRoomFragment();
        roomPageThree = new SynPageRoomFragment();
        roomPageFour = new SynPageRoomFragment();
        // Order matters: position i in this list is the page that item % 4 == i selects.
        // refreshFragments assumes roomPageOne through roomPageFour sit at indices 0 to 3.
        fragments.add(roomPageOne);
        fragments.add(roomPageTwo);
        fragments.add(roomPageThree);
        fragments.add(roomPageFour);
        // Each page reports back to this activity through RoomCallback: navigation direction,
        // bids, list reversal, product taps and back.
        roomPageOne.setRoomCallback(this);
        roomPageTwo.setRoomCallback(this);
        roomPageThree.setRoomCallback(this);
        roomPageFour.setRoomCallback(this);
        pagerAdapter = new RoomPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPagerRoom.setAdapter(pagerAdapter);
        // 1073741823 % 4 is 3, so the first visible page is roomPageFour, and updateCurrentProduct
        // later binds products around that index.
        mViewPagerRoom.setCurrentItem(1073741823);
        // The null checks keep a repeated initData call from starting a second heartbeat thread or
        // replacing the handler that holds the delayed product update.
        if (heartbeat == null) {
            heartbeat = new HeartbeatThread();
            heartbeat.start();
        }
        if (handler == null) {
            handler = new Handler();
        }
        statusBarHeight = Validator.getStatusBarHeight(this);
        // Max is 100, so progress values are plain percentages. The bar stays at 0 until
        // loadSuccessData or a product_start message sets it.
        mRectangleProgressBar.setMax(100);
        mRectangleProgressBar.setProgress(0);

        loadInitialData();
    }

    /**
     * Fires three independent requests whose callbacks can arrive in any order. The RongIM path
     * and loadProducts coordinate through rongConnected and the roomData null check, so the chat
     * room is joined whichever one finishes second.
     */
    private void loadInitialData() {
        loadProducts(0, 0);
        loadRongToken();
        loadBalance();
    }

    private void loadBalance() {
        String url = "https://api.bidhall.example/v1/product/get_balance?auction_id=" + auctionId + "&token=" + token;
        // Only the success path sets balance, so a failed request leaves it empty. Double.valueOf
        // throws NumberFormatException if the data is not numeric text.
        ApiClient3.requestBalance(url, new ResponseCallback<BondData>() {
            @Override
            public void onSuccess(BondData balanceData) {
                balance = Validator.formatPrice(Double.valueOf(balanceData.getData()).doubleValue());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private int successNum;
    private int totalNum;

    /**
     * 加载成交率数据
     */
    private void loadSuccessData(final int tag) {
        String url = "https://api.bidhall.example/v1/product/get_success_data?auction_id=" + auctionId;
        ApiClient3.requestSuccessData(url, new ResponseCallback<RoomSuccessData>() {
            @Override
            public void onSuccess(RoomSuccessData data) {
                // Both counts arrive as strings, and parseInt throws on anything non-numeric.
                // totalNum is kept for the progress update in the chat listener.
                successNum = Integer.parseInt(data.getData().getSuccess_num());
                totalNum = Integer.parseInt(data.getData().getNum());
                // Progress follows the current position, not the success count. With
                // currentPosition 3 and totalNum 10 it is 3 * 100 / 10 = 30, and integer division
                // rounds down. A zero success count resets the bar to 0.
                if (successNum == 0) {
                    mRectangleProgressBar.setProgress(0);
                } else {
                    mRectangleProgressBar.setProgress(currentPosition * 100 / totalNum);
                }
                // Only onAuctionEnd passes tag 1, which adds the session summary dialog. Tag 0
                // from setupProductAdapter just updates the bar.
                if (tag == 1) {
                    showSessionEndDialog(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 加载直播商品数据
     */
    private void loadLiveProductData() {
        String url = "https://api.bidhall.example/v1/product/get_live_product_data?token=" + token + "&auction_id=" + auctionId;
        ApiClient3.requestLiveProductData(url, new ResponseCallback<LiveProductData>() {
            @Override
            public void onSuccess(LiveProductData liveProductData) {
                // margin_type "1" selects mode 1 in the adapter and any other value selects mode
                // 2. The same test hides the credit icon in setupProductAdapter.
                if (roomData.getData().getAuction().getMargin_type().equals("1")) {
                    if (productAdapter != null) {
                        productAdapter.updateLiveData(liveProductData.getData().getSuccess_rate(),
                                liveProductData.getData().getEnroll_num(), liveProductData.getData().getSuccess_num(), 1);
                    }
                } else {
                    if (productAdapter != null) {
                        productAdapter.updateLiveData(liveProductData.getData().getSuccess_rate(),
                                liveProductData.getData().getEnroll_num(), liveProductData.getData().getSuccess_num(), 2);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 获取融云token
     */
    private void loadRongToken() {
        String url = "https://api.bidhall.example/v1/product/get_rongim_token?token=" + token;
        ApiClient3.requestRongToken(url, new ResponseCallback<SynRoomTokenData>() {
            @Override
            public void onSuccess(SynRoomTokenData tokenData) {
                // The response carries the RongIM token, not the user's token field. If the
                // request fails, this screen gets no chat connection.
                connectRongIM(tokenData.getData().getToken());
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 连接融云IM
     */
    private void connectRongIM(String token) {
        //融云聊天消息监听
        RongIM.setOnReceiveMessageListener(new ReceiveMessageListener());
        // The receive listener is registered before connecting, so it is already in place when the
        // connection starts delivering messages.
        connectRong(token);
    }

    /**
     * 更新当前时间
     */
    private void updateTime() {
        if (time == null) {
            time = new Time();
        }
        // Runs on every heartbeat tick through messageHandler, reusing the one Time instance.
        time.setToNow();
        int hour = time.hour;
        int minute = time.minute;
        // Hour and minute are joined as plain ints, so 14 and 30 give "14:30".
        mTvTime.setText(hour + ":" + minute);
    }

    @Override
    public void initListeners() {
        // Page changes from the custom pager arrive in onPageChanged.
        mViewPagerRoom.setChangeViewCallback(this);
    }

    /**
     * Adds nothing to LoadingActivity's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @OnClick({R.id.rl_top, R.id.iv_close, R.id.iv_guize, R.id.iv_credit, R.id.tv_room_rotate_back})
    @Override
    public void onClick(View view) {
        // rl_top hides itself while the product list is open, and the adapter's onDismiss and
        // onProductSelected callbacks make it visible again. The close and rotate-back buttons
        // both just finish the activity.
        switch (view.getId()) {
            case R.id.rl_top:
                mRlTop.setVisibility(View.GONE);
                showProductList(mRlTop);
                loadLiveProductData();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_guize:
                Intent bondIntent = new Intent(context, AuctionRuleActivity.class);
                // Stores margin_type, balance and margin rate joined by ":" before
                // AuctionRuleActivity starts. For example, "2", an unloaded balance "" and "10"
                // give "2::10". This needs roomData.
                prefsStore.put(this, PrefsStore.PrefKey.DAKA_BOND_RULE.getKey(), roomData.getData().getAuction().getMargin_type() + ":"
                        + balance + ":" + roomData.getData().getAuction().getAuction_margin_rate());
                startActivity(bondIntent);
                break;
            case R.id.iv_credit:
                showCreditDialog();
                break;
            case R.id.tv_room_rotate_back:
                finish();
                break;
        }
    }

    private void showCreditDialog() {
        // The title and content are built from the margin rate and the balance text. The positive
        // button opens DakaPayChangeActivity with fixed extras and then dismisses the dialog.
        new PromptDialog(this).setDialogType(3)
                .setAnimationEnable(true)
                .setTitleText("保证金比例1:" + roomData.getData().getAuction().getAuction_margin_rate())
                .setContentText("我的本场信用额度: " + balance)
                .setPositiveListener("去提升额度", new PromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        Intent intent = new Intent(context, DakaPayChangeActivity.class);
                        intent.putExtra("tag", 3);
                        intent.putExtra("pay", 1);
                        intent.putExtra("price", "0");
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 打开拍品列表
     */
    private void showProductList(View view) {
        // Nothing opens before the first room response has built the adapter.
        if (productAdapter != null) {
            productAdapter.show(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending time updates and the delayed product refresh are dropped so they do not run
        // after destruction. The chat room is left only when roomData was loaded, since the room
        // id comes from it.
        // 停止心跳线程
        heartbeat.interrupt();
        messageHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        // 房间数据可能尚未加载完成
        if (roomData != null) {
            RongIM.getInstance().quitChatRoom(roomData.getData().getAuction().getAuction_id(), new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
        // Disconnect runs whether or not roomData was loaded, after any quit request has been
        // issued.
        RongIM.getInstance().disconnect();
        super.onDestroy();
    }


    /**
     * 房间信息到手并更新fragments
     */
    public void loadProducts(final int tag, final int flag) {
        // tag is passed through to refreshFragments, where 1 also pushes messages to the visible
        // page. flag 0 also reloads live product and success data. initData calls this with (0, 0)
        // and onBack with (1, 1).
        String url = "https://api.bidhall.example/v1/product/get_product_alls?auction_id=" + auctionId + "&token=" + token;
        ApiClient3.requestRoomData(url, new ResponseCallback<SynRoomData>() {
            @Override
            public void onSuccess(SynRoomData data) {
                // roomData stays null until this first response arrives. onDestroy and
                // joinChatRoom check for that, since the RongIM connection runs in parallel with
                // this request. If RongIM connected first, the chat room is joined now.
                boolean firstLoad = roomData == null;
                roomData = data;
                if (firstLoad && rongConnected) {
                    joinChatRoom();
                }
                // roomData is assigned first because the delayed updateCurrentProduct and the
                // adapter callbacks read the field rather than the response.
                setupProductAdapter(data, tag, flag);
                //停止动画，并移除
                mIvJinru.clearAnimation();
                //显示主页
                mRlRoomContant.setVisibility(View.VISIBLE);
                mRlRoomRotate.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Sets the credit icon's visibility and builds the product list adapter over the response.
     * With flag 0 it also reloads live and success data, and then it schedules
     * updateCurrentProduct for 100 ms later.
     */
    private void setupProductAdapter(final SynRoomData data, final int tag, int flag) {
        if (data != null) {
            // margin_type "1" hides the credit button; any other value shows it.
            if (data.getData().getAuction().getMargin_type().equals("1")) {
                mIvCredit.setVisibility(View.GONE);
            } else {
                mIvCredit.setVisibility(View.VISIBLE);
            }
        }
        //        每个商品详细数据的适配器
        productAdapter = new ProductListAdapter(this, data.getData(), new ProductListAdapter.ProductListCallback() {
            // Picking a product from the list moves currentPosition to its index and updates only
            // the visible page. The neighbouring pages keep their old products until the next
            // refreshFragments call.
            @Override
            public void onProductSelected(SynRoomData.DataBean.ProductBean productBean, int position) {
                mRlTop.setVisibility(View.VISIBLE);
                currentPosition = position;
                mTvNumDong.setText((currentPosition + 1) + "/" + productCount);
//                重置图片
                int pagerIndex = mViewPagerRoom.getCurrentItem() % 4;
                SynPageRoomFragment roomFragment = (SynPageRoomFragment) fragments.get(pagerIndex);
                roomFragment.setStatusBarHeight(statusBarHeight);
                roomFragment.setAuctionLot(currentLot);
                roomFragment.updateProduct(productBean, false);
            }

            @Override
            public void onDismiss() {
                // Closing the list without picking a product also restores the top bar.
                mRlTop.setVisibility(View.VISIBLE);
            }
        });
        // flag 1, from onBack, skips these two requests.
        if (flag == 0) {
            //        获取直播商品数据
            loadLiveProductData();
            //        获取成功数据
            loadSuccessData(0);
        }
        if (handler != null) {
            // Runs later on handler rather than inline. updateCurrentProduct therefore reads
            // roomData, the pager item and the fields as they stand 100 ms after this response.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCurrentProduct(data.getData().getAuction(), tag);
                }
            }, 100);
        }
    }


    /**
     * 活动开始或重新进入时
     */
    private void updateCurrentProduct(SynRoomData.DataBean.AuctionBean auctionBean, int tag) {
        // productCount is set only here, so moveIndex and refreshFragments see 0 until the first
        // delayed update has run.
        productCount = roomData.getData().getProduct().size();
        // sta 3 starts at the first product, and sta 4 searches for the lot being sold. Any other
        // value keeps the previous currentProductIndex. parseInt throws if sta is non-numeric.
        switch (Integer.parseInt(auctionBean.getSta())) {
            case 3:
                currentProductIndex = 0;
                break;
            case 4:
                for (int i = 0; i < roomData.getData().getProduct().size(); i++) {
                    // With no ing_lot, the loop visits every product and the index ends at the
                    // last product whose status is "1". If no product has that status,
                    // currentProductIndex keeps its old value.
                    if (TextUtils.isEmpty(auctionBean.getIng_lot())) {
//                        如果当前没有拍卖的商品
                        if (roomData.getData().getProduct().get(i).getStatus().equals("1")) {
                            currentProductIndex = i;
                        }
                        currentLot = roomData.getData().getProduct().get(i).getLot();
                    } else {
                        // Otherwise the first product whose lot equals ing_lot wins and the loop
                        // stops. If nothing matches, both the index and currentLot stay unchanged.
                        if (roomData.getData().getProduct().get(i).getLot().equals(auctionBean.getIng_lot())) {
                            currentProductIndex = i;
                            currentLot = auctionBean.getIng_lot();
                            break;
                        }
                    }
                }
                break;
        }
        // The chosen index becomes the pager position, and refreshFragments then binds the
        // neighbours around the visible page with tag passed through.
        currentPosition = currentProductIndex;
        mTvNumDong.setText((currentPosition + 1) + "/" + roomData.getData().getProduct().size());
        // 重置图片
        int pagerIndex = mViewPagerRoom.getCurrentItem() % 4;
        refreshFragments(pagerIndex, tag);
    }

    @Override
    public void updateNavigation(boolean hasNext, boolean hasPrevious) {
        // Pages report which neighbour the user is heading to, and moveIndex and refreshFragments
        // read these flags. When both are false, moveIndex leaves currentPosition unchanged.
        this.hasNext = hasNext;
        this.hasPrevious = hasPrevious;
    }

    @Override
    public void onPageChanged(int pageIndex) {
        // Reduces the pager item to a page index from 0 to 3; for example, item 1073741824 gives
        // 0.
        int index = pageIndex % 4;
//        更新页面index
        moveIndex(index);
    }

    /**
     * 滑动改变数据和位置
     *
     * @param pageIndex 当前页下标
     */
    private void moveIndex(int pageIndex) {
        // Steps currentPosition one product forward or back, wrapping at the ends. With 5
        // products, 4 forward becomes 0 and 0 back becomes 4. When both flags are set, hasNext
        // wins.
        if (hasNext) {
//            增加
            if (currentPosition == productCount - 1) {
                currentPosition = 0;
            } else {
                currentPosition++;
            }
        } else if (hasPrevious) {
//            减少
            if (currentPosition == 0) {
                currentPosition = productCount - 1;
            } else {
                currentPosition--;
            }
        }
        refreshFragments(pageIndex, 0);
    }

    @Override
    public void onProductClick(String lot) {
//        跳转到详情
        Intent intent = new Intent(this, SynProductPageActivity.class);
        // The lot is passed as product_id, and the auction id comes from roomData, which must
        // already be loaded.
        intent.putExtra("product_id", lot);
        intent.putExtra("auction_id", roomData.getData().getAuction().getAuction_id());
        intent.putExtra("tag", 1);
        startActivity(intent);
    }


    /**
     * 刷新界面
     *
     * @param pageIndex 界面下标
     * @param tag       0 表示初始或者滑动切换界面的时候,1 表示刷新聊天记录的时候进行刷新
     */
    private void refreshFragments(int pageIndex, int tag) {
//        处理状态栏高度
        roomPageOne.setStatusBarHeight(statusBarHeight);
        roomPageTwo.setStatusBarHeight(statusBarHeight);
        roomPageThree.setStatusBarHeight(statusBarHeight);
        roomPageFour.setStatusBarHeight(statusBarHeight);
        // Each branch binds the previous, current and next products to the pages before, at and
        // after pageIndex in the ring One, Two, Three, Four, wrapping at both ends of the product
        // list. With 5 products, currentPosition 4 and pageIndex 2, roomPageTwo gets product 3,
        // roomPageThree gets product 4 and roomPageFour gets product 0. For every position, the
        // hasNext, hasPrevious and neither branches bind the same products.
        if (hasNext) {
            if (currentPosition > 0 && currentPosition < productCount - 1) {
//                既不是第一条也不是最后一条
                switch (pageIndex) {
                    case 0:
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 1:
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 2:
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 3:
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                }
            } else if (currentPosition == productCount - 1) {
                switch (pageIndex) {
                    case 0:
                        // (currentPosition + productCount - 1) % productCount equals
                        // currentPosition - 1 here; for example, (4 + 5 - 1) % 5 = 3. With a
                        // single product it gives 0, and because this check comes before the
                        // position-0 check, all three pages get product 0.
                        roomPageFour.bindProduct(roomData.getData().getProduct().get((currentPosition + productCount - 1) % productCount), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        break;
                    case 1:
                        roomPageOne.bindProduct(roomData.getData().getProduct().get((currentPosition + productCount - 1) % productCount), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        break;
                    case 2:
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get((currentPosition + productCount - 1) % productCount), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        break;
                    case 3:
                        roomPageThree.bindProduct(roomData.getData().getProduct().get((currentPosition + productCount - 1) % productCount), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        break;
                }
            } else if (currentPosition == 0) {
                switch (pageIndex) {
                    case 0:
                        // At the first product, the previous page wraps to the last product; with
                        // 5 products the three pages get 4, 0 and 1.
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(productCount - 1), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 1:
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(productCount - 1), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 2:
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(productCount - 1), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 3:
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(productCount - 1), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                }
            }
        } else if (hasPrevious) {
            if (currentPosition > 0 && currentPosition < productCount - 1) {
//                既不是第一条也不是最后一条
                switch (pageIndex) {
                    case 0:
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 1:
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 2:
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 3:
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                }
            } else if (currentPosition == 0) {
                switch (pageIndex) {
                    case 0:
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(productCount - 1), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        // (currentPosition + 1) % productCount is 1 when there are two or more
                        // products and 0 when there is only one.
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get((currentPosition + 1) % productCount), roomData.getData());
                        break;
                    case 1:
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(productCount - 1), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get((currentPosition + 1) % productCount), roomData.getData());
                        break;
                    case 2:
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(productCount - 1), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get((currentPosition + 1) % productCount), roomData.getData());
                        break;
                    case 3:
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(productCount - 1), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get((currentPosition + 1) % productCount), roomData.getData());
                        break;
                }
            } else if (currentPosition == productCount - 1) {
                switch (pageIndex) {
                    case 0:
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        break;
                    case 1:
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        break;
                    case 2:
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        break;
                    case 3:
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        break;
                }
            }
        } else {
//            不是上一条也不是下一条
            if (currentPosition < productCount - 2) {
                //不是最后一条或者倒数第二条
                switch (pageIndex) {
                    case 0:
                        // In this branch only position 0 needs a wrapped previous product, because
                        // positions below productCount - 2 always have a next one.
                        if (currentPosition == 0) {
                            roomPageFour.bindProduct(roomData.getData().getProduct().get(productCount - 1), roomData.getData());
                        } else {
                            roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        }
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 1:
                        if (currentPosition == 0) {
                            roomPageOne.bindProduct(roomData.getData().getProduct().get(productCount - 1), roomData.getData());
                        } else {
                            roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        }
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 2:
                        if (currentPosition == 0) {
                            roomPageTwo.bindProduct(roomData.getData().getProduct().get(productCount - 1), roomData.getData());
                        } else {
                            roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        }
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 3:
                        if (currentPosition == 0) {
                            roomPageThree.bindProduct(roomData.getData().getProduct().get(productCount - 1), roomData.getData());
                        } else {
                            roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                        }
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                }
            } else if (currentPosition == productCount - 2) {
//                如果是倒数第二条
                switch (pageIndex) {
                    case 0:
                        // At the second-to-last product, the next one is the last product, so
                        // currentPosition + 1 needs no wrap.
                        roomPageFour.bindProduct(roomData.getData().getProduct().get((currentPosition + productCount - 1) % productCount), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 1:
                        roomPageOne.bindProduct(roomData.getData().getProduct().get((currentPosition + productCount - 1) % productCount), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 2:
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get((currentPosition + productCount - 1) % productCount), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                    case 3:
                        roomPageThree.bindProduct(roomData.getData().getProduct().get((currentPosition + productCount - 1) % productCount), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                        break;
                }
            } else if (currentPosition == productCount - 1) {
//                如果是最后一条的话
                switch (pageIndex) {
                    case 0:
                        // At the last product, the next page wraps to product 0.
                        roomPageFour.bindProduct(roomData.getData().getProduct().get((currentPosition + productCount - 1) % productCount), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        break;
                    case 1:
                        roomPageOne.bindProduct(roomData.getData().getProduct().get((currentPosition + productCount - 1) % productCount), roomData.getData());
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        break;
                    case 2:
                        roomPageTwo.bindProduct(roomData.getData().getProduct().get((currentPosition + productCount - 1) % productCount), roomData.getData());
                        roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        break;
                    case 3:
                        roomPageThree.bindProduct(roomData.getData().getProduct().get((currentPosition + productCount - 1) % productCount), roomData.getData());
                        roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                        roomPageOne.bindProduct(roomData.getData().getProduct().get(0), roomData.getData());
                        break;
                }
            }
        }
        // The counter is 1-based, so position 4 of 5 shows "5/5".
        mTvNumDong.setText((currentPosition + 1) + "/" + productCount);
//        更新聊天记录
        if (tag == 1) {
            // tag 1 also hands the shared messages list to the page at pageIndex, which is the
            // visible page when callers pass the current item's index.
            SynPageRoomFragment roomFragment = (SynPageRoomFragment) fragments.get(pageIndex);
            roomFragment.setMessages(messages);
        }
    }

    /**
     * A page's back action reloads the room with tag 1 and flag 1. The pages are rebound and given
     * the chat list, but live and success data are not reloaded.
     */
    @Override
    public void onBack() {
        //                        加载成功数据
        loadProducts(1, 1);
    }

    /**
     * The summary dialog, set in showFullScreenDialog and dismissed by the close icon inside it.
     */
    Dialog dialog;

    /**
     * Fills the summary from the success response, showing the totals, the success rate and the
     * highest hammer price as text, then shows it full screen.
     */
    private void showSessionEndDialog(RoomSuccessData successData) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.daka_syn_room_session_end, null);
        TextView mTvNum = (TextView) dialogView.findViewById(R.id.tv_text1);
        TextView mTvRate = (TextView) dialogView.findViewById(R.id.tv_text2);
        TextView mTvPrice = (TextView) dialogView.findViewById(R.id.tv_text3);
        ImageView mIvClose = (ImageView) dialogView.findViewById(R.id.iv_desc_close);
        mTvNum.setText("总" + successData.getData().getNum() + "件拍品,成交" + successData.getData().getSuccess_num() + "件");
        mTvRate.setText("成交率" + successData.getData().getSuccess_rate() + "%");
        mTvPrice.setText("最高落槌价¥" + successData.getData().getSuccess_price() + "(不含佣金)");
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned before show, so this tap dismisses the most recently shown
                // summary dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        showFullScreenDialog(SynAuctionRoomActivity.this, dialogView);
    }

    private void showFullScreenDialog(Context context, View view) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The content is sized to the default display's full width and height.
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = screenWidth;
        params.height = screenHeight;
        params.gravity = Gravity.CENTER;
        params.alpha = 0.7f;
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGB_565;
        params.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;

        // setBackgroundColor installs a ColorDrawable, so getBackground is non-null for the
        // setAlpha call that follows.
        view.setBackgroundColor(0x00000000);
        view.getBackground().setAlpha(0);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle_baoming);
        dialog.setCancelable(true);
        dialog.setContentView(view, params);
        dialog.show();
    }

    /**
     * 用户出价后加入聊天记录
     */
    @Override
    public void onBidSuccess(String coutent, SynRoomData.DataBean.ProductBean productBean) {
        // Appends a local "bid" entry for the user's own bid to the same messages list the chat
        // listener fills. It then attaches the list to the product and pushes it to the visible
        // page.
        if (messages != null) {
            SynIMKitData kitData = new SynIMKitData();
            kitData.setLot(productBean.getLot());
            // coutent is the bid amount as text, and both the raw string and a price-formatted
            // copy are stored. Double.valueOf throws if the text is not numeric.
            kitData.setCurrent_amount_literal(Validator.formatPrice(Double.valueOf(coutent).doubleValue()));
            kitData.setRole("user");
            kitData.setStat(1);
            kitData.setType("bid");
            kitData.setCurrent_amount(coutent);
            // A pending reverse request is applied once, before appending, and then cleared.
            if (reverseMode == 1) {
                Collections.reverse(messages);
                reverseMode = 0;
            }
            messages.add(kitData);
            productBean.setImkit(messages);
//            更新详情聊天记录
            int index = mViewPagerRoom.getCurrentItem() % 4;
            SynPageRoomFragment roomFragment = (SynPageRoomFragment) fragments.get(index);
            roomFragment.setMessages(messages);
        }
    }

    /**
     * 连接融云后加入聊天室
     */
    private void connectRong(String token) {
        // Connects only when the current process is the app's main process, whose name equals the
        // package name. In any other process no connection is made and rongConnected stays false.
        if (getApplicationInfo().packageName.equals(IkanApplication.getCurrentProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }

                @Override
                public void onSuccess(String s) {
                    // The other two callbacks are empty, so a bad token or a failed connection
                    // leaves rongConnected false and no chat room is joined.
                    rongConnected = true;
                    joinChatRoom();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    private void joinChatRoom() {
        // The chat room id is the auction id taken from roomData.
        if (roomData != null) {
            RongIM.getInstance().joinChatRoom(roomData.getData().getAuction().getAuction_id(), 10, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }


    /**
     * The value is only stored here. The flip happens at the next append in onBidSuccess or
     * onReceived, which also resets it to 0.
     */
    @Override
    public void onListUpdated(int reverseMode) {
//        为1时，下次添加消息前先把聊天列表倒序
        this.reverseMode = reverseMode;
    }

    @Override
    public void onClose() {
//        无操作
    }

    /**
     * Called from the chat listener on auction_end; tag 1 makes the success response also show the
     * summary dialog.
     */
    private void onAuctionEnd() {
        //        加载成功数据
        loadSuccessData(1);
    }

    /**
     * Binds currentPosition - 1 and currentPosition + 1 without wrapping, so it needs 0 <
     * currentPosition < productCount - 1. Outside that range, get throws
     * IndexOutOfBoundsException.
     */
    private void refreshFragmentPages(int pageIndex) {
        switch (pageIndex) {
            case 0:
                roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                break;
            case 1:
                roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                break;
            case 2:
                roomPageTwo.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                break;
            case 3:
                roomPageThree.bindProduct(roomData.getData().getProduct().get(currentPosition - 1), roomData.getData());
                roomPageFour.bindProduct(roomData.getData().getProduct().get(currentPosition), roomData.getData());
                roomPageOne.bindProduct(roomData.getData().getProduct().get(currentPosition + 1), roomData.getData());
                break;
        }
    }

    /**
     * Every text message, except caution_valid ones, is appended to messages. Once a batch has
     * fully arrived (left == 0), product statuses, the pager and the progress bar are updated from
     * the last message. Every path returns false.
     */
    private class ReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

        /**
         * 收到消息的处理。
         *
         * @param message 收到的消息实体。
         * @param left    剩余未拉取消息数目。
         * @return 收到消息是否处理完成，true 表示自己处理铃声和后台通知，false 走融云默认处理方式。
         */
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int left) {
            // Null messages and non-text messages are left to RongIM.
            if (message == null || !(message.getContent() instanceof TextMessage)) {
                return false;
            }
            TextMessage msgContent = (TextMessage) message.getContent();
            String content = msgContent.getContent();
            // Messages whose extra contains caution_valid are skipped entirely and not stored.
            if (!msgContent.getExtra().contains("caution_valid")) {
                String extra = msgContent.getExtra();
                Gson gson = new Gson();
                // extra holds the JSON for one SynIMKitData entry, and the TextMessage body is
                // copied into it afterwards.
                SynIMKitData kitData = gson.fromJson(extra, SynIMKitData.class);
                if (messages == null) {
                    messages = new ArrayList<>();
                }
                if (reverseMode == 1) {
                    Collections.reverse(messages);
                    reverseMode = 0;
                }
                kitData.setContent(content);
                Logger.debug(content + "---" + left + "=====" + kitData.getType() + "---||--" + kitData.getType().equals("product_start"));
                messages.add(kitData);
//            更新详情聊天记录
                boolean isUpdated = false;
                // The visible page, used both to compare its lot with the message's lot and to
                // receive the updates.
                int pageIndex = mViewPagerRoom.getCurrentItem() % 4;
                SynPageRoomFragment roomFragment = (SynPageRoomFragment) fragments.get(pageIndex);
                // Messages with left greater than 0 are only stored. The UI catches up on the last
                // message of the batch, so earlier product_start messages in the same batch do not
                // each advance the pager.
                if (left == 0) {
                    int tempPos = roomFragment.getProductLot();
                    int tempLot = 0;
                    // 消息所属拍品在列表中的下标，未找到时为0
                    int productIndex = 0;
                    //        每进入一个商品界面，更改成1状态，拍完一个获得到下一个事件的时候移除上一个

                    for (int j = 0; j < roomData.getData().getProduct().size(); j++) {
                        SynRoomData.DataBean.ProductBean bean = roomData.getData().getProduct().get(j);
                        // The matching product gets the whole shared list and status "1", and its
                        // lot becomes currentLot. isUpdated is set when the visible page already
                        // shows this lot, compared as text.
                        if (bean.getLot().equals(kitData.getLot())) {
                            productIndex = j;
                            roomData.getData().getProduct().get(j).setImkit(messages);
                            bean.setStatus("1");
                            currentLot = bean.getLot();
                            if (bean.getLot().equals(tempPos + "")) {
//                                当前页就是该拍品
                                tempLot = roomFragment.getProductLot();
                                isUpdated = true;
                            } else {
                                tempLot = Integer.parseInt(bean.getLot());
                            }
                            break;
                        }
                    }
                    Logger.debug("--" + messages.get(messages.size() - 1).getLot() + "==" + tempLot + "--" + currentLot);
                    if (left == 0 || left == 1) {
                        if (messages.size() > 0) {
                            // product_start marks the first product with status "1", scanning from
                            // index 0, as "3" and the product after it, if any, as "1". It then
                            // forces hasNext and steps the pager one product forward through
                            // moveIndex.
                            if (kitData.getType().equals("product_start")) {
                                for (int j = 0; j < roomData.getData().getProduct().size(); j++) {
                                    SynRoomData.DataBean.ProductBean bean = roomData.getData().getProduct().get(j);
                                    if (bean.getStatus().equals("1")) {
                                        bean.setStatus("3");
                                        if (j + 1 != roomData.getData().getProduct().size()) {
                                            roomData.getData().getProduct().get(j + 1).setStatus("1");
                                        }
                                        break;
                                    }
                                }
//                        移到下一件拍品
                                hasNext = true;
                                moveIndex(pageIndex);
//                        更新成交
                                successNum++;
                                // Progress uses the matched product's index, not successNum. With
                                // productIndex 4 and totalNum 10 it shows (4 + 1) * 100 / 10 = 50.
                                // totalNum is 0 until loadSuccessData answers, which then sets the bar.
                                if (totalNum > 0) {
                                    mRectangleProgressBar.setProgress((productIndex + 1) * 100 / totalNum);
                                }
                                // This counter uses the matched product's index, so productIndex 4
                                // of 10 products shows "5/10".
                                mTvNumDong.setText((productIndex + 1) + "/" + productCount);
                            }
                        }
//                    是否更新用户的出价尝试
                        if (isUpdated) {
                            roomFragment.setMessages(messages);
                        }

                        // auction_end closes the matched product, which is index 0 if no lot
                        // matched, and refreshes the visible page with it. It then requests the
                        // final success data, which shows the summary dialog.
                        if (kitData.getType().equals("auction_end")) {
                            SynRoomData.DataBean.ProductBean bean = roomData.getData().getProduct().get(productIndex);
                            bean.setStatus("3");
                            roomFragment.updateProduct(bean, false);
//                        没有商品需要刷新了
                            onAuctionEnd();
                        }
                        return false;
                    }
                }
            }
            return false;
        }
    }

    /**
     * The lot currently being auctioned, as text. It stays "0" until updateCurrentProduct or a
     * chat message sets it, and is handed to a page through setAuctionLot when a product is picked
     * from the list.
     */
    String currentLot = "0";

    /**
     * 每5秒发送一次更新时间的消息
     */
    public class HeartbeatThread extends Thread {
        @Override
        public void run() {
            while (true) {
                try {
                    // A new Message is built on each pass, because a Message that has been sent
                    // belongs to the queue until it is handled.
                    Message m = new Message();
                    m.what = 3;
                    messageHandler.sendMessage(m);
                    // Posts what = 3 to messageHandler every 5 seconds, so updateTime runs on the
                    // handler's thread, not on this one. An interrupt, from onDestroy, ends the
                    // thread.
                    Thread.sleep(1000 * 5);//休眠5秒
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * When 1, the shared messages list is reversed before the next append. Only onListUpdated sets
     * it, and the two append paths reset it to 0.
     */
    private int reverseMode = 0;
}
