/*
 * Shows the user's liked auction products in a paged, pull-to-refresh list with sticky date
 * headers, and keeps that list current from chat-message events. initView registers for EventBus
 * events, builds the adapter and requests page 1. requestLikePage serves pull-to-refresh,
 * load-more and status-2 events, and on success hands each page to bindItems. bindItems splits
 * items into running and ended groups, sorts the running ones by stop time and rebuilds mItems.
 * mItems is the list passed to the adapter and also read by the header callback and
 * handleIMMessage. Bid and status messages patch items in place and redraw the list only when the
 * event's number is 0.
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

import app.adapter.LikeListAdapter;

import app.base.BaseLoadingFragment;

import http.HomeRequests;

import http.MyLikeRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.IMKitMessageData;
import com.velreza.auction.bean.dakabean.MyLikeData;
import com.velreza.auction.bean.dakabean.RoomProductEndData;
import com.velreza.auction.bean.event.dakaevent.KitMessageSend;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import app.util.ScreenUtils;
import com.velreza.auction.view.dakaview.LoadMoreView;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.google.gson.Gson;

import app.util.AppUtils;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import decoration.SectionCallback;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own refresh and load-more listener; both callbacks go through requestLikePage and
 * differ only in that refresh resets mPage to 1.
 */
public class MyLikeFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener{



    private Unbinder unbinder;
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
    private Activity mActivity;
    /**
     * Flattened list for display: every running item first, then every ended item, rebuilt by
     * bindItems after each successful page.
     */
    private List<MyLikeData.DataBean> mItems = new ArrayList<>();//adapterdata
    /**
     * These two groups build up across pages and are cleared only when page 1 arrives, so each new
     * page is merged with the earlier ones before mItems is rebuilt.
     */
    private List<MyLikeData.DataBean> mActiveItems = new ArrayList<>();
    private List<MyLikeData.DataBean> mEndedItems = new ArrayList<>();

