/*
 * Shows one agent's profile in a list header above a paged list of that agent's products, with
 * pull-to-refresh, load-more, and follow toggles for both the agent and each product. initTopBar
 * builds the RecyclerView, the adapter and the header, and binds the header's views; loadData then
 * reads agentId and tag from the launching Intent and fetches page 1. Every page request goes
 * through loadAgentDetailPage. Its callback fills the header on page 1, replaces or appends
 * products, and advances the shared pageIndex. pageSize, the size of the last page received, tells
 * onLoadMore whether another page may exist. Follow requests for the agent and for products go to
 * the same favorite endpoint with different type values, and they update the local flag and icon
 * only after the server reports success.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ScreenUtils;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.ThemeSessionAdapter3;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.HomeAgentDetailsData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.LoadMoreView;

import http.HomeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as both the swipe-refresh listener and the adapter's load-more listener, so onRefresh
 * and onLoadMore are the two entry points besides loadData that call loadAgentDetailPage.
 */
public class HomeNewAgentList extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,BaseRecyclerAdapter.OnLoadMoreListener{

    @BindView(R.id.riv_home_agent_item_one_icon)
    RoundImageView mRivHomeAgentItemOneIcon;
    @BindView(R.id.iv_home_agent_item_one_icon_is)
    ImageView mIvHomeAgentItemOneIconIs;
    @BindView(R.id.iv_home_agent_v_icon_is)
    ImageView mIvHomeAgentVIconIs;
    @BindView(R.id.iv_home_agent_item_address)
    ImageView mIvHomeAgentItemAddress;
    @BindView(R.id.tv_home_agent_item_one_haoping)
    TextView mTvHomeAgentItemOneHaoping;
    @BindView(R.id.ll_home_agent_item_address)
    LinearLayout mLlHomeAgentItemAddress;
    /**
     * Follow button for the agent, declared as an ImageView whose icon reflects agentData's
     * is_favorite flag; loadData hides it when the screen is opened with tag 1.
     */
    @BindView(R.id.tv_home_agent_item_one_guanzhu)
    ImageView mTvHomeAgentItemOneGuanzhu;
    @BindView(R.id.tv_home_agent_item_name_tit)
    TextView mTvHomeAgentItemNameTit;
    @BindView(R.id.tv_home_agent_item_one_name)
    TextView mTvHomeAgentItemOneName;
    @BindView(R.id.tv_title_info)
    TextView mTvTitleInfo;
    private Activity context;
    private String agentId;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    /**
     * Agent shown in the header. It is null until the first page succeeds, which onViewClicked
     * checks before sending a follow request.
     */
    private HomeAgentDetailsData.DataBean.AgentDataBean agentData;
    private ThemeSessionAdapter3 productAdapter;
    /**
     * The same list instance is handed to the adapter; page 1 clears and refills it in place
     * rather than replacing the reference.
     */
    private List<HomeAgentDetailsData.DataBean.ProductDataBean> productList = new ArrayList<>();
    private View headView;
    /**
     * Next page to request. It starts at 1, onRefresh resets it to 1, and each successful response
     * increments it, so a failed request leaves it pointing at the same page for a retry.
     */
    private int pageIndex = 1;
    /**
     * Holds the number of products in the most recent response, not the requested size, and a
     * value below 15 marks the last page. Example: responses of 15 then 7 items leave it at 7, and
     * onLoadMore then ends paging.
     */
    private int pageSize =15;
    private int  tagType;
    boolean loading=false;
    private int  productCount;
    /**
     * Empty-list footer, added to the adapter only when page 1 returns no products or the response
     * has no data.
     */
    private View footView;

    @Override
    protected void initViews() {
        setContentView(R.layout.home_agent_list_details);
    }

    @Override
    public void initTopBar() {
        titleView.setText("经纪人");
        refreshLayout = findViewById(R.id.srefresh);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.rv_agent_details);
        emptyView = findViewById(R.id.ll_agent_details_emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // context must be set before initProductAdapter runs, because it is passed to the adapter
        // constructor there.
        context = this;
        // initProductAdapter creates productAdapter, so it has to run before addHeadView adds the
        // header to it.
        initProductAdapter();
       addHeadView();
       // inflateEmptyFootView only inflates the empty-list footer; onSuccess attaches it when a first
       // page comes back empty.
       inflateEmptyFootView();


    }

