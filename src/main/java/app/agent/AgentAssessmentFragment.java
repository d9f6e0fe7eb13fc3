/*
 * Shows a paged list of an agent's assessments in a RecyclerView, with an empty-state placeholder.
 * loadData requests five records per page from the assessment endpoint, and its callback passes
 * each non-null page to handleData. handleData flattens all records loaded so far into header rows
 * and entry rows, then updateAdapter pushes them to the shared ItemAdapter. The scroll listener
 * calls loadData again when the list comes to rest on its last row, guarded by hasMore and
 * loading. page, lastPageCount, hasMore and loading are shared state between the callback,
 * handleData and the scroll listener.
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

import callback.HttpCallback;

import event.EventMessage;

import http.AgentApi;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AgentDynamicsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgentAssessmentFragment extends BaseFragment2{
    private RecyclerView recyclerView;
    private TextView infoText;
    private ImageView iconView;
    private ItemAdapter adapter;
    private LinearLayout emptyView;

    private List<AgentDynamicsData.DataBean> items = new ArrayList<>();

    /**
     * Number of the next page to request. It rises after each successful response and is reset to
     * 1 by onReload.
     */
    private int page=1;
    /**
     * Size of the last page received, or 0 when a later page came back null. Below 5 means the end
     * of the list has been reached.
     */
    private int lastPageCount=0;
    private boolean hasMore=true;
    /**
     * True while a request is in flight, so the scroll listener does not start a second one.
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
        infoText = (TextView) findView(R.id.tv_info);
        iconView = (ImageView) findView(R.id.iv_null_icon);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData() {
        // No request is made here, only an empty adapter is bound. With no rows the scroll trigger
        // cannot fire, so the first page comes from onReload.
        iconView.setImageResource(R.mipmap.agent_comment_null);
        infoText.setText("还没收到评价呢~");
        updateAdapter();
    }

    @Override
    public void onReload() {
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

    /**
     * Sets loading first so that scroll events arriving before the response cannot start a
     * duplicate request.
     */
    private void loadData() {
        loading=true;

        HashMap<String, String> map = new HashMap<>();
        map.put("agent_id",agentId);
        map.put("page",""+page);
        // The page size of 5 is the same threshold the callback and handleData compare
        // lastPageCount against.
        map.put("size","5");
        AgentApi.fetchAgentDynamics(getActivity(), map, "https://api2.auction.example/AgentExtend/agentAssessmentList2", new HttpCallback<AgentDynamicsData>() {
            @Override
            public void onStart() {
                showLoading(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(AgentDynamicsData jsonArray) {
                if( jsonArray.getData()!= null ){
                    emptyView.setVisibility(View.GONE);
                    lastPageCount = jsonArray.getData().size();
                    handleData(jsonArray.getData());
                }else{
                    // A null first page clears every row and shows the placeholder. A null later
                    // page only appends the end-of-list footer.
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
                // page is incremented only after handleData has run, so handleData still sees the
                // number of the page it is processing.
                page++;
                loading=false;

                // For example, a page of 5 keeps hasMore true, while a page of 3 (or a null later
                // page) sets it false and stops further scroll loads.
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

    private List<DynamicsItem> rows = new ArrayList<>();
    private List<AgentDynamicsData.DataBean> dataBeans = new ArrayList<>();
    /**
     * Page 1 replaces the accumulated items and later pages append to them. In both cases
     * dataBeans and rows are rebuilt from all items, so earlier pages are re-rendered each time.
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
            AgentDynamicsData.DataBean dataBean0 = null;

            List<AgentDynamicsData.DataBean.TimeDataBean> data0=null;

            for ( AgentDynamicsData.DataBean.TimeDataBean timeDataBean : dataBean.getTime_data() ){
                // Every entry is forced to object_type 2 before being rendered by TimeItem.
                timeDataBean.setObject_type(2);
                if( dataBean0 == null ){
                    // The copy carries only the source record's time. Its entries are attached
                    // after the loop.
                    dataBean0 = new AgentDynamicsData.DataBean();
                    dataBean0.setTime(dataBean.getTime());
                }
                if( data0 == null || data0.size()==0 ){
                    data0 = new ArrayList<>();
                }
                data0.add(timeDataBean);
            }

            // A record with an empty time_data produces no copy, and so no header row.
            if( dataBean0!=null ){
                dataBean0.setTime_data(data0);
                dataBeans.add(dataBean0);
            }
        }

        // Each copied record becomes one TopItem header followed by one TimeItem per entry, in
        // list order.
        for( AgentDynamicsData.DataBean dataBean : dataBeans ){
            TopItem topItem = new TopItem(dataBean);
            rows.add(topItem);

            for (AgentDynamicsData.DataBean.TimeDataBean timeData :dataBean.getTime_data() ){
                TimeItem timeItem = new TimeItem(getActivity(),timeData);
                rows.add(timeItem);
            }
        }

        // The footer is added only when the last page was short, which marks the end of the list.
        if( lastPageCount < 5 ){
            BottomItem bottomItem = new BottomItem();
            rows.add(bottomItem);
        }
        updateAdapter();
    }

    /**
     * The first call creates the adapter around the rows list. Later calls hand the same rows list
     * to setData.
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

            // Holds whether the most recent onScrolled motion was downward. An upward or zero dY
            // resets it to false.
            boolean scrolledDown=false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

                int adapterCount = recyclerView.getAdapter().getItemCount();

                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // Loading also needs the last row visible, a downward last motion, more pages
                // remaining and no request in flight.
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
