package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.velreza.auction.utils.ContextHolder;

import prefs.AppPrefs;

/**
 * Helpers for the web pages' JavaScript bridge: argument lists for javascript: calls, and the app
 * user the pages ask for.
 */
public class JsUtils {

    private static WindowManager windowManager;

    /** The window manager of the screen showing web pages; null when none is open. */
    public static void setWindowManager(WindowManager manager) {
        windowManager = manager;
    }

    /**
     * The arguments as a JavaScript argument list: text quoted and escaped, numbers and booleans
     * as they are, null as null. E.g. ("a'b", 2) gives "'a\'b',2".
     */
    public static String formatArgs(Object... args) {
        StringBuilder builder = new StringBuilder();
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    builder.append(',');
                }
                Object arg = args[i];
                if (arg == null) {
                    builder.append("null");
                } else if (arg instanceof Number || arg instanceof Boolean) {
                    builder.append(arg);
                } else {
                    builder.append('\'').append(escape(arg.toString())).append('\'');
                }
            }
        }
        return builder.toString();
    }

    public static String toJsArgs(Object... args) {
        return formatArgs(args);
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /** The signed-in user and the device, as JSON for the page. */
    public static String getUserJson() {
        Context context = ContextHolder.getContext();
        JsonObject json = new JsonObject();
        json.addProperty("app", "DAKAAUCTION");
        json.addProperty("platform", "ANDROID");
        json.addProperty("token", (String) AppPrefs.getSetting(context, AppPrefs.SettingKey.DAKA_MY_TOKEN));
        json.addProperty("user_id", (String) AppPrefs.getSetting(context, AppPrefs.SettingKey.DAKA_MY_USERID));
        json.addProperty("version", ScreenUtils.getVersionName(context));
        if (windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            json.addProperty("screen_width", metrics.widthPixels);
            json.addProperty("screen_height", metrics.heightPixels);
        }
        return json.toString();
    }
}
