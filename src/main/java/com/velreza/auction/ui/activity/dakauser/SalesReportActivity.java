/*
 * Loads the seller's sales report and lists it in a RecyclerView. initTopBar binds an adapter to
 * the rows list, and loadData asks UserApi for the report. The callback refills rows, refreshes
 * the adapter and shows the empty label whenever rows ends up empty. A loading dialog covers the
 * request from onStart until success or failure.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.SalesReportAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.SalesReportData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 销售报表: the seller's sold lots, one row each with hammer price, sale time, settlement state and
 * the amount due to the seller.
 */
public class SalesReportActivity extends IkanToolBarActivity {

    private static final String REPORT_URL = "https://api2.auction.example/User/salesReport";

    private RecyclerView reportList;
    private TextView emptyView;
    private SalesReportAdapter adapter;
    /**
     * Given to the adapter once; the callbacks clear and refill this same list object rather than
     * replacing it.
     */
    private final List<SalesReportData.DataBean> rows = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.sales_report_activity);
    }

    @Override
    public void initTopBar() {
        titleView.setText("销售报表");
        reportList = (RecyclerView) findViewById(R.id.rv_sales_report);
        emptyView = (TextView) findViewById(R.id.tv_sales_report_empty);
        reportList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SalesReportAdapter(rows);
        reportList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        UserApi.fetchSalesReport(this, new HashMap<String, String>(), REPORT_URL, new HttpCallback<SalesReportData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SalesReportData data) {
                dismissLoadingDialog();
                rows.clear();
                // A response without a data list leaves rows empty, so the empty label shows
                // instead of stale rows.
                if (data.getData() != null) {
                    rows.addAll(data.getData());
                }
                adapter.refresh();
                emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                // On failure rows keep whatever an earlier load put there, so the empty label
                // shows only if nothing was loaded before; an empty server message falls back to
                // 加载失败.
                emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                showLongToast(TextUtils.isEmpty(message) ? "加载失败" : message);
            }
        });
    }

    @Override
    public void initTitle() {
    }
}
