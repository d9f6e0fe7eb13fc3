/*
 * Shows the user's frozen balance split into two pages, in auction and awaiting payment, under a
 * SmartTabLayout. initTopBar inflates the tab header into its container and finds the pager and
 * tab strip. loadData builds the page list, the adapter and the tab binding, then requests the
 * frozen-balance data. On success, showBalance stores the result and passes the same DataBean to
 * both page fragments through the adapter. The rotation hook, result handler and destroy override
 * contain no logic of their own.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.MoneyFreezeBalanceData;
import com.velreza.auction.ui.fragment.usercenter.MoneyFreezeAuctionFragment;
import com.velreza.auction.ui.fragment.usercenter.MoneyFreezeListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import pager.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.HashMap;

/**
 * 冻结中余额：竞拍中 / 待付款
 */

public class FreezeBalanceActivity extends IkanToolBarActivity {
    /**
     * Last balance received from the server; it is overwritten on each successful load.
     */
    private MoneyFreezeBalanceData.DataBean dataBean;
    /**
     * Index 0 and 1 titles; their order also fixes which fragment class sits at each page index.
     */
    private String[] titles = new String[]{"竞拍中", "待付款"};
    private ViewGroup tabContainer;
    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    private FragmentPagerItems pageItems;
    private Context context;
    private FragmentPagerItemAdapter pagerAdapter;
    private MoneyFreezeAuctionFragment auctionFragment;
    private MoneyFreezeListFragment unpaidFragment;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_freeze_balance);
    }

    @Override
    public void initTopBar() {
        titleView.setText("冻结中余额");
        // loadData uses this context for the page list and the request, so it relies on this
        // assignment.
        context = this;
        tabContainer = (ViewGroup) findViewById(R.id.v7_tab);
        // The header is inflated without attaching to its parent and then added explicitly, so the
        // tab container holds exactly this one child.
        tabContainer.addView(LayoutInflater.from(context).inflate(R.layout.daka_fragment_theme_title, tabContainer, false));

        viewPager = (ViewPager) findViewById(R.id.v7_viewpager);
        tabLayout = (SmartTabLayout) findViewById(R.id.v7_viewpagertab);

    }

    @Override
    public void loadData() {
        // The adapter is built from pageItems, so addFreezePages must fill the list before the
        // adapter is created.
        pageItems = new FragmentPagerItems(context);
        addFreezePages();
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pageItems);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // All three callbacks are empty, so page changes trigger no extra work here.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        /** 加载冻结列表数据 */
        loadFreezeBalance();
    }


    private void addFreezePages() {
        // Page 0 must be the auction fragment and page 1 the list fragment, because showBalance
        // casts getPage results by these positions.
        pageItems.add(FragmentPagerItem.create(titles[0], MoneyFreezeAuctionFragment.class));
        pageItems.add(FragmentPagerItem.create(titles[1], MoneyFreezeListFragment.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startRotation has an empty body, so resuming does nothing beyond the superclass.
        startRotation();
    }


    private void showBalance(MoneyFreezeBalanceData.DataBean dataBean) {
        this.dataBean = dataBean;
        // The guard skips the fragment update when no adapter has been built yet.
        if (pagerAdapter != null) {
            // getPage looks up the fragment held at the given position; the cast must match the
            // class added at that index.
            auctionFragment = ((MoneyFreezeAuctionFragment) pagerAdapter.getPage(0));
            auctionFragment.updateData(dataBean);

            unpaidFragment = ((MoneyFreezeListFragment) pagerAdapter.getPage(1));
            // Both pages get the same DataBean, and each fragment picks out its own part.
            unpaidFragment.updateData(dataBean);
        }

    }

    @Override
    public void initTitle() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void startRotation() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Sends the frozen-balance request; loadData calls it once. The
     * loading indicator is hidden on both success and failure. A response whose data is null
     * leaves the pages untouched.
     */
    private void loadFreezeBalance() {
        // The empty map means the request sends no parameters.
        UserApi.fetchMoneyFreezeBalance(context, new HashMap<>(), "https://api2.auction.example/User/frozenWalletList", new HttpCallback<MoneyFreezeBalanceData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(MoneyFreezeBalanceData data) {
                hideLoading();
                if (data.getData() != null) {
                    showBalance(data.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, String throwable) {
                hideLoading();
                // The failure text from the callback is shown as it is.
                showToast((CharSequence) throwable);
            }
        });
    }
}
