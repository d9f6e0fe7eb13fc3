package com.velreza.auction.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import com.velreza.auction.R;
import com.velreza.auction.ui.activity.mysell.MySellAddStoreActivity;
import com.velreza.auction.ui.fragment.mainpage.MessageListFragment;
import com.velreza.auction.ui.fragment.mainpage.MyFragment;
import com.velreza.auction.ui.fragment.mainpage.SellerHomeMyFragment;
import com.velreza.auction.ui.fragment.mainpage.SellerHomeOrderFragment;
import com.velreza.auction.ui.fragment.mainpage.SellerHomeProductFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;
import testsupport.SellingViews;

/** Job 1, second half: an agent switches the main screen to seller mode and goes through its tabs. */
@RunWith(RobolectricTestRunner.class)
public class SellerModeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void agentSwitchesToSellerModeAndBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Accounts.signIn(app, "13800000002");
        final IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        main.findViewById(R.id.rb_knowledge).performClick();
        ApiStandIn.awaitMain(() -> SellingViews.visible(main, MyFragment.class) != null
                && main.findViewById(R.id.rl_my_sell_report).isShown(), 20);

        main.findViewById(R.id.rl_my_sell_report).performClick();
        assertTrue(main.findViewById(R.id.menu_seller).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.menu).getVisibility());
        View sellerMenu = main.findViewById(R.id.menu_seller);
        for (String tab : new String[]{"商品", "订单", "发布", "消息", "我的"}) {
            assertTrue("seller tab " + tab, SellingViews.shows(sellerMenu, tab));
        }
        // products: the counts per state from /AgentArtwork/getNum
        ApiStandIn.awaitMain(() -> SellingViews.visible(main, SellerHomeProductFragment.class) != null
                && SellingViews.visible(main, SellerHomeProductFragment.class).getView()
                .<android.widget.TextView>findViewById(R.id.tv_drafts_num).getText().length() > 0, 20);

        main.findViewById(R.id.rl_seller_order).performClick();
        ApiStandIn.awaitMain(() -> SellingViews.visible(main, SellerHomeOrderFragment.class) != null
                && SellingViews.visible(main, SellerHomeOrderFragment.class).getView()
                .<android.widget.TextView>findViewById(R.id.tv_waitpay_num).getText().length() > 0, 20);

        main.findViewById(R.id.rl_seller_message).performClick();
        ApiStandIn.awaitMain(() -> SellingViews.visible(main, MessageListFragment.class) != null, 20);

        main.findViewById(R.id.rl_seller_my).performClick();
        ApiStandIn.awaitMain(() -> SellingViews.visible(main, SellerHomeMyFragment.class) != null
                && SellingViews.shows(SellingViews.visible(main, SellerHomeMyFragment.class).getView(), "雅集艺术"), 20);

        main.findViewById(R.id.rl_seller_release).performClick();
        Intent release = shadowOf(main).getNextStartedActivity();
        assertNotNull(release);
        assertEquals(MySellAddStoreActivity.class.getName(), release.getComponent().getClassName());

        // back to the buyer's tabs from the seller's "me" tab
        SellingViews.visible(main, SellerHomeMyFragment.class).getView().findViewById(R.id.rl_chang_mode).performClick();
        assertTrue(main.findViewById(R.id.menu).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.menu_seller).getVisibility());
        ApiStandIn.awaitMain(() -> SellingViews.visible(main, MyFragment.class) != null, 20);
    }

    /**
     * The buyer's third tab is named for the likes and joined auctions it opens; the notice of the
     * switch to seller mode leaves with its overlay.
     */
    @Test
    public void switchNoticeLeavesWithItsOverlay() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000003");
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        assertTrue(ScreenViews.shows(main.findViewById(R.id.menu), "关注"));
        main.findViewById(R.id.rb_knowledge).performClick();
        ApiStandIn.awaitMain(() -> main.findViewById(R.id.rl_my_sell_report) != null && main.findViewById(R.id.rl_my_sell_report).isShown(), 20);
        main.findViewById(R.id.rl_my_sell_report).performClick();
        assertTrue(ScreenViews.shows(main, "正在切换至销售模式"));
        View overlay = main.findViewById(R.id.rl_home_loading);
        for (int i = 0; i < 50 && overlay.getVisibility() != View.GONE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(ScreenViews.shows(main, "正在切换至销售模式"));
    }
}
