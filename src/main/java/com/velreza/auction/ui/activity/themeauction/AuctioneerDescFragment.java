/*
 * Fragment showing an auction item's artist short name, lot and name, current price and two
 * counters above a non-swipeable pager holding a bid list and a comment list. initData registers
 * on EventBus, builds both child pages and reads the product stored in the application under
 * "theme_product". It then loads the product's first image and fills the text views. The header
 * buttons either refresh the page that currentTab names or notify the CloseListener set by the
 * host. Bound view fields are usable only between ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.ThemeComment;
import com.velreza.auction.bean.dakarsp.ThemeItemDescData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.FixedViewPager;
import com.velreza.auction.view.TimeTextView;

import adapter.TabPagerAdapter;

import fragment.BaseCacheFragment;
import base.BaseFragment;

import de.greenrobot.event.EventBus;

import tab.BidListFragment;
import tab.CommentListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *专场概要Fragment
 */

public class AuctioneerDescFragment extends BaseFragment {

    @Bind(R.id.ttv_time)
    TimeTextView mTtvTime;
    @Bind(R.id.tv_artist_name)
    TextView mTvArtistName;
    @Bind(R.id.tv_lot)
    TextView mTvLot;
    @Bind(R.id.rl_tit_img)
    RelativeLayout mRlTitImg;
    @Bind(R.id.tv1)
    TextView mTv1;
    @Bind(R.id.tv_line)
    TextView mTvLine;
    @Bind(R.id.iv_shuaxin)
    ImageView mIvShuaxin;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv_viewpage_line)
    TextView mTvViewpageLine;
    @Bind(R.id.vp_theme)
    FixedViewPager mVpTheme;
    @Bind(R.id.rl_preant)
    RelativeLayout mRlPreant;
    @Bind(R.id.iv_mIcon)
    ImageView mIvMIcon;
    @Bind(R.id.tv_qian)
    TextView mTvQian;
    @Bind(R.id.tv2)
    TextView mTv2;

    private TabPagerAdapter pagerAdapter;
    private List<BaseCacheFragment> pages = new ArrayList<>();
    /**
     * Tab 0 means the bid list and any other value the comment list; it picks both the counter
     * texts and the page that refresh targets.
     */
    private int currentTab = 0;
    /**
     * The product is read from the application-wide store in initPager; it stays null when nothing
     * is stored there, and bindProductInfo then does nothing.
     */
    private   ThemeItemDescData.DataBean.ProductDataBean product;
    CommentListFragment secondPage;
    private CloseListener closeListener;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.daka_fragment_auctioneer_desc,container,false);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Registration lets onEvent(ThemeComment) receive posts; onDestroy removes it.
        EventBus.getDefault().register(this);

        initPager();

        // This must follow initPager, because product is only loaded there.
        bindProductInfo();

    }
    private void bindProductInfo(){
        if (product == null) {
            return;
        }

        mTvArtistName.setText( product.getShort_name() );//艺术家名
        // The lot and name are joined with no separator, so lot 12 and name "Vase" show
        // "Lot.12Vase".
        mTvLot.setText("Lot." + product.getLot() + product.getProduct_name());//品名
        mTvQian.setText( "¥" + product.getCurrent_price()  );//当前价

        updateCounts(currentTab);
    }
    /**
     * The parameter shadows the field. Tab 0 shows the bidder count and bid count, and other tabs
     * show the viewer count and message count.
     */
    public void updateCounts(int currentTab){
        if(currentTab == 0){
            mTv1.setText(product.getRead_bid_num() + "人参拍");
            mTv2.setText(product.getBid_times() + "次出价");
        }else{
            mTv1.setText(product.getHots() + "人围观");
            mTv2.setText(product.getMessgae_num() + "条留言");
        }

    }

    BidListFragment firstPage;

    private void initPager() {
        // With swiping off, the page changes only through selectPage or setCurrentTab.
        mVpTheme.setScrollEnable(false);
        // A limit of 2 covers both pages, so neither child fragment is torn down when the other is
        // shown.
        mVpTheme.setOffscreenPageLimit(2);
         firstPage = new BidListFragment();
        secondPage = new CommentListFragment();
        pages.add(firstPage);
        pages.add(secondPage);
        // The child fragment manager nests both pages in this fragment's lifecycle.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pages);
        mVpTheme.setAdapter(pagerAdapter);

        // This must run after setAdapter, and it uses currentTab as already set by setCurrentTab.
        selectPage(currentTab);
        product = (ThemeItemDescData.DataBean.ProductDataBean) IkanApplication.getInstance().getData("theme_product");
        if (product != null) {
            // Only the first image is shown, with a fixed size suffix added to its path.
            ImageLoader.display(mIvMIcon, "http://pic.auction.example/" + product.getImages().get(0) + "@1e_400w_400h_1c_0i_1o_90Q_1x.jpg");
        }
    }

    @Override
    public void initListeners() {

    }

    public void onEvent(ThemeComment comment) {

        return;
    }
    @Override
    public void onDestroy() {
        // Undoes the registration made in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife searches the view returned by the base class for each bound ID.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so updateCounts and selectPage need a new view
        // first.
        ButterKnife.unbind(this);
    }
    @OnClick({R.id.iv_shuaxin, R.id.iv_close,R.id.rl_preant})
    @Override
    public void onClick(View view ) {
        switch (view.getId()) {
            case R.id.iv_shuaxin:
                // Refresh goes to the bid list on tab 0 and to the comment list otherwise.
                if (currentTab == 0)
                    firstPage.refresh();
                else
                    secondPage.refresh();
                break;
            case R.id.iv_close:
                // The fragment only notifies the host; removing or hiding it is left to the
                // listener.
                if (closeListener != null) {
                    closeListener.onClose();
                }

                return;
        }


    }

    /**
     * The tab is stored even before a view exists; the pager moves only when it is bound, and
     * initPager later applies the stored value.
     */
    public void setCurrentTab(int position) {
        this.currentTab = position;
        if (mVpTheme != null) {
            mVpTheme.setCurrentItem(position);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Unlike setCurrentTab this has no null check, so mVpTheme must already be bound.
     */
    public void selectPage(int page){
        mVpTheme.setCurrentItem(page);
    }

    /**
     * Callback the host supplies through setCloseListener; iv_close is the only caller.
     */
    public interface CloseListener{
        void onClose();
    }

    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }
}
