/*
 * Connects a MyAuctionMainActivity to its layout. The constructor looks up ten views by resource
 * ID and stores each in a field of the activity. It also attaches debounced click listeners to the
 * two views whose taps go to the activity's onClick. Every lookup is required, so a missing ID or
 * a view of the wrong class stops construction with an exception naming the field. unbind reverses
 * this by nulling the activity's view fields and removing both listeners; it may run once, and a
 * second call throws.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.RoundImageView;
import com.lzy.widget.HeaderViewPager;

public class MyAuctionMainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private MyAuctionMainActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity's own field for this view is
     * cleared separately.
     */
    private View viewSellMainGuanzhu;
    private View viewSellQrCode;

    @UiThread
    public MyAuctionMainActivity_ViewBinding(MyAuctionMainActivity target) {
        // Searches the whole window hierarchy through the decor view, so the activity's content
        // view must already be set or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAuctionMainActivity_ViewBinding(final MyAuctionMainActivity target, View source) {
        this.target = target;

        View view;
        // Finds the view under source and casts it to the given class, throwing with the quoted
        // field description if the ID is absent or the class does not match.
        target.mRvSellMainIcon = Utils.findRequiredViewAsType(source, R.id.rv_sell_main_icon, "field 'mRvSellMainIcon'", RoundImageView.class);
        target.mTvMySellHaoping = Utils.findRequiredViewAsType(source, R.id.tv_my_sell_haoping, "field 'mTvMySellHaoping'", TextView.class);
        target.mTvDescSellGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_desc_sell_guanzhu_num, "field 'mTvDescSellGuanzhuNum'", TextView.class);
        // The lookup and the cast are split here because the same view is both assigned to a field
        // and given a listener, which the description string names together for error messages.
        view = Utils.findRequiredView(source, R.id.tv_sell_main_guanzhu, "field 'mTvSellMainGuanzhu' and method 'onClick'");
        target.mTvSellMainGuanzhu = Utils.castView(view, R.id.tv_sell_main_guanzhu, "field 'mTvSellMainGuanzhu'", TextView.class);
        viewSellMainGuanzhu = view;
        // The debouncing listener drops further clicks until the main thread has run again, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sell_qr_code, "field 'mIvSellQrCode' and method 'onClick'");
        target.mIvSellQrCode = Utils.castView(view, R.id.iv_sell_qr_code, "field 'mIvSellQrCode'", ImageView.class);
        viewSellQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvSellMainInfo = Utils.findRequiredViewAsType(source, R.id.tv_sell_main_info, "field 'mTvSellMainInfo'", TextView.class);
        target.mRlMySellAuctionMianTit = Utils.findRequiredViewAsType(source, R.id.rl_my_sell_auction_mian_tit, "field 'mRlMySellAuctionMianTit'", RelativeLayout.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabs'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'mScrollableLayout'", HeaderViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAuctionMainActivity target = this.target;
        // Guards against a double unbind; reading target into a local first lets the fields still
        // be cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSellMainIcon = null;
        target.mTvMySellHaoping = null;
        target.mTvDescSellGuanzhuNum = null;
        target.mTvSellMainGuanzhu = null;
        target.mIvSellQrCode = null;
        target.mTvSellMainInfo = null;
        target.mRlMySellAuctionMianTit = null;
        target.mTabs = null;
        target.mViewPager = null;
        target.mScrollableLayout = null;

        // Removing the listener releases the anonymous class, which holds the activity through the
        // captured final target.
        viewSellMainGuanzhu.setOnClickListener(null);
        viewSellMainGuanzhu = null;
        viewSellQrCode.setOnClickListener(null);
        viewSellQrCode = null;
    }
}
