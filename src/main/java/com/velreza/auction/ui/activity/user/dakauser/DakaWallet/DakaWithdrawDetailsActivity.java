/*
 * Shows a paged list of wallet log entries for the user whose token is stored under DAKA_MY_TOKEN.
 * initData sets up the XRecyclerView and calls loadIfEmpty, which leads to loadWalletLog posting
 * page and size to the wallet_log endpoint. On success, showWalletDetails replaces the list for
 * page 1 or appends to it for later pages, and stops paging when a page comes back short. The
 * fields loading, page, noMoreData and firstLoad are shared between the load-more listener and the
 * request callbacks, and they keep requests from overlapping or advancing the page twice.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.WalletDetailsData;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;

import adapter.WalletDetailsAdapter;

import layout.GridLayoutFactory;

import http.ApiClient5;

import callback.ResponseCallback;

import prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class DakaWithdrawDetailsActivity extends IkanToolBarActivity {

    private XRecyclerView recyclerView;
    private PrefsStore storage;
    private String token;
    private List<WalletDetailsData.DataBean> dataList = new ArrayList<>();
    private WalletDetailsAdapter adapter;
    /**
     * Set true when a request is sent and reset in finishRefresh; onLoadMore and loadIfEmpty check
     * it so only one page request is in flight at a time.
     */
    private boolean loading;
    private final int pageSize = 20;
    private int page = 1;
    /**
     * Once set, loadWalletLog sends nothing until onRefresh clears it again.
     */
    private boolean noMoreData = false;
    /**
     * Only the first request shows the blocking loading dialog; later page loads rely on the
     * list's own load-more footer.
     */
    private boolean firstLoad = true;



    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_activity_auctioneer_list);
    }

    @Override
    public void initView() {
        recyclerView = (XRecyclerView) findViewById(R.id.rv_auctioneer_list);
        titleView.setText("明细");

    }

    @Override
    public void initData() {
        storage = new PrefsStore();
        token = (String) storage.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);

        recyclerView.setLayoutManager(GridLayoutFactory.createLayoutManager(this));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(17);
        recyclerView.setLoadingMoreEnabled(true);
        // With pull-to-refresh off, new pages arrive only through load-more.
        recyclerView.setPullRefreshEnabled(false);

        adapter = new WalletDetailsAdapter(this, dataList);
        recyclerView.setAdapter(adapter);

        //设置item动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Starts the first page request, since dataList is empty and nothing is loading yet.
        loadIfEmpty();

    }

    private void loadWalletLog() {

        // When the end has been reached, nothing is sent and loading stays false.
        if (!noMoreData) {
            loading = true;
            FormEncodingBuilder builder = new FormEncodingBuilder();
            builder.add("token", token);
            builder.add("page", page + "");
            builder.add("size", "" + pageSize);

            ApiClient5.postFormList(builder, "https://api.auction.example/v1/user/wallet_log", new ResponseCallback<WalletDetailsData>() {

                @Override
                public void onStart() {
                    if (firstLoad) {
                        showLoadingDialog("正在加载...");
                    }
                    // Cleared after the first request starts, whatever its outcome, so a later
                    // failure and retry shows no dialog.
                    firstLoad = false;
                }

                @Override
                public void onSuccess(WalletDetailsData data) {
                    finishRefresh();

                    showWalletDetails(data.getData());
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int code, String jsonResult) {
                    finishRefresh();
                    // Undoes the page++ from onLoadMore, so the next load-more asks for the same
                    // page again; page 1 is never decremented.
                    if (page > 1) {
                        page--;
                    }
                    dismissLoadingDialog();
                }
            });
        }

    }

    private void finishRefresh() {
        loading = false;
        recyclerView.refreshComplete();
        // Only a request past page 1 came from the load-more footer, so only then is the footer
        // completed.
        if (page != 1) {
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    protected void onReload() {
        loadWalletLog();
    }

    /**
     * 显示明细数据
     * @param auctioneerList
     */
    private void showWalletDetails(List<WalletDetailsData.DataBean> auctioneerList) {
        if (auctioneerList != null) {
            // Page 1 replaces whatever is shown; every later page is appended.
            if (page == 1) {
                dataList.clear();
            }
            dataList.addAll(auctioneerList);

            adapter.notifyDataSetChanged();
        }
        // A null or short page marks the end. For example, 13 entries on page 2 give 33 rows,
        // disable load-more and block further requests.
        if (auctioneerList == null || (auctioneerList!=null && auctioneerList.size() < pageSize)) {
            noMoreData = true;
            recyclerView.setLoadingMoreEnabled(false);
        }
        // The empty view depends on the whole list, not on this response, so an empty later page
        // keeps earlier rows visible.
        findViewById(R.id.llEmptyView).setVisibility(dataList.size() == 0?View.VISIBLE:View.GONE);

    }

    @Override
    public void initListener() {

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts paging from the first page; the old rows stay until page 1 arrives and
                // clears them.
                page = 1;
                noMoreData = false;
                loadWalletLog();
            }

            @Override
            public void onLoadMore() {
                // Ignoring load-more while a request is pending keeps page from advancing twice
                // for one response.
                if (!loading) {
                    page++;
                    loadWalletLog();
                }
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

    @Override
    public void onClick(View v) {

    }

    /**
     * Requests data only when nothing is shown and no request is pending, so repeated calls do not
     * duplicate pages.
     */
    public void loadIfEmpty() {
        if(dataList.size()<=0&&!loading){
            loadWalletLog();
        }
    }
}
