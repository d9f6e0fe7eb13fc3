/*
 * Shows the orders that the assessment-centre endpoint returns for status "0", with the same
 * 20-row paging and refresh scheme as the sibling list. The first page is requested directly from
 * initView, and loadData is empty. A row tap opens the order detail, and the button opens
 * OrderEvaluateDetails with evaluateNum 1; both send order_page 6 and the row position. A
 * DakaOrderMessage with code 6 sent back over EventBus removes that row, and the empty view
 * appears once no rows are left. A first-page response posts its total count whenever the count is
 * non-null, even if the list is empty.
 */
package com.velreza.auction.ui.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.EvaluateCentreAdapter;
import app.base.BaseLoadingFragment;
import recycler.BaseRecyclerAdapter;
import callback.HttpCallback;
import de.greenrobot.event.EventBus;
import http.OrderRequests;
import prefs.AppPrefs;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.EvaluateCentreData;
import com.velreza.auction.bean.dakabean.IMKitMessageData;
import com.velreza.auction.bean.dakabean.MyLikeData;
import com.velreza.auction.bean.event.dakaevent.DakaOrderMessage;
import com.velreza.auction.bean.event.dakaevent.EvaluateMsgEvent;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderDescActivity;
import com.velreza.auction.ui.activity.mybuy.OrderEvaluateDetails;
import com.velreza.auction.view.dakaview.LoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitEvaluatedFragment extends BaseLoadingFragment implements
    SwipeRefreshLayout.OnRefreshListener,
    BaseRecyclerAdapter.OnLoadMoreListener {

    @BindView(R.id.my_like_rv_list)
    RecyclerView mMyLikeRvList;
    @BindView(R.id.tv_my_like_time_title)
    TextView mTvMyLikeTimeTitle;
    @BindView(R.id.my_like_suspension_bar)
    RelativeLayout mMyLikeSuspensionBar;
    @BindView(R.id.my_like_swipeLayout)
    SwipeRefreshLayout mMyLikeSwipeLayout;
    @BindView(R.id.my_like_empty)
    LinearLayout mMyLikeEmpty;
    private String mUserId;
    private Activity mActivity;
    private LinearLayoutManager mLayoutManager;
    private EvaluateCentreAdapter mAdapter;
    private int mItemCount;
    /**
     * Adapter positions from clicks and events index this list directly, so removing a row shifts
     * every later index down by one.
     */
    private List<EvaluateCentreData.DataBean.ListBean> mEvaluations = new ArrayList<>();
    private int mHasLoaded = 0;                 //判定是否加载过
    /**
     * Page number for the next request. Refresh resets it to 1, and only onSuccess increments it,
     * so a failed load-more repeats the same page.
     */
    private int mPage = 1;
    /**
     * Each non-empty response overwrites this before updateList compares it with 20.
     */
    private int mPageSize = 15;                 // 每页显示的数目
    private String mParam1;
    private String mParam2;

    /**
     * 设置 fragment 的布局
     *
     * @return 返回一个布局
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_fragment_my_like, container, false);
    }

    @Override
    public void initContext() {
        // The requests use this as their context, so initContext must run before the first
        // request, which initView sends.
        mActivity = getActivity();
    }

    /**
     * 初始化adapter
     */
    private void initEvaluationAdapter() {
        // This needs the bound RecyclerView and attaches the adapter itself, so initView does not
        // set it again.
        mAdapter = new EvaluateCentreAdapter(mEvaluations, getActivity());
        mAdapter.setOnLoadMoreListener(this, mMyLikeRvList);
        mAdapter.setPreLoadNumber(3);                       // 剩倒数第三个的时候就加载
        mAdapter.setLoadMoreView(new LoadMoreView());       //自定义加载更多布局
        mMyLikeRvList.setAdapter(mAdapter);                 //加载RecyclerView

    }

    @Override
    public void initView() {

        EventBus.getDefault().register(this);

        mMyLikeSwipeLayout.setOnRefreshListener(this);
        mUserId = (String) new AppPrefs().getSetting(getActivity(), AppPrefs.SettingKey.DAKA_MY_USERID);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mMyLikeRvList.setLayoutManager(mLayoutManager);

        // mAdapter has to exist before the request below, because its callbacks use it.
        initEvaluationAdapter();

        // The first page is requested every time initView runs, not through loadData.
        requestEvaluationPage();

    }


    public void setParams(String param1, String param2) {
        this.mParam1 = param1;
        this.mParam2 = param2;
    }

    @Override
    public void onTaskStart() {

    }

    /**
     * 重新加载
     */
    @Override
    protected void onReload() {

    }


    /**
     * 监听事件 -- 实现事件
     */
    @Override
    public void initListeners() {

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                EvaluateCentreData.DataBean.ListBean item = mAdapter.getItem(position);

                Intent intent = new Intent(getActivity(), MyBuyOrderDescActivity.class);
                // Order_page 6 matches the only event code this fragment's handler accepts.
                intent.putExtra("order_page", 6);
                intent.putExtra("order_Id", item.getId());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                EvaluateCentreData.DataBean.ListBean listBean = mAdapter.getItem(position);
                // Only tv_bt_relation is handled, and it always opens OrderEvaluateDetails with
                // evaluateNum 1, whatever its label says.
                switch (view.getId()) {
                    case R.id.tv_bt_relation:

                        Intent intent = new Intent(getActivity(), OrderEvaluateDetails.class);
                        intent.putExtra("evaluateNum", 1);
                        intent.putExtra("order_page", 6);
                        intent.putExtra("order_id", listBean.getId());
                        intent.putExtra("position", position);
                        startActivity(intent);

                        break;
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Code 6 removes the row at the event's position and redraws the whole list, because every
     * later row shifts up. The position must still index the row that was tapped.
     */
    public void onEventMainThread(DakaOrderMessage messageEvent) {
        if (messageEvent.getCode() == 6) {
            if (mAdapter != null) {
                mEvaluations.remove(messageEvent.getPosition());
                mAdapter.notifyDataSetChanged();
                if (mEvaluations == null || mEvaluations.size() == 0) {
                    mMyLikeEmpty.setVisibility(View.VISIBLE);
                }

            }
        }

    }

    @Override
    protected void loadData() {


    }


    /**
     * 过度滚动刷新 刷新
     */
    @Override
    public void onRefresh() {
        // Load-more stays off while page 1 loads, and either callback turns it back on.
        mAdapter.setEnableLoadMore(false);
        mPage = 1;
        requestEvaluationPage();
    }

    /**
     * 请求更多
     */
    @Override
    public void onLoadMore() {
        // Refresh is blocked during a page load so it cannot reset mPage mid-request, and both
        // callbacks unblock it.
        mMyLikeSwipeLayout.setEnabled(false);
        requestEvaluationPage();
    }


    /**
     * 请求服务器最新信息
     */
    private void requestEvaluationPage() {
        Map<String, String> map = new HashMap<>();

        // Status "0" selects this list's orders. Size 20 is the bound updateList checks.
        map.put("status", "0");
        map.put("page", mPage + "");
        map.put("size", "20");

        OrderRequests.getEvaluateCentre(mActivity, map, "https://api.shop.example/Assessment/buyerAssessmentCenter", new HttpCallback<EvaluateCentreData>() {
            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(EvaluateCentreData orderData) {
                mMyLikeSwipeLayout.setRefreshing(false);            //停止刷新
                mAdapter.setEnableLoadMore(true);                   //加载更多可用
                mMyLikeSwipeLayout.setEnabled(true);
                dismissDialog();
                // Data means non-null data, a non-null list, and at least one row. Anything else
                // goes to the empty branch.
                if (orderData.getData() != null && orderData.getData().getList() != null
                    && orderData.getData().getList().size() > 0) {

                    mMyLikeEmpty.setVisibility(View.GONE);
                    mPageSize = orderData.getData().getList().size();
                    /*请求服务器最新信息数据处理*/
                    updateList(orderData.getData().getList());
                } else {
                    // An empty first page clears the old rows. An empty later page keeps them and
                    // only ends load-more.
                    if (mPage == 1) {
                        mEvaluations.clear();
                        mAdapter.setData(mEvaluations);
                    }

                    // 加载结束
                    mAdapter.loadMoreEnd();

                    if (mPage == 1) {
                        mMyLikeEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mMyLikeEmpty.setVisibility(View.GONE);
                    }
                }
                // Unlike the list branch above, this posts the count for any first-page response
                // whose data and count are non-null.
                if (mPage == 1) {
                    if (orderData.getData() != null && orderData.getData().getCount() != null) {
                        EvaluateMsgEvent ordertabEvent = new EvaluateMsgEvent(1, orderData.getData().getCount());
                        EventBus.getDefault().post(ordertabEvent);
                    }

                }


                // mPage advances after every success, empty or not. For example, a refresh sets it
                // to 1, success makes it 2, and the next load-more asks for page 2.
                mPage++;

            }


            @Override
            public void onFailure(int errorNo, final String strMsg) {
                mMyLikeSwipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);                   //开启加载更多
                // Only a load-more request, where mPage is above 1, marks the footer as failed.
                // mPage is unchanged, so a retry repeats that page.
                if (mPage > 1) {
                    mAdapter.loadMoreFail();
                }
                mMyLikeSwipeLayout.setEnabled(true);
                dismissDialog();
                showToast(strMsg);

            }
        });

    }


    /**
     * Page 1 replaces the rows and later pages append them. A page of 20 rows allows another load.
     * A shorter page, for example 7 rows after 20, ends load-more.
     */
    private void updateList(List<EvaluateCentreData.DataBean.ListBean> dataList) {
        if (null != mAdapter) {
            if (mPage == 1) {
                mEvaluations.clear();
                mEvaluations.addAll(dataList);
                mAdapter.setData(mEvaluations);
            } else {
                mEvaluations.addAll(dataList);
                mAdapter.setData(mEvaluations);
            }
        }
        if (mPageSize < 20) {
            // 加载结束
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();        // 单次加载结束
        }
    }


    /**
     * 绑定view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from the view the base class returns, using the
        // generated _ViewBinding class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void updateProcessType(MyLikeData.DataBean bidHisBean, IMKitMessageData.LogBean logBean) {
        if ((int) Double.valueOf(bidHisBean.getReserve_price()).doubleValue() > (int) Double.valueOf(bidHisBean.getCurrent_price()).doubleValue()) {
            bidHisBean.setProcess_type("1");
        } else {
            if (logBean.getType() == 3) {
                bidHisBean.setProcess_type("3");
            } else {
                bidHisBean.setProcess_type("3");
            }
        }
    }

}
