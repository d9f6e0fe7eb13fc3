package testsupport;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.RspLoginBean;
import com.velreza.auction.bean.dakabean.VerficationCodeData;
import com.velreza.auction.ui.activity.dakalogin.InputMsgCodeActivity;
import com.velreza.auction.ui.activity.dakalogin.NoteLoginActivity;
import com.velreza.auction.ui.activity.dakalogin.NoteLoginSetPwdActivity;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;

import java.util.HashMap;
import java.util.Random;

import org.robolectric.Robolectric;

import http.UserRequests;
import prefs.AppPrefs;

/**
 * Accounts: signs a seeded user in, or registers a new one, through the app's own requests and
 * keeps the answer the way the login screen (DakaNewLoginActivity.postLogin) keeps it; and the
 * steps of the login screens. Seeded: 13800000001 and 13800000004 (buyers), 13800000002 and
 * 13800000003 (agents); password 123456.
 */
public final class Accounts {

    public static RspLoginBean signIn(Context context, String phone) throws Exception {
        ApiStandIn.start();
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", "86");
        map.put("username", phone);
        map.put("type", "1");
        map.put("password", "123456");
        return keep(context, ApiStandIn.send(cb -> UserRequests.login(context, map, "https://api.service.example/Login/login", cb)));
    }

    /** A phone number no one has used yet in this run. */
    public static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /**
     * Registers a new number (+86) with the password through the app's own requests and keeps the
     * sign-in as the login screen does. Returns the number.
     */
    public static String newAccount(Context context, String password) throws Exception {
        ApiStandIn.start();
        String phone = newPhone();
        HashMap<String, String> form = new HashMap<>();
        form.put("country_code", "86");
        form.put("tel", phone);
        form.put("type", "2");
        ApiStandIn.<VerficationCodeData>send(cb -> UserRequests.getVerificationCode(context, form,
                "https://api.service.example/Login/getVerificationCode", cb));
        form.remove("type");
        form.put("verification_code", ApiStandIn.takeSmsCode(phone));
        form.put("password", password);
        keep(context, ApiStandIn.send(cb -> UserRequests.login(context, form, "https://api.service.example/Register/register", cb)));
        return phone;
    }

    private static RspLoginBean keep(Context context, RspLoginBean bean) {
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), bean.data.token);
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), bean.data.user_id);
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), bean.data.rongyunToken);
        return bean;
    }

    /** Types the code the server sent to the phone into the code box, one digit at a time. */
    public static void typeSmsCode(EditText box, String phone) throws InterruptedException {
        String code = ApiStandIn.takeSmsCode(phone);
        if (code == null) {
            throw new AssertionError("no SMS code was sent to " + phone);
        }
        ScreenViews.typeKeys(box, code);
    }

    /** The login screen with the number and the password typed and 登录 tapped. */
    public static DakaLoginActivity typeSignIn(String phone, String password) {
        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ced_country_number)).setText(phone);
        ((EditText) login.findViewById(R.id.ced_pwd_name)).setText(password);
        ScreenViews.tap(login.findViewById(R.id.tv_login));
        return login;
    }

    /** The login screen's "忘记密码" popup and the item tapped there: the phone screen it opens. */
    public static Intent fromLoginPopup(String item) throws InterruptedException {
        DakaLoginActivity login = Robolectric.buildActivity(DakaLoginActivity.class).setup().get();
        ScreenViews.tap(login.findViewById(R.id.daka_txtforgetPwd));
        ScreenViews.tapInPopup(item);
        return ScreenViews.awaitNext(NoteLoginActivity.class);
    }

    /** The phone screen of the intent with the number typed and sent: the code screen it opens. */
    public static InputMsgCodeActivity askCode(Intent toNote, String phone) throws InterruptedException {
        NoteLoginActivity note = Robolectric.buildActivity(NoteLoginActivity.class, toNote).setup().get();
        ((EditText) note.findViewById(R.id.ced_mobile)).setText(phone);
        ScreenViews.tap(note.findViewById(R.id.tv_login));
        return ScreenViews.open(InputMsgCodeActivity.class);
    }

    /** The set-password screen that opens next: name and password typed, 完成 tapped; returned once it closed. */
    public static NoteLoginSetPwdActivity setNameAndPassword(String name, String password) throws InterruptedException {
        NoteLoginSetPwdActivity setPwd = ScreenViews.open(NoteLoginSetPwdActivity.class);
        ((EditText) setPwd.findViewById(R.id.ced_set_name)).setText(name);
        ((EditText) setPwd.findViewById(R.id.ced_set_pwd)).setText(password);
        ((EditText) setPwd.findViewById(R.id.ced_confirm_pwd)).setText(password);
        ScreenViews.tap(setPwd.findViewById(R.id.tv_set_complete));
        ApiStandIn.awaitMain(setPwd::isFinishing, 20);
        return setPwd;
    }

    private Accounts() {
    }
}
