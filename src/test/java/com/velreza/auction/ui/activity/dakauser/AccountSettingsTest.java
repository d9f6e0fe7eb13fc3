/*
 * Drives the account screens under Robolectric against the ApiStandIn server. Each test creates a
 * fresh account, walks the screens by tapping views, and checks either what they show or that a
 * later sign-in succeeds. Robolectric only records a started activity, so the next screen is
 * fetched with ScreenViews.open or built by hand from the recorded intent. Where a screen returns
 * a result, the test passes that result back to the caller through its shadow. The password and
 * phone tests reach the account security screen and confirm by SMS code through the two private
 * helpers.
 */
package com.velreza.auction.ui.activity.dakauser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.mybuy.DakaMySetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 7, the account part: the user info screen and its nickname from the "me" tab; changing the
 * login password and the phone number from settings, "账户安全", each checked by an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * Runs once before any test in the class, so every screen below loads its data from a server
     * that is already up.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /**
     * Reads a view's text as a String; if the id is missing, findViewById returns null and the
     * call throws a NullPointerException, which fails the test.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void userInfoShowsTheAccountAndChangesItsNickname() throws Exception {
        // The new account's password is abc12345; the returned number is what the screens are
        // expected to show.
        String phone = Accounts.newAccount(RuntimeEnvironment.getApplication(), "abc12345");
        IkanMainActivity main = ScreenViews.startMain();
        ScreenViews.tap(main.findViewById(R.id.rb_knowledge));
        // The name view exists only once the "me" tab's content is in place, so the wait checks
        // for a non-null view before reading its text.
        ApiStandIn.awaitMain(() -> main.findViewById(R.id.tv_user_name) != null
                && text(main, R.id.tv_user_name).length() > 0, 20);
        ScreenViews.tap(main.findViewById(R.id.rl_user_info));
        DakaUserInfoActivity info = ScreenViews.open(DakaUserInfoActivity.class);
        // A new account's default nickname is 用户 plus the number's tail from index 7; for an
        // 11-digit number such as 13800000005 that is 用户0005.
        assertEquals("用户" + phone.substring(7), text(info, R.id.tv_personal_name));
        assertEquals("未申请", text(info, R.id.tv_rl_person_agent_name));
        ScreenViews.tap(info.findViewById(R.id.rl_personal_name));
        // The nickname screen is built from the recorded intent rather than fetched, so that the
        // same intent can be handed back with its result to the info screen below.
        Intent toNick = ScreenViews.awaitNext(UserUpdateNickname.class);
        UserUpdateNickname nick = Robolectric.buildActivity(UserUpdateNickname.class, toNick).setup().get();
        assertEquals("用户" + phone.substring(7), ((EditText) nick.findViewById(R.id.ed_user_nickname)).getText().toString());
        ((EditText) nick.findViewById(R.id.ed_user_nickname)).setText("青花藏家");
        ScreenViews.tap(nick.findViewById(R.id.menu_text));
        // The screen finishes only after the save is accepted, so waiting on isFinishing keeps the
        // result from being read too early.
        ApiStandIn.awaitMain(nick::isFinishing, 20);
        // Robolectric does not deliver results by itself; without this call the info screen would
        // never see the new nickname.
        shadowOf(info).receiveResult(toNick, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("青花藏家", text(info, R.id.tv_personal_name));

        // The "me" tab reloads the account from the server and shows the new name.
        ApiStandIn.awaitMain(() -> "青花藏家".equals(text(main, R.id.tv_user_name)), 20);
    }

    /**
     * Settings is built directly rather than reached through the tabs. The wait ends once the
     * number has loaded, because callers compare or tap rows that depend on that data.
     */
    private static UserAccountUpdataActivity openAccountScreen() throws Exception {
        DakaMySetActivity settings = Robolectric.buildActivity(DakaMySetActivity.class).setup().get();
        ScreenViews.tap(settings.findViewById(R.id.rl_account_security));
        UserAccountUpdataActivity account = ScreenViews.open(UserAccountUpdataActivity.class);
        ApiStandIn.awaitMain(() -> text(account, R.id.tv_mobile_n).length() > 0, 20);
        return account;
    }

    /** Confirms the popup the row opens, then types the code sent to the phone. */
    private static void confirmWithCode(String phone) throws Exception {
        ScreenViews.tapInPopup("确定修改");
        UpdateMsgCodeActivity code = ScreenViews.open(UpdateMsgCodeActivity.class);
        // The code is typed for the number that received it, which is the account's current number
        // at this step.
        Accounts.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), phone);
    }

    @Test
    public void changeTheLoginPasswordAfterAnSmsCode() throws Exception {
        String phone = Accounts.newAccount(RuntimeEnvironment.getApplication(), "abc12345");
        UserAccountUpdataActivity account = openAccountScreen();
        assertEquals(phone, text(account, R.id.tv_mobile_n));
        ScreenViews.tap(account.findViewById(R.id.rl_update_pwd));
        // The account's current number is confirmed by SMS before the password form opens.
        confirmWithCode(phone);
        UpdateLoginPwdActivity pwd = ScreenViews.open(UpdateLoginPwdActivity.class);
        ((EditText) pwd.findViewById(R.id.ced_set_pwd)).setText("xyz98765");
        ((EditText) pwd.findViewById(R.id.ced_confirm_pwd)).setText("xyz98765");
        ScreenViews.tap(pwd.findViewById(R.id.tv_set_complete));
        ApiStandIn.awaitMain(pwd::isFinishing, 20);

        // Signing in with the new password is accepted only if the change reached the server; the
        // login screen finishing marks success.
        DakaLoginActivity login = Accounts.typeSignIn(phone, "xyz98765");
        ApiStandIn.awaitMain(login::isFinishing, 20);
    }

    @Test
    public void changeThePhoneNumberCheckingTheOldAndTheNewNumber() throws Exception {
        String phone = Accounts.newAccount(RuntimeEnvironment.getApplication(), "abc12345");
        UserAccountUpdataActivity account = openAccountScreen();
        ScreenViews.tap(account.findViewById(R.id.rl_update_mobile));
        // The old number is checked first; the new number gets its own code further down.
        confirmWithCode(phone);
        UpdateMobileActivity mobile = ScreenViews.open(UpdateMobileActivity.class);
        String newPhone = Accounts.newPhone();
        ((EditText) mobile.findViewById(R.id.ced_mobile)).setText(newPhone);
        ScreenViews.tap(mobile.findViewById(R.id.tv_login));
        UpdateMsgCodeActivity code = ScreenViews.open(UpdateMsgCodeActivity.class);
        Accounts.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), newPhone);
        // The code screen closes once the server accepts the new number.
        ApiStandIn.awaitMain(code::isFinishing, 20);

        // The account screen reloads and shows the new number, which now signs in.
        ApiStandIn.awaitMain(() -> newPhone.equals(text(account, R.id.tv_mobile_n)), 20);
        // The password stays abc12345, so only the number changed.
        DakaLoginActivity login = Accounts.typeSignIn(newPhone, "abc12345");
        ApiStandIn.awaitMain(login::isFinishing, 20);
    }
}
