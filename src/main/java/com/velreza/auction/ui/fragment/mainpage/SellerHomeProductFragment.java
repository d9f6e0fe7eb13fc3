/*
 * Seller's product catalogue page. It shows how many products sit in each of six states and opens
 * SellerProductList on the matching page when a row is tapped. Counts are fetched from the server
 * in initData, on swipe refresh, on a SellerProductListEvent with code 1, and through
 * reloadProductCounts. ButterKnife binds the views in onCreateView and clears them in
 * onDestroyView. The HTTP callbacks therefore check views for null, since a response can arrive
 * after unbinding. loadingCount keeps the loading dialog hidden for the very first request only.
 */
package com.velreza.auction.ui.fragment.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseLoadingFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.SellerProductNumData;
import com.velreza.auction.bean.event.dakaevent.SellerProductListEvent;
import com.velreza.auction.ui.activity.mysell.SellerProductList;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prefs.AppPrefs;
import http.SellerRequests;

/**
 * 商品目录页面展示
 */

public class SellerHomeProductFragment extends BaseLoadingFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the hosting activity, set in initView.
     */
    private Context context8;
    private Unbinder unbinder;
    private AppPrefs presenter;
    /**
     * 0 until the first request starts, then 1 for the life of the fragment; it decides whether
     * onStart shows the loading dialog.
     */
    private int loadingCount = 0;

    @BindView(R.id.iv_auctioning_next)
    ImageView mIvAuctioningNext;
    @BindView(R.id.iv_drafts_next)
    ImageView mIvDraftsNext;
    @BindView(R.id.iv_end_next)
    ImageView mIvEndNext;
    @BindView(R.id.iv_reject_next)
    ImageView mIvRejectNext;
    @BindView(R.id.iv_wait_auction_next)
    ImageView mIvWaitAuctionNext;
    @BindView(R.id.iv_wait_audit_next)
    ImageView mIvWaitAuditNext;
    @BindView(R.id.ref_product)
    SwipeRefreshLayout mRefProduct;
    @BindView(R.id.rl_auctioning)
    RelativeLayout mRlAuctioning;
    @BindView(R.id.rl_drafts)
    RelativeLayout mRlDrafts;
    @BindView(R.id.rl_end)
    RelativeLayout mRlEnd;
    @BindView(R.id.rl_reject)
    RelativeLayout mRlReject;
    @BindView(R.id.rl_wait_auction)
    RelativeLayout mRlWaitAuction;
    @BindView(R.id.rl_wait_audit)
    RelativeLayout mRlWaitAudit;
    @BindView(R.id.textView3)
    TextView mTextView3;
    @BindView(R.id.tv_auctioning_num)
    TextView mTvAuctioningNum;
    @BindView(R.id.tv_drafts_num)
    TextView mTvDraftsNum;
    @BindView(R.id.tv_end_num)
    TextView mTvEndNum;
    @BindView(R.id.tv_reject_num)
    TextView mTvRejectNum;
    @BindView(R.id.tv_wait_auction_num)
    TextView mTvWaitAuctionNum;
    @BindView(R.id.tv_wait_audit_num)
    TextView mTvWaitAuditNum;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.seller_home_product_catalogue, container, false);
    }

    @Override
    public void initContext() {

    }

    @Override
    public void initView() {
        context8 = getActivity();
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; events arrive only between the two.
        EventBus.getDefault().register(this);
        presenter = new AppPrefs();
        // The first request of the fragment's life; because loadingCount is still 0, it shows no
        // dialog.
        requestProductCounts();
    }

    /**
     * Public entry so other code can refresh the counts without touching the private request
     * method.
     */
    public void reloadProductCounts() {
        requestProductCounts();
    }

    private void requestProductCounts() {

        //网络请求
        Map<String,Object> map = new HashMap<>();
        String url = "https://api2.auction.example/AgentArtwork/getNum";
        SellerRequests.getSellerProductNum(getActivity(), map, url, new HttpCallback<SellerProductNumData>() {
            @Override
            public void onStart() {
                // 首次加载不显示加载框
                if (loadingCount == 0){
                    loadingCount = 1;
                }else {
                    showDialogMessage(getString(R.string.daka_loading_data));
                }

            }

            @Override
            public void onSuccess(SellerProductNumData gpsonResult) {
                // mRefProduct becomes null once unbind runs, so a late response must not touch it.
                if (mRefProduct != null) {
                    mRefProduct.setRefreshing(false);
                }
                dismissDialog();
                // mTvDraftsNum stands in for all bound views. unbind nulls every field together,
                // so if this one is set, the others that showProductCounts writes are set too.
                if (gpsonResult.getData() != null && mTvDraftsNum != null){
                    List<Integer> data = gpsonResult.getData();
                    showProductCounts(data);
                }

            }

            @Override
            public void onFailure(int resultCode, String resultDesc) {
                if (mRefProduct != null) {
                    mRefProduct.setRefreshing(false);
                }
                dismissDialog();
            }

            @Override
            public void onFinish() {
                if (mRefProduct != null) {
                    mRefProduct.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 展示商品数量
     * @param data
     */
    private void showProductCounts(List<Integer> data) {
        // Reads indices 1 to 6 and never index 0: 1 drafts, 2 awaiting audit, 3 rejected, 4
        // awaiting auction, 5 auctioning, 6 ended. The list must hold at least seven elements, or
        // get throws IndexOutOfBoundsException. Each Integer is unboxed for the == 0 test, so a
        // null element throws NullPointerException. Example: [9, 0, 3, 0, 0, 2, 5] shows 暂无 for
        // drafts, 3件 for awaiting audit and 5件 for ended.
        if (data.get(1) == 0){
            mTvDraftsNum.setText("暂无");
        }else{
            mTvDraftsNum.setText(String.valueOf(data.get(1)) + "件");
        }
        if (data.get(2) == 0){
            mTvWaitAuditNum.setText("暂无");
        }else {
            mTvWaitAuditNum.setText(String.valueOf(data.get(2)) + "件");
        }
        if (data.get(3) == 0){
            mTvRejectNum.setText("暂无");
        }else {
            mTvRejectNum.setText(String.valueOf(data.get(3)) + "件");
        }
        if (data.get(4) == 0){
            mTvWaitAuctionNum.setText("暂无");
        }else {
            mTvWaitAuctionNum.setText(String.valueOf(data.get(4)) + "件");
        }
        if (data.get(5) == 0){
            mTvAuctioningNum.setText("暂无");
        }else {
            mTvAuctioningNum.setText(String.valueOf(data.get(5)) + "件");
        }
        if (data.get(6) == 0){
            mTvEndNum.setText("暂无");
        }else {
            mTvEndNum.setText(String.valueOf(data.get(6)) + "件");
        }

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops event delivery before the base class tears
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(SellerProductListEvent event) {
        // Only code 1 triggers a recount; other codes are ignored.
        if (event.getCode() == 1) {
            requestProductCounts();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super returns the inflated view, and ButterKnife then fills every @BindView field.
        // Before this point those fields are null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is the only way onDestroyView can clear the bindings; unbinding
        // it twice throws IllegalStateException.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Nulls every bound field and removes the row click listeners, so callbacks arriving later
        // find null views.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void initListener() {
        // mRefProduct is non-null only after the bind in onCreateView, so this must run after
        // that.
        mRefProduct.setOnRefreshListener(this);
    }

    /**
     * 各种点击事件(交易 状态)
     * @param view
     */
    @OnClick({R.id.rl_drafts, R.id.rl_wait_auction, R.id.rl_wait_audit,
            R.id.rl_reject, R.id.rl_auctioning, R.id.rl_end})
    public void onViewClicked(View view) {
        // Page numbers follow the index order of the count list: drafts 1, awaiting audit 2,
        // rejected 3, awaiting auction 4, auctioning 5, ended 6. SellerProductList receives them
        // under the key "page".
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_drafts:
                //草稿箱点击
                intent = new Intent(getActivity(), SellerProductList.class);
                intent.putExtra("page",1);
                startActivity(intent);
                break;
            case R.id.rl_wait_auction:
                //待拍点击事件
                intent = new Intent(getActivity(), SellerProductList.class);
                intent.putExtra("page",4);
                startActivity(intent);
                break;
            case R.id.rl_wait_audit:
                //待审核点击事件
                intent = new Intent(getActivity(), SellerProductList.class);
                intent.putExtra("page",2);
                startActivity(intent);
                break;
            case R.id.rl_reject:
                //被驳回点击事件
                intent = new Intent(getActivity(), SellerProductList.class);
                intent.putExtra("page",3);
                startActivity(intent);
                break;
            case R.id.rl_auctioning:
                //拍卖中点击事件
                intent = new Intent(getActivity(), SellerProductList.class);
                intent.putExtra("page",5);
                startActivity(intent);

                break;
            case R.id.rl_end:
                //已结束点击事件
                intent = new Intent(getActivity(), SellerProductList.class);
                intent.putExtra("page",6);
                startActivity(intent);

                break;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner started by the swipe is stopped in onSuccess, onFailure and onFinish.
        requestProductCounts();
    }
}
