/*
 * Keeps every setting in one private SharedPreferences file. Each SettingKey constant pairs a
 * stored name with a default, and getSetting reads through read, which falls back to that default.
 * Writes take a plain string key and go through write, which picks the editor method by the
 * value's runtime type. The many get and put names are aliases of these two paths.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings and login state kept in SharedPreferences. A value is read back with the type it
 * was stored with; a key never stored answers its SettingKey default.
 */
public class AppPrefs {

    static final String FILE_NAME = "daka_settings";

    public enum SettingKey {
        DAKA_LOGIN("daka_login", 0),
        DAKA_MY_TOKEN("daka_my_token", ""),
        DAKA_MY_TMP_TOKEN("daka_my_tmp_token", ""),
        DAKA_MY_USERID("daka_my_userid", ""),
        DAKA_RONGYUN_TOKEN("daka_rongyun_token", ""),
        DAKA_NICKNAME("daka_nickname", ""),
        DAKA_AGENT_ID("daka_agent_id", ""),
        USER_PHOTO("user_photo", ""),
        WEIXIN_UNIONID("weixin_unionid", ""),
        DAKA_PAY_MODE("daka_pay_mode", 0),
        DAKA_BOND_RULE("daka_bond_rule", ""),
        TEMP_AVAILABLE_BALANCE_DAKA("temp_available_balance_daka", ""),
        CUSTOMER_SERVICE_ID("customer_service_id", ""),
        CUSTOMER_SERVICE_NAME("customer_service_name", ""),
        CUSTOMER_SERVICE_PHOTO("customer_service_photo", ""),
        ONE_AGENT_TIP("one_agent_tip", 0),
        ONE_AGENT_TIP_ONE("one_agent_tip_one", 0),
        ONE_AGENT_TIP_SELL("one_agent_tip_sell", 0);

        private final String key;
        /**
         * Returned by getSetting only when nothing is stored under key. Its type is not enforced
         * on what is stored.
         */
        private final Object defaultValue;

        SettingKey(String key, Object defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public String getKey() {
            return key;
        }
    }

    static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    static Object read(Context context, String key, Object defaultValue) {
        // getAll returns each value with the type it was stored with, and no conversion to the
        // default's type happens. For example, daka_login saved as the String "1" reads back as a
        // String, not the Integer 1.
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Integers, longs, floats and booleans keep their type; anything else is stored as its text.
     * A null value removes the key.
     */
    static void write(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type lands here as text: a Double 1.5 is stored as the string "1.5" and
            // reads back as a String.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after already sees the new value.
        editor.apply();
    }

    public static Object getSetting(Context context, SettingKey settingKey) {
        return read(context, settingKey.getKey(), settingKey.defaultValue);
    }

    /**
     * Aliases of getSetting under the names callers use.
     */
    public static Object get(Context context, SettingKey settingKey) { return getSetting(context, settingKey); }
    public static Object getValue(Context context, SettingKey settingKey) { return getSetting(context, settingKey); }

    /**
     * Takes a raw key string, so callers normally pass SettingKey.getKey(); any other string makes
     * a key that no SettingKey default covers.
     */
    public static void putSetting(Context context, String key, Object value) {
        write(context, key, value);
    }

    /**
     * Aliases of write under the names callers use; a null value removes the key here too.
     */
    public static void put(Context context, String key, Object value) { write(context, key, value); }
    public static void putValue(Context context, String key, Object value) { write(context, key, value); }
    public static void putSettingValue(Context context, String key, Object value) { write(context, key, value); }
    public static void save(Context context, String key, Object value) { write(context, key, value); }
}
