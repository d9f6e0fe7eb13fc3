/*
 * Shows an agent's own notes as a paged, time-grouped list. loadData asks for five groups per page
 * for agentId, and on success bindData appends them to dataList, rebuilds timeGroups and flattens
 * them into items: one TopItem header per group, one TimeItem per entry, and a BottomItem footer
 * once a page comes back short. updateAdapter hands items to the ItemAdapter. onReload starts over
 * from page 1, and the scroll listener asks for the next page when the list rests on its last row;
 * page, lastPageSize, hasMore and loading are shared between the request callback and that
 * listener to gate requests.
 */
package app.agent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import agent.dynamics.BottomItem;
import agent.dynamics.DynamicsItem;
import agent.dynamics.TimeItem;
import agent.dynamics.TopItem;

import app.adapter.ItemAdapter;
import app.base.BaseFragment2;

import event.EventMessage;

import callback.HttpCallback;

import http.AgentApi;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AgentDynamicsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 代理人机构页面自己发表的笔记详情
 */
public class AgentNoteFragment extends BaseFragment2 {

    private RecyclerView recyclerView;

    private LinearLayout emptyLayout;

    private TextView emptyText;

    private ImageView emptyIcon;

    /**
     * Raw groups from every page loaded so far; bindData appends to it on later pages and clears
     * it only when page is 1.
     */
    private List<AgentDynamicsData.DataBean> dataList = new ArrayList<>();

    /**
     * Next page to request; onSuccess increments it after every successful response, including an
     * empty one, while onError leaves it unchanged.
     */
    private int page = 1;

    /**
     * Sent as agent_id on every request, so setAgentId has to be called before onReload starts
     * loading.
     */
    private String agentId;


    private boolean hasMore = true;

    /**
     * Number of groups, not entries, in the latest response; a value below 5 both adds the footer
     * row and clears hasMore.
     */
    private int lastPageSize = 0;

    /**
     * Set at the start of loadData and cleared in both callbacks; the scroll listener will not
     * start a request while it is true.
     */
    private boolean loading = false;//避免重复请求

    private ItemAdapter adapter;

    /**
     * Flattened rows shown by the adapter; bindData rebuilds it from all of dataList each time, so
     * headers and entries stay in order across pages.
     */
    private List<DynamicsItem> items = new ArrayList<>();

