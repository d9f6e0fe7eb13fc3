/*
 * Shows the user's orders in five tabs: all, waiting for payment, waiting for delivery, waiting
 * for a comment and cancelled. Each tab is a BaseCacheFragment in a ViewPager that is linked to a
 * TabLayout. initData sets the title and then builds the tabs and the pager. The first fragment's
 * loadData is posted to run after the pager is set up, and each later page selection calls
 * loadData on the selected fragment. Swipe-back is turned on only on the first tab.
 */
package com.velreza.auction.ui.activity.user.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;

import adapter.OrderPagerAdapter;

import orderlist.AllOrdersFragment;
import orderlist.CancelledOrdersFragment;
import orderlist.WaitingCommentFragment;
import orderlist.WaitingPayFragment;
import orderlist.WaitingReceiveFragment;

import fragment.BaseCacheFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单页面
 */
public class OrderActivity extends IkanToolBarActivity {

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private OrderPagerAdapter pagerAdapter;

    /**
     * Indexes match both the titles order and the pager positions; onPageSelected looks fragments
     * up by position.
     */
    private List<BaseCacheFragment> fragments = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_order);
    }

    @Override
    public void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.my_order));
        setToolbarLineVisible(false);
        setupTabs();
        setupViewPager();

    }

    private void setupTabs() {
        // A limit of 5 with five pages keeps every fragment alive once created, so switching tabs
        // does not destroy any of them.
        viewPager.setOffscreenPageLimit(5);


        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


    }

    private void setupViewPager() {

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.order_title_all));
        titles.add(getString(R.string.order_title_waiting_pay));
        titles.add(getString(R.string.order_title_waiting_receive));
        titles.add(getString(R.string.order_title_waiting_comment));
        titles.add(getString(R.string.order_title_cancel));


        // Replaces the list from the field initializer; the listener set up in initListener reads
        // this new list.
        fragments = new ArrayList<>();

        fragments.add(new AllOrdersFragment());
        fragments.add(new WaitingPayFragment());
        fragments.add(new WaitingReceiveFragment());
        fragments.add(new WaitingCommentFragment());
        fragments.add(new CancelledOrdersFragment());

        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Rebuilds the tabs from the adapter's titles after linking the layout to the pager.
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // The first load is posted so that it runs after the pager has attached its fragments, and
        // because onPageSelected does not fire for the initial page 0.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                fragments.get(0).loadData();
            }
        });
    }

    @Override
    public void initListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On any tab other than the first, swipe-back is off, so a horizontal swipe there
                // moves the pager instead.
                if(position==0){
                    OrderActivity.this.enableSwipeBack(true);
                }else {
                    OrderActivity.this.enableSwipeBack(false);
                }
                // Runs on every selection, including a return to a tab that was already loaded.
                fragments.get(position).loadData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
