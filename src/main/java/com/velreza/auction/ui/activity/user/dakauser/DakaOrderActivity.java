/*
 * Shows four order lists as pages of a pager that cannot be swiped, switched by tapping four text
 * tabs. initData sets the title and builds the pager, opening on the index from the intent extra
 * tabIndex, or 0 when it is absent. Each tab tap asks its fragment to refresh with 1 and then
 * calls selectTab, which restyles all four labels and moves the pager to that index. The fragment
 * add order, the tab indices 0 to 3 and the cases in selectTab must stay in step.
 */
package com.velreza.auction.ui.activity.user.dakauser;

import android.view.View;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.view.FixedViewPager;

import adapter.TabPagerAdapter;

import fragment.BaseCacheFragment;

import order.AllOrderFragment;
import order.PayOrderFragment;
import order.ReceivedOrderFragment;
import order.ShippingOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class DakaOrderActivity extends IkanToolBarActivity
{
    @Override
    protected void initContentView()
    {
        setContentView(R.layout.activity_daka_my_order);
    }//设置布局文件

    @Override
    public void initTitle()
    {

    }//做初始化的操作

    //findView
    private TextView allText, payText, tabShipping, tabReceived;
    //viewPager
    private FixedViewPager pager;

    /**
     * Pager pages in display order; the index of each fragment here is the position that selectTab
     * and setCurrentItem use for it.
     */
    private List<BaseCacheFragment> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    //Fragment
    AllOrderFragment allFragment;
    PayOrderFragment payFragment;
    ShippingOrderFragment shippingFragment;
    ReceivedOrderFragment receivedFragment;

    @Override
    public void initViews()
    {
        allText = (TextView) findViewById(R.id.tv_daka_all_order);
        payText = (TextView) findViewById(R.id.tv_daka_pay_order);
        tabShipping = (TextView) findViewById(R.id.tv_daka_daishouhuo_order);
        tabReceived = (TextView) findViewById(R.id.tv_daka_yishouhuo_order);
        pager = (FixedViewPager) findViewById(R.id.pager);
    }//findView绑定控件

    @Override
    public void initData()
    {
        setTitle(getString(R.string.daka_my_order));
        initPager();
    }//控件初始化

    private void initPager()
    {
        // Swiping is off because nothing here listens for page changes, so a swipe would leave the
        // tab labels styled for the wrong page.
        pager.setScrollEnable(false);
        // With four pages, a limit of 4 keeps every page attached while the user moves between
        // tabs.
        pager.setOffscreenPageLimit(4);
        allFragment = new AllOrderFragment();
        payFragment = new PayOrderFragment();
        shippingFragment = new ShippingOrderFragment();
        receivedFragment = new ReceivedOrderFragment();
        // This add order fixes the page indices 0 to 3 that onClick and tabIndex use.
        fragments.add(allFragment);
        fragments.add(payFragment);
        fragments.add(shippingFragment);
        fragments.add(receivedFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);
        // The caller picks the opening tab through the tabIndex extra; if it is missing, the first
        // tab is used.
        selectTab(getIntent().getIntExtra("tabIndex", 0));

    }

    @Override
    public void initListeners()
    {
        allText.setOnClickListener(this);
        payText.setOnClickListener(this);
        tabShipping.setOnClickListener(this);
        tabReceived.setOnClickListener(this);
    }//控件设置监听器

    @Override
    public void onClick(View view)
    {
        // Each tap asks its fragment to refresh with 1 and then shows that page, so tapping the
        // tab that is already shown still refreshes it. Ids that match no case do nothing.
        switch (view.getId())
        {
            case R.id.tv_daka_all_order:
                allFragment.refresh(1);
                selectTab(0);
                break;
            case R.id.tv_daka_pay_order:
                payFragment.refresh(1);
                selectTab(1);
                break;
            case R.id.tv_daka_daishouhuo_order:
                shippingFragment.refresh(1);
                selectTab(2);
                break;
            case R.id.tv_daka_yishouhuo_order:
                receivedFragment.refresh(1);
                selectTab(3);
                break;
        }
    }

    private void resetTabs()
    {
    }

    /**
     * Every case sets all four labels, giving the chosen one white text and a highlighted drawable
     * and the rest the plain color with their own drawables. The first and last labels use edge
     * drawables. Example: position 3 gives the last label daka_order_rect_bg_right and the first
     * label daka_order_rect_bg_light_one. A position outside 0 to 3, such as an unexpected
     * tabIndex, changes no label but still reaches setCurrentItem.
     */
    private void selectTab(final int position)
    {
        resetTabs();//背景图片

        /**
         * 根据点击的订单设置背景图片
         */
        switch (position)
        {
            case 0:
                allText.setTextColor(getResources().getColor(R.color.white));
                allText.setBackgroundResource(R.drawable.daka_order_rect_bg_light);

                payText.setTextColor(getResources().getColor(R.color.text_color_four));
                payText.setBackgroundResource(R.drawable.daka_order_rect_bg);

                tabShipping.setTextColor(getResources().getColor(R.color.text_color_four));
                tabShipping.setBackgroundResource(R.drawable.daka_order_rect_bg);

                tabReceived.setTextColor(getResources().getColor(R.color.text_color_four));
                tabReceived.setBackgroundResource(R.drawable.daka_order_rect_right_one);
                break;
            case 1:
                payText.setTextColor(getResources().getColor(R.color.white));
                payText.setBackgroundResource(R.drawable.daka_order_rect_bg_one);

                allText.setTextColor(getResources().getColor(R.color.text_color_four));
                allText.setBackgroundResource(R.drawable.daka_order_rect_bg_light_one);

                tabShipping.setTextColor(getResources().getColor(R.color.text_color_four));
                tabShipping.setBackgroundResource(R.drawable.daka_order_rect_bg);

                tabReceived.setTextColor(getResources().getColor(R.color.text_color_four));
                tabReceived.setBackgroundResource(R.drawable.daka_order_rect_right_one);
                break;
            case 2:
                tabShipping.setTextColor(getResources().getColor(R.color.white));
                tabShipping.setBackgroundResource(R.drawable.daka_order_rect_bg_one);

                payText.setTextColor(getResources().getColor(R.color.text_color_four));
                payText.setBackgroundResource(R.drawable.daka_order_rect_bg);

                allText.setTextColor(getResources().getColor(R.color.text_color_four));
                allText.setBackgroundResource(R.drawable.daka_order_rect_bg_light_one);

                tabReceived.setTextColor(getResources().getColor(R.color.text_color_four));
                tabReceived.setBackgroundResource(R.drawable.daka_order_rect_right_one);
                break;
            case 3:
                tabReceived.setTextColor(getResources().getColor(R.color.white));
                tabReceived.setBackgroundResource(R.drawable.daka_order_rect_bg_right);

                payText.setTextColor(getResources().getColor(R.color.text_color_four));
                payText.setBackgroundResource(R.drawable.daka_order_rect_bg);

                tabShipping.setTextColor(getResources().getColor(R.color.text_color_four));
                tabShipping.setBackgroundResource(R.drawable.daka_order_rect_bg);

                allText.setTextColor(getResources().getColor(R.color.text_color_four));
                allText.setBackgroundResource(R.drawable.daka_order_rect_bg_light_one);
                break;
        }
        // Runs after the restyling, so the page shown matches the highlighted label.
        pager.setCurrentItem(position);
    }

    public void onPageEvent(int type, int data)
    {
    }

}
