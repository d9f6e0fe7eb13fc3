/*
 * Shows one themed auction session: its header (theme, end time, auctioneer, manager, intro), and
 * its products split into an "on sale" tab and an "ended" tab. loadData registers for EventBus,
 * builds the two tab fragments, requests the session details and joins the session's IM chat room.
 * A successful response fills allProducts, the header and the share data. Later IM text messages,
 * delivered as KitMessageSend events, patch allProducts and the auction status in place and
 * re-split the lists. Sharing goes through ShareHelper and the Weibo handler, using either a
 * captured view bitmap or the first product's image downloaded on a worker thread.
 */
package com.velreza.auction.ui.activity.theme;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.adapter.TabPagerAdapter;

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
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.mybuy.CompereIntroduce;
import com.velreza.auction.ui.fragment.theme.OngoingProductFragment;
import com.velreza.auction.ui.fragment.theme.ThemeSessionLoginFragment;
import com.velreza.auction.view.CustomDigitalClock;
import com.velreza.auction.view.FixedViewPager;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.DakaSpannableTextView;
import com.velreza.auction.view.VpSwipeRefreshLayout;
import com.velreza.auction.view.dakaview.SharePopup;
import com.google.gson.Gson;
import com.lzy.widget.HeaderViewPager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.base.BaseFragment2;

import app.util.AppUtils;
import app.util.ScreenUtils;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import log.Logger;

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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 专场详情列表页面
 */
public class ThemeSessionList extends LoadingActivity implements SwipeRefreshLayout.OnRefreshListener, ShareHelper.ShareCallback, WbShareCallback {

    /**
     * Permission request codes checked in handlePermissionResult: a denial under the first only
     * shows a toast, a denial under the second also finishes the activity.
     */
    private static int REQUEST_DEVICE_PERMISSION_NOTIFY = 1000;
    private static int REQUEST_DEVICE_PERMISSION_EXIT = 1001;

