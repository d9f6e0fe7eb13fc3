/*
 * Checks the margin that a buyer pays from the wallet before bidding on a lot. One test pays it
 * and follows it into the balance on the "me" tab and the margin records. The other uses an
 * account whose wallet cannot cover the margin and checks that nothing is frozen. Each test goes
 * through the room page, the payment screen and the result handed back to the room, in that order.
 */
package com.velreza.auction.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ScreenViews.awaitText;
import static testsupport.ScreenViews.roomPage;
import static testsupport.ScreenViews.shows;
import static testsupport.ScreenViews.tap;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.mybuy.BalanceDetailParticulars;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/** Job 13: the margin of a lot, paid from the wallet to join its bidding, and the margin records. */
@RunWith(RobolectricTestRunner.class)
public class MarginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void theMarginIsPaidFromTheWalletAndShowsInTheMarginRecords() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000008");
        // Each test uses its own account and room, so a margin paid in one test does not change
        // what the other sees.
        ThemeAuctionRoomActivity room = ScreenViews.openRoom("101", "交保证金");
        assertTrue(shows(roomPage(room), "¥500"));

        // 我要参拍 opens the margin payment; the wallet pays it.
        tap(roomPage(room).findViewById(R.id.rl_room_chujia));
        // The started Intent is kept, because the pay screen is built from it to get its extras
        // and the room later matches the result to it.
        Intent payIntent = ScreenViews.awaitNext(WalletRechargeModeActivity.class);
        WalletRechargeModeActivity pay = Robolectric.buildActivity(WalletRechargeModeActivity.class, payIntent).setup().get();
        awaitText(pay, "支付保证金", 20);
        TextView balance = pay.findViewById(R.id.tv_available_balance_daka);
        // The text starts with a currency sign, so more than one character means the amount has
        // arrived.
        ApiStandIn.awaitMain(() -> balance.getText().length() > 1, 20);
        // Drops the first character before parsing, so "¥1200.00" gives 1200.0, and later the "me"
        // tab should show "¥700.00".
        double before = Double.parseDouble(balance.getText().toString().substring(1));
        assertTrue(shows(pay, "¥ 500.00"));
        // Clears earlier toasts so toastText reads the one from this payment.
        ShadowToast.reset();
        tap(pay.findViewById(R.id.rl_daka_qianbao));
        tap(pay.findViewById(R.id.bt_confirm_pay));
        ApiStandIn.awaitMain(() -> pay.findViewById(R.id.ll_order_pay_complete).isShown(), 20);
        assertEquals("支付成功!", ScreenViews.toastText());
        tap(pay.findViewById(R.id.tv_order_pay_finsh));
        // The room and pay screens are built separately, so the pay screen's result code is handed
        // to the room by hand, as onActivityResult would get it.
        shadowOf(room).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        assertTrue(shows(roomPage(room), "我要出价"));

        // 我的 shows the wallet less the margin; 我的保证金 -> 竞拍保证金 -> 保证金记录 -> the record's detail.
        IkanMainActivity main = ScreenViews.startMain();
        tap(main.findViewById(R.id.rb_knowledge));
        awaitText(main, String.format("¥%.2f", before - 500), 20);
        tap(main.findViewById(R.id.rl_my_buy_margin));
        MarginMoneyActivity margin = ScreenViews.open(MarginMoneyActivity.class);
        tap(margin.findViewById(R.id.rl_frozen_margin));
        MarginMoneyListActivity frozen = ScreenViews.open(MarginMoneyListActivity.class);
        // Looks up the frozen margin row holding the lot's title text before going on to the
        // records.
        ScreenViews.inRow(frozen.findViewById(R.id.rv_margin_money), "江山万里图", View.NO_ID);
        tap(frozen, "保证金记录");
        MarginRecordList records = ScreenViews.open(MarginRecordList.class);
        // Opens the record by its amount, the 500 paid above.
        tap(ScreenViews.inRow(records.findViewById(R.id.rv_margin_money), "500.00", View.NO_ID));
        BalanceDetailParticulars detail = ScreenViews.open(BalanceDetailParticulars.class);
        awaitText(detail, "江山万里图", 20);
    }

    @Test
    public void aWalletBelowTheMarginPaysNothingAndTheScreenSaysSo() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000009");
        ThemeAuctionRoomActivity room = ScreenViews.openRoom("102", "交保证金");
        tap(roomPage(room).findViewById(R.id.rl_room_chujia));
        WalletRechargeModeActivity pay = ScreenViews.open(WalletRechargeModeActivity.class);
        TextView balance = pay.findViewById(R.id.tv_available_balance_daka);
        ApiStandIn.awaitMain(() -> balance.getText().length() > 1, 20);
        ShadowToast.reset();
        tap(pay.findViewById(R.id.rl_daka_qianbao));
        tap(pay.findViewById(R.id.bt_confirm_pay));
        // A refused payment shows only this toast, and the completion panel must stay hidden.
        ApiStandIn.awaitMain(() -> "钱包余额不足".equals(ScreenViews.toastText()), 20);
        assertTrue(!pay.findViewById(R.id.ll_order_pay_complete).isShown());

        // Nothing was frozen: the margin records stay empty.
        MarginRecordList records = Robolectric.buildActivity(MarginRecordList.class).setup().get();
        ApiStandIn.awaitMain(() -> records.findViewById(R.id.ll_margin_emptyView).isShown(), 20);
    }
}
