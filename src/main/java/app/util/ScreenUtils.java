/*
 * Supplies screen sizes in pixels, dp-to-pixel conversion and image-host suffixes that request a
 * square picture sized from the screen width. It also holds phone and password checks, keyboard
 * hiding, a connectivity check and an HTTP stream opener. The Context-free sizes come from
 * metrics(), which prefers the metrics cached by initServices. Without that cache it reads the app
 * context or, lacking one, the system resources, on each call. Every image suffix is built by
 * suffix, so changing its format changes all of them at once.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velreza.auction.BuildConfig;
import com.velreza.auction.utils.ContextHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

/**
 * Screen sizes, the image-service suffix that asks the image host for a picture scaled to the
 * screen, and small device/input checks.
 */
public class ScreenUtils {

    /**
     * This matches 11 digits that start with 1 and then 3-9: for example, "13812345678" matches
     * and "12812345678" does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Unlike the password rule in AppUtils, only letters and digits are allowed here, 6 to 16 of
     * them.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[0-9A-Za-z]{6,16}$");

    /**
     * Only initServices sets this field. Until then, metrics() looks the metrics up on every call
     * without storing them.
     */
    private static DisplayMetrics metrics;

    private static DisplayMetrics metrics() {
        if (metrics == null) {
            Context context = ContextHolder.getContext();
            // Resources.getSystem() covers calls made before the context holder has a context. Its
            // metrics are not cached, so a later call can still pick up the app context.
            return context != null ? context.getResources().getDisplayMetrics()
                    : Resources.getSystem().getDisplayMetrics();
        }
        return metrics;
    }

    /** Caches the screen metrics of the app context for the sizes and image suffixes. */
    public static void initServices() {
        Context context = ContextHolder.getContext();
        if (context != null) {
            metrics = context.getResources().getDisplayMetrics();
        }
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth(Context context) { return getScreenWidth(context); }

    /** Side of a square that fills the screen width. */
    public static int getScreenSize() { return getScreenWidth(); }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such dimen exists, and 0 is then returned as the height
        // instead of letting the lookup throw.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds positive sizes to the nearest pixel: for example, 10
        // dp at density 2.75 is 27.5, which becomes 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dp2px(Context context, float dp) { return dpToPx(context, dp); }

    private static String suffix(int side) {
        return "@1e_" + side + "w_" + side + "h_1c_0i_1o_90Q_1x.jpg";
    }

    /** Square picture half the screen wide (list items, avatars). */
    public static String getImageSuffix() {
        return suffix(getScreenWidth() / 2);
    }

    public static String getImageSizeSuffix() { return getImageSuffix(); }
    public static String imageSuffix() { return getImageSuffix(); }
    public static String getImageUrlSuffix() { return getImageSuffix(); }
    public static String imageSizeSuffix() { return getImageSuffix(); }
    public static String getUrlSuffix() { return getImageSuffix(); }
    public static String IMAGE_LIST_SIZE() { return getImageSuffix(); }

    /** Square picture a quarter of the screen wide. */
    public static String getThumbnailSuffix() {
        // The quarter uses integer division, so 1080 and 1081 pixels both give a side of 270.
        return suffix(getScreenWidth() / 4);
    }

    public static String getThumbnailSuffix(Context context) {
        return suffix(getScreenWidth(context) / 4);
    }

    /** Seconds since the epoch. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getVersionName(Context context) {
        try {
            // versionName can be null in the package info. In that case, as when the package
            // lookup fails, the version name from the build is returned.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name != null) {
                return name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return BuildConfig.VERSION_NAME;
    }

    /** The client version handed to web pages. */
    public static String getClientParam(Context context) { return getVersionName(context); }

    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String phone) { return isMobileNumber(phone); }

    /** 6-16 digits or letters. */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as not connected.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Opens the address for reading; null when it can't be reached. */
    public static InputStream openUrlStream(String url) {
        try {
            // The address goes through OkHttpManager.route before the connection opens. Both the
            // connect wait and the read wait are capped at 10 seconds.
            HttpURLConnection connection = (HttpURLConnection) new URL(app.http.OkHttpManager.route(url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // The caller owns the returned stream and has to close it. An HTTP error status makes
            // getInputStream throw an IOException, which becomes null here.
            return connection.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
