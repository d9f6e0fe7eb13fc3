/*
 * Tests WeChat and Weibo sign-in by answering the authorization dialog in code. signInWith clears
 * the session and taps a login button, then authorize fills the dialog's boxes in view order and
 * confirms. On a first sign-in, verifyPhone carries the phone screen through its SMS code to a
 * bind screen. A new number leads to WeiXinBindPwdActivity and a registered number to
 * WeiXinUnbindActivity. Each test then signs in again with the same social id and expects the same
 * saved user id without the phone step.
 */
package com.velreza.auction.ui.activity.dakalogin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.dakauser.UserAccountUpdataActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.AppPrefs;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 6: WeChat and Weibo sign-in through the sign-in stand-ins' dialogs. A first sign-in asks for
 * a phone number and its SMS code: a new number gets a password and a new account, a registered
 * number is bound to the account. The next sign-in with the same WeChat / Weibo account goes
 * straight in. A signed-in account binds both on its account screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** Types into the stand-in's authorization dialog, as the user does, and taps "授权". */
    private static void authorize(String... fields) {
        // Takes the latest alert dialog Robolectric recorded and fills its edit boxes in order
        // with fields. Fewer fields leave the remaining boxes untouched, and more fields than
        // boxes throw IndexOutOfBoundsException.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<EditText> boxes = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), boxes);
        for (int i = 0; i < fields.length; i++) {
            boxes.get(i).setText(fields[i]);
        }
        ScreenViews.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth-first walk. An EditText is added and not searched further, a ViewGroup's children are
     * visited in index order, and any other view is skipped.
     */
    private static void collect(View view, List<EditText> boxes) {
        if (view instanceof EditText) {
            boxes.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), boxes);
            }
        }
    }

    /** From the phone screen the first social sign-in opens, to the screen of the kind its SMS code opens. */
    private static Intent verifyPhone(Intent toNote, String phone, Class<? extends Activity> kind) throws Exception {
        // Requests a code from the caught phone-screen intent and types it, then returns the
        // intent for the next screen of class kind without building that screen.
        InputMsgCodeActivity code = Accounts.askCode(toNote, phone);
        Accounts.typeSmsCode((EditText) code.findViewById(R.id.item_edittext), phone);
        return ScreenViews.awaitNext(kind);
    }

    /** Signed out, the user taps the login screen's WeChat or Weibo button and authorizes the account. */
    private static DakaLoginActivity signInWith(int button, String... account) {
        // Clearing the login flag and user id makes the login screen open signed out, so the
        // tapped button starts a fresh social sign-in.
        AppPrefs.put(RuntimeEnvironment.getApplication(), AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 0);
        AppPrefs.put(RuntimeEnvironment.getApplication(), AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), "");
        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        ScreenViews.tap(login.findViewById(button));
        authorize(account);
        return login;
    }

    @Test
    public void weChatSignInMakesANewAccountForANewNumberThenGoesStraightIn() throws Exception {
        // "wx" plus a fresh phone number gives a WeChat id never used before, so the first sign-in
        // must ask for a phone.
        String weChat = "wx" + Accounts.newPhone();
        signInWith(R.id.iv_three_login, weChat, "微信藏友");
        Intent toNote = ScreenViews.awaitNext(NoteLoginActivity.class);

        String phone = Accounts.newPhone();
        // A new number leads to WeiXinBindPwdActivity, which shows the name typed in the dialog
        // and takes a password.
        Intent toBind = verifyPhone(toNote, phone, WeiXinBindPwdActivity.class);
        WeiXinBindPwdActivity bind = Robolectric.buildActivity(WeiXinBindPwdActivity.class, toBind).setup().get();
        assertEquals("微信藏友", ((TextView) bind.findViewById(R.id.tv_user_name)).getText().toString());
        ((EditText) bind.findViewById(R.id.ced_set_pwd)).setText("wx123456");
        ScreenViews.tap(bind.findViewById(R.id.tv_set_complete));
        ApiStandIn.awaitMain(bind::isFinishing, 20);
        assertEquals(1, AppPrefs.getSetting(bind, AppPrefs.SettingKey.DAKA_LOGIN));
        // Keeps the user id that the second sign-in must restore.
        Object userId = AppPrefs.getSetting(bind, AppPrefs.SettingKey.DAKA_MY_USERID);

        DakaLoginActivity again = signInWith(R.id.iv_three_login, weChat, "微信藏友");
        ApiStandIn.awaitMain(again::isFinishing, 20);
        assertEquals(1, AppPrefs.getSetting(again, AppPrefs.SettingKey.DAKA_LOGIN));
        assertEquals(userId, AppPrefs.getSetting(again, AppPrefs.SettingKey.DAKA_MY_USERID));
    }

    @Test
    public void weiboSignInIsBoundToARegisteredNumberThenGoesStraightIn() throws Exception {
        // newAccount leaves this account's user id in the settings, and it is read before
        // signInWith clears it.
        String phone = Accounts.newAccount(RuntimeEnvironment.getApplication(), "wb123456");
        Object userId = AppPrefs.getSetting(RuntimeEnvironment.getApplication(), AppPrefs.SettingKey.DAKA_MY_USERID);
        String weibo = "wb" + Accounts.newPhone();
        // Weibo's dialog is answered with one field only, the id.
        signInWith(R.id.iv_weibo_login, weibo);
        Intent toNote = ScreenViews.awaitNext(NoteLoginActivity.class);

        // A registered number leads to WeiXinUnbindActivity, which shows the account's default
        // name "用户" plus the phone digits from index 7.
        Intent toBind = verifyPhone(toNote, phone, WeiXinUnbindActivity.class);
        WeiXinUnbindActivity bind = Robolectric.buildActivity(WeiXinUnbindActivity.class, toBind).setup().get();
        ApiStandIn.awaitMain(() -> ((TextView) bind.findViewById(R.id.tv_user_nickname)).getText().length() > 0, 20);
        assertEquals("用户" + phone.substring(7), ((TextView) bind.findViewById(R.id.tv_user_nickname)).getText().toString());
        ScreenViews.tap(bind.findViewById(R.id.tv_unbind));
        ApiStandIn.awaitMain(bind::isFinishing, 20);
        // Binding must keep the registered account's user id rather than create a new one.
        assertEquals(userId, AppPrefs.getSetting(bind, AppPrefs.SettingKey.DAKA_MY_USERID));

        DakaLoginActivity again = signInWith(R.id.iv_weibo_login, weibo);
        ApiStandIn.awaitMain(again::isFinishing, 20);
        assertEquals(userId, AppPrefs.getSetting(again, AppPrefs.SettingKey.DAKA_MY_USERID));
    }

    @Test
    public void anAccountBindsWeChatAndWeiboOnItsAccountScreen() throws Exception {
        Accounts.newAccount(RuntimeEnvironment.getApplication(), "ab123456");
        Object userId = AppPrefs.getSetting(RuntimeEnvironment.getApplication(), AppPrefs.SettingKey.DAKA_MY_USERID);
        UserAccountUpdataActivity account = Robolectric.buildActivity(UserAccountUpdataActivity.class).setup().get();
        TextView weChatRow = account.findViewById(R.id.tv_weixin_bind_info);
        TextView weiboRow = account.findViewById(R.id.tv_weibo_bind_info);
        // A new account shows 未绑定 on both rows. The test waits on the WeChat row because it fills
        // only once loaded.
        ApiStandIn.awaitMain(() -> "未绑定".equals(weChatRow.getText().toString()), 20);
        assertEquals("未绑定", weiboRow.getText().toString());

        // Each binding goes through the same authorization dialog, and success turns the row's
        // text to 已绑定.
        ScreenViews.tap(account.findViewById(R.id.rl_bind_weixin));
        authorize("wx" + Accounts.newPhone(), "绑定的微信");
        ApiStandIn.awaitMain(() -> "已绑定".equals(weChatRow.getText().toString()), 20);
        String weibo = "wb" + Accounts.newPhone();
        ScreenViews.tap(account.findViewById(R.id.rl_weibo_bind_));
        authorize(weibo);
        ApiStandIn.awaitMain(() -> "已绑定".equals(weiboRow.getText().toString()), 20);

        // Signing in with the Weibo id just bound must reach the same account, with no phone
        // screen.
        DakaLoginActivity login = signInWith(R.id.iv_weibo_login, weibo);
        ApiStandIn.awaitMain(login::isFinishing, 20);
        assertEquals(userId, AppPrefs.getSetting(login, AppPrefs.SettingKey.DAKA_MY_USERID));
    }
}
