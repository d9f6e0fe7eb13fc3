package com.velreza.auction.utils;

import android.app.Activity;
import android.content.Intent;

import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;

import prefs.AppPrefs;

/**
 * The signed-in state, and the way to the sign-in screen for actions that need it.
 */
public class LoginUtils {

    public static boolean isLoggedIn() {
        Object login = AppPrefs.getSetting(ContextHolder.getContext(), AppPrefs.SettingKey.DAKA_LOGIN);
        return login instanceof Integer && (Integer) login == 1;
    }

    /** Opens sign-in; TagState 1 returns to this screen afterwards. */
    public static void login(Activity activity) {
        Intent intent = new Intent(activity, DakaLoginActivity.class);
        intent.putExtra("TagState", 1);
        activity.startActivity(intent);
    }
}
