package com.velreza.auction.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ScreenViews.awaitText;
import static testsupport.ScreenViews.shows;
import static testsupport.ScreenViews.tap;
import static testsupport.ScreenViews.texts;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.adapter.ThemeRoomPagerAdapter;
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

    private static View roomPage(ThemeAuctionRoomActivity room) {
        ViewPager pager = room.findViewById(R.id.pager_room);
        return ((ThemeRoomPagerAdapter) pager.getAdapter()).getCurrentFragment().getView();
    }

    @Test
    public void theMarginIsPaidFromTheWalletAndShowsInTheMarginRecords() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000008");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ThemeAuctionRoomActivity.class);
        open.putExtra("product_id", "101");
        ThemeAuctionRoomActivity room = Robolectric.buildActivity(ThemeAuctionRoomActivity.class, open).setup().get();
        ApiStandIn.awaitMain(() -> roomPage(room) != null && ScreenViews.shows(roomPage(room), "交保证金"), 20);
        assertTrue(ScreenViews.shows(roomPage(room), "¥500"));

        // 我要参拍 opens the margin payment; the wallet pays it.
        roomPage(room).findViewById(R.id.rl_room_chujia).performClick();
        Intent payIntent = shadowOf(room).getNextStartedActivity();
        assertEquals(WalletRechargeModeActivity.class.getName(), payIntent.getComponent().getClassName());
        WalletRechargeModeActivity pay = Robolectric.buildActivity(WalletRechargeModeActivity.class, payIntent).setup().get();
        awaitText(pay, "支付保证金", 20);
        TextView balance = pay.findViewById(R.id.tv_available_balance_daka);
        ApiStandIn.awaitMain(() -> balance.getText().length() > 1, 20);
        double before = Double.parseDouble(balance.getText().toString().substring(1));
        assertTrue(shows(pay, "¥ 500.00"));
        ShadowToast.reset();
        pay.findViewById(R.id.rl_daka_qianbao).performClick();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.bt_confirm_pay).performClick();
        ApiStandIn.awaitMain(() -> pay.findViewById(R.id.ll_order_pay_complete).isShown(), 20);
        assertEquals("支付成功!", ScreenViews.toastText());
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.tv_order_pay_finsh).performClick();
        shadowOf(room).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        assertTrue(ScreenViews.shows(roomPage(room), "我要出价"));

        // 我的 shows the wallet less the margin; 我的保证金 -> 竞拍保证金 -> 保证金记录 -> the record's detail.
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        main.findViewById(R.id.rb_knowledge).performClick();
        awaitText(main, String.format("¥%.2f", before - 500), 20);
        main.findViewById(R.id.rl_my_buy_margin).performClick();
        MarginMoneyActivity margin = Robolectric.buildActivity(MarginMoneyActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        margin.findViewById(R.id.rl_frozen_margin).performClick();
        MarginMoneyListActivity frozen = Robolectric.buildActivity(MarginMoneyListActivity.class,
                shadowOf(margin).getNextStartedActivity()).setup().get();
        RecyclerView frozenList = frozen.findViewById(R.id.rv_margin_money);
        ApiStandIn.awaitMain(() -> frozenList.getAdapter().getItemCount() > 1, 20);
        ScreenViews.scrollTo(frozenList, "江山万里图");
        tap(frozen, "保证金记录");
        MarginRecordList records = Robolectric.buildActivity(MarginRecordList.class,
                shadowOf(frozen).getNextStartedActivity()).setup().get();
        RecyclerView recordList = records.findViewById(R.id.rv_margin_money);
        ApiStandIn.awaitMain(() -> recordList.getAdapter().getItemCount() > 1, 20);
        ScreenViews.scrollTo(recordList, "500.00");
        tap(records, "500.00");
        BalanceDetailParticulars detail = Robolectric.buildActivity(BalanceDetailParticulars.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        awaitText(detail, "江山万里图", 20);
    }

    @Test
    public void aWalletBelowTheMarginPaysNothingAndTheScreenSaysSo() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000009");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ThemeAuctionRoomActivity.class);
        open.putExtra("product_id", "102");
        ThemeAuctionRoomActivity room = Robolectric.buildActivity(ThemeAuctionRoomActivity.class, open).setup().get();
        ApiStandIn.awaitMain(() -> roomPage(room) != null && ScreenViews.shows(roomPage(room), "交保证金"), 20);
        roomPage(room).findViewById(R.id.rl_room_chujia).performClick();
        WalletRechargeModeActivity pay = Robolectric.buildActivity(WalletRechargeModeActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        TextView balance = pay.findViewById(R.id.tv_available_balance_daka);
        ApiStandIn.awaitMain(() -> balance.getText().length() > 1, 20);
        ShadowToast.reset();
        pay.findViewById(R.id.rl_daka_qianbao).performClick();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.bt_confirm_pay).performClick();
        ApiStandIn.awaitMain(() -> "钱包余额不足".equals(ScreenViews.toastText()), 20);
        assertTrue(!pay.findViewById(R.id.ll_order_pay_complete).isShown());

        // Nothing was frozen: the margin records stay empty.
        MarginRecordList records = Robolectric.buildActivity(MarginRecordList.class).setup().get();
        ApiStandIn.awaitMain(() -> records.findViewById(R.id.ll_margin_emptyView).isShown(), 20);
    }
}