    //界面需要显示的动态数据
    private List<AgentDynamicsData.DataBean> timeGroups = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.session_list, container, false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.rv_list);
        emptyLayout = (LinearLayout) findView(R.id.my_order_empty);
        emptyText = (TextView) findView(R.id.tv_info);
        emptyIcon = (ImageView) findView(R.id.iv_null_icon);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        // Creates the adapter over the still empty items list so later updates only swap data;
        // recyclerView must already be set by initView.
        updateAdapter();
        emptyIcon.setImageResource(R.mipmap.main_agent_notes_null);
        emptyText.setText("暂无笔记信息");
    }

    @Override
    public void onReload() {
        // With page back at 1, the next successful response replaces dataList instead of appending
        // to it.
        hasMore = true;
        page = 1;
        loadData();
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    @Override
    public void initListener() {
        setScrollListener();
    }

    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(EventMessage message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * 获取代理人的机构笔记
     */
    private void loadData() {
        loading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("agent_id", agentId);
        params.put("page", page + "");
        // The size of 5 matches the threshold onSuccess and bindData use to decide that no further
        // page exists.
        params.put("size", "5");
        String url = "https://api.example/AgentExtend/agentNoteAll";
        AgentApi.fetchAgentDynamics(getActivity(), params, url, new HttpCallback<AgentDynamicsData>() {
            @Override
            public void onStart() {
                String msg = getString(R.string.daka_loading_data);
                showLoading(msg);
            }

            @Override
            public void onSuccess(AgentDynamicsData responseBean) {
                // Data present goes through bindData; null data on page 1 clears every list and
                // shows the empty view; null data on a later page keeps current rows and appends a
                // footer. A non-null but empty list on page 1 goes through bindData and ends as a
                // lone footer with the empty view hidden.
                if (responseBean.getData() != null) {
                    emptyLayout.setVisibility(View.GONE);
                    lastPageSize = responseBean.getData().size();
                    bindData(responseBean.getData());
                } else if (page == 1) {
                    lastPageSize = 0;
                    dataList.clear();
                    timeGroups.clear();
                    items.clear();
                    updateAdapter();
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    lastPageSize = 0;
                    if (lastPageSize < 5) {
                        //添加底部提示
                        BottomItem bottomItem = new BottomItem();
                        items.add(bottomItem);
                        updateAdapter();
                    }
                }
                dismissLoading();
                page++;
                loading = false;
                // Example: a page of 3 groups gives lastPageSize 3, so hasMore becomes false and
                // scrolling stops requesting; a page of 5 keeps it true.
                if (lastPageSize < 5) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
            }

            @Override
            public void onError(int status, String msg) {
                // page is not advanced here, so the next scroll to the end retries the same page.
                dismissLoading();
                loading = false;
                showSnackbar(msg);
            }
        });

    }


    private void bindData(List<AgentDynamicsData.DataBean> data) {
        // Page 1 replaces earlier results so a reload does not show rows twice.
        if (page == 1) {
            dataList.clear();
            dataList.addAll(data);
        } else {
            dataList.addAll(data);
        }
        timeGroups.clear();
        items.clear();
        //先把每个时间段的数据分组
        for (AgentDynamicsData.DataBean dynamicsData : dataList) {
            List<AgentDynamicsData.DataBean.TimeDataBean> timeDataBeanList = null;
            AgentDynamicsData.DataBean bean = null;
            for (AgentDynamicsData.DataBean.TimeDataBean timeDateBean : dynamicsData.getTime_data()) {
                timeDateBean.setObject_type(3);//动态数据类型
                if (bean == null) {
                    bean = new AgentDynamicsData.DataBean();
                    bean.setTime(dynamicsData.getTime());
                }
                // The list is created on the group's first entry; after that its size is above
                // zero, so the same list collects the remaining entries.
                if (timeDataBeanList == null || timeDataBeanList.size() == 0) {
                    timeDataBeanList = new ArrayList<>();
                }
                timeDataBeanList.add(timeDateBean);
            }
            if (bean != null) {
                bean.setTime_data(timeDataBeanList);
                timeGroups.add(bean);
            }
        }
        //给时间段分组数据加上置顶元素
        for (AgentDynamicsData.DataBean dynamicsData : timeGroups) {
            TopItem topItem = new TopItem(dynamicsData);
            items.add(topItem);
            //给分组数据添加动态数据元素
            for (AgentDynamicsData.DataBean.TimeDataBean timeDateBean : dynamicsData.getTime_data()) {
                TimeItem timeItem = new TimeItem(getActivity(), timeDateBean);
                items.add(timeItem);
            }
        }
        if (lastPageSize < 5) {
            //添加底部提示
            BottomItem bottomItem = new BottomItem();
            items.add(bottomItem);
        }
        updateAdapter();
    }

    /**
     * 加载列表数据适配器
     */
    private void updateAdapter() {
        // The adapter is built once around items; later calls pass the rebuilt list through
        // setData.
        if (adapter == null) {
            adapter = new ItemAdapter(getActivity(), items);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(items);
        }
    }


    /**
     * 设置滑动监听器
     */
    private void setScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True only if the most recent onScrolled moved the list toward its end, so a tap or
            // upward scroll that ends at the last row does not load.
            boolean hasScrolled = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //得到LayoutManager
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //得到总的item数目
                int itemCount = recyclerView.getAdapter().getItemCount();
                //最后一个可见索引
                int lastVisibleItemIndex = manager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // Loads only when scrolling has stopped, the final row (the footer, when present)
                // is visible, views are laid out, the last movement was downward, pages remain and
                // no request is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemIndex == (itemCount - 1) && childCount > 0 && hasScrolled && hasMore && !loading) {
                    //可以去请求数据了
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {//向下滑动
                    hasScrolled = true;
                } else {
                    hasScrolled = false;
                }
            }
        });
    }


}
