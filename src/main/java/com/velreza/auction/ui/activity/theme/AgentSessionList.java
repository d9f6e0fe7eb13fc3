/*
 * Shows one consignment auction session, named by the "sessionid" extra, with its products split
 * across two tabs. loadSessionInfo fetches the session details, fills the header, and replaces
 * allProducts. splitProducts then rebuilds the selling and sold lists and hands them to the two
 * fragments. joinChatRoom joins the chat room for the same id, and text messages relayed through
 * EventBus as KitMessageSend change product status, auction status and bid prices in place on the
 * loaded beans. Sharing goes through ShareHelper, or through the Weibo handler with a
 * first-product bitmap that a background thread downloads after each load.
 */
package com.velreza.auction.ui.activity.theme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.TabPagerAdapter;

import app.base.BaseFragment2;

import share.ShareHelper;

import http.AuctionThemeApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.DakaShareData;
import com.velreza.auction.bean.dakabean.IMKitMessageData;
import com.velreza.auction.bean.dakabean.KitSessionStatusData;
import com.velreza.auction.bean.dakabean.RoomProductEndData;
import com.velreza.auction.bean.dakabean.ThemeSessionDetailsData;
import com.velreza.auction.bean.event.dakaevent.KitMessageSend;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.mybuy.CompereIntroduce;
import com.velreza.auction.ui.fragment.theme.OngoingProductFragment;
import com.velreza.auction.ui.fragment.theme.ThemeSessionLoginFragment;
import com.velreza.auction.view.CustomDigitalClock;
import com.velreza.auction.view.FixedViewPager;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.DakaSpannableTextView;
import com.velreza.auction.view.VpSwipeRefreshLayout;
import com.google.gson.Gson;
import com.lzy.widget.HeaderViewPager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.AppUtils;
import app.util.ScreenUtils;

import prefs.AppPrefs;

import log.Logger;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 代售 => 场次列表
 */
