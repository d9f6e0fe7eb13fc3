package config;

import android.os.Environment;

import com.velreza.auction.BuildConfig;

/**
 * App-wide settings: the app's folders on external storage, the version, and state flags the
 * download service and web pages share.
 */
public class AppConfig {

    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/daka";

    /** The app's own cache folder (cleared with the system cache folder in settings). */
    public static String CACHE_PATH = ROOT_PATH + "/cache";

    /** Where downloaded videos are kept. */
    public static String videoPath = ROOT_PATH + "/video";

    public static String versionName = BuildConfig.VERSION_NAME;

    /** True while the download service is fetching a video. */
    public static boolean downloading;

    /** True while the cart is being updated; web pages ask for it. */
    public static boolean updating;
}
