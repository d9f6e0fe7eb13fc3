/*
 * Shows one themed auction session: a header with the host, item counts, status and countdown,
 * above a list of its products. Details are fetched by the session id from the launching intent,
 * and a chat room with the same id is joined; bid and status messages arrive as EventBus events
 * and are applied to the shared products list and auction. Users can favorite products, open a
 * product room, chat with the manager, or share through ShareHelper and Weibo, using a bitmap of
 * the first product downloaded in the background. initTopBar must run before loadData and
 * initTitle, because both use the views, adapter and activity it sets up.
 */
package com.velreza.auction.ui.activity.theme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import share.ShareHelper;

import http.AuctionThemeApi;
import http.HomeRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.ThemeSessionAdapter2;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.DakaShareData;
import com.velreza.auction.bean.dakabean.IMKitMessageData;
import com.velreza.auction.bean.dakabean.KitSessionStatusData;
import com.velreza.auction.bean.dakabean.RoomProductEndData;
import com.velreza.auction.bean.dakabean.ThemeSessionDetailsData;
import com.velreza.auction.bean.event.dakaevent.KitMessageSend;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.mybuy.CompereIntroduce;
import com.velreza.auction.view.CustomDigitalClock;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.DakaSpannableTextView;
import com.velreza.auction.view.dakaview.LoadMoreView;
import com.google.gson.Gson;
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

import de.greenrobot.event.EventBus;

import log.Logger;

import recycler.BaseRecyclerAdapter;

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
 * Implements pull-to-refresh, the ShareHelper callbacks (only onShare acts) and the Weibo share
 * result callbacks, which are all empty here.
 */
