/*
 * Searches products within one auction by a typed keyword and lists the paged results in a single
 * column, opening a product page on tap. The auction id comes from the starting intent and the
 * token from stored preferences. Typing non-blank text or pressing Enter clears the results and
 * requests page 1 through loadProducts. Further pages come from a scroll listener that fires when
 * scrolling stops at the last item after a downward scroll. Responses go through finishLoad and
 * showResults, which replace or append results and set noMoreData and canLoadMore once a short
 * page arrives; page, loading and these flags are shared by every path.
 */
package com.velreza.auction.ui.activity.dakasync;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakarsp.SynSearchData;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import cw.SynSearchAdapter;

import http.ApiClient3;

import callback.ResponseCallback;

import util.LoginChecker;

import prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class DakaSyncSearchActivity extends IkanToolBarActivity implements SynSearchAdapter.Listener {

    /**
     * These fields are package-private because the generated ViewBinder assigns them directly.
     */
    @Bind(R.id.ed_syn_serach)
    EditText mEdSynSerach;
    @Bind(R.id.tv_serach_cancel)
    TextView mTvSerachCancel;
    @Bind(R.id.rl_serach_tit)
    RelativeLayout mRlSerachTit;
    @Bind(R.id.rv_search_view)
    XRecyclerView mRvSearchView;
    @Bind(R.id.ll_syn_EmptyView)
    LinearLayout mLlSynEmptyView;

    PrefsStore tokenStore;

    String token;
    /**
     * Taken from the "auction_id" extra; it limits every search and is passed on to the product
     * page.
     */
    String auctionId;

    StaggeredGridLayoutManager layoutManager;
    SynSearchAdapter adapter;
    private List<SynSearchData.DataBean> results = new ArrayList<>();

    /**
     * Passed through Uri.encode before going into the query, so spaces and non-ASCII characters
     * survive in the URL.
     */
    String keyword = "";

    /**
     * Gates only the scroll-listener path; noMoreData is what stops loadProducts itself.
     */
    private boolean canLoadMore = true;

    private boolean noMoreData = false;
    private boolean loading = false;
    private boolean firstLoad = true;

    /**
     * One-based page number; it is rolled back on failure the same way as in the load-more path.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sync_search);

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        titleView.setText("搜索");
    }

    @Override
    public void initData() {
        tokenStore = new PrefsStore();
        token = (String) tokenStore.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        auctionId = getIntent().getStringExtra("auction_id");
        mRvSearchView.setLaodingMoreProgressStyle(17);
        mRvSearchView.setRefreshProgressStyle(22);
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRvSearchView.setLayoutManager(layoutManager);
        // Load-more and pull refresh are both disabled here and never re-enabled, so loading past
        // page 1 relies on the scroll listener below.
        mRvSearchView.setLoadingMoreEnabled(false);
        mRvSearchView.setPullRefreshEnabled(false);
        adapter = new SynSearchAdapter(this, results);
        adapter.setListener(this);
        mRvSearchView.setAdapter(adapter);
        mRvSearchView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Clears and redraws the list before the request so the old results vanish at once, and resets
     * the paging flags so a new keyword starts at page 1 even after an earlier search ran out.
     */
    private void resetAndSearch() {
        results.clear();
        adapter.refresh();
        canLoadMore = true;
        page = 1;
        noMoreData = false;
        loadProducts();
    }

    @Override
    public void initListeners() {
        mRvSearchView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                canLoadMore = true;
                page = 1;
                noMoreData = false;
                loadProducts();

            }

            @Override
            public void onLoadMore() {
                // The page only advances when no request is in flight.
                if (!loading) {
                    page++;
                    loadProducts();
                }
            }
        });
        mEdSynSerach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank text leaves the keyword and results as they were; every edit that leaves
                // non-blank text starts a new search from page 1.
                if (editable.toString().trim().length() == 0) {

                } else {
                    keyword = mEdSynSerach.getText().toString();
                    resetAndSearch();
                    loadProducts();
                }
            }
        });
        mEdSynSerach.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Reacting only on key down keeps the matching key up from searching twice;
                // returning false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEdSynSerach.getWindowToken(), 0);
                    resetAndSearch();
                    loadProducts();
                }
                return false;
            }
        });
        mRvSearchView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrolledDown = false;

            // Loads the next page once scrolling stops on the last item.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // The cast holds because initData installs a StaggeredGridLayoutManager.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findLastVisibleItemPositions fills one slot per span and findMax reduces
                    // them to a single position; with the single span set in initData, the array
                    // has one entry.
                    int lastVisibleItemPosition = LoginChecker.findMax(layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]));
                    // Requires the last scroll to have been downward, so settling at the bottom
                    // after an upward scroll does not load.
                    if (lastVisibleItemPosition == layoutManager.getItemCount() - 1 && scrolledDown) {
                        if (canLoadMore && !loading) {
                            page += 1;
                            loadProducts();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the latest onScrolled before the idle state counts, because each call
                // overwrites the flag.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
        adapter.setOnItemClickListener(new callback.ItemClickListener() {
            @Override
            public void onItemClick(View view, String action, int position) {
                Intent intent = new Intent(DakaSyncSearchActivity.this, SynProductPageActivity.class);
                // The click position indexes results directly, and the auction id is forwarded
                // alongside the product id.
                intent.putExtra("product_id", results.get(position).getProduct_id());
                intent.putExtra("auction_id", auctionId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both bound views route here through the generated binder, but only the cancel view is acted
     * on; rl_serach_tit falls to default.
     */
    @OnClick({R.id.tv_serach_cancel, R.id.rl_serach_tit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_serach_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    private void loadProducts() {
        // With noMoreData set, the call does nothing, so a search must reset it first, as
        // resetAndSearch does.
        if (!noMoreData) {
            loading = true;
            ApiClient3.request(
                    "https://api.auction.example/v1/auction/get_search_products?page=" + page + "&size=" + pageSize + "&auction_id=" + auctionId +
                            "&search=" + Uri.encode(keyword) + "&Token=" + token,
                    new ResponseCallback<SynSearchData>() {
                        @Override
                        public void onStart() {
                            if (firstLoad) {
                            }
                            firstLoad = false;
                        }

                        @Override
                        public void onSuccess(SynSearchData data) {
                            // finishLoad runs first so page still names the requested page when
                            // the footer is closed.
                            finishLoad();
                            showResults(data.getData());
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            finishLoad();
                            // Undoes the page increment so the next attempt re-requests the same
                            // page.
                            if (page > 1) page--;
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    private void finishLoad() {
        loading = false;
        mRvSearchView.refreshComplete();
        if (page != 1) mRvSearchView.loadMoreComplete();
    }

    private void showResults(List<SynSearchData.DataBean> data) {
        if (data != null) {
            // A page-1 response replaces the results; later pages append.
            if (page == 1) {
                results.clear();
            }
            results.addAll(data);
            adapter.refresh();
        }

        // A short page means the server has nothing more to send.
        if (data == null || data != null && data.size() < pageSize) {
            // With pageSize 10, a reply of 4 items sets both flags and stops the scroll-triggered
            // loads until a new search resets them.
            noMoreData = true;
            mRvSearchView.setLoadingMoreEnabled(false);
            canLoadMore = false;
        }
        // After a null reply the list is unchanged, so the empty view reflects the results already
        // shown.
        mLlSynEmptyView.setVisibility(results.size() == 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onAdapterEvent(int add) {

    }

}
