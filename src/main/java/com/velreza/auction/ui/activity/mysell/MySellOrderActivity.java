/*
 * Shows five order-list pages for orders the user sold, in a ViewPager paired with a fixed
 * TabLayout. initTopBar looks up both widgets, and loadData then configures them, builds the pages
 * and picks the starting tab, so it needs initTopBar to have run first or viewPager is null. The
 * fragments list is indexed by pager position and is shared with the page-change listener from
 * initTitle, which calls onTaskStart on each page as it is selected.
 */
package com.velreza.auction.ui.activity.mysell;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.adapter.TabFragmentAdapter;
import app.base.BaseFragment;
import app.order.MySellOrderListFragment;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.ui.fragment.order.SellOrderStatus1Fragment;
import com.velreza.auction.ui.fragment.order.SellOrderStatus2Fragment;
import com.velreza.auction.ui.fragment.order.SellOrderStatus3Fragment;
import com.velreza.auction.ui.fragment.order.SellOrderStatus4Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我卖出的订单
 */
public class MySellOrderActivity extends IkanToolBarActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int selectedPage; //默认显示页
    /**
     * Page fragments in tab order; index i pairs with title i in setupOrderPages and with pager
     * position i in the listener and the posted task.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private TabFragmentAdapter pagerAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_activity_order);
    }

    @Override
    public void initTopBar() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void loadData() {
        setTitle(getString(R.string.my_order));
        // Tab to open first, from the "orderpage" extra; 0 when absent. It indexes the five-page
        // list built in setupOrderPages, so only 0 to 4 are valid.
        selectedPage = getIntent().getIntExtra("orderpage", 0);
        configurePagerAndTabs();
        setupOrderPages();
    }


    private void configurePagerAndTabs() {
        // Counts pages kept on each side of the current one; five pages leave at most four others,
        // so every page stays alive while swiping.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void setupOrderPages() {

        // Titles are matched by position, so their order must follow the fragments list below or
        // tabs label the wrong page.
        List<String> titles = new ArrayList<>();
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");
        titles.add("已关闭");

        fragments = new ArrayList<>();
        fragments.add(MySellOrderListFragment.newInstance(this));
        fragments.add(new SellOrderStatus1Fragment());
        fragments.add(new SellOrderStatus2Fragment());
        fragments.add(new SellOrderStatus3Fragment());
        fragments.add(new SellOrderStatus4Fragment());

        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(),
                fragments, titles);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);

        // Deferred to the main thread queue until setup finishes. Setting position 0 while 0 is
        // already current raises no onPageSelected, so page 0 is started directly; any other index
        // goes through setCurrentItem, and the listener from initTitle, once registered, starts
        // that page.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (selectedPage == 0) {
                    fragments.get(selectedPage).onTaskStart();
                } else {
                    viewPager.setCurrentItem(selectedPage);
                }
                tabLayout.getTabAt(selectedPage);
            }
        });

    }


    @Override
    public void initTitle() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                fragments.get(position).onTaskStart();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Discards everything the superclass just saved, so a recreated activity gets an empty
        // bundle and rebuilds its pages through loadData.
        outState.clear();
    }

}
