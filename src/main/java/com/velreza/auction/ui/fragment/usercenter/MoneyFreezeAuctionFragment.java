/*
 * Shows the frozen amounts of auctions still in progress as a vertical list under a title with
 * their total, and opens the auction room for a tapped entry. Data enters only through updateData,
 * which stores the list and title text in fields so that initView, which may run later, can build
 * the adapter and title from them. initListener attaches the click handler to the adapter that
 * initView creates, so initView has to run before it.
 */
package com.velreza.auction.ui.fragment.usercenter;

import android.content.Intent;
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
import com.velreza.auction.adapter.list.FreezeAuctionAdapter;
import com.velreza.auction.bean.dakabean.MoneyFreezeBalanceData;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;

import java.util.List;

public class MoneyFreezeAuctionFragment extends BaseLoadingFragment {

    private RecyclerView recyclerView;
    private FreezeAuctionAdapter adapter;
    private TextView freezeTitle;
    /**
     * Handed to the adapter when it is constructed, so a list that arrives before initView still
     * shows.
     */
    private List<MoneyFreezeBalanceData.DataBean.IngDataBean> ingData;
    /**
     * Kept for the case where the view is not bound yet; stays null until updateData receives a
     * non-null list.
     */
    private String freezeTitleText;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.money_freeze_auction, container, false);
    }

    @Override
    public void initView() {
        freezeTitle=(TextView) findView(R.id.tv_freeze_title);
        // Non-null only when updateData ran before the view existed, so the label is applied here
        // instead.
        if (freezeTitleText != null) {
            freezeTitle.setText(freezeTitleText);
        }
        recyclerView = (RecyclerView) findView(R.id.rv_freeze);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initFreezeAdapter();
    }


    private void initFreezeAdapter() {
        // ingData may still be null if no data has arrived; later lists reach the adapter through
        // setData.
        adapter = new FreezeAuctionAdapter(ingData,context);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initData() {

    }

    /**
     * updateData may run before or after initView. The list is always stored, but it reaches the
     * adapter only once the adapter exists. The title text is kept only when the list is non-null
     * and is shown once freezeTitle is bound in initView.
     */
    public void updateData(MoneyFreezeBalanceData.DataBean data) {
        this.ingData = data.getIng_data();
        if (adapter != null) {
            adapter.setData(data.getIng_data());
        }
        if (ingData != null) {
            // The total comes from the same DataBean as the list, so an ing_sum of 350 gives the
            // fixed label followed by 350.
            freezeTitleText = "拍卖中 ¥："+data.getIng_sum();
            if (freezeTitle != null) {
                freezeTitle.setText(freezeTitleText);
            }
        }
    }

    @Override
    public void onTaskStart() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The outer adapter is used instead of the callback parameter so the item comes
                // back typed as IngDataBean without a cast.
                MoneyFreezeBalanceData.DataBean.IngDataBean item = MoneyFreezeAuctionFragment.this.adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ThemeAuctionRoomActivity.class);
                // The auction room receives only the product id, under the key product_id.
                intent.putExtra("product_id", item.getProduct_id());
                startActivity(intent);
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
