/*
 * Lets the seller pick an auction theme from a list the server provides, then opens the detail
 * screen for the chosen theme. initTopBar builds the list and its adapter. loadData sets the
 * title, reads the flag extra and requests the themes. initTitle attaches the item click handler,
 * which needs the adapter from initTopBar. The click forwards the theme id and the flag to
 * SellerThemeDescActivity.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import recycler.BaseRecyclerAdapter;

import callback.HttpCallback;

import http.AgentApi;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.SellAuctionThemeAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.SellAuctionThemeData;
import com.velreza.auction.view.dakaview.LoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择竞拍主题
 */
public class SellerAuctionThemeActivity extends IkanToolBarActivity {

    private RecyclerView recyclerView;
    private Context context;
    private SellAuctionThemeAdapter adapter;
    private List<SellAuctionThemeData.DataBean> themes = new ArrayList<>();
    /**
     * Read from the intent in loadData with 0 as the default, and passed on unchanged to the next
     * screen when an item is clicked.
     */
    private int flag;

    @Override
    protected void initViews() {
        setContentView(R.layout.auction_theme_rv);
    }

    @Override
    public void initTopBar() {
        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.rv_theme_sele);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        initThemeAdapter();
    }

    @Override
    public void loadData() {
        setTitle("选择拍卖主题");
        flag = getIntent().getIntExtra("flag", 0);
        requestThemeList();
    }

    private void initThemeAdapter() {
        adapter = new SellAuctionThemeAdapter(context, themes);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        //设置上拉加载更多布局
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
    }

    public void requestThemeList() {
        // No parameters are added, so the request is sent with an empty map.
        HashMap signParams = new HashMap<>();
        AgentApi.fetchSellAuctionTheme(context, signParams, "https://api2.shop.example/Theme/getOneTwoTheme", new HttpCallback<SellAuctionThemeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }
            @Override
            public void onSuccess(SellAuctionThemeData object) {
                dismissLoadingDialog();
                // Only a null data list is skipped; an empty list is still passed to the adapter.
                if (object.getData() != null) {
                    showThemes(object.getData());
                }
            }
            @Override
            public void onFailure(int errorCode, String message) {
                dismissLoadingDialog();
                showLongToast((CharSequence) message);
            }

            @Override
            public void onNoNetwork() {
                showLongToast((CharSequence) "网络不可用");
            }
        });
    }

    private void showThemes(List<SellAuctionThemeData.DataBean> data) {
        // Passes the response list to the adapter instead of adding its entries to themes.
        adapter.setData(data);

    }

    @Override
    public void initTitle() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Reads the tapped item through the activity's adapter field rather than the
                // callback's adapter parameter. flag is read when the item is clicked, so the
                // value from loadData is used.
                SellAuctionThemeData.DataBean item= SellerAuctionThemeActivity.this.adapter.getItem(position);
                Intent intent=new Intent(context,SellerThemeDescActivity.class);
                intent.putExtra("theme_id",item.getTheme_id());
                intent.putExtra("flag",flag);
                startActivity(intent);
            }
        });
    }
}
