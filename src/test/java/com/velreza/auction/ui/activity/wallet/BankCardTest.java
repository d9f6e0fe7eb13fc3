/*
 * Drives the bank card flow through the screens a user sees: the test signs in, opens the card
 * list from the wallet, binds a freshly numbered card, finds its row and unbinds it. The helpers
 * chain in that order. openCardList returns the list screen, bindCard walks the pay password, card
 * form and SMS screens, and cardRow is polled by both the bind and the unbind steps to see the
 * card appear or vanish. Cards are told apart only by the last four digits of their number.
 */
package com.velreza.auction.ui.activity.wallet;

import static testsupport.ScreenViews.tap;
import static testsupport.ScreenViews.typeKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.BankCardAdapter;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/** Job 22: bind a bank card (pay password, card form, SMS code), see it listed, unbind it. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    /**
     * The SMS code is fetched for this number, so it must match the number typed on the verify
     * screen.
     */
    static final String PHONE = "13800000001";
    /**
     * Typed both to start binding and to confirm unbinding, so the signed-in account must already
     * accept it.
     */
    static final String PAY_PASSWORD = "123456";

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /**
     * Builds "6222" plus 12 random digits, 16 in all. A new Random is made on each call, so
     * repeated runs bind different numbers except by chance.
     */
    static String newCardNumber() {
        StringBuilder b = new StringBuilder("6222");
        Random r = new Random();
        for (int i = 0; i < 12; i++) {
            b.append(r.nextInt(10));
        }
        return b.toString();
    }

    /** Opens the card list from the wallet, as the user does. */
    static BankCardList openCardList() throws Exception {
        DakaWalletActivity wallet = ScreenViews.openWallet();
        tap(wallet.findViewById(R.id.rl_wallet_bank_crad));
        BankCardList cards = ScreenViews.open(BankCardList.class);
        RecyclerView list = cards.findViewById(R.id.rv_bank_card);
        // The wait ends once the list is hidden or has at least one item, so the caller gets a
        // screen whose first load has settled, empty or not.
        ApiStandIn.awaitMain(() -> list.getVisibility() == View.GONE || list.getAdapter().getItemCount() > 0, 20);
        return cards;
    }

    /** The row of the card list whose number ends with these digits (scrolled to, as the user does), or null. */
    static View cardRow(BankCardList cards, String last4) {
        RecyclerView list = cards.findViewById(R.id.rv_bank_card);
        // A list that is not visible counts as having no cards, so callers waiting for a card to
        // vanish also end when the list is hidden.
        if (list.getVisibility() != View.VISIBLE) {
            return null;
        }
        BankCardAdapter adapter = (BankCardAdapter) list.getAdapter();
        // The first card whose number ends with last4 wins; two cards sharing those digits would
        // be indistinguishable here.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getCard_no().endsWith(last4)) {
                // Data indexes skip the header rows while adapter positions include them, so the
                // header count is added. For example, with one header, card 0 sits at position 1.
                int position = i + adapter.getHeaderLayoutCount();
                list.scrollToPosition(position);
                // Running the main looper lets the scroll lay out the row before its view holder
                // is looked up.
                ShadowLooper.idleMainLooper();
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
                // The holder can still be null if the row was not laid out, which callers read as
                // the card not showing.
                return row == null ? null : row.itemView;
            }
        }
        return null;
    }

    /** From the card list: pay password, card form, SMS code; the list then shows the card. */
    static void bindCard(BankCardList cards, String cardNo) throws Exception {
        tap(cards.findViewById(R.id.tv_add_bank));
        WalletPayPassWord pay = ScreenViews.open(WalletPayPassWord.class);
        typeKeys(pay.findViewById(R.id.item_edittext), PAY_PASSWORD);

        BindBankCardDesc form = ScreenViews.open(BindBankCardDesc.class);
        ((EditText) form.findViewById(R.id.et_user_name)).setText("张三");
        ((EditText) form.findViewById(R.id.ced_bankcard_number)).setText(cardNo);
        ((EditText) form.findViewById(R.id.ced_openingbank_desc)).setText("中国工商银行北京分行");
        tap(form.findViewById(R.id.tv_bt_next));

        AddBankCard verify = ScreenViews.open(AddBankCard.class);
        // The verify screen must echo the number typed on the form.
        assertEquals(cardNo, ((TextView) verify.findViewById(R.id.tv_bank_card_number)).getText().toString());
        ((EditText) verify.findViewById(R.id.ced_mobile_number)).setText(PHONE);
        tap(verify.findViewById(R.id.tv_get_code));
        // The code is read only after tapping get-code, since that tap asks for the SMS.
        String code = ApiStandIn.takeSmsCode(PHONE);
        assertNotNull("no SMS code was sent", code);
        ((EditText) verify.findViewById(R.id.ced_code_num)).setText(code);
        tap(verify.findViewById(R.id.tv_submit));
        String last4 = cardNo.substring(cardNo.length() - 4);
        // Binding counts as finished only when the list already on screen shows a row for the new
        // card.
        ApiStandIn.awaitMain(() -> cardRow(cards, last4) != null, 20);
    }

    @Test
    public void bindACardSeeItListedThenUnbindIt() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), PHONE);
        BankCardList cards = openCardList();
        String cardNo = newCardNumber();
        String last4 = cardNo.substring(cardNo.length() - 4);
        bindCard(cards, cardNo);
        // The row's bank name must match the opening-bank text typed on the form.
        assertEquals("中国工商银行北京分行", ((TextView) cardRow(cards, last4).findViewById(R.id.tv_bank_name)).getText().toString());

        // The list opened the card binding before; the user taps the card a moment later.
        ScreenViews.userPause();
        tap(cardRow(cards, last4));
        UnbindBankCard card = ScreenViews.open(UnbindBankCard.class);
        assertEquals("中国工商银行北京分行", ((TextView) card.findViewById(R.id.tv_openingbank)).getText().toString());
        tap(card.findViewById(R.id.tv_unbind));
        WalletPayPassWord pay = ScreenViews.open(WalletPayPassWord.class);
        // The same pay password screen serves binding and unbinding, and its title tells the two
        // apart.
        assertEquals("解绑银行卡", pay.titleView.getText().toString());
        typeKeys(pay.findViewById(R.id.item_edittext), PAY_PASSWORD);
        // The card is unbound once the original list no longer yields its row.
        ApiStandIn.awaitMain(() -> cardRow(cards, last4) == null, 20);
    }
}
