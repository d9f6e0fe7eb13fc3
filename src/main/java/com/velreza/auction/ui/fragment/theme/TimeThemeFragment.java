/*
 * Shows auction sessions page by page, grouped under section titles that stay pinned at the top
 * through a sticky item decoration. initData requests page 1. Each successful page goes to
 * renderPage, which fills every row's sorttitle and then either replaces the rows (page 1) or
 * appends them, after which currentPage advances. Pull-to-refresh resets currentPage to 1 and
 * load-more requests currentPage, and each one disables the other gesture while its request runs.
 * Tapping a row opens the session list for its auction.
 */
package com.velreza.auction.ui.fragment.theme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseLoadingFragment;

import app.adapter.AuctionTimeAdapter;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AuctionTimeData;
import com.velreza.auction.ui.activity.theme.ThemeSessionList;
import app.util.ScreenUtils;
import com.velreza.auction.view.dakaview.LoadMoreView;
import com.gavin.com.library.PowerfulStickyDecoration;

import event.EventMessage;

import decoration.SectionCallback;

import http.AuctionThemeApi;

import app.util.AppUtils;

import prefs.AppPrefs;

import recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class TimeThemeFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {
    private String paramFirst;
    private String paramSecond;

    private AppPrefs cache;

    private int categoryIndex = 0;
    private List<AuctionTimeData.DataBean> timeBeans = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and advances after each successful page with a non-null
     * list.
     */
    private int currentPage = 1;
    private RecyclerView timeList;
    private AuctionTimeAdapter timeAdapter;
    private LinearLayoutManager layoutManager;
    private int selectedIndex;
    private SwipeRefreshLayout refreshLayout;
    /**
     * firstPageSize and lastPageSize detect the end of the data: a later page shorter than the
     * first one stops load-more. With a first page of 10 and a later page of 4, the next
     * onLoadMore calls loadMoreEnd.
     */
    private int firstPageSize = 0;
    private int lastPageSize = 0;
    private RelativeLayout suspensionBar;
    private TextView titleView;
    private boolean hasMore = true;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_fragment_time_theme, container, false);
    }

    @Override
    public void initViews() {

        suspensionBar = (RelativeLayout) findView(R.id.suspension_bar);
        titleView = (TextView) findView(R.id.tv_theme_time_title);
        timeList = (RecyclerView) findView(R.id.time_theme_rv_list);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.time_theme_swipeLayout);
        refreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        timeList.setLayoutManager(layoutManager);

        initTimeList();
    }

    private void initTimeList() {
        //使用library实现分组悬停
        PowerfulStickyDecoration.Builder builder = PowerfulStickyDecoration.Builder.init(new SectionCallback() {
            //判断是否是一个分组条目
            @Override
            public String getSectionTitle(int position) {
                // Section title for a row, or null for positions beyond the loaded rows.
                return timeBeans.size() > position ? timeBeans.get(position).getSorttitle() : null;
            }

            @Override
            public View getSectionHeaderView(int position) {
                View headView = null;

                if (timeBeans.size() > position) {
                    // A fresh header view is inflated for each call, without a parent.
                    headView = getActivity().getLayoutInflater().inflate(R.layout.title_decoration_item, null, false);
                    TextView contextView = (TextView) headView.findViewById(R.id.tv_text_title);
                    contextView.setText(timeBeans.get(position).getSorttitle());
                }
                return headView;
            }
        });
        // The header height is 39 dp, converted to pixels for the current screen.
        PowerfulStickyDecoration decoration = builder.setGroupHeight(ScreenUtils.dpToPx(getActivity(), 39.0F)).build();
        timeList.addItemDecoration(decoration);

        timeAdapter = new AuctionTimeAdapter(timeBeans);
        // Registers this fragment's onLoadMore with the adapter for timeList.
        timeAdapter.setOnLoadMoreListener(this, timeList);
        timeAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        timeAdapter.setLoadMoreView(new LoadMoreView());

        timeList.setAdapter(timeAdapter);

    }
    @Override
    public void initData() {
        cache = new AppPrefs();
        String rule = (String) cache.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_BOND_RULE);
        timeList.setAdapter(timeAdapter);
        timeList.setHasFixedSize(true);
        // The first page is requested here; loadData is empty in this class.
        loadPage(currentPage + "");
    }

    private void loadPage(String page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page);
        AuctionThemeApi.fetchAuctionTime(getActivity(), params, "https://api.example/Auction/getListByTime", new HttpCallback<AuctionTimeData>() {
            @Override
            public void onSuccess(AuctionTimeData result) {
                dismissDialog();
                // A null data list leaves the rows, the sizes and the page counter unchanged, and
                // only ends the refresh.
                if (result.getData() != null) {
                    // On page 1 both sizes take the new size, so a fresh first page never counts
                    // as short.
                    if (currentPage == 1) {
                        firstPageSize = result.getData().size();
                        lastPageSize = firstPageSize;
                    } else {
                        lastPageSize = result.getData().size();
                    }
                    renderPage(result.getData());
                    // Advanced only after renderPage, which still needs to see page 1 so that it
                    // replaces the rows instead of appending them.
                    currentPage = currentPage + 1;
                } else {
                    refreshLayout.setRefreshing(false);
                    timeAdapter.setLoadMoreEnabled(true);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure re-enables refresh, which load-more disables, and marks load-more as
                // failed only past page 1. currentPage stays the same, so a retry asks for the
                // same page.
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                if (currentPage > 1) {
                    timeAdapter.loadMoreFail();
                }
                dismissDialog();
                showToast((CharSequence) msg);
            }

            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }
        });
    }

    public void setParams(String param1, String param2) {
        paramFirst = param1;
        paramSecond = param2;
    }

    @Override
    public void onTaskStart() {
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void initListeners() {
        // Opens the session list with the tapped row's auction id as sessionid.
        timeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {

                AuctionTimeData.DataBean bean = timeAdapter.getItem(i);
                Intent intent = new Intent(getActivity(), ThemeSessionList.class);
                intent.putExtra("sessionid", bean.getAuction_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 刷新
    @Override
    public void onRefresh() {
        // Load-more is disabled during a refresh and enabled again by a successful page-1
        // response.
        timeAdapter.setLoadMoreEnabled(false);

        // Resetting to 1 makes renderPage replace the rows, and onSuccess records firstPageSize
        // again.
        currentPage = 1;
        loadPage(currentPage + "");

    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // Refresh stays disabled while the next page loads; a page with rows, a failure or the end
        // case enables it again.
        refreshLayout.setEnabled(false);
        if (firstPageSize > lastPageSize) {
            timeAdapter.loadMoreEnd();
            refreshLayout.setEnabled(true);

        } else {

            loadPage(currentPage + "");
        }

    }

    public void onEventMainThread(EventMessage eventMessage) {

    }

    @Override
    protected void loadData() {

    }

    private void renderPage(List<AuctionTimeData.DataBean> dataBeans) {
        //加入悬停层的Title
        for (AuctionTimeData.DataBean dataBean : dataBeans) {
            // Status picks the section label: status 4 gets the formatted stop date in its label,
            // while status 8 and all other statuses get fixed labels.
            if (dataBean.getStatus() == 4) {
                dataBean.setSorttitle(AppUtils.formatTimestamp("" + dataBean.getStop_at_ts(), "MM月dd") + "日结拍专场");
            } else if (dataBean.getStatus() == 8) {
                dataBean.setSorttitle("正在结拍专场");
            } else {
                dataBean.setSorttitle("已结束专场");
            }
        }
        if (timeAdapter != null) {
            refreshLayout.setEnabled(true);
            // Page 1 replaces the rows in place and ends the refresh spinner; later pages are
            // appended.
            if (currentPage == 1) {
                timeBeans.clear();
                timeBeans.addAll(dataBeans);
                timeAdapter.setNewData(timeBeans);
                refreshLayout.setRefreshing(false);
                timeAdapter.setLoadMoreEnabled(true);
            } else {
                // The adapter holds timeBeans, so addData grows it and the section callbacks keep
                // indexing the same rows.
                timeAdapter.addData((Collection) dataBeans);
                timeAdapter.loadMoreComplete();
            }
        }

    }

}