public class ThemeNewSessionList extends LoadingActivity implements SwipeRefreshLayout.OnRefreshListener, ShareHelper.ShareCallback, WbShareCallback {
    private SwipeRefreshLayout refreshLayout;
    private Activity activity;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private ImageView backView;
    private TextView endTimeDesc;
    private CustomDigitalClock endTimeClock;
    private ImageView shareView;
    private ThemeSessionAdapter2 adapter;
    private AppPrefs prefs;
    private String sessionId;
    private String userId;
    /**
     * Created and registered in loadData; onNewIntent and shareMessage both depend on it existing.
     */
    private WbShareHandler shareHandler;
    /**
     * Rebuilt on every showAuction call and completed with imageUrl only when the share button is
     * clicked.
     */
    private DakaShareData shareData;
    /**
     * This same list instance is given to the adapter, so changes made in onMessageReceived show
     * up after adapter.refreshAll.
     */
    private List<ThemeSessionDetailsData.DataBean.ProductsBean> products = new ArrayList<>();
    /**
     * Kept so live auction-status messages can be matched by auction id and so the host icon click
     * can read the manager id.
     */
    private ThemeSessionDetailsData.DataBean.AuctionBean auction;
    private ThemeSessionDetailsData.DataBean.ManagerInfoBean managerInfo;
    private View headView;
    /**
     * These fields are bound by ButterKnife against the inflated header layout, not the activity
     * content, so they stay null until addSessionHeader has run.
     */
    @BindView(R.id.riv_auctioneer_icon)
    RoundImageView mRivAuctioneerIcon;
    @BindView(R.id.tv_auctioneer)
    TextView mTvAuctioneer;
    @BindView(R.id.tv_organization)
    TextView mTvOrganization;
    @BindView(R.id.tv_product_desc)
    TextView mTvProductDesc;
    @BindView(R.id.tv_organizationz_consult)
    TextView mTvOrganizationzConsult;
    @BindView(R.id.tv_theme_home_auction_time)
    TextView mTvThemeHomeAuctionTime;
    @BindView(R.id.tv_syn_tit_name)
    TextView mTvSynTitName;
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.tv_session_head_title_more)
    TextView mTvSessionHeadTitleMore;
    @BindView(R.id.tv_session_title_details)
    DakaSpannableTextView mTvSessionTitleDetails;
    @BindView(R.id.rl_session_head_desc)
    RelativeLayout mRlSessionHeadDesc;
    @BindView(R.id.rl_naozhong)
    RelativeLayout mRlNaozhong;
    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;


    @Override
    protected void initViews() {
        setContentView(R.layout.theme_session_list);
    }

    @Override
    public void initTopBar() {
        // Views come from the activity layout; the header views are bound separately from the
        // inflated header.
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srf_theme_session);
        recyclerView = (RecyclerView) findViewById(R.id.rv_theme_session_view);
        emptyView = (LinearLayout) findViewById(R.id.ll_theme_session_emptyView);
        backView = (ImageView) findViewById(R.id.iv_theme_session_back);
        endTimeDesc = (TextView) findViewById(R.id.tv_end_time_desc);
        endTimeClock = (CustomDigitalClock) findViewById(R.id.clock_end_time);
        shareView = (ImageView) findViewById(R.id.iv_theme_session_share);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // activity must be set before initSessionAdapter, because the adapter is built with it. The
        // adapter must exist before addSessionHeader, which adds the header view to it.
        activity = this;
        refreshLayout.setOnRefreshListener(this);
        initSessionAdapter();

        // Must follow initSessionAdapter, since the header is added to the adapter.
        addSessionHeader();
    }

    @Override
    public void onRefresh() {
        // Refresh reloads the same sessionId read from the intent in loadData.
        refreshLayout.setRefreshing(true);
        loadSessionDetail(sessionId);
    }

    @Override
    public void onShare(DakaShareData shareData) {
        // Reached after ShareHelper hands control back; posts text plus the downloaded image to
        // Weibo.
        shareMessage(true, true, shareData);
    }

    @Override
    public void onShareWithMode(DakaShareData shareData, int mode) {

    }

    @Override
    public void onMore(DakaShareData shareData) {

    }

    @Override
    public void loadData() {
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives chat
        // events while the activity lives.
        EventBus.getDefault().register(this);
        sessionId = getIntent().getStringExtra("sessionid");
        prefs = new AppPrefs();
        // The stored user id lets bid messages tell this user's own bids apart from others' in
        // onMessageReceived.
        userId = (String) prefs.getSetting(activity, AppPrefs.SettingKey.DAKA_MY_USERID);
        refreshLayout.setRefreshing(true);

        // registerApp runs before any share so shareHandler.shareMessage and doResultIntent can
        // use it.
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        loadSessionDetail(sessionId);
        joinChatRoom3(sessionId);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo result comes back as a new intent; doResultIntent routes it to the onWbShare
        // callbacks of this activity.
        shareHandler.doResultIntent(intent, this);
    }

    /**
     * 加入聊天室
     *
     * @param roomId 聊天室Id
     */
    private void joinChatRoom3(final String roomId) {

        // The chat room uses the session id as its id, and onDestroy leaves the same id. Both
        // callbacks are empty, so a failed join goes unreported.
        RongIM.getInstance().joinChatRoom(roomId, 10, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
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
     * 加载列表头部
     */
    private void addSessionHeader() {
        /*初始化头部控件*/
        headView = View.inflate(this, R.layout.theme_session_list_head, null);
        bindHeadViews(headView);//绑定界面

        // The header becomes the adapter's first row, ahead of the products.
        adapter.addHeaderView(headView);
    }


    public void loadSessionDetail(String session_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("auction_id", session_id);
        // Posts auction_id to the base-info endpoint; onStart shows the loading dialog and each
        // outcome hides the dialog and stops the refresh spinner.
        AuctionThemeApi.fetchThemeSessionDetails(activity, map, "https://api2.shop.example/Auction/getBaseInfo", new HttpCallback<ThemeSessionDetailsData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(ThemeSessionDetailsData auctionItemData) {
                dismissLoadingDialog();
                refreshLayout.setRefreshing(false);
                // The header is filled only when both data and its auction are present;
                // showManager runs after showAuction, so its photo overwrites the icon set there.
                if (auctionItemData.getData() != null && auctionItemData.getData().getAuction() != null) {

                    showAuction(auctionItemData.getData().getAuction());
                    showManager(auctionItemData.getData().getManager_info());
                }

                // The products list is cleared and refilled in place instead of replaced, keeping
                // it the same instance the adapter holds.
                if (auctionItemData.getData() != null && adapter!=null){
                    products.clear();
                    products.addAll(auctionItemData.getData().getProducts());
                    adapter.setNewData(products);
                    adapter.loadMoreEnd();
                }else {
                    products.clear();
                    adapter.setNewData(products);
                    adapter.loadMoreEnd();
                }


                // The first product's image becomes the share picture; the download is
                // asynchronous and its result lands in shareBitmap.
                if (products!=null&&products.size()>0) {

                    loadBitmap("http://pic.shop.example/" + products.get(0).getImage() + ScreenUtils.getImageSuffix());

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissLoadingDialog();
                refreshLayout.setRefreshing(false);
                showLongToast(msg);
            }

            @Override
            public void onFinish() {
                // onFinish also stops the spinner, covering any path where success or failure did
                // not.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void showAuction(ThemeSessionDetailsData.DataBean.AuctionBean auction) {

        shareData = new DakaShareData();
        this.auction = auction;

        if (mTvSynTitName != null && !TextUtils.isEmpty(auction.getTheme())) {
            mTvSynTitName.setText(AppUtils.formatText(auction.getTheme()));
        }

        if (mTvAuctioneer != null) {
            ImageLoader.display(mRivAuctioneerIcon, "http://pic.shop.example/" + auction.getImage() + ScreenUtils.getImageSuffix());
            mTvAuctioneer.setText("拍卖主持");
            // stop_at_ts is rounded to a whole number and formatted as month, day, hour and
            // minute, and is reused in the header text and share text.
            String stopTime = AppUtils.formatTimestamp(Math.round((double) auction.getStop_at_ts()) + "", "MM月dd日 HH:mm");

            // A zero bid count drops the last segment: num 12, hot 300, bids 0 gives "12拍品 ·
            // 300围观"; with 5 bids it ends " · 5出价".
            if (auction.getBid_times() == 0) {

                mTvProductDesc.setText(auction.getNum() + "拍品 · " + auction.getHot() + "围观");

            }else {
                mTvProductDesc.setText(auction.getNum() + "拍品 · " + auction.getHot() + "围观 · " + auction.getBid_times() + "出价");
            }


            shareData.text = auction.getTheme() + ",共" + auction.getNum() + "件拍品 | 结拍时间：" + stopTime;
            // Status 4 shows a live countdown, 5 and 8 hide the clock; any other status leaves the
            // end-time views as they were. Only 4 and 5 set a share name.
            switch (auction.getStatus()) {
                case 4:
                    endTimeDesc.setText("距结拍：");
                    endTimeClock.setVisibility(View.VISIBLE);
                    mTvThemeHomeAuctionTime.setText(stopTime + "开始结拍");
                    // The countdown target is stop_at converted to milliseconds and parsed as a
                    // long, so a non-numeric result throws here.
                    endTimeClock.setEndTime(Long.parseLong(AppUtils.dateStringToMillis(auction.getStop_at())));
                    shareData.name = auction.getTheme() + "正在拍卖中 | 示例商城";
                    break;
                case 5:
                    endTimeDesc.setText("已结束");
                    mTvThemeHomeAuctionTime.setText(stopTime + "已结束");
                    endTimeClock.setVisibility(View.GONE);

                    shareData.name = auction.getTheme() + "拍卖已结束 | 示例商城";
                    break;
                case 8:
                    endTimeDesc.setText("结拍中");
                    mTvThemeHomeAuctionTime.setText(stopTime + "开始结拍");
                    endTimeClock.setVisibility(View.GONE);

                    break;
            }

            // The share link is built from the session id, not from the auction object.
            shareData.shareurl = "http://m.shop.example/AgentTheme/auctionProductList/auction_id/" + sessionId;

            // An empty intro hides the whole description block instead of showing a blank one.
            if (TextUtils.isEmpty(auction.getIntro())){

                mRlSessionHeadDesc.setVisibility(View.GONE);
            }else {
                mRlSessionHeadDesc.setVisibility(View.VISIBLE);
                String intro = auction.getIntro();

                mTvSessionTitleDetails.setTextString(intro);

            }

        }

    }


    private void showManager(ThemeSessionDetailsData.DataBean.ManagerInfoBean manager_info) {
        managerInfo = manager_info;
        // Sets the same icon view as showAuction, so after a load the manager photo is what
        // remains visible.
        ImageLoader.display(mRivAuctioneerIcon, "http://pic.shop.example/" + manager_info.getPhoto() + ScreenUtils.getImageSuffix());
        mTvOrganization.setText(manager_info.getName());

    }


    /**
     * 创建列表适配器
     */
    private void initSessionAdapter() {
        // The adapter is built over the shared products list.
        adapter = new ThemeSessionAdapter2(products, activity);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        // Every product arrives in one response, so a load-more request is ended at once.
        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.loadMoreEnd();
            }
        }, recyclerView);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
    }


    /**
     * 绑定头部控件
     */
    private void bindHeadViews(View view) {

        // Binds the annotated fields and the @OnClick handler to the header view.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Leaves the chat room joined in loadData before the activity is torn down.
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
     * Follows the greenrobot EventBus naming rule that delivers this on the main thread; only
     * messages with statue 1 are applied.
     */
    public void onEventMainThread(KitMessageSend message) {
        if (adapter != null) {
            if (message.getStatue() == 1) {

                onMessageReceived(message.getMsg(), message.getNumber());

            }
        }
    }

    @Override
    public void initTitle() {
        // Uses adapter, backView and shareView, so initTopBar must have run first.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
                // The index is passed straight to adapter.getItem, which picks the product whose
                // id opens the auction room.
                ThemeSessionDetailsData.DataBean.ProductsBean productSessionList = adapter.getItem(i);
                Intent themeWebIntent = new Intent(activity, ThemeAuctionRoomActivity.class);
                themeWebIntent.putExtra("product_id", productSessionList.getProduct_id());
                startActivity(themeWebIntent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
                ThemeSessionDetailsData.DataBean.ProductsBean productSessionList = adapter.getItem(i);
                switch (view.getId()) {
                    case R.id.rl_like:
                        // A DAKA_LOGIN setting of 0 sends the user to login with request code 1065
                        // and a slide-up transition instead of toggling.
                        if ((int) prefs.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                            Intent backTop = new Intent(activity, DakaLoginActivity.class);
                            backTop.putExtra("TagState", 1);
                            startActivityForResult(backTop, 1065);
                            activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        } else {
                            // The current flag picks the request: not favorited sends is_cancel 0
                            // to add, favorited sends 1 to remove.
                            if (productSessionList.getIs_favorite() == 0) {
                                toggleFavorite("3", productSessionList.getProduct_id(), 0, i);
                            } else {
                                toggleFavorite("3", productSessionList.getProduct_id(), 1, i);
                            }

                        }
                        break;
                }
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing is skipped while the list is empty, since the share image comes from the
                // first product.
                if (products!=null&&products.size()>0) {
                    shareData.imageUrl = "http://pic.shop.example/" + products.get(0).getImage() + ScreenUtils.getImageSuffix();
                    ShareHelper.getInstance().share2(activity, shareData, shareListener, ThemeNewSessionList.this);
                }
            }
        });
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({2131233248, 2131231959, 2131231480, 2131231460})
    public void onViewClicked(View view) {
        // Only the chat bar and host icon are handled; any other id that reaches here does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_chat:
                // Chat and host pages both wait for loaded data, so clicks before the first load
                // are ignored.
                if (managerInfo != null) {
                    RongIM.getInstance().startPrivateChat(activity, managerInfo.getManager_id(), managerInfo.getName());
                }
                break;
            case R.id.riv_auctioneer_icon:
                if (auction != null) {
                    Intent mangerIntent = new Intent(activity, CompereIntroduce.class);
                    mangerIntent.putExtra("manager_id", auction.getManager_id());
                    startActivity(mangerIntent);
                }
                break;
        }
    }

    private void toggleFavorite(String type, String favorite_id, final int is_cancel, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("favorite_id", favorite_id);
        map.put("is_cancel", is_cancel + "");
        // Posts type, favorite_id and is_cancel; on success the local flag is flipped to match
        // instead of reloading the list.
        HomeRequests.getDakaOut(this, map, "https://api2.shop.example/Favorite/favorite", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                ThemeSessionDetailsData.DataBean.ProductsBean productSessionList = adapter.getItem(position);
                // is_cancel 0 means the item is now favorited (flag 1); 1 means it was removed
                // (flag 0).
                if (is_cancel == 0) {
                    productSessionList.setIs_favorite(1);
                } else {
                    productSessionList.setIs_favorite(0);
                }

                if (adapter != null) {
                    // The refreshed row is position + 1, matching the single header row placed
                    // before the products.
                    adapter.refreshItem(position + 1);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissLoadingDialog();
                showLongToast(msg);
            }
        });
    }


    /**
     * Applies one chat message to the shared products or auction state, then redraws only when i
     * is 0.
     */
    public void onMessageReceived(Message message, int i) {

        if (message != null) {
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();

                switch (textMessage.getContent()) {
                    case "bid":
                        // The message extra is JSON whose shape depends on the content keyword:
                        // bid, product-status or auction-status.
                        IMKitMessageData imKitMessageData = new Gson().fromJson(textMessage.getExtra(), IMKitMessageData.class);
                        for (ThemeSessionDetailsData.DataBean.ProductsBean productSessionList : products) {
                            if (imKitMessageData != null && imKitMessageData.getProduct_id() != null) {

                                if (productSessionList.getProduct_id().equals(imKitMessageData.getProduct_id())) {
                                    // Prices are compared after truncation to int: current "100.5"
                                    // against incoming "100.9" gives 100 versus 100, so no update;
                                    // "101" would replace it.
                                    if (imKitMessageData.getCurrent_price() != null && (int) Double.valueOf(productSessionList.getCurrent_price()).doubleValue() < (int) Double.valueOf(imKitMessageData.getCurrent_price()).doubleValue()) {
                                        productSessionList.setCurrent_price(imKitMessageData.getCurrent_price());


                                        if (imKitMessageData.getLog() != null && imKitMessageData.getLog().size() > 0) {
                                            // The last log entry is taken as the latest bid.
                                            IMKitMessageData.LogBean logBean = imKitMessageData.getLog().get(imKitMessageData.getLog().size() - 1);
                                            // With no stored user id the price still updates, but
                                            // process_type is left unchanged.
                                            if (!TextUtils.isEmpty(userId)) {
                                                if (logBean.getUser_id().equals(userId)) {
                                                    updateProcessType(productSessionList, logBean);
                                                } else {
                                                    // For someone else's bid, state 1 is recomputed from
                                                    // reserve and price, while 2 or 3 both become 2.
                                                    switch (Integer.parseInt(productSessionList.getProcess_type())) {
                                                        case 1:
                                                            updateProcessType(productSessionList, logBean);
                                                            break;
                                                        case 2:
                                                            productSessionList.setProcess_type("2");
                                                            break;
                                                        case 3:
                                                            productSessionList.setProcess_type("2");
                                                            break;
                                                    }
                                                }
                                            }


                                        }

                                    }
                                    // stop_at is applied to the matching product even when the
                                    // price was not higher; 0 means no new stop time.
                                    if (imKitMessageData != null && imKitMessageData.getStop_at() != 0) {
                                        productSessionList.setStop_at_ts(imKitMessageData.getStop_at());
                                    }
                                    // only the first matching product is updated
                                    break;
                                }
                            }
                        }
                        break;


                    case "product-status":

                        if (products != null && products.size() > 0) {

                            // Every product with a matching id gets the new status; this loop has
                            // no early exit.
                            RoomProductEndData productEndData = new Gson().fromJson(textMessage.getExtra(), RoomProductEndData.class);

                            for (ThemeSessionDetailsData.DataBean.ProductsBean productSessionList : products) {
                                if (productSessionList.getProduct_id().equals(productEndData.getProduct_id())) {
                                    productSessionList.setStatus(productEndData.getStatus());
                                }
                            }
                        }
                        break;


                    case "auction-status":

                        KitSessionStatusData sessionStatusData = new Gson().fromJson(textMessage.getExtra(), KitSessionStatusData.class);


                        // The status changes only when the message's auction id matches the loaded
                        // auction.
                        if (auction != null && auction.getAuction_id().equals(sessionStatusData.getAuction_id())) {
                            auction.setStatus(sessionStatusData.getStatus());

                        }

                        break;

                }


                // Data is updated even when i is not 0, but the list and header are redrawn only
                // when it is 0.
                if (i == 0 && adapter != null) {
                    if (textMessage.getContent().equals("product-status") || textMessage.getContent().equals("bid") || textMessage.getContent().equals("auction-status")) {
                        adapter.refreshAll();
                        if (textMessage.getContent().equals("auction-status") && auction != null) {
                            // Only statuses 8 and 5 change the header here; 5 also renames the
                            // share title.
                            switch (auction.getStatus()) {
                                case 8:
                                    endTimeDesc.setText("结拍中");
                                    endTimeClock.setVisibility(View.GONE);
                                    break;
                                case 5:
                                    endTimeDesc.setText("已结束");

                                    endTimeClock.setVisibility(View.GONE);

                                    shareData.name = auction.getTheme() + "拍卖已结束 | 示例商城";
                                    break;
                            }
                        }
                    }
                }

            }
        }

    }

    private void updateProcessType(ThemeSessionDetailsData.DataBean.ProductsBean productSessionList, IMKitMessageData.LogBean logBean) {
        // Reserve and current price are truncated to int: reserve 500 with current 450 gives "1";
        // current 500 or more gives "3".
        if ((int) Double.valueOf(productSessionList.getReserve_price()).doubleValue() > (int) Double.valueOf(productSessionList.getCurrent_price()).doubleValue()) {
            productSessionList.setProcess_type("1");
        } else {
            productSessionList.setProcess_type("3");
        }
    }


    /**
     * Builds one Weibo message from the flags; both are true when called from onShare.
     */
    private void shareMessage(boolean hasText, boolean hasImage, DakaShareData shareData) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            weiboMessage.textObject = buildTextObject(shareData);
        }
        if (hasImage) {
            weiboMessage.imageObject = buildImageObject(shareData);
        }

        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject buildTextObject(DakaShareData shareData) {
        TextObject textObject = new TextObject();

        // The text starts with the share URL, a tab, then the description built in showAuction.
        textObject.text = shareData.shareurl + "\t" + shareData.text;
        textObject.title = shareData.title;
        textObject.actionUrl = shareData.shareurl;

        return textObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject buildImageObject(DakaShareData shareData) {
        ImageObject imageObject = new ImageObject();
        // If the download has not finished or decoding failed, the image object is sent without a
        // bitmap.
        if (shareBitmap != null) {
            imageObject.setImageObject(shareBitmap);
        }
        return imageObject;
    }

    /**
     * Handles results from ShareHelper.share2: toasts on success or cancel, logs on error.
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


    /**
     * Written by the download thread and read on the UI thread in buildImageObject, hence
     * volatile.
     */
    private volatile Bitmap shareBitmap = null;
    /**
     * Counts loadBitmap calls so only the newest download may set shareBitmap.
     */
    private int shareBitmapSeq;

    private Bitmap loadBitmap(final String url) {
        final int seq;
        // Each call takes a new number under the lock; if refreshes start downloads 1 and 2 and 1
        // finishes last, 1 no longer equals 2 and its bitmap is dropped.
        synchronized (this) {
            seq = ++shareBitmapSeq;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {

                    URL myFileURL = new URL(app.http.OkHttpManager.route(url));
                    //打开连接
                    URLConnection ucon = myFileURL.openConnection();
                    //使用IO流读取数据
                    conn = (HttpURLConnection) ucon;
                    int length = conn.getContentLength();
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // A known content length sizes the buffer; an unknown length (-1) falls back
                    // to the default buffer.
                    BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
                    Bitmap bitmap = BitmapFactory.decodeStream(bis);
                    // The check and write share the lock used when incrementing, so no newer call
                    // can slip in between.
                    synchronized (ThemeNewSessionList.this) {
                        if (seq == shareBitmapSeq) {
                            shareBitmap = bitmap;
                        }
                    }
                    bis.close();
                    is.close();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }


        }).start();

        // Returns whatever shareBitmap holds at call time; the new image arrives later through the
        // field, and the caller ignores this value.
        return shareBitmap;
    }


}
