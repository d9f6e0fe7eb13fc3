/*
 * Drives the wallet's withdraw flow under Robolectric against the local API server, as the seeded
 * phone from BankCardTest. One helper binds a fresh card through BankCardTest and opens the
 * withdraw screen from the wallet. Another waits for the pay-password popup and types into it. The
 * first test withdraws 100 and checks the completion screen and that the wallet balance fell by
 * exactly that amount. The second checks that 50 is refused by a toast and that a wrong pay
 * password offers a retry dialog, starts no further screen and leaves the balance as it was.
 */
package com.velreza.auction.ui.activity.wallet;

import static testsupport.ScreenViews.openWallet;
import static testsupport.ScreenViews.tap;
import static testsupport.ScreenViews.typeKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velreza.auction.R;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/** Job 21: withdraw from the wallet to a bound bank card with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * ApiStandIn.start launches the server only on its first call in the JVM; later calls just
     * point the app at the same base again, so each test class may call it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /**
     * Parses the balance label by dropping the ¥ sign and surrounding spaces. A label that is not
     * a plain number then throws NumberFormatException. BigDecimal.equals also compares scale, so
     * "400.00" and "400" are not equal: both readings must come out in the same format.
     */
    private static BigDecimal balance(DakaWalletActivity wallet) {
        return new BigDecimal(((TextView) wallet.findViewById(R.id.tv_my_balance_number)).getText().toString()
                .replace("¥", "").trim());
    }

    /** Binds a new card and opens the withdraw screen from the wallet. */
    private static WalletWithdraw openWithdrawToNewCard(String cardNo) throws Exception {
        // A new card is bound first so the withdraw screen has a card to show; its number is what
        // the bank label is checked against.
        BankCardTest.bindCard(BankCardTest.openCardList(), cardNo);
        DakaWalletActivity wallet = openWallet();
        tap(wallet.findViewById(R.id.daka_withdraw));
        // The withdraw screen is the one started by the tap on the wallet's withdraw entry.
        WalletWithdraw withdraw = ScreenViews.open(WalletWithdraw.class);
        TextView available = withdraw.findViewById(R.id.tv_current_money_num);
        // The available amount is loaded from the server, so the screen is not returned until the
        // label carries its prefix. Only the prefix is checked, not the amount; the wait gives up
        // after 20 seconds.
        ApiStandIn.awaitMain(() -> available.getText().toString().startsWith("可提现余额￥"), 20);
        return withdraw;
    }

    private static void enterPayPassword(String password) throws InterruptedException {
        // The popup appears only after the withdraw tap has been handled on the main looper. Both
        // null and isShowing are checked, since an earlier popup can still be the latest one.
        ApiStandIn.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 20);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The password goes into the popup's own edit text, found through the popup's content view
        // rather than the activity.
        typeKeys(popup.getContentView().findViewById(R.id.withdraw_edittext), password);
    }

    @Test
    public void withdrawToTheBoundCardTakesItFromTheBalance() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), BankCardTest.PHONE);
        BigDecimal before = balance(openWallet());
        String cardNo = BankCardTest.newCardNumber();
        // The bank label ends in the card's last four digits, e.g. "6222000011112345" gives
        // "2345".
        String last4 = cardNo.substring(cardNo.length() - 4);
        WalletWithdraw withdraw = openWithdrawToNewCard(cardNo);
        assertEquals("中国工商银行北京分行(" + last4 + ")",
                ((TextView) withdraw.findViewById(R.id.tv_withdraw_bank_num)).getText().toString());

        ((EditText) withdraw.findViewById(R.id.ed_withdraw_number)).setText("100");
        // Submits the 100 typed above; the pay-password popup follows.
        tap(withdraw.findViewById(R.id.tv_withdraw));
        enterPayPassword(BankCardTest.PAY_PASSWORD);
        WalletWithdrawComplete complete = ScreenViews.open(WalletWithdrawComplete.class);
        // The completion screen shows the amount with a ¥ sign and no decimals.
        assertEquals("¥100", ((TextView) complete.findViewById(R.id.tv_withdraw_num)).getText().toString());
        assertEquals("中国工商银行北京分行(" + last4 + ")",
                ((TextView) complete.findViewById(R.id.tv_withdraw_bank)).getText().toString());

        // A fresh wallet screen re-reads the balance from the server, so this compares server
        // state before and after.
        assertEquals(before.subtract(new BigDecimal("100")), balance(openWallet()));
    }

    @Test
    public void tooSmallAnAmountOrAWrongPayPasswordWithdrawsNothing() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), BankCardTest.PHONE);
        BigDecimal before = balance(openWallet());
        // Each test binds its own new card, so this test does not depend on cards left by the
        // other.
        WalletWithdraw withdraw = openWithdrawToNewCard(BankCardTest.newCardNumber());
        EditText amount = withdraw.findViewById(R.id.ed_withdraw_number);

        amount.setText("50");
        tap(withdraw.findViewById(R.id.tv_withdraw));
        // 50 is below the minimum of 100, so the toast appears at once and no popup is opened.
        assertEquals("提现金额不能少于100", ScreenViews.toastText());

        amount.setText("100");
        tap(withdraw.findViewById(R.id.tv_withdraw));
        enterPayPassword("000000");
        // The refusal arrives asynchronously, so the toast is polled for rather than read once.
        ApiStandIn.awaitMain(() -> "支付密码错误".equals(ScreenViews.toastText()), 20);
        // The forget / try again choice is offered, and nothing is taken.
        assertNotNull(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_afresh_bt));
        // No activity was started from the withdraw screen, so the completion screen never opened.
        assertNull(shadowOf(withdraw).peekNextStartedActivity());
        // The balance is compared with the one read before both failed attempts.
        assertEquals(before, balance(openWallet()));
    }
}
