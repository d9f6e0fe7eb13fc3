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
import testsupport.AccountUi;
import testsupport.ApiStandIn;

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
        String phone = AccountUi.newAccount(RuntimeEnvironment.getApplication(), "old12345");
        AppPrefs.put(RuntimeEnvironment.getApplication(), AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 0);

        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        login.findViewById(R.id.daka_txtforgetPwd).performClick();
        AccountUi.tapInPopup("找回密码");
        Intent toNote = AccountUi.awaitNext(login);
        assertEquals(NoteLoginActivity.class.getName(), toNote.getComponent().getClassName());
        NoteLoginActivity note = Robolectric.buildActivity(NoteLoginActivity.class, toNote).setup().get();
        ((EditText) note.findViewById(R.id.ced_mobile)).setText(phone);
        note.findViewById(R.id.tv_login).performClick();
        Intent toCode = AccountUi.awaitNext(note);
        InputMsgCodeActivity code = Robolectric.buildActivity(InputMsgCodeActivity.class, toCode).setup().get();
        AccountUi.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), phone);
        Intent toReset = AccountUi.awaitNext(code);
        assertEquals(FindPwdLoginActivity.class.getName(), toReset.getComponent().getClassName());

        FindPwdLoginActivity reset = Robolectric.buildActivity(FindPwdLoginActivity.class, toReset).setup().get();
        ApiStandIn.awaitMain(() -> ((TextView) reset.findViewById(R.id.tv_user_name)).getText().length() > 0, 20);
        assertEquals("用户" + phone.substring(7), ((TextView) reset.findViewById(R.id.tv_user_name)).getText().toString());
        ((EditText) reset.findViewById(R.id.ced_set_pwd)).setText("new12345");
        ((EditText) reset.findViewById(R.id.ced_confirm_pwd)).setText("new12345");
        reset.findViewById(R.id.tv_set_complete).performClick();
        ApiStandIn.awaitMain(reset::isFinishing, 20);

        DakaLoginActivity oldPassword = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        ((EditText) oldPassword.findViewById(R.id.ced_country_number)).setText(phone);
        ((EditText) oldPassword.findViewById(R.id.ced_pwd_name)).setText("old12345");
        oldPassword.findViewById(R.id.tv_login).performClick();
        AccountUi.awaitDialogText("账号或密码错误");

        DakaLoginActivity newPassword = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        ((EditText) newPassword.findViewById(R.id.ced_country_number)).setText(phone);
        ((EditText) newPassword.findViewById(R.id.ced_pwd_name)).setText("new12345");
        newPassword.findViewById(R.id.tv_login).performClick();
        ApiStandIn.awaitMain(newPassword::isFinishing, 20);
        assertEquals(1, AppPrefs.getSetting(newPassword, AppPrefs.SettingKey.DAKA_LOGIN));
    }

    @Test
    public void anUnknownNumberGetsNoCode() throws Exception {
        NoteLoginActivity note = Robolectric.buildActivity(NoteLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteLoginActivity.class).putExtra("findpwd", 1)).setup().get();
        ((EditText) note.findViewById(R.id.ced_mobile)).setText(AccountUi.newPhone());
        note.findViewById(R.id.tv_login).performClick();
        AccountUi.awaitDialogText("手机号未注册");
    }
}
