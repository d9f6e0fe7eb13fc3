/*
 * Registers a new number under the +852 code picked from the country list the server sends. It
 * then checks the local login flag and logs in directly through UserRequests with that same code,
 * confirming the server stored the account. Two shorter tests check that a taken number is refused
 * and that the login screen's link opens registration.
 */
package com.velreza.auction.ui.activity.dakalogin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.RspLoginBean;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import http.UserRequests;
import prefs.AppPrefs;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 4: register from the login screen's "register" link, picking the country code from the
 * list the server gives; then the new number signs in with that country code.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void registerAHongKongNumberPickedFromTheCountryList() throws Exception {
        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        ScreenViews.tap(login.findViewById(R.id.daka_txtregister));
        DakaRegisterActivity register = ScreenViews.open(DakaRegisterActivity.class);

        ScreenViews.tap(register.findViewById(R.id.rl_sele_country));
        // The country picker is started for a result. The test catches its intent, builds it, taps
        // a row, then hands the result back with receiveResult, because Robolectric does not pass
        // results between activities built separately.
        Intent pick = ScreenViews.awaitNext(LoginSeleCountry.class);
        LoginSeleCountry countries = Robolectric.buildActivity(LoginSeleCountry.class, pick).setup().get();
        ScreenViews.tapRow(countries.findViewById(R.id.rv_sele_country), "中国香港");
        // The picker must finish with result code 1073, which is passed back to the register
        // screen unchanged.
        assertEquals(1073, shadowOf(countries).getResultCode());
        shadowOf(register).receiveResult(pick, 1073, shadowOf(countries).getResultIntent());
        // The register screen shows the picked code with a space after the plus sign.
        assertEquals("+ 852", ((TextView) register.findViewById(R.id.tv_country_number)).getText().toString());

        String phone = Accounts.newPhone();
        ((EditText) register.findViewById(R.id.ced_mobile)).setText(phone);
        ScreenViews.userPause();
        ScreenViews.tap(register.findViewById(R.id.tv_login));
        InputMsgCodeActivity code = ScreenViews.open(InputMsgCodeActivity.class);
        // After the code is typed for this phone, setNameAndPassword completes the set-password
        // screen with the chosen name and password.
        Accounts.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), phone);
        NoteLoginSetPwdActivity setPwd = Accounts.setNameAndPassword("港岛藏家", "hk123456");
        assertEquals(1, AppPrefs.getSetting(setPwd, AppPrefs.SettingKey.DAKA_LOGIN));

        // The server now holds the number under +852, with the password set here.
        HashMap<String, String> form = new HashMap<>();
        // The form carries the bare code 852 without the plus. Getting the chosen name back proves
        // the account exists under that code with this password.
        form.put("country_code", "852");
        form.put("username", phone);
        form.put("type", "1");
        form.put("password", "hk123456");
        RspLoginBean signedIn = ApiStandIn.send(cb -> UserRequests.login(setPwd, form, "https://api.service.example/Login/login", cb));
        assertEquals("港岛藏家", signedIn.data.username);
    }

    @Test
    public void aRegisteredNumberIsRefusedWithALinkToSignIn() throws Exception {
        DakaRegisterActivity register = Robolectric.buildActivity(DakaRegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.ced_mobile)).setText("13800000001");
        ScreenViews.tap(register.findViewById(R.id.tv_login));
        ScreenViews.awaitDialog("手机号已注册");
    }

    /** The login screen shows its register link, which opens registration. */
    @Test
    public void loginScreenShowsTheRegisterLink() throws Exception {
        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        ScreenViews.tap(login, "注册");
        // Only reads the class name of the next started intent, without building the registration
        // screen.
        assertEquals(DakaRegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
