package testsupport;

import android.content.Context;

import com.velreza.auction.bean.dakabean.RspLoginBean;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import callback.HttpCallback;
import http.UserRequests;
import prefs.AppPrefs;

/**
 * Signs a seeded user in through the app's own login request and keeps the answer the way the
 * login screen (DakaNewLoginActivity.postLogin) keeps it. Seeded: 13800000001 and 13800000004
 * (buyers), 13800000002 and 13800000003 (agents); password 123456.
 */
public final class Accounts {

    public static RspLoginBean signIn(Context context, String phone) throws Exception {
        ApiStandIn.start();
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", "86");
        map.put("username", phone);
        map.put("type", "1");
        map.put("password", "123456");
        final AtomicReference<Object> answer = new AtomicReference<>();
        UserRequests.login(context, map, "https://api.service.example/Login/login", new HttpCallback<RspLoginBean>() {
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
            throw new AssertionError("sign-in refused: " + answer.get());
        }
        RspLoginBean bean = (RspLoginBean) answer.get();
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), bean.data.token);
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), bean.data.user_id);
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), bean.data.rongyunToken);
        return bean;
    }

    private Accounts() {
    }
}
