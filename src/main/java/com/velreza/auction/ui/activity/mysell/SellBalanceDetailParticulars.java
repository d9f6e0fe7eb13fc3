/*
 * Shows the settlement detail of one sold order: a header with a label, an amount and a link,
 * followed by a list of further detail rows. initViews sets the layout, initTopBar binds the views
 * and builds the adapter with its header, and initTitle wires the header link. loadData reads the
 * order id from the intent and requests the detail. The first entry of the response fills the
 * header, and the remaining entries are appended to orderItems, the list the adapter was built
 * with.
 */
package com.velreza.auction.ui.activity.mysell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.SellLogAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.WalletlLogEtailData;
import com.velreza.auction.bean.dakabean.WalletlSellLogEtailData;
import com.velreza.auction.view.dakaview.LoadMoreView;

import http.WalletLogApi;

import recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SellBalanceDetailParticulars extends IkanToolBarActivity {
    /**
     * 无数据提示
     */
    @BindView(R.id.ll_home_search_emptyview)
    LinearLayout mLlHomeSearchEmptyview;
    /**
     * 填充数据
     */
    @BindView(R.id.rv_home_product_search)
    RecyclerView mRvHomeProductSearch;
    /**
     * 父容器
     */
    @BindView(R.id.rl_auction_parent)
    RelativeLayout mRlAuctionParent;

    /**
     * Passed as the context to the adapter and the HTTP call. It is set only in initTopBar, so
     * both of those uses must come after that method.
     */
    private Activity activity;
    private int itemLogId;
    private SellLogAdapter adapter;
    /**
     * Backing list shared with the adapter; showList appends to it rather than replacing it.
     */
    private List<WalletlSellLogEtailData.DataBean> orderItems = new ArrayList();
    private View headView;
    private RelativeLayout seeAllLayout;
    private TextView nameText;
    private TextView numberText;
    private TextView detailText;
    private RelativeLayout orderInfoLayout;
    private String orderId;
    private WalletlLogEtailData.DataBean.ExtraDataBean extraData;

    @Override
    protected void initViews() {
        setContentView(R.layout.balance_detail_particulars);
    }

    @Override
    public void initTopBar() {
        titleView.setText("结算详情");
        // Binding needs the layout from initViews already in place, because the annotated views
        // are looked up by id in the content view.
        ButterKnife.bind(this);
        mRvHomeProductSearch.setLayoutManager(new LinearLayoutManager(this));
        activity = this;
        // The adapter must exist before addListHeaderView adds the header to it.
        initLogAdapter();
        addListHeaderView();

    }

    @Override
    public void initTitle() {
        // seeAllLayout is assigned only by bindHeadViews during initTopBar, so this method must
        // run after initTopBar. The listener reads orderId when it is clicked, so it passes
        // whatever loadData has stored by then.
        seeAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1=new Intent(SellBalanceDetailParticulars.this,MySellOrderDescActivity.class);
                intent1.putExtra("order_Id",orderId);
                startActivity(intent1);
            }
        });
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {
        // Missing extras fall back to 0 for itemLogId and null for orderId, and a null id is still
        // sent as the order_id parameter.
        itemLogId = getIntent().getIntExtra("itemLogId", 0);
        orderId=getIntent().getStringExtra("order_Id");
        loadDetail(orderId);

    }

    public void loadDetail(String orderId) {
        HashMap signParams = new HashMap<>();
        signParams.put("order_id", orderId);
        WalletLogApi.fetchWalletSellLogDetails(activity, signParams, "https://api2.shop.example/User/saleBillDetail", new HttpCallback<WalletlSellLogEtailData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(WalletlSellLogEtailData object) {
                dismissLoadingDialog();
                // A null or empty data list leaves the header and the list as they were inflated,
                // and the user gets no message.
                if (object.getData()!=null&&object.getData().size()>0){
                    showList(object.getData());
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                dismissLoadingDialog();
                showLongToast((CharSequence) message);
            }
        });

    }

    private void initLogAdapter() {
        adapter = new SellLogAdapter(orderItems, activity);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        //设置上拉加载更多布局
        adapter.setLoadMoreView(new LoadMoreView());
        mRvHomeProductSearch.setAdapter(adapter);
    }

    private void addListHeaderView() {
        headView = View.inflate(this, R.layout.wallet_detail_item_head, null);
        bindHeadViews(headView);
        adapter.addHeaderView(headView);

    }

    private void bindHeadViews(View headView) {
        // These lookups search only the inflated header, which is not part of the content view and
        // so is not covered by the activity's view binding.
        seeAllLayout = (RelativeLayout) headView.findViewById(R.id.rl_see_all_head);
        orderInfoLayout = (RelativeLayout) headView.findViewById(R.id.rl_order_info);
        nameText = (TextView) headView.findViewById(R.id.tv_name);
        numberText = (TextView) headView.findViewById(R.id.tv_number);
        detailText = (TextView) headView.findViewById(R.id.tv_detail_order);
    }

    private void showList(List<WalletlSellLogEtailData.DataBean> data) {
        // Entry 0 is the header summary and the rest are rows. For three entries, the header shows
        // entry 0's key and value, and entries 1 and 2 become two rows. The caller has already
        // made sure the list is not empty, so get(0) is valid.
        nameText.setText((data.get(0).getKey()));
        String jine = data.get(0).getValue();
        // Replaces the fullwidth yen sign with the regular one before display, so "￥12.00" becomes
        // "¥12.00".
        numberText.setText(jine.replace("￥", "¥"));
        detailText.setText("查看相关订单");
        if (adapter != null) {
            for (int i = 1; i < data.size(); i++) {
                orderItems.add(data.get(i));
            }
            adapter.setData(orderItems);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
