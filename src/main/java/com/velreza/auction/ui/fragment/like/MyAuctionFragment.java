/*
 * Shows a paged list of auction items fetched with MyLikeRequests.getMyLikeJoins, grouped under
 * sticky section headers, and keeps the rows current from instant-messaging events.
 * requestJoinedPage asks for page mPage. processList gives each item a section title, stages
 * status 1 and 3 items in mExpiredList and appends them to mLikeList, the one list shared by the
 * adapter, the header decoration and the message handlers. Refresh and reload reset mPage to 1,
 * load-more continues from its current value, and each successful response advances it.
 * onDestroyView sets mLikeList to null, and the network callbacks check for that before touching
 * any view.
 */
package com.velreza.auction.ui.fragment.like;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.JoinedListAdapter;

import app.base.BaseLoadingFragment;

import http.HomeRequests;
import http.MyLikeRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.IMKitMessageData;
import com.velreza.auction.bean.dakabean.MyLikeJoinData;
import com.velreza.auction.bean.dakabean.RoomProductEndData;
import com.velreza.auction.bean.event.dakaevent.KitMessageSend;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import app.util.ScreenUtils;
import com.velreza.auction.view.dakaview.LoadMoreView;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.google.gson.Gson;

import app.util.AppUtils;

import decoration.SectionCallback;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pull-to-refresh and the adapter's load-more both end in requestJoinedPage; they differ only in
 * whether mPage is first reset to 1.
 */
