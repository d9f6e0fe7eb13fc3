/*
 * Shows a full-screen popup with year, month and day wheels that slides in from the bottom and
 * reports the chosen date to an OnDateSelectedListener on confirm. The selection is held in three
 * fields: yearOffset counted from startYear, and one-based monthIndex and dayIndex.
 * setSelectedDate fills them before the views exist, and initViews builds the wheels from them.
 * Each finished scroll reads all three wheels back, rebuilds the day wheel for that month's length
 * and pulls a month or day past today back to today. Confirm formats the fields as year-MM-dd,
 * then slides the panel out before dismissing.
 */
package com.velreza.auction.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;

import com.velreza.auction.R;
import com.velreza.auction.view.wheel.WheelScrollListener;
import com.velreza.auction.view.wheel.WheelView;
import log.Logger;
import adapter.NumericWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerPopup2 extends PopupWindow implements View.OnClickListener {
    /**
     * Passed as minYear by the two shorter constructors.
     */
    private static final int DEFAULT_MIN_YEAR = 1900;
    public View rootView;
    public View pickerContainer;
    /**
     * Selected year as an offset from startYear; 0 stands for startYear itself, as onClick adds
     * startYear back.
     */
    private int yearOffset = 0;
    /**
     * One-based month from 1 to 12, one more than the zero-based Calendar.MONTH and the month
     * wheel item.
     */
    private int monthIndex = 0;
    private int dayIndex = 0;
    ///年份开始范围
    private final int startYear = 1950;
    /// currentDateField 的查询类型
    private final int TYPE_YEAR = 1;
    private final int TYPE_MONTH = 2;
    private final int TYPE_DAY = 3;
    private Context context;
    public Button btnCancel;
    public Button btnConfirm;
    public WheelView yearPicker;
    public WheelView monthPicker;
    public WheelView dayPicker;
    private OnDateSelectedListener callback;
    /// 日期范围
    private int minYear, yearSpan;
    /**
     * Shared by all three wheels and acting only when a scroll settles, so the fields keep their
     * old values while a wheel is still moving.
     */
    WheelScrollListener changeListener = new WheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            yearOffset = yearPicker.getCurrentItem();
            // Wheel items start at 0, so month item 0 becomes month 1 and day item 0 becomes day
            // 1.
            monthIndex = monthPicker.getCurrentItem() + 1;
            dayIndex = dayPicker.getCurrentItem() + 1;
            Logger.log("date_change : year = " + yearOffset + " month = " + monthIndex + " day = " + dayIndex);
            // The rebuild runs first and trims dayIndex to the new month's length, so day 31 in a
            // 30-day month becomes 30. clampSelectedDay then applies the limit of today.
            refreshDayWheel();
            clampSelectedDay();
        }
    };

    /**
     * setSelectedDate runs before initViews so initDayWheel sees the parsed year and month. In
     * this class minYear is stored but not read; the year wheel itself starts at
     * startYear.
     */
    public DatePickerPopup2(Context context, int minYear, int interval, OnDateSelectedListener callback) {
        this.context = context;
        this.minYear = minYear;
        this.yearSpan = interval;
        this.callback = callback;
        // Seeds the fields with today so the wheels start on a valid date.
        setSelectedDate(getTodayString());
        initViews();
    }

    public DatePickerPopup2(Context context, int minYear, int interval, String time, OnDateSelectedListener callback) {
        this.context = context;
        this.minYear = minYear;
        this.yearSpan = interval;
        this.callback = callback;
        setSelectedDate(getTodayString());
        // Runs after today's date is set, so an empty or unparsable time leaves today selected.
        setSelectedDate(time);
        initViews();
    }

    public DatePickerPopup2(Context context, String time, OnDateSelectedListener callback) {
        // Passes DEFAULT_MIN_YEAR and the current year as minYear and interval.
        this(context, DEFAULT_MIN_YEAR, Calendar.getInstance().get(Calendar.YEAR), time, callback);
    }

    public DatePickerPopup2(Context context, OnDateSelectedListener callback) {
        this(context, DEFAULT_MIN_YEAR, Calendar.getInstance().get(Calendar.YEAR), callback);
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_date_picker, null);
        btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) rootView.findViewById(R.id.btn_confirm);
        yearPicker = (WheelView) rootView.findViewById(R.id.picker_year);
        monthPicker = (WheelView) rootView.findViewById(R.id.picker_month);
        dayPicker = (WheelView) rootView.findViewById(R.id.picker_day);
        pickerContainer = rootView.findViewById(R.id.container_picker);
        yearPicker.setCyclic(true);
        monthPicker.setCyclic(true);
        dayPicker.setCyclic(true);
        yearPicker.setVisibleItems(7);
        monthPicker.setVisibleItems(7);
        dayPicker.setVisibleItems(7);
        // Year and month wheels are set up first because initDayWheel reads yearOffset and
        // monthIndex to size the day range. The scroll listeners are attached only at the end of
        // initViews.
        initWheels();
        initDayWheel();
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        rootView.setOnClickListener(this);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.FadeInPopWin);
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The popup fills the window; pickerContainer inside it is the part that slides in and
        // out.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        addWheelListeners();
    }

    private void addWheelListeners() {
        yearPicker.addScrollingListener(changeListener);
        monthPicker.addScrollingListener(changeListener);
        dayPicker.addScrollingListener(changeListener);
    }

    /**
     * Keeps the selection from going past today. When the chosen year is the current year or later
     * and the month is the current month or later, the month is pulled back to the current month,
     * and a day after today is pulled back to today. Example: today is the 15th of month 6 and the
     * wheels show month 8, day 20 of the current year; monthIndex becomes 6 (item 5) and dayIndex
     * becomes 15 (item 14).
     */
    private void clampSelectedDay() {
        if (yearOffset + startYear >= currentDateField(Calendar.YEAR)) {
            if (monthIndex >= currentDateField(Calendar.MONTH) + 1) {
                monthIndex = currentDateField(Calendar.MONTH) + 1;
                monthPicker.setCurrentItem(currentDateField(Calendar.MONTH));
                // This check sits inside the month branch, so a day after today in an earlier
                // month of the current year is left alone.
                if (dayIndex > currentDateField(TYPE_DAY)) {
                    dayIndex = currentDateField(TYPE_DAY);
                    dayPicker.setCurrentItem(currentDateField(TYPE_DAY) - 1);
                }

            }
        }

    }

    /**
     * Returns one field of the current moment for a selector: the year, the zero-based month or
     * the day of the month. TYPE_YEAR and TYPE_MONTH equal Calendar.YEAR and Calendar.MONTH, which
     * are 1 and 2, so callers passing those constants land in the matching case. Any other
     * selector leaves now at 0.
     */
    private int currentDateField(int dayOfMonth) {
        int now = 0;
        switch (dayOfMonth) {
            case TYPE_YEAR: {


                now = Calendar.getInstance().get(Calendar.YEAR);
                break;
            }
            case TYPE_MONTH: {


                now = Calendar.getInstance().get(Calendar.MONTH);
                break;
            }
            case TYPE_DAY: {


                now = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                break;
            }
        }
        Logger.log("date_change : now = " + now);
        return now;
    }


    private NumericWheelAdapter createYearAdapter() {

        // The current year is the upper bound, so the wheel runs from startYear up to this year.
        int currentYear = currentDateField(Calendar.YEAR);

        NumericWheelAdapter adapter = new NumericWheelAdapter(context, startYear, currentYear);
        adapter.setLabel("年");
        return adapter;

    }

    private NumericWheelAdapter createMonthAdapter() {
        // The "%02d" format pads one-digit months, so month 3 shows as 03.
        NumericWheelAdapter adapter = new NumericWheelAdapter(context, 1, 12, "%02d");    ///创建adapter
        adapter.setLabel("月");
        return adapter;
    }

    /**
     * 初始化年，月
     */
    private void initWheels() {
        yearPicker.setViewAdapter(createYearAdapter());
        // Starts on the selected year, whose item is the year minus startYear.
        yearPicker.setCurrentItem(yearOffset);
        monthPicker.setViewAdapter(createMonthAdapter());
        // monthIndex is one-based, so its item index is monthIndex - 1.
        monthPicker.setCurrentItem(monthIndex - 1);
    }

    /**
     * 初始化天
     */
    private void initDayWheel() {
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 before the year and month. Otherwise today's day, such as 31, would
        // roll a lenient calendar into the next month once a shorter month is set.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, yearOffset + startYear);
        calendar.set(Calendar.MONTH, monthIndex - 1);
        // getActualMaximum gives the real length of the month and counts leap years, so February
        // of a leap year gives 29.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, maxDay);
        dayAdapter.setLabel("日");
        dayPicker.setViewAdapter(dayAdapter);
        // Starts the day wheel on the selected day of month, item day - 1.
        dayPicker.setCurrentItem(dayIndex - 1);
    }

    /**
     * 更新天
     */

    private void refreshDayWheel() {
        Calendar calendar = Calendar.getInstance();
        // Uses the same day-1-first order as initDayWheel, for the same reason.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, yearOffset + startYear);
        calendar.set(Calendar.MONTH, monthIndex - 1);
        Logger.log("date_change : select_year = " + calendar.get(Calendar.YEAR));
        Logger.log("date_change : select_month = " + calendar.get(Calendar.MONTH));
        final int maxMonthDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Logger.log("date_change : maxMonthDay = " + maxMonthDay);
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, maxMonthDay);
        dayAdapter.setLabel("日");
        dayPicker.setViewAdapter(dayAdapter);
        // The adapter is replaced on every call. The wheel position moves only when dayIndex is
        // past the new length, and then it goes to item maxMonthDay - 1.
        if (dayIndex > maxMonthDay) {
            dayIndex = maxMonthDay;
            dayPicker.setCurrentItem(maxMonthDay - 1);
        }
    }

    /**
     * Empty or unparsable text leaves the fields unchanged. The year is stored relative to
     * startYear, month and day as one-based values.
     */
    public void setSelectedDate(String time) {
        if (!TextUtils.isEmpty(time)) {
            long timestamp = parseTimeMillis(time);
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            if (timestamp != -1) {
                calendar.setTimeInMillis(timestamp);
                // Example: a parsed year of 1990 gives yearOffset 40, and Calendar's month 0
                // becomes monthIndex 1.
                this.yearOffset = calendar.get(Calendar.YEAR) - startYear;
                this.monthIndex = calendar.get(Calendar.MONTH) + 1;
                this.dayIndex = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }
    }

    public void showWithAnimation(Activity activity) {
        // A null activity shows nothing.
        if (activity != null) {
            // After the window is shown at the bottom of the decor view, pickerContainer slides up
            // over 400 ms from one of its own heights below to its resting place.
            TranslateAnimation animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1,
                    TranslateAnimation.RELATIVE_TO_SELF, 0
            );   ///显示视图，显示动画移动
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            animation.setDuration(400);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            pickerContainer.startAnimation(animation);
        }
    }

    public void dismissWithAnimation() {
        // Reverse slide: from the resting place down by one of its own heights.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1
        );
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window closes only when the slide ends, so the panel stays visible while it
                // moves out.
                dismiss();
            }
        });
        pickerContainer.startAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is matched by identity against the two buttons; any other view does
        // nothing.
        if (view == btnCancel) {
            dismissWithAnimation();
        } else if (view == btnConfirm) {
            if (callback != null) {
                // Uses the fields set by the last finished scroll or by setSelectedDate, not the
                // wheels' live positions.
                int year = yearOffset + startYear;
                int month = this.monthIndex;
                int day = this.dayIndex;
                StringBuffer sb = new StringBuffer();
                // twoDigits pads the month and day, so month 3 and day 7 end in -03-07.
                sb.append(String.valueOf(year)).append("-").append(twoDigits(month)).append("-").append(twoDigits(day));
                callback.onDateSelected(year, month, day, sb.toString());
            }
            // Dismisses after confirm whether or not a callback is set.
            dismissWithAnimation();
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day, String dateDesc);
    }

    public static long parseTimeMillis(String time) {
        // With the default lenient parsing, a leading yyyy-MM-dd is read and trailing text may be
        // accepted. A parse failure prints its stack trace and returns -1.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : -1;
    }

    public static String getTodayString() {
        // Produces today in the same yyyy-MM-dd pattern that parseTimeMillis reads; the
        // constructors use it to seed the fields.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date());
    }

    public static String twoDigits(int n) {
        // Pads one-digit values with a zero: 7 gives 07, while 12 stays 12.
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
