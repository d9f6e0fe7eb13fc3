/*
 * Shows a screen whose ViewPager pages endlessly over four DemoFragment instances kept in the
 * fragments list. initViews binds the annotated fields through ButterKnife, and initData then
 * needs the bound pager to install LoopPagerAdapter. The adapter reports Integer.MAX_VALUE pages
 * and folds every position onto the four fragments with position % 4. The pager starts near the
 * middle of that range so swiping left and right both have room.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.LoadingActivity;

import fragment.BaseCacheFragment;

import demo.DemoFragment;

import java.util.ArrayList;
import java.util.List;

public class DemoActivity extends LoadingActivity {

    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_num_dong)
    TextView mTvNumDong;
    @Bind(R.id.tv_num_jin)
    TextView mTvNumJin;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.iv_guize)
    ImageView mIvGuize;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    private BaseCacheFragment[] placeholderArray = new BaseCacheFragment[4];
    private List<Fragment> fragments = new ArrayList<>();
    LoopPagerAdapter pagerAdapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_demo_two);
    }

    @Override
    public void initViews() {
        // Needs the layout from initContentView already set; the generated binder fails for any of
        // the seven ids it cannot find.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        fragments.add(new DemoFragment());
        fragments.add(new DemoFragment());
        fragments.add(new DemoFragment());
        fragments.add(new DemoFragment());
        // The adapter reads the fragments list when it builds each item, so the four fragments are
        // added before it is created.
        pagerAdapter = new LoopPagerAdapter(getSupportFragmentManager());
        // After the adapter is set, the start item 0x3FFFFFFF is 1073741823, about half of
        // Integer.MAX_VALUE, and 1073741823 % 4 = 3, so the first page shown is the fourth
        // fragment.
        mViewPager.setAdapter(pagerAdapter);
        // start in the middle so the pager can be swiped both ways
        mViewPager.setCurrentItem(0x3FFFFFFF);
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    @OnClick({R.id.rl_top, R.id.iv_close, R.id.iv_guize})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top:
                break;
            case R.id.iv_close:
                break;
            case R.id.iv_guize:
                break;
        }
    }

    /**
     * Endless pager that cycles through the four fragments.
     */
    public class LoopPagerAdapter extends FragmentStatePagerAdapter {

        public LoopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to Integer.MAX_VALUE - 1 and are never negative, so % 4 always
            // gives an index from 0 to 3; for example, position 1073741825 maps to fragment 1.
            return fragments.get(position % 4);
        }

        @Override
        public int getCount() {
            // A count no user can reach by swiping makes the pager appear endless.
            return Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class stores fragments and their saved states in lists indexed by position,
            // so a raw position near a billion would be unusable; folding it with % 4 keeps the
            // slots at 0 to 3.
            return super.instantiateItem(container, position % 4);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Folded the same way as instantiateItem so the base class finds the slot it filled.
            super.setPrimaryItem(container, position % 4, object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Folded like instantiateItem so the fragment is removed from the slot it was stored
            // in.
            super.destroyItem(container, position % 4, object);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
