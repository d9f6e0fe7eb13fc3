/*
 * Shows one seller's artworks for a status code taken from the intent's "page" extra, in a paged
 * RecyclerView with a scrolling header title, pull-to-refresh and load-more. Each page comes from
 * loadData(String), 20 items at a time. onSuccess accepts a response only if it is for the page
 * pageIndex expects, merges it into productList through addData, then advances pageIndex. Row taps
 * open a preview, auction room or order detail by status, and row buttons can delete a draft or
 * withdraw a pending item through requestArtworkAction. UploadProductListEvent messages from
 * EventBus remove a row or reload from page one.
 */
package com.velreza.auction.ui.activity.mysell;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.SellerProductListAdapter;
import app.listeners.ActionListener;
import app.util.AppUtils;
import app.util.ScreenUtils;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.SellerProductListData;
import com.velreza.auction.bean.event.dakaevent.SellerProductListEvent;
import com.velreza.auction.bean.event.dakaevent.UploadProductListEvent;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;

import de.greenrobot.event.EventBus;

import http.AgentApi;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SellerProductList extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {

    @BindView(R.id.rv_sell_order)
    RecyclerView mRvSellOrder;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.my_order_empty)
    LinearLayout mMyOrderEmpty;
    @BindView(R.id.sell_order_swipeLayout)
    SwipeRefreshLayout mSellOrderSwipeLayout;
    @BindView(R.id.tv_order_tit_line)
    TextView mTvOrderTitLine;

    /**
     * Status code from the "page" intent extra, also sent as the "status" request parameter.
     * Values 1 to 6 pick the titles and click behaviour; any other value leaves the titles unset
     * and makes row taps do nothing.
     */
    private int pageType;

    private Activity activity;

    private View headerView;
    private TextView headerTitle;

    private AppPrefs loadingDialog3;

    private int statusBarHeight;

    /**
     * Reused buffers for getLocationOnScreen in the scroll listener; index 1 holds the on-screen y
     * coordinate that gets compared.
     */
    int[] titleLineLocation = new int[2];
    int[] headerTitleLocation = new int[2];

    private SellerProductListAdapter adapter;

    /**
     * Backing list shared with the adapter: the same instance is passed at construction and to
     * setNewData, and rows are removed from it by position.
     */
    private List<SellerProductListData.DataBean> productList = new ArrayList<>();
    /**
     * Number of the next page to request. It is reset to 1 before a reload and incremented only
     * after a response is accepted, so it also tells which response is the current one.
     */
    private int pageIndex = 1;
    /**
     * Item count of the last accepted page; below 20 means there are no further pages. It starts
     * at 0, so a load-more before any page arrives is ended rather than sent.
     */
    private int lastPageSize = 0;

    @Override
    protected void initViews(){
        setContentView(R.layout.sell_all_order_list);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);

        // Alpha 00 makes the toolbar title fully transparent, so it stays hidden while the header
        // title is on screen. The scroll listener or an empty first page makes it visible.
        titleView.setTextColor(Color.parseColor("#00ffffff"));

        activity = this;

        mSellOrderSwipeLayout.setOnRefreshListener(this);
        mRvSellOrder.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter must exist before addListHeaderView adds the header to it. activity is set above
        // because the adapter is built with it.
        initProductAdapter();
        addListHeaderView();
    }

    @Override
    public void loadData() {

        // Enables the onEventMainThread handler; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // A missing extra gives 0, which matches no status case.
        pageType = getIntent().getIntExtra("page",0);

        loadingDialog3 = new AppPrefs();

        statusBarHeight = ScreenUtils.getStatusBarHeight(activity);

        // Uses headerTitle, so addListHeaderView must already have run.
        setTitleAndLoadFirstPage();
    }

    /**
     * Sets the toolbar and header titles for the current status, then restarts paging at page 1.
     * Runs at start-up, on an upload event, and whenever a removal leaves the list empty.
     */
    private void setTitleAndLoadFirstPage(){
        switch (pageType){
            case 1:
                titleView.setText("草稿箱");
                headerTitle.setText("草稿箱");
                break;
            case 2:
                titleView.setText("待审核");
                headerTitle.setText("待审核");
                break;
            case 3:
                titleView.setText("被驳回");
                headerTitle.setText("被驳回");
                break;
            case 4:
                titleView.setText("待拍卖");
                headerTitle.setText("待拍卖");
                break;
            case 5:
                titleView.setText("拍卖中");
                headerTitle.setText("拍卖中");
                break;
            case 6:
                titleView.setText("已结束");
                headerTitle.setText("已结束");
                break;
        }

        // Resetting pageIndex first makes a late response for a later page mismatch and get
        // dropped, and makes addData replace the old rows instead of appending.
        pageIndex = 1;
        loadData(pageIndex + "");
    }

    private void addListHeaderView(){
        // Inflated with no parent; addHeaderView puts it above the rows, so headerTitle scrolls
        // with the list.
        headerView = View.inflate(this, R.layout.daka_sell_order_header, null);
        headerTitle = (TextView) headerView.findViewById(R.id.tv_sell_order_header_title);
        adapter.addHeaderView(headerView);
    }

    private void initProductAdapter(){
        adapter = new SellerProductListAdapter(activity,productList,pageType);
        adapter.enableLoadMore(this,mRvSellOrder);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new LoadMoreView());

        mRvSellOrder.setAdapter(adapter);
    }

    /**
     * Requests one page for the current status. page is compared as a string with pageIndex in
     * onSuccess, so callers pass pageIndex + "". Example: a refresh sets pageIndex to 1 and sends
     * "1". When the reply arrives, "1" equals pageIndex, the rows replace the list and pageIndex
     * becomes 2.
     */
    public void loadData(final String page){
        HashMap<String,String> map = new HashMap<>();
        map.put("status",pageType + "");
        map.put("page",page);
        // This page size must match the 20 checked in addData and onLoadMoreRequested, which treat
        // a shorter page as the last one.
        map.put("size",20 + "");

        AgentApi.fetchSellerProductList(activity, map, "https://api.shop.example/AgentArtwork/getList", new HttpCallback<SellerProductListData>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SellerProductListData bean) {
                dismissLoadingDialog();
                // A response for a page other than the one now expected (for example an older
                // load more that finishes after a refresh) is dropped.
                if (!page.equals(pageIndex + "")){
                    return;
                }
                // Only an accepted response stops the refresh spinner.
                mSellOrderSwipeLayout.setRefreshing(false);

                if (adapter != null){
                    // The adapter got pageType when it was built; this passes the current value
                    // again on every accepted page.
                    adapter.setStatus(pageType);
                }
                if (bean.getData() != null){
                    mMyOrderEmpty.setVisibility(View.GONE);
                    // Recorded here so the next load-more can tell whether this page was full.
                    lastPageSize = bean.getData().size();
                    addData(bean.getData());
                }else {
                    lastPageSize = 0;
                    // A null list on page 1 means there are no items, so the empty view is shown
                    // and the toolbar title is made opaque directly. On later pages it only ends
                    // the data, with lastPageSize 0.
                    if (pageIndex == 1){
                        mMyOrderEmpty.setVisibility(View.VISIBLE);
                        titleView.setTextColor(Color.parseColor("#2d2d2d"));
                    }else {
                        mMyOrderEmpty.setVisibility(View.GONE);
                    }
                }

                // Advanced whether or not data came back, so the next load-more asks for the
                // following page.
                pageIndex++;

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                mSellOrderSwipeLayout.setRefreshing(false);
                dismissLoadingDialog();

                showLongToast(strMsg);
            }
        });

        
    }

    /**
     * Replaces the rows when the response was for page 1, since pageIndex is not incremented until
     * after this call, and appends otherwise. It then hands the list to the adapter. For example,
     * pages of 20 and then 7 items give 27 rows, and the short page ends load-more.
     */
    private void addData(List<SellerProductListData.DataBean> orderList){
        
        if (pageIndex == 1){
            productList.clear();
            productList.addAll(orderList);
        } else {
            productList.addAll(orderList);
        }
        
        if (adapter != null){
            adapter.setNewData(productList);
        }
        
        if (20 > orderList.size()){
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void initTitle() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                final SellerProductListData.DataBean dataBean = SellerProductList.this.adapter.getItem(position);

                // Statuses 1 to 4 open ProductPreviewActivity with the row position, art id and
                // status. Statuses 5 and 6 open ThemeAuctionRoomActivity with the product id.
                switch (pageType){
                    case 1:
                        Intent intent1 = new Intent(activity, ProductPreviewActivity.class);
                        intent1.putExtra("position",position);
                        intent1.putExtra("art_id",dataBean.getArt_id());
                        intent1.putExtra("page_stuts",pageType);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(activity, ProductPreviewActivity.class);
                        intent2.putExtra("position",position);
                        intent2.putExtra("art_id",dataBean.getArt_id());
                        intent2.putExtra("page_stuts",pageType);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(activity, ProductPreviewActivity.class);
                        intent3.putExtra("position",position);
                        intent3.putExtra("art_id",dataBean.getArt_id());
                        intent3.putExtra("page_stuts",pageType);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(activity, ProductPreviewActivity.class);
                        intent4.putExtra("position",position);
                        intent4.putExtra("art_id",dataBean.getArt_id());
                        intent4.putExtra("page_stuts",pageType);
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(activity, ThemeAuctionRoomActivity.class);
                        intent5.putExtra("product_id",dataBean.getProduct_id());
                        startActivity(intent5);
                        break;
                    case 6:
                        Intent intent6 = new Intent(activity, ThemeAuctionRoomActivity.class);
                        intent6.putExtra("product_id",dataBean.getProduct_id());
                        startActivity(intent6);
                        break;
                }

            }
        });

        // Show the toolbar title only once the header title has scrolled above the title line
        mRvSellOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Compares on-screen y values. With the title line at y 200 and the header title
                // at y 150, 200 > 150 and the title turns #2d2d2d. Scrolling back so the header
                // title drops below the line makes it transparent again.
                mTvOrderTitLine.getLocationOnScreen(titleLineLocation);
                headerTitle.getLocationOnScreen(headerTitleLocation);

                if (titleLineLocation[1] > headerTitleLocation[1]){
                    titleView.setTextColor(Color.parseColor("#2d2d2d"));
                }else {
                    titleView.setTextColor(Color.parseColor("#00ffffff"));
                }
            }
        });

        // Only taps on tv_see_order are handled. Status 1 confirms and deletes a draft, 2 confirms
        // and withdraws a pending item, 3 shows the rejection feedback with the manager's name and
        // photo, and 6 opens the sell order detail for the row's order id. Statuses 4 and 5 do
        // nothing.
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, final View view, final int position) {
                final SellerProductListData.DataBean dataBean = SellerProductList.this.adapter.getItem(position);
                switch (view.getId()){
                    case R.id.tv_see_order :
                        switch (pageType){
                            case 1:
                                AppUtils.showDraftDialog(SellerProductList.this, "删除草稿",
                                        "草稿删除后将不可恢复，您确定要删除？", "取消",
                                        "删除", new ActionListener() {
                                            @Override
                                            public void onPrimary() {
                                                // Here the request is tied to onPrimary. The
                                                // withdrawal dialog below passes its two button
                                                // labels in swapped positions and ties its request
                                                // to onSecondary.
                                                requestArtworkAction(dataBean.getArt_id(),position,"https://api.shop.example/AgentArtwork/delArtwork");
                                            }

                                            @Override
                                            public void onSecondary() {

                                            }
                                        }, 2);

                                break;
                            case 2:
                                AppUtils.showDraftDialog(SellerProductList.this, "确定撤回送拍？",
                                        "撤回送拍后，拍卖主持将无法继续审核上拍；拍品撤回后将进入草稿箱，您可以继续编辑后提交送拍。", "撤回",
                                        "取消", new ActionListener() {
                                            @Override
                                            public void onPrimary() {

                                            }

                                            @Override
                                            public void onSecondary() {
                                                requestArtworkAction(dataBean.getArt_id(),position,"https://api.shop.example/AgentArtwork/sendBack");
                                            }
                                        }, 3);

                                break;
                            case 3:
                                // Only shows the rejection details: both callbacks are empty, so
                                // nothing is requested.
                                AppUtils.showRejectDialog(SellerProductList.this, dataBean.getManager_info().getName(),
                                        dataBean.getFeedback(), dataBean.getManager_info().getPhoto(),
                                        "我知道了", dataBean.getUpdate_at(), new ActionListener() {
                                            @Override
                                            public void onPrimary() {

                                            }

                                            @Override
                                            public void onSecondary() {

                                            }
                                        }, 2);

                                break;
                            case 6:
                                Intent intent1 = new Intent(activity, MySellOrderDescActivity.class);
                                intent1.putExtra("position",position);
                                intent1.putExtra("order_page",0);
                                intent1.putExtra("order_stuts",0);
                                intent1.putExtra("orderstatus",0);
                                intent1.putExtra("order_Id",dataBean.getOrder_id());
                                startActivity(intent1);
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in loadData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Code 1 removes the row at getPotion() from the shared list and reloads from page 1 if that
     * leaves it empty. Code 2 always reloads from page 1. Events are ignored while the adapter is
     * null.
     */
    public void onEventMainThread(UploadProductListEvent event){
        if (adapter != null){
            switch (event.getCode()){
                case 1:
                    productList.remove(event.getPotion());
                    adapter.notifyDataSetChanged();
                    if (productList == null || productList.size() == 0){
                        setTitleAndLoadFirstPage();
                    }
                    break;
                case 2:
                    setTitleAndLoadFirstPage();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Same reset as setTitleAndLoadFirstPage, without touching the titles.
        pageIndex = 1;
        loadData(pageIndex + "");
    }

    @Override
    public void onLoadMoreRequested() {
        // Decides from the previous page's size without asking the server: fewer than 20 items
        // means that page was the last. After a full first page, pageIndex is already 2 from
        // onSuccess, so page "2" is requested.
        if (20 > lastPageSize){
            adapter.loadMoreEnd();
        }else {
            loadData(pageIndex + "");
        }
    }

    /**
     * Sends art_id to the given endpoint: the draft delete URL from status 1 or the withdraw URL
     * from status 2. On success the row at potion is removed locally instead of reloading. The
     * list reloads from page 1 once empty, and SellerProductListEvent(1) is posted to other
     * subscribers.
     */
    public void requestArtworkAction( String art_id, final int potion, String url){
        HashMap<String,String> map = new HashMap<>();
        map.put("art_id",art_id);

        AgentApi.fetchDakaOut1(activity, map, url, new HttpCallback<DakaOut>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut bean) {
                dismissLoadingDialog();

                productList.remove(potion);
                adapter.notifyDataSetChanged();

                if (productList == null || productList.size() == 0){
                    setTitleAndLoadFirstPage();
                }

                // Only the draft list (status 1) calls the delete endpoint, so any other status
                // here came from a withdrawal.
                if (pageType == 1){
                    showLongToast("删除成功");
                }else {
                    showLongToast("撤回成功");
                }

                EventBus.getDefault().post(new SellerProductListEvent(1));
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();

                showLongToast(strMsg);
            }

            @Override
            public void onNetworkError() {
                showLongToast("请检查吴网络");
            }
        });
    }

}
