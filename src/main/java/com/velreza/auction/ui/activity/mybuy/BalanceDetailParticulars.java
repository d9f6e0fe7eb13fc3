/*
 * Shows the detail of one wallet log entry: the title comes from the "tag" extra, and the detail
 * is fetched from one of two endpoints chosen by the "marginstus" extra. The first base_data row
 * fills the header's name and number, and the remaining rows fill the list. The extra_data type
 * decides whether the header's order row is visible and where a tap on the header's see-all
 * container navigates. The adapter must exist before the header is added, and the header views
 * must be looked up before any response is shown, because both display methods write into them.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.HttpCallback;

import http.WalletLogApi;

import recycler.BaseRecyclerAdapter;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.BalanceDetailAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.WalletlLogEtailData;
import com.velreza.auction.ui.activity.mysell.MySellOrderDescActivity;
import com.velreza.auction.ui.activity.mysell.SellBalanceDetailParticulars;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BalanceDetailParticulars extends IkanToolBarActivity {

    @BindView(R.id.ll_home_search_emptyview)
    LinearLayout mLlHomeSearchEmptyview;
    @BindView(R.id.rv_home_product_search)
    RecyclerView mRvHomeProductSearch;
    @BindView(R.id.rl_auction_parent)
    RelativeLayout mRlAuctionParent;
    //活动上下文
    private Activity activity;
    //页面类型（1保证金详情，其他为收支详情）
    private int pageTag;
    // 头部view
    private View headView;
    //名称 数值 查看详情
    private TextView tvName, tvNumber, tvDetailOrder;
    /**
     * Backs the adapter from its construction. showBaseData appends rows to it and hands it back
     * through setNewData, so the list and the adapter hold the same entries.
     */
    private List<WalletlLogEtailData.DataBean.BaseDataBean> detailList = new ArrayList<>();
    boolean emptyViewShown = false;
    //数据适配器
    private BalanceDetailAdapter adapter;
    //流水id
    private int logId;

    /**
     * A value of 2 selects the margin-record endpoint; any other value, including the default 0,
     * selects the wallet-log endpoint.
     */
    private int marginStatus;
    private String orderId;
    /**
     * Set once in initData before loadDetail runs, so the request always has an endpoint.
     */
    private String detailUrl;
    //头部查看全部容器和订单信息容器
    private RelativeLayout rlSeeAllHead, rlOrderInfo;
    //头部数据
    private WalletlLogEtailData.DataBean.ExtraDataBean extraData;

    @Override
    protected void initContentView() {
        setContentView(R.layout.balance_detail_particulars);
    }

    @Override
    public void initView() {
        // A missing "tag" gives 0, which falls to the default branch. Only 1 gets the margin
        // title; 2 and every other value get the income and expense title.
        pageTag = getIntent().getIntExtra("tag",0);
        switch (pageTag){
            case 1:
                titleView.setText("保证金详情");
                break;
            case 2:
                titleView.setText("收支详情");
                break;

                default:
                    titleView.setText("收支详情");
                    break;

        }
        // Must run before the RecyclerView is used on the next line, because that field is only
        // filled by this binding.
        ButterKnife.bind(this);
        mRvHomeProductSearch.setLayoutManager(new LinearLayoutManager(this));
        // activity is passed to the adapter constructor, so it must be set before initAdapter.
        // initAdapter must run before initHeader, because initHeader adds the header to the
        // adapter.
        activity = this;
        initAdapter();
        initHeader();
    }

    /**
     * 注册头部view
     */
    private void initHeader() {
        // Inflated without a parent; the adapter places it as the list header on the next call but
        // one.
        headView = View.inflate(this, R.layout.wallet_detail_item_head, null);
        initHeadView(headView);
        adapter.addHeaderView(headView);
    }

    private void initAdapter() {
        adapter = new BalanceDetailAdapter(detailList, activity);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        /*加载更多 view*/
        adapter.setLoadMoreView(new LoadMoreView());
        //绑定适配器
        mRvHomeProductSearch.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which is still sent as the wallet_log_id parameter.
        logId = getIntent().getIntExtra("itemLogId", 0);
        marginStatus = getIntent().getIntExtra("marginstus",0);
        orderId = getIntent().getStringExtra("order_id");
        if(marginStatus==2){
            detailUrl = "https://api.auction-app.example/Wallet/marginRecordDetail";
        }else{
            detailUrl = "https://api.auction-app.example/Wallet/walletLogDetail";
        }
        loadDetail();
    }

    /**
     * 获取明细列表
     */
    public void loadDetail() {
        HashMap<String, String> param = new HashMap<>();
        // String concatenation turns the int into text, for example 57 becomes "57".
        param.put("wallet_log_id", logId + "");
        //请求数据
        WalletLogApi.fetchWalletLogDetails(activity, param,detailUrl, new HttpCallback<WalletlLogEtailData>() {
            @Override
            public void onStart() {
                //创建等待框
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(WalletlLogEtailData dakaBaseBean) {
                dismissLoadingDialog();
                // Nothing is shown unless base_data has at least one row. An empty or missing list
                // leaves the header blank and the list untouched, even when extra_data is present.
                if (dakaBaseBean.getData() != null) {
                    if (dakaBaseBean.getData().getBase_data() != null && dakaBaseBean.getData().getBase_data().size() > 0) {
                        // Extra data is applied first, so the order row's visibility and label are
                        // set before the header name and number are filled.
                        showExtraData( dakaBaseBean.getData().getExtra_data());
                        showBaseData( dakaBaseBean.getData().getBase_data());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                // The cast selects the CharSequence overload of showToast for the server's
                // message.
                showToast((CharSequence) msg);
            }
        });
    }

    /**
     * 初始化View
     */
    private void initHeadView(View view) {
        rlSeeAllHead = ( RelativeLayout)view.findViewById(R.id.rl_see_all_head);

        rlOrderInfo=(RelativeLayout)view.findViewById(R.id.rl_order_info) ;

        tvName = (TextView) view.findViewById(R.id.tv_name);

        tvNumber = (TextView) view.findViewById(R.id.tv_number);

        tvDetailOrder = (TextView) view.findViewById(R.id.tv_detail_order);
    }

    /**
     * Types 1 and 4 show the row as "view related lot", 15 and 19 as "view related order", and 16
     * as "view settlement detail"; any other type hides the row. The navigation itself is handled
     * in initListener.
     */
    private void showExtraData(WalletlLogEtailData.DataBean.ExtraDataBean data) {
        extraData = data;
        switch (data.getType()) {
            case 1:
                rlOrderInfo.setVisibility(View.VISIBLE);
                tvDetailOrder.setText("查看相关拍品");
                break;

            case 4:
                rlOrderInfo.setVisibility(View.VISIBLE);
                tvDetailOrder.setText("查看相关拍品");
                break;

            case 15:
                rlOrderInfo.setVisibility(View.VISIBLE);
                tvDetailOrder.setText("查看相关订单");
                break;

            case 16:
                rlOrderInfo.setVisibility(View.VISIBLE);
                tvDetailOrder.setText("查看结算详情");
                break;

            case 19:
                rlOrderInfo.setVisibility(View.VISIBLE);
                tvDetailOrder.setText("查看相关订单");
                break;
            default:
                rlOrderInfo.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Row 0 is shown in the header, and rows from index 1 on are appended to detailList. For
     * example, three rows put row 0's key and value in the header and rows 1 and 2 in the list.
     * Rows are added to whatever detailList already holds.
     */
    private void showBaseData(List<WalletlLogEtailData.DataBean.BaseDataBean> data) {

        tvName.setText(data.get(0).getKey());

        tvNumber.setText(data.get(0).getValue());

        if (adapter != null) {
            for (int i = 1; i < data.size(); i++){
                detailList.add(data.get(i));
            }
            adapter.setNewData(detailList);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {
        rlSeeAllHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing when no response has arrived yet, when the type is 0, or when
                // the jump id is null or empty.
                if(extraData==null||extraData.getType()==0||TextUtils.isEmpty(extraData.getJump_id())){
                    return;
                }
                // Types 1, 4, 17 and 18 open the auction room with product_id. Types 9 and 15 open
                // the buyer order detail with order_page 2 and order_Id. Type 16 opens the seller
                // balance detail, and 19 opens the seller order detail. Any other type does
                // nothing.
                switch (extraData.getType()) {
                case 1:
                        Intent intent1 = new Intent(BalanceDetailParticulars.this, ThemeAuctionRoomActivity.class);
                        intent1.putExtra("product_id", extraData.getJump_id());
                        startActivity(intent1);
                    break;

                case 4:
                        Intent intent3 = new Intent(BalanceDetailParticulars.this, ThemeAuctionRoomActivity.class);
                        intent3.putExtra("product_id", extraData.getJump_id());
                        startActivity(intent3);
                    break;

                case 9:
                    // The label is changed only at tap time, since showExtraData hides the order
                    // row for type 9.
                    tvDetailOrder.setText("查看相关订单");
                    Intent intent= new Intent(BalanceDetailParticulars.this, MyBuyOrderDescActivity.class);
                    intent.putExtra("order_page", 2);
                    intent.putExtra("order_Id", extraData.getJump_id());
                    startActivity(intent);
                    break;

                case 15:
                    tvDetailOrder.setText("查看相关订单");
                    Intent intent4 = new Intent(BalanceDetailParticulars.this, MyBuyOrderDescActivity.class);
                    intent4.putExtra("order_page", 2);
                    intent4.putExtra("order_Id", extraData.getJump_id());
                    startActivity(intent4);
                    break;

                case 16:
                    Intent intent5 = new Intent(BalanceDetailParticulars.this, SellBalanceDetailParticulars.class);
                    intent5.putExtra("order_Id", extraData.getJump_id());
                    startActivity(intent5);
                    break;

                case 17:
                    Intent intent6 = new Intent(BalanceDetailParticulars.this, ThemeAuctionRoomActivity.class);
                    intent6.putExtra("product_id", extraData.getJump_id());
                    startActivity(intent6);
                    break;

                case 18:
                    Intent intent7 = new Intent(BalanceDetailParticulars.this, ThemeAuctionRoomActivity.class);
                    intent7.putExtra("product_id", extraData.getJump_id());
                    startActivity(intent7);
                    break;

                case 19:
                    Intent intent8 = new Intent(BalanceDetailParticulars.this, MySellOrderDescActivity.class);
                    intent8.putExtra("order_Id", extraData.getJump_id());
                    startActivity(intent8);
                    break;
            }
            }
        });
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


}
