package app.util;

import android.content.Context;

/**
 * The single holder of the app's stored user settings, shared by the main screens.
 */
public class ConfigManager {

    private static ConfigManager instance;

    private final Context context;

    private ConfigManager(Context context) {
        this.context = context;
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context.getApplicationContext());
        }
        return instance;
    }
}
