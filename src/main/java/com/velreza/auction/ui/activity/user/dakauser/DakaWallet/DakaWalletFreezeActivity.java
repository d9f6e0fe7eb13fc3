/*
 * Shows a list of frozen wallet products in a load-more list. initData reads the token, sets up
 * the XRecyclerView with pull-to-refresh off and load-more on, attaches the adapter over
 * ingDataList and requests data if the list is empty. requestFrozenProducts posts the token,
 * status and walletType; on success showItems replaces or adds to the list, turns load-more off
 * and shows or hides the empty view. The flags isLoading, pageNo, noMoreData and firstLoad, shared
 * by these methods, control when a request may start and how its answer is applied.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakarsp.WalletFreezeData;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;

import adapters.WalletFreezeAdapter;

import layout.GridLayoutFactory;

import http.ApiClient5;

import callback.ResponseCallback;

import prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class DakaWalletFreezeActivity extends IkanToolBarActivity {

    /**
     * True while a request is in flight; onLoadMore and loadDataIfEmpty will not start another
     * while it is set.
     */
    private boolean isLoading;
    private PrefsStore sessionStore;
    private String token;
    private XRecyclerView recyclerView;
    private WalletFreezeAdapter adapter;
    /**
     * The adapter is built over this same list, so it is changed in place and then
     * notifyDataSetChanged makes the changes show.
     */
    private List<WalletFreezeData.DataBean.IngDataBean> ingDataList = new ArrayList<>();
    private int pageNo = 1;
    private boolean noMoreData = false;
    /**
     * Makes sure the blocking loading dialog shows only for the very first request.
     */
    private boolean firstLoad = true;
    String status = "0";
    String walletType = "0";

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_activity_auctioneer_list);
    }

    @Override
    public void initViews() {
        recyclerView = (XRecyclerView) findViewById(R.id.rv_auctioneer_list);
        titleView.setText("冻结中");
    }

    @Override
    public void initData() {
        sessionStore = new PrefsStore();
        token = (String) sessionStore.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);

        recyclerView.setLayoutManager(GridLayoutFactory.create(this));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(17);
        recyclerView.setLoadingMoreEnabled(true);
        // With pull-to-refresh off, onRefresh is not reached by a gesture, so once noMoreData is
        // set no further request is made.
        recyclerView.setPullRefreshEnabled(false);
        adapter = new WalletFreezeAdapter(this, ingDataList);
        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        loadDataIfEmpty();
    }

    private void requestFrozenProducts() {
        // After the first successful answer, every later call returns here until onRefresh clears
        // the flag.
        if (noMoreData) {
            return;
        }
        isLoading = true;

        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("status", status);
        builder.add("wallet_type", walletType);

        ApiClient5.postFrozenProducts(builder, "https://api.bidhouse.example/v2/product/get_product_for_frozen", new ResponseCallback<WalletFreezeData>() {
            @Override
            public void onStart() {
                if (firstLoad) {
                    showLoadingDialog("正在加载...");
                }
                // The flag is cleared when the request starts, whatever its result, so a failed
                // first load does not show the dialog again.
                firstLoad = false;
            }

            @Override
            public void onSuccess(WalletFreezeData myAuctionedListData) {
                hideLoading();
                showItems(myAuctionedListData.getData().getIng_data());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int i, String s) {
                hideLoading();
                dismissLoadingDialog();
            }
        });
    }

    protected void hideLoading() {
        isLoading = false;
        recyclerView.refreshComplete();
        // loadMoreComplete is only needed after a load-more request. For example, pageNo 2 ends
        // the footer spinner, while pageNo 1 only ends the refresh.
        if (pageNo != 1) {
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void loadData() {
        requestFrozenProducts();
    }

    private void showItems(List<WalletFreezeData.DataBean.IngDataBean> data) {
        if (data != null) {
            // pageNo decides only whether the list is replaced (page 1) or added to (any later
            // page).
            if (pageNo == 1) {
                ingDataList.clear();
            }
            ingDataList.addAll(data);
            adapter.notifyDataSetChanged();
        }

        // No page is sent, so each answer is the whole list and load-more stops after it.
        noMoreData = true;
        recyclerView.setLoadingMoreEnabled(false);
        // The empty view follows the list size after the update. A failed request never reaches
        // here, so the empty view keeps its previous state.
        findViewById(R.id.llEmptyView).setVisibility(ingDataList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                noMoreData = false;
                requestFrozenProducts();
            }

            @Override
            public void onLoadMore() {
                // pageNo goes up only when no request is running, which keeps it matched to the
                // requests actually made.
                if (!isLoading) {
                    pageNo++;
                    requestFrozenProducts();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the list's own resources once the activity itself has been torn down.
        recyclerView.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }

    public void loadDataIfEmpty() {
        // Starts a request only when nothing is shown yet and none is already in flight, so
        // calling this again does not stack requests.
        if (ingDataList.size() <= 0 && !isLoading) {
            requestFrozenProducts();
        }
    }
}
