/*
 * Signs in with SMS codes from the login popup's code entry, which askCode opens for each test. A
 * new number goes on to set a name and password, then signs in with them. A number that already
 * has a password is signed in by the code alone. Two tests feed wrong codes, one typed and one
 * pasted after a stray digit, and expect the refusal dialog.
 */
package com.velreza.auction.ui.activity.dakalogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.velreza.auction.R;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPrefs;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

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
        return Accounts.askCode(Accounts.fromLoginPopup("短信验证码登录"), phone);
    }

    @Test
    public void aNewNumberSignsInWithItsCodeThenSetsAPassword() throws Exception {
        String phone = Accounts.newPhone();
        InputMsgCodeActivity code = askCode(phone);
        Accounts.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), phone);
        NoteLoginSetPwdActivity setPwd = Accounts.setNameAndPassword("短信新人", "abc12345");
        assertEquals(1, AppPrefs.getSetting(setPwd, AppPrefs.SettingKey.DAKA_LOGIN));
        // The token setting must be non-empty once the code sign-in is complete.
        assertTrue(!"".equals(AppPrefs.getSetting(setPwd, AppPrefs.SettingKey.DAKA_MY_TOKEN)));

        // The password set here now signs the number in.
        DakaLoginActivity login = Accounts.typeSignIn(phone, "abc12345");
        ApiStandIn.awaitMain(login::isFinishing, 20);
    }

    @Test
    public void aNumberWithAPasswordIsSignedInByTheCodeAlone() throws Exception {
        // 13800000004 already has a password, so the code screen finishes on its own. It stores
        // user id 10004 with no set-password step.
        InputMsgCodeActivity code = askCode("13800000004");
        Accounts.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), "13800000004");
        ApiStandIn.awaitMain(code::isFinishing, 20);
        assertEquals(1, AppPrefs.getSetting(code, AppPrefs.SettingKey.DAKA_LOGIN));
        assertEquals("10004", String.valueOf(AppPrefs.getSetting(code, AppPrefs.SettingKey.DAKA_MY_USERID)));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String phone = Accounts.newPhone();
        InputMsgCodeActivity code = askCode(phone);
        String sent = ApiStandIn.takeSmsCode(phone);
        // Takes the code actually sent and types that value plus one, wrapped to four digits. For
        // example, 4821 becomes "4822" and 9999 becomes "0000", so the typed code never equals the
        // sent one.
        ScreenViews.typeKeys(code.findViewById(R.id.item_edittext), String.format("%04d", (Integer.parseInt(sent) + 1) % 10000));
        ScreenViews.awaitDialog("验证码错误");
        // After the refusal, the login flag must still be 0.
        assertEquals(0, AppPrefs.getSetting(code, AppPrefs.SettingKey.DAKA_LOGIN));
    }

    @Test
    public void aCodePastedAfterAStrayDigitIsCheckedAsFourDigits() throws Exception {
        String phone = Accounts.newPhone();
        InputMsgCodeActivity code = askCode(phone);
        String sent = ApiStandIn.takeSmsCode(phone);
        EditText box = code.findViewById(R.id.item_edittext);
        // The stray digit is "2" when the code starts with 1 and "1" otherwise, so it never equals
        // the code's first digit.
        ScreenViews.typeKeys(box, sent.startsWith("1") ? "2" : "1");
        // the keyboard then pastes the whole code from the SMS
        box.setText(sent);
        ScreenViews.awaitDialog("验证码错误");
    }
}
