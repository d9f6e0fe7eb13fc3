/*
 * Shows a paged list of an agent's activity records, grouped under time headers, in a
 * RecyclerView. initData fetches the first page at once, and the scroll listener fetches more when
 * the list comes to rest on its last row while hasMore is true and no request is in flight. Each
 * response goes through the HttpCallback to handleData. handleData splits every accumulated record
 * by entry object_type and rebuilds the row list, and updateAdapter pushes it to the shared
 * ItemAdapter. The page and loading flags tie the callback, handleData and the scroll listener
 * together.
 */
package app.agent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import agent.dynamics.BottomItem;
import agent.dynamics.DynamicsItem;
import agent.dynamics.TimeItem;
import agent.dynamics.TopItem;

import app.adapter.ItemAdapter;

import app.base.BaseFragment2;

import callback.HttpCallback;

import event.EventMessage;

import log.Logger;

import http.AgentApi;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AgentDynamicsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgentDynamicsFragment extends BaseFragment2{
    private RecyclerView recyclerView;

    private ItemAdapter adapter;
    private LinearLayout emptyView;

    private List<AgentDynamicsData.DataBean> items = new ArrayList<>();

    /**
     * Number of the next page to request. It is advanced after each successful response and reset
     * to 1 by onReload.
     */
    private int page=1;
    /**
     * Item count of the most recent page, or 0 when a later page came back null. Below 5 marks the
     * end of the list.
     */
    private int lastPageCount=0;
    private boolean hasMore=true;
    /**
     * True while a request is pending. The scroll listener will not call loadData while it is set.
     */
    private boolean loading=false;

    private String agentId;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.session_list, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.rv_list);
        emptyView = (LinearLayout) findView(R.id.my_order_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData() {
        // The request goes out only when agentId is non-empty, so setAgentId has to be called
        // before this fragment initialises its data.
        loadData();
    }

    @Override
    public void onReload() {
        // Items are cleared by the page-1 response, whether or not it has data.
        hasMore=true;
        page=1;
        loadData();
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    @Override
    public void initListener() {
        setupScrollListener();
    }

    public void onIntentReceived(Intent intent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void onEventMainThread(EventMessage event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    private void loadData() {
        // Set before the agentId check, so it is set even when no request is sent.
        loading=true;
        if( !TextUtils.isEmpty(agentId) ){
            HashMap<String, String> map = new HashMap<>();
            map.put("agent_id",agentId);
            map.put("page",""+page);
            // Five per page, matching the threshold of 5 used to decide hasMore and the footer.
            map.put("size","5");
            AgentApi.fetchAgentDynamics(getActivity(), map, "https://api2.auction.example/AgentExtend/agentDynamics2", new HttpCallback<AgentDynamicsData>() {
                @Override
                public void onStart() {
                    showLoading(getString(R.string.daka_loading_data));
                }

                @Override
                public void onSuccess(AgentDynamicsData jsonArray) {
                    // lastPageCount is recorded before handleData, which reads it to decide on the
                    // footer.
                    if( jsonArray.getData()!= null ){
                        lastPageCount = jsonArray.getData().size();
                        emptyView.setVisibility(View.GONE);
                        handleData(jsonArray.getData());
                    }else{
                        // A null first page empties the list and shows the placeholder. A null
                        // later page keeps existing rows and appends the end-of-list footer.
                        if( page == 1){
                            items.clear();
                            rows.clear();
                            updateAdapter();
                            emptyView.setVisibility(View.VISIBLE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                            lastPageCount=0;
                            if( lastPageCount < 5 ){
                                agent.dynamics.BottomItem bottomItem = new BottomItem();
                                rows.add(bottomItem);
                                updateAdapter();
                            }
                        }
                    }
                    dismissLoading();
                    // page advances only after handleData, so handleData's page == 1 check refers
                    // to the page just fetched.
                    page++;
                    loading=false;

                    // For example, five records keep hasMore true and allow another scroll load,
                    // while three records end paging.
                    if( lastPageCount < 5 )
                        hasMore = false;
                    else
                        hasMore = true;
                }

                @Override
                public void onError(int code, String text) {
                    dismissLoading();
                    loading=false;
                    showSnackbar(text);
                }
            });
        }

    }

    private List<DynamicsItem> rows = new ArrayList<>();
    private List<AgentDynamicsData.DataBean> dataBeans = new ArrayList<>();
    /**
     * Rebuilds the whole row list from every record loaded so far, not just the new page. Page 1
     * replaces items and later pages append.
     */
    private void handleData(List<AgentDynamicsData.DataBean> dataBeanList) {
        if( page == 1 ){
            items.clear();
            items.addAll(dataBeanList);
        }else{
            items.addAll(dataBeanList);
        }

        dataBeans.clear();
        rows.clear();

        for( AgentDynamicsData.DataBean dataBean : items ){
            // One optional bucket per object_type 0 to 3. Each bucket becomes a separate record
            // carrying the source record's time.
            AgentDynamicsData.DataBean dataBean0 = null,dataBean1=null,dataBean2 = null,dataBean3=null;
            List<AgentDynamicsData.DataBean.TimeDataBean> data0=null,data1=null,data2=null,data3=null;
            for ( AgentDynamicsData.DataBean.TimeDataBean timeDataBean : dataBean.getTime_data() ){
                // Entries with an object_type outside 0 to 3 match no case and are dropped from
                // the display.
                switch(timeDataBean.getObject_type()){
                    case 0:
                        if( dataBean0 == null ){
                            dataBean0 = new AgentDynamicsData.DataBean();
                            dataBean0.setTime(dataBean.getTime());
                        }
                        // A bucket's list is created only at its first entry, since after an add
                        // it is never empty again.
                        if( data0 == null || data0.size()==0 ){
                            data0 = new ArrayList<>();
                        }
                        data0.add(timeDataBean);
                        break;
                    case 1:
                        if( dataBean1 == null ){
                            dataBean1 = new AgentDynamicsData.DataBean();
                            dataBean1.setTime(dataBean.getTime());
                        }
                        if( data1 == null || data1.size()==0 ){
                            data1 = new ArrayList<>();
                        }
                        data1.add(timeDataBean);
                        break;
                    case 2:
                        if( dataBean2 == null ){
                            dataBean2 = new AgentDynamicsData.DataBean();
                            dataBean2.setTime(dataBean.getTime());
                        }
                        if( data2 == null || data2.size()==0 ){
                            data2 = new ArrayList<>();
                        }
                        data2.add(timeDataBean);
                        break;
                    case 3:
                        Logger.log("===============333");
                        if( dataBean3 == null ){
                            dataBean3 = new AgentDynamicsData.DataBean();
                            dataBean3.setTime(dataBean.getTime());
                        }
                        if( data3 == null || data3.size()==0 ){
                            data3 = new ArrayList<>();
                        }
                        data3.add(timeDataBean);
                        break;
                }
            }

            // Buckets are emitted in type order 0, 1, 2, 3 whatever order the entries arrived in.
            // For example, entries of types 1, 0, 1 under one time yield a type-0 record with one
            // entry, then a type-1 record with two. Each has its own header.
            if( dataBean0!=null ){
                dataBean0.setTime_data(data0);
                dataBeans.add(dataBean0);
            }

            if( dataBean1!=null ){
                dataBean1.setTime_data(data1);
                dataBeans.add(dataBean1);
            }

            if( dataBean2!=null ){
                dataBean2.setTime_data(data2);
                dataBeans.add(dataBean2);
            }

            if( dataBean3!=null ){
                dataBean3.setTime_data(data3);
                dataBeans.add(dataBean3);
            }
        }

        // Each grouped record renders as a TopItem header followed by one TimeItem per entry.
        for( AgentDynamicsData.DataBean dataBean : dataBeans ){
            TopItem topItem = new TopItem(dataBean);
            rows.add(topItem);

            for (AgentDynamicsData.DataBean.TimeDataBean timeData :dataBean.getTime_data() ){
                TimeItem timeItem = new TimeItem(getActivity(),timeData);
                rows.add(timeItem);
            }
        }

        // The footer marks the end of the list and is added only when the latest page was shorter
        // than 5.
        if( lastPageCount < 5 ){
            agent.dynamics.BottomItem bottomItem = new BottomItem();
            rows.add(bottomItem);
        }
        updateAdapter();
    }

    /**
     * The adapter is created once around the rows list. Later calls pass the same rows list to
     * setData.
     */
    private void updateAdapter() {
        if( adapter == null ){
            adapter = new ItemAdapter(getActivity(),rows);
            recyclerView.setAdapter(adapter);
        }else{
            adapter.setData(rows);
        }
    }

    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Remembers the direction of the latest onScrolled call. Any non-positive dY,
            // including a purely horizontal move, clears it.
            boolean scrolledDown=false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

                int adapterCount = recyclerView.getAdapter().getItemCount();

                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // A load needs all of these: scrolling has stopped, the last row is visible, the
                // last motion was downward, more pages remain and no request is in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapterCount - 1){//已经停止、最后一个条目见到
                    if( ( childCount > 0 ) && scrolledDown ){
                        if (hasMore && !loading){//是否还有更多数据
                            loadData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dX, int dY) {
                super.onScrolled(rv, dX, dY);
                if( dY > 0 )
                    scrolledDown = true;
                else
                    scrolledDown = false;
            }
        });
    }

}
