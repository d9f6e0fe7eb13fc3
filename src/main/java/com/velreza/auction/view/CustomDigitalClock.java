/*
 * Shows a countdown to an end time in a TextView by running one Runnable on a main-thread Handler.
 * Each run recomputes the time left from the system clock instead of subtracting a second, so the
 * display cannot drift. setEndTime restarts the loop, attaching resumes it if an end time is set
 * and no loop is running, and detaching cancels it. The ticking flag keeps these three paths from
 * starting a second loop.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the time left until an end time, ticking once a second: "d天 HH:mm:ss", or
 * "HH:mm:ss" under a day, and stops at 00:00:00.
 */
public class CustomDigitalClock extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    /**
     * True while a tick is pending or running; it is cleared when the loop ends or the view
     * detaches.
     */
    private boolean ticking = false;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long left = endTime - System.currentTimeMillis();
            setText(format(left));
            // The loop stops at zero or once the view is detached, and clearing ticking lets a
            // later attach or setEndTime start it again.
            if (left > 0 && isAttachedToWindow()) {
                // Next tick on the next whole second of the remaining time.
                long delay = left % 1000;
                // With 5,300 ms left the delay is 300 ms, so the next run lands on about 5,000 ms
                // and shows the new second; a remainder of 0 waits a full second.
                handler.postDelayed(this, delay == 0 ? 1000 : delay);
            } else {
                ticking = false;
            }
        }
    };

    public CustomDigitalClock(Context context) {
        super(context);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param endTime end time in milliseconds since the epoch
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        // Dropping any pending tick first keeps two loops from running side by side after a
        // restart.
        handler.removeCallbacks(ticker);
        ticking = true;
        ticker.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An endTime of 0 or less, including a clock that was never given one, does not start the
        // loop.
        if (endTime > 0 && !ticking) {
            ticking = true;
            ticker.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(ticker);
        ticking = false;
    }

    private static String format(long millis) {
        if (millis <= 0) {
            return "00:00:00";
        }
        // Rounds up to whole seconds, so 00:00:00 appears only when no time is left: 1,001 ms
        // shows 00:00:02 and 1 ms shows 00:00:01.
        long seconds = (millis + 999) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String hms = two(hours) + ":" + two(minutes) + ":" + two(secs);
        // 90,061 s is 1 day, 1 hour, 1 minute and 1 second, and shows as "1天 01:01:01"; because
        // days take the rest, the hours part never passes 23.
        return days > 0 ? days + "天 " + hms : hms;
    }

    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
