/*
 * Presents the buyer's orders as five fragment pages in a ViewPager tied to a TabLayout.
 * initTopBar looks up the two views. loadData reads which tab to open from the launching intent
 * and builds the pages. initTitle installs a page listener that calls onTaskStart on whichever
 * page becomes selected. Both loadData and initTitle dereference viewPager, so initTopBar has to
 * run before either of them.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.adapter.TabFragmentAdapter;
import app.base.BaseFragment;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.ui.fragment.order.BuyOrderListFragment;
import com.velreza.auction.ui.fragment.order.BuyOrderListFragment2;
import com.velreza.auction.ui.fragment.order.BuyOrderReceivingFragment;
import com.velreza.auction.ui.fragment.order.BuyerEvaluateOrderFragment;
import com.velreza.auction.ui.fragment.order.BuyerOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyBuyOrderActivity extends IkanToolBarActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Activity activity;
    private BuyerOrderListFragment payFragment;//待付款
    private BuyOrderReceivingFragment receiveFragment;//待收货
    private BuyerEvaluateOrderFragment commentFragment;//待评价
    private BuyOrderListFragment2 cancelFragment;//取消的订单
    private TabFragmentAdapter pagerAdapter;
    private List<BaseFragment> pages = new ArrayList<>();  // ViewPager中要显示的Fragment序列。

    /**
     * Index of the tab to open first, read from the "orderpage" intent extra; 0, the default, is
     * the first entry in pages.
     */
    private int orderPage;

    @Override
    protected void initViews() {
        this.setContentView(R.layout.daka_activity_order);
    }

    @Override
    public void initTopBar() {
        activity = this;
        tabLayout = (TabLayout) this.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) this.findViewById(R.id.pager);
    }

    @Override
    public void loadData() {
        this.setTitle(getString(R.string.my_order));
        orderPage = getIntent().getIntExtra("orderpage", 0);
        configurePagerTabs();
        setupOrderPages();
    }

    private void configurePagerTabs() {
        // With five pages, a limit of 5 on each side covers every page from any position (the
        // farthest is 4 away), so no page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void setupOrderPages() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.order_title_all));
        titles.add(getString(R.string.order_title_waiting_pay));
        titles.add(getString(R.string.order_title_waiting_receive));
        titles.add(getString(R.string.order_title_waiting_comment));
        titles.add(getString(R.string.order_title_cancel));
        // Replaces the list created with the field, so pages holds only the five fragments added
        // below.
        pages = new ArrayList<BaseFragment>();
        payFragment=  new  BuyerOrderListFragment();
        receiveFragment = new BuyOrderReceivingFragment();
        commentFragment = new BuyerEvaluateOrderFragment();
        cancelFragment = new BuyOrderListFragment2();
        //全部
        pages.add(BuyOrderListFragment.newInstance(activity));
        //待付款
        pages.add(payFragment);
        //待收货
        pages.add(receiveFragment);
        //待评价
        pages.add(commentFragment);
        //取消的订单
        pages.add(cancelFragment);
        // Titles and pages are filled in the same order, so title i labels page i.
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), pages, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // Posted to the pager's message queue, so choosing the start page runs after this setup
        // call has returned.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // Selecting the item the pager already shows fires no onPageSelected, so page 0 is
                // started by hand here. Any other index, e.g. 2, goes through setCurrentItem and
                // is started by the listener added in initTitle.
                if (orderPage == 0) {
                    pages.get(orderPage).onTaskStart();
                } else {
                    viewPager.setCurrentItem(orderPage);
                }
                tabLayout.getTabAt(orderPage);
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
                // Position indexes pages in adapter order, so swiping to the third tab calls
                // onTaskStart on receiveFragment.
                pages.get(position).onTaskStart();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops all the state the framework just saved, so a recreated
        // activity receives no saved fragment or view state.
        outState.clear();
    }

}
