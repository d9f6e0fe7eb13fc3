/*
 * Shows the bid history of one product, given by the "product_id" extra, as a full-screen
 * RecyclerView with a header row and pull-to-refresh. loadBidHistory posts the product id to the
 * process-log endpoint; on success it replaces bidRecords, runs sortBidRecords over the list and
 * reverses it again before handing it to the adapter. A scroll listener compares the screen
 * positions of a line view and the header title to show or hide the top title. Tapping a record's
 * icon opens a tip popup whose gravity depends on the "getphoneheight" extra. initView must run
 * before initListener, because the listener setup uses the adapter and header title that initView
 * creates.
 */
package com.velreza.auction.ui.activity.theme;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import http.RoomRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.RoomBidRecordAdapter;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.RoomBidRecodeData;
import com.velreza.auction.view.dakaview.TipPopupBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 竞价记录
 */

public class DakaRoomShowBid extends LoadingActivity implements View.OnClickListener{
    private RecyclerView recyclerView;
    private RoomBidRecordAdapter adapter;
    /**
     * This same list object is passed to the adapter, refilled from each response and then
     * reordered in place by sortBidRecords.
     */
    private List<RoomBidRecodeData.DataBean> bidRecords = new ArrayList<>();
    private TextView recodeLineView,titleView,headerTitleView,cancelButton;
    /**
     * Buffers reused by getLocationOnScreen on every scroll event, with x at index 0 and y at
     * index 1.
     */
    int[] recodeLineLocation = new int[2];
    int[] headerTitleLocation = new int[2];
    private RelativeLayout closeLayout;
    private SwipeRefreshLayout refreshLayout;
    private View headerView;
    /**
     * From the getphoneheight extra, defaulting to 0; with 0 the half-height test in showRecordTip
     * is never true, so the tip always uses gravity 0.
     */
    private int phoneHeight;
    private int [] location = new int [2];
    private String productId,userId;

    @Override
    protected void initContentView() {
        // Both window settings come before setContentView, because requesting a window feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.room_product_bid_record_pop);

    }

    @Override
    public void initView() {
        refreshLayout =(SwipeRefreshLayout)findViewById( R.id.refresh_record );
        recyclerView = (RecyclerView)findViewById( R.id.rv_room_bid_record);
        recodeLineView = (TextView)findViewById( R.id.tv_pop_recode_line);
        cancelButton = (TextView) findViewById( R.id.tv_cancel_see_record );
        titleView = (TextView)findViewById( R.id.tv_room_record_title );
        closeLayout = (RelativeLayout)findViewById( R.id.rl_record_close );
        // The adapter marks the user's own bids, so it needs the user id when initBidRecordList creates it.
        userId=getIntent().getStringExtra( "user_id" );
        // initBidRecordList creates the adapter, which addBidHistoryHeader then adds the header to, so this
        // order is required.
        initBidRecordList();
        addBidHistoryHeader();
    }

