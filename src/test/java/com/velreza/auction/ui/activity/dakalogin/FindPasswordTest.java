/*
 * Covers password recovery. One test resets a new account's password through the SMS code screens,
 * then tries both the old and new passwords at the login screen. The other enters an unregistered
 * number on the recovery code screen and expects the refusal dialog.
 */
package com.velreza.auction.ui.activity.dakalogin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPrefs;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 5: "找回密码" on the login screen: the number gets a code, the code opens the new-password
 * screen with the account's name, and the new password signs in while the old one no longer does.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void aForgottenPasswordIsSetAnewWithAnSmsCode() throws Exception {
        String phone = Accounts.newAccount(RuntimeEnvironment.getApplication(), "old12345");
        // Sets DAKA_LOGIN to 0 so the app starts the flow signed out. The last assertion then
        // shows that only the new password set it back to 1.
        AppPrefs.put(RuntimeEnvironment.getApplication(), AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 0);

        InputMsgCodeActivity code = Accounts.askCode(Accounts.fromLoginPopup("找回密码"), phone);
        Accounts.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), phone);
        FindPwdLoginActivity reset = ScreenViews.open(FindPwdLoginActivity.class);
        // Waits until the name field is filled, then expects "用户" followed by the phone's
        // characters from index 7 on. For example, 13912345678 gives 用户5678.
        ApiStandIn.awaitMain(() -> ((TextView) reset.findViewById(R.id.tv_user_name)).getText().length() > 0, 20);
        assertEquals("用户" + phone.substring(7), ((TextView) reset.findViewById(R.id.tv_user_name)).getText().toString());
        ((EditText) reset.findViewById(R.id.ced_set_pwd)).setText("new12345");
        ((EditText) reset.findViewById(R.id.ced_confirm_pwd)).setText("new12345");
        ScreenViews.tap(reset.findViewById(R.id.tv_set_complete));
        // The reset screen finishing is the sign that the new password was accepted.
        ApiStandIn.awaitMain(reset::isFinishing, 20);

        // The old password must now be refused with the wrong account-or-password dialog.
        Accounts.typeSignIn(phone, "old12345");
        ScreenViews.awaitDialog("账号或密码错误");

        DakaLoginActivity newPassword = Accounts.typeSignIn(phone, "new12345");
        ApiStandIn.awaitMain(newPassword::isFinishing, 20);
        assertEquals(1, AppPrefs.getSetting(newPassword, AppPrefs.SettingKey.DAKA_LOGIN));
    }

    @Test
    public void anUnknownNumberGetsNoCode() throws Exception {
        // The findpwd extra set to 1 opens the phone screen for recovery, and newPhone supplies a
        // number with no account.
        NoteLoginActivity note = Robolectric.buildActivity(NoteLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteLoginActivity.class).putExtra("findpwd", 1)).setup().get();
        ((EditText) note.findViewById(R.id.ced_mobile)).setText(Accounts.newPhone());
        ScreenViews.tap(note.findViewById(R.id.tv_login));
        ScreenViews.awaitDialog("手机号未注册");
    }
}
