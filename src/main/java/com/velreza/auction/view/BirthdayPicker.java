/*
 * Three wheels for year, month and day that open on today's date, for picking a birthday. Years
 * run from 100 years ago through this year. The day wheel is rebuilt whenever the year or month
 * wheel moves, so it offers only the days the chosen month has. Wheel items are zero-based
 * indexes, converted to real values on confirm.
 */
package com.velreza.auction.view;

import android.content.Context;

import com.velreza.auction.view.wheel.WheelChangeListener;
import com.velreza.auction.view.wheel.WheelPickerWindow;
import com.velreza.auction.view.wheel.WheelView;

import java.util.Calendar;
import java.util.Locale;

import adapter.NumericWheelAdapter;

/**
 * Year / month / day picker for a birthday, from 100 years ago to today; 确定 reports the date
 * and its "yyyy-MM-dd" text.
 */
public class BirthdayPicker extends WheelPickerWindow {

    public interface OnPickListener {
        void onPicked(int year, int month, int day, String date);
    }

    private static final int YEARS = 100;

    private final OnPickListener listener;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final int startYear;

    public BirthdayPicker(Context context, OnPickListener listener) {
        super(context);
        this.listener = listener;
        Calendar today = Calendar.getInstance();
        int thisYear = today.get(Calendar.YEAR);
        // With YEARS at 100, the year wheel holds 101 entries from startYear through thisYear, and
        // item i stands for startYear + i.
        startYear = thisYear - YEARS;

        yearWheel = addWheel(false);
        monthWheel = addWheel(true);
        dayWheel = addWheel(true);

        NumericWheelAdapter years = new NumericWheelAdapter(context, startYear, thisYear);
        years.setLabel("年");
        yearWheel.setViewAdapter(years);
        NumericWheelAdapter months = new NumericWheelAdapter(context, 1, 12, "%02d");
        months.setLabel("月");
        monthWheel.setViewAdapter(months);

        yearWheel.setCurrentItem(thisYear - startYear);
        // Calendar.MONTH is already zero-based, so it serves as the wheel index directly; the day
        // index is DAY_OF_MONTH minus one.
        monthWheel.setCurrentItem(today.get(Calendar.MONTH));
        updateDays();
        dayWheel.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);

        WheelChangeListener monthLength = new WheelChangeListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        yearWheel.addChangingListener(monthLength);
        monthWheel.addChangingListener(monthLength);
    }

    /**
     * Gives the day wheel as many days as the chosen month has.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() first drops the current time fields, so only the chosen year and month, at day
        // 1, decide the maximum. Month index 1 gives 29 in a leap year and 28 otherwise.
        calendar.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayWheel.getCurrentItem();
        NumericWheelAdapter days = new NumericWheelAdapter(context, 1, maxDay, "%02d");
        days.setLabel("日");
        dayWheel.setViewAdapter(days);
        // Keeps the chosen day unless the new month is shorter: index 30, the 31st, moved to a
        // 30-day month becomes index 29, the 30th.
        dayWheel.setCurrentItem(Math.min(day, maxDay - 1));
    }

    @Override
    protected void onConfirm() {
        int year = startYear + yearWheel.getCurrentItem();
        int month = monthWheel.getCurrentItem() + 1;
        int day = dayWheel.getCurrentItem() + 1;
        if (listener != null) {
            // Locale.US keeps the digits ASCII, and %02d pads a month of 3 or a day of 7 to 03 and
            // 07.
            listener.onPicked(year, month, day, String.format(Locale.US, "%d-%02d-%02d", year, month, day));
        }
    }
}
