/*
 * Robolectric tests for the older list screens' tab pages. They run on a tall screen qualifier, so
 * the lists lay out many rows at once. Each test opens a screen with open() and switches pages
 * through the TabLayout or by clicking header views. awaitRows() finds the page's fragment by
 * exact class, including fragments nested in other fragments, waits until its rv_list has rows,
 * and scrolls to each expected title. Most checks then assert that a title belonging to another
 * status is not shown.
 */
package com.velreza.auction.ui.activity.user;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.ui.activity.themeauction.ThemeAuctionDescActivity;
import com.velreza.auction.ui.activity.user.comment.MyCommentActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaMyCanpaiActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaMyCollectActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaOrderActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaWallet.DakaWalletSponsorActivity;
import com.velreza.auction.ui.activity.user.order.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import collect.PaimaishangFragment;
import collect.PaipingFragment;
import commentfragment.HasCommentFragment;
import fragment.AuctionFragment;
import fragment.FinishedFragment;
import fragment.PreviewFragment;
import fragments.MaishangFragment;
import order.AllOrderFragment;
import order.PayOrderFragment;
import order.ReceivedOrderFragment;
import order.ShippingOrderFragment;
import orderlist.AllOrdersFragment;
import orderlist.CancelledOrdersFragment;
import orderlist.WaitingCommentFragment;
import orderlist.WaitingPayFragment;
import orderlist.WaitingReceiveFragment;
import tab.BidListFragment;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 33: the tab pages of the older list screens load the signed-in user's lists from the API.
 * Buyer 13800000010 is seeded for them: lots 711 定窑茶盏 (unpaid), 712 钧窑香炉 (shipped), 713 哥窑小罐
 * (received) and 714 汝窑笔洗 (received and evaluated) won in an ended auction, the kept lot 102 墨竹
 * and agent 青瓷轩, and margins paid for 202 粉彩花鸟盘 (being auctioned) and 401 和田玉挂件 (preview).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OlderTabPagesTest {

    /**
     * Before every test, signs in the buyer whose orders, kept items and margins the tests expect.
     */
    @Before
    public void signIn() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000010");
    }

    /**
     * setClass replaces any component in the intent, so callers pass plain intents that carry only
     * extras.
     */
    private static <T extends FragmentActivity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The view of the screen's page of this type, in its pagers or in a fragment's. */
    private static View page(FragmentManager manager, Class<? extends Fragment> type) {
        // Depth-first over the manager's fragments and their child managers. The match is on the
        // exact class, not a subclass, and the first one with a view wins. Null means the page was
        // not created yet.
        for (Fragment f : manager.getFragments()) {
            View found = f.getClass() == type ? f.getView() : page(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the page's answer to fill its list, then scrolls the list to each text; returns the list. */
    private static RecyclerView awaitRows(FragmentActivity screen, Class<? extends Fragment> type, String... texts) throws Exception {
        FragmentManager manager = screen.getSupportFragmentManager();
        // The page is looked up again on each poll, because a tab's fragment may only be created
        // after the switch. At least one row is needed, so an empty page would time out here.
        ApiStandIn.awaitMain(() -> page(manager, type) != null
                && ((RecyclerView) page(manager, type).findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0, 20);
        RecyclerView list = page(manager, type).findViewById(R.id.rv_list);
        for (String text : texts) {
            // Scrolling binds off-screen rows, so a title further down still gets found.
            ScreenViews.scrollTo(list, text);
        }
        return list;
    }

    @Test
    public void orderTabsListTheOrdersInTheirStatus() throws Exception {
        OrderActivity orders = open(OrderActivity.class, new Intent());
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        awaitRows(orders, AllOrdersFragment.class, "定窑茶盏", "钧窑香炉", "哥窑小罐", "汝窑笔洗");
        assertFalse(ScreenViews.shows(page(orders.getSupportFragmentManager(), AllOrdersFragment.class), "暂无订单"));
        // Tabs 1 to 4 follow the order statuses: waiting to pay, waiting to receive, waiting for
        // comment, cancelled.
        tabs.getTabAt(1).select();
        assertFalse(ScreenViews.shows(awaitRows(orders, WaitingPayFragment.class, "定窑茶盏"), "钧窑香炉"));
        tabs.getTabAt(2).select();
        assertFalse(ScreenViews.shows(awaitRows(orders, WaitingReceiveFragment.class, "钧窑香炉"), "定窑茶盏"));
        tabs.getTabAt(3).select();
        assertFalse(ScreenViews.shows(awaitRows(orders, WaitingCommentFragment.class, "哥窑小罐"), "汝窑笔洗"));
        // An empty answer shows the page's hint.
        tabs.getTabAt(4).select();
        // The cancelled tab's answer is empty, so awaitRows cannot be used here. The wait is for
        // the empty hint instead.
        ApiStandIn.awaitMain(() -> page(orders.getSupportFragmentManager(), CancelledOrdersFragment.class) != null
                && ScreenViews.shows(page(orders.getSupportFragmentManager(), CancelledOrdersFragment.class), "暂无已取消订单"), 20);

        // tabIndex 0 starts the screen on its all-orders page.
        DakaOrderActivity daka = open(DakaOrderActivity.class, new Intent().putExtra("tabIndex", 0));
        awaitRows(daka, AllOrderFragment.class, "定窑茶盏", "汝窑笔洗");
        // This screen switches pages with header text views, not a TabLayout.
        daka.findViewById(R.id.tv_daka_pay_order).performClick();
        assertFalse(ScreenViews.shows(awaitRows(daka, PayOrderFragment.class, "定窑茶盏"), "哥窑小罐"));
        daka.findViewById(R.id.tv_daka_daishouhuo_order).performClick();
        assertFalse(ScreenViews.shows(awaitRows(daka, ShippingOrderFragment.class, "钧窑香炉"), "哥窑小罐"));
        daka.findViewById(R.id.tv_daka_yishouhuo_order).performClick();
        // The received page holds both received lots, the evaluated one included, but not the
        // shipped one.
        assertFalse(ScreenViews.shows(awaitRows(daka, ReceivedOrderFragment.class, "哥窑小罐", "汝窑笔洗"), "钧窑香炉"));
    }

    @Test
    public void keptAndJoinedTabsListTheUsersLotsAndAgents() throws Exception {
        DakaMyCollectActivity kept = open(DakaMyCollectActivity.class, new Intent());
        awaitRows(kept, PaipingFragment.class, "墨竹");
        kept.findViewById(R.id.rl_paimaishang).performClick();
        // The second page of the kept screen lists kept agents.
        awaitRows(kept, PaimaishangFragment.class, "青瓷轩");

        DakaWalletSponsorActivity sponsor = open(DakaWalletSponsorActivity.class, new Intent());
        sponsor.findViewById(R.id.rl_paimaishang).performClick();
        awaitRows(sponsor, MaishangFragment.class, "青瓷轩");

        DakaMyCanpaiActivity joined = open(DakaMyCanpaiActivity.class, new Intent());
        // The joined screen splits lots with margins by auction state: the one being auctioned
        // here, the preview one on the next page.
        assertFalse(ScreenViews.shows(awaitRows(joined, AuctionFragment.class, "粉彩花鸟盘"), "和田玉挂件"));
        joined.findViewById(R.id.rl_my_yuzhanzhong).performClick();
        assertFalse(ScreenViews.shows(awaitRows(joined, PreviewFragment.class, "和田玉挂件"), "粉彩花鸟盘"));
        joined.findViewById(R.id.rl_my_yijieshu).performClick();
        // The ended page lists lots won in the ended auction.
        awaitRows(joined, FinishedFragment.class, "定窑茶盏", "汝窑笔洗");
    }

    @Test
    public void evaluationTabsAndALotsBids() throws Exception {
        MyCommentActivity comments = open(MyCommentActivity.class, new Intent());
        assertFalse(ScreenViews.shows(awaitRows(comments, WaitingCommentFragment.class, "哥窑小罐"), "汝窑笔洗"));
        comments.findViewById(R.id.rl_has_comment).performClick();
        // An evaluated lot moves from the waiting page to the has-comment page.
        assertFalse(ScreenViews.shows(awaitRows(comments, HasCommentFragment.class, "汝窑笔洗"), "哥窑小罐"));

        // The lot page opens its bids and comments panel (AuctioneerDescFragment) on the hammer icon.
        ThemeAuctionDescActivity lot = open(ThemeAuctionDescActivity.class, new Intent().putExtra("product_id", "711"));
        ScreenViews.awaitText(lot, "定窑茶盏", 20);
        lot.findViewById(R.id.iv_ding_chui).performClick();
        // The bid list marks the user's own bid with "您自己" next to its ¥300 amount.
        awaitRows(lot, BidListFragment.class, "您自己", "¥300");
    }
}