public class AgentSessionList extends LoadingActivity implements SwipeRefreshLayout.OnRefreshListener, ShareHelper.ShareCallback, WbShareCallback {
    @BindView(R.id.iv_theme_session_back)
    ImageView mIvThemeSessionBack;
    @BindView(R.id.iv_theme_session_share)
    ImageView mIvThemeSessionShare;
    @BindView(R.id.agent_session_swipeLayout)
    VpSwipeRefreshLayout mAgentSessionSwipeLayout;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager mScrollableLayout;
    /**
     * Holds this activity as the Context for loaders, helpers and intents; it is set in initView.
     */
    private Activity activity;
    @BindView(R.id.tv_agent_title_)
    TextView mTvAgentTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    FixedViewPager mViewPager;
    @BindView(R.id.tv_syn_tit_name)
    TextView mTvSynTitName;
    @BindView(R.id.tv_product_desc)
    TextView mTvProductDesc;
    @BindView(R.id.tv_session_head_title_more)
    TextView mTvSessionHeadTitleMore;
    @BindView(R.id.riv_auctioneer_icon)
    RoundImageView mRivAuctioneerIcon;
    @BindView(R.id.tv_auctioneer)
    TextView mTvAuctioneer;
    @BindView(R.id.tv_organization)
    TextView mTvOrganization;
    @BindView(R.id.tv_organizationz_consult)
    TextView mTvOrganizationzConsult;
    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.tv_end_time_desc)
    TextView mTvEndTimeDesc;
    @BindView(R.id.clock_end_time)
    CustomDigitalClock mClockEndTime;
    @BindView(R.id.rl_session_tab)
    RelativeLayout mRlSessionTab;
    @BindView(R.id.rl_naozhong)
    RelativeLayout mRlNaozhong;
    @BindView(R.id.rl_session_head_desc)
    RelativeLayout mRlSessionHeadDesc;
    @BindView(R.id.tv_session_title_details)
    DakaSpannableTextView mTvSessionTitleDetails;
    @BindView(R.id.tv_session_ref)
    TextView mTvSessionRef;
    @BindView(R.id.tv_theme_home_auction_time)
    TextView mTvThemeHomeAuctionTime;
    /**
     * Index 0 must be the selling fragment and index 1 the sold fragment, because splitProducts
     * and the page listener cast by position.
     */
    private List<BaseFragment2> fragments = new ArrayList<>();
    /**
     * Master list from the last successful load, which chat messages change in place; the two
     * lists below are derived from it by splitProducts.
     */
    private List<ThemeSessionDetailsData.DataBean.ProductsBean> allProducts = new ArrayList<>();
    private List<ThemeSessionDetailsData.DataBean.ProductsBean> sellingProducts = new ArrayList<>();
    private List<ThemeSessionDetailsData.DataBean.ProductsBean> soldProducts = new ArrayList<>();
    /**
     * splitProducts reassigns these from the fragment list, and the page listener fills the cached
     * pair when a tab is selected.
     */
    private OngoingProductFragment sellingFragment, cachedSellingFragment;
    private ThemeSessionLoginFragment soldFragment, cachedSoldFragment;
    private String sessionId;
    private String userId;
    /**
     * Latest auction header bean; it stays null until a load returns auction data, and
     * auction-status messages and the icon click check it.
     */
    private ThemeSessionDetailsData.DataBean.AuctionBean auction;
    private TabPagerAdapter pagerAdapter;
    private WbShareHandler shareHandler;
    /**
     * Created fresh by each showAuctionInfo call, so it stays null before the first successful
     * header load.
     */
    private DakaShareData shareData;
    private ThemeSessionDetailsData.DataBean.ManagerInfoBean managerInfo;
    private AppPrefs prefsManager;
    /**
     * Volatile because the download thread writes it and the main thread reads it in
     * buildImageObject.
     */
    private volatile Bitmap shareBitmap = null;
    /**
     * Counts share-image requests under the activity lock so that only the newest download may
     * store its bitmap.
     */
    private int shareBitmapSeq;

    @Override
    protected void initContentView() {
        setContentView(R.layout.agent_session_list);
    }


    @Override
    public void initView() {
        // Binds the @BindView fields and the @OnClick handler; the view fields are null until this
        // runs.
        ButterKnife.bind(this);
        activity = this;
    }


    @Override
    public void onMore(DakaShareData shareData) {

    }

    @Override
    public void initData() {
        // Registers onEventMainThread for chat events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The same id serves as the auction id for the API, the chat room id and the end of the
        // share link.
        sessionId = getIntent().getStringExtra("sessionid");
        prefsManager = new AppPrefs();
        // This id is compared with the sender of the newest bid; when it is empty, bid handling
        // leaves the process type unchanged.
        userId = (String) prefsManager.getSetting(activity, AppPrefs.SettingKey.DAKA_MY_USERID);
        // The spinner stays on until onSuccess, onFailure or onComplete turns it off.
        mAgentSessionSwipeLayout.setRefreshing(true);
        mAgentSessionSwipeLayout.setOnRefreshListener(this);
        // Creates and registers the Weibo share handler; onNewIntent later hands share results
        // back to it.
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33b5e5);
        setupTabLayout();
        setupFragments();
        // The load and the room join start together, so messages may arrive before data exists;
        // the handlers skip or find nothing while allProducts is empty and auction is null.
        loadSessionInfo(sessionId);
        //进入场次
        joinChatRoom(sessionId);
    }

    private void setupTabLayout() {
        // A limit of 2 keeps both tab fragments alive, so setProducts can reach either one at any
        // time.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void setupFragments() {
        List<String> titles = new ArrayList<>();
        titles.add("拍卖中");
        titles.add("已结束");
        // Order matters: selling first, then sold, matching the titles above.
        fragments = new ArrayList<>();
        sellingFragment = OngoingProductFragment.newInstance();
        soldFragment = new ThemeSessionLoginFragment();
        fragments.add(sellingFragment);
        fragments.add(soldFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // The header scroll is tied to the first tab until the page listener switches it.
        mScrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        mViewPager.setCurrentItem(0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        updateOnResume();
    }

    /**
     * Rebuilds both lists from allProducts, reusing the same list objects. Status 1 goes to
     * selling and every other status goes to sold; for example, statuses [1, 3, 1] give 2 selling
     * and 1 sold. Both fragments then receive their list.
     */
    private void splitProducts() {
        sellingProducts.clear();
        soldProducts.clear();
        for (ThemeSessionDetailsData.DataBean.ProductsBean product : allProducts) {
            if (product.getStatus() == 1) {
                sellingProducts.add(product);
            } else {
                soldProducts.add(product);
            }
        }
        sellingFragment = (OngoingProductFragment) fragments.get(0);
        sellingFragment.setProducts(sellingProducts);

        soldFragment = (ThemeSessionLoginFragment) fragments.get(1);
        soldFragment.setProducts(soldProducts);
    }

    @Override
    public void initListener() {
        // On each tab switch, the header scroll follows the new page and that fragment gets its
        // current list again.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mScrollableLayout.setCurrentScrollableContainer(fragments.get(position));
                if (position == 0) {
                    cachedSellingFragment = (OngoingProductFragment) fragments.get(position);
                    cachedSellingFragment.setProducts(sellingProducts);
                } else {
                    cachedSoldFragment = (ThemeSessionLoginFragment) fragments.get(position);
                    cachedSoldFragment.setProducts(soldProducts);
                }
            }
        });

        mScrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int y, int velocityY) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void updateOnResume() {


    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops chat events from reaching handlers while the activity is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        // Leaves the room joined in initData; success and error are both ignored.
        RongIM.getInstance().quitChatRoom(sessionId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread. Only events with statue 1 are handled, and only once
     * both fragments exist.
     */
    public void onEventMainThread(KitMessageSend event) {
        if (sellingFragment != null && soldFragment != null) {
            if (event.getStatue() == 1) {
                handleKitMessage(event.getMsg(), event.getNumber());
            }
        }
    }

    @Override
    public void onRefresh() {
        mAgentSessionSwipeLayout.setRefreshing(true);
        loadSessionInfo(sessionId);
    }

    /**
     * Sends the id as "auction_id" and, on success, refreshes the header, replaces the product
     * list, re-splits it and starts the share-image download.
     */
    public void loadSessionInfo(String auction_id) {
        HashMap options = new HashMap<>();
        options.put("auction_id", auction_id);
        AuctionThemeApi.fetchThemeSessionDetails(activity, options, "https://api2.shop.example/Auction/getBaseInfo", new HttpCallback<ThemeSessionDetailsData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(ThemeSessionDetailsData productListData) {
                hideLoading();
                // All UI work is skipped when the bound layout field is null.
                if (mAgentSessionSwipeLayout != null) {
                    mAgentSessionSwipeLayout.setRefreshing(false);
                    // The header and the manager info are filled only when both data and auction
                    // are present; showManagerInfo does no null check of its own.
                    if (productListData.getData() != null && productListData.getData().getAuction() != null) {
                        showAuctionInfo(productListData.getData().getAuction());
                        showManagerInfo(productListData.getData().getManager_info());
                    }
                    // Products are replaced only when data is present; otherwise the previous list
                    // stays and is still re-split.
                    if (productListData.getData() != null) {
                        allProducts.clear();
                        allProducts.addAll(productListData.getData().getProducts());
                    }
                    splitProducts();
                    // Prefetches the share image from the first product, the same image the share
                    // click uses.
                    if (allProducts != null && allProducts.size() > 0) {
                        loadShareBitmap("http://pic.shop.example/" + allProducts.get(0).getImage() + ScreenUtils.imageSuffix());
                    }
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                hideLoading();
                mAgentSessionSwipeLayout.setRefreshing(false);
                showToast(msg);
            }

            // Also stops the refresh spinner here, whatever the result.
            @Override
            public void onComplete() {
                mAgentSessionSwipeLayout.setRefreshing(false);
            }
        });
    }

    private void joinChatRoom(String auctionId) {
        RongIM.getInstance().joinChatRoom(auctionId, 10, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 设置 场次数据 ui
     */
    private void showAuctionInfo(ThemeSessionDetailsData.DataBean.AuctionBean auctionBean) {
        // Builds new share data on every load; its text, name and link are filled below.
        shareData = new DakaShareData();
        this.auction = auctionBean;
        if (mTvSynTitName != null && !TextUtils.isEmpty(auctionBean.getTheme())) {
            mTvSynTitName.setText(AppUtils.formatText(auctionBean.getTheme()));
        }
        if (mTvAuctioneer != null) {
            ImageLoader.display(mRivAuctioneerIcon, "http://pic.shop.example/" + auctionBean.getImage() + ScreenUtils.imageSuffix());
            mTvAuctioneer.setText("拍卖主持");
            // The stop timestamp is rounded to a whole number before formatting, and the formatted
            // time is reused in the share text and the time line.
            String endTime = AppUtils.formatTimestamp("" + Math.round((double) auctionBean.getStop_at_ts()), "MM月dd日 HH:mm");
            shareData.text = auctionBean.getTheme() + ",共" + auctionBean.getNum() + "件拍品 | 结拍时间：" + endTime;
            // The bid-count segment is left off when there are no bids.
            if (auctionBean.getBid_times() == 0) {
                mTvProductDesc.setText(auctionBean.getNum() + "拍品 · " + auctionBean.getHot() + "围观");
            } else {
                mTvProductDesc.setText(auctionBean.getNum() + "拍品 · " + auctionBean.getHot() + "围观 · " + auctionBean.getBid_times() + "出价");
            }

            // Statuses 8, 5 and 4 each set the label, time line, clock visibility and share name.
            // Any other status leaves the views as they were and leaves shareData.name unset.
            switch (auctionBean.getStatus()) {
                case 8:
                    mTvEndTimeDesc.setText("结拍中");
                    mTvThemeHomeAuctionTime.setText(endTime + "开始结拍");
                    mClockEndTime.setVisibility(View.GONE);
                    shareData.name = auctionBean.getTheme() + "正在结拍中 | 示例商城";
                    break;
                case 5:
                    mTvEndTimeDesc.setText("已结束");
                    mTvThemeHomeAuctionTime.setText(endTime + "已结束");
                    mClockEndTime.setVisibility(View.GONE);
                    shareData.name = auctionBean.getTheme() + "拍卖已结束 | 示例商城";
                    break;
                case 4:
                    mTvEndTimeDesc.setText("距结拍：");
                    mClockEndTime.setVisibility(View.VISIBLE);
                    mTvThemeHomeAuctionTime.setText(endTime + "开始结拍");
                    // The countdown end comes from the stop_at string through
                    // AppUtils.toTimestamp; Long.parseLong throws if that result is not numeric.
                    mClockEndTime.setEndTime(Long.parseLong(AppUtils.toTimestamp(auctionBean.getStop_at())));
                    shareData.name = auctionBean.getTheme() + "正在拍卖中 | 示例商城";
                    break;
                default:
                    break;
            }
            // The link uses sessionId, not an id read from the auction bean.
            shareData.shareurl = "http://m.shop.example/AgentTheme/auctionProductList/auction_id/" + sessionId;
            // The description block is hidden when there is no intro.
            if (TextUtils.isEmpty(auctionBean.getIntro())) {
                mRlSessionHeadDesc.setVisibility(View.GONE);
            } else {
                mRlSessionHeadDesc.setVisibility(View.VISIBLE);
                String intro = auctionBean.getIntro();
                mTvSessionTitleDetails.setTextString(intro);
            }
        }
    }

    /**
     * Runs after showAuctionInfo, so the manager photo replaces the auctioneer icon that was set
     * there.
     */
    private void showManagerInfo(ThemeSessionDetailsData.DataBean.ManagerInfoBean per) {
        managerInfo = per;
        ImageLoader.display(mRivAuctioneerIcon, "http://pic.shop.example/" + per.getPhoto() + ScreenUtils.imageSuffix());
        mTvOrganization.setText(per.getName());
    }

    /**
     * Starts the download on a new thread and returns shareBitmap as it stands at call time, which
     * is null or an earlier image. The new bitmap is only stored in the field later, and
     * buildImageObject reads it from there.
     */
    private Bitmap loadShareBitmap(final String url) {
        final int seq;
        // Numbering under the lock gives each request its own seq.
        synchronized (this) {
            seq = ++shareBitmapSeq;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl;
                HttpURLConnection httpConn = null;
                try {
                    // The URL is passed through OkHttpManager.route before the connection opens.
                    myFileUrl = new URL(app.http.OkHttpManager.route(url));
                    //打开连接
                    URLConnection conn = myFileUrl.openConnection();
                    httpConn = (HttpURLConnection) conn;
                    // The buffer size is taken from the reported content length. If the length is
                    // unknown (-1) or zero, the default buffer size is used.
                    int file_size = httpConn.getContentLength();
                    httpConn.connect();
                    InputStream is = conn.getInputStream();
                    BufferedInputStream bis = file_size > 0 ? new BufferedInputStream(is, file_size) : new BufferedInputStream(is);
                    Bitmap bitmap = BitmapFactory.decodeStream(bis);
                    // Stores only when no newer request has started; for example, if loads 1 and 2
                    // overlap and load 1 finishes last, its bitmap is dropped.
                    synchronized (AgentSessionList.this) {
                        if (seq == shareBitmapSeq) {
                            shareBitmap = bitmap;
                        }
                    }
                    // The streams are closed only when decoding finishes; failures are printed,
                    // and the connection is always released in finally.
                    bis.close();
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (httpConn != null) {
                        httpConn.disconnect();
                    }
                }
            }

        }).start();
        return shareBitmap;
    }

    /**
     * The message type is the text content and its JSON payload is in extra. Updates change beans
     * held in allProducts and auction, and the tabs are re-split only when number is 0.
     */
    public void handleKitMessage(Message message, int number) {
        if (message != null) {
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                String type = textMessage.getContent();
                if (type.equals("product-status")) {
                    // Product status is ignored until products are loaded; every product with a
                    // matching id takes the new status.
                    if (allProducts != null && allProducts.size() > 0) {
                        Gson gson = new Gson();
                        RoomProductEndData data = gson.fromJson(textMessage.getExtra(), RoomProductEndData.class);
                        for (ThemeSessionDetailsData.DataBean.ProductsBean bean : allProducts) {
                            if (bean.getProduct_id().equals(data.getProduct_id())) {
                                bean.setStatus(data.getStatus());
                            }
                        }
                    }
                } else if (type.equals("auction-status")) {
                    // Applied only when the message refers to the loaded auction.
                    Gson gson = new Gson();
                    KitSessionStatusData data = gson.fromJson(textMessage.getExtra(), KitSessionStatusData.class);
                    if (auction != null && auction.getAuction_id().equals(data.getAuction_id())) {
                        auction.setStatus(data.getStatus());
                    }
                } else if (type.equals("bid")) {
                    Gson gson = new Gson();
                    IMKitMessageData bidData = gson.fromJson(textMessage.getExtra(), IMKitMessageData.class);
                    // Updates the first product whose id matches and then stops.
                    for (ThemeSessionDetailsData.DataBean.ProductsBean bean : allProducts) {
                        if (bidData != null && bidData.getProduct_id() != null && bean.getProduct_id().equals(bidData.getProduct_id())) {
                            if (bidData.getCurrent_price() != null) {
                                // Both prices are parsed as doubles and truncated to ints, so
                                // "100.5" and "100.9" both give 100. That pair fails the strict
                                // check below and causes no update.
                                int old = (int) Double.valueOf(bean.getCurrent_price()).doubleValue();
                                int n = (int) Double.valueOf(bidData.getCurrent_price()).doubleValue();
                                if (old < n) {
                                    bean.setCurrent_price(bidData.getCurrent_price());
                                    if (bidData.getLog() != null && bidData.getLog().size() > 0) {
                                        // The last log entry is taken as the newest bid.
                                        IMKitMessageData.LogBean b = bidData.getLog().get(bidData.getLog().size() - 1);
                                        // With no stored user id, the price changes but the
                                        // process type does not.
                                        if (!TextUtils.isEmpty(userId)) {
                                            // When the newest bid is the user's own, the type is
                                            // recomputed from the reserve.
                                            if (b.getUser_id().equals(userId)) {
                                                updateProcessType(bean, b);
                                            } else {
                                                // For another bidder's bid, type 1 is recomputed,
                                                // types 2 and 3 become 2, and any other type stays.
                                                // parseInt throws on a non-numeric type.
                                                switch (Integer.parseInt(bean.getProcess_type())) {
                                                    case 1:
                                                        updateProcessType(bean, b);
                                                        break;
                                                    case 2:
                                                        bean.setProcess_type("2");
                                                        break;
                                                    case 3:
                                                        bean.setProcess_type("2");
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A nonzero stop time is applied even when the price was not higher.
                            if (bidData != null && bidData.getStop_at() != 0) {
                                bean.setStop_at_ts(bidData.getStop_at());
                            }
                            // Ends the loop after the first matching product.
                            break;
                        }
                    }
                }
                // Only number 0 refreshes the tabs and labels; any other value just updates the
                // data.
                if (number == 0) {
                    if (sellingFragment != null) {
                        if (type.equals("product-status") || type.equals("bid") || type.equals("auction-status")) {
                            splitProducts();
                            // Auction status 8 or 5 updates the label and hides the clock, and 5
                            // also changes the share name. Status 4 is not handled here, so the
                            // clock is not shown again.
                            if (type.equals("auction-status") && auction != null) {
                                switch (auction.getStatus()) {
                                    case 8:
                                        mTvEndTimeDesc.setText("结拍中");
                                        mClockEndTime.setVisibility(View.GONE);
                                        break;
                                    case 5:
                                        mTvEndTimeDesc.setText("已结束");
                                        mClockEndTime.setVisibility(View.GONE);
                                        shareData.name = auction.getTheme() + "拍卖已结束 | 示例商城";
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }


                    }
                }
            }
        }
    }

    //竞拍流程实体 处理
    private void updateProcessType(ThemeSessionDetailsData.DataBean.ProductsBean bean, IMKitMessageData.LogBean b) {
        // Prices are truncated to ints. With reserve "500", current "480" gives 1; current "500"
        // gives 3, since equality fails k > m.
        int k = (int) Double.valueOf(bean.getReserve_price()).doubleValue();
        int m = (int) Double.valueOf(bean.getCurrent_price()).doubleValue();
        if (k > m) {
            bean.setProcess_type("1");
        } else {
            bean.setProcess_type("3");
        }
    }

    /**
     * One handler serves all five clickable views.
     */
    @OnClick({R.id.iv_theme_session_back, R.id.iv_theme_session_share, R.id.ll_chat, R.id.riv_auctioneer_icon, R.id.tv_session_ref})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Does the same as a pull-to-refresh.
            case R.id.tv_session_ref:
                mAgentSessionSwipeLayout.setRefreshing(true);
                loadSessionInfo(sessionId);
                break;
            case R.id.iv_theme_session_back:
                finish();
                break;
            case R.id.iv_theme_session_share:
                // Sharing waits until products are loaded; the image URL is built from the first
                // product.
                if (allProducts != null && allProducts.size() > 0) {
                    shareData.imageUrl = "http://pic.shop.example/" + allProducts.get(0).getImage() + ScreenUtils.imageSuffix();
                    ShareHelper.getInstance().share2(activity, shareData, shareListener, this);
                }
                break;
            case R.id.riv_auctioneer_icon:
                // Opens the intro screen for the auction's manager_id, once an auction is loaded.
                if (auction != null) {
                    Intent intent = new Intent(activity, CompereIntroduce.class);
                    intent.putExtra("manager_id", auction.getManager_id());
                    startActivity(intent);
                }
                break;
            case R.id.ll_chat:
                // Starts a chat with the manager from the last load, using its id, name and photo.
                if (managerInfo != null) {
                    AppUtils.startRongChat(prefsManager, activity, managerInfo.getManager_id(), managerInfo.getName(), managerInfo.getPhoto());
                }
                break;
            default:
                break;
        }
    }

    /**
     * ShareHelper callback that sends both text and image to Weibo.
     */
    @Override
    public void onShare(DakaShareData values) {
        boolean hasText = true;
        boolean hasImage = true;
        sendWeiboMessage(hasText, hasImage, values);
    }

    @Override
    public void onWbShareSuccess() {
    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {
    }

    private void sendWeiboMessage(boolean hasText, boolean hasImage, DakaShareData values) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            weiboMessage.textObject = buildTextObject(values);
        }
        if (hasImage) {
            weiboMessage.imageObject = buildImageObject(values);
        }
        shareHandler.shareMessage(weiboMessage, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the Weibo result in the new intent to this activity's WbShareCallback methods.
        shareHandler.doResultIntent(intent, this);
    }

    private TextObject buildTextObject(DakaShareData data) {
        TextObject textObject = new TextObject();
        // The text is the share link, a tab, and then the share text.
        textObject.text = data.shareurl + "\t" + data.text;
        textObject.title = data.title;
        textObject.actionUrl = data.shareurl;
        return textObject;
    }

    private ImageObject buildImageObject(DakaShareData data) {
        ImageObject imageObject = new ImageObject();
        // The image object stays empty if the download has not stored a bitmap yet.
        if (shareBitmap != null) {
            imageObject.setImageObject(shareBitmap);
        }
        return imageObject;
    }

    @Override
    public void onShareWithMode(DakaShareData data, int sharePlatType) {

    }

    /**
     * Listener given to ShareHelper.share2; it shows a toast on success or cancel and logs errors.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            AgentSessionList.this.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.log("Failure");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            AgentSessionList.this.showToast("分享取消");
        }
    };
}
