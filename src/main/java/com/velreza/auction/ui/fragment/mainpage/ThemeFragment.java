/*
 * Page with two tabs, "我喜欢的" showing MyLikeFragment and "我参拍的" showing MyAuctionFragment, in a
 * ViewPager driven by SmartTabLayout. A search icon opens DakaHomeSearchActivity. initView finds
 * the views and inflates one title layout into the tab container. initData then builds the pages
 * and adapter and links the tab strip to the pager, and initListener wires the search icon.
 * initData and initListener read fields set in initView, so initView must run before them.
 */
package com.velreza.auction.ui.fragment.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.base.BaseLoadingFragment;

import com.velreza.auction.R;
import com.velreza.auction.ui.activity.dakahome.DakaHomeSearchActivity;
import com.velreza.auction.ui.fragment.like.MyAuctionFragment;
import com.velreza.auction.ui.fragment.like.MyLikeFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 我的页面
 *
 */
public class ThemeFragment extends BaseLoadingFragment {

    /**
     * Hosting activity, set in initView and used for inflation, pager items and the search Intent.
     */
    private Context context9;
    /**
     * The order of the titles is the order of the tabs added in addTabPages.
     */
    private String[] titles = new String[]{"我喜欢的","我参拍的"};
    private SmartTabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerItems tabPages;
    private FragmentPagerItemAdapter pagerAdapter;
    private ImageView searchButton;
    private ViewGroup tabContainer;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_fragment_theme, container, false);
    }

    @Override
    public void initContext() {

    }

    @Override
    public void initView() {

        context9 = getActivity();

        searchButton = (ImageView) findView(R.id.iv_theme_search);

        tabContainer = (ViewGroup) findView(R.id.v7_tab);
        viewPager = (ViewPager) findView(R.id.v7_viewpager);
        // The bounds 1 to 1 make the loop body run exactly once, adding a single title view.
        for (int i = 1; i <= 1; i++) {

            // Inflated with attachToRoot false to get tabContainer's layout params, then added
            // explicitly on the next line.
            View tab = LayoutInflater.from(context9).inflate(R.layout.daka_fragment_theme_title_three,tabContainer,false);
            tabContainer.addView(tab);
        }
        tabLayout = (SmartTabLayout) findView(R.id.v7_viewpagertab);
    }

    @Override
    public void initData() {
        tabPages = new FragmentPagerItems(context9);
        addTabPages();
        // Uses the child fragment manager because the page fragments live inside this fragment.
        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), tabPages);
        viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter: SmartTabLayout builds its tabs from the pager's adapter and page
        // titles.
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

    /**
     * 添加标签页
     *
     */
    private void addTabPages() {
        // Insertion order fixes tab positions: index 0 is the liked list, index 1 the auction
        // list.
        tabPages.add(FragmentPagerItem.of(titles[0], MyLikeFragment.class));
        tabPages.add(FragmentPagerItem.of(titles[1], MyAuctionFragment.class));
    }

    @Override
    protected void loadData() {

    }

    private void initNetErrorView() {
    }

    @Override
    protected void onReload() {
        // A reload request goes to initNetErrorView.
        initNetErrorView();
    }

    @Override
    public void initListener() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context9 is the activity set in initView, so initView must run before this click
                // can happen.
                Intent intent = new Intent(context9,DakaHomeSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // No view ids are handled; every click falls to default.
        switch (view.getId()) {
            default:
                break;
        }
    }
}
