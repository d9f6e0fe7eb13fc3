package com.velreza.auction.ui.activity.dakauser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.mybuy.DakaMySetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPrefs;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 2: from the main screen's "me" tab, sign in with phone and password on DakaLoginActivity;
 * the tab then shows the account; sign out from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; this file never needs the server's address.
        ApiStandIn.start();
    }

    @Test
    public void signInFromTheMeTabThenSignOutInSettings() throws Exception {
        IkanMainActivity main = ScreenViews.startMain();
        // With no one signed in, the me tab leads to the login screen, which is opened next.
        ScreenViews.tap(main.findViewById(R.id.rb_knowledge));
        DakaLoginActivity login = ScreenViews.open(DakaLoginActivity.class);
        ((EditText) login.findViewById(R.id.ced_country_number)).setText("13800000004");
        ((EditText) login.findViewById(R.id.ced_pwd_name)).setText("123456");
        ScreenViews.tap(login.findViewById(R.id.tv_login));
        // Login runs asynchronously, so the prefs are checked only after the screen starts
        // finishing.
        ApiStandIn.awaitMain(login::isFinishing, 20);
        assertEquals(1, AppPrefs.getSetting(login, AppPrefs.SettingKey.DAKA_LOGIN));
        assertTrue(!"".equals(AppPrefs.getSetting(login, AppPrefs.SettingKey.DAKA_MY_TOKEN)));

        // The main screen opens the "me" tab, which loads and shows the account.
        ApiStandIn.awaitMain(() -> main.findViewById(R.id.tv_user_name) != null
                && ((TextView) main.findViewById(R.id.tv_user_name)).getText().length() > 0, 20);
        // String.valueOf makes the check hold whatever type getSetting returns for the user id.
        assertEquals("10004", String.valueOf(AppPrefs.getSetting(main, AppPrefs.SettingKey.DAKA_MY_USERID)));

        ScreenViews.tap(main.findViewById(R.id.rl_my_set));
        DakaMySetActivity settings = ScreenViews.open(DakaMySetActivity.class);
        ScreenViews.tap(settings.findViewById(R.id.tv_out_daka));
        ApiStandIn.awaitMain(settings::isFinishing, 20);
        assertEquals(0, AppPrefs.getSetting(settings, AppPrefs.SettingKey.DAKA_LOGIN));
        assertEquals("", AppPrefs.getSetting(settings, AppPrefs.SettingKey.DAKA_MY_TOKEN));

        // Signed out, the "me" tab asks for the login again.
        ScreenViews.userPause();
        ScreenViews.tap(main.findViewById(R.id.rb_knowledge));
        // awaitNext fails unless tapping the tab starts the login screen again.
        ScreenViews.awaitNext(DakaLoginActivity.class);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheScreenSaysSo() throws Exception {
        // Accounts.typeSignIn fills the login fields, taps login and returns the screen.
        DakaLoginActivity login = Accounts.typeSignIn("13800000004", "654321");
        ScreenViews.awaitDialog("账号或密码错误");
        assertEquals(0, AppPrefs.getSetting(login, AppPrefs.SettingKey.DAKA_LOGIN));
        assertTrue(!login.isFinishing());
    }
}
