/*
 * Shows a full-screen screen without a title bar, with three swipeable fragment pages under a tab
 * strip and a back button that closes it. initContentView sets the window flags before the content
 * view. initViews inflates the tab layout into its container and looks up the pager, tab strip and
 * back button. initData then builds the pager items, the adapter and the tab binding in
 * setupViewPager. The pager items are only created inside setupViewPager, so addPagerItems depends
 * on being called from there.
 */
package com.velreza.auction.ui.activity.dakasync;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.EventRefreshUser;
import com.velreza.auction.ui.fragment.synauction.BidRuleFragment;
import com.velreza.auction.ui.fragment.synauction.DepositRuleFragment;
import com.velreza.auction.ui.fragment.synauction.TradeGuaranteeFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import adapter.TabPagerAdapter;
import fj.TabPagerItem;
import fj.TabPagerItems;

public class AuctionRuleActivity extends LoadingActivity {
    private Context context;
    TabPagerAdapter pagerAdapter;
    private ViewGroup tabContainer;
    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    private RelativeLayout backButton;
    private String[] titles;
    private TabPagerItems pagerItems;
    
    /**
     * addPagerItems pairs these titles by index 0 to 2 with the three fragment classes, so
     * reordering this array relabels the tabs.
     */
    private String[] tabTitles = {"保证金规则", "竞价规则", "交易保障"};

    @Override
    protected void initContentView() {
        // Android requires requestWindowFeature before setContentView; calling it later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_syn_room_rule);
        
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void initViews() {
        context = this;
        tabContainer = (ViewGroup) findViewById(R.id.v7_tab);
        backButton = (RelativeLayout) findViewById(R.id.rl_bt_back);
        // The inflated layout is attached before the lookups that follow, so findViewById can
        // reach any views it contains.
        tabContainer.addView(LayoutInflater.from(context).inflate(R.layout.fragment_syn_room_rule_page, tabContainer, false));
        viewPager = (ViewPager) findViewById(R.id.v7_viewpager);
        tabLayout = (SmartTabLayout) findViewById(R.id.v7_viewpagertab);
    }

    /**
     * Expects pagerItems to be already constructed; setupViewPager creates it just before this
     * call.
     */
    private void addPagerItems() {
        pagerItems.add(TabPagerItem.of(tabTitles[0], DepositRuleFragment.class));
        pagerItems.add(TabPagerItem.of(tabTitles[1], BidRuleFragment.class));
        pagerItems.add(TabPagerItem.of(tabTitles[2], TradeGuaranteeFragment.class));

    }
    
    @Override
    public void initData() {
        setupViewPager();
    }

    /**
     * The adapter must be set on the pager before tabLayout.setViewPager, because the tab strip
     * builds its tabs from that adapter.
     */
    private void setupViewPager() {
        pagerItems = new TabPagerItems(this.context);
        addPagerItems();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pagerItems);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // All three callbacks are empty, so page changes trigger nothing beyond the tab strip's
        // own indicator.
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
    public void initListeners() {
        // The activity handles the click itself; onClick only acts on rl_bt_back.
        backButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bt_back:
                finish();
                break;
            default:
                break;
        }

    }

    public void onEvent(EventRefreshUser event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    
}
