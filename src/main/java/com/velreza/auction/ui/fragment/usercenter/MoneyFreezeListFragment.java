/*
 * Shows frozen-balance records as a vertical list, through a FreezeDataAdapter, in the same layout
 * the auction freeze screen uses. initView binds the title and the list and builds the adapter
 * from dataList. initListener then registers an item click handler on that adapter, so initView
 * must run first.
 */
package com.velreza.auction.ui.fragment.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseLoadingFragment;

import recycler.BaseRecyclerAdapter;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.FreezeDataAdapter;
import com.velreza.auction.bean.dakabean.MoneyFreezeBalanceData;

import java.util.List;

public class MoneyFreezeListFragment extends BaseLoadingFragment {

    private RecyclerView recyclerView;
    private FreezeDataAdapter adapter;
    private TextView freezeTitle;
    /**
     * Given to the adapter once, when initFreezeAdapter constructs it.
     */
    private List<MoneyFreezeBalanceData.DataBean> dataList;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares the money_freeze_auction layout, so initView finds the same tv_freeze_title and
        // rv_freeze ids as the auction fragment.
        return inflater.inflate(R.layout.money_freeze_auction, container, false);
    }

    @Override
    public void initView() {
        freezeTitle=(TextView) findView(R.id.tv_freeze_title);
        recyclerView = (RecyclerView) findView(R.id.rv_freeze);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initFreezeAdapter();
    }


    private void initFreezeAdapter() {
        // Unlike the auction fragment, no load-more view is attached; only the slide-in animation
        // is set.
        adapter = new FreezeDataAdapter(dataList,context);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initData() {

    }

    public void updateData(MoneyFreezeBalanceData.DataBean data) {
    }

    @Override
    public void onTaskStart() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void initListener() {
        // adapter is non-null only after initView has run, so this call depends on that order.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }


}
