/*
 * Shows the user's margin records page by page, requesting 20 records at a time and reusing the
 * margin_money_list layout. pageNum is the next page to fetch. Refresh resets it to 1, onLoadMore
 * requests it, and showRecords advances it after each accepted response. Every request captures
 * its own page number, and a response whose page no longer matches pageNum is dropped, so a late
 * load-more reply cannot land after a refresh. Tapping a record opens BalanceDetailParticulars for
 * that record.
 */
package com.velreza.auction.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.MarginRecordAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.MarginRecordListData;
import com.velreza.auction.ui.activity.mybuy.BalanceDetailParticulars;
import com.velreza.auction.view.dakaview.LoadMoreView;

import http.BankCardApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的保证金记录
 */

public class MarginRecordList extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    @BindView(R.id.rv_margin_money)
    RecyclerView mRvMarginMoney;
    @BindView(R.id.ref_margin)
    SwipeRefreshLayout mRefMargin;
    @BindView(R.id.ll_margin_emptyView)
    LinearLayout mLlMarginEmptyView;

    private Activity activity;
    /**
     * pageNum advances only in showRecords, so a failed or ignored request leaves the same page to
     * be fetched next time.
     */
    private int pageNum = 1; //初始化页数
    private List<MarginRecordListData.DataBean> dataList = new ArrayList<>(); //数据集合
    private MarginRecordAdapter adapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.margin_money_list);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        activity = this;
        titleView.setText("保证金记录");
        // This depends on the ButterKnife bind above, because mRefMargin is null until that call.
        mRefMargin.setOnRefreshListener(this);
    }

    @Override
    public void loadData() {
        initRecordList();
        // initTitle uses the adapter created by initRecordList, so it relies on this method having
        // run first.
        loadMarginRecordPage(pageNum);
    }

    private void initRecordList() {
        mRvMarginMoney.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarginRecordAdapter(dataList,activity);

        adapter.setOnLoadMoreListener(this,mRvMarginMoney);
        // Load-more fires when 3 items remain and calls onLoadMore, which fetches pageNum.
        adapter.setPreLoadNumber(3);
        adapter.setLoadMoreView(new LoadMoreView());
        mRvMarginMoney.setAdapter(adapter);
    }

    @Override
    public void initTitle() {
        //设置保证金流水详情
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                MarginRecordListData.DataBean dataBean = MarginRecordList.this.adapter.getItem(position);
                Intent intent = new Intent(activity, BalanceDetailParticulars.class);
                intent.putExtra("itemLogId",dataBean.getId());
                // The record's id is sent along with two fixed integer extras, which the detail
                // screen reads.
                intent.putExtra("marginstus",2);
                intent.putExtra("tag",1);
                MarginRecordList.this.startActivity(intent);
            }
        });

    }

    //获取所有支出记录
    public void loadMarginRecordPage(final int page) {
        Map<String,String> map = new HashMap<>();
        // The page number is sent as text, so 2 becomes "2".
        map.put("page",page+""); //当前页数
        map.put("size","20"); //每页20条
        BankCardApi.fetchMarginRecordList(this, map, "https://api2.auction-site.example/Wallet/marginRecordList", new HttpCallback<MarginRecordListData>() {
            @Override
            public void onStart() {
                //设置下拉刷新
                mRefMargin.setRefreshing(true);
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(MarginRecordListData marginRecordListData) {
                mRefMargin.setRefreshing(false);
                dismissLoadingDialog();

                // A response for a page other than the one now expected is outdated.
                if (page != pageNum) {
                    // Example: after page 1 has loaded, pageNum is 2 and a load-more asks for page
                    // 2. A refresh then sets pageNum back to 1, so the page 2 reply is ignored
                    // here.
                    return;
                }

                if (marginRecordListData.getData() !=null) {
                    showRecords(marginRecordListData.getData());
                }else{
                    // On the first page, null data means there is nothing to show, so the empty
                    // view appears. On later pages, rows that are already shown stay visible.
                    if (page == 1) {
                        mLlMarginEmptyView.setVisibility(View.VISIBLE);
                    }else{//上加载无数据
                        mLlMarginEmptyView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                mRefMargin.setRefreshing(false);
                dismissLoadingDialog();
                // Only a failure on the load-more page that is still current resets the adapter's
                // load-more footer. First-page failures and outdated failures only show the
                // message.
                if (page > 1 && page == pageNum) {
                    adapter.loadMoreFail();
                }
                showLongToast(strMsg);
            }

            @Override
            public void onFinish() {
                // Stops the spinner again when the callback reports that the request has
                // completed.
                mRefMargin.setRefreshing(false);
            }
        });
    }

    //根据页数添加数据
    private void showRecords(List<MarginRecordListData.DataBean> data) {
        // Page 1 replaces the list and decides whether the empty view shows; later pages append.
        // Example: page 1 with 20 rows leaves 20 rows and pageNum 2. Page 2 with 7 rows leaves 27
        // rows, ends load-more and sets pageNum to 3.
        if (pageNum ==1) {
            dataList.clear();
            dataList.addAll(data); //全部添加
            adapter.setData(dataList);
            if (dataList.size()==0) {
                mLlMarginEmptyView.setVisibility(View.VISIBLE);
            }else {
                mLlMarginEmptyView.setVisibility(View.GONE);
            }
        }else {
            dataList.addAll(data); //追加数据
            adapter.setData(dataList);
        }

        // A page shorter than the 20 requested means there are no more records, so load-more is
        // ended. A full page of exactly 20 keeps it on, and an empty next page then ends it.
        if (data.size() < 20) {
            adapter.finishLoadMore();
        }
        pageNum++;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //刷新回调
    @Override
    public void onRefresh() {
        // pageNum is reset before the request, so the captured page matches it and any stale
        // replies for later pages are discarded.
        pageNum = 1;
        loadMarginRecordPage(pageNum);
    }

    //加载
    @Override
    public void onLoadMore() {
        loadMarginRecordPage(pageNum);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
