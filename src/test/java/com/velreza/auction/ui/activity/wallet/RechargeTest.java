/*
 * Checks two recharge paths, neither of which ends in a payment. The newer wallet carries the
 * amount to the payment-mode screen, where the Alipay route ends as cancelled and the balance is
 * unchanged. The older wallet's pay screen refuses an empty amount, hands a non-empty order to
 * UnionPay's PayActivity, and reports an Alipay failure.
 */
package com.velreza.auction.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.unionpay.uppay.PayActivity;
import com.velreza.auction.R;
import com.velreza.auction.ui.activity.themeauction.DakaPayChangeActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaWallet.DakaUserMoneybagActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/** Job 20: recharge from the wallet; the payment stand-in answers unpaid, so the balance stays. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void rechargeThroughAlipayEndsUnpaidAndTheBalanceStays() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        DakaWalletActivity wallet = ScreenViews.openWallet();
        // The balance is compared as shown text, currency sign and all, before and after.
        String before = balanceOf(wallet);
        ScreenViews.tap(wallet.findViewById(R.id.daka_recharge));
        WalletRecharge recharge = ScreenViews.open(WalletRecharge.class);
        ((EditText) recharge.findViewById(R.id.ed_recharge_number)).setText("100");
        ScreenViews.tap(recharge.findViewById(R.id.tv_recharge));
        // The amount entered travels to the mode screen as the "number" extra.
        Intent next = ScreenViews.awaitNext(WalletRechargeModeActivity.class);
        assertEquals("100", next.getStringExtra("number"));

        // Built from the captured Intent so the mode screen sees the amount.
        WalletRechargeModeActivity mode = Robolectric.buildActivity(WalletRechargeModeActivity.class, next).setup().get();
        assertEquals("零钱充值", ((TextView) mode.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("¥ 100", ((TextView) mode.findViewById(R.id.tv_show_number)).getText().toString());
        ScreenViews.tap(mode.findViewById(R.id.rl_zhifubao));
        ScreenViews.tap(mode.findViewById(R.id.bt_confirm_pay));
        // A cancelled payment leaves the screen on the method choice with only this toast.
        ApiStandIn.awaitMain(() -> "中途取消支付".equals(ScreenViews.toastText()), 20);
        // Still on the choice of payment, no receipt.
        assertEquals(View.GONE, mode.findViewById(R.id.ll_pay_complete).getVisibility());
        assertEquals(View.VISIBLE, mode.findViewById(R.id.ll_pay_show).getVisibility());

        // A freshly opened wallet reloads the balance, so an unchanged text means nothing was
        // credited.
        assertEquals(before, balanceOf(ScreenViews.openWallet()));
    }

    private static String balanceOf(DakaWalletActivity wallet) {
        // Returns the raw text, without parsing, so callers compare it exactly.
        return ((TextView) wallet.findViewById(R.id.tv_my_balance_number)).getText().toString();
    }

    @Test
    public void payScreenShowsTheServersRefusalThenStartsUnionPayAndAlipay() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000004");
        // The older wallet screen leads to DakaPayChangeActivity instead of the mode screen.
        DakaUserMoneybagActivity wallet = Robolectric.buildActivity(DakaUserMoneybagActivity.class).setup().get();
        ScreenViews.tap(wallet.findViewById(R.id.tv_money_recharge));
        DakaPayChangeActivity pay = ScreenViews.open(DakaPayChangeActivity.class);
        ScreenViews.tap(pay.findViewById(R.id.rl_yinlian));
        ScreenViews.tap(pay.findViewById(R.id.bt_confirm_pay));
        // With no amount typed, confirming is refused before any order is made.
        ApiStandIn.awaitMain(() -> "请输入充值金额".equals(ScreenViews.toastText()), 20);

        ((EditText) pay.findViewById(R.id.ed_inpout_number)).setText("100");
        ScreenViews.tap(pay.findViewById(R.id.bt_confirm_pay));
        Intent next = ScreenViews.awaitNext(PayActivity.class);
        // The UnionPay screen must receive non-empty order data in "paydata".
        assertFalse(next.getStringExtra("paydata").isEmpty());

        // 支付宝: the reply's order goes to the SDK, which answers unpaid
        ScreenViews.tap(pay.findViewById(R.id.rl_zhifubao));
        ScreenViews.tap(pay.findViewById(R.id.bt_confirm_pay));
        ApiStandIn.awaitMain(() -> "支付宝支付失败".equals(ScreenViews.toastText()), 20);
    }
}
