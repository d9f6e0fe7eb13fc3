/*
 * Hosts a two-tab pager for the user's auction participation. initTopBar inflates the tab title
 * layout into its container and finds the ViewPager and SmartTabLayout. loadData, which relies on
 * context set in initTopBar, registers with EventBus, adds one fragment page per title, and
 * connects the adapter, pager and tab strip. onDestroy removes the EventBus registration made in
 * loadData, and MoneyEvent instances posted on the bus reach onEventMainThread.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MoneyEvent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import de.greenrobot.event.EventBus;

import mybuy.MyJoinListFragment;
import mybuy.TimeThemeFragment;

/**
 * description：我的参拍
 */
public class MyJoinAuctionActivity extends IkanToolBarActivity {

    /**
     * Read by index in addJoinAuctionTabs, which uses indexes 0 and 1, so the array needs at least
     * two entries.
     */
    private String[] tabTitles = {"竞拍中", "已结束"};
    private ViewGroup tabContainer;
    private Context context;
    private FragmentPagerItems pagerItems;
    private FragmentPagerItemAdapter pagerAdapter;
    private ViewPager viewPager;
    private SmartTabLayout tabLayout;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_freeze_balance);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initTopBar() {
        titleView.setText("我的参拍");
        // context is read again in loadData for FragmentPagerItems, so it stays null until
        // initTopBar has run.
        context = this;
        tabContainer = (ViewGroup) findViewById(R.id.v7_tab);
        // Inflating with tabContainer as parent but attachToRoot false gives the view the
        // container's layout params; addView then attaches it.
        tabContainer.addView(LayoutInflater.from(context).inflate(R.layout.daka_fragment_theme_title, tabContainer, false));
        viewPager = (ViewPager) findViewById(R.id.v7_viewpager);
        tabLayout = (SmartTabLayout) findViewById(R.id.v7_viewpagertab);
    }

    @Override
    public void loadData() {
        // This registration is matched by the unregister call in onDestroy; without it the bus
        // keeps a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        pagerItems = new FragmentPagerItems(context);
        addJoinAuctionTabs();
        // The adapter builds its pages from pagerItems, which addJoinAuctionTabs has just filled.
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems);
        viewPager.setAdapter(pagerAdapter);
        // setViewPager reads the pager's adapter to build the tabs, so it comes after setAdapter.
        tabLayout.setViewPager(viewPager);

        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    private void addJoinAuctionTabs() {
        // Tab order follows tabTitles, index 0 first and index 1 second. Both tabs are added
        // before FragmentPagerItemAdapter receives pagerItems.
        pagerItems.add(FragmentPagerItem.of(tabTitles[0], TimeThemeFragment.class));
        pagerItems.add(FragmentPagerItem.of(tabTitles[1], MyJoinListFragment.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        stopRotation();
    }

    private void startRotation() {
    }

    private void stopRotation() {
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no MoneyEvent is delivered to an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * EventBus finds this handler by its method name and calls it on the main thread for each
     * MoneyEvent posted.
     */
    public void onEventMainThread(MoneyEvent mMoneyEvent) {
        if (mMoneyEvent.getCode() == 1) {

        }
    }
}
