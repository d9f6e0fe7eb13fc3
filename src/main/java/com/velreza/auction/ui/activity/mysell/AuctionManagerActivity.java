/*
 * Builds a tabbed auction-management screen in which seven status titles become seven pager tabs,
 * each hosting an AgentSendListFragment. initViews sets the layout, and initTopBar inflates the
 * tab strip into its container and finds the pager and tab views. loadData then fills the pages
 * and binds the tab strip to the pager, so it depends on the view references that initTopBar
 * found.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.order.AgentSendListFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍卖管理
 */
public class AuctionManagerActivity extends IkanToolBarActivity {
    private ViewGroup tabContainer;
    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    private FragmentPagerItems pagerItems;
    private Context context;
    private FragmentPagerItemAdapter pagerAdapter;
    private List<String> titles;
    private String[] tabTitles;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_my_sell_auction_manager);
    }

    @Override
    public void initTopBar() {
        titleView.setText("拍卖管理");
        context = AuctionManagerActivity.this;

        tabContainer = (ViewGroup) findViewById(R.id.v7_tab);
        // The tab layout is inflated with attachToRoot false and then added explicitly, so it
        // joins tabContainer once and takes the container's layout params.
        tabContainer.addView(LayoutInflater.from(this).inflate(R.layout.fragment_auction_manager_tit, tabContainer, false));
        viewPager = (ViewPager) findViewById(R.id.v7_viewpager);
        tabLayout = (SmartTabLayout) findViewById(R.id.v7_viewpagertab);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void loadData() {
        // The order of these adds is the tab order, index 0 leftmost.
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("审核中");
        titles.add("审核通过");
        titles.add("送拍驳回");
        titles.add("拍卖中");
        titles.add("已成交");
        titles.add("未成交");
        pagerItems = new FragmentPagerItems(AuctionManagerActivity.this);

        // The pages are added before the adapter is built from pagerItems, so the pager starts
        // with all seven of them.
        addAuctionStatusTabs();
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, which is why setAdapter comes
        // first.
        tabLayout.setViewPager(viewPager);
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
    }

    private void addAuctionStatusTabs() {
        // The list was filled just above, so the null and empty checks only guard other callers.
        // Each title gets the same fragment class and no arguments bundle.
        if (titles != null && titles.size()>0) {
            for (int i = 0; i < titles.size(); i++) {
                pagerItems.add(FragmentPagerItem.of(titles.get(i), AgentSendListFragment.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startRotation();
    }

    private void startRotation() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
