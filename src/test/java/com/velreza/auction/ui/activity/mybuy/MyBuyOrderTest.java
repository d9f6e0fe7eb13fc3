package com.velreza.auction.ui.activity.mybuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ScreenViews.awaitNext;
import static testsupport.ScreenViews.awaitText;
import static testsupport.ScreenViews.open;
import static testsupport.ScreenViews.row;
import static testsupport.ScreenViews.shows;
import static testsupport.ScreenViews.tap;
import static testsupport.ScreenViews.tapRow;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.wallet.WalletRechargeModeActivity;
import com.velreza.auction.ui.fragment.order.BuyOrderListFragment;
import com.velreza.auction.ui.fragment.order.BuyOrderReceivingFragment;
import com.velreza.auction.ui.fragment.order.BuyerOrderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import mybuy.MyBuyOrderListFragment;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 16: the buyer's orders (MyBuyOrderActivity and its tabs, MyBuyOrderDescActivity,
 * WalletRechargeModeActivity for paying, MyBuyOrderTracking). Buyer 13800000005 is seeded with
 * 800511 unpaid (青花小碗), 800512 and 800513 shipped (粉彩茶杯, 白瓷笔洗) and 800514 received
 * (紫砂壶), and 800515 (黄花梨笔筒) that costs more than the wallet holds; each test changes its
 * own order only.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBuyOrderTest {

    @Before
    public void signIn() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000005");
    }

    /** The "me" tab of the main screen, after it has loaded. */
    private static IkanMainActivity meTab() throws Exception {
        // Waiting for the profile name to appear means the me tab has loaded the account before
        // any of its rows are tapped.
        IkanMainActivity main = ScreenViews.startMain();
        tap(main.findViewById(R.id.rb_knowledge));
        awaitText(main, "藏家小李", 20);
        return main;
    }

    /**
     * Every tab's list uses the id rv_list, so the search is limited to the one fragment of the
     * exact class asked for; fragments with no view yet are skipped, and a missing page fails the
     * test.
     */
    private static RecyclerView listOf(MyBuyOrderActivity orders, Class<? extends Fragment> page) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == page && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** An order's detail screen, opened by a tap on its row in the given tab of the me tab's list. */
    private static MyBuyOrderDescActivity detail(int button, Class<? extends Fragment> page, String product) throws Exception {
        IkanMainActivity main = meTab();
        tap(main.findViewById(button));
        MyBuyOrderActivity orders = open(MyBuyOrderActivity.class);
        // Taps the row that shows the product name in the chosen tab, which starts the detail
        // screen.
        tapRow(listOf(orders, page), product);
        MyBuyOrderDescActivity detail = open(MyBuyOrderDescActivity.class);
        // The detail screen counts as loaded once it shows the product name.
        ApiStandIn.awaitMain(() -> shows(detail, product), 20);
        return detail;
    }

    private static MyBuyOrderDescActivity detail(String orderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBuyOrderDescActivity.class);
        // The extra key is "order_Id", written exactly as shown here.
        intent.putExtra("order_Id", orderId);
        MyBuyOrderDescActivity detail = Robolectric.buildActivity(MyBuyOrderDescActivity.class, intent).setup().get();
        // The order number line appears only after the details arrive from the server.
        ApiStandIn.awaitMain(() -> shows(detail, "订单号：" + orderId), 20);
        return detail;
    }

    /**
     * Drops the "¥" sign and surrounding spaces before parsing, so "¥ 325.00" gives 325.0; any
     * other text makes parseDouble throw.
     */
    private static double yuan(View money) {
        return Double.parseDouble(((TextView) money).getText().toString().replace("¥", "").trim());
    }

    @Test
    public void waitingForReceiptTabListsOnlyShippedOrders() throws Exception {
        IkanMainActivity main = meTab();
        tap(main.findViewById(R.id.rl_waitreceiving));
        Intent intent = awaitNext(MyBuyOrderActivity.class);
        // The me tab's waiting-for-receipt entry passes page index 2, and the pager must land on
        // that third tab.
        assertEquals(2, intent.getIntExtra("orderpage", -1));
        MyBuyOrderActivity orders = open(intent);
        ViewPager pager = orders.findViewById(R.id.pager);
        ApiStandIn.awaitMain(() -> pager.getCurrentItem() == 2, 10);
        RecyclerView receiving = listOf(orders, BuyOrderReceivingFragment.class);
        ApiStandIn.awaitMain(() -> row(receiving, "白瓷笔洗") != null, 20);
        assertTrue(shows(row(receiving, "白瓷笔洗"), "已发货"));
        // The received order must be missing from this tab.
        assertNull(row(receiving, "紫砂壶"));
        // the row's button asks to confirm the receipt
        tap(row(receiving, "白瓷笔洗"), "确认收货");
        // Waits until the confirm dialog is showing with its button, then cancels it, so the
        // shipped order stays unchanged for the delay test.
        ApiStandIn.awaitMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_confirm) != null, 20);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_cancel).performClick();

        // The all-orders tab lists both the received and the shipped order.
        pager.setCurrentItem(0);
        RecyclerView all = listOf(orders, BuyOrderListFragment.class);
        ApiStandIn.awaitMain(() -> row(all, "紫砂壶") != null, 20);
        assertTrue(row(all, "白瓷笔洗") != null);
    }

    @Test
    public void payAnOrderWithTheWalletBalance() throws Exception {
        MyBuyOrderDescActivity detail = detail(R.id.rl_wait_pay, BuyerOrderListFragment.class, "青花小碗");
        assertTrue(shows(detail, "落槌成交，请您支付拍品款"));
        assertTrue(shows(detail, "收货人：李小华"));

        tap(detail.findViewById(R.id.tv_pay_money));
        Intent pay = awaitNext(WalletRechargeModeActivity.class);
        WalletRechargeModeActivity payScreen = open(pay);
        awaitText(payScreen, "支付订单", 20);
        // 325.00 is the total from the seeded order's price, commission and postage worked out
        // below.
        awaitText(payScreen, "¥ 325.00", 20);
        TextView balance = payScreen.findViewById(R.id.tv_available_balance_daka);
        ApiStandIn.awaitMain(() -> balance.getText().length() > 1, 20);
        // The balance is read before paying, because the test checks the change in the balance
        // rather than fixed figures.
        double before = yuan(balance);

        // Selects the wallet as the payment method, then confirms.
        tap(payScreen.findViewById(R.id.rl_daka_qianbao));
        tap(payScreen.findViewById(R.id.bt_confirm_pay));
        ApiStandIn.awaitMain(() -> payScreen.findViewById(R.id.ll_order_pay_complete).getVisibility() == View.VISIBLE, 20);
        assertEquals("支付成功!", ScreenViews.toastText());
        tap(payScreen.findViewById(R.id.tv_order_pay_finsh));
        // Closing the success panel finishes the pay screen with result code 1060, which is
        // replayed to the detail screen so it shows the paid state.
        assertEquals(1060, shadowOf(payScreen).getResultCode());
        shadowOf(detail).receiveResult(pay, 1060, null);
        assertTrue(shows(detail, "已付款，等待卖家发货"));

        // The server holds the order as paid, out of the wallet.
        assertTrue(shows(detail("800511"), "已付款，等待卖家发货"));
        // The order's total (300 + 5% commission + 10 post) leaves the wallet and its margin (100)
        // comes back.
        double after = yuan(meTab().findViewById(R.id.tv_buy_money_number));
        // The total is 300 + 15 + 10 = 325 and the margin of 100 is refunded, so for example a
        // balance of 1000.00 becomes 775.00; the delta of 0.001 absorbs rounding in the doubles.
        assertEquals(before - 325 + 100, after, 0.001);
    }

    @Test
    public void aWalletShortOfTheTotalPaysNothing() throws Exception {
        MyBuyOrderDescActivity detail = detail("800515");
        tap(detail.findViewById(R.id.tv_pay_money));
        WalletRechargeModeActivity payScreen = open(WalletRechargeModeActivity.class);
        awaitText(payScreen, "支付订单", 20);
        // The total is far above the seeded wallet balance.
        awaitText(payScreen, "¥ 52520.00", 20);
        TextView balance = payScreen.findViewById(R.id.tv_available_balance_daka);
        ApiStandIn.awaitMain(() -> balance.getText().length() > 1, 20);
        tap(payScreen.findViewById(R.id.rl_daka_qianbao));
        tap(payScreen.findViewById(R.id.bt_confirm_pay));
        // The refusal comes only as a toast, so the test waits for its text.
        ApiStandIn.awaitMain(() -> "钱包余额不足".equals(ScreenViews.toastText()), 20);
        assertEquals(View.GONE, payScreen.findViewById(R.id.ll_order_pay_complete).getVisibility());
        // Re-reading the order shows it still unpaid on the server.
        assertTrue(shows(detail("800515"), "落槌成交，请您支付拍品款"));
    }

    @Test
    public void confirmReceiptOfAShippedOrder() throws Exception {
        MyBuyOrderDescActivity detail = detail("800512");
        assertTrue(shows(detail, "卖家发货，请注意收货！"));
        // For a shipped order the same pay button confirms receipt, after a confirmation dialog.
        tap(detail.findViewById(R.id.tv_pay_money));
        tap(ScreenViews.awaitDialog("订单确认").findViewById(R.id.tv_order_confirm));
        // A receipt time shown on the detail marks the confirmation as done.
        ApiStandIn.awaitMain(() -> shows(detail, "收货时间："), 20);

        assertTrue(shows(detail("800512"), "已确认收货，交易完成"));
    }

    @Test
    public void delayReceiptOnceThenTrackTheParcel() throws Exception {
        MyBuyOrderDescActivity detail = detail("800513");
        View extend = detail.findViewById(R.id.tv_extend_receiving);
        assertEquals(View.VISIBLE, extend.getVisibility());
        tap(extend);
        tap(ScreenViews.awaitDialog("订单确认").findViewById(R.id.tv_order_confirm));
        // Once used, the extend button hides here and also on a freshly loaded detail, so receipt
        // can be delayed only once.
        ApiStandIn.awaitMain(() -> extend.getVisibility() == View.GONE, 20);
        assertEquals(View.GONE, detail("800513").findViewById(R.id.tv_extend_receiving).getVisibility());

        tap(detail.findViewById(R.id.rl_auction_info));
        // The tracking screen receives the order number under the key "orderid".
        Intent tracking = awaitNext(MyBuyOrderTracking.class);
        assertEquals("800513", tracking.getStringExtra("orderid"));
        MyBuyOrderTracking log = open(tracking);
        ApiStandIn.awaitMain(() -> shows(log, "买家延长收货 3 天"), 20);
        assertTrue(shows(log, "顺丰速运"));
        assertTrue(shows(log, "SF0000800513"));
        // The log shows the 3-day delay and the courier and waybill number, but no receipt entry,
        // since this order was never confirmed.
        assertFalse(shows(log, "买家已确认收货"));
    }

    @Test
    public void leavingTheSampleOrderListWhileAPageLoadsEndsQuietly() throws Exception {
        // A plain FragmentActivity hosts the fragment, and commitNow makes its view exist before
        // the next line reads it.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MyBuyOrderListFragment page = MyBuyOrderListFragment.newInstance(0, "");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Scrolled to its end, the list asks for the next page, which comes a second later;
        // refresh is off until then.
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        // Scrolling to the last item makes the list ask for the next page, as the comment above
        // says.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View refresh = page.getView().findViewById(R.id.swipeLayout);
        // Refresh being turned off is the sign that the next-page request is in flight.
        ApiStandIn.awaitMain(() -> !refresh.isEnabled(), 10);
        // The host is destroyed while that request is still pending.
        host.pause().stop().destroy();

        // The page comes to the closed screen.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    /** In the list of all orders, a shipped order's 确认收货 asks to confirm the receipt. */
}
