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
import app.util.ConfigManager;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import com.velreza.auction.R;
import com.velreza.auction.ui.activity.dakahome.DakaHomeSearchActivity;
import com.velreza.auction.ui.fragment.theme.AuctionThemeFragment;
import com.velreza.auction.ui.fragment.theme.TimeThemeFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * *类说明：卖家首页主题fragment
 */
public class ThemeFragment2 extends BaseLoadingFragment {

    private ViewPager viewPager;
    private Context context;
    private ViewGroup tabContainer;
    private ConfigManager configManager;

    //主题切换
    private SmartTabLayout tabLayout;
    private ImageView searchButton;

    private FragmentPagerItems pagerItems;
    private FragmentPagerItemAdapter pagerAdapter;
    private String[] tabTitles = {"   按时间   ","   按主题   "};


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.daka_fragment_theme, container, false);
    }

    @Override
    public void initViews() {
        context = getActivity();
        tabContainer = findView(R.id.v7_tab);       //存放Tab的容器
        searchButton = findView(R.id.iv_theme_search);

        View customTab = LayoutInflater.from(context).inflate(R.layout.daka_fragment_theme_title_three, tabContainer, false);
        tabContainer.addView(customTab);
        viewPager = findView(R.id.v7_viewpager);
        tabLayout = findView(R.id.v7_viewpagertab);
    }

    @Override
    public void initData() {
        pagerItems = new FragmentPagerItems(context);
        addTabPages();
        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(),pagerItems);
        viewPager.setAdapter(pagerAdapter);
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
    @Override
    public void onTaskStart() {
    }

    private void addTabPages() {
        //设置对应的Fragment
        pagerItems.add(FragmentPagerItem.of(tabTitles[0], TimeThemeFragment.class));
        pagerItems.add(FragmentPagerItem.of(tabTitles[1], AuctionThemeFragment.class));
    }

    public void setContext(Context context) {
        configManager = ConfigManager.getInstance(context);
    }


    private void initNetErrorView() {
    }

    @Override
    protected void onReload() {
        initNetErrorView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    public void initListeners() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转到搜索页
                Intent newIntent = new Intent(context, DakaHomeSearchActivity.class);
                startActivity(newIntent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }
}