    private LikeListAdapter adapter;
    //分页需要传的数据
    private int mStartPage = 0;
    /**
     * Next page to request; reset to 1 by refresh and status-2 events, and incremented after every
     * successful response, including one with null data.
     */
    private int mPage = 1;
    /**
     * Holds the size of the last non-null page; bindItems compares it with 15 to decide whether
     * more pages exist.
     */
    private int mPageSize = 15;
    private int mUnusedCounter;
    private String mParamOne, mParamTwo;
    private String mUserId;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_fragment_my_like, container, false);
    }

    @Override
    public void initContext() {
        mActivity = getActivity();
    }


    private void initLikeList() {

        // Header text is each item's sorttitle as set by bindItems, so neighbouring items with the
        // same title group under one 39dp sticky header; positions outside mItems yield a null
        // title or view.
        PowerfulStickyDecoration mDecoration = PowerfulStickyDecoration.Builder.init(
                new SectionCallback() {
                    @Override
                    public String getSectionTitle(int position) {
                        return position >= 0 && mItems.size() > position ? mItems.get(position)
                                .getSorttitle() : null;
                    }

                    @Override
                    public View getSectionView(int position) {
                        View view = null;
                        if (mItems.size() > position){
                            view = getActivity().getLayoutInflater()
                                    .inflate(R.layout.title_decoration_item, null, false);
                            ((TextView) view.findViewById(R.id.tv_text_title))
                                    .setText(mItems.get(position).getSorttitle());
                        }
                        return view;
                    }
                }).setGroupHeight(ScreenUtils.dpToPx(getActivity(), 39.0F)).build();
        mMyLikeRvList.addItemDecoration(mDecoration);
        adapter = new LikeListAdapter(mItems,getActivity());
        adapter.setOnLoadMoreListener(this, mMyLikeRvList);//设置加载更多所需的参数
        adapter.setPreLoadNumber(3);
        adapter.setLoadMoreView(new LoadMoreView());
        mMyLikeRvList.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy; while registered, onEventMainThread receives
        // KitMessageSend events.
        EventBus.getDefault().register(this);
        mMyLikeSwipeLayout.setOnRefreshListener(this);
        AppPrefs appPrefs = new AppPrefs();
        // handleIMMessage compares this id with the latest bidder; when it is empty, bid-status
        // updates are skipped.
        mUserId = (String) appPrefs.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_MY_USERID);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mMyLikeRvList.setLayoutManager(mLayoutManager);
        // initListeners dereferences the adapter created here, so it needs this step to have run
        // first.
        initLikeList();
        requestLikePage();

    }


    public void setParams(String paramOne, String paramTwo) {
        mParamOne = paramOne;
        mParamTwo = paramTwo;
    }

    @Override
    public void onTaskStart() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void initListeners() {
        // Opens the auction room for the tapped item, passing its product id under the product_id
        // extra.
        adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) (adapter, view, position) -> {
            MyLikeData.DataBean dataBean = this.adapter.getItem(position);
            Intent intent = new Intent(getActivity(), ThemeAuctionRoomActivity.class);
            intent.putExtra("product_id",dataBean.getProduct_id());
            startActivity(intent);

        });
        adapter.setOnItemChildClickListener((BaseRecyclerAdapter.OnItemChildClickListener)(adapter, view , position) -> {
            MyLikeData.DataBean mLikeData = this.adapter.getItem(position);
            switch (view.getId()) {
                case R.id.rl_like://收藏
                    // Sends is_cancel 0 to add the item when it isn't a favorite and 1 to remove
                    // it when it is; the row position is passed so the result can update that row.
                    if (mLikeData.getIs_favorite() == 0) {
                        toggleFavorite("3", mLikeData.getProduct_id(), 0,position);
                    } else {
                        toggleFavorite("3", mLikeData.getProduct_id(), 1,position);
                    }
                    break;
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

    }


    //列表下拉刷新
    @Override
    public void onRefresh() {
        // Load-more is paused during refresh so both requests can't run at once; both response
        // callbacks re-enable it.
        adapter.setEnableLoadMore(false);
        mPage = 1;
        requestLikePage();
    }

    @Override
    public void onLoadMore() {
        // Pull-to-refresh is disabled while a page loads and re-enabled when the response arrives;
        // mPage is not reset, so the next page is fetched.
        mMyLikeSwipeLayout.setEnabled(false);
        requestLikePage();
    }

    private void requestLikePage() {

        Map<String, String> pageMap = new HashMap<>();
        // The size is sent as a fixed 15, the same threshold bindItems uses to detect the last
        // page.
        pageMap.put("page", mPage + "");
        pageMap.put("size", "15");
        MyLikeRequests.getMyLikes(mActivity, pageMap, "https://api.auction.example/Favorite/favoriteProductList", new HttpCallback<MyLikeData>() {
            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(MyLikeData myLikeData) {
                // After onDestroyView the bound views are null, so a late response only closes the
                // dialog.
                if (mMyLikeSwipeLayout == null) {
                    dismissDialog();
                    return;
                }
                //停止刷新动画
                mMyLikeSwipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                mMyLikeSwipeLayout.setEnabled(true);//刷新控件可点击
                dismissDialog();
                // Any non-null list, even an empty one, goes to bindItems; an empty list sets
                // mPageSize to 0, and since 15 > 0, load-more ends.
                if (myLikeData.getData() != null) {
                    mMyLikeEmpty.setVisibility(View.GONE);

                    mPageSize = myLikeData.getData().size();
                    bindItems(myLikeData.getData());
                } else {
                    // Null data on page 1 means there are no likes, so the list is emptied and the
                    // empty view shown; on later pages it only ends load-more.
                    if (mPage == 1) {
                        mItems.clear();
                        mMyLikeEmpty.setVisibility(View.VISIBLE);
                        adapter.setDataList(mItems);
                        adapter.setNewData(mItems);
                        adapter.loadMoreEnd();  //设置加载更多为结束状态
                    } else {
                        mMyLikeEmpty.setVisibility(View.GONE);
                        adapter.loadMoreEnd();
                    }
                }
                // Advances even after null data, so a later load-more would ask for the following
                // page.
                mPage++;
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mMyLikeSwipeLayout == null) {
                    dismissDialog();
                    return;
                }
                mMyLikeSwipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                mMyLikeSwipeLayout.setEnabled(true);//刷新控件可点击
                // The load-more failure state is set only for later pages; a failed first page
                // only shows the toast.
                if (mPage > 1) {
                    adapter.loadMoreFail();
                }
                dismissDialog();
                showToast((CharSequence) msg);
            }
        });
    }

    //正在拍卖与已结束数据拼接
    private void bindItems(List<MyLikeData.DataBean> dataBeans) {
        // Page 1 starts both groups fresh; later pages are added to what is already there.
        if (mPage == 1) {
            mActiveItems.clear();
            mEndedItems.clear();
        }
        for (MyLikeData.DataBean dataBean : dataBeans) {
            // Status 1 is a running auction whose header is its stop date formatted as MM月dd plus
            // 日结拍; any other status goes to the ended group under 已结束.
            if (dataBean.getStatus() == 1) {
                mActiveItems.add(dataBean);
                String stop_at = dataBean.getStop_at_ts() + "";
                String date  = AppUtils.formatTimestamp(stop_at, "MM月dd");
                dataBean.setSorttitle(date+ "日结拍");
            } else {
                mEndedItems.add(dataBean);
                dataBean.setSorttitle("已结束");
            }
        }

        // Putting sorted running items before ended ones keeps every running auction above the
        // ended section, and items with the same stop day end up next to each other under one
        // header; ended items keep their arrival order.
        if (adapter != null) {
            sortByStopTime(mActiveItems);
            mItems.clear();
            mItems.addAll(mActiveItems);
            mItems.addAll(mEndedItems);
            adapter.setNewData(mItems);
        }
        // Example: a page of 15 items keeps load-more open, while a page of 7 ends it; a full last
        // page therefore costs one more request, which comes back short or null.
        if (15 > mPageSize) {
            adapter.loadMoreEnd();  //设置加载更多为结束状态
        } else {
            adapter.loadMoreComplete();
        }
    }

    //按结拍时间正序排列
    public void sortByStopTime(List<MyLikeData.DataBean> indiegogoList) {
        // Ascending by stop timestamp: an item stopping at 100 sorts before one stopping at 200,
        // because 100 - 200 is negative.
        Collections.sort(indiegogoList, new Comparator() {
            @Override
            public int compare(Object obj1, Object obj2) {
                int flag = 0;
                if (obj1 instanceof MyLikeData.DataBean && obj2 instanceof MyLikeData.DataBean) {
                    MyLikeData.DataBean emp1 = (MyLikeData.DataBean) obj1;
                    MyLikeData.DataBean emp2 = (MyLikeData.DataBean) obj2;
                    flag = emp1.getStop_at_ts()- emp2.getStop_at_ts();//正序
                } else {
                    throw new ClassCastException("不能转换为Emp类型");
                }
                return flag;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields onto the view built by the base class; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
    /**
     * 关注
     */
    private void toggleFavorite(String type, String id, int isAdd,int position) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("favorite_id", id);
        map.put("is_cancel", isAdd + "");
        HomeRequests.getDakaOut(getActivity(), map, "https://api.auction.example/Favorite/favorite", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissDialog();
                // On success the flag is flipped locally instead of reloading, 0 to 1 or 1 to 0,
                // and only that row is redrawn; the position is the one captured when the row was
                // tapped.
                MyLikeData.DataBean mData = adapter.getItem(position);
                if (isAdd == 0) {
                    mData.setIs_favorite(1);
                } else { mData.setIs_favorite(0);
                }
                if(adapter != null) adapter.notifyItemChanged(position);
            }
            @Override
            public void onFailure(int code, String msg) {
                dismissDialog(); showToast((CharSequence) msg);
            }
        });
    }


    /**
     * 更新列表竞拍状态
     */
    private void updateProcessType(MyLikeData.DataBean roomListData, IMKitMessageData.LogBean logBean) {
        // Both prices are strings parsed as double and truncated to int before comparing. For
        // example, a reserve of 99.9 and a current price of 99.5 both become 99, so the reserve
        // check fails and the else branch runs.
        if ((int) Double.valueOf(roomListData.getReserve_price()).doubleValue() > (int) Double.valueOf(roomListData.getCurrent_price()).doubleValue()) {
            roomListData.setProcess_type("1");//未达到保留价
        } else {
            if (logBean.getType() == 3) {
                roomListData.setProcess_type("3");
            } else {
                roomListData.setProcess_type("3");
            }
        }
    }



    /**
     * EventBus calls this on the main thread for each KitMessageSend. A status of 2 with a stored
     * token reloads from page 1; any other event is handled as a chat message.
     */
    public void onEventMainThread(KitMessageSend msgSend) {
        if (adapter != null) {
            String mToken = "";
            AppPrefs appPrefs = new AppPrefs();
            mToken = (String) appPrefs.getSetting(mActivity, AppPrefs.SettingKey.DAKA_MY_TOKEN);
            if (msgSend.getStatue() == 2 && !TextUtils.isEmpty(mToken)) {
                mPage = 1;
                requestLikePage();
            } else {
                handleIMMessage(msgSend.getMsg(), msgSend.getNumber());
            }
        }
    }

    /**
     * 处理聊天室消息
     * 处理逻辑：实时更新列表
     */
    private void handleIMMessage(Message mMessage, int number) {
        if (mMessage != null) {
            MessageContent msgContent = mMessage.getContent();
            if (msgContent instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) msgContent;

                //产品结束之后
                if (textMessage.getContent().equals("product-status") && mItems != null && mItems.size() > 0) {
                    Gson gson = new Gson();
                    RoomProductEndData roomProductEndData = gson.fromJson(textMessage.getExtra(), RoomProductEndData.class);
                    for (MyLikeData.DataBean roomListData : mItems) {
                        if (roomListData.getProduct_id().equals(roomProductEndData.getProduct_id())) {
                            roomListData.setStatus(roomProductEndData.getStatus());
                        }
                    }
                } else if (textMessage.getContent().equals("bid")) {  //竞价
                    Gson gson = new Gson();
                    IMKitMessageData imKitMessageData = gson.fromJson(textMessage.getExtra(), IMKitMessageData.class);
                    for (MyLikeData.DataBean roomListData : mItems) {
                        // 跟新拍卖房间列表价格
                        if (imKitMessageData != null && imKitMessageData.getProduct_id() != null && roomListData.getProduct_id().equals(imKitMessageData.getProduct_id())) {
                            //出价不低于当前价格
                            if (imKitMessageData.getCurrent_price() != null && Double.valueOf(imKitMessageData.getCurrent_price()).doubleValue() >= Double.valueOf(roomListData.getCurrent_price()).doubleValue()) {
                                roomListData.setCurrent_price(imKitMessageData.getCurrent_price());//出价价格
                                roomListData.setBid_times(roomListData.getBid_times() + 1);  //叫价次数+1
                                if (imKitMessageData.getLog() != null && imKitMessageData.getLog().size() > 0) {
                                    // The last log entry is taken as the latest bid. If it is the
                                    // current user's, updateProcessType recomputes the status;
                                    // otherwise a process type of 2 or 3 becomes 2 and other
                                    // values are left alone.
                                    IMKitMessageData.LogBean logBean = imKitMessageData.getLog().get(imKitMessageData.getLog().size() - 1); //最后一条数据
                                    if (!TextUtils.isEmpty(mUserId)) {
                                        //我是领先者更新自己竞拍状态或者更新领先状态
                                        if (logBean.getUser_id().equals(mUserId)) {
                                            updateProcessType(roomListData, logBean);
                                        } else {
                                            //被超越的竞拍状态
                                            switch (Integer.parseInt(roomListData.getProcess_type())) {
                                                case 2:
                                                    roomListData.setProcess_type("2");
                                                    break;
                                                case 3:
                                                    roomListData.setProcess_type("2");
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }
                            // A nonzero stop time replaces the item's stop time even when the
                            // price check failed; the list isn't re-sorted here.
                            if (imKitMessageData != null && imKitMessageData.getStop_at() != 0) {
                                roomListData.setStop_at_ts(imKitMessageData.getStop_at());
                            }
                            //只处理第一个匹配的拍品
                            break;
                        }
                    }
                }
                // Items are patched on every message, but the list is redrawn only when number is
                // 0; auction-status messages change no data above but still cause a redraw.
                if (number == 0) {
                    if (adapter != null) {
                        if (msgContent instanceof TextMessage) {
                            if (textMessage.getContent().equals("product-status") || textMessage.getContent().equals("bid") || textMessage.getContent().equals("auction-status")) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }
}
