/*
 * Keeps the cached user profile in a static field that is loaded lazily as JSON from the
 * "user_info" preferences, while the login state lives in AppPrefs. saveUserInfo writes both the
 * stored JSON and the cache. clearLoginInfo resets the AppPrefs flag and token, wipes the whole
 * "user_info" file and drops the cache, so the next getUserInfo loads an empty profile. Register,
 * password change and logout go through ApiClient.request.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvitro.bean.v5.UserInfoV5;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.req.ReqLogoutBean;
import com.velreza.auction.bean.req.ReqModifyLogonPwdBean;
import com.velreza.auction.bean.req.ReqRegistBean;

import base.PickerItem;
import callback.ResponseCallback;
import prefs.AppPrefs;

/**
 * The signed-in user of the older screens. The sign-in flag and token are the app's (AppPrefs);
 * the account, nick and credits shown by the older user centre, and the VIP flag, are kept in the
 * preferences file "user_info".
 */
public class CartManager {
    /**
     * Cache of the stored profile; it is null until the first read and again after clearLoginInfo.
     */
    private static UserInfoV5 userInfo;

    private static SharedPreferences store() {
        return IkanApplication.getAppContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static void init() {
        // With no stored user, "{}" parses to a UserInfoV5 with default fields, so the cache is
        // non-null after init.
        userInfo = new Gson().fromJson(store().getString("user", "{}"), UserInfoV5.class);
    }

    public static UserInfoV5 getUserInfo() {
        if (userInfo == null) {
            init();
        }
        return userInfo;
    }

    public static void saveUserInfo(String nick, String account, int credits) {
        JsonObject user = new JsonObject();
        user.addProperty("nick", nick);
        user.addProperty("account", account);
        user.addProperty("credits", credits);
        store().edit().putString("user", user.toString()).apply();
        // The cache is built from the same JSON that was just stored, so it matches what init
        // would read back.
        userInfo = new Gson().fromJson(user, UserInfoV5.class);
    }

    public static boolean isLogin() {
        // Counts as logged in only when the stored setting equals the Integer 1; a missing
        // setting, or any other value or type, counts as logged out.
        return Integer.valueOf(1).equals(AppPrefs.getSetting(IkanApplication.getAppContext(), AppPrefs.SettingKey.DAKA_LOGIN));
    }

    public static boolean isVip() {
        // The vip flag is read from user_info but not written here, and the clear in
        // clearLoginInfo removes it.
        return store().getBoolean("vip", false);
    }

    public static void clearLoginInfo() {
        Context context = IkanApplication.getAppContext();
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 0);
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), "");
        // Removes every key of user_info, both the user JSON and vip.
        store().edit().clear().apply();
        userInfo = null;
    }

    /**
     * Same effect as clearLoginInfo.
     */
    public static void clearSession() {
        clearLoginInfo();
    }

    /**
     * Same effect as clearLoginInfo.
     */
    public static void clear() {
        clearLoginInfo();
    }

    public static <T extends PickerItem> void register(ReqRegistBean bean, ResponseCallback<T> callback) {
        ApiClient.request("Regist", bean, callback);
    }

    public static <T extends PickerItem> void modifyPassword(ReqModifyLogonPwdBean bean, ResponseCallback<T> callback) {
        ApiClient.request("ModifyLogonPwd", bean, callback);
    }

    public static <T extends PickerItem> void logout(ResponseCallback<T> callback) {
        ApiClient.request("Logout", new ReqLogoutBean(), callback);
    }
}
