/*
 * Screen that lists the extra services that can be attached to a product and returns the ones the
 * user picks. loadData reads the "service" extra, which holds slash-separated service names, and
 * then fetches the full list. When the reply arrives, setServices refills the shared list and tags
 * each entry whose name appears in that extra. Tapping a row toggles its tag between 0 and 1. The
 * menu "save" button collects the tagged entries into an AddProductEvent, posts it on EventBus and
 * closes the screen. initTitle uses the adapter, so initTopBar must have created it first.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import http.AgentApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.ServiceSelectAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.SelectProductServiceData;
import com.velreza.auction.bean.event.dakaevent.AddProductEvent;
import com.velreza.auction.view.dakaview.LoadMoreView;

import recycler.BaseRecyclerAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectProductService extends IkanToolBarActivity {
    private Context context;
    private RecyclerView recyclerView;
    private ServiceSelectAdapter adapter;
    /**
     * The same list instance is given to the adapter, so setServices refills it in place instead
     * of replacing it.
     */
    private List<SelectProductServiceData.DataBean> dataList = new ArrayList<>();
    /**
     * Built by the save click from the tagged entries; both fields start empty.
     */
    private String selectedIds = "";
    private String selectedNames = "";
    /**
     * The slash-separated names of services already chosen by the caller. It may be null or empty,
     * and in that case nothing starts selected.
     */
    private String serviceParam;

    @Override
    protected void initViews() {
        setContentView(R.layout.auction_theme_rv);
    }

    @Override
    public void initTopBar() {
        // context must be set before initServiceAdapter builds the adapter with it.
        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.rv_theme_sele);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        menuTextView.setVisibility(View.VISIBLE);
        menuTextView.setText("保存");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        initServiceAdapter();
    }

    @Override
    public void loadData() {
        setTitle("附加服务");
        // The extra is read before the request is sent, so it is already set when
        // markPreselectedServices runs on the reply.
        serviceParam = getIntent().getStringExtra("service");
        requestServiceList();
    }

    /**
     * 标记传入的已选服务
     */
    private void markPreselectedServices() {
        // For each name in the extra, every entry with an equal label is tagged 1; for example
        // "A/B" tags all entries labelled A or B. The method never clears a tag.
        if (!TextUtils.isEmpty(serviceParam)) {
            String[] itemParam = serviceParam.split("/");
            for (int j = 0; j < itemParam.length; j++) {
                for (SelectProductServiceData.DataBean bean : dataList) {
                    if (bean.getLabel_name().equals(itemParam[j])) {
                        bean.setTag(1);
                    }
                }
            }
        }
    }

    /**
     * 初始化服务列表适配器
     */
    private void initServiceAdapter() {
        // The adapter is built over dataList, which is empty until the first reply arrives.
        adapter = new ServiceSelectAdapter(context, dataList);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 联网加载可选服务
     */
    public void requestServiceList() {
        // The request sends an empty parameter map.
        String url = "https://api2.shop.example/AgentArtwork/getService";
        HashMap<String, String> params = new HashMap<>();
        AgentApi.fetchSelectProductService(context, params, url, new HttpCallback<SelectProductServiceData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SelectProductServiceData data) {
                dismissLoadingDialog();
                // A reply with null data leaves the current list as it is, but the loading dialog
                // is still dismissed.
                if (data.getData() != null) {
                    setServices(data.getData());
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                dismissLoadingDialog();
                showLongToast((CharSequence) errMsg);
            }

            @Override
            public void onNetworkUnavailable() {
                showLongToast((CharSequence) "网络不可用");
            }
        });
    }

    /**
     * 设置服务数据
     */
    private void setServices(List<SelectProductServiceData.DataBean> data) {
        // Entries are marked before setData, so preselected services already show as ticked the
        // first time the rows are drawn.
        dataList.clear();
        dataList.addAll(data);
        markPreselectedServices();
        adapter.setData(dataList);
    }

    @Override
    public void initTitle() {
        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are joined with a trailing comma that is kept, and names are joined with "/"
                // whose last slash is removed. For example, tagged entries (3, "X") and (7, "Y")
                // give "3," + "7," = "3,7," and "X/Y".
                for (SelectProductServiceData.DataBean bean : dataList) {
                    if (bean.getTag() == 1) {
                        selectedIds += bean.getLabel_id() + ",";
                        selectedNames += bean.getLabel_name() + "/";
                    }
                }
                // With nothing tagged, both strings stay empty and the event is still posted.
                if (!TextUtils.isEmpty(selectedNames)) {
                    selectedNames = selectedNames.substring(0, selectedNames.length() - 1);
                }
                // The event carries both joined strings to its subscribers, and finish() then
                // returns to the previous screen.
                AddProductEvent event = new AddProductEvent(4);
                event.setStrServiceId(selectedIds);
                event.setStrServiceName(selectedNames);
                EventBus.getDefault().post(event);
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter helper, View itemView, int position) {
                SelectProductServiceData.DataBean bean = adapter.getItem(position);
                // Tag 0 becomes 1 and any other value becomes 0. This is the same flag that save
                // reads and markPreselectedServices sets.
                if (bean.getTag() == 0) {
                    bean.setTag(1);
                } else {
                    bean.setTag(0);
                }
                // Only the tapped row is rebound, which is enough because only its bean changed.
                adapter.notifyItemChanged(position);
            }
        });
    }
}
