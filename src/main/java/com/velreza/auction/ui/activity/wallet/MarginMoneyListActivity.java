/*
 * Lists the user's frozen auction margins. A single request returns ongoing and ended entries
 * together, and showFreezeData flattens them into dataList with ongoing entries first. The adapter
 * and the sticky header decoration both read that same list. Each entry's sort title carries the
 * combined frozen total, and the decoration builds its group headers from those titles.
 * Pull-to-refresh refetches everything, and load-more is marked finished after each response
 * because no paging is done.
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
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.FreezeBalanceAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.MoneyFreezeBalanceData;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import app.util.ScreenUtils;
import com.velreza.auction.view.dakaview.LoadMoreView;
import com.gavin.com.library.PowerfulStickyDecoration;

import decoration.SectionCallback;

import http.UserApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保证金资金金额流水
 */

public class MarginMoneyListActivity extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    @BindView(R.id.rv_margin_money)
    RecyclerView mRvMarginMoney;
    @BindView(R.id.ref_margin)
    SwipeRefreshLayout mRefMargin;
    @BindView(R.id.ll_margin_emptyView)
    LinearLayout mLlMarginEmptyView;

    /**
     * Set to this activity in initTopBar and used as the Context by the decoration callbacks, the
     * adapter and the intents.
     */
    private Activity activity;
    private FreezeBalanceAdapter adapter;
    /**
     * Shared with the adapter and the decoration callbacks. It is cleared and refilled in place on
     * each response, so all readers keep the same list object.
     */
    private List<MoneyFreezeBalanceData.DataBean.IngDataBean> dataList = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.margin_money_list);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        activity = this;
        titleView.setText("竞拍保证金");
        menuTextView.setText("保证金记录");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
    }

    @Override
    public void loadData() {
        //设置刷新监听
        mRefMargin.setOnRefreshListener(this);
        initMarginList();
        loadFreezeBalance();

    }

    //初始化列表
    private void initMarginList() {
        //添加item标题
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(
                new SectionCallback() {
                    @Override
                    public String getGroupTitle(int position) {
                        // Positions beyond the list or below zero return null instead of throwing
                        // IndexOutOfBoundsException.
                        if (dataList.size() > position && position >= 0) {
                            return dataList.get(position).getSorttitle();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (dataList.size() > position) {
                            // Inflates a new header view on every call, with no parent, and fills
                            // it with the same sort title that getGroupTitle returns.
                            View view = activity.getLayoutInflater().inflate(R.layout.title_decoration_item, null, false);
                            TextView textView = (TextView) view.findViewById(R.id.tv_text_title);
                            textView.setText(dataList.get(position).getSorttitle());
                            return view;
                        }
                        return null;
                    }
                })
                .setGroupHeight(ScreenUtils.dp2px(activity, 39f))
                .build();
        mRvMarginMoney.addItemDecoration(decoration);
        mRvMarginMoney.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FreezeBalanceAdapter(dataList, activity);
        adapter.setOnLoadMoreListener(this, mRvMarginMoney);
        // The adapter asks for more data when 3 items remain; onLoadMore is empty, so that request
        // has no effect.
        adapter.setPreLoadNumber(3);
        adapter.setLoadMoreView(new LoadMoreView());
        mRvMarginMoney.setAdapter(adapter);
    }

    @Override
    public void initTitle() {
        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MarginRecordList.class);
                startActivity(intent);
            }
        });
        //设置item的监听
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Reads the item through the activity's adapter field, because the callback's
                // adapter parameter shadows that name.
                MoneyFreezeBalanceData.DataBean.IngDataBean dataBean = MarginMoneyListActivity.this.adapter.getItem(position);
                Intent intent = new Intent(MarginMoneyListActivity.this.activity, ThemeAuctionRoomActivity.class);
                intent.putExtra("product_id", dataBean.getProduct_id());
                MarginMoneyListActivity.this.startActivity(intent);
            }
        });

    }

    //获取保证金资金流数据
    private void loadFreezeBalance() {
        // No parameters are sent; the whole list comes back in one response, so there is no page
        // counter.
        Map<String, String> map = new HashMap<>();
        UserApi.fetchMoneyFreezeBalance(activity, map, "https://api2.auction-site.example/User/frozenWalletList", new HttpCallback<MoneyFreezeBalanceData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(MoneyFreezeBalanceData moneyFreezeBalanceData) {
                // The refresh spinner and the loading dialog are both cleared whichever way the
                // response turns out.
                mRefMargin.setRefreshing(false);
                dismissLoadingDialog();
                // When data is null, the empty view is shown and dataList is left untouched, so
                // rows from an earlier load stay in the adapter.
                if (moneyFreezeBalanceData.getData() != null) {
                    mLlMarginEmptyView.setVisibility(View.GONE);
                    showFreezeData(moneyFreezeBalanceData.getData());
                } else {
                    //	无数据时显示缺省页
                    mLlMarginEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                mRefMargin.setRefreshing(false);
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }

    //解析数据
    private void showFreezeData(MoneyFreezeBalanceData.DataBean dataBean) {

        // Clearing first makes a refresh replace the rows rather than append to them.
        dataList.clear();
        //处理进行中数据
        for (MoneyFreezeBalanceData.DataBean.IngDataBean data : dataBean.getIng_data() != null ? dataBean.getIng_data() : new ArrayList<MoneyFreezeBalanceData.DataBean.IngDataBean>()) {
            // Both sums are turned into strings and parsed as doubles, so each must print as a
            // decimal number or parseDouble throws NumberFormatException. Example: ing_sum 120.5
            // and end_sum 30 give every ongoing entry the title 冻结总额：150.5.
            data.setSorttitle("冻结总额：" + (Double.parseDouble(dataBean.getIng_sum().toString()) + Double.parseDouble(dataBean.getEnd_sum().toString())));
            dataList.add(data);
        }

        //处理已结束数据
        for (MoneyFreezeBalanceData.DataBean.IngDataBean data : dataBean.getEnd_data()) {
            // Ended entries get the total title only when there are no ongoing entries; otherwise
            // their sort title is left as received.
            if (dataBean.getIng_data() == null || dataBean.getIng_data().size() == 0) {
                data.setSorttitle("冻结总额：" + (Double.parseDouble(dataBean.getIng_sum().toString()) + Double.parseDouble(dataBean.getEnd_sum().toString())));
            }
            dataList.add(data);
        }

        if (adapter != null) {
            adapter.setData(dataList);
            // The full list arrives at once, so load-more is ended after every response.
            adapter.finishLoadMore();
        }

        // The empty view is shown only when both lists are empty, with a null ongoing list
        // counting as empty.
        if ((dataBean.getIng_data() == null || dataBean.getIng_data().size() == 0) && dataBean.getEnd_data().size() == 0) {
            mLlMarginEmptyView.setVisibility(View.VISIBLE);
        } else {
            mLlMarginEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        //开始刷新
        loadFreezeBalance();
    }

    //  加载更多回调,此处不处理
    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
