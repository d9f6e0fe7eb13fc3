/*
 * Shows the buyer's orders that the assessment-centre endpoint returns for status "1", in a
 * pull-to-refresh RecyclerView that loads 20 rows per page. loadData fetches page one only once.
 * onRefresh and onReload reset mPage to 1, and onLoadMore requests the current mPage. Each
 * successful response replaces or extends mEvaluations and then advances mPage. Taps open order or
 * evaluation screens with order_page 7 and the row position, and a DakaOrderMessage with code 7
 * sent back over EventBus updates that row in place.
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

import app.adapter.EvaluateCenterAdapter;
import app.base.BaseLoadingFragment;
import recycler.BaseRecyclerAdapter;
import callback.HttpCallback;
import de.greenrobot.event.EventBus;
import http.OrderRequests;
import prefs.AppPrefs;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.EvaluateCentreData;
import com.velreza.auction.bean.event.dakaevent.DakaOrderMessage;
import com.velreza.auction.bean.event.dakaevent.EvaluateMsgEvent;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderDescActivity;
import com.velreza.auction.ui.activity.mybuy.OrderEvaluateDetails;
import com.velreza.auction.ui.activity.mybuy.OrderLookEvaluate;
import com.velreza.auction.view.dakaview.LoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own refresh and load-more listener, so both gestures end up in
 * requestEvaluationPage.
 */
