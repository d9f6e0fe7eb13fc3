/*
 * Checks the wallet from the "me" tab: its balance matches the tab's, its balance log opens a
 * detail with a signed amount, and the frozen balance page lists margins. A last test makes sure a
 * refresh answered after the wallet has closed shows no pay password prompt. findRecycler searches
 * the view tree for the frozen page's list.
 */
package com.velreza.auction.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.dakauser.FreezeBalanceActivity;
import com.velreza.auction.ui.activity.dakauser.MoneybagDetailsActivity;
import com.velreza.auction.ui.activity.mybuy.BalanceDetailParticulars;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/** Job 19: the wallet from the "me" tab, its balance log and one log's details, the frozen balance. */
@RunWith(RobolectricTestRunner.class)
public class WalletOverviewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void meTabOpensTheWalletWithItsBalanceLogAndADetail() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        IkanMainActivity main = ScreenViews.startMain();
        ScreenViews.tap(main.findViewById(R.id.rb_knowledge));
        // The tab's views may not exist yet after the tap, so the wait checks for the view before
        // reading it. More than one character means an amount follows the currency sign.
        ApiStandIn.awaitMain(() -> main.findViewById(R.id.tv_buy_money_number) != null
                && ((TextView) main.findViewById(R.id.tv_buy_money_number)).getText().length() > 1, 20);
        TextView meBalance = main.findViewById(R.id.tv_buy_money_number);
        ScreenViews.tap(main.findViewById(R.id.rl_my_buy_wallet));
        DakaWalletActivity wallet = ScreenViews.open(DakaWalletActivity.class);
        TextView balance = wallet.findViewById(R.id.tv_my_balance_number);
        ApiStandIn.awaitMain(() -> balance.getText().length() > 0, 20);
        // The wallet shows the same available balance as the "me" tab.
        assertEquals(meBalance.getText().toString().replace("¥", "").trim(),
                balance.getText().toString().replace("¥", "").trim());

        ScreenViews.tap(wallet.menuTextView);
        MoneybagDetailsActivity logs = ScreenViews.open(MoneybagDetailsActivity.class);
        RecyclerView list = logs.findViewById(R.id.rv_moneydetails_list);
        // Waits for both items and laid-out children, since tapping needs an actual row view.
        ApiStandIn.awaitMain(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0, 20);
        // The buyer's seeded bids froze margins, so the log has entries; open the first one.
        ScreenViews.tap(list.getChildAt(0));
        Intent next = ScreenViews.awaitNext(BalanceDetailParticulars.class);
        // 0 is the default returned when the extra is absent, so a positive id shows the row
        // passed its log id.
        assertTrue(next.getIntExtra("itemLogId", 0) > 0);

        BalanceDetailParticulars detail = Robolectric.buildActivity(BalanceDetailParticulars.class, next).setup().get();
        TextView amount = detail.findViewById(R.id.tv_number);
        ApiStandIn.awaitMain(() -> amount != null && amount.getText().length() > 0, 20);
        // The amount must be signed with two decimals: "-500.00" matches, while "500.00" or
        // "-500.5" do not.
        assertTrue("detail amount: " + amount.getText(), amount.getText().toString().matches("[+-]\\d+\\.\\d\\d"));
    }

    @Test
    public void frozenBalanceListsTheMarginsOfRunningLots() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        FreezeBalanceActivity frozen = Robolectric.buildActivity(FreezeBalanceActivity.class).setup().get();
        // The frozen balance arrives in the auction page's title and list.
        ApiStandIn.awaitMain(() -> frozen.findViewById(R.id.tv_freeze_title) != null && ((TextView) frozen
                .findViewById(R.id.tv_freeze_title)).getText().toString().startsWith("拍卖中 ¥："), 20);
        // The list has no id looked up here, so the first shown RecyclerView in the window is
        // used.
        RecyclerView list = findRecycler(frozen.getWindow().getDecorView());
        assertNotNull("no list on the frozen balance page", list);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    /**
     * A buyer without a pay password (13800000004) pulls the wallet to refresh and leaves it before
     * the answer: the answer opens no pay password prompt over the closed wallet.
     */
    @Test
    public void aRefreshAnsweredAfterTheWalletIsLeftOpensNoPrompt() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000004");
        ActivityController<DakaWalletActivity> controller = Robolectric.buildActivity(DakaWalletActivity.class).setup();
        DakaWalletActivity wallet = controller.get();
        SwipeRefreshLayout swipe = wallet.findViewById(R.id.sw_wallet_);
        // The wallet refreshes on opening, so that first refresh must end before a second one is
        // started.
        ApiStandIn.awaitMain(() -> !swipe.isRefreshing(), 20);
        // The refresh is started, then the wallet is closed and destroyed before its answer can
        // arrive.
        wallet.onRefresh();
        wallet.finish();
        controller.pause().stop().destroy();
        // The spinner stopping marks that the answer has been handled, after the wallet was
        // destroyed.
        ApiStandIn.awaitMain(() -> !swipe.isRefreshing(), 20);
        // This account has no pay password, so an answer that reached the wallet would show its
        // prompt.
        assertFalse("a prompt shows over the closed wallet", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    private static RecyclerView findRecycler(android.view.View v) {
        // Searches depth-first and returns the first RecyclerView that is shown. A hidden
        // RecyclerView is not returned, but its children are still searched because it is a
        // ViewGroup.
        if (v instanceof RecyclerView && v.isShown()) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findRecycler(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        // Null when no shown RecyclerView exists anywhere below v.
        return null;
    }
}
