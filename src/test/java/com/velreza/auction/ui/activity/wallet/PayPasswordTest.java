/*
 * Covers the pay password: setting it on first opening the wallet, changing it, resetting it by
 * SMS from the settings and from the wrong-password dialog, and setting and changing it through
 * the older wallet screens. Each test starts a new account. Where a test needs a password in place
 * beforehand, setPayPassword stores it with the app's own request, without going through the
 * screens. Every test ends with assertPayPasswordIs, which checks the stored password by whether
 * the card binding's first step lets it through. The set and change screens are chained
 * SetPayCodeActivity pages. typeOnPayCodePage opens the next one, checks its title and types the
 * digits, so the titles also fix the order of the steps.
 */
package com.velreza.auction.ui.activity.wallet;

import static testsupport.ScreenViews.awaitNext;
import static testsupport.ScreenViews.openWallet;
import static testsupport.ScreenViews.tap;
import static testsupport.ScreenViews.typeKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.ui.activity.dakauser.WalletSetSafetyPassword;
import com.velreza.auction.ui.activity.dakauser.WalletSetSafetyPasswordForget;
import com.velreza.auction.ui.activity.user.dakauser.DakaWallet.DakaUserUpdataPassWordActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaWallet.WalletSetSafePasswordActivity;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import http.UserApi;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/** Job 23: the pay password: set it from the wallet, change it, reset it with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** Types six digits on a pay code page started by the given screen, and returns that page. */
    private static SetPayCodeActivity typeOnPayCodePage(String title, String digits) throws Exception {
        // Opens whichever SetPayCodeActivity was started last, so calls must follow the screen
        // order: a wrong title fails the test at that step.
        SetPayCodeActivity page = ScreenViews.open(SetPayCodeActivity.class);
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_tit)).getText().toString());
        typeKeys(page.findViewById(R.id.item_edittext), digits);
        return page;
    }

    /** The card binding's first step accepts the password: the server holds it. */
    private static void assertPayPasswordIs(String password) throws Exception {
        // The "tag" extra of 1 is the same one used for the wrong-password test, so both run the
        // same check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletPayPassWord.class).putExtra("tag", 1);
        WalletPayPassWord check = Robolectric.buildActivity(WalletPayPassWord.class, intent).setup().get();
        typeKeys(check.findViewById(R.id.item_edittext), password);
        // Only an accepted password leads on to BindBankCardDesc. A wrong one shows a dialog
        // instead, as the wrong-password test shows.
        assertNotNull(awaitNext(BindBankCardDesc.class));
    }

    /** Arranges a pay password through the app's own request (the set screens are tested above). */
    private static void setPayPassword(String password) throws Exception {
        HashMap<String, Object> form = new HashMap<>();
        // Both fields carry the same value, as a matching confirmation would.
        form.put("password", password);
        form.put("re_password", password);
        // Blocks through ApiStandIn.send until the request's callback has been passed in, so the
        // password exists before the screens open.
        ApiStandIn.<DakaOut>send(cb -> UserApi.fetchDakaOut6(RuntimeEnvironment.getApplication(), form,
                "https://api.auction.example/User/addSecurityPassword", cb));
    }

    private static WalletSetSafetyPassword openSafetySettings() throws Exception {
        DakaWalletActivity wallet = openWallet();
        // This wallet row leads to the safety settings holding the change and forget rows.
        tap(wallet.findViewById(R.id.rl_my_buy_wallet));
        return ScreenViews.open(WalletSetSafetyPassword.class);
    }

    @Test
    public void setTheFirstPayPasswordFromTheWalletThenChangeIt() throws Exception {
        // A new account has no pay password, which is what makes the wallet prompt appear.
        Accounts.newAccount(RuntimeEnvironment.getApplication(), "123456");
        openWallet();
        // No pay password yet: the wallet asks to set one.
        ScreenViews.tapInPopup("去设置");
        SetPayCodeActivity first = typeOnPayCodePage("设置支付密码", "111111");
        // Confirmation with the same digits; a mismatch would not reach the success toast.
        typeOnPayCodePage("确认支付密码", "111111");
        ApiStandIn.awaitMain(() -> "设置成功".equals(ScreenViews.toastText()), 20);

        WalletSetSafetyPassword safety = openSafetySettings();
        tap(safety.findViewById(R.id.rl_update_wallet_paw));
        // Changing the password first asks for confirmation in a popup.
        ScreenViews.tapInPopup("确定修改");
        // The old password is checked before any new one is accepted.
        SetPayCodeActivity old = typeOnPayCodePage("输入原支付密码", "111111");
        SetPayCodeActivity fresh = typeOnPayCodePage("输入新支付密码", "222222");
        typeOnPayCodePage("确认支付密码", "222222");
        ApiStandIn.awaitMain(() -> "密码修改成功".equals(ScreenViews.toastText()), 20);

        assertPayPasswordIs("222222");
    }

    @Test
    public void resetTheForgottenPayPasswordWithAnSmsCode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String phone = Accounts.newAccount(app, "123456");
        setPayPassword("444444");

        WalletSetSafetyPassword safety = openSafetySettings();
        // The row answers once the account's phone number has arrived: its loading dialog closes.
        ApiStandIn.awaitMain(() -> !ShadowDialog.getLatestDialog().isShowing(), 20);
        tap(safety.findViewById(R.id.rl_forget_wallet_paw));
        FindPayMsgCodeActivity sms = ScreenViews.open(FindPayMsgCodeActivity.class);
        // No tap precedes this: opening the SMS screen is what asks for the code.
        String code = ApiStandIn.takeSmsCode(phone);
        assertNotNull("no SMS code was sent", code);
        ApiStandIn.awaitMain(() -> "已发送到您的手机".equals(ScreenViews.toastText()), 20);
        // A correct code moves on to the new-password page.
        typeKeys(sms.findViewById(R.id.item_edittext), code);
        SetPayCodeActivity fresh = typeOnPayCodePage("输入新支付密码", "333333");
        // The confirm page's title differs from the first-time set flow's "确认支付密码".
        typeOnPayCodePage("确认新支付密码", "333333");
        ApiStandIn.awaitMain(() -> "密码修改成功".equals(ScreenViews.toastText()), 20);

        assertPayPasswordIs("333333");
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndItsForgetLinkResetsItBySms() throws Exception {
        String phone = Accounts.newAccount(RuntimeEnvironment.getApplication(), "123456");
        setPayPassword("444444");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletPayPassWord.class).putExtra("tag", 1);
        WalletPayPassWord check = Robolectric.buildActivity(WalletPayPassWord.class, intent).setup().get();
        // Not the 444444 stored above, so the check must refuse it.
        typeKeys(check.findViewById(R.id.item_edittext), "999999");
        // The wait ends only when the latest dialog is showing and has the forget link, since
        // other dialogs can show first.
        ApiStandIn.awaitMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_forget_bt) != null, 20);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A refused password must not start the next screen.
        assertNull("a wrong password went on", shadowOf(check).peekNextStartedActivity());
        tap(dialog.findViewById(R.id.tv_forget_bt));

        WalletSetSafetyPasswordForget forget = ScreenViews.open(WalletSetSafetyPasswordForget.class);
        TextView where = forget.findViewById(R.id.tv_mobile_num);
        // The screen shows the account's phone number once it has loaded; asking for a code before
        // then could target no number.
        ApiStandIn.awaitMain(() -> where.getText().toString().contains(phone), 20);
        tap(forget.findViewById(R.id.bt_forget_paw));
        String code = ApiStandIn.takeSmsCode(phone);
        assertNotNull("no SMS code was sent", code);
        ((EditText) forget.findViewById(R.id.ed_inpout_num)).setText(code);
        tap(forget.findViewById(R.id.tv_next));
        // A correct code swaps the code panel for the new-password panel.
        ApiStandIn.awaitMain(() -> forget.findViewById(R.id.ll_set_paw).getVisibility() == View.VISIBLE
                && forget.findViewById(R.id.ll_forget_paw).getVisibility() == View.GONE, 20);
        ((EditText) forget.findViewById(R.id.cet_inpout_one_paw)).setText("555555");
        ((EditText) forget.findViewById(R.id.cet_inpout_nex_paw)).setText("555555");
        tap(forget.findViewById(R.id.tv_determine_password));
        // The screen closes itself once the new password is saved.
        ApiStandIn.awaitMain(forget::isFinishing, 20);

        assertPayPasswordIs("555555");
    }

    /** The older wallet screens (they send the password's MD5) set and change the same pay password. */
    @Test
    public void theOlderWalletScreensSetAndChangeTheSamePayPassword() throws Exception {
        Accounts.newAccount(RuntimeEnvironment.getApplication(), "123456");
        // The older screens set and change the password on one page each, using two fields instead
        // of chained pages.
        WalletSetSafePasswordActivity set = Robolectric.buildActivity(WalletSetSafePasswordActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.cet_inpout_paw)).setText("135790");
        ((EditText) set.findViewById(R.id.cet_inpout_paw_two)).setText("135790");
        tap(set.findViewById(R.id.tv_set_safe_paw_define));
        ApiStandIn.awaitMain(set::isFinishing, 20);

        DakaUserUpdataPassWordActivity change = Robolectric.buildActivity(DakaUserUpdataPassWordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.cet_inpout_paw)).setText("111111");
        // A wrong current password must be refused with a toast before the new-password panel
        // appears.
        tap(change.findViewById(R.id.tv_new_pwd));
        ApiStandIn.awaitMain(() -> "支付密码错误".equals(ScreenViews.toastText()), 20);
        ((EditText) change.findViewById(R.id.cet_inpout_paw)).setText("135790");
        tap(change.findViewById(R.id.tv_new_pwd));
        ApiStandIn.awaitMain(() -> change.findViewById(R.id.ll_update_password).getVisibility() == View.VISIBLE, 20);
        ((EditText) change.findViewById(R.id.cet_inpout_one_paw)).setText("246802");
        ((EditText) change.findViewById(R.id.cet_inpout_nex_paw)).setText("246802");
        tap(change.findViewById(R.id.tv_determine_paw));
        ApiStandIn.awaitMain(change::isFinishing, 20);

        // Checking through the newer screen proves both screen families store the same password.
        assertPayPasswordIs("246802");
    }
}
