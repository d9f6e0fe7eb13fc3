/*
 * Connects a HomeFragment to its inflated layout. The constructor finds each view by resource id
 * under the given root view, casts it to the field's declared type and stores it in the matching
 * fragment field. For nine of those views it also installs a click listener that forwards to the
 * fragment's single onClick handler, and it keeps those nine views in private fields. unbind uses
 * those fields to detach the listeners. The intended order is to construct once and then unbind
 * once; the fragment fields are filled only between the two calls, and a second unbind throws.
 */
package com.velreza.auction.ui.fragment.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velreza.auction.R;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.dakaview.XCRoundRectImageView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment and also serves as the bound flag: non-null from construction until
     * unbind, which sets it to null and refuses to run again.
     */
    private HomeFragment target;

    /**
     * source must be the root that contains every id listed below. Each required lookup throws
     * IllegalStateException naming the field when an id is absent, and the typed variants also
     * throw when the view has another class. A layout missing any of these views therefore fails
     * here. If that happens, fields assigned before the failing id stay set, later ones are never
     * touched, and listeners already installed remain.
     */
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.mIdJvpImages = Utils.findRequiredViewAsType(source, R.id.id_jvp_images, "field 'mIdJvpImages'", JazzyViewPager.class);
        target.mFlyProductImgs = Utils.findRequiredViewAsType(source, R.id.fly_product_imgs, "field 'mFlyProductImgs'", FrameLayout.class);
        target.mIdProductImagesIndicator = Utils.findRequiredViewAsType(source, R.id.id_product_images_indicator, "field 'mIdProductImagesIndicator'", LinearLayout.class);
        target.mTvHomeNews = Utils.findRequiredViewAsType(source, R.id.tv_home_news, "field 'mTvHomeNews'", TextView.class);
        // One local is reused for every clickable view. The view is fetched untyped once so the
        // same instance can be cast into the fragment field, remembered for unbind, and given its
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_home_news_info, "field 'mLlHomeNewsInfo' and method 'onClick'");
        target.mLlHomeNewsInfo = Utils.castView(view, R.id.ll_home_news_info, "field 'mLlHomeNewsInfo'", LinearLayout.class);
        // Remembering the untyped view lets unbind remove the listener independently of the
        // fragment field, which unbind nulls first.
        homeNewsInfoView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's reset
        // has been posted and run on the main thread. That gate is shared by all such listeners,
        // so two quick taps on different views here produce only one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The anonymous listener captures the constructor's target parameter, not the
                // field. It therefore keeps the fragment reachable until unbind removes the
                // listener from the view. Every listener passes the clicked view, so the fragment
                // must distinguish the nine sources by the view's id.
                target.onClick(clicked);
            }
        });


        target.mLlHomeSessionTitle = Utils.findRequiredViewAsType(source, R.id.ll_home_session_title, "field 'mLlHomeSessionTitle'", RelativeLayout.class);
        target.mRvRecommendSession = Utils.findRequiredViewAsType(source, R.id.rv_recommend_session, "field 'mRvRecommendSession'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.ll_see_all_session, "field 'mLlSeeAllSession' and method 'onClick'");
        target.mLlSeeAllSession = Utils.castView(view, R.id.ll_see_all_session, "field 'mLlSeeAllSession'", LinearLayout.class);
        seeAllSessionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Bound as a plain View with no cast, so any view class is accepted at this id;
        // mVAttentionTitle below is handled the same way.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");

        // The product section title row binds its two texts as fields and then makes the whole row
        // clickable.
        target.mTvHomeProductTitName = Utils.findRequiredViewAsType(source, R.id.tv_home_product_tit_name, "field 'mTvHomeProductTitName'", TextView.class);
        target.mTvHomeProductTitChange = Utils.findRequiredViewAsType(source, R.id.tv_home_product_tit_change, "field 'mTvHomeProductTitChange'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_home_product_title, "field 'mRlHomeProductTitle' and method 'onClick'");
        target.mRlHomeProductTitle = Utils.castView(view, R.id.rl_home_product_title, "field 'mRlHomeProductTitle'", RelativeLayout.class);
        productTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mRvRecommendProduct = Utils.findRequiredViewAsType(source, R.id.rv_recommend_product, "field 'mRvRecommendProduct'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.ll_see_all_product, "field 'mLlSeeAllProduct' and method 'onClick'");
        target.mLlSeeAllProduct = Utils.castView(view, R.id.ll_see_all_product, "field 'mLlSeeAllProduct'", LinearLayout.class);
        seeAllProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });


        // The agent section title has an image and a text with similar roles, both fetched by type
        // so a class mismatch in the layout fails here.
        target.mTvHomeRecommendAgentTitName = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend_agent_tit_name, "field 'mTvHomeRecommendAgentTitName'", TextView.class);
        target.mIvHomeRecommendAgentTitChange = Utils.findRequiredViewAsType(source, R.id.iv_home_recommend_agent_tit_change, "field 'mIvHomeRecommendAgentTitChange'", ImageView.class);
        target.mTvHomeRecommendAgentTitChange = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend_agent_tit_change, "field 'mTvHomeRecommendAgentTitChange'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_home_agent_title, "field 'mRlHomeAgentTitle' and method 'onClick'");
        target.mRlHomeAgentTitle = Utils.castView(view, R.id.rl_home_agent_title, "field 'mRlHomeAgentTitle'", RelativeLayout.class);
        agentTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mRvRecommendAgent = Utils.findRequiredViewAsType(source, R.id.rv_recommend_agent, "field 'mRvRecommendAgent'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.ll_see_agent, "field 'mLlSeeAgent' and method 'onClick'");
        target.mLlSeeAgent = Utils.castView(view, R.id.ll_see_agent, "field 'mLlSeeAgent'", LinearLayout.class);
        seeAgentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These title views are bound for the fragment's use only and get no listener.
        target.mTvHomeGuanzhuAgentTitName = Utils.findRequiredViewAsType(source, R.id.tv_home_guanzhu_agent_tit_name, "field 'mTvHomeGuanzhuAgentTitName'", TextView.class);
        target.mRlYouAttentionTitle = Utils.findRequiredViewAsType(source, R.id.rl_you_attention_title, "field 'mRlYouAttentionTitle'", RelativeLayout.class);
        target.mTvHomeSessionTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_session_title, "field 'mTvHomeSessionTitle'", TextView.class);
        target.mVAttentionTitle = Utils.findRequiredView(source, R.id.v_attention_title, "field 'mVAttentionTitle'");
        // The three advert images must be XCRoundRectImageView in the layout; the cast throws
        // otherwise. Each one forwards to the same onClick as the other clickable views.
        view = Utils.findRequiredView(source, R.id.xc_iv_advert1, "field 'mXcIvAdvert1' and method 'onClick'");
        target.mXcIvAdvert1 = Utils.castView(view, R.id.xc_iv_advert1, "field 'mXcIvAdvert1'", XCRoundRectImageView.class);
        advert1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xc_iv_advert2, "field 'mXcIvAdvert2' and method 'onClick'");
        target.mXcIvAdvert2 = Utils.castView(view, R.id.xc_iv_advert2, "field 'mXcIvAdvert2'", XCRoundRectImageView.class);
        advert2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.xc_iv_advert3, "field 'mXcIvAdvert3' and method 'onClick'");
        target.mXcIvAdvert3 = Utils.castView(view, R.id.xc_iv_advert3, "field 'mXcIvAdvert3'", XCRoundRectImageView.class);
        advert3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The load-more footer is the last lookup; reaching the end of the constructor means every
        // field above was assigned successfully.
        target.mLoadMoreEnd = Utils.findRequiredViewAsType(source, R.id.load_more_end, "field 'mLoadMoreEnd'", FrameLayout.class);
    }

    /**
     * Reads the target and clears the field before doing anything else, so a repeated call hits
     * the null check and throws instead of nulling already cleared fields. Every fragment field is
     * then set to null, so the fragment no longer references views from a layout that is being
     * destroyed. Views stay usable by others until their listeners are removed below.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIdJvpImages = null;
        target.mFlyProductImgs = null;
        target.mIdProductImagesIndicator = null;
        target.mTvHomeNews = null;
        target.mLlHomeNewsInfo = null;
        target.mLlHomeSessionTitle = null;
        target.mRvRecommendSession = null;
        target.mLlSeeAllSession = null;
        target.mView = null;
        target.mTvHomeProductTitName = null;
        target.mTvHomeProductTitChange = null;
        target.mRlHomeProductTitle = null;
        target.mRvRecommendProduct = null;
        target.mLlSeeAllProduct = null;
        target.mTvHomeRecommendAgentTitName = null;
        target.mIvHomeRecommendAgentTitChange = null;
        target.mTvHomeRecommendAgentTitChange = null;
        target.mRlHomeAgentTitle = null;
        target.mRvRecommendAgent = null;
        target.mLlSeeAgent = null;
        target.mTvHomeGuanzhuAgentTitName = null;
        target.mRlYouAttentionTitle = null;
        target.mTvHomeSessionTitle = null;
        target.mVAttentionTitle = null;
        target.mXcIvAdvert1 = null;
        target.mXcIvAdvert2 = null;
        target.mXcIvAdvert3 = null;
        target.mLoadMoreEnd = null;
        // Listeners are detached after the fields are nulled. Each removal drops the view's
        // reference to the anonymous listener and, through it, to the captured fragment. These
        // references are non-null only if the constructor ran to completion, because each is
        // assigned just before its listener is installed.
        homeNewsInfoView.setOnClickListener(null);
        homeNewsInfoView = null;
        seeAllSessionView.setOnClickListener(null);
        seeAllSessionView = null;
        productTitleView.setOnClickListener(null);
        productTitleView = null;
        seeAllProductView.setOnClickListener(null);
        seeAllProductView = null;
        agentTitleView.setOnClickListener(null);
        agentTitleView = null;
        seeAgentView.setOnClickListener(null);
        seeAgentView = null;
        advert1View.setOnClickListener(null);
        advert1View = null;
        advert2View.setOnClickListener(null);
        advert2View = null;
        advert3View.setOnClickListener(null);
        advert3View = null;
    }

    /**
     * Only the nine views that received a click listener are remembered, in a different order from
     * their setup, which does not matter. unbind clears the listener on each and then nulls the
     * reference, so these fields are all null once unbinding finishes.
     */
    private View homeNewsInfoView;
    private View productTitleView;
    private View agentTitleView;
    private View seeAgentView;
    private View seeAllSessionView;
    private View seeAllProductView;
    private View advert1View;
    private View advert2View;
    private View advert3View;
}
