/*
 * Hosts two comment lists, one waiting for a comment and one already commented, as fragments in a
 * pager driven by two tab headers. selectTab is the only method here that changes the visible
 * page: it clears both tab highlights, highlights the chosen tab, then moves the pager.
 * updateCounts is public and writes both counts into the tab labels, and the menu item opens a web
 * page in IkanWebActivity.
 */
package com.velreza.auction.ui.activity.user.comment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import com.velreza.auction.view.FixedViewPager;

import adapter.TabPagerAdapter;

import fragment.BaseCacheFragment;

import commentfragment.HasCommentFragment;
import orderlist.WaitingCommentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */

public class MyCommentActivity extends IkanToolBarActivity {

    private RelativeLayout waitingTab;
    private RelativeLayout hasCommentTab;
    private TextView waitingCountText;
    private TextView hasCommentCountText;
    private View waitingIndicator;
    private View hasCommentIndicator;

    private FixedViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * Order matters: index 0 is the waiting list and index 1 is the commented list, matching the
     * indices used by selectTab and onClick.
     */
    private List<BaseCacheFragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_comment);
    }

    @Override
    public void initViews() {
        waitingTab = (RelativeLayout) findViewById(R.id.rl_waiting_comment);
        hasCommentTab = (RelativeLayout) findViewById(R.id.rl_has_comment);
        waitingCountText = (TextView) findViewById(R.id.tv_waiting_comment);
        hasCommentCountText = (TextView) findViewById(R.id.tv_has_comment);
        waitingIndicator = findViewById(R.id.line_waiting_comment);
        hasCommentIndicator = findViewById(R.id.line_has_comment);
        viewPager = (FixedViewPager) findViewById(R.id.pager);
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.my_comment));
        setMenu(1, 0, getString(R.string.credict_reward));

        setupPager();
    }

    private void setupPager() {
        viewPager.setScrollEnable(false);

        // Keep two fragment in memory
        viewPager.setOffscreenPageLimit(2);
        fragments.add(new WaitingCommentFragment());
        fragments.add(new HasCommentFragment());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // Default select the waiting tab
        selectTab(0);
    }

    @Override
    public void initListeners() {
        waitingTab.setOnClickListener(this);
        hasCommentTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_waiting_comment:
                selectTab(0);
                break;
            case R.id.rl_has_comment:
                selectTab(1);
                break;
        }
    }

    /**
     * Any index other than 0 selects the second tab, so only 0 and 1 are meaningful.
     */
    private void selectTab(int index) {
        // Both tabs are reset first so the previously selected tab loses its green text and
        // indicator.
        resetTabs();
        if (index == 0) {
            waitingCountText.setTextColor(getResources().getColor(R.color.green));
            waitingIndicator.setVisibility(View.VISIBLE);
        } else {
            hasCommentCountText.setTextColor(getResources().getColor(R.color.green));
            hasCommentIndicator.setVisibility(View.VISIBLE);
        }
        viewPager.setCurrentItem(index);
    }

    private void resetTabs() {
        waitingCountText.setTextColor(getResources().getColor(R.color.dark_gray));
        hasCommentCountText.setTextColor(getResources().getColor(R.color.dark_gray));
        waitingIndicator.setVisibility(View.GONE);
        hasCommentIndicator.setVisibility(View.GONE);
    }

    /**
     * Updates both labels in one call; for example, updateCounts(3, 5) shows 3 in parentheses on
     * the waiting label and 5 on the commented label.
     */
    public void updateCounts(int waiting, int hasCount) {
        waitingCountText.setText(String.format("待评论(%d)", waiting));
        hasCommentCountText.setText(String.format("已评论(%d)", hasCount));
    }

    @Override
    protected void onMenuClick() {
        // Launches the web screen with a fixed relative page path, host, scheme and origin flag
        // passed as extras.
        Intent intent = new Intent(MyCommentActivity.this, IkanWebActivity.class);
        intent.putExtra("uri", "mobile/ikan_integral.html");
        intent.putExtra("host", "http://203.0.113.11");
        intent.putExtra("scheme", "http");
        intent.putExtra("from", 0);
        startActivity(intent);
    }
}
