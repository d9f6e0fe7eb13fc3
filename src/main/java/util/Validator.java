/*
 * A thin forwarding layer: every method except the month-length ones passes its arguments to
 * ScreenUtils or AppUtils and returns that result, so changes in behavior belong there. Several
 * names share each check.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Calendar;

import app.util.AppUtils;
import app.util.ScreenUtils;

/**
 * Input checks (phone numbers, passwords), month lengths, price text and screen sizes for the
 * older screens.
 */
public class Validator {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String phone) { return ScreenUtils.isMobileNumber(phone); }
    public static boolean isMobileNumber(String phone) { return ScreenUtils.isMobileNumber(phone); }
    public static boolean isPhone(String phone) { return ScreenUtils.isMobileNumber(phone); }
    public static boolean isPhoneNumber(String phone) { return ScreenUtils.isMobileNumber(phone); }

    /** 6-16 digits or letters. */
    public static boolean isPassword(String password) { return ScreenUtils.isValidPassword(password); }
    public static boolean isValidPassword(String password) { return ScreenUtils.isValidPassword(password); }
    public static boolean isNetworkAvailable(Context context) { return ScreenUtils.isNetworkConnected(context); }
    public static String formatPrice(double price) { return AppUtils.formatPrice(price); }

    /** Number of days in the month (1-12) of the year. */
    public static int getDaysOfMonth(int year, int month) {
        // clear() resets every field so today's date cannot spill over; without it, on the 31st a
        // month set to February would roll the calendar into March and getActualMaximum would
        // answer 31.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // Calendar months count from 0, so month 2 becomes 1, February, giving 29 in a leap year
        // and 28 otherwise; month is not range-checked.
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Same answer as getDaysOfMonth under other names.
     */
    public static int getDaysInMonth(int year, int month) { return getDaysOfMonth(year, month); }
    public static int getMonthDays(int year, int month) { return getDaysOfMonth(year, month); }
    public static int getScreenWidth(Context context) { return ScreenUtils.getScreenWidth(context); }
    public static int getScreenHeight(Context context) { return ScreenUtils.getScreenHeight(context); }
    public static int getStatusBarHeight(Context context) { return ScreenUtils.getStatusBarHeight(context); }
    public static void hideKeyboard(Activity activity, View view) { ScreenUtils.hideSoftKeyboard(activity, view); }
}
