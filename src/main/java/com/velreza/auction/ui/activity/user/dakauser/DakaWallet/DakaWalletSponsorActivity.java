/*
 * Hosts two fragments in a pager that cannot be swiped, with two header rows acting as tabs.
 * initData titles the screen and builds the fragments, the pager adapter and the first tab.
 * Tapping a header reloads that fragment from page 1 and then shows it. selectTab keeps the header
 * styling and the pager position in step, so any tab change should go through it.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.view.FixedViewPager;

import adapter.TabPagerAdapter;

import fragment.BaseCacheFragment;

import fragments.MaishangFragment;
import collect.PaipingFragment;

import java.util.ArrayList;
import java.util.List;

public class DakaWalletSponsorActivity extends IkanToolBarActivity {
    /**
     * Order matters: index 0 is the PaipingFragment and index 1 the MaishangFragment, matching the
     * tab indexes used by selectTab and onClick.
     */
    private List<BaseCacheFragment> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    private FixedViewPager viewPager;
    private RelativeLayout rlPaiping;
    private RelativeLayout rlPaimaishang;
    private TextView tvCollectPaiping;
    private TextView tvCollectPaimaishang;
    private MaishangFragment maishangFragment;
    private PaipingFragment paipingFragment;
    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_wallet_sponsor);
    }

    @Override
    public void initViews() {
        rlPaiping = (RelativeLayout) findViewById(R.id.rl_paiping);
        rlPaimaishang = (RelativeLayout) findViewById(R.id.rl_paimaishang);
        tvCollectPaiping = (TextView) findViewById(R.id.tv_collect_paiping);
        tvCollectPaimaishang = (TextView) findViewById(R.id.tv_collect_paimaishang);
        viewPager = (FixedViewPager) findViewById(R.id.pager);
    }

    @Override
    public void initData() {
       setTitle("赞助");
        initFragments();
    }
    /**
     * Overridden with an empty body and no super call, so the base class's version does not run
     * for this screen.
     */
    @Override
    public void initTopBar() {
    }
    private void initFragments() {
        // With swiping off, the header rows are the only way to change pages, which keeps their
        // styling in step with the pager. An offscreen limit of 2 with only two pages keeps both
        // fragments created.
        viewPager.setScrollEnable(false);
        viewPager.setOffscreenPageLimit(2);
        paipingFragment=new PaipingFragment();
        maishangFragment=new MaishangFragment();
        fragments.add(paipingFragment);
        fragments.add(maishangFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        selectTab(0);
    }

    @Override
    public void initListeners() {
        // The activity itself is the listener, so clicks arrive in onClick below.
        rlPaiping.setOnClickListener(this);
        rlPaimaishang.setOnClickListener(this);
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_paiping:
                // The fragment restarts its content from page 1 before the pager moves to it.
                paipingFragment.loadPage(1);
                selectTab(0);
                break;
            case R.id.rl_paimaishang:
                maishangFragment.loadPage(1);
                selectTab(1);
                break;
        }
    }

    private void selectTab(int i) {
        // The selected header gets white text and a highlighted background, and the other gets the
        // muted colour. An index other than 0 or 1 moves the pager but leaves both headers
        // unchanged.
        if (i == 0) {
            tvCollectPaiping.setTextColor(getResources().getColor(R.color.white));
            tvCollectPaiping.setBackgroundResource(R.drawable.daka_order_rect_bg_light);
            tvCollectPaimaishang.setTextColor(getResources().getColor(R.color.text_color_four));
            tvCollectPaimaishang.setBackgroundResource(R.drawable.daka_order_rect_right_one);
        } else if (i == 1) {
            tvCollectPaimaishang.setTextColor(getResources().getColor(R.color.white));
            tvCollectPaimaishang.setBackgroundResource(R.drawable.daka_order_rect_bg_right);
            tvCollectPaiping.setTextColor(getResources().getColor(R.color.text_color_four));
            tvCollectPaiping.setBackgroundResource(R.drawable.daka_order_rect_bg_light_one);
        }
        viewPager.setCurrentItem(i);
    }
    public void onPageChanged(int index, int total) {

    }
    private void initPopupWindow() {

    }


}
