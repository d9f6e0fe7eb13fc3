/*
 * Shows the user's auction lots under three header tabs, in auction, preview and finished, over a
 * FixedViewPager with swiping turned off. setupPager runs from initData and adds the three
 * fragments in a fixed order, so the indexes 0, 1 and 2 used by selectTab match the adapter's
 * pages. Clicking a tab header first reloads page 1 of that tab's fragment, then restyles all
 * three tabs and moves the pager.
 */
package com.velreza.auction.ui.activity.user.dakauser;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.view.FixedViewPager;

import adapter.TabPagerAdapter;

import fragment.BaseCacheFragment;

import fragment.AuctionFragment;
import fragment.FinishedFragment;
import fragment.PreviewFragment;

import java.util.ArrayList;
import java.util.List;

public class DakaMyCanpaiActivity extends IkanToolBarActivity {

    private TabPagerAdapter pagerAdapter;
    /**
     * The order in which items are added here sets the page index for each tab.
     */
    private List<BaseCacheFragment> fragments = new ArrayList<>();
    private TextView auctionTab;
    private TextView previewTab;
    private TextView finishedTab;
    private FixedViewPager viewPager;

    /**
     * Created in setupPager; onClick calls loadPage on these, so they must exist before any tab
     * header is clicked.
     */
    AuctionFragment auctionFragment;
    PreviewFragment previewFragment;
    FinishedFragment finishedFragment;
    private RelativeLayout auctionTabLayout;
    private RelativeLayout previewTabLayout;
    private RelativeLayout finishedTabLayout;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_daka_my_canpai);
    }

    @Override
    public void initViews() {
        auctionTabLayout = (RelativeLayout) findViewById(R.id.rl_my_paimaizhong);
        previewTabLayout = (RelativeLayout) findViewById(R.id.rl_my_yuzhanzhong);
        finishedTabLayout = (RelativeLayout) findViewById(R.id.rl_my_yijieshu);
        auctionTab = (TextView) findViewById(R.id.tv_paimaizhong);
        previewTab = (TextView) findViewById(R.id.tv_yuzhanzhong);
        finishedTab = (TextView) findViewById(R.id.tv_yijieshu);
        viewPager = (FixedViewPager) findViewById(R.id.pager);

    }

    @Override
    public void initData() {
        setTitle(getString(R.string.daka_my_caipai));
        setupPager();
    }

    private void setupPager() {
        // With swiping off, pages change only through selectTab, so the tab styling always matches
        // the page shown.
        viewPager.setScrollEnable(false);
        // With only three pages, a limit of 3 keeps every fragment alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);

         auctionFragment = new AuctionFragment();
         previewFragment = new PreviewFragment();
         finishedFragment = new FinishedFragment();

        fragments.add(auctionFragment);
        fragments.add(previewFragment);
        fragments.add(finishedFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the first tab with its highlighted style.
        selectTab(0);
    }

    @Override
    public void initListeners() {
        auctionTabLayout.setOnClickListener(this);
        previewTabLayout.setOnClickListener(this);
        finishedTabLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_paimaizhong:
                // Reloads page 1 on every click, even when this tab is already selected.
                auctionFragment.loadPage(1);
                selectTab(0);
                break;
            case R.id.rl_my_yuzhanzhong:
                previewFragment.loadPage(1);
                selectTab(1);

                break;
            case R.id.rl_my_yijieshu:
                finishedFragment.loadPage(1);
                selectTab(2);
                break;
        }
    }


    public void onScrollChanged(int firstVisibleItem, int visibleItemCount) {
    }

    /**
     * Select tab. 我的页面   顶部三个tab
     *
     * @param index the index
     */
    private void selectTab(int index) {
        // resetTabs does nothing, so each branch below sets all three tabs itself.
        resetTabs();
        // The selected tab gets white text and a highlight drawable, and the others get
        // text_color_four. The drawables differ by position and state, so the left, middle and
        // right shapes stay consistent.
        if (index == 0) {  //默认第一个

            auctionTab.setTextColor(getResources().getColor(R.color.white));
            auctionTab.setBackgroundResource(R.drawable.daka_order_rect_bg_light);

            previewTab.setTextColor(getResources().getColor(R.color.text_color_four));
            previewTab.setBackgroundResource(R.drawable.daka_order_rect_bg);

            finishedTab.setTextColor(getResources().getColor(R.color.text_color_four));
            finishedTab.setBackgroundResource(R.drawable.daka_order_rect_right_one);
        } else if (index == 1) {
            previewTab.setTextColor(getResources().getColor(R.color.white));
            previewTab.setBackgroundResource(R.drawable.daka_order_rect_bg_one);

            auctionTab.setTextColor(getResources().getColor(R.color.text_color_four));
            auctionTab.setBackgroundResource(R.drawable.daka_order_rect_bg_light_one);

            finishedTab.setTextColor(getResources().getColor(R.color.text_color_four));
            finishedTab.setBackgroundResource(R.drawable.daka_order_rect_right_one);

        } else if (index == 2) {

            finishedTab.setTextColor(getResources().getColor(R.color.white));
            finishedTab.setBackgroundResource(R.drawable.daka_order_rect_bg_right);

            previewTab.setTextColor(getResources().getColor(R.color.text_color_four));
            previewTab.setBackgroundResource(R.drawable.daka_order_rect_bg);

            auctionTab.setTextColor(getResources().getColor(R.color.text_color_four));
            auctionTab.setBackgroundResource(R.drawable.daka_order_rect_bg_light_one);

        }

        // Any index other than 0–2 leaves the styling unchanged and is passed straight to the
        // pager.
        viewPager.setCurrentItem(index);
    }

    private void resetTabs() {
    }

    @Override
    protected void onReload() {

    }
}
