/*
 * Shows theme-auction product details on a pager that cycles through four ThemePageFragment
 * instances. initData reads product_id from the intent, gives it to the fourth fragment and loads
 * it. After each page selection, swiping is locked; one second later the selected fragment's
 * product id is loaded. A successful reply gives its first three products to the fragments before,
 * at and after the current slot, and both success and error unlock swiping. productId is shared
 * between the page listener and loadProductInfo, which builds its request from it.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakarsp.ThemeItemDescData;
import com.velreza.auction.ui.fragment.themeauction.ThemePageFragment;
import com.velreza.auction.view.CustomViewPager;

import pager.RoomPagerAdapter;

import fragment.BaseCacheFragment;

import http.ApiClient4;

import callback.ResponseCallback;

import prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 主题拍卖 商品页面
 */
public class PageFragmentActivity extends LoadingActivity {

    @Bind(R.id.theme_view_page)
    CustomViewPager mThemeViewPage;
    private BaseCacheFragment[] placeholderArray = new BaseCacheFragment[4];
    private List<Fragment> fragments = new ArrayList<>();
    RoomPagerAdapter pagerAdapter;
    private int position = 0;
    ThemePageFragment firstFragment;
    ThemePageFragment secondFragment;
    ThemePageFragment thirdFragment;
    ThemePageFragment fourthFragment;
    String productId;
    PrefsStore preferences;
    String token;
    /**
     * Runs the one-second delayed load after a page change; its pending callbacks are cleared in
     * onDestroy.
     */
    private final Handler mDelayHandler = new Handler();
    @Bind(R.id.iv_theme_page_back)
    ImageView mIvThemePageBack;
    @Bind(R.id.iv_theme_page_share)
    ImageView mIvThemePageShare;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_theme_page_desc);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        productId = getIntent().getStringExtra("product_id");
        firstFragment = new ThemePageFragment();
        secondFragment = new ThemePageFragment();
        thirdFragment = new ThemePageFragment();
        fourthFragment = new ThemePageFragment();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        fragments.add(fourthFragment);
        // Only the fourth fragment gets the intent's id; the start item 0x3FFFFFFF gives
        // 1073741823 % 4 = 3, the slot loadProductInfo treats as current.
        fourthFragment.setProductId(productId);
        pagerAdapter = new RoomPagerAdapter(getSupportFragmentManager(), fragments);
        mThemeViewPage.setAdapter(pagerAdapter);
        mThemeViewPage.setCurrentItem(0x3FFFFFFF);
        // The first load uses the product id read from the intent.
        loadProductInfo();
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void initListeners() {
        mThemeViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // block swiping until the new page's data has arrived
                mThemeViewPage.setNoScroll(true);
                // fragments.get(position % 4) picks the same slot the reply later computes from
                // getCurrentItem() % 4, and swiping stays locked in between so the two agree.
                mDelayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ThemePageFragment themePageFragment = (ThemePageFragment) fragments.get(position % 4);
                        // Set just before the call because loadProductInfo reads productId when it
                        // builds the URL.
                        productId = themePageFragment.getProductId();
                        loadProductInfo();
                    }
                }, 1000);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    @OnClick({R.id.iv_theme_page_back, R.id.iv_theme_page_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_theme_page_back:
                // Back closes the screen; share has no branch of its own beyond the break.
                finish();
                break;
            case R.id.iv_theme_page_share:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops a pending delayed load so it cannot start a request after the activity is
        // destroyed.
        mDelayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void loadProductInfo() {
        // Created on the first load and reused for later ones.
        if (preferences == null) {
            preferences = new PrefsStore();
        }
        // The token is read on every load, so a token stored since the last load is used.
        token = (String) preferences.get(PageFragmentActivity.this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        ApiClient4.get("https://api.auction.example/v3/product/get_product_one_info?product_id=" + productId + "&token=" + token, new ResponseCallback<ThemeItemDescData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(ThemeItemDescData list) {
                PageFragmentActivity.this.dismissLoadingDialog();
                // Products are placed around the current slot: at the start item, 1073741823 % 4 =
                // 3, so products 0, 1 and 2 go to the third, fourth and first fragments.
                int position = mThemeViewPage.getCurrentItem() % 4;
                // At least three products are needed; with fewer, no fragment is updated, but
                // swiping is still unlocked below.
                if (list.getData().getProduct_data().size() > 2) {
                    switch (position) {
                        case 0:
                            fourthFragment.setProduct(list.getData().getProduct_data().get(0));
                            firstFragment.setProduct(list.getData().getProduct_data().get(1));
                            secondFragment.setProduct(list.getData().getProduct_data().get(2));
                            break;
                        case 1:
                            firstFragment.setProduct(list.getData().getProduct_data().get(0));
                            secondFragment.setProduct(list.getData().getProduct_data().get(1));
                            thirdFragment.setProduct(list.getData().getProduct_data().get(2));
                            break;
                        case 2:
                            secondFragment.setProduct(list.getData().getProduct_data().get(0));
                            thirdFragment.setProduct(list.getData().getProduct_data().get(1));
                            fourthFragment.setProduct(list.getData().getProduct_data().get(2));
                            break;
                        case 3:
                            thirdFragment.setProduct(list.getData().getProduct_data().get(0));
                            fourthFragment.setProduct(list.getData().getProduct_data().get(1));
                            firstFragment.setProduct(list.getData().getProduct_data().get(2));
                            break;
                    }
                }
                mThemeViewPage.setNoScroll(false);
            }

            @Override
            public void onError(int errorCode, String msg) {
                PageFragmentActivity.this.dismissLoadingDialog();
                // Unlocked on failure too, because onPageSelected locked the pager and nothing
                // else here unlocks it.
                mThemeViewPage.setNoScroll(false);
                PageFragmentActivity.this.showToast(msg);
            }
        });
    }

}
