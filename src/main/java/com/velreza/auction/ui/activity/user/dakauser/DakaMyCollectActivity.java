/*
 * Shows three collection lists as pages of a pager that cannot be swiped, so the page changes only
 * when one of three tab layouts is tapped. initViews finds the views, initData sets the title and
 * builds the pager through initPager, and initListeners sends tab taps to onClick. Each tap asks
 * the matching fragment to refresh with 1 and then calls selectTab, which restyles all three tab
 * labels and moves the pager to the same index. The fragment list order, the tab indices 0 to 2
 * and the cases in selectTab must stay in step.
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

import collect.PaimaishangFragment;
import collect.PaipingFragment;
import collect.YishujiaFragment;

import java.util.ArrayList;
import java.util.List;

public class DakaMyCollectActivity extends IkanToolBarActivity{
    @Override
    protected void initContentView()
    {
        setContentView(R.layout.activity_daka_my_collect);
    }//设置布局文件

    @Override
    public void initTitle()
    {

    }//做初始化的操作

    //findView
    private RelativeLayout paipingTab, yishujiaTab, paimaishangTab;
    //切换文字
    private TextView paipingText, yishujiaText, paimaishangText;
    //viewPager
    private FixedViewPager pager;

    private PaipingFragment paipingFragment;
    private YishujiaFragment yishujiaFragment;
    private PaimaishangFragment paimaishangFragment;


    /**
     * Pager pages in display order; the index of each fragment here is the position that selectTab
     * and setCurrentItem use for it.
     */
    private List<BaseCacheFragment> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;

    @Override
    public void initViews()
    {
        paipingTab = (RelativeLayout) findViewById(R.id.rl_paiping);
        yishujiaTab = (RelativeLayout) findViewById(R.id.rl_yishujia);
        paimaishangTab = (RelativeLayout) findViewById(R.id.rl_paimaishang);
        paipingText = (TextView) findViewById(R.id.tv_collect_paiping);
        yishujiaText = (TextView) findViewById(R.id.tv_collect_yishujia);
        paimaishangText = (TextView) findViewById(R.id.tv_collect_paimaishang);
        pager = (FixedViewPager) findViewById(R.id.pager);
    }//findView绑定控件

    @Override
    public void initData()
    {
        setTitle(getString(R.string.daka_my_collect));

        initPager();
    }//控件初始化

    private void initPager()
    {
        // Swiping is off because nothing here listens for page changes, so a swipe would move the
        // page without restyling the tab labels.
        pager.setScrollEnable(false);
        // With three pages, a limit of 3 keeps every page attached instead of destroying and
        // rebuilding pages as the user moves between tabs.
        pager.setOffscreenPageLimit(3);
        paipingFragment = new PaipingFragment();
        yishujiaFragment = new YishujiaFragment();
        paimaishangFragment = new PaimaishangFragment();
        // This add order fixes the page indices, 0, 1 and 2, that onClick passes to selectTab.
        fragments.add(paipingFragment);
        fragments.add(yishujiaFragment);
        fragments.add(paimaishangFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);
        // Opens on the first tab; this uses pager, so initViews must have run before initData.
        selectTab(0);

    }


    @Override
    public void initListeners()
    {
        paipingTab.setOnClickListener(this);
        yishujiaTab.setOnClickListener(this);
        paimaishangTab.setOnClickListener(this);
    }//控件设置监听器

    @Override
    public void onClick(View view)
    {
        // Each tap first asks its fragment to refresh with 1, then switches to that fragment's
        // page, so the page is refreshed each time its tab is tapped, even when it is already
        // shown.
        switch (view.getId()){
            case R.id.rl_paiping:
                paipingFragment.refresh(1);
                selectTab(0);
                break;
            case R.id.rl_yishujia:
                yishujiaFragment.refresh(1);
                selectTab(1);
                break;
            case R.id.rl_paimaishang:
                paimaishangFragment.refresh(1);
                selectTab(2);
                break;
            default:
                break;
        }
    }

    private void resetTabs()
    {
    }

    /**
     * Every case sets all three labels, giving the chosen one white text and a highlighted
     * drawable and the other two the plain color with their own drawables. The first and last
     * labels use edge drawables. Example: position 2 gives the third label
     * daka_order_rect_bg_right and the first label daka_order_rect_bg_light_one. A value outside 0
     * to 2 changes no label but still reaches setCurrentItem.
     */
    private void selectTab(final int position)
    {
        resetTabs();//背景图片

        switch (position){
            case 0:
                paipingText.setTextColor(getResources().getColor(R.color.white));
                paipingText.setBackgroundResource(R.drawable.daka_order_rect_bg_light);

                yishujiaText.setTextColor(getResources().getColor(R.color.text_color_four));
                yishujiaText.setBackgroundResource(R.drawable.daka_order_rect_bg);

                paimaishangText.setTextColor(getResources().getColor(R.color.text_color_four));
                paimaishangText.setBackgroundResource(R.drawable.daka_order_rect_right_one);
                break;
            case 1:
                yishujiaText.setTextColor(getResources().getColor(R.color.white));
                yishujiaText.setBackgroundResource(R.drawable.daka_order_rect_bg_one);

                paipingText.setTextColor(getResources().getColor(R.color.text_color_four));
                paipingText.setBackgroundResource(R.drawable.daka_order_rect_bg_light_one);

                paimaishangText.setTextColor(getResources().getColor(R.color.text_color_four));
                paimaishangText.setBackgroundResource(R.drawable.daka_order_rect_right_one);
                break;
            case 2:
                paimaishangText.setTextColor(getResources().getColor(R.color.white));
                paimaishangText.setBackgroundResource(R.drawable.daka_order_rect_bg_right);

                yishujiaText.setTextColor(getResources().getColor(R.color.text_color_four));
                yishujiaText.setBackgroundResource(R.drawable.daka_order_rect_bg);

                paipingText.setTextColor(getResources().getColor(R.color.text_color_four));
                paipingText.setBackgroundResource(R.drawable.daka_order_rect_bg_light_one);
                break;
            default:
                break;
        }
        // Runs after the restyling, so the shown page matches the highlighted label.
        pager.setCurrentItem(position);
    }

    public void onPageEvent(int type, int data)
    {
    }


}
