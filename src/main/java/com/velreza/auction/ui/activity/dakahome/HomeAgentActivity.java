/*
 * Shows a three-tab agent screen, one fragment per tab, with a toolbar search icon that opens
 * DakaSearchAgentActivity. initView inflates the tab strip layout into the v7_tab container and
 * sets the toolbar title and icon. initData reads the stored token, builds the pager items in
 * tabTitles order, and connects the adapter, pager and tab strip. initListener routes icon clicks
 * to onClick, which opens the search screen.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import prefs.AppPrefs;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import agent.tabs.MyAttentionFragment;
import agent.tabs.NewsFragment;
import agent.tabs.SystemRecommendFragment;

/**
 * describe:大咖经纪人
 */

public class HomeAgentActivity extends IkanToolBarActivity {
    private Activity activity;
    private ViewPager viewPager;
    private AppPrefs prefs;
    /**
     * Read in initData from the DAKA_MY_TOKEN setting.
     */
    private String token;
    private ViewGroup tabContainer;
    private SmartTabLayout tabLayout;
    private FragmentPagerItemAdapter pagerAdapter;
    private FragmentPagerItems pagerItems;
    //title
    private String[] tabTitles = new String[]{"我关注的", "系统推荐", "最新活跃"};

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_home_all_agent);
    }

    @Override
    public void initView() {
        activity = this;
        tabContainer = (ViewGroup) findViewById(R.id.v7_tab);
        // Inflates with the container as parent but without attaching, then adds the view, so the
        // layout params are resolved against the container.
        tabContainer.addView(LayoutInflater.from(activity).inflate(R.layout.daka_fragment_theme_title, tabContainer, false));
        viewPager = (ViewPager) findViewById(R.id.v7_viewpager);
        tabLayout = (SmartTabLayout) findViewById(R.id.v7_viewpagertab);

        titleView.setText("大咖经济人");
        menuIconView.setVisibility(View.VISIBLE);
        menuTextView.setVisibility(View.GONE);
        // Shows the icon menu and hides the text menu, so the toolbar offers only the search icon.
        menuIconView.setImageResource(R.mipmap.daka_search);

    }

    @Override
    public void initData() {
        prefs = new AppPrefs();
        token = (String) prefs.getSetting(HomeAgentActivity.this,
                AppPrefs.SettingKey.DAKA_MY_TOKEN);
        pagerItems = new FragmentPagerItems(activity);
        addAgentTabs();

        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, so this call must come after
        // setAdapter.
        tabLayout.setViewPager(viewPager);
        //监听滚动到第几页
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

    private void addAgentTabs() {
        // Each item pairs a title with a fragment class, and the adapter creates the fragment from
        // that class when the page is needed.
        pagerItems.add(FragmentPagerItem.of(tabTitles[0], MyAttentionFragment.class));
        pagerItems.add(FragmentPagerItem.of(tabTitles[1], SystemRecommendFragment.class));
        pagerItems.add(FragmentPagerItem.of(tabTitles[2], NewsFragment.class));

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initListener() {
        menuIconView.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; this switch then adds the search icon.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.menu_icon:
                //跳转搜索页面
                Intent intent = new Intent(activity, DakaSearchAgentActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void closeSoftKeyboard() {
        // 隐藏键盘载入中
        View vv = getWindow().peekDecorView();
        // peekDecorView returns null before the decor view exists, so the keyboard is hidden only
        // once there is a window token.
        if (vv != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(vv.getWindowToken(), 0);
        }
    }

}
