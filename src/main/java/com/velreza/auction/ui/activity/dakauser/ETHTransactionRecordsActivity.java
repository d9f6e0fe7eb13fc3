/*
 * Shows a transaction-record list for the coin named in the "name_title" intent extra. initViews
 * sets the layout. initTopBar binds the views and builds the adapter over the shared records list,
 * and loadData depends on that adapter. When the name is exactly "ETH", five fixed entries are
 * appended to records and handed to the adapter; any other name shows the empty view. Load-more
 * only closes the loading state, and pull-to-refresh does nothing.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.BuyMessageAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.MyBuyMessageListData;
import com.velreza.auction.view.dakaview.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class ETHTransactionRecordsActivity extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    @BindView(R.id.rv_assets_view)
    RecyclerView mRvAssetsView;
    @BindView(R.id.srf_assets_)
    SwipeRefreshLayout mSrfAssets;
    @BindView(R.id.ll_assets_emptyView)
    LinearLayout mLlAssetsEmptyView;
    @BindView(R.id.tv_assets_recharge)
    TextView mTvAssetsRecharge;
    @BindView(R.id.tv_assets_withdraw)
    TextView mTvAssetsWithdraw;
    @BindView(R.id.ll_assets_bottom)
    LinearLayout mLlAssetsBottom;
    @BindView(R.id.rl_theme_session_root)
    RelativeLayout mRlThemeSessionRoot;
    /**
     * Holds this activity and is passed to the adapter as its context.
     */
    private Activity activity;
    /**
     * Null until initRecordAdapter runs; fillSampleRecords and onLoadMore both dereference it.
     */
    private BuyMessageAdapter adapter;
    /**
     * The same list instance goes to the adapter in initRecordAdapter and again in setNewData.
     */
    List<MyBuyMessageListData.DataBean.UserBean> records = new ArrayList();


    @Override
    protected void initViews() {
        setContentView(R.layout.assets_desc_list);

    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        mSrfAssets.setOnRefreshListener(this);
        mRvAssetsView.setLayoutManager(new LinearLayoutManager(this));
        // Set before initRecordAdapter because the adapter is built with this reference.
        activity = this;
        // The bottom bar stays hidden on this screen whatever the coin is.
        mLlAssetsBottom.setVisibility(View.GONE);
        // Creates the adapter that fillSampleRecords uses, so this must run before loadData.
        initRecordAdapter();
    }

    @Override
    public void loadData() {

        // Precondition: the caller must supply "name_title". Without it this is null, the title
        // reads "null交易记录", and the equals call below throws NullPointerException.
        String intentData = getIntent().getStringExtra("name_title");
        // For example, "ETH" gives the title "ETH交易记录".
        titleView.setText(intentData + "交易记录");

        // The match is exact and case-sensitive, so "eth" or "BTC" takes the empty-view branch.
        if (intentData.equals("ETH")) {
            mLlAssetsEmptyView.setVisibility(View.GONE);
            fillSampleRecords();
        } else {
            mLlAssetsEmptyView.setVisibility(View.VISIBLE);
        }

    }

    //数据填充
    private void fillSampleRecords() {

        //------------------------充币----------------------------
        MyBuyMessageListData.DataBean.UserBean myBuyMessageListData = new MyBuyMessageListData.DataBean.UserBean();
        // Each field here holds something other than what its name suggests: create_date gets the
        // record label, messageX gets the amount, and target_id gets the timestamp string. New
        // entries have to keep the same slots.
        myBuyMessageListData.setCreate_date("充币");
        myBuyMessageListData.setMessageX("0.13009970 ETH");
        myBuyMessageListData.setTarget_id("2018-06-22  12:36:28");
        // A fresh object is built for each entry; reusing one instance would add the same record
        // five times, all showing the last values set.
        records.add(myBuyMessageListData);
        //------------------------充币----------------------------

        //------------------------提币----------------------------
        myBuyMessageListData = new MyBuyMessageListData.DataBean.UserBean();
        myBuyMessageListData.setCreate_date("提币");
        myBuyMessageListData.setMessageX("10.13688042");
        myBuyMessageListData.setTarget_id("2018-06-21  16:28:13");
        records.add(myBuyMessageListData);
        //------------------------提币----------------------------

        //------------------------支付----------------------------
        myBuyMessageListData = new MyBuyMessageListData.DataBean.UserBean();
        myBuyMessageListData.setCreate_date("支付");
        myBuyMessageListData.setMessageX("0.13846642");
        myBuyMessageListData.setTarget_id("2018-06-20  20:34:09");
        records.add(myBuyMessageListData);
        //------------------------支付----------------------------

        //------------------------解冻----------------------------
        myBuyMessageListData = new MyBuyMessageListData.DataBean.UserBean();
        myBuyMessageListData.setCreate_date("解冻");
        myBuyMessageListData.setMessageX("13.068728042");
        myBuyMessageListData.setTarget_id("2018-06-19  10:36:28");
        records.add(myBuyMessageListData);
        //------------------------解冻----------------------------

        //------------------------冻结----------------------------
        myBuyMessageListData = new MyBuyMessageListData.DataBean.UserBean();
        myBuyMessageListData.setCreate_date("冻结");
        myBuyMessageListData.setMessageX("10.13688042");
        myBuyMessageListData.setTarget_id("2018-06-18  15:46:38");
        records.add(myBuyMessageListData);
        //------------------------冻结----------------------------


        adapter.setNewData(records);
        // The five fixed entries are the whole list, so paging is closed right after the data is
        // set.
        adapter.loadMoreEnd();    //暂无更多数据
        adapter.loadMoreComplete();    //加载完成
    }


    @Override
    public void initTitle() {
    }

    /********************************功能模块********************************/

    //数据源
    private void initRecordAdapter() {
        // Built over records, so items later appended to that list belong to the same list the
        // adapter holds.
        adapter = new BuyMessageAdapter(records, activity);
        adapter.setOnLoadMoreListener(this, mRvAssetsView);
        // Asks for the next page when the user scrolls within three items of the end of the list.
        adapter.setPreLoadNumber(3);
        // LoadMoreView supplies the footer shown while loading and at the end of the list.
        adapter.setLoadMoreView(new LoadMoreView());
        // Attached after initTopBar has set the LinearLayoutManager, so the list lays out
        // vertically.
        mRvAssetsView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //下拉刷新
    @Override
    public void onRefresh() {

    }

    //加载更多
    @Override
    public void onLoadMore() {
        // No further data source exists, so this only ends the loading state; otherwise the footer
        // would stay in its loading state.
        adapter.loadMoreComplete();
    }
}
