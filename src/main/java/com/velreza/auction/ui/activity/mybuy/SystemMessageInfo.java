/*
 * Shows one category of messages, picked by the "systemStr" extra, as a paged list with
 * pull-to-refresh and load-more. initView builds the adapter over the shared messages list and
 * inflates the header, and initData fills that header, so initView must run first. initData then
 * loads page 1. Each loadMessages response either replaces or appends through showMessages and
 * then advances page. onRefresh bumps refreshCount so that replies from earlier requests are
 * dropped. However the screen closes, it returns result 1069 carrying the category.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.SystemMessageAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.MyBuySystemInfoDescData;
import com.velreza.auction.ui.activity.mysell.MySellOrderDescActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;

import de.greenrobot.event.EventBus;

import http.WalletLogApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemMessageInfo extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {
    @BindView(R.id.tv_message_tit_line)
    TextView mTvMessageTitLine;
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.iv_message_null_data)
    ImageView mIvMessageNullData;
    @BindView(R.id.tv_message_info)
    TextView mTvMessageInfo;
    @BindView(R.id.my_message_empty)
    LinearLayout mMyMessageEmpty;
    @BindView(R.id.sell_message_swipeLayout)
    SwipeRefreshLayout mSellMessageSwipeLayout;
    private SystemMessageAdapter adapter;
    private String messageType;
    private TextView headerTitle;
    private Activity activity;
    private View headerView;
    private TextView headerLine;

    @Override
    protected void initContentView() {
        setContentView(R.layout.message_notification_list);
    }

    @Override
    public void initView() {
        activity = this;
        ButterKnife.bind(this);
        mSellMessageSwipeLayout.setOnRefreshListener(this);

        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the same messages list that showMessages later clears and
        // refills, so changes to that list and to the adapter's data go together.
        adapter = new SystemMessageAdapter(messages, activity);
    /* 设置加载更多视图并监听加载更多事件 */
        adapter.setOnLoadMoreListener(this, mRvMessage);
        adapter.setPreLoadNumber(3);
        adapter.setLoadMoreView(new LoadMoreView());

        mRvMessage.setAdapter(adapter);
        addMessageHeader();
    }

    private void addMessageHeader() {

        // The header holds a copy of the title and headerLine, whose screen position the scroll
        // listener compares against mTvMessageTitLine.
        headerView = View.inflate(this, R.layout.daka_my_message_header, null);
        headerTitle = (TextView) headerView.findViewById(R.id.tv_sell_order_header_title);
        headerLine = (TextView) headerView.findViewById(R.id.tv_head_line);
        adapter.addHeaderView(headerView);

    }

    /**
     * Scratch buffers that getLocationOnScreen fills on each scroll, index 1 being the y
     * coordinate, so no arrays are allocated per scroll event.
     */
    int[] titleLocation = new int[2];
    int[] headerLocation = new int[2];
    int[] tempLocation = new int[2];


    /**
     * goBack, onScrollToClose and the back key all put the same extra and code 1069, so the caller
     * learns which category was open however the screen closes.
     */
    @Override
    protected void goBack() {
        Intent intent = new Intent();
        intent.putExtra("systemStr", messageType);
        setResult(1069, intent);
        super.goBack();
    }

    @Override
    public void onScrollToClose() {
        Intent intent = new Intent();
        intent.putExtra("systemStr", messageType);
        setResult(1069, intent);
        super.onScrollToClose();
    }

    /**
     * Read from the "tag" extra with default 0; when it is 1, each accepted successful load posts
     * MyUserInfo(100) on EventBus.
     */
    private int sourceTag;
    // 系统通知：SYSTEM，竞拍消息：SYSTEM_ACTION，物流信息：SYSTEM_LOGISTICS
    private String title;

    @Override
    public void initData() {
        sourceTag = getIntent().getIntExtra("tag", 0);
        messageType = getIntent().getStringExtra("systemStr");
        title = getIntent().getStringExtra("tit");
        titleView.setText(title);
        headerTitle.setText(title);
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        setTextMenu("一键已读");

        // Requires the systemStr extra; any value other than these three keeps the layout's own
        // empty-state image and text.
        if (messageType.equals("SYSTEM")) {
            mIvMessageNullData.setImageResource(R.mipmap.my_system_message_null);
            mTvMessageInfo.setText("暂无系统通知");
        } else if (messageType.equals("SYSTEM_ACTION")) {
            mTvMessageInfo.setText("暂无竞拍消息");
            mIvMessageNullData.setImageResource(R.mipmap.my_bid_message_null);
        } else if (messageType.equals("SYSTEM_LOGISTICS")) {
            mTvMessageInfo.setText("暂无订单物流");
            mIvMessageNullData.setImageResource(R.mipmap.my_order_message_null);
        }

        loadMessages(messageType);

    }

    private List<MyBuySystemInfoDescData.DataBean> messages = new ArrayList<>();
    /**
     * The next page to request; it starts at 1, is reset to 1 by onRefresh, and is advanced only
     * by an accepted success.
     */
    private int page = 1;
    /**
     * Holds the item count of the last page received; it starts at 15 so that the first load-more
     * is allowed through onLoadMoreRequested.
     */
    private int pageSize = 15;
    boolean loading = false;
    /**
     * Generation counter that onRefresh increments; each request captures it so that replies
     * belonging to an older generation can be told apart.
     */
    private int refreshCount = 0;

    public void loadMessages(String type) {
        HashMap<String, String> params = new HashMap<>();
        final int generation = refreshCount;
        params.put("target_id", type);
        params.put("page", page + "");
        // The page size is sent as the literal 15, the same threshold onLoadMoreRequested uses to
        // decide that the last page was short.
        params.put("size", "15");
        WalletLogApi.fetchBuySystemInfoDesc(activity, params, "https://api.auction-app.example/Chat/getHistory", new HttpCallback<MyBuySystemInfoDescData>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(MyBuySystemInfoDescData data) {
                // Drops stale replies: if a load-more for page 3 is in flight and the user
                // refreshes, refreshCount goes from 0 to 1, and the page-3 reply sees 0 != 1 and
                // returns before it can append to the reset list or advance page.
                if (generation != refreshCount) {
                    return;
                }
                hideLoading();
                mSellMessageSwipeLayout.setRefreshing(false);
                if (data.getData()!=null){
                    // For example, a full page of 15 lets the next load-more fetch again, while a
                    // page of 9 makes it call loadMoreEnd.
                    pageSize = data.getData().size();
                    showMessages(data.getData());
                }else {
                    // A null list on page 1 means the category is empty, so the empty view is
                    // shown; on a later page it means there is nothing more to load.
                    if (page == 1) {
                        messages.clear();
                        mMyMessageEmpty.setVisibility(View.VISIBLE);
                        titleView.setTextColor(Color.parseColor("#2d2d2d"));
                        adapter.setNewData(messages);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }

                // page advances after every accepted success, even a null list; failures leave it
                // unchanged, so a retry asks for the same page.
                page += 1;
                if (sourceTag == 1) {
                    EventBus.getDefault().post(new MyUserInfo(100));
                }
                // Re-enables load-more, which onRefresh switched off while page 1 was reloading.
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(int code, String message) {
                if (generation != refreshCount) {
                    return;
                }
                mSellMessageSwipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                // page above 1 means the failed request was a load-more, so the adapter shows its
                // failed state; a failed first page only shows the toast.
                if (page > 1) {
                    adapter.loadMoreFail();
                }
                hideLoading();
                showLongToast(message);
            }
        });
    }

    private void showMessages(List<MyBuySystemInfoDescData.DataBean> list) {
        // 根据图片、标题、关联ID是否为空确定条目样式
        for (MyBuySystemInfoDescData.DataBean data : list) {
            if (TextUtils.isEmpty((String) data.getImage()) && TextUtils.isEmpty((String) data.getTitle()) && TextUtils.isEmpty(data.getRef_id())) {
                data.setTag(1);
            } else if (TextUtils.isEmpty((String) data.getImage()) && TextUtils.isEmpty((String) data.getTitle()) && !TextUtils.isEmpty(data.getRef_id())) {
                data.setTag(2);
            } else if (!TextUtils.isEmpty((String) data.getImage()) && !TextUtils.isEmpty((String) data.getTitle()) && TextUtils.isEmpty(data.getRef_id())) {
                data.setTag(3);
            } else if (TextUtils.isEmpty((String) data.getImage()) && !TextUtils.isEmpty((String) data.getTitle()) && !TextUtils.isEmpty(data.getRef_id())) {
                data.setTag(4);
            } else if (!TextUtils.isEmpty((String) data.getImage()) && !TextUtils.isEmpty((String) data.getTitle()) && !TextUtils.isEmpty(data.getRef_id())) {
                data.setTag(3);
            } else if (TextUtils.isEmpty((String) data.getImage()) && !TextUtils.isEmpty((String) data.getTitle()) && TextUtils.isEmpty(data.getRef_id())) {
                data.setTag(5);
            }
        }

        // Page 1 replaces the whole list, while later pages append to it and then signal that
        // load-more has completed.
        if (page == 1) {
            messages.clear();
            messages.addAll(list);
            if (list == null || list.size() == 0) {
                mMyMessageEmpty.setVisibility(View.VISIBLE);
                // The title is set to the dark colour directly because the scroll listener that
                // normally toggles it only runs when the list scrolls.
                titleView.setTextColor(Color.parseColor("#2d2d2d"));
            } else {
                mMyMessageEmpty.setVisibility(View.GONE);
            }

            adapter.setNewData(messages);
        } else {
            messages.addAll(list);
            adapter.setNewData(messages);
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {

        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks only the loaded items as read and redraws the list; items on pages not yet
                // fetched are untouched.
                for (MyBuySystemInfoDescData.DataBean data : messages) {
                    data.setIs_read(1);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });


        mRvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mTvMessageTitLine.getLocationOnScreen(titleLocation);
                headerLine.getLocationOnScreen(headerLocation);
                // Once headerLine has scrolled above mTvMessageTitLine, the toolbar title turns
                // dark; otherwise it gets alpha 0 ("#00ffffff"), so it is hidden while the header
                // title is still on screen.
                if (titleLocation[1] > headerLocation[1]) {
                    titleView.setTextColor(Color.parseColor("#2d2d2d"));
                } else {
                    titleView.setTextColor(Color.parseColor("#00ffffff"));
                }
            }
        });

        //   点击事件 直接跳转
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter parent, View view, int position) {
                MyBuySystemInfoDescData.DataBean systemInfoItem = adapter.getItem(position);
                Intent intent = null;
                // Items with an empty ref_type do nothing on click and are not marked read.
                if (!TextUtils.isEmpty(systemInfoItem.getRef_type())) {
                    systemInfoItem.setIs_read(1);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (!TextUtils.isEmpty((String) systemInfoItem.getTitle()) && systemInfoItem.getRef_type().equals("5")) { //金额
                        intent = new Intent(SystemMessageInfo.this, BalanceDetailParticulars.class);
                        // ref_id must parse as an int here; a non-numeric value makes
                        // Integer.parseInt throw NumberFormatException.
                        intent.putExtra("itemLogId", Integer.parseInt(systemInfoItem.getRef_id()));
                        intent.putExtra("marginstus", 2);
                        intent.putExtra("tag", 1);
                    } else if (systemInfoItem.getRef_type().equals("1")) { // 跳转拍品
                        intent = new Intent(SystemMessageInfo.this, ThemeAuctionRoomActivity.class);
                        intent.putExtra("product_id", systemInfoItem.getRef_id());
                    } else if (systemInfoItem.getRef_type().equals("2")) { // 跳转专场拍品详情
                        intent = new Intent(SystemMessageInfo.this, ThemeAuctionRoomActivity.class);
                        intent.putExtra("product_id", systemInfoItem.getRef_id());
                    } else if (systemInfoItem.getRef_type().equals("3")) { // 买家订单详情
                        intent = new Intent(SystemMessageInfo.this, MyBuyOrderDescActivity.class);
                        intent.putExtra("order_Id", systemInfoItem.getRef_id());
                    } else if (systemInfoItem.getRef_type().equals("4")) { // 卖家订单详情
                        intent = new Intent(SystemMessageInfo.this, MySellOrderDescActivity.class);
                        intent.putExtra("order_Id", systemInfoItem.getRef_id());
                    }
                    // An unrecognised ref_type still marks the item read but leaves intent null,
                    // so nothing is started.
                    if (intent != null) {
                        startActivity(intent);
                    }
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
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off, refreshCount is bumped, and page is reset before the reload, so
        // no earlier page reply can append to the refreshed list.
        adapter.setEnableLoadMore(false);
        mSellMessageSwipeLayout.setRefreshing(true);
        refreshCount++;
        page = 1;
        loadMessages(messageType);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键的值为4
            Intent intent = new Intent();
            intent.putExtra("systemStr", messageType);
            setResult(1069, intent);
            // The result has to be set before finish so that the caller receives it;
            // super.onKeyDown still runs afterwards.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMoreRequested() {
        // A last page shorter than 15 means the server has no more items; for example, pageSize 9
        // ends load-more, while 15 fetches the next page.
        if (15 > pageSize) {
            adapter.loadMoreEnd();
        } else {
            loadMessages(messageType);
        }
    }
}
