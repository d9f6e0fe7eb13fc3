package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.velreza.auction.application.IkanApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.listeners.ActionListener;
import cn.iwgang.countdownview.CountdownView;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;
import prefs.AppPrefs;

/**
 * Formatting of prices and server times, input rules, and small screen helpers shared by the
 * screens.
 */
public class AppUtils {

    private static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,16}$");
    private static final Pattern NICKNAME = Pattern.compile("^[0-9A-Za-z\\u4e00-\\u9fa5]{2,10}$");
    private static final Pattern TAG = Pattern.compile("<(/?)([a-zA-Z0-9]+)[^>]*>");

    // ---- numbers and times ----

    /** Whole amount with thousands separators, e.g. 12000 gives "12,000". */
    public static String formatNumber(long number) {
        return new DecimalFormat("#,##0").format(number);
    }

    /** Amount with two decimals and thousands separators, e.g. "1200.5" gives "1,200.50". */
    public static String formatPrice(double price) {
        return new DecimalFormat("#,##0.00").format(price);
    }

    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return formatPrice(0d);
        }
        return formatPrice(Double.parseDouble(price));
    }

    /** seconds: a timestamp in seconds, as text ("1500000000" or "1.5E9"). */
    public static String formatTimestamp(String seconds, String pattern) {
        long millis = (long) (Double.parseDouble(seconds.trim()) * 1000);
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String formatTimestamp(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    public static String formatDate(String seconds, String pattern) {
        return formatTimestamp(seconds, pattern);
    }

    /** A date in the given pattern as seconds since the epoch; "0" when it doesn't parse. */
    public static String parseDateToSeconds(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    /** A server time "yyyy-MM-dd HH:mm:ss" as milliseconds since the epoch; "0" when it doesn't parse. */
    public static String dateStringToMillis(String date) {
        try {
            return String.valueOf(new SimpleDateFormat(SERVER_DATE).parse(date).getTime());
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    public static String toTimestamp(String date) {
        return dateStringToMillis(date);
    }

    /**
     * Which units a countdown shows: 0 ten days or more, 1 a day or more (days shown), 2 an hour
     * or more (from hours), 3 a minute or more (from minutes), 4 under a minute (seconds).
     */
    public static int getCountdownLevel(long seconds) {
        if (seconds >= 10 * 24 * 3600) {
            return 0;
        } else if (seconds >= 24 * 3600) {
            return 1;
        } else if (seconds >= 3600) {
            return 2;
        } else if (seconds >= 60) {
            return 3;
        }
        return 4;
    }

    /** Starts the clock on the time left, showing only the units that level needs. */
    public static void startCountdown(CountdownView countdownView, long millisInFuture) {
        if (millisInFuture > 0) {
            switch (getCountdownLevel(millisInFuture / 1000)) {
                case 0:
                case 1:
                    countdownView.customTimeShow(true, true, true, true, false);
                    break;
                case 2:
                    countdownView.customTimeShow(false, true, true, true, false);
                    break;
                case 3:
                    countdownView.customTimeShow(false, false, true, true, false);
                    break;
                default:
                    countdownView.customTimeShow(false, false, false, true, false);
                    break;
            }
            countdownView.stop();
            countdownView.start(millisInFuture);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
    }

    public static long fileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    // ---- text ----

    /** Plain text of an HTML fragment; tags named in keepTags stay. */
    public static String htmlToText(String html, String[] keepTags) {
        if (html == null) {
            return "";
        }
        StringBuffer out = new StringBuffer();
        java.util.regex.Matcher matcher = TAG.matcher(html);
        while (matcher.find()) {
            String tag = matcher.group(2).toLowerCase();
            boolean keep = false;
            if (keepTags != null) {
                for (String keepTag : keepTags) {
                    if (tag.equalsIgnoreCase(keepTag)) {
                        keep = true;
                    }
                }
            }
            String replacement = keep ? matcher.group() : ("br".equals(tag) || "p".equals(tag) && !matcher.group(1).isEmpty() ? "\n" : "");
            matcher.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(out);
        return out.toString().replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&").trim();
    }

    /** Half-width characters turned full-width, so mixed titles wrap evenly. */
    public static String toFullWidth(String text) {
        if (text == null) {
            return "";
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                chars[i] = '\u3000';
            } else if (chars[i] > 32 && chars[i] < 127) {
                chars[i] = (char) (chars[i] + 65248);
            }
        }
        return new String(chars);
    }

    public static String formatText(String text) {
        return toFullWidth(text);
    }

    /** 6-16 letters, digits or symbols. */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** 2-10 letters, digits or Chinese characters. */
    public static boolean isValidNickname(String name) {
        return name != null && NICKNAME.matcher(name).matches();
    }

    // ---- session ----

    /** Drops the stored token and user id of the last account. */
    public static void clearLoginData() {
        Context context = IkanApplication.getAppContext();
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), "");
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_MY_TMP_TOKEN.getKey(), "");
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), "");
        IkanApplication.getInstance().putExtra("user_id", "");
    }

    /** Starts a new session: values the screens handed over for the last account are dropped. */
    public static void initAppSession() {
        IkanApplication.getInstance().putExtra("user_id", "");
        IkanApplication.getInstance().putExtra("countdata", null);
    }

    /** Opens the private chat with the user, showing the given name and photo for them. */
    public static void startRongChat(AppPrefs prefs, Context context, String targetId, String name, String photoUrl) {
        String userId = (String) prefs.getSetting(context, AppPrefs.SettingKey.DAKA_MY_USERID);
        String nickname = (String) prefs.getSetting(context, AppPrefs.SettingKey.DAKA_NICKNAME);
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId, nickname, null));
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, name,
                TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl)));
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        RongIM.getInstance().startPrivateChat(context, targetId, name);
    }

    // ---- screen ----

    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken()
                    : activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The view as drawn now; null while it has no size. */
    public static Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A QR code of the text, with the logo (if any) in the middle at a fifth of the width, also
     * saved as PNG to filePath. Null when the text is empty or can't be encoded.
     */
    public static Bitmap createQrCode(Context context, String text, int width, int height, Bitmap logo, String filePath) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
                int side = width / 5;
                int left = (width - side) / 2;
                int top = (height - side) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
            }
            if (filePath != null) {
                try {
                    FileOutputStream out = new FileOutputStream(filePath);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---- dialogs ----

    /**
     * A two-button confirm dialog: the left button (leftText) answers onSecondary, the right one
     * (rightText) onPrimary. type tells the dialogs apart for the caller.
     */
    public static void showDraftDialog(Activity activity, String title, String message, String leftText,
                                       String rightText, final ActionListener listener, int type) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onSecondary();
                        }
                    }
                })
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onPrimary();
                        }
                    }
                })
                .show();
    }

    /**
     * The reviewer's rejection of a product: who rejected it, why and when, with one button
     * answering onPrimary.
     */
    public static void showRejectDialog(Activity activity, String managerName, String feedback, String managerPhoto,
                                        String buttonText, String updateAt, final ActionListener listener, int type) {
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(feedback)) {
            message.append(feedback);
        }
        if (!TextUtils.isEmpty(updateAt)) {
            message.append("\n\n").append(updateAt);
        }
        new AlertDialog.Builder(activity)
                .setTitle("拍卖主持：" + (managerName == null ? "" : managerName))
                .setMessage(message.toString())
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onPrimary();
                        }
                    }
                })
                .show();
    }

    /** The evaluation rules, as the evaluation screens apply them. */
    public static void showRulesPopup(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("评价规则")
                .setMessage("1. 交易完成后，买家可对拍品进行评价，按1-5星打分，并可上传图片。\n"
                        + "2. 评价可选择匿名发布。\n"
                        + "3. 评价发布后，买家可追加一次评价。\n"
                        + "4. 卖家可回复评价，并可修改回复。")
                .setPositiveButton("我知道了", null)
                .show();
    }
}
