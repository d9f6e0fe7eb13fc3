package util;

import android.text.TextUtils;

import java.util.regex.Pattern;

import app.util.AppUtils;
import app.util.ScreenUtils;
import app.util.StringValidator;

/**
 * Cleans form input (spaces removed) and checks account names, passwords, phone numbers, emails
 * and feedback text.
 */
public class InputFormatter {

    private static final Pattern USERNAME = Pattern.compile("^[A-Za-z0-9_\\u4e00-\\u9fa5]{2,16}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final int MAX_CONTENT_LENGTH = 500;

    /** The text without spaces; "" for null. */
    public static String format(String text) {
        return StringValidator.removeSpaces(text);
    }

    public static String normalize(String text) { return format(text); }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** 2-16 letters, digits, underscores or Chinese characters. */
    public static boolean isValidUsername(String name) {
        return name != null && USERNAME.matcher(name).matches();
    }

    /** 6-16 letters, digits or symbols. */
    public static boolean isValidPassword(String password) { return AppUtils.isValidPassword(password); }
    public static boolean isValidPhone(String phone) { return ScreenUtils.isMobileNumber(phone); }
    public static boolean isPhoneNumber(String phone) { return ScreenUtils.isMobileNumber(phone); }
    public static boolean isMobile(String phone) { return ScreenUtils.isMobileNumber(phone); }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isEmail(String email) { return isValidEmail(email); }

    /** Feedback text of at most 500 characters. */
    public static boolean isValidContent(String content) {
        return content != null && content.length() > 0 && content.length() <= MAX_CONTENT_LENGTH;
    }
}
