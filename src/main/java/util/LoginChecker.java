package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.UMShareListener;
import com.velreza.auction.bean.dakabean.DakaShareData;
import com.velreza.auction.ui.activity.web.IkanWebActivity;

import app.util.AppUtils;
import prefs.AppPrefs;
import share.ShareHelper;

/**
 * Login state, web pages and sharing for the auction screens, and small list/time helpers they
 * share.
 */
public class LoginChecker {

    public static boolean isLoggedIn(Context context) {
        Object login = AppPrefs.getSetting(context, AppPrefs.SettingKey.DAKA_LOGIN);
        return login instanceof Integer && (Integer) login == 1;
    }

    public static boolean isLogin(Context context) { return isLoggedIn(context); }

    /** Opens the page in the app's web screen. */
    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, IkanWebActivity.class);
        intent.putExtra("uri", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) { openWebPage(context, url); }
    public static void openDetailPage(Context context, String url) { openWebPage(context, url); }
    public static void openProductPage(Context context, String url) { openWebPage(context, url); }

    /** Opens the share panel for a page: title, text, link and image. */
    public static void share(Activity activity, String imageUrl, String title, String text, String url,
                             UMShareListener listener) {
        DakaShareData shareData = new DakaShareData();
        shareData.name = title;
        shareData.title = title;
        shareData.text = text;
        shareData.shareurl = url;
        shareData.imageUrl = imageUrl;
        ShareHelper.getInstance().share2(activity, shareData, listener, null);
    }

    /** The largest value, e.g. the last visible position over the columns of a staggered grid. */
    public static int findMax(int[] values) {
        int max = values[0];
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public static int maxValue(int[] values) { return findMax(values); }

    /** A date in the pattern as seconds since the epoch, as text. */
    public static String toTimestamp(String date, String pattern) {
        return AppUtils.parseDateToSeconds(date, pattern);
    }

    /** seconds: a timestamp in seconds, as text. */
    public static String formatTime(String seconds, String pattern) {
        return AppUtils.formatTimestamp(seconds, pattern);
    }
}