public class MyAuctionFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    @BindView(R.id.my_like_rv_list)
    RecyclerView mMyLikeRvList;
    @BindView(R.id.tv_my_like_time_title)
    TextView mTvMyLikeTimeTitle;
    @BindView(R.id.my_like_suspension_bar)
    RelativeLayout mMyLikeSuspensionBar;
    @BindView(R.id.my_like_swipeLayout)
    SwipeRefreshLayout mMyLikeSwipeLayout;
    @BindView(R.id.my_like_empty)
    LinearLayout mMyLikeEmpty;
    private LinearLayoutManager mLayoutManager;
    private JoinedListAdapter mAdapter;


    /**
     * The same list instance is handed to the adapter on every update and read by the section
     * callback; it becomes null once the view is destroyed.
     */
    private List<MyLikeJoinData.DataBean> mLikeList = new ArrayList<>();
    /**
     * Stays 0 until loadData has sent its first request, then becomes 1, so later loadData calls
     * fetch nothing.
     */
    private int mLoaded = 0;
    /**
     * Next page to request: starts at 1, is reset to 1 by refresh, reload and status-2 events, and
     * goes up by one after each successful response.
     */
    private int mPage = 1;
    /**
     * Holds the item count of the last non-null page, which processList compares with the fixed
     * request size of 15.
     */
    private int mPageSize = 15;
    /**
     * Per-response staging list, filled by processList and cleared after its items have been
     * appended to mLikeList.
     */
    private List<MyLikeJoinData.DataBean> mExpiredList = new ArrayList<>();
    private Unbinder mUnbinder;
    /**
     * Read once in initView and compared with the bidder of the latest bid log entry to tell this
     * user's own bids apart.
     */
    private String mUserId;
    private String mMsg;
    private String mNumber;
    private Activity mActivity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_fragment_my_like, container, false);
    }

    @Override
    public void initContext() {
        mActivity = getActivity();
    }

    /**
     * 初始化列表和分组标题
     */
    private void initJoinedList() {
        final PowerfulStickyDecoration itemDecoration = PowerfulStickyDecoration.Builder.init(new SectionCallback() {
            // Section titles are the sorttitle values written by processList, so a row only gets a
            // header title after it has passed through processList.
            @Override
            public String getSectionTitle(int position) {

                if (mLikeList.size() > position && position >= 0) {
                    return mLikeList.get(position).getSorttitle();
                } else {
                    return null;//也可能为null，因为position=-1的时候就会是null
                }
            }

            @Override
            public View getSectionView(int position) {
                View v = null;
                if (mLikeList.size() > position) {
                    // A fresh header view is inflated with no parent on each call; positions past
                    // the end of the list get null.
                    v = getActivity().getLayoutInflater().inflate(R.layout.title_decoration_item, null, false);
                    TextView tv = (TextView) v.findViewById(R.id.tv_text_title);
                    tv.setText(mLikeList.get(position).getSorttitle());
                }
                return v;
            }
        }).setGroupHeight(ScreenUtils.dpToPx(getActivity(), 39.0F)).build();

        mMyLikeRvList.addItemDecoration(itemDecoration);


        mAdapter = new JoinedListAdapter(mLikeList, getActivity());
        // Registers this fragment as the load-more listener on the RecyclerView, so onLoadMore is
        // driven by the adapter as the list scrolls.
        mAdapter.setOnLoadMoreListener(MyAuctionFragment.this, mMyLikeRvList);
        mAdapter.setPreLoadNumber(3);//预加载
        LoadMoreView loadMoreView = new LoadMoreView();
        mAdapter.setLoadMoreView(loadMoreView);//加载更多view


        mMyLikeRvList.setAdapter(mAdapter);
        mItemCount = mAdapter.getData().size();
    }


    @Override
    public void initView() {
        // Registration here is paired with the unregister call in onDestroy; KitMessageSend events
        // reach onEventMainThread on the main thread.
        EventBus.getDefault().register(this);

        AppPrefs mAppPrefs = new AppPrefs();
        mUserId = (String) mAppPrefs.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_MY_USERID);

        mMyLikeSwipeLayout.setOnRefreshListener(this);


        mLayoutManager = new LinearLayoutManager(getActivity());
        mMyLikeRvList.setLayoutManager(mLayoutManager);

        initJoinedList();

    }


    private int mItemCount = 0;

    public void onEventMainThread(KitMessageSend event) {
        // Events that arrive before initJoinedList has created the adapter are dropped.
        if (mAdapter == null || mLikeList == null) {
            return;
        }

        AppPrefs mAppPrefs = new AppPrefs();
        String token = (String) mAppPrefs.getSetting(mActivity, AppPrefs.SettingKey.DAKA_MY_TOKEN);
        // Status 2 with a stored token reloads page 1. Any other status, or an empty token, passes
        // the message on to handleIMMessage, whose type argument 0 means redraw the list.
        if (event.getStatue() == 2 && !TextUtils.isEmpty(token)) {
            mPage = 1;
            requestJoinedPage();
        } else {
            handleIMMessage(event.getMsg(), event.getNumber());
        }
    }

    /**
     * 处理消息
     *
     * @param message im消息
     * @param type    为0时刷新列表
     */
    private void handleIMMessage(Message message, int type) {

        // Only TextMessage content is handled; its content string selects the case, and its extra
        // carries the JSON payload for that case.
        if (message != null && message.getContent() instanceof TextMessage) {
            TextMessage imessage = (TextMessage) message.getContent();


            String content = imessage.getContent();


            switch (content) {
                case "product-status":
                    if (mLikeList != null && mLikeList.size() > 0) {
                        RoomProductEndData mRoomProductEndData = null;

                        mRoomProductEndData = new Gson().fromJson(imessage.getExtra(), RoomProductEndData.class);

                        // The loop does not stop at the first match, so every row with the
                        // matching product id takes the new status.
                        for (MyLikeJoinData.DataBean mLikeBean : mLikeList) {
                            if (mLikeBean.getProduct_id().equals(mRoomProductEndData.getProduct_id())) {
                                mLikeBean.setStatus(mRoomProductEndData.getStatus());
                            }
                        }
                    }
                    break;
                case "bid":
                    IMKitMessageData imKitMessageData = null;

                    imKitMessageData = new Gson().fromJson(imessage.getExtra(), IMKitMessageData.class);

                    for (MyLikeJoinData.DataBean mLikeBean : mLikeList) {
                        // Double.valueOf throws on a null or non-numeric stored price.
                        if (imKitMessageData != null && imKitMessageData.getProduct_id() != null && mLikeBean.getProduct_id().equals(imKitMessageData.getProduct_id())) {

                            //处理出价
                            if (imKitMessageData.getCurrent_price() != null && Double.valueOf(imKitMessageData.getCurrent_price()).doubleValue() >= Double.valueOf(mLikeBean.getCurrent_price()).doubleValue()) {
                                // The new price is applied only when it is at least the stored
                                // one. For example, stored "100" and incoming "120" sets the price
                                // to "120" and adds one to bid_times; incoming "90" leaves both
                                // unchanged.
                                mLikeBean.setCurrent_price(imKitMessageData.getCurrent_price());
                                mLikeBean.setBid_times(mLikeBean.getBid_times() + 1);

                                if (imKitMessageData.getLog() != null && imKitMessageData.getLog().size() > 0) {

                                    // The last entry of the log is taken as the latest bid.
                                    IMKitMessageData.LogBean mLogBean = imKitMessageData.getLog().get(imKitMessageData.getLog().size() - 1);

                                    if (!TextUtils.isEmpty(mUserId)) {
                                        // For this user's own bid, updateProcessType compares the
                                        // reserve price with the price just stored. Anyone else's
                                        // bid turns process_type 2 or 3 into "2" and leaves 1, 4,
                                        // 5, 6 and other values alone; Integer.parseInt throws if
                                        // process_type is not an integer.
                                        if (mLogBean.getUser_id().equals(mUserId)) {
                                            updateProcessType(mLikeBean, mLogBean);
                                        } else {
                                            switch (Integer.parseInt(mLikeBean.getProcess_type())) {
                                                case 1:

                                                    break;
                                                case 2:
                                                    mLikeBean.setProcess_type("2");
                                                    break;
                                                case 3:
                                                    mLikeBean.setProcess_type("2");
                                                    break;
                                                case 4:

                                                    break;
                                                case 5:

                                                    break;
                                                case 6:

                                                    break;
                                            }
                                        }
                                    }
                                }
                            }

                            //处理结拍时间
                            if (imKitMessageData != null && imKitMessageData.getStop_at() != 0) {
                                // The stop time is applied even when the price check above was
                                // skipped, provided stop_at is non-zero.
                                mLikeBean.setStop_at_ts(imKitMessageData.getStop_at());
                            }

                            // 只处理第一个匹配的拍品
                            break;
                        }
                    }
                    break;
            }

            // The list is redrawn only when type is 0; otherwise the edited beans show up at the
            // next adapter refresh.
            if (type == 0 && mAdapter != null) {
                if (content.equals("product-status") || content.equals("bid") || content.equals("auction-status") || content.equals("auction-status")) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void setMsgAndNumber(String msg, String number) {
        mMsg = msg;
        mNumber = number;
    }

    @Override
    public void onTaskStart() {

    }

    @Override
    protected void onReload() {


        // Load-more is switched off while page 1 is requested, so scrolling cannot start a second
        // request; both callbacks switch it back on.
        mAdapter.setLoadMoreEnabled(false);
        mPage = 1;
        requestJoinedPage();
    }

    @Override
    public void initListeners() {
        // Relies on mAdapter already having been built in initJoinedList; a tap opens
        // ThemeAuctionRoomActivity with the row's product_id.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                MyLikeJoinData.DataBean mDataBean = mAdapter.getItem(position);

                Intent intent = new Intent(getActivity(), ThemeAuctionRoomActivity.class);
                intent.putExtra("product_id", mDataBean.getProduct_id());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                MyLikeJoinData.DataBean dataBean = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_like:
                        // 点赞/取消点赞
                        if (dataBean.getIs_favorite() == 0) {
                            requestFavorite("3", dataBean.getProduct_id(), 0, position);
                        } else {
                            requestFavorite("3", dataBean.getProduct_id(), 1, position);
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void loadData() {

        // Only the first loadData call fetches anything; after that, data changes come from
        // refresh, load-more and message events.
        if (mLoaded == 0) {
            requestJoinedPage();
            mLoaded = 1;
        }
    }


    @Override
    public void onRefresh() {
        // Same reset as onReload: page 1 with load-more switched off until the response or failure
        // arrives.
        mAdapter.setLoadMoreEnabled(false);
        mPage = 1;
        requestJoinedPage();
    }

    @Override
    public void onLoadMore() {
        // Pull-to-refresh is switched off during load-more so a refresh cannot reset mPage while
        // this page is in flight; both callbacks switch it back on.
        mMyLikeSwipeLayout.setEnabled(false);
        requestJoinedPage();
    }

    /**
     * 请求参拍列表
     */
    private void requestJoinedPage() {

        HashMap<String, String> params = new HashMap<>();
        // The page number comes from mPage, and the size is fixed at "15", matching the threshold
        // in processList.
        params.put("page", mPage + "");
        params.put("size", "15");

        MyLikeRequests.getMyLikeJoins(mActivity, params, "https://api2.auction.example/Favorite/joinList", new HttpCallback<MyLikeJoinData>() {

            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(MyLikeJoinData data) {
                // A null list means onDestroyView has already run, so only the dialog is dismissed
                // and no view is touched.
                if (mLikeList == null) {
                    dismissDialog();
                    return;
                }
                mMyLikeSwipeLayout.setEnabled(true);
                mMyLikeSwipeLayout.setRefreshing(false);
                mAdapter.setLoadMoreEnabled(true);

                dismissDialog();

                if (data.getData() != null) {
                    mMyLikeEmpty.setVisibility(View.GONE);
                    // A non-null page hides the empty view even when it holds zero items;
                    // mPageSize then drives the end-of-list check in processList.
                    mPageSize = data.getData().size();

                    processList(data.getData());
                } else {

                    // Null data on page 1 empties the list and shows the empty view; null data on
                    // a later page just ends load-more.
                    if (mPage == 1) {
                        mLikeList.clear();
                        mAdapter.setDataList(mLikeList);
                        mAdapter.updateList(mLikeList);
                        mAdapter.loadMoreComplete();
                        mMyLikeEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mMyLikeEmpty.setVisibility(View.GONE);
                        mAdapter.loadMoreEnd();
                    }
                }

                // mPage advances after every success, including null-data responses. For example,
                // a refresh fetches page 1 and leaves mPage at 2, so the next load-more asks for
                // page 2.
                mPage++;
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (mLikeList == null) {
                    dismissDialog();
                    return;
                }
                mMyLikeSwipeLayout.setRefreshing(false);
                mAdapter.setLoadMoreEnabled(true);
                // mPage is not advanced on failure, so a retry asks for the same page;
                // loadMoreFail is signalled only for pages after the first.
                if (mPage > 1) {
                    mAdapter.loadMoreFail();
                }
                mMyLikeSwipeLayout.setEnabled(true);

                dismissDialog();
                showLongToast((CharSequence) strMsg);
            }
        });
    }


    private void processList(List<MyLikeJoinData.DataBean> dataList) {
        for (MyLikeJoinData.DataBean bean : dataList) {
            // Each status from 0 to 3 gets a section title, but only statuses 1 and 3 are staged
            // in mExpiredList, so only those items reach mLikeList; any other status value gets
            // neither.
            switch (bean.getStatus()) {
                case 0:
                    bean.setSorttitle("默认");
                    break;
                case 1:
                    long l = bean.getStop_at_ts();
                    String s = l + "";
                    // The stop timestamp is passed to AppUtils.formatTimestamp as a decimal string
                    // and formatted with the month-day pattern, and the result is wrapped into the
                    // section title.
                    String week = AppUtils.formatTimestamp(s, "MM月dd");

                    bean.setSorttitle(String.format("%s日结拍", week));
                    mExpiredList.add(bean);
                    break;
                case 2:
                    //预展中
                    bean.setSorttitle("预展中");
                    break;
                case 3:
                    //已结束
                    bean.setSorttitle("已结束");
                    mExpiredList.add(bean);
                    break;
            }
        }


        if (mAdapter != null) {
            // Page 1 replaces the list contents and later pages append to them; the adapter
            // receives the same list instance either way.
            if (mPage == 1) {

                mLikeList.clear();

                mLikeList.addAll(mExpiredList);
                mAdapter.setDataList(mLikeList);
                mAdapter.updateList(mLikeList);
            } else {

                mLikeList.addAll(mExpiredList);
                mAdapter.setDataList(mLikeList);
                mAdapter.updateList(mLikeList);
            }

            // Clearing the staging list here means the next response starts from empty; this
            // happens only when the adapter exists.
            mExpiredList.clear();
        }


        // A page with fewer than 15 items is the last one and calls loadMoreEnd; a full page of
        // 15 calls loadMoreComplete, so the next page is asked for.
        if (15 > mPageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class has built the root view, and the Unbinder is kept
        // so onDestroyView can release them.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbinding, mLikeList is set to null, which tells pending network callbacks and
        // message handling to skip their work.
        mUnbinder.unbind();
        super.onDestroyView();
        mLikeList = null;
    }


    /**
     * 收藏/取消收藏
     *
     * @param type       收藏类型
     * @param favoriteId 产品ID
     * @param isCancel   0：点赞 1：取消点赞
     */
    private void requestFavorite(String type, String favoriteId, int isCancel, int position) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("favorite_id", favoriteId);
        params.put("is_cancel", isCancel + "");

        HomeRequests.getDakaOut(getActivity(), params, "https://api2.auction.example/Favorite/favorite",
                new HttpCallback<DakaOut>() {
                    @Override
                    public void onStart() {
                        showDialogMessage(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaOut outBean) {
                        dismissDialog();

                        // The position captured when the row was tapped is used to read the item
                        // again once the response arrives.
                        MyLikeJoinData.DataBean mDataBean = mAdapter.getItem(position);

                        // A successful add (is_cancel 0) marks the row as favorite 1, and a
                        // successful removal marks it 0; only that one row is redrawn.
                        if (isCancel == 0) {
                            mDataBean.setIs_favorite(1);
                        } else {
                            mDataBean.setIs_favorite(0);
                        }

                        if (mAdapter != null) {
                            mAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        dismissDialog();
                        showLongToast((CharSequence) strMsg);
                    }
                });

    }


    private void updateProcessType(MyLikeJoinData.DataBean mLikeBean, IMKitMessageData.LogBean mLogBean) {
        // Both prices are parsed as doubles and then truncated to int, so a reserve of "150.8" and
        // a current price of "150.2" both become 150.
        int reserve_price = (int) Double.valueOf(mLikeBean.getReserve_price()).doubleValue();
        int current_price = (int) Double.valueOf(mLikeBean.getCurrent_price()).doubleValue();


        // A reserve above the current price sets "1"; any other case sets "3", whatever the log
        // entry's type.
        if (reserve_price > current_price) {
            mLikeBean.setProcess_type("1");
        } else {
            if (mLogBean.getType() == 3) {
                mLikeBean.setProcess_type("3");
            } else {
                mLikeBean.setProcess_type("3");
            }
        }
    }

}
