/*
 * Shows an evaluation centre with two tabs, "to evaluate" and "evaluated", each backed by its own
 * fragment in a ViewPager. initTopBar sets up the title bar, finds the tab strip and pager, and
 * builds both tabs with a count of 0 in their labels. loadData registers the activity on the
 * default EventBus and onDestroy unregisters it. While registered, onEventMainThread rewrites both
 * tab labels with the counts carried by an EvaluateMsgEvent. The menu text opens the rules popup.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.adapter.OrderFragmentPagerAdapter;

import app.base.BaseLoadingFragment;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.event.dakaevent.EvaluateMsgEvent;
import com.velreza.auction.ui.fragment.order.HaveEvaluationFragment;
import com.velreza.auction.ui.fragment.order.WaitEvaluatedFragment;

import app.util.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心
 */

public class EvaluateCentreActivity extends IkanToolBarActivity {
    private OrderFragmentPagerAdapter pagerAdapter;
    private List<BaseLoadingFragment> fragments;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void initViews() {
        setContentView(R.layout.user_evaluate_center);
    }

    @Override
    public void initTopBar() {
        titleView.setText("评价中心");
        menuTextView.setText("评价规则");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        tabLayout = (TabLayout) findViewById(R.id.tab_layout_evaluate);
        viewPager = (ViewPager) findViewById(R.id.evaluate_viewPager);
        // With only two pages, a limit of 2 keeps both fragments alive when the other tab is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);//填充内容

        initEvaluateTabs();
    }


    private void initEvaluateTabs() {
        List<String> names = new ArrayList<>();
        // Labels start at 0 and are only rewritten by onEventMainThread when a count event
        // arrives.
        names.add("待评价 0");
        names.add("已评价 0");
        fragments = new ArrayList<>();
        // Adding order sets page index, so tab 0 is the waiting list and tab 1 the done list,
        // matching getTabAt in onEventMainThread.
        fragments.add(new WaitEvaluatedFragment());
        fragments.add(new HaveEvaluationFragment());
        pagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), fragments, names);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void loadData() {
        // This registration must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initTitle() {
        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showRulesPopup(EvaluateCentreActivity.this);
            }
        });
    }

    public void onEventMainThread(EvaluateMsgEvent event) {
        // Events with any code other than 1 are ignored and leave the labels unchanged.
        if (event.getCode() == 1) {
            // Uses tabLayout set in initTopBar, so events only update the labels once the tabs
            // exist.
            tabLayout.getTabAt(0).setText("待评价 " + event.getCountBean().getNot_comment_num());
            tabLayout.getTabAt(1).setText("已评价 " + event.getCountBean().getDone_comment_num());
        }
    }
}
