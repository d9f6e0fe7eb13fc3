/*
 * Builds a seller's auction home page: a header above two tabbed pages held in a ViewPager inside
 * a HeaderViewPager. loadData sets up the pager and tabs, then creates the two page fragments and
 * their adapter. initTitle adds a page listener that tells the HeaderViewPager which fragment
 * currently scrolls. The title strings and the fragments are built in matching order for
 * TabPagerAdapter.
 */
package com.velreza.auction.ui.activity.mysell;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.TabPagerAdapter;

import app.base.BaseFragment2;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.view.RoundImageView;
import com.lzy.widget.HeaderViewPager;

import app.order.OrderListFragment;
import app.order.ArgsOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAuctionMainActivity extends IkanToolBarActivity {
    @BindView(R.id.rl_my_sell_auction_mian_tit)
    RelativeLayout mRlMySellAuctionMianTit;

    @BindView(R.id.rv_sell_main_icon)
    RoundImageView mRvSellMainIcon;
    @BindView(R.id.tv_sell_main_info)
    TextView mTvSellMainInfo;
    @BindView(R.id.tv_my_sell_haoping)
    TextView mTvMySellHaoping;
    @BindView(R.id.tv_desc_sell_guanzhu_num)
    TextView mTvDescSellGuanzhuNum;
    @BindView(R.id.tv_sell_main_guanzhu)
    TextView mTvSellMainGuanzhu;
    @BindView(R.id.iv_sell_qr_code)
    ImageView mIvSellQrCode;
    @BindView(R.id.tab_layout)
    TabLayout mTabs;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager mScrollableLayout;
    private TabPagerAdapter pagerAdapter;
    /**
     * The page listener reads this field at call time. setupAuctionPages replaces the list, and
     * the listener still sees the new one because it does not hold its own copy.
     */
    private List<BaseFragment2> fragments = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_my_sell_auction_host_page);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("我的拍卖主页");
    }

    @Override
    public void loadData() {
        configurePagerAndTabs();
        setupAuctionPages();
    }


    private void configurePagerAndTabs() {

        // With only two pages, a limit of 2 keeps both fragments alive while either one is shown.
        mViewPager.setOffscreenPageLimit(2);
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        mTabs.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void setupAuctionPages() {
        // Holds plain title strings despite the name. Index 0 labels the first fragment and index
        // 1 the second.
        final List<String> titleResIds = new ArrayList<>();
        titleResIds.add("正在拍卖");
        titleResIds.add("买家评论");
        fragments = new ArrayList<>();
        fragments.add(ArgsOrderListFragment.newInstance());
        fragments.add(new OrderListFragment());

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleResIds);
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setupWithViewPager(mViewPager);
        mTabs.setTabsFromPagerAdapter(pagerAdapter);
        // The header scrolls against the first fragment until a page change replaces it, which
        // matches the current item set below.
        mScrollableLayout.setCurrentScrollableContainer(fragments.get(0));

        mViewPager.setCurrentItem(0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        stopRotation();
    }

    @Override
    public void initTitle() {

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position indexes fragments, so this relies on the adapter and this list holding
                // the same pages in the same order.
                mScrollableLayout.setCurrentScrollableContainer(fragments.get(position));
            }
        });
        mScrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int y, int maxY) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void stopRotation() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.tv_sell_main_guanzhu, R.id.iv_sell_qr_code})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sell_main_guanzhu:
                break;
            case R.id.iv_sell_qr_code:
                break;
        }
    }
}