    private void initBidRecordList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomBidRecordAdapter(bidRecords, this, userId);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(adapter);
        // A pull reloads using the productId field, which initData fills.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBidHistory(productId);
            }
        });
    }

    private void addBidHistoryHeader() {

        headerView = View.inflate(this, R.layout.daka_sell_order_header, null);
        headerTitleView = (TextView) headerView.findViewById(R.id.tv_sell_order_header_title);
        headerTitleView.setText("竞价历史");
        // The header scrolls with the list, which is what makes its title's screen position useful
        // to the scroll listener.
        adapter.addHeaderView(headerView);
    }

    private void loadBidHistory(String productId) {
        HashMap<String,String> stringMap = new HashMap<>();
        stringMap.put("product_id",productId);
        RoomRequests.getRoomBidRecords(this,stringMap,"https://api2.auction.example/Product/getProcessLogs", new HttpCallback<RoomBidRecodeData>() {
            @Override
            public void onSuccess(RoomBidRecodeData data) {
                // The spinner is stopped on both success and error, so a pull never leaves it
                // running.
                if (refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                }

                // A response without data leaves the current list and the adapter unchanged.
                if (data.getData()!=null){
                    bidRecords.clear();
                    bidRecords.addAll(data.getData());
                    // sortBidRecords reverses bidRecords in place and returns it, and the next
                    // line flips it back, so the adapter gets server order with only the sort tags
                    // changed: server users A, A, B with all tags 0 reverse to B, A, A, get tags
                    // 0, 0, 1, and end as A, A, B with tags 1, 0, 0.
                    List<RoomBidRecodeData.DataBean> dataBeen = sortBidRecords(bidRecords);
                    Collections.reverse(dataBeen);
                    adapter.setData(dataBeen);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                if (refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        productId = getIntent().getStringExtra("product_id");
        phoneHeight = getIntent().getIntExtra("getphoneheight",0);

        loadBidHistory(productId);


    }

    @Override
    public void initListener() {
        closeLayout.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recodeLineView.getLocationOnScreen(recodeLineLocation);
                headerTitleView.getLocationOnScreen(headerTitleLocation);

                // Screen y grows downward: once the header title has moved above the line view,
                // the top title turns dark #2d2d2d, and otherwise it is drawn fully transparent.
                if(recodeLineLocation[1]>headerTitleLocation[1]){
                    titleView.setTextColor(Color.parseColor("#2d2d2d"));
                }else{
                    titleView.setTextColor(Color.parseColor("#00ffffff"));
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Only taps on a record's icon are handled; other child ids fall through with no
                // effect.
                switch (view.getId()){
                    case R.id.iv_record_icon :
                        showRecordTip(view);
                        break;
                }
            }
        });

    }

    /**
     * 房间竞拍排序
     */
    private List<RoomBidRecodeData.DataBean> sortBidRecords(List<RoomBidRecodeData.DataBean> marryList){
        // Reversing happens in place on the caller's list, so the list returned is the same object
        // that was passed in.
        Collections.reverse(marryList);
        for (int i = 0; i < marryList.size() ; i++) {
            // For each pair of neighbours with the same user id, tag 1 is moved to or set on the
            // later one, so along a run of one user's records a tag of 1 ends up only on the last,
            // for example 1, 0, 0 becomes 0, 0, 1; records with no same-user neighbour keep their
            // tag.
            if(i+1<marryList.size()&&marryList.get(i).getUser_id().equals(marryList.get(i+1).getUser_id())){
                if(marryList.get(i).getSort_tag()==1){
                    marryList.get(i).setSort_tag( 0 );
                    marryList.get(i+1).setSort_tag( 1 );
                }else {
                    marryList.get(i+1).setSort_tag( 1 );
                }
            }
        }
        return marryList;
    }

    private void showRecordTip(View recodeLine) {
        recodeLine.getLocationOnScreen(location);
        // An icon above half the screen height gets gravity 1 and any other gets gravity 0; the
        // two builders differ in nothing else.
        if(phoneHeight/2>location[1]){
            new TipPopupBuilder(this)
                    .setLayout(R.layout.product_room_record_tip)
                    .setGravity(1)
                    .withArrow()
                    .setBackgroundColor(getResources().getColor(R.color.daka_color_36))
                    .setAnchorView(recodeLine)
                    .setEnterAnimation(600, 0.0f, 1f)
                    .setExitAnimation(600, 1f, 0.0f)
                    .setOutsideTouchable(true)
                    .setFocusable(false)
                    .setArrowColor(getResources().getColor(R.color.daka_color_31))
                    .show();
        }else {
            new TipPopupBuilder(this)
                    .setLayout(R.layout.product_room_record_tip)
                    .setGravity(0)
                    .withArrow()
                    .setBackgroundColor(getResources().getColor(R.color.daka_color_36))
                    .setAnchorView(recodeLine)
                    .setEnterAnimation(600, 0.0f, 1f)
                    .setExitAnimation(600, 1f, 0.0f)
                    .setOutsideTouchable(true)
                    .setFocusable(false)
                    .setArrowColor(getResources().getColor(R.color.daka_color_31))
                    .show();
        }
    }
    @Override
    public void onClick(View v) {
        // Only the close layout is registered with this listener.
        switch (v.getId()){
            case R.id.rl_record_close :
                finish();
                break;
        }
    }
}
