package com.velreza.auction.ui.activity.dakalogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.RspLoginBean;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import callback.HttpCallback;
import http.UserRequests;
import prefs.AppPrefs;
import testsupport.AccountUi;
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
        login.findViewById(R.id.daka_txtregister).performClick();
        Intent toRegister = AccountUi.awaitNext(login);
        assertEquals(DakaRegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        DakaRegisterActivity register = Robolectric.buildActivity(DakaRegisterActivity.class, toRegister).setup().get();

        register.findViewById(R.id.rl_sele_country).performClick();
        Intent pick = AccountUi.awaitNext(register);
        assertEquals(LoginSeleCountry.class.getName(), pick.getComponent().getClassName());
        LoginSeleCountry countries = Robolectric.buildActivity(LoginSeleCountry.class, pick).setup().get();
        ApiStandIn.awaitMain(() -> AccountUi.findText(countries.getWindow().getDecorView(), "中国香港") != null, 20);
        View row = AccountUi.findText(countries.getWindow().getDecorView(), "中国香港");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals(1073, shadowOf(countries).getResultCode());
        shadowOf(register).receiveResult(pick, 1073, shadowOf(countries).getResultIntent());
        assertEquals("+ 852", ((TextView) register.findViewById(R.id.tv_country_number)).getText().toString());

        String phone = AccountUi.newPhone();
        ((EditText) register.findViewById(R.id.ced_mobile)).setText(phone);
        Thread.sleep(1000); // the screen drops a second start within 0.9 s as a double tap
        register.findViewById(R.id.tv_login).performClick();
        Intent toCode = AccountUi.awaitNext(register);
        assertEquals(InputMsgCodeActivity.class.getName(), toCode.getComponent().getClassName());
        InputMsgCodeActivity code = Robolectric.buildActivity(InputMsgCodeActivity.class, toCode).setup().get();
        AccountUi.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), phone);
        Intent toSetPwd = AccountUi.awaitNext(code);
        assertEquals(NoteLoginSetPwdActivity.class.getName(), toSetPwd.getComponent().getClassName());

        NoteLoginSetPwdActivity setPwd = Robolectric.buildActivity(NoteLoginSetPwdActivity.class, toSetPwd).setup().get();
        ((EditText) setPwd.findViewById(R.id.ced_set_name)).setText("港岛藏家");
        ((EditText) setPwd.findViewById(R.id.ced_set_pwd)).setText("hk123456");
        ((EditText) setPwd.findViewById(R.id.ced_confirm_pwd)).setText("hk123456");
        setPwd.findViewById(R.id.tv_set_complete).performClick();
        ApiStandIn.awaitMain(setPwd::isFinishing, 20);
        assertEquals(1, AppPrefs.getSetting(setPwd, AppPrefs.SettingKey.DAKA_LOGIN));

        // The server now holds the number under +852, with the password set here.
        HashMap<String, String> form = new HashMap<>();
        form.put("country_code", "852");
        form.put("username", phone);
        form.put("type", "1");
        form.put("password", "hk123456");
        AtomicReference<Object> answer = new AtomicReference<>();
        UserRequests.login(setPwd, form, "https://api.service.example/Login/login", new HttpCallback<RspLoginBean>() {
            @Override
            public void onSuccess(RspLoginBean result) {
                answer.set(result);
            }

            @Override
            public void onFailure(int code, String message) {
                answer.set(message);
            }
        });
        ApiStandIn.awaitMain(() -> answer.get() != null, 20);
        assertNotNull("sign-in refused: " + answer.get(), answer.get() instanceof RspLoginBean ? answer.get() : null);
        assertEquals("港岛藏家", ((RspLoginBean) answer.get()).data.username);
    }

    @Test
    public void aRegisteredNumberIsRefusedWithALinkToSignIn() throws Exception {
        DakaRegisterActivity register = Robolectric.buildActivity(DakaRegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.ced_mobile)).setText("13800000001");
        register.findViewById(R.id.tv_login).performClick();
        AccountUi.awaitDialogText("手机号已注册");
    }

    /** The login screen shows its register link, which opens registration. */
    @Test
    public void loginScreenShowsTheRegisterLink() throws Exception {
        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        ScreenViews.tap(login, "注册");
        assertEquals(DakaRegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
