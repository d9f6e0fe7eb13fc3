package com.velreza.auction.ui.activity.dakalogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.velreza.auction.R;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPrefs;
import testsupport.AccountUi;
import testsupport.ApiStandIn;

/**
 * Job 3: sign in with an SMS code from the login screen's "短信验证码登录"; a number without a
 * password goes on to set one, and then signs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsSignInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    private static InputMsgCodeActivity askCode(String phone) throws Exception {
        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        login.findViewById(R.id.daka_txtforgetPwd).performClick();
        AccountUi.tapInPopup("短信验证码登录");
        Intent toNote = AccountUi.awaitNext(login);
        assertEquals(NoteLoginActivity.class.getName(), toNote.getComponent().getClassName());

        NoteLoginActivity note = Robolectric.buildActivity(NoteLoginActivity.class, toNote).setup().get();
        ((EditText) note.findViewById(R.id.ced_mobile)).setText(phone);
        note.findViewById(R.id.tv_login).performClick();
        Intent toCode = AccountUi.awaitNext(note);
        assertEquals(InputMsgCodeActivity.class.getName(), toCode.getComponent().getClassName());
        return Robolectric.buildActivity(InputMsgCodeActivity.class, toCode).setup().get();
    }

    @Test
    public void aNewNumberSignsInWithItsCodeThenSetsAPassword() throws Exception {
        String phone = AccountUi.newPhone();
        InputMsgCodeActivity code = askCode(phone);
        AccountUi.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), phone);
        Intent toSetPwd = AccountUi.awaitNext(code);
        assertEquals(NoteLoginSetPwdActivity.class.getName(), toSetPwd.getComponent().getClassName());

        NoteLoginSetPwdActivity setPwd = Robolectric.buildActivity(NoteLoginSetPwdActivity.class, toSetPwd).setup().get();
        ((EditText) setPwd.findViewById(R.id.ced_set_name)).setText("短信新人");
        ((EditText) setPwd.findViewById(R.id.ced_set_pwd)).setText("abc12345");
        ((EditText) setPwd.findViewById(R.id.ced_confirm_pwd)).setText("abc12345");
        setPwd.findViewById(R.id.tv_set_complete).performClick();
        ApiStandIn.awaitMain(setPwd::isFinishing, 20);
        assertEquals(1, AppPrefs.getSetting(setPwd, AppPrefs.SettingKey.DAKA_LOGIN));
        assertTrue(!"".equals(AppPrefs.getSetting(setPwd, AppPrefs.SettingKey.DAKA_MY_TOKEN)));

        // The password set here now signs the number in.
        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ced_country_number)).setText(phone);
        ((EditText) login.findViewById(R.id.ced_pwd_name)).setText("abc12345");
        login.findViewById(R.id.tv_login).performClick();
        ApiStandIn.awaitMain(login::isFinishing, 20);
    }

    @Test
    public void aNumberWithAPasswordIsSignedInByTheCodeAlone() throws Exception {
        InputMsgCodeActivity code = askCode("13800000004");
        AccountUi.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), "13800000004");
        ApiStandIn.awaitMain(code::isFinishing, 20);
        assertEquals(1, AppPrefs.getSetting(code, AppPrefs.SettingKey.DAKA_LOGIN));
        assertEquals("10004", String.valueOf(AppPrefs.getSetting(code, AppPrefs.SettingKey.DAKA_MY_USERID)));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String phone = AccountUi.newPhone();
        InputMsgCodeActivity code = askCode(phone);
        String sent = ApiStandIn.takeSmsCode(phone);
        EditText box = code.findViewById(R.id.item_edittext);
        for (char c : String.format("%04d", (Integer.parseInt(sent) + 1) % 10000).toCharArray()) {
            box.setText(String.valueOf(c));
        }
        AccountUi.awaitDialogText("验证码错误");
        assertEquals(0, AppPrefs.getSetting(code, AppPrefs.SettingKey.DAKA_LOGIN));
    }
}
