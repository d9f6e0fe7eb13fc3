/*
 * Lists wallet balance log entries in a paged RecyclerView that supports pull-to-refresh and
 * load-more. The page field holds the page number last requested, and lastPageSize holds the size
 * of the last non-null response. loadWalletPage asks for 15 rows. A response with data goes to
 * showWalletList, which replaces the list on page 1 and appends on later pages. A null response or
 * a failure goes to restoreAfterMissingPage, which steps page back and resets the adapter's
 * load-more state. Tapping a row opens the detail screen with that entry's id.
 */
package com.velreza.auction.ui.activity.dakauser;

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

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.WalletDetailsAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.WalletDetailsData;
import com.velreza.auction.ui.activity.mybuy.BalanceDetailParticulars;
import com.velreza.auction.view.dakaview.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/***
 * 钱袋 明细
 */

public class MoneybagDetailsActivity extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {
    private Activity activity;
    @BindView(R.id.time_moneydetails_swipeLayout)
    SwipeRefreshLayout mTimeMoneydetailsSwipeLayout;
    @BindView(R.id.rv_moneydetails_list)
    RecyclerView mRvMoneydetailsList;
    @BindView(R.id.llEmptyView)
    LinearLayout mLlEmptyView;
    private LinearLayoutManager layoutManager;
    private WalletDetailsAdapter adapter;
    private List<WalletDetailsData.DataBean> dataList = new ArrayList<>();
    /**
     * One-based page number; onRefresh resets it to 1 and onLoadMore increments it before
     * requesting.
     */
    private int page = 1;
    /**
     * Rows in the last non-null response. Comparing it with 15 decides whether more pages exist.
     */
    private int lastPageSize = 0;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_wallet_details_list);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        activity = this;
        titleView.setText("余额明细");
        mTimeMoneydetailsSwipeLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(activity);
        mRvMoneydetailsList.setLayoutManager(layoutManager);
        initWalletAdapter();
    }

    private void initWalletAdapter() {
        adapter = new WalletDetailsAdapter(dataList);
        adapter.setOnLoadMoreListener(MoneybagDetailsActivity.this, mRvMoneydetailsList);
        adapter.setPreLoadNumber(3);
        adapter.setLoadMoreView(new LoadMoreView());
        mRvMoneydetailsList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
                WalletDetailsData.DataBean dataBean = adapter.getItem(position);
                Intent intent = new Intent(activity, BalanceDetailParticulars.class);
                // The detail screen receives the row's id under the key "itemLogId".
                intent.putExtra("itemLogId", dataBean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // Passes 1 directly; the page field already starts at 1.
        loadWalletPage(1);
    }

    private void loadWalletPage(int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        // This parameter shadows the page field, which is why the callback reads
        // MoneybagDetailsActivity.this.page explicitly.
        hashMap.put("page", page + "");
        // The page size of 15 is the same number the end-of-list checks compare lastPageSize
        // against.
        hashMap.put("size", "15");
        UserApi.fetchWalletDetails(activity, hashMap, "https://api2.auction.example/User/walletLogList", new HttpCallback<WalletDetailsData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(WalletDetailsData data) {
                hideLoading();
                if (data.getData() != null) {
                    // Set before showWalletList, because its end-of-list check reads this value.
                    lastPageSize = data.getData().size();
                    showWalletList(data.getData());
                } else {
                    // The empty view appears for a null response only on the first page; later
                    // pages keep the rows already shown.
                    if (MoneybagDetailsActivity.this.page == 1) {
                        mLlEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        mLlEmptyView.setVisibility(View.GONE);
                    }
                    restoreAfterMissingPage(false);
                }
            }

            @Override
            public void onFailure(int statusCode, String throwable) {
                hideLoading();
                showToast((CharSequence) throwable);
                restoreAfterMissingPage(true);
            }
        });
    }

    /**
     * Undoes the state set by onRefresh or onLoadMore when no rows arrive for the requested page.
     */
    private void restoreAfterMissingPage(boolean failed) {
        if (adapter == null) return;
        mTimeMoneydetailsSwipeLayout.setEnabled(true);
        // On page 1 this re-enables the load-more that onRefresh switched off.
        if (page == 1) {
            adapter.setEnableLoadMore(true);
        } else {
            // Steps back so the next onLoadMore asks for the same page again. For example, if page
            // 3 fails, page becomes 2 and the next scroll requests 3 once more.
            page--;
            if (failed) {
                // A failure lets the user retry, while a null response is treated as the end of
                // the list.
                adapter.loadMoreFail();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    private void showWalletList(List<WalletDetailsData.DataBean> data) {
        if (adapter != null) {
            mTimeMoneydetailsSwipeLayout.setEnabled(true);
            if (page == 1) {
                dataList.clear();
                dataList.addAll(data);
                // The adapter takes the response list itself, while dataList keeps a separate copy
                // of the same rows.
                adapter.setNewData(data);
                mTimeMoneydetailsSwipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                //如果没有数据
                if (dataList.size() == 0) {
                    mLlEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mLlEmptyView.setVisibility(View.GONE);
                }
            } else {
                dataList.addAll(data);
                adapter.addData((Collection) data);
                adapter.loadMoreComplete();
            }
            // Fewer than 15 rows means there are no more pages. A full page of 15 leaves load-more
            // on, while 9 rows ends it.
            if (15 > lastPageSize) adapter.loadMoreEnd();
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off so it cannot run during the refresh; showWalletList or
        // restoreAfterMissingPage turn it back on.
        adapter.setEnableLoadMore(false);
        // The swipe spinner is hidden at once; the loading dialog shown in onStart covers the
        // request instead.
        mTimeMoneydetailsSwipeLayout.setRefreshing(false);
        page = 1;
        loadWalletPage(page);
    }

    @Override
    public void onLoadMore() {
        // Swipe is disabled while a page loads; every outcome, including the early end below,
        // turns it back on.
        mTimeMoneydetailsSwipeLayout.setEnabled(false);
        // Example: a last page of 15 rows moves page from 2 to 3 and requests it, while a page of
        // 7 rows ends loading with no request.
        if (15 > lastPageSize) {
            adapter.loadMoreEnd();
            mTimeMoneydetailsSwipeLayout.setEnabled(true);
        } else {
            page++;
            loadWalletPage(page);
        }
    }
}
