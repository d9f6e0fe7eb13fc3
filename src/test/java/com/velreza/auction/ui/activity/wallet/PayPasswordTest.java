package com.velreza.auction.ui.activity.wallet;

import static com.velreza.auction.ui.activity.wallet.WalletScreens.awaitStarted;
import static com.velreza.auction.ui.activity.wallet.WalletScreens.tap;
import static com.velreza.auction.ui.activity.wallet.WalletScreens.typeKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.ui.activity.dakauser.WalletSetSafetyPassword;
import com.velreza.auction.ui.activity.dakauser.WalletSetSafetyPasswordForget;
import com.velreza.auction.ui.activity.user.dakauser.DakaWallet.DakaUserUpdataPassWordActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaWallet.WalletSetSafePasswordActivity;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import callback.HttpCallback;
import http.UserApi;
import testsupport.AccountUi;
import testsupport.ApiStandIn;

/** Job 23: the pay password: set it from the wallet, change it, reset it with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    private static DakaWalletActivity openWallet() throws Exception {
        DakaWalletActivity wallet = Robolectric.buildActivity(DakaWalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_my_balance_number);
        ApiStandIn.awaitMain(() -> balance.getText().length() > 0, 20);
        return wallet;
    }

    /** Types six digits on a pay code page started by the given screen, and returns that page. */
    private static SetPayCodeActivity typeOnPayCodePage(android.app.Activity from, String title, String digits)
            throws Exception {
        SetPayCodeActivity page = Robolectric.buildActivity(SetPayCodeActivity.class,
                awaitStarted(from, SetPayCodeActivity.class)).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_tit)).getText().toString());
        typeKeys(page.findViewById(R.id.item_edittext), digits);
        return page;
    }

    /** The card binding's first step accepts the password: the server holds it. */
    private static void assertPayPasswordIs(String password) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletPayPassWord.class).putExtra("tag", 1);
        WalletPayPassWord check = Robolectric.buildActivity(WalletPayPassWord.class, intent).setup().get();
        typeKeys(check.findViewById(R.id.item_edittext), password);
        assertNotNull(awaitStarted(check, BindBankCardDesc.class));
    }

    /** Arranges a pay password through the app's own request (the set screens are tested above). */
    private static void setPayPassword(String password) throws Exception {
        HashMap<String, Object> form = new HashMap<>();
        form.put("password", password);
        form.put("re_password", password);
        AtomicReference<Object> set = new AtomicReference<>();
        UserApi.fetchDakaOut6(RuntimeEnvironment.getApplication(), form,
                "https://api.auction.example/User/addSecurityPassword", new HttpCallback<DakaOut>() {
                    @Override
                    public void onSuccess(DakaOut result) {
                        set.set(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        set.set(message);
                    }
                });
        ApiStandIn.awaitMain(() -> set.get() != null, 20);
        assertTrue("pay password refused: " + set.get(), set.get() instanceof DakaOut);
    }

    private static WalletSetSafetyPassword openSafetySettings() throws Exception {
        DakaWalletActivity wallet = openWallet();
        tap(wallet.findViewById(R.id.rl_my_buy_wallet));
        return Robolectric.buildActivity(WalletSetSafetyPassword.class,
                awaitStarted(wallet, WalletSetSafetyPassword.class)).setup().get();
    }

    @Test
    public void setTheFirstPayPasswordFromTheWalletThenChangeIt() throws Exception {
        AccountUi.newAccount(RuntimeEnvironment.getApplication(), "123456");
        DakaWalletActivity wallet = openWallet();
        // No pay password yet: the wallet asks to set one.
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(ask.getContentView().findViewById(R.id.tv_go_set));
        SetPayCodeActivity first = typeOnPayCodePage(wallet, "设置支付密码", "111111");
        typeOnPayCodePage(first, "确认支付密码", "111111");
        ApiStandIn.awaitMain(() -> "设置成功".equals(WalletScreens.toast()), 20);

        WalletSetSafetyPassword safety = openSafetySettings();
        tap(safety.findViewById(R.id.rl_update_wallet_paw));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(confirm.getContentView().findViewById(R.id.tv_ok_update));
        SetPayCodeActivity old = typeOnPayCodePage(safety, "输入原支付密码", "111111");
        SetPayCodeActivity fresh = typeOnPayCodePage(old, "输入新支付密码", "222222");
        typeOnPayCodePage(fresh, "确认支付密码", "222222");
        ApiStandIn.awaitMain(() -> "密码修改成功".equals(WalletScreens.toast()), 20);

        assertPayPasswordIs("222222");
    }

    @Test
    public void resetTheForgottenPayPasswordWithAnSmsCode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String phone = AccountUi.newAccount(app, "123456");
        setPayPassword("444444");

        WalletSetSafetyPassword safety = openSafetySettings();
        // The row answers once the phone number has arrived.
        ApiStandIn.awaitMain(() -> {
            tap(safety.findViewById(R.id.rl_forget_wallet_paw));
            return shadowOf(safety).peekNextStartedActivity() != null;
        }, 20);
        FindPayMsgCodeActivity sms = Robolectric.buildActivity(FindPayMsgCodeActivity.class,
                awaitStarted(safety, FindPayMsgCodeActivity.class)).setup().get();
        String code = ApiStandIn.takeSmsCode(phone);
        assertNotNull("no SMS code was sent", code);
        ApiStandIn.idleFor(1);
        typeKeys(sms.findViewById(R.id.item_edittext), code);
        SetPayCodeActivity fresh = typeOnPayCodePage(sms, "输入新支付密码", "333333");
        typeOnPayCodePage(fresh, "确认新支付密码", "333333");
        ApiStandIn.awaitMain(() -> "密码修改成功".equals(WalletScreens.toast()), 20);

        assertPayPasswordIs("333333");
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndItsForgetLinkResetsItBySms() throws Exception {
        String phone = AccountUi.newAccount(RuntimeEnvironment.getApplication(), "123456");
        setPayPassword("444444");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletPayPassWord.class).putExtra("tag", 1);
        WalletPayPassWord check = Robolectric.buildActivity(WalletPayPassWord.class, intent).setup().get();
        typeKeys(check.findViewById(R.id.item_edittext), "999999");
        ApiStandIn.awaitMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_forget_bt) != null, 20);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNull("a wrong password went on", shadowOf(check).peekNextStartedActivity());
        tap(dialog.findViewById(R.id.tv_forget_bt));

        WalletSetSafetyPasswordForget forget = Robolectric.buildActivity(WalletSetSafetyPasswordForget.class,
                awaitStarted(check, WalletSetSafetyPasswordForget.class)).setup().get();
        TextView where = forget.findViewById(R.id.tv_mobile_num);
        ApiStandIn.awaitMain(() -> where.getText().toString().contains(phone), 20);
        tap(forget.findViewById(R.id.bt_forget_paw));
        String code = ApiStandIn.takeSmsCode(phone);
        assertNotNull("no SMS code was sent", code);
        ((EditText) forget.findViewById(R.id.ed_inpout_num)).setText(code);
        tap(forget.findViewById(R.id.tv_next));
        ApiStandIn.awaitMain(() -> forget.findViewById(R.id.ll_set_paw).getVisibility() == View.VISIBLE
                && forget.findViewById(R.id.ll_forget_paw).getVisibility() == View.GONE, 20);
        ((EditText) forget.findViewById(R.id.cet_inpout_one_paw)).setText("555555");
        ((EditText) forget.findViewById(R.id.cet_inpout_nex_paw)).setText("555555");
        tap(forget.findViewById(R.id.tv_determine_password));
        ApiStandIn.awaitMain(forget::isFinishing, 20);

        assertPayPasswordIs("555555");
    }

    /** The older wallet screens (they send the password's MD5) set and change the same pay password. */
    @Test
    public void theOlderWalletScreensSetAndChangeTheSamePayPassword() throws Exception {
        AccountUi.newAccount(RuntimeEnvironment.getApplication(), "123456");
        WalletSetSafePasswordActivity set = Robolectric.buildActivity(WalletSetSafePasswordActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.cet_inpout_paw)).setText("135790");
        ((EditText) set.findViewById(R.id.cet_inpout_paw_two)).setText("135790");
        tap(set.findViewById(R.id.tv_set_safe_paw_define));
        ApiStandIn.awaitMain(set::isFinishing, 20);

        DakaUserUpdataPassWordActivity change = Robolectric.buildActivity(DakaUserUpdataPassWordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.cet_inpout_paw)).setText("111111");
        tap(change.findViewById(R.id.tv_new_pwd));
        ApiStandIn.awaitMain(() -> "支付密码错误".equals(WalletScreens.toast()), 20);
        ((EditText) change.findViewById(R.id.cet_inpout_paw)).setText("135790");
        tap(change.findViewById(R.id.tv_new_pwd));
        ApiStandIn.awaitMain(() -> change.findViewById(R.id.ll_update_password).getVisibility() == View.VISIBLE, 20);
        ((EditText) change.findViewById(R.id.cet_inpout_one_paw)).setText("246802");
        ((EditText) change.findViewById(R.id.cet_inpout_nex_paw)).setText("246802");
        tap(change.findViewById(R.id.tv_determine_paw));
        ApiStandIn.awaitMain(change::isFinishing, 20);

        assertPayPasswordIs("246802");
    }
}
