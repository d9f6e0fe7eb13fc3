package com.velreza.auction.ui.activity.dakauser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;

import prefs.AppPrefs;
import testsupport.AccountUi;
import testsupport.ApiStandIn;

/**
 * Job 2: from the main screen's "me" tab, sign in with phone and password on DakaLoginActivity;
 * the tab then shows the account; sign out from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void signInFromTheMeTabThenSignOutInSettings() throws Exception {
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        main.findViewById(R.id.rb_knowledge).performClick();
        Intent toLogin = AccountUi.awaitNext(main);
        assertEquals(DakaLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.ced_country_number)).setText("13800000004");
        ((EditText) login.findViewById(R.id.ced_pwd_name)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        ApiStandIn.awaitMain(login::isFinishing, 20);
        assertEquals(1, AppPrefs.getSetting(login, AppPrefs.SettingKey.DAKA_LOGIN));
        assertTrue(!"".equals(AppPrefs.getSetting(login, AppPrefs.SettingKey.DAKA_MY_TOKEN)));

        // The main screen opens the "me" tab, which loads and shows the account.
        ApiStandIn.awaitMain(() -> main.findViewById(R.id.tv_user_name) != null
                && ((TextView) main.findViewById(R.id.tv_user_name)).getText().length() > 0, 20);
        assertEquals("10004", String.valueOf(AppPrefs.getSetting(main, AppPrefs.SettingKey.DAKA_MY_USERID)));

        main.findViewById(R.id.rl_my_set).performClick();
        Intent toSettings = AccountUi.awaitNext(main);
        assertEquals(DakaMySetActivity.class.getName(), toSettings.getComponent().getClassName());
        DakaMySetActivity settings = Robolectric.buildActivity(DakaMySetActivity.class, toSettings).setup().get();
        settings.findViewById(R.id.tv_out_daka).performClick();
        ApiStandIn.awaitMain(settings::isFinishing, 20);
        assertEquals(0, AppPrefs.getSetting(settings, AppPrefs.SettingKey.DAKA_LOGIN));
        assertEquals("", AppPrefs.getSetting(settings, AppPrefs.SettingKey.DAKA_MY_TOKEN));

        // Signed out, the "me" tab asks for the login again.
        Thread.sleep(1000); // the screen drops a second start within 0.9 s as a double tap
        main.findViewById(R.id.rb_knowledge).performClick();
        Intent again = AccountUi.awaitNext(main);
        assertNotNull(again);
        assertEquals(DakaLoginActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheScreenSaysSo() throws Exception {
        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ced_country_number)).setText("13800000004");
        ((EditText) login.findViewById(R.id.ced_pwd_name)).setText("654321");
        login.findViewById(R.id.tv_login).performClick();
        ApiStandIn.awaitMain(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号或密码错误"), 20);
        assertEquals(0, AppPrefs.getSetting(login, AppPrefs.SettingKey.DAKA_LOGIN));
        assertTrue(!login.isFinishing());
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