    /**
     * Inflates the header with no parent, binds the annotated fields to it, and attaches it as the
     * adapter header, which shifts every product row down by one adapter position.
     */
    private void addHeadView() {
        headView = View.inflate(this, R.layout.home_agent_details_head, null);
        bindHeadViews(headView);
        productAdapter.addHeaderView(headView);

    }

    private void inflateEmptyFootView() {
      footView = View.inflate(this, R.layout.agent_product_list_not_footview, null);

    }

    //设置数据
    private void bindAgentInfo(HomeAgentDetailsData.DataBean.AgentDataBean agent_data) {
        this.agentData = agent_data;
        if(agent_data!=null){

            // The photo URL is built from a fixed image host, the photo name and a
            // screen-dependent suffix from ScreenUtils.
            ImageLoader.display(mRivHomeAgentItemOneIcon, "http://pic.auction.example/" +
                    agent_data.getPhoto() + ScreenUtils.getImageSuffix());
            mIvHomeAgentItemOneIconIs.setVisibility(View.GONE);
           // Location text: with country and province both present it shows country·province; with
           // only a province it shows the province alone; any other case, including a country
           // without a province, shows the unknown-address text. Each variant is followed by two
           // tabs and the follower count.
           if(!TextUtils.isEmpty(agent_data.getCountry_name())&&!TextUtils.isEmpty(agent_data.getProvince_name())){
               mTvHomeAgentItemOneHaoping.setText(agent_data.getCountry_name()+"·"+ agent_data.getProvince_name()+"\t\t"+agent_data.getFavorite_count()+"人关注");

           }else if(TextUtils.isEmpty(agent_data.getCountry_name())&&!TextUtils.isEmpty(agent_data.getProvince_name())){
               mTvHomeAgentItemOneHaoping.setText(agent_data.getProvince_name()+"\t\t"+agent_data.getFavorite_count()+"人关注");
           }else if(TextUtils.isEmpty(agent_data.getCountry_name())&&TextUtils.isEmpty(agent_data.getProvince_name())){
               mTvHomeAgentItemOneHaoping.setText("地址不详"+"\t\t"+agent_data.getFavorite_count()+"人关注");
           } else{
               mTvHomeAgentItemOneHaoping.setText("地址不详"+"\t\t"+agent_data.getFavorite_count()+"人关注");

           }
            mTvHomeAgentItemOneName.setText(agent_data.getNick_name());
            // An is_favorite value of 1 means the current user already follows the agent; any
            // other value shows the unfollowed icon.
            if(agent_data.getIs_favorite()==1){

                mTvHomeAgentItemOneGuanzhu.setImageResource(R.mipmap.followed_product);

            }else {
                mTvHomeAgentItemOneGuanzhu.setImageResource(R.mipmap.unfollowed_product);
            }
            // An agent_type of 0 hides the badge icon; any other type shows it.
            if(agent_data.getAgent_type()==0){
                mIvHomeAgentVIconIs.setVisibility(View.GONE);
            }else {
                mIvHomeAgentVIconIs.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void loadData() {
        // This toggles the follow button, which is bound in addHeadView, so it relies on
        // initTopBar having run first.
        agentId = getIntent().getStringExtra("agentId");
        tagType = getIntent().getIntExtra("tag", 0);
        if(tagType==1){
            mTvHomeAgentItemOneGuanzhu.setVisibility(View.GONE);

        }else {
            mTvHomeAgentItemOneGuanzhu.setVisibility(View.VISIBLE);

        }
        loadAgentDetailPage(pageIndex);
    }

    /**
     * Requests one page of agent details for agentId with a fixed size of 15. The callback uses
     * the field pageIndex, not the page argument, to decide whether the response is treated as the
     * first page.
     */
    public void loadAgentDetailPage(int page) {

        Map<String, String> params = new HashMap<>();
        params.put("page",page+"");
        params.put("size", "15");
        params.put("agent_id", agentId);
        HomeRequests.getAgentDetails(context, params, "https://api2.auction.example/AgentExtend/agentDetail", new HttpCallback<HomeAgentDetailsData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));

            }

            @Override
            public void onSuccess(HomeAgentDetailsData gsonBeans) {
                dismissLoadingDialog();
                // Turns refresh and load-more back on, since onLoadMore and onRefresh switch them
                // off while a request is running.
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                productAdapter.setEnableLoadMore(true);
                if (gsonBeans.getData()!=null) {
                    // Records how many products came back; the load-more check below and
                    // onLoadMore both use it.
                    pageSize= gsonBeans.getData().getProduct_data().size();
                    if (pageIndex == 1) {
                        bindAgentInfo(gsonBeans.getData().getAgent_data());
                        productList.clear();
                        productList.addAll(gsonBeans.getData().getProduct_data());
                        productAdapter.setNewData(productList);
                        productCount = 15;
                        // When page 1 is empty, any existing footer instance is removed before
                        // adding, so that refreshing into an empty result does not attach footView
                        // twice. A non-empty page removes it.
                        if (productList == null || (productList.size() == 0)) {
                            //先移除底部
                            if (productAdapter.getFooterLayout() == null) {
                                productAdapter.addFooterView(footView);
                            } else {
                                productAdapter.removeFooterView(footView);
                                productAdapter.addFooterView(footView);
                            }
                        } else {
                            productAdapter.removeFooterView(footView);
                        }
                    }else {
                        productAdapter.addData(gsonBeans.getData().getProduct_data());
                        // A page shorter than 15 items means there are no more pages, and
                        // loadMoreEnd stops further load-more triggers. A full page only completes
                        // the current load, so the next scroll can request more.
                        if(15 > pageSize){
                            productAdapter.loadMoreEnd();
                        }else {
                            productAdapter.loadMoreComplete();
                        }

                    }

                }else {
                  //空白页面。
                    productAdapter.addFooterView(footView);
                    // Paging is also stopped, since there is no product data to continue from.
                    productAdapter.loadMoreEnd();

                }
                 // Advanced after every successful response, including one with no data.
                 pageIndex=pageIndex+1;
            }

            @Override
            public void onFailure(int code, String desc) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                productAdapter.setEnableLoadMore(true);
                // Only a later page has a load-more footer in progress to mark as failed; a failed
                // page 1 just shows the error toast.
                if (pageIndex > 1) {
                    productAdapter.loadMoreFail();
                }
                dismissLoadingDialog();
                showToast(desc);
            }


        });


    }
    private void initProductAdapter() {

        // The adapter shares productList and is set on the RecyclerView here, so recyclerView must
        // already be found and context already set.
        productAdapter = new ThemeSessionAdapter3(productList, context);
        productAdapter.setOnLoadMoreListener(this,recyclerView);
        productAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        productAdapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(productAdapter);
        productCount = productAdapter.getData().size();

    }


    private void bindHeadViews(View headView) {
        // Binds the annotated header fields and the @OnClick follow handler against the header
        // view rather than the activity window.
        ButterKnife.bind(this,headView);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    @Override
    public void initTitle() {
        // Uses productAdapter, so this relies on initTopBar having created it. A row tap opens the
        // auction room for that product, passing its product_id.
        productAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                HomeAgentDetailsData.DataBean.ProductDataBean productDataBean = productAdapter.getItem(position);
                //跳转详情
                Intent intent = new Intent(context, ThemeAuctionRoomActivity.class);
                intent.putExtra("product_id", productDataBean.getProduct_id());
                startActivity(intent);

            }


        });
        productAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
    }

    @Override
    protected void onReload() {

    }
    /**
     * Handles taps on child views inside a product row; only the like area is acted on.
     */
    BaseRecyclerAdapter.OnItemChildClickListener mOnItemChildClickListener = new BaseRecyclerAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {

            HomeAgentDetailsData.DataBean.ProductDataBean productDataBean = productAdapter.getItem(position);

            switch (view.getId()) {
                case R.id.rl_like://关注

                    // Sends is_cancel 0 to follow when the product is not yet followed, and 1 to
                    // unfollow otherwise. Type 3 marks a product favorite, while the agent button
                    // uses type 4.
                    if (productDataBean.getIs_favorite() == 0) {

                        toggleProductFavorite("3", productDataBean.getProduct_id(), 0, position);
                    } else {
                        toggleProductFavorite("3", productDataBean.getProduct_id(), 1, position);
                    }

                    break;

                default:
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_home_agent_item_one_guanzhu)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_agent_item_one_guanzhu:
               //关注
                if (agentData == null) {
                    break;
                }
                // The button stays disabled until the request finishes either way, so a second tap
                // cannot send a conflicting request.
                mTvHomeAgentItemOneGuanzhu.setEnabled(false);
                if (agentData.getIs_favorite() == 0) {

                    toggleAgentFavorite("4", agentData.getId(), 0);
                } else {
                    toggleAgentFavorite("4", agentData.getId(), 1);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Follows the agent when cancel is 0 and unfollows when it is 1. The icon and the local
     * is_favorite flag change only in onSuccess, so the header stays as it was if the request
     * fails.
     */
    private void toggleAgentFavorite(String type, String favorId, int cancel) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("favorite_id", favorId);
        params.put("is_cancel", cancel + "");
        // Copied to a final local so the anonymous callback can read it.
        final int isCancel = cancel;
        HomeRequests.getDakaOut(this, params, "https://api2.auction.example/Favorite/favorite", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut gsonBeans) {
                dismissLoadingDialog();
                mTvHomeAgentItemOneGuanzhu.setEnabled(true);

                if (isCancel == 0) {
                    //关注成功
                    mTvHomeAgentItemOneGuanzhu.setImageResource(R.mipmap.followed_product);

                    // Keeps the local flag in step with the icon, so the next tap sends the
                    // opposite request.
                    agentData.setIs_favorite(1);
                } else {
                    //取消关注成功
                    mTvHomeAgentItemOneGuanzhu.setImageResource(R.mipmap.unfollowed_product);
                    agentData.setIs_favorite(0);
                }

            }
            @Override
            public void onFailure(int code, String desc) {
                dismissLoadingDialog();
                mTvHomeAgentItemOneGuanzhu.setEnabled(true);
                showToast(desc);
            }
        });

    }
    /**
     * 拍品关注或取关
     */
    private void toggleProductFavorite(String type, String favorId, int cancel, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("favorite_id", favorId);
        params.put("is_cancel", cancel + "");
        final int isCancel = cancel;
        HomeRequests.getDakaOut(this, params, "https://api2.auction.example/Favorite/favorite", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut gsonBeans) {
                dismissLoadingDialog();
                // Looks up the tapped product by its data position and flips its is_favorite flag
                // to match the request that succeeded.
                HomeAgentDetailsData.DataBean.ProductDataBean productDataBean = productAdapter.getItem(position);

                if (isCancel == 0) {
                    //关注成功
                    productDataBean.setIs_favorite(1);
                } else {
                    //取消关注成功
                    productDataBean.setIs_favorite(0);
                }
                // 加上头布局占的一个位置
                if (null != productAdapter) {
                    // Example: the first product, at data position 0, is redrawn at adapter
                    // position 1.
                    productAdapter.notifyItemChanged(position + 1);
                }
            }
            @Override
            public void onFailure(int code, String desc) {
                dismissLoadingDialog();
                showToast(desc);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while page 1 reloads, so the two requests do not run at once;
        // onSuccess or onFailure turns it back on.
        productAdapter.setEnableLoadMore(false);
        pageIndex = 1;
        loadAgentDetailPage(pageIndex);

    }

    @Override
    public void onLoadMore() {
        // Refresh is disabled during a load-more. It is re-enabled right away when no further page
        // exists, or otherwise by the request's callback.
        refreshLayout.setEnabled(false);
        // Same last-page test as in onSuccess: if the previous page had fewer than 15 items,
        // paging ends without a request.
        if(15 > pageSize){
            productAdapter.loadMoreEnd();
            refreshLayout.setEnabled(true);

        }else {
            loadAgentDetailPage(pageIndex);

        }
    }

}
