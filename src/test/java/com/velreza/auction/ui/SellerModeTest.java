/*
 * Robolectric walk through seller mode against ApiStandIn: after the switch it checks that the
 * seller tab bar replaces the buyer's, taps each seller tab and waits for its fragment and data,
 * then switches back. Network answers arrive asynchronously, so checks on loaded content go
 * through awaitMain with a 20-second limit rather than asserting at once.
 */
package com.velreza.auction.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
import org.robolectric.RobolectricTestRunner;

import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/** Job 1, second half: an agent switches the main screen to seller mode and goes through its tabs. */
@RunWith(RobolectricTestRunner.class)
public class SellerModeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void agentSwitchesToSellerModeAndBack() throws Exception {
        IkanMainActivity main = ScreenViews.startSellerMode("13800000002");
        // the notice of the switch leaves with its overlay
        assertTrue(ScreenViews.shows(main, "正在切换至销售模式"));
        // The loading overlay covers the switch; the notice is expected gone only after it reaches
        // GONE.
        View overlay = main.findViewById(R.id.rl_home_loading);
        ApiStandIn.awaitMain(() -> overlay.getVisibility() == View.GONE, 20);
        assertFalse(ScreenViews.shows(main, "正在切换至销售模式"));
        assertTrue(main.findViewById(R.id.menu_seller).isShown());
        // The two tab bars swap: seller bar shown, buyer bar GONE.
        assertEquals(View.GONE, main.findViewById(R.id.menu).getVisibility());
        View sellerMenu = main.findViewById(R.id.menu_seller);
        for (String tab : new String[]{"商品", "订单", "发布", "消息", "我的"}) {
            assertTrue("seller tab " + tab, ScreenViews.shows(sellerMenu, tab));
        }
        // products: the counts per state from /AgentArtwork/getNum
        ApiStandIn.awaitMain(() -> ScreenViews.visible(main, SellerHomeProductFragment.class) != null
                && ScreenViews.visible(main, SellerHomeProductFragment.class).getView()
                .<android.widget.TextView>findViewById(R.id.tv_drafts_num).getText().length() > 0, 20);

        ScreenViews.tap(main.findViewById(R.id.rl_seller_order));
        // Non-empty count text is the sign the order counts have been filled in, not just that the
        // fragment exists.
        ApiStandIn.awaitMain(() -> ScreenViews.visible(main, SellerHomeOrderFragment.class) != null
                && ScreenViews.visible(main, SellerHomeOrderFragment.class).getView()
                .<android.widget.TextView>findViewById(R.id.tv_waitpay_num).getText().length() > 0, 20);

        ScreenViews.tap(main.findViewById(R.id.rl_seller_message));
        // Only the fragment's presence is awaited here; no message content is checked.
        ApiStandIn.awaitMain(() -> ScreenViews.visible(main, MessageListFragment.class) != null, 20);

        ScreenViews.tap(main.findViewById(R.id.rl_seller_my));
        ApiStandIn.awaitMain(() -> ScreenViews.visible(main, SellerHomeMyFragment.class) != null
                && ScreenViews.shows(ScreenViews.visible(main, SellerHomeMyFragment.class).getView(), "雅集艺术"), 20);

        // Publishing opens MySellAddStoreActivity instead of switching fragments; awaitNext waits
        // for that start.
        ScreenViews.tap(main.findViewById(R.id.rl_seller_release));
        ScreenViews.awaitNext(MySellAddStoreActivity.class);

        // back to the buyer's tabs from the seller's "me" tab
        ScreenViews.tap(ScreenViews.visible(main, SellerHomeMyFragment.class).getView().findViewById(R.id.rl_chang_mode));
        // The buyer bar is checked at once after the tap, while MyFragment is awaited below since
        // it may appear later.
        assertTrue(main.findViewById(R.id.menu).isShown());
        // the third buyer tab is named for the likes and joined auctions it opens
        assertTrue(ScreenViews.shows(main.findViewById(R.id.menu), "关注"));
        assertEquals(View.GONE, main.findViewById(R.id.menu_seller).getVisibility());
        // Switching back lands on the buyer's "me" tab.
        ApiStandIn.awaitMain(() -> ScreenViews.visible(main, MyFragment.class) != null, 20);
    }

}
