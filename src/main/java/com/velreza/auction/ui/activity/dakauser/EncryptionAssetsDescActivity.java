/*
 * Shows one asset's detail screen: a header naming the asset above a record list, a bottom bar
 * whose two buttons open other screens, and a menu action that opens a record screen. The asset
 * name arrives as the "name_title" intent extra, is shown in the header, and is passed on in every
 * intent this screen starts. initTopBar builds the adapter over the shared dataList and then adds
 * the header. When the name is ETH, the header step fills the list with five fixed entries and
 * marks loading finished; otherwise it shows an empty-state line. Refresh and load-more fetch
 * nothing.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.BuyMessageAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.MyBuyMessageListData;
import com.velreza.auction.view.dakaview.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class EncryptionAssetsDescActivity extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,BaseRecyclerAdapter.OnLoadMoreListener {
    @BindView(R.id.rv_assets_view)
    RecyclerView mRvAssetsView;
    @BindView(R.id.srf_assets_)
    SwipeRefreshLayout mSrfAssets;
    @BindView(R.id.ll_assets_emptyView)
    LinearLayout mLlAssetsEmptyView;
    @BindView(R.id.tv_assets_recharge)
    TextView mTvAssetsRecharge;
    @BindView(R.id.tv_assets_withdraw)
    TextView mTvAssetsWithdraw;
    @BindView(R.id.ll_assets_bottom)
    LinearLayout mLlAssetsBottom;
    @BindView(R.id.rl_theme_session_root)
    RelativeLayout mRlThemeSessionRoot;
    /**
     * Read from the "name_title" extra in initTopBar. It is shown in the header, compared with
     * "ETH" in bindHeadView, and forwarded to each screen this activity starts.
     */
    private String titleName;
    private View headView;
    private TextView titleView2;
    private TextView descView;
    private TextView emptyHeadView;
    /**
     * Backing list handed to the adapter constructor and again to setNewData; fillSampleRecords
     * appends to it.
     */
    List<MyBuyMessageListData.DataBean.UserBean> dataList = new ArrayList<>();
    private Activity activity;
    private BuyMessageAdapter adapter;
    @Override
    protected void initViews() {
        // Inflates the layout whose ids ButterKnife binds in initTopBar, so this needs to have run
        // before initTopBar.
        setContentView(R.layout.assets_desc_list);
    }

    @Override
    public void initTopBar() {
        // Binds the @BindView fields and the @OnClick handler. The later lines in this method use
        // mSrfAssets and mRvAssetsView, so bind must come first.
        ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("name_title");
        titleView.setText("加密资产");
        menuTextView.setText("法币交易");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        mSrfAssets.setOnRefreshListener(this);
        mRvAssetsView.setLayoutManager(new LinearLayoutManager(this));
        // Set before initRecordAdapter, which passes activity to the adapter.
        activity = this;
        // Order matters: initRecordAdapter creates the adapter, and addHeadView adds the header to
        // it. Swapping the calls leaves adapter null.
        initRecordAdapter();
        addHeadView();
    }

    /**
     * Left empty; dataList is filled only through bindHeadView.
     */
    @Override
    public void loadData() {
    }

    /**
     * Appends five fixed entries to dataList. Each stores its type label through setCreate_date,
     * its amount text through setMessageX and its timestamp text through setTarget_id. It needs
     * adapter to exist, which initTopBar's call order ensures.
     */
    private void fillSampleRecords() {
        MyBuyMessageListData.DataBean.UserBean userBean = new MyBuyMessageListData.DataBean.UserBean();
        userBean.setCreate_date("充币");
        userBean.setMessageX("0.13009970 ETH");
        userBean.setTarget_id("2018-06-22  12:36:28");
        dataList.add(userBean);
        MyBuyMessageListData.DataBean.UserBean userBean2 = new MyBuyMessageListData.DataBean.UserBean();
        userBean2.setCreate_date("提币");
        userBean2.setMessageX("10.13688042");
        userBean2.setTarget_id("2018-06-21  16:28:13");
        dataList.add(userBean2);
        MyBuyMessageListData.DataBean.UserBean userBean3 = new MyBuyMessageListData.DataBean.UserBean();
        userBean3.setCreate_date("支付");
        userBean3.setMessageX("0.13846642");
        userBean3.setTarget_id("2018-06-20  20:34:09");
        dataList.add(userBean3);
        MyBuyMessageListData.DataBean.UserBean userBean4 = new MyBuyMessageListData.DataBean.UserBean();
        userBean4.setCreate_date("解冻");
        userBean4.setMessageX("13.068728042");
        userBean4.setTarget_id("2018-06-19  10:36:28");
        dataList.add(userBean4);
        MyBuyMessageListData.DataBean.UserBean userBean5 = new MyBuyMessageListData.DataBean.UserBean();
        userBean5.setCreate_date("冻结");
        userBean5.setMessageX("10.13688042");
        userBean5.setTarget_id("2018-06-18  15:46:38");
        dataList.add(userBean5);

        // Publishes the list, then marks loading both complete and ended, since there is no
        // further page to fetch.
        adapter.setNewData(dataList);
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }



    @Override
    public void initTitle() {
        // The listener reads activity only when tapped, so it works as long as initTopBar has set
        // that field before the first click.
        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,ETHTransactionRecordsActivity.class);
                intent.putExtra("name_title", titleName);
                startActivity(intent);
            }
        });
    }

    private void addHeadView() {
        // Inflated without a parent and filled before addHeaderView, so the header already holds
        // its text when attached.
        headView = View.inflate(this, R.layout.assets_head_info, null);
        bindHeadView(headView);
        adapter.addHeaderView(headView);
    }

    private void bindHeadView(View headView) {
        titleView2 = headView.findViewById(R.id.tv_assets_tit);
        descView = headView.findViewById(R.id.tv_assets_des);
        emptyHeadView = headView.findViewById(R.id.tv_assets_head_null);
        titleView2.setText(titleName);
        // Case-sensitive exact match: only the name ETH gets the description and list entries. Any
        // other name, eth included, clears the description and shows the empty-state line.
        if (titleName.equals("ETH")){
            descView.setText(" Ethereum");
            emptyHeadView.setVisibility(View.GONE);
            fillSampleRecords();
        }else {
            descView.setText("");
            emptyHeadView.setVisibility(View.VISIBLE);
        }
    }

    private void initRecordAdapter() {
        // Registers this activity as the load-more listener for mRvAssetsView and configures the
        // adapter fully before attaching it to the RecyclerView.
        adapter = new BuyMessageAdapter(dataList, activity);
        adapter.setOnLoadMoreListener(this, mRvAssetsView);
        adapter.setPreLoadNumber(3);
        adapter.setLoadMoreView(new LoadMoreView());
        mRvAssetsView.setAdapter(adapter);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onLoadMore() {
        // Ends load-more at once, since nothing exists past the fixed entries.
        adapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        // The Handler is created on the UI thread in this callback, so the runnable runs there and
        // hides the spinner after 1000 ms. No data is reloaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSrfAssets.setRefreshing(false);
            }
        },1000);

    }

    @OnClick({R.id.tv_assets_recharge, R.id.tv_assets_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_assets_recharge:
                // Both branches pass titleName under the same key this screen read, so the next
                // screen sees the same asset name.
                Intent intent = new Intent(activity, PaymentQrCodeActivity.class);
                intent.putExtra("name_title", titleName);
                startActivity(intent);
                break;
            case R.id.tv_assets_withdraw:
                Intent intent2 = new Intent(activity, AssetsMentionMoneyActivity.class);
                intent2.putExtra("name_title", titleName);
                startActivity(intent2);
                break;
        }
    }
}
