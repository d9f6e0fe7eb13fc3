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

import testsupport.AccountUi;
import testsupport.ApiStandIn;

/**
 * Job 7, the account part: the user info screen and its nickname from the "me" tab; changing the
 * login password and the phone number from settings, "账户安全", each checked by an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void userInfoShowsTheAccountAndChangesItsNickname() throws Exception {
        String phone = AccountUi.newAccount(RuntimeEnvironment.getApplication(), "abc12345");
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        main.findViewById(R.id.rb_knowledge).performClick();
        ApiStandIn.awaitMain(() -> main.findViewById(R.id.tv_user_name) != null
                && text(main, R.id.tv_user_name).length() > 0, 20);
        main.findViewById(R.id.rl_user_info).performClick();
        Intent toInfo = AccountUi.awaitNext(main);
        assertEquals(DakaUserInfoActivity.class.getName(), toInfo.getComponent().getClassName());

        DakaUserInfoActivity info = Robolectric.buildActivity(DakaUserInfoActivity.class, toInfo).setup().get();
        assertEquals("用户" + phone.substring(7), text(info, R.id.tv_personal_name));
        assertEquals("未申请", text(info, R.id.tv_rl_person_agent_name));
        info.findViewById(R.id.rl_personal_name).performClick();
        Intent toNick = AccountUi.awaitNext(info);
        UserUpdateNickname nick = Robolectric.buildActivity(UserUpdateNickname.class, toNick).setup().get();
        assertEquals("用户" + phone.substring(7), ((EditText) nick.findViewById(R.id.ed_user_nickname)).getText().toString());
        ((EditText) nick.findViewById(R.id.ed_user_nickname)).setText("青花藏家");
        nick.findViewById(R.id.menu_text).performClick();
        ApiStandIn.awaitMain(nick::isFinishing, 20);
        shadowOf(info).receiveResult(toNick, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("青花藏家", text(info, R.id.tv_personal_name));

        // The "me" tab reloads the account from the server and shows the new name.
        ApiStandIn.awaitMain(() -> "青花藏家".equals(text(main, R.id.tv_user_name)), 20);
    }

    private static UserAccountUpdataActivity openAccountScreen() throws Exception {
        DakaMySetActivity settings = Robolectric.buildActivity(DakaMySetActivity.class).setup().get();
        settings.findViewById(R.id.rl_account_security).performClick();
        Intent toAccount = AccountUi.awaitNext(settings);
        assertEquals(UserAccountUpdataActivity.class.getName(), toAccount.getComponent().getClassName());
        UserAccountUpdataActivity account = Robolectric.buildActivity(UserAccountUpdataActivity.class, toAccount).setup().get();
        ApiStandIn.awaitMain(() -> text(account, R.id.tv_mobile_n).length() > 0, 20);
        return account;
    }

    /** Confirms the popup the row opens, then types the code sent to the phone; returns the next screen. */
    private static Intent confirmWithCode(Activity screen, String phone) throws Exception {
        AccountUi.tapInPopup("确定修改");
        Intent toCode = AccountUi.awaitNext(screen);
        assertEquals(UpdateMsgCodeActivity.class.getName(), toCode.getComponent().getClassName());
        UpdateMsgCodeActivity code = Robolectric.buildActivity(UpdateMsgCodeActivity.class, toCode).setup().get();
        AccountUi.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), phone);
        return AccountUi.awaitNext(code);
    }

    @Test
    public void changeTheLoginPasswordAfterAnSmsCode() throws Exception {
        String phone = AccountUi.newAccount(RuntimeEnvironment.getApplication(), "abc12345");
        UserAccountUpdataActivity account = openAccountScreen();
        assertEquals(phone, text(account, R.id.tv_mobile_n));
        account.findViewById(R.id.rl_update_pwd).performClick();
        Intent toPwd = confirmWithCode(account, phone);
        assertEquals(UpdateLoginPwdActivity.class.getName(), toPwd.getComponent().getClassName());

        UpdateLoginPwdActivity pwd = Robolectric.buildActivity(UpdateLoginPwdActivity.class, toPwd).setup().get();
        ((EditText) pwd.findViewById(R.id.ced_set_pwd)).setText("xyz98765");
        ((EditText) pwd.findViewById(R.id.ced_confirm_pwd)).setText("xyz98765");
        pwd.findViewById(R.id.tv_set_complete).performClick();
        ApiStandIn.awaitMain(pwd::isFinishing, 20);

        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ced_country_number)).setText(phone);
        ((EditText) login.findViewById(R.id.ced_pwd_name)).setText("xyz98765");
        login.findViewById(R.id.tv_login).performClick();
        ApiStandIn.awaitMain(login::isFinishing, 20);
    }

    @Test
    public void changeThePhoneNumberCheckingTheOldAndTheNewNumber() throws Exception {
        String phone = AccountUi.newAccount(RuntimeEnvironment.getApplication(), "abc12345");
        UserAccountUpdataActivity account = openAccountScreen();
        account.findViewById(R.id.rl_update_mobile).performClick();
        Intent toMobile = confirmWithCode(account, phone);
        assertEquals(UpdateMobileActivity.class.getName(), toMobile.getComponent().getClassName());

        UpdateMobileActivity mobile = Robolectric.buildActivity(UpdateMobileActivity.class, toMobile).setup().get();
        String newPhone = AccountUi.newPhone();
        ((EditText) mobile.findViewById(R.id.ced_mobile)).setText(newPhone);
        mobile.findViewById(R.id.tv_login).performClick();
        Intent toCode = AccountUi.awaitNext(mobile);
        UpdateMsgCodeActivity code = Robolectric.buildActivity(UpdateMsgCodeActivity.class, toCode).setup().get();
        AccountUi.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), newPhone);
        ApiStandIn.awaitMain(code::isFinishing, 20);

        // The account screen reloads and shows the new number, which now signs in.
        ApiStandIn.awaitMain(() -> newPhone.equals(text(account, R.id.tv_mobile_n)), 20);
        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ced_country_number)).setText(newPhone);
        ((EditText) login.findViewById(R.id.ced_pwd_name)).setText("abc12345");
        login.findViewById(R.id.tv_login).performClick();
        ApiStandIn.awaitMain(login::isFinishing, 20);
    }
}