public class HaveEvaluationFragment extends BaseLoadingFragment implements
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
    private EvaluateCenterAdapter mAdapter;
    private int mItemCount = 0;                 // 初始化 RecyclerView 的 item 总数量
    /**
     * This is the one list given to the adapter when it is built and in every setData call.
     * Positions from clicks and from events index into it directly.
     */
    private List<EvaluateCentreData.DataBean.ListBean> mEvaluations = new ArrayList<>();
    /**
     * After the first request this is set to 1, so later loadData calls do nothing. Later reloads
     * go through onRefresh or onReload instead.
     */
    private int mHasLoaded = 0;                 //判定是否加载过
    /**
     * Page number for the next request. It starts at 1, refresh and reload reset it to 1, and only
     * onSuccess increments it. A failed load-more therefore asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Each non-empty response overwrites this with its row count before updateList compares it
     * with 20. The starting value is not read before that happens.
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
        // The requests use this as their context, so initContext has to run before
        // requestEvaluationPage.
        mActivity = getActivity();
    }

    /**
     * 初始化adapter
     */
    private void initEvaluationAdapter() {
        // This reads the ButterKnife-bound RecyclerView, so it can only run after onCreateView has
        // bound the views.
        mAdapter = new EvaluateCenterAdapter(mEvaluations, getActivity());
        mAdapter.setOnLoadMoreListener(this, mMyLikeRvList);
        mAdapter.setPreLoadNumber(3);                       // 剩倒数第三个的时候就加载
        mAdapter.setLoadMoreView(new LoadMoreView());       //自定义加载更多布局
        mMyLikeRvList.setAdapter(mAdapter);                 //加载RecyclerView
        mItemCount = mAdapter.getData().size();             //记录数据总量
    }

    @Override
    public void initView() {
        // Registers for DakaOrderMessage delivery; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mUserId = (String) new AppPrefs().getSetting(getActivity(), AppPrefs.SettingKey.DAKA_MY_USERID);
        mMyLikeSwipeLayout.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mMyLikeRvList.setLayoutManager(mLayoutManager);

        // This creates mAdapter. initListeners, onRefresh, onLoadMore and the request callbacks
        // all use mAdapter, so initView must run before any of them.
        initEvaluationAdapter();
        mMyLikeRvList.setAdapter(mAdapter);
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
        // Same reset as onRefresh. Load-more stays off while page 1 loads, and either callback
        // turns it back on.
        mAdapter.setEnableLoadMore(false);
        mPage = 1;
        requestEvaluationPage();

    }

    /**
     * 监听事件 -- 实现事件
     */
    @Override
    public void initListeners() {

        // A row tap opens the order detail. The id extra here is keyed order_Id, while the button
        // handlers below use order_id.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                EvaluateCentreData.DataBean.ListBean item = mAdapter.getItem(position);

                Intent intent = new Intent(getActivity(), MyBuyOrderDescActivity.class);
                intent.putExtra("order_page", 7);
                intent.putExtra("order_Id", item.getId());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                EvaluateCentreData.DataBean.ListBean listBean = mAdapter.getItem(position);
                // Buttons are told apart first by view id and then by their current label. The
                // same id can start different screens depending on the text the adapter gave it.
                switch (view.getId()) {
                    case R.id.tv_bt_relation:

                        TextView textView = (TextView) view;
                        // OrderLookEvaluate opens only when the label reads 查看评价 and the row has
                        // assessment info. If that info is null, the tap does nothing.
                        if (textView.getText().toString().equals("查看评价")) {
                            Intent intent = new Intent(getActivity(), OrderLookEvaluate.class);
                            intent.putExtra("order_page", 7);
                            intent.putExtra("order_id", listBean.getId());
                            if (listBean.getAssessment_info() != null) {
                                intent.putExtra("assessment_status", listBean.getAssessment_info().getAssessment_status());
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.tv_bt_lengthen:

                        TextView buttom = (TextView) view;
                        // 修改评价
                        if (buttom.getText().toString().equals("修改评价")) {
                            // 修改评价 opens OrderEvaluateDetails with evaluateNum 2. 追加评价 opens
                            // OrderLookEvaluate with evaluateNum 3. Any other label is ignored.
                            Intent intent = new Intent(getActivity(), OrderEvaluateDetails.class);
                            intent.putExtra("order_page", 7);
                            intent.putExtra("order_id", listBean.getId());
                            intent.putExtra("position", position);
                            intent.putExtra("evaluateNum", 2);
                            startActivity(intent);
                        } else if (buttom.getText().toString().equals("追加评价")) {
                            Intent intentExplain = new Intent(getActivity(), OrderLookEvaluate.class);
                            intentExplain.putExtra("order_page", 7);
                            intentExplain.putExtra("order_id", listBean.getId());
                            intentExplain.putExtra("evaluateNum", 3);
                            intentExplain.putExtra("position", position);
                            startActivity(intentExplain);
                        }
                        break;
                }
            }
        });

    }

    /**
     * EventBus calls this on the main thread. Only code 7 is handled, which is the value this
     * fragment sends as order_page. The event's position indexes mEvaluations directly, so it must
     * still point at the row that was tapped.
     */
    public void onEventMainThread(DakaOrderMessage messageEvent) {
        if (messageEvent.getCode() == 7) {
            if (mAdapter != null) {
                EvaluateCentreData.DataBean.ListBean listBean = mEvaluations.get(messageEvent.getPosition());

                // Evaluate values 1, 2 and 3 each mark the row as commented and copy that same
                // number into assessment_status. Any other value changes nothing, but the row is
                // still redrawn.
                if (messageEvent.getEvaluate() == 1) {
                    listBean.setIs_comment(1);
                    listBean.getAssessment_info().setAssessment_status(1);
                } else if (messageEvent.getEvaluate() == 2) {
                    listBean.setIs_comment(1);
                    listBean.getAssessment_info().setAssessment_status(2);
                } else if (messageEvent.getEvaluate() == 3) {
                    listBean.setIs_comment(1);
                    listBean.getAssessment_info().setAssessment_status(3);
                }
                mAdapter.notifyItemChanged(messageEvent.getPosition());
            }
        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 首次加载数据 (只加载一次)
     */
    @Override
    protected void loadData() {
        // Later calls skip the request because the flag is set straight after the first one.
        if (mHasLoaded == 0) {
            requestEvaluationPage();
            mHasLoaded = 1; // 加载过
        }

    }


    /**
     * 过度滚动刷新 刷新
     */
    @Override
    public void onRefresh() {
        // Load-more is switched off so a scroll cannot start a page request while page 1 is
        // loading. onSuccess and onFailure switch it back on.
        mAdapter.setEnableLoadMore(false);
        mPage = 1;
        requestEvaluationPage();
    }

    /**
     * 请求更多
     */
    @Override
    public void onLoadMore() {
        // Pull-to-refresh is disabled during a page load so a refresh cannot reset mPage
        // mid-request. Both callbacks re-enable it.
        mMyLikeSwipeLayout.setEnabled(false);
        requestEvaluationPage();
    }


    /**
     * 请求服务器最新信息
     */
    private void requestEvaluationPage() {
        /*请求服务器最新信息*/
        Map<String, String> map = new HashMap<>();
        // Status "1" selects this list's orders; the sibling list sends "0".
        map.put("status", "1");
        map.put("page", mPage + "");
        // The page size asked for is 20, the same bound updateList uses to decide whether another
        // page may exist.
        map.put("size", "20");

        OrderRequests.getEvaluateCentre(mActivity, map, "https://api.shop.example/Assessment/buyerAssessmentCenter", new HttpCallback<EvaluateCentreData>() {
            @Override
            public void onStart() {
                // The loading dialog appears for every request, load-more included, and both
                // callbacks dismiss it.
                showDialogMessage(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(EvaluateCentreData orderData) {
                mMyLikeSwipeLayout.setRefreshing(false);            //停止刷新
                mAdapter.setEnableLoadMore(true);                   //加载更多可用
                mMyLikeSwipeLayout.setEnabled(true);
                dismissDialog();
                // A response counts as data only if both data and list are non-null and the list
                // has at least one row. Anything else goes to the empty branch.
                if (orderData.getData() != null && orderData.getData().getList() != null && orderData.getData().getList().size() > 0) {
                    // The total count is posted only for a non-empty first page. An empty first
                    // page posts nothing.
                    if (mPage == 1) {
                        EvaluateMsgEvent ordertabEvent = new EvaluateMsgEvent(1, orderData.getData().getCount());
                        EventBus.getDefault().post(ordertabEvent);
                    }
                    mMyLikeEmpty.setVisibility(View.GONE);
                    mPageSize = orderData.getData().getList().size();
                    /*请求服务器最新信息数据处理*/
                    updateList(orderData.getData().getList());
                } else {
                    // A missing or empty list ends load-more and, on page 1, clears the rows. The
                    // empty view shows only when this happened on page 1.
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
                // mPage advances after every success, even an empty one. For example, a refresh
                // sets it to 1, success makes it 2, and the next onLoadMore requests page 2.
                mPage++;

            }


            @Override
            public void onFailure(int errorNo, final String strMsg) {
                mMyLikeSwipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);                   //开启加载更多
                // Only a load-more request, where mPage is above 1, marks the footer as failed. A
                // failed refresh just stops the spinner and shows strMsg. mPage is left as it is,
                // so a retry repeats the same page.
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
     * Page 1 replaces the rows and later pages append them, and the adapter gets the same list
     * either way. Fewer than 20 rows ends load-more, while 20 rows allows another page. For
     * example, pages of 20, 20 and 7 rows give loadMoreComplete twice, then loadMoreEnd, for 47
     * rows in all.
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
        // ButterKnife.bind fills the @BindView fields from the view the base class returns, using
        // the generated _ViewBinding class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