    /**
     * The views below are filled by ButterKnife in initTopBar and set back to null by
     * unbinder.unbind() in onDestroy, which is why the network callbacks test them for null.
     */
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.iv_theme_session_back)
    ImageView mIvThemeSessionBack;
    @BindView(R.id.tv_theme_home_auction_time)
    TextView mTvThemeHomeAuctionTime;

    @BindView(R.id.iv_theme_session_share)
    ImageView mIvThemeSessionShare;
    @BindView(R.id.clock_end_time)
    CustomDigitalClock mClockEndTime;
    @BindView(R.id.tv_syn_tit_name)
    TextView mTvSynTitName;
    @BindView(R.id.riv_auctioneer_icon)
    RoundImageView mRivAuctioneerIcon;
    @BindView(R.id.tv_auctioneer)
    TextView mTvAuctioneer;
    @BindView(R.id.tv_agent_title_)
    TextView mTvAgentTitle;
    @BindView(R.id.tv_organization)
    TextView mTvOrganization;
    @BindView(R.id.tv_organizationz_consult)
    TextView mTvOrganizationzConsult;
    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;
    @BindView(R.id.tv_product_desc)
    TextView mTvProductDesc;
    @BindView(R.id.tv_end_time_desc)
    TextView mTvEndTimeDesc;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    FixedViewPager mViewPager;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager mScrollableLayout;
    @BindView(R.id.rl_naozhong)
    RelativeLayout mRlNaozhong;
    @BindView(R.id.tv_session_ref)
    TextView mTvSessionRef;
    @BindView(R.id.agent_session_swipeLayout)
    VpSwipeRefreshLayout mAgentSessionSwipeLayout;

    @BindView(R.id.rl_session_head_desc)
    RelativeLayout mRlSessionHeadDesc;
    @BindView(R.id.tv_session_title_details)
    DakaSpannableTextView mTvSessionTitleDetails;
    @BindView(R.id.tv_session_head_title_more)
    TextView mTvSessionHeadTitleMore;

    /**
     * Tab row container; hidden at start and shown only when the auction status is 8.
     */
    @BindView(R.id.rl_session_tab)
    RelativeLayout mRlSessionTab;
    /**
     * Set to this in initTopBar and used as the Context for requests, intents and toasts.
     */
    private Activity activity;
    private Unbinder unbinder;

    private AppPrefs preferenceHelper;
    /**
     * Tab 0 fragment; splitProductsByStatus hands it onSaleProducts.
     */
    private OngoingProductFragment ongoingFragment;

    /**
     * Tab 1 fragment; splitProductsByStatus hands it endedProducts.
     */
    private ThemeSessionLoginFragment endedFragment;

    /**
     * Index in this list equals the ViewPager page position, which onPageSelected relies on when
     * it casts entries by position.
     */
    private List<BaseFragment2> fragmentTabs = new ArrayList<BaseFragment2>();
    private String sessionId;
    private String userId;
    /**
     * Master product list from the last successful load, mutated in place by IM messages; the two
     * lists below are always rebuilt from it and never edited directly.
     */
    private List<ThemeSessionDetailsData.DataBean.ProductsBean> allProducts = new ArrayList<>();
    private List<ThemeSessionDetailsData.DataBean.ProductsBean> onSaleProducts = new ArrayList<>();
    private List<ThemeSessionDetailsData.DataBean.ProductsBean> endedProducts = new ArrayList<>();

    /**
     * View capture produced in onMore; used as the Weibo image when the share mode is 1.
     */
    private Bitmap shareBitmap;

    /**
     * Current calendar year, read once in loadData, deciding whether the end time is shown with or
     * without its year.
     */
    private int currentYear;
    private OngoingProductFragment selectedOngoingFragment;
    private ThemeSessionLoginFragment selectedEndedFragment;
    /**
     * Non-null only after a response that carried auction data; the share button does nothing
     * until then.
     */
    private ThemeSessionDetailsData sessionDetails;
    private ThemeSessionDetailsData.DataBean.AuctionBean auctionBean;
    private String pendingTag;
    private AsyncTask loadTask;

    /**
     * Replaced with a new object on each bindAuctionInfo, so share text, name and link always
     * reflect the latest response.
     */
    private DakaShareData shareData;
    private WbShareHandler weiboShareHandler;
    /**
     * Formatted end time; empty until the first response is bound, and passed to SharePopup as
     * well as shown in the header.
     */
    private String auctionTimeText = "";
    private ThemeSessionDetailsData.DataBean.ManagerInfoBean managerInfo;

    @Override
    protected void initViews() {
        setContentView(R.layout.agent_session_list);
    }

    @Override
    public void initTopBar() {
        // Must run before any bound view is touched; every later method that uses the @BindView
        // fields depends on it.
        unbinder = ButterKnife.bind(this);
        activity = this;
        mRlSessionTab.setVisibility(View.GONE);
    }


    @Override
    public void loadData() {
        // Registration lets onEventMainThread receive IM events; it is undone first in onDestroy.
        EventBus.getDefault().register(this);

        // The session id from the "sessionid" extra is used for the detail request, the chat room
        // id and the share link.
        sessionId = getIntent().getStringExtra("sessionid");
        preferenceHelper = new AppPrefs();
        // Read once here and compared against the newest bidder in bid messages; the chat button
        // reads the setting again instead of using this copy.
        userId = (String) preferenceHelper.getSetting(activity, AppPrefs.SettingKey.DAKA_MY_USERID);

        mAgentSessionSwipeLayout.setOnRefreshListener(this);

        // Handler used by shareToWeibo and by onNewIntent to deliver the Weibo result back to this
        // activity.
        weiboShareHandler = new WbShareHandler(this);
        weiboShareHandler.registerApp();
        weiboShareHandler.setProgressColor(0xff33b5e5);

        currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // Tabs and fragments are created before the request starts, so splitProductsByStatus
        // always finds both fragments when the response arrives.
        configureSessionTabs();

        setupProductTabs();

        loadSessionInfo(sessionId);

        joinChatRoom4(sessionId);


    }

    private void configureSessionTabs() {
        // A limit of 2 keeps both tab fragments alive, so splitProductsByStatus can hand products to
        // both of them at any time.
        mViewPager.setOffscreenPageLimit(2);
        // Fixed mode with fill gravity spreads the two tabs across the full width.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /**
     * 创建根据状态分类的竞拍中和已结束的页面
     */
    private void setupProductTabs() {
        List<String> titleList = new ArrayList<String>();
        titleList.add("拍卖中");
        titleList.add("已结束");

        // A fresh list replaces the field, and the same list instance is given to the adapter, so
        // positions here match pager positions.
        fragmentTabs = new ArrayList<>();
        ongoingFragment = OngoingProductFragment.newInstance();
        endedFragment = new ThemeSessionLoginFragment();
        fragmentTabs.add(ongoingFragment);
        fragmentTabs.add(endedFragment);

        final TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentTabs, titleList);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // Tells the header pager which fragment's list scrolls under the collapsing header;
        // onPageSelected keeps this in step when the tab changes.
        mScrollableLayout.setCurrentScrollableContainer(fragmentTabs.get(0));
        mViewPager.setCurrentItem(0);
    }


    @Override
    protected void onDestroy() {
        // Unregistering first stops IM events from arriving while the fields below are being
        // cleared.
        EventBus.getDefault().unregister(this);
        shareListener = null;
        unbinder.unbind();
        allProducts = null;
        onSaleProducts = null;
        endedProducts = null;
        fragmentTabs = null;
        weiboShareHandler = null;
        ongoingFragment = null;
        endedFragment = null;
        // Cancels the task with interruption if one is set, then drops the reference.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        setPendingTag("");
        super.onDestroy();
    }

    /**
     * 按状态拆分竞拍中和已结束的商品，并设置到对应的Fragment
     */
    private void splitProductsByStatus() {
        // Both lists are cleared before refilling, so repeated calls never duplicate products.
        onSaleProducts.clear();
        endedProducts.clear();
        for (ThemeSessionDetailsData.DataBean.ProductsBean product : allProducts) {
            // Only status 1 counts as on sale; any other value, including unknown ones, goes to
            // the ended tab. For statuses 1, 5, 1 the first tab gets two products and the second
            // gets one.
            if (product.getStatus() == 1) {
                onSaleProducts.add(product);
            } else {
                endedProducts.add(product);
            }
        }
        // Both fragments receive the same list objects on every call, so they see later clears and
        // refills of these lists.
        ongoingFragment.setProducts(onSaleProducts);
        endedFragment.setProducts(endedProducts);
    }

    @Override
    public void initTitle() {
        // On each tab change, the header's scroll container is switched to the new fragment and
        // that fragment is given its current list again, so a tab never shows a stale split.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mScrollableLayout.setCurrentScrollableContainer(fragmentTabs.get(position));
                if (position == 0) {
                    selectedOngoingFragment = (OngoingProductFragment) fragmentTabs.get(position);
                    selectedOngoingFragment.setProducts(onSaleProducts);
                } else {
                    selectedEndedFragment = (ThemeSessionLoginFragment) fragmentTabs.get(position);
                    selectedEndedFragment.setProducts(endedProducts);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @param imKit 融云IM的消息数据模型
     *              imKit.getMsg 返回融云返回的原始数据
     *              imKit.getNumber 返回当前tab位置
     * @des 根据融云数据更新页面
     */
    public void onEventMainThread(KitMessageSend imKit) {

        // Ignores events that arrive before both fragments exist, and events whose status is not
        // 1; everything else goes to handleImMessage along with the tab position carried by the
        // event.
        if (!(ongoingFragment != null && endedFragment != null) || imKit.getStatue() != 1) {
            return;
        } else {
            handleImMessage(imKit.getMsg(), imKit.getNumber());
        }
    }

    @Override
    public void onRefresh() {
        // Keeps the spinner visible until a callback of loadSessionInfo stops it.
        mAgentSessionSwipeLayout.setRefreshing(true);
        loadSessionInfo(sessionId);
    }

    /**
     * @param sessionId 请求专场商品数据
     */
    public void loadSessionInfo(String sessionId) {
        // The session id is sent as the single request parameter "auction_id".
        HashMap params = new HashMap<>();
        params.put("auction_id", sessionId);

        AuctionThemeApi.fetchThemeSessionDetails(activity, params, "https://api2.shop.example/Auction/getBaseInfo", new HttpCallback<ThemeSessionDetailsData>() {
            @Override
            public void onStart() {
                // Modal loading dialog shown for every load, including pull-to-refresh; success
                // and failure both dismiss it.
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(ThemeSessionDetailsData object) {
                dismissLoadingDialog();

                // A null view means ButterKnife has already unbound, so the activity is gone and
                // nothing from this response is applied.
                if (mAgentSessionSwipeLayout != null) {
                    mAgentSessionSwipeLayout.setRefreshing(false);
                    // Header and manager info are bound only when auction data is present;
                    // otherwise the previous header and sessionDetails stay as they were.
                    if (object.getData() != null && object.getData().getAuction() != null) {
                        sessionDetails = object;
                        bindAuctionInfo(object.getData().getAuction());
                        bindManagerInfo(object.getData().getManager_info());
                    }
                    if (object.getData() != null) {
                        //更新商品数据
                        allProducts.clear();
                        // The list is refilled in place, keeping the same object that IM handlers
                        // iterate over.
                        allProducts.addAll(object.getData().getProducts());
                    }
                    // Runs even when the response has no data, which re-pushes the previous split
                    // to both tabs.
                    splitProductsByStatus();

                    if (allProducts != null && allProducts.size() > 0) {
                        // The previous download is recycled before a new one starts, so only the
                        // latest first-product image is held for sharing.
                        if (productBitmap != null) {
                            productBitmap.recycle();
                            productBitmap = null;
                        }
                        loadProductImage("http://pic.shop.example/" + allProducts.get(0).getImage() + ScreenUtils.getImageSuffix());
                    }
                }

            }

            @Override
            public void onFailure(int errCode, String msg) {
                dismissLoadingDialog();
                if (mAgentSessionSwipeLayout != null) {
                    mAgentSessionSwipeLayout.setRefreshing(false);
                }
                // The server's message is shown as a long toast; products and header keep their
                // last loaded values.
                showLongToast(msg);
            }

            @Override
            public void onFinish() {
                // A final stop of the spinner in case neither branch above reached it.
                if (mAgentSessionSwipeLayout != null) {
                    mAgentSessionSwipeLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * 加入融云聊天室
     *
     * @param sessionId 专场ID
     */
    private void joinChatRoom4(String sessionId) {

        RongIM.getInstance().joinChatRoom(sessionId, 10, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * @param auctionBean 专场基本信息
     * @des 绑定专场基本信息UI
     */
    private void bindAuctionInfo(ThemeSessionDetailsData.DataBean.AuctionBean auctionBean) {
        // A new share object is built here, and the status switch below fills in its name.
        shareData = new DakaShareData();
        this.auctionBean = auctionBean;
        if (mTvSynTitName != null) {
            if (!TextUtils.isEmpty(auctionBean.getTheme())) {
                mTvSynTitName.setText(AppUtils.toFullWidth(auctionBean.getTheme()));
            }
        }
        if(mTvAuctioneer!=null){
            com.velreza.auction.bitmap.ImageLoader.display(mRivAuctioneerIcon, "http://pic.shop.example/" + auctionBean.getImage() + ScreenUtils.getImageSuffix());
            mTvAuctioneer.setText("拍卖主持");

            // Stop time is in seconds: it is formatted as a timestamp here and multiplied by 1000
            // for the clock below.
            long l = Math.round((double) auctionBean.getStop_at_ts());
            final int jahr = Integer.parseInt(AppUtils.formatTimestamp(l + "", "yyyy"));
            // An end time in an earlier year is shown with its year; one in the current year or
            // later is shown as month, day and time only.
            if (currentYear > jahr) {
                final String truncatedString = AppUtils.formatTimestamp(l + "", "yyyy年MM月dd日 HH:mm");
                auctionTimeText = truncatedString;

            } else {
                final String truncatedString = AppUtils.formatTimestamp(l + "", "MM月dd日 HH:mm");
                auctionTimeText = truncatedString;

            }
            shareData.text = auctionBean.getTheme() + ",共" + auctionBean.getNum() + "件拍品 | 结拍时间：" + auctionTimeText;
            // The bid count is left out while it is zero: 12 items with 300 views give "12拍品 ·
            // 300围观", and 3 bids append "· 3出价".
            if (auctionBean.getBid_times() == 0) {
                mTvProductDesc.setText(auctionBean.getNum() + "拍品 · " + auctionBean.getHot() + "围观");
            } else {
                mTvProductDesc.setText(auctionBean.getNum() + "拍品 · " + auctionBean.getHot() + "围观 · " + auctionBean.getBid_times() + "出价");
            }

            // Status 4 shows the countdown on the first tab; 5 hides it and jumps to the ended
            // tab; 8 shows the tab row and allows swiping. Any other status leaves the header as
            // it is and leaves shareData.name unset.
            switch (auctionBean.getStatus()) {
                case 4: // 拍卖中
                    mTvEndTimeDesc.setText("距结拍：");
                    mRlSessionTab.setVisibility(View.GONE);
                    mClockEndTime.setVisibility(View.VISIBLE);
                    mTvThemeHomeAuctionTime.setText(auctionTimeText + "开始结拍");
                    mClockEndTime.setEndTime(auctionBean.getStop_at_ts() * 1000L);

                    shareData.name = auctionBean.getTheme() + "正在拍卖中 | 示例商城";
                    mTvAgentTitle.setVisibility(View.VISIBLE);
                    mTvAgentTitle.setText("拍卖中");
                    // In statuses 4 and 5 the pager cannot be swiped; the tab row is hidden in
                    // both, so the user cannot change tabs there.
                    mViewPager.setScrollEnable(false);
                    mTvEndTimeDesc.setTextColor(getResources().getColor(R.color.daka_color_1));
                    break;
                case 5: // 结束
                    mTvEndTimeDesc.setText("已结束");
                    mRlSessionTab.setVisibility(View.GONE);
                    mTvThemeHomeAuctionTime.setText(auctionTimeText + "已结束");
                    mClockEndTime.setVisibility(View.GONE);
                    shareData.name = auctionBean.getTheme() + "拍卖已结束 | 示例商城";
                    mTvAgentTitle.setVisibility(View.VISIBLE);
                    mTvAgentTitle.setText("已结束");
                    // An ended auction opens straight on the ended tab.
                    mViewPager.setCurrentItem(1);
                    mViewPager.setScrollEnable(false);
                    mTvEndTimeDesc.setTextColor(getResources().getColor(R.color.daka_color_1));
                    break;
                case 8: // 结拍中
                    mTvEndTimeDesc.setText("结拍中");
                    mRlSessionTab.setVisibility(View.VISIBLE);
                    mTvThemeHomeAuctionTime.setText(auctionTimeText + "开始结拍");
                    mClockEndTime.setVisibility(View.GONE);
                    shareData.name = auctionBean.getTheme() + "正在结拍中 | 示例商城";
                    mTvAgentTitle.setVisibility(View.GONE);
                    mViewPager.setScrollEnable(true);
                    mTvEndTimeDesc.setTextColor(getResources().getColor(R.color.daka_color_4));
                    break;

                default:
                    break;

            }

            shareData.shareurl = "http://m.shop.example/AgentTheme/auctionProductList/auction_id/" + sessionId;
            // The intro block is hidden when the intro text is empty and shown with the text
            // otherwise.
            if (TextUtils.isEmpty(auctionBean.getIntro())) {
                mRlSessionHeadDesc.setVisibility(View.GONE);
            } else {
                mRlSessionHeadDesc.setVisibility(View.VISIBLE);
                final String viewString = auctionBean.getIntro();
                mTvSessionTitleDetails.setTextString(viewString);
            }

        }


    }

    /**
     * Called right after bindAuctionInfo, so it points the same icon view at the manager photo
     * after that method pointed it at the auction image; it also keeps managerInfo for the chat
     * button.
     */
    private void bindManagerInfo(ThemeSessionDetailsData.DataBean.ManagerInfoBean managerInfo) {
        this.managerInfo = managerInfo;
        com.velreza.auction.bitmap.ImageLoader.display(mRivAuctioneerIcon, "http://pic.shop.example/" + managerInfo.getPhoto() + ScreenUtils.getImageSuffix());
        mTvOrganization.setText(managerInfo.getName());
    }

    /**
     * Written by the download thread and read on the main thread by buildImageObject, hence
     * volatile.
     */
    private volatile Bitmap productBitmap = null;
    /**
     * Download sequence number, incremented per request; only the download holding the latest
     * number may store its bitmap.
     */
    private int productBitmapSeq;

    /**
     * Starts a background download and returns at once with whatever productBitmap holds at that
     * moment; the decoded image reaches the field later. If two loads overlap (sequence 1, then
     * 2), the result from 1 is dropped because 1 no longer equals productBitmapSeq.
     */
    private Bitmap loadProductImage(final String url) {
        final int seq;
        synchronized (this) {
            seq = ++productBitmapSeq;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URLConnection conn = null;
                try {
                    // The URL is passed through OkHttpManager.route before a plain URLConnection
                    // is opened.
                    URL imgUrl = new URL(app.http.OkHttpManager.route(url));
                    conn = imgUrl.openConnection();
                    // The content length is read before connect and used as the buffer size only
                    // when the server reports a positive value.
                    int length = ((HttpURLConnection) conn).getContentLength();
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
                    Bitmap bitmap = BitmapFactory.decodeStream(bis);
                    // The sequence check and the store share the activity lock with the increment,
                    // so a stale download cannot overwrite a newer one.
                    synchronized (ThemeSessionList.this) {
                        if (seq == productBitmapSeq) {
                            productBitmap = bitmap;
                        }
                    }
                    bis.close();
                    is.close();
                } catch (Exception e) {
                    // Any I/O or decode failure is only printed; productBitmap keeps its previous
                    // value, which may be null.
                    e.printStackTrace();
                } finally {
                    // The connection is released on both success and failure.
                    if (conn != null) {
                        ((HttpURLConnection) conn).disconnect();
                    }
                }
            }
        });
        thread.start();
        return productBitmap;
    }

    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * @param message  融云数据
     * @param position 当前tab位置(只有第一个tab时刷新页面)
     * @des 融云通知处理，tag：product-status 商品状态，auction-status 专场状态，bid 出价变动
     */
    public void handleImMessage(Message message, int position) {

        // Only text messages are handled: the text is the tag and the extra is a JSON payload for
        // that tag.
        if (message == null || !(message.getContent() instanceof TextMessage)) {
            return;
        } else {
            TextMessage myMessage = (TextMessage) message.getContent();
            //更新商品数据
            switch (myMessage.getContent()) {

                // Sets the new status on every product whose id matches; there is no break, so
                // duplicate ids are all updated.
                case "product-status":
                    if (allProducts != null && allProducts.size() > 0) {
                        RoomProductEndData roomProductEndData = new Gson().fromJson(myMessage.getExtra(), RoomProductEndData.class);
                        for (ThemeSessionDetailsData.DataBean.ProductsBean product : allProducts) {
                            if (product.getProduct_id().equals(roomProductEndData.getProduct_id())) {
                                product.setStatus(roomProductEndData.getStatus());
                            }
                        }
                    }
                    break;

                case "auction-status":
                    KitSessionStatusData kitSessionStatusData = new Gson().fromJson(myMessage.getExtra(), KitSessionStatusData.class);
                    // The status changes only when the message's auction id matches the loaded
                    // auction.
                    if (auctionBean != null && auctionBean.getAuction_id().equals(kitSessionStatusData.getAuction_id())) {
                        auctionBean.setStatus(kitSessionStatusData.getStatus());
                    }
                    break;
                case "bid":
                    //只处理第一个匹配的商品，新价格高于本地价格时才更新
                    IMKitMessageData biddingData = new Gson().fromJson(myMessage.getExtra(), IMKitMessageData.class);
                    for (ThemeSessionDetailsData.DataBean.ProductsBean product : allProducts) {
                        if (null != biddingData && biddingData.getProduct_id() != null && product.getProduct_id().equals(biddingData.getProduct_id())) {
                            // Prices are compared after truncation to whole numbers, so 100.9
                            // against 100.2 compares 100 with 100 and nothing is updated; a price
                            // that is not higher changes neither the price nor the bid count.
                            if (biddingData.getCurrent_price() != null
                                    && (int) Double.valueOf(biddingData.getCurrent_price()).doubleValue()
                                    > (int) Double.valueOf(product.getCurrent_price()).doubleValue()) {
                                product.setCurrent_price(biddingData.getCurrent_price());
                                product.setBid_times(product.getBid_times() + 1);
                                if (biddingData.getLog() != null && biddingData.getLog().size() > 0) {
                                    // Only the last log entry decides the bidder.
                                    IMKitMessageData.LogBean logBean = biddingData.getLog().get(biddingData.getLog().size() - 1);
                                    if (!TextUtils.isEmpty(userId)) {
                                        // When the current user placed the newest bid,
                                        // bindProcessType recomputes the flag; otherwise a process
                                        // type of 3 becomes 2, and 2 stays 2.
                                        if (logBean.getUser_id().equals(userId)) {
                                            bindProcessType(product, logBean);
                                        } else {
                                            switch (Integer.parseInt(product.getProcess_type())) {
                                                case 2:
                                                    product.setProcess_type("2");
                                                    break;
                                                case 3:
                                                    product.setProcess_type("2");
                                                    break;
                                                default:
                                                    break;

                                            }
                                        }
                                    }
                                }

                            }
                            //更新截止时间戳
                            if (biddingData != null && biddingData.getStop_at() != 0) {
                                // The stop time is updated for the matched product even when its
                                // price was not raised.
                                product.setStop_at_ts(biddingData.getStop_at());
                            }
                            // Stops at the first product with a matching id.
                            break;
                        }
                    }

                    break;

            }


            //更新Fragment
            if (position == 0) {
                if (ongoingFragment != null) {
                    String tag = myMessage.getContent();
                    if (tag.equals("product-status") || tag.equals("bid") || tag.equals("auction-status")) {
                        // Re-splitting moves products whose status changed into the other tab.
                        splitProductsByStatus();
                        if (tag.equals("auction-status") && auctionBean != null) {
                            // Only statuses 5 and 8 change the header here; status 4 and any other
                            // value leave it untouched.
                            switch (auctionBean.getStatus()) {
                                case 5: // 结束
                                    mTvEndTimeDesc.setText("已结束");
                                    mRlSessionTab.setVisibility(View.GONE);
                                    mClockEndTime.setVisibility(View.GONE);
                                    shareData.name = auctionBean.getTheme() + "拍卖已结束 | 示例商城";
                                    mTvAgentTitle.setText("已结束");
                                    mViewPager.setCurrentItem(1);
                                    mViewPager.setScrollEnable(false);
                                    mTvEndTimeDesc.setTextColor(getResources().getColor(R.color.daka_color_1));
                                    mTvAgentTitle.setVisibility(View.VISIBLE);
                                    break;

                                case 8: // 结拍中
                                    mTvEndTimeDesc.setText("结拍中");
                                    mClockEndTime.setVisibility(View.GONE);
                                    mTvAgentTitle.setVisibility(View.GONE);
                                    mRlSessionTab.setVisibility(View.VISIBLE);
                                    mViewPager.setScrollEnable(true);
                                    mTvEndTimeDesc.setTextColor(getResources().getColor(R.color.daka_color_4));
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


    /**
     * Sets process type "1" when the truncated reserve price exceeds the truncated current price,
     * and "3" otherwise. A reserve of 500.5 against a current price of 500 compares 500 with 500
     * and gives "3".
     */
    private void bindProcessType(ThemeSessionDetailsData.DataBean.ProductsBean product, IMKitMessageData.LogBean logBean) {
        double reserve_price = Double.valueOf(product.getReserve_price());
        int reserve_price_int = (int) reserve_price;
        double current_price = Double.valueOf(product.getCurrent_price());
        int current_price_int = (int) current_price;
        if (reserve_price_int > current_price_int) {
            product.setProcess_type("1");
        } else {
            product.setProcess_type("3");
        }
    }


    @OnClick({R.id.iv_theme_session_back, R.id.iv_theme_session_share, R.id.tv_session_ref, R.id.riv_auctioneer_icon, R.id.ll_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_theme_session_back:
                finish();
                break;
            case R.id.iv_theme_session_share:
                // Sharing is ignored until a load has bound auction data; the first product's
                // image becomes the share image when there are products.
                if (sessionDetails != null) {
                    if (allProducts != null && allProducts.size() > 0) {
                        shareData.imageUrl = "http://pic.shop.example/" + allProducts.get(0).getImage() + ScreenUtils.getImageSuffix();
                    }
                    ShareHelper.getInstance().shareMore(activity, shareData, shareListener, this);
                }

                break;
            case R.id.tv_session_ref:
                mAgentSessionSwipeLayout.setRefreshing(true);
                // Same path as pull-to-refresh.
                loadSessionInfo(sessionId);

                break;

            case R.id.riv_auctioneer_icon:
                if (auctionBean != null) {
                    Intent intent2 = new Intent(activity, CompereIntroduce.class);
                    // Opens the introduction page with the auction's manager id; nothing happens
                    // before the first load.
                    intent2.putExtra("manager_id", auctionBean.getManager_id());
                    startActivity(intent2);
                }
                break;

            case R.id.ll_chat:
                // Reads the stored user id again; without one, the login page opens for a result
                // under code 1065, otherwise a chat with the manager starts once manager info is
                // loaded.
                if (TextUtils.isEmpty((String) preferenceHelper.getSetting(activity, AppPrefs.SettingKey.DAKA_MY_USERID))) {
                    Intent startIntent = new Intent(activity, DakaLoginActivity.class);
                    startIntent.putExtra("TagState", 1);
                    startActivityForResult(startIntent, 1065);
                    activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

                } else if (managerInfo != null) {
                    AppUtils.startRongChat(preferenceHelper,activity,managerInfo.getManager_id(),managerInfo.getName(), "http://pic.shop.example/" + managerInfo.getPhoto() + ScreenUtils.getImageSuffix());
                }
                break;
        }
    }

    @Override
    public void onMore(DakaShareData shareData) {
        // The parameter is ignored: the popup uses this activity's shareData, the formatted end
        // time and the loaded details.
        new SharePopup(this.shareData, auctionTimeText, sessionDetails, 1, activity, new SharePopup.ShareListener() {
            @Override
            public void onShare(View src, int mode, List shareMenuList, ShareHelper.ShareCallback callback) {
                // The popup view is captured as a bitmap and stored for mode 1; if the capture
                // returns null, nothing is shared.
                Bitmap bitmap = AppUtils.captureView(src);
                if (bitmap != null) {
                    setShareBitmap(bitmap);
                    ShareHelper.getInstance().shareBitmap(activity, ThemeSessionList.this.shareData, shareListener, ThemeSessionList.this, bitmap, mode);
                }
            }
        }).show(activity);
    }


    /**
     * Reports the share result as toasts for success and cancel, and logs failures; it is set to
     * null in onDestroy.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showLongToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.log("Failure");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showLongToast("分享取消");
        }
    };

    private void setPendingTag(String string) {
        pendingTag = string;
    }


    @Override
    public void onShare(DakaShareData shareData) {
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


    /**
     * Builds a Weibo message from the requested parts and sends it through the handler registered
     * in loadData.
     */
    private void shareToWeibo(boolean hasText, boolean hasImage, DakaShareData shareData, int mode) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        if (hasText) {
            message.textObject = buildTextObject(shareData);
        }
        if (hasImage) {
            message.imageObject = buildImageObject(shareData, mode);
        }

        weiboShareHandler.shareMessage(message, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Hands the returning intent to the Weibo handler, which reports back through the
        // onWbShare callbacks.
        weiboShareHandler.doResultIntent(intent, this);

    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject buildTextObject(DakaShareData shareData) {
        // The text body is the share link, a tab character, then the share text; the link is also
        // the action URL.
        TextObject textObject = new TextObject();
        textObject.text = shareData.shareurl + "\t" + shareData.text;
        textObject.title = shareData.title;
        textObject.actionUrl = shareData.shareurl;
        return textObject;
    }

    private void setShareBitmap(Bitmap bit) {
        shareBitmap = bit;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject buildImageObject(DakaShareData shareData, int mode) {
        // Mode 1 uses the captured popup bitmap; any other mode uses the downloaded first-product
        // image. When the chosen bitmap is null, an ImageObject with no image is returned.
        ImageObject imageObject;
        if (mode == 1) {
            imageObject = new ImageObject();

            if (shareBitmap != null) {
                imageObject.setImageObject(shareBitmap);
            }
        } else {
            imageObject = new ImageObject();
            if (productBitmap != null) {
                imageObject.setImageObject(productBitmap);
            }

        }
        return imageObject;
    }


    @Override
    public void onShareWithMode(DakaShareData shareData, int shareType) {
        // Every share with a mode asks for both text and image.
        shareToWeibo(true, true, shareData, shareType);
    }


    /**
     * 应用权限申请回调
     *
     * @param requestCode  申请权限的requestCode
     * @param permissions  权限列表
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Lets the superclass handle the result before this page's own check.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    private void handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_DEVICE_PERMISSION_NOTIFY) {
            // A missing or empty result array counts as a denial, the same as an explicit refusal
            // of the first permission.
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, "您已拒绝读取设备权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_DEVICE_PERMISSION_EXIT) {
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, "您已拒绝读取设备权限", Toast.LENGTH_SHORT).show();
                // A denial under the exit request code also closes this page.
                activity.finish();
            }
        }
    }

}
