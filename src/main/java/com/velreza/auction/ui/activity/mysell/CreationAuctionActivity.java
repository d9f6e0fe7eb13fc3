/*
 * Shows a two-tab pager screen: the first tab hosts TimeThemeFragment and the second
 * MyJoinListFragment, titled in that order from tabTitles. initViews sets the layout, and
 * initTopBar adds the tab strip and finds the pager and tab views. loadData depends on those
 * references to build the items and the adapter and to bind the tab strip to the pager.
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

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import mybuy.MyJoinListFragment;
import mybuy.TimeThemeFragment;

public class CreationAuctionActivity extends IkanToolBarActivity {
    private ViewGroup tabContainer;
    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    private FragmentPagerItems pagerItems;
    private Context context;
    private FragmentPagerItemAdapter pagerAdapter;
    /**
     * addThemeAndJoinedTabs reads indexes 0 and 1, so this array needs at least two entries.
     */
    private String[] tabTitles = {"竞拍中","已结束"};

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_freeze_balance);
    }

    @Override
    public void initTopBar() {
        titleView.setText("我的参拍");
        context = CreationAuctionActivity.this;

        tabContainer = (ViewGroup) findViewById(R.id.v7_tab);
        // The title layout is inflated unattached and then added once, so it takes tabContainer's
        // layout params.
        tabContainer.addView(LayoutInflater.from(context).inflate(R.layout.daka_fragment_theme_title, tabContainer, false));
        viewPager = (ViewPager) findViewById(R.id.v7_viewpager);
        tabLayout = (SmartTabLayout) findViewById(R.id.v7_viewpagertab);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void loadData() {
        pagerItems = new FragmentPagerItems(CreationAuctionActivity.this);
        // Both pages must be in pagerItems before the adapter is created from it.
        addThemeAndJoinedTabs();
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip reads its tabs from the pager's adapter, so setAdapter has to come first.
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

    private void addThemeAndJoinedTabs() {
        // Tabs appear in the order they are added here.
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
        startRotation();
    }

    private void startRotation() {
    }

    private void stopRotation() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
