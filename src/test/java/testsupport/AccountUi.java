package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.bean.dakabean.RspLoginBean;
import com.velreza.auction.bean.dakabean.VerficationCodeData;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import callback.HttpCallback;
import http.UserRequests;
import prefs.AppPrefs;

/** What the account tests do on screen: find and tap a text, type an SMS code, wait for the next screen. */
public final class AccountUi {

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
        AtomicReference<Object> sent = new AtomicReference<>();
        UserRequests.getVerificationCode(context, form, "https://api.service.example/Login/getVerificationCode",
                new HttpCallback<VerficationCodeData>() {
                    @Override
                    public void onSuccess(VerficationCodeData result) {
                        sent.set(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        sent.set(message);
                    }
                });
        ApiStandIn.awaitMain(() -> sent.get() != null, 20);
        form.remove("type");
        form.put("verification_code", ApiStandIn.takeSmsCode(phone));
        form.put("password", password);
        AtomicReference<Object> answer = new AtomicReference<>();
        UserRequests.login(context, form, "https://api.service.example/Register/register", new HttpCallback<RspLoginBean>() {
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
        if (!(answer.get() instanceof RspLoginBean)) {
            throw new AssertionError("register refused: " + answer.get());
        }
        RspLoginBean bean = (RspLoginBean) answer.get();
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), bean.data.token);
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), bean.data.user_id);
        return phone;
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of the latest popup window that shows the text. */
    public static void tapInPopup(String text) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(content, text).performClick();
    }

    /** The text of the latest toast (the app's toasts show it in their own view). */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView msg = toast.getView().findViewById(com.velreza.auction.R.id.tips_msg);
            return msg == null ? null : msg.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest dialog shows the text. */
    public static void awaitDialogText(String text) throws InterruptedException {
        ApiStandIn.awaitMain(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), text) != null;
        }, 20);
    }

    /**
     * Waits until the activity starts another screen, and returns its intent. The app's clock goes
     * on meanwhile, so screens it opens after a delay open too.
     */
    public static Intent awaitNext(Activity activity) throws InterruptedException {
        final Intent[] next = new Intent[1];
        ApiStandIn.awaitMain(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            next[0] = shadowOf(activity).getNextStartedActivity();
            // Permission requests are started without a component: they are no screen of the app.
            while (next[0] != null && next[0].getComponent() == null) {
                next[0] = shadowOf(activity).getNextStartedActivity();
            }
            return next[0] != null;
        }, 20);
        if (activity.getPackageManager().resolveActivity(next[0], 0) == null) {
            throw new AssertionError("the manifest does not declare " + next[0].getComponent().getClassName());
        }
        return next[0];
    }

    /** Types the code the server sent to the phone into the code box, one digit at a time. */
    public static void typeSmsCode(EditText box, String phone) throws InterruptedException {
        String code = ApiStandIn.takeSmsCode(phone);
        if (code == null) {
            throw new AssertionError("no SMS code was sent to " + phone);
        }
        for (char c : code.toCharArray()) {
            box.setText(String.valueOf(c));
        }
    }

    private AccountUi() {
    }
}
