/*
 * Shows a user's coupons as four swipeable pages under a fixed tab strip, with a toolbar menu
 * entry that opens a rules page in the in-app web screen. initView finds the tab strip and pager,
 * initData builds matching lists of tab titles and page fragments and hands both to one pager
 * adapter, and initListener reacts to page changes. The fragments list is shared state: the
 * page-change listener indexes it by pager position, so its order must match the titles and the
 * adapter. The first page is refreshed once after layout, and each later selection refreshes its
 * own page.
 */
package com.velreza.auction.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;

import adapter.OrderPagerAdapter;

import fragment.BaseCacheFragment;

import coupon.ExchangeCouponsFragment;
import coupon.ExpiredCouponsFragment;
import coupon.UnusedCouponsFragment;
import coupon.UsedCouponsFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponsActivity extends IkanToolBarActivity
{

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private OrderPagerAdapter adapter;
    /**
     * Page fragments in tab order, indexed directly by pager position, so position 2 is the third
     * fragment added in initData.
     */
    private List<BaseCacheFragment> fragments;

    @Override
    protected void initContentView()
    {
        setContentView(R.layout.activity_coupons);
    }

    @Override
    public void initView()
    {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    public void initData()
    {
        setTitle(getString(R.string.coupons));
        // Sets the toolbar menu label; onPageSelected later shows the menu only on the first page.
        setMenu(1, 0, getString(R.string.coupons_option));

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Titles are added in the same order as the fragments below, and the adapter pairs them by
        // index, so a new page must be inserted at the same position in both lists.
        List<String> titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        titles.add("兑换");
        fragments = new ArrayList<>();
        fragments.add(new UnusedCouponsFragment());
        fragments.add(new UsedCouponsFragment());
        fragments.add(new ExpiredCouponsFragment());
        fragments.add(new ExchangeCouponsFragment());
        adapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Links the tabs to the pager so tapping a tab switches pages and swiping moves the
        // indicator; the next call fills the tabs from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);

        // Posted so the first fragment's refresh runs after the current layout pass, once the
        // pager has had a chance to create its pages. onPageSelected is not fired for the initial
        // page, so page 0 needs this explicit refresh.
        viewPager.post(new Runnable()
        {
            @Override
            public void run()
            {
                fragments.get(0).refreshData();
            }
        });
    }

    @Override
    public void initListener()
    {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Only the first page shows the menu entry; every other position hides it.
                if (position == 0)
                {
                    setMenuVisibility(View.VISIBLE);
                } else
                {
                    setMenuVisibility(View.GONE);
                }
                // Each selection calls refreshData on the chosen page again, including pages
                // already visited.
                fragments.get(position).refreshData();

                // 切换页面时隐藏输入法
                View v = getWindow().peekDecorView();
                if (v != null)
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    protected void onMenuClick()
    {

        // Opens the coupon rules page in the web screen, passing path, host and scheme as separate
        // extras. HelpActivity's credit-use rules row builds the same intent.
        Intent intent = new Intent(this, IkanWebActivity.class);
        intent.putExtra("uri".intern(), "mobile/ikan_CouponRules.html");
        intent.putExtra("host", "http://172.16.218.11");
        intent.putExtra("scheme", "http");
        startActivity(intent);
    }
}
