/*
 * Shows a paged two-column grid of auctioneers fetched from a vendor list endpoint, and opens a
 * detail screen for the tapped entry. initData reads the stored token, hands the shared
 * auctioneers list to the adapter and starts the first load through loadIfEmpty. Pull-to-refresh
 * resets page to 1, and load-more advances it. Each request goes through loadAuctioneers, whose
 * callbacks call finishLoad and then showAuctioneers, which replaces or appends entries and turns
 * load-more off when a page comes back short. The page, isLoading and noMoreData fields are shared
 * by the listener and the callbacks, and they decide whether another request is sent.
 */
package com.velreza.auction.ui.activity.auctioneer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakarsp.AuctioneerData;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import cx.AuctioneerAdapter;

import layout.GridLayoutFactory;

import dh.RequestClient;

import callback.ItemClickListener;
import callback.ResponseCallback;

import prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class AuctioneerListActivity extends IkanToolBarActivity implements AuctioneerAdapter.Callback {
    private XRecyclerView recyclerView;
    private AuctioneerAdapter adapter;
    /**
     * Set true when a request is sent and false in finishLoad; onLoadMore and loadIfEmpty check it
     * so a second request is not stacked on one in flight.
     */
    private boolean isLoading;
    /**
     * Changed in place rather than reassigned, because the same instance is given to the adapter
     * and indexed by the item click handler.
     */
    private List<AuctioneerData.DataBean> auctioneers = new ArrayList<>();
    private PrefsStore tokenStore;
    private String token;
    private final int pageSize = 10;
    /**
     * One-based page number sent in the query; onLoadMore increments it before a request and
     * onFailure rolls it back, so a failed page 3 leaves it at 2.
     */
    private int page = 1;
    /**
     * Once true, loadAuctioneers sends nothing until onRefresh clears it.
     */
    private boolean noMoreData = false;
    /**
     * Lets only the first request in the activity's life show the loading dialog.
     */
    private boolean firstLoad = true;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_activity_auctioneer_list);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initViews() {
        recyclerView = (XRecyclerView) findViewById(R.id.rv_auctioneer_list);
        titleView.setText("拍卖商");

    }

    @Override
    public void initData() {
        tokenStore = new PrefsStore();
        // Read once here and appended to every request URL below.
        token = (String) tokenStore.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        recyclerView.setLayoutManager(GridLayoutFactory.create(this));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(17);
        recyclerView.setLoadingMoreEnabled(true);
        adapter = new AuctioneerAdapter(this, auctioneers);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setCallback(this);
        // Sends the first request only while the list is empty and nothing is loading.
        loadIfEmpty();
    }

    private void loadAuctioneers() {
        // With noMoreData set, the call does nothing and isLoading stays as it was.
        if (!noMoreData) {
            isLoading = true;
            RequestClient.request("https://api.auction.example/v1/vendor/get_vendor_all?page=" + page + "&length=" + pageSize + "&Token=" + token,
                    new ResponseCallback<AuctioneerData>() {
                        @Override
                        public void onStart() {
                            if (firstLoad) {
                                showLoadingDialog("正在加载...");
                            }
                            firstLoad = false;
                        }

                        @Override
                        public void onSuccess(AuctioneerData data) {
                            // finishLoad runs before showAuctioneers, so page still names the
                            // requested page when the footer is closed.
                            finishLoad();
                            showAuctioneers(data.getData());
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            finishLoad();
                            // Undoes the increment from onLoadMore so the same page is requested
                            // next time; page 1 is never lowered.
                            if (page > 1) page--;
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    private void finishLoad() {
        isLoading = false;
        recyclerView.refreshComplete();
        // On page 1 only the refresh header is closed; later pages also close the load-more
        // footer.
        if (page != 1) recyclerView.loadMoreComplete();
    }

    @Override
    protected void onReload() {
        // Retrying re-sends the current page with the current flags.
        loadAuctioneers();
    }

    private void showAuctioneers(List<AuctioneerData.DataBean> data) {
        if (data != null) {
            // A page-1 response replaces the list so that a refresh does not duplicate entries;
            // later pages append.
            if (page == 1) {
                auctioneers.clear();
            }
            auctioneers.addAll(data);
            adapter.refresh();

        }

        // A short page means the server has nothing more to send.
        if (data == null || data != null && data.size() < pageSize) {
            // With pageSize 10, a reply of 7 items sets this, while a reply of exactly 10 does
            // not, so one more request is made.
            noMoreData = true;
            recyclerView.setLoadingMoreEnabled(false);
        }

        // A null reply leaves the list unchanged, so the empty view reflects whatever entries were
        // already shown.
        findViewById(R.id.llEmptyView).setVisibility(auctioneers.size() == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void initListeners() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {


            @Override
            public void onRefresh() {
                // Clears the paging state and turns load-more back on in case showAuctioneers
                // switched it off.
                page = 1;
                noMoreData = false;
                recyclerView.setLoadingMoreEnabled(true);
                loadAuctioneers();
            }

            @Override
            public void onLoadMore() {
                // The page only advances when no request is in flight, so repeated load-more
                // signals do not skip a page.
                if (!isLoading) {
                    page++;
                    loadAuctioneers();
                }
            }
        });
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String action, int position) {
                Intent intent = new Intent(AuctioneerListActivity.this, AuctioneerInfoActivity.class);
                // The click position is used directly as an index into auctioneers.
                intent.putExtra("vendor_id", auctioneers.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerView.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Public entry point that sends at most one request while one is pending and none once entries
     * are shown.
     */
    public void loadIfEmpty() {
        if (auctioneers.size() <= 0 && !isLoading) {
            loadAuctioneers();
        }
    }
}
