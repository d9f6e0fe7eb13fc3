/*
 * Maps each PrefKey to a stored key name and a default value, and reads or writes through
 * AppPrefs, so values live wherever AppPrefs keeps them. The first seven constants take their key
 * strings from AppPrefs.SettingKey and the rest use literal names. get passes the constant's
 * default, and the boxed type of that default (Integer, String or Boolean) is what callers cast
 * the Object result to.
 */
package prefs;

import android.content.Context;

/**
 * The same preference file as AppPrefs, under the key names the older screens use. Keys both
 * name (login flag, token, user id, pay mode...) share one stored value.
 */
public class PrefsStore {

    public enum PrefKey {
        DAKA_LOGIN(AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 0),
        DAKA_MY_TOKEN(AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), ""),
        DAKA_MY_TMP_TOKEN(AppPrefs.SettingKey.DAKA_MY_TMP_TOKEN.getKey(), ""),
        DAKA_USER_ID(AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), ""),
        WEIXIN_UNIONID(AppPrefs.SettingKey.WEIXIN_UNIONID.getKey(), ""),
        DAKA_PAY_MODE(AppPrefs.SettingKey.DAKA_PAY_MODE.getKey(), 0),
        DAKA_BOND_RULE(AppPrefs.SettingKey.DAKA_BOND_RULE.getKey(), ""),
        MY_SYSTEM_SOUND("my_system_sound", true),
        MY_SYSTEM_NOTICE("my_system_notice", true),
        MY_SYSTEM_VIDEO("my_system_video", true),
        MY_DI_SANFANG("my_di_sanfang", 0),
        MY_USERACCOUNT("my_useraccount", ""),
        MY_USERCREATETIME("my_usercreatetime", "");

        private final String key;
        /**
         * Passed to AppPrefs.read as the fallback; its runtime type tells callers which cast to
         * use, e.g. a Boolean for MY_SYSTEM_SOUND.
         */
        private final Object defaultValue;

        PrefKey(String key, Object defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public String getKey() {
            return key;
        }
    }

    public static Object get(Context context, PrefKey prefKey) {
        return AppPrefs.read(context, prefKey.getKey(), prefKey.defaultValue);
    }

    public static Object getValue(Context context, PrefKey prefKey) { return get(context, prefKey); }

    /**
     * Takes a raw key string rather than a PrefKey, so callers pass getKey(); no check ties the
     * value's type to the constant's default.
     */
    public static void put(Context context, String key, Object value) {
        AppPrefs.write(context, key, value);
    }
}
