// Stand-in for cn.iwgang:countdownview CountdownView: a TextView that counts down to zero and shows the time left.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * This stub is a TextView that shows the time as styled text, whereas the library's CountdownView
 * extends View and draws the digits on its canvas itself.
 */
public class CountdownView extends TextView {
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    /** Called about every interval ms with the time left. */
    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    private boolean showDay, showHour, showMinute = true, showSecond = true, showMillisecond;
    private String suffixDay, suffixHour, suffixMinute, suffixSecond, suffixMillisecond;
    private Integer timeTextColor, suffixTextColor;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endAt;
    private long remainTime;
    private boolean running;
    private OnCountdownEndListener endListener;
    private long interval;
    private long previousIntervalTime;
    private OnCountdownIntervalListener intervalListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                allShowZero();
                if (endListener != null) endListener.onEnd(CountdownView.this);
                return;
            }
            updateShow(left);
            if (interval > 0 && intervalListener != null) {
                if (previousIntervalTime == 0) {
                    previousIntervalTime = left;
                } else if (left + interval <= previousIntervalTime) {
                    previousIntervalTime = left;
                    intervalListener.onInterval(CountdownView.this, remainTime);
                }
            }
            long step = showMillisecond ? 10 : 1000;
            long next = left % step;
            handler.postDelayed(this, next == 0 ? step : next);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            showDay = attrs.getAttributeBooleanValue(NS, "isShowDay", false);
            showHour = attrs.getAttributeBooleanValue(NS, "isShowHour", false);
            showMinute = attrs.getAttributeBooleanValue(NS, "isShowMinute", true);
            showSecond = attrs.getAttributeBooleanValue(NS, "isShowSecond", true);
            showMillisecond = attrs.getAttributeBooleanValue(NS, "isShowMillisecond", false);
            String suffix = attrs.getAttributeValue(NS, "suffix");
            suffixDay = pick(attrs.getAttributeValue(NS, "suffixDay"), suffix);
            suffixHour = pick(attrs.getAttributeValue(NS, "suffixHour"), suffix);
            suffixMinute = pick(attrs.getAttributeValue(NS, "suffixMinute"), suffix);
            suffixSecond = pick(attrs.getAttributeValue(NS, "suffixSecond"), null);
            suffixMillisecond = pick(attrs.getAttributeValue(NS, "suffixMillisecond"), null);
        }
        updateShow(0);
    }

    private static String pick(String value, String fallback) {
        return value != null ? value : fallback;
    }

    /** Starts counting down from millisecond; zero or less does nothing. */
    public void start(long millisecond) {
        if (millisecond <= 0) return;
        stop();
        previousIntervalTime = 0;
        endAt = SystemClock.elapsedRealtime() + millisecond;
        running = true;
        updateShow(millisecond);
        handler.removeCallbacks(tick);
        long step = showMillisecond ? 10 : 1000;
        long next = millisecond % step;
        handler.postDelayed(tick, next == 0 ? step : next);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void allShowZero() {
        updateShow(0);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        this.intervalListener = listener;
    }

    public void customTimeShow(boolean isShowDay, boolean isShowHour, boolean isShowMinute, boolean isShowSecond, boolean isShowMillisecond) {
        showDay = isShowDay;
        showHour = isShowHour;
        showMinute = isShowMinute;
        showSecond = isShowSecond;
        showMillisecond = isShowMillisecond;
        updateShow(remainTime);
    }

    /** Applies the settings of a built config (unset ones stay as they are). */
    public void dynamicShow(DynamicConfig config) {
        if (config == null) return;
        if (config.showDay != null) showDay = config.showDay;
        if (config.showHour != null) showHour = config.showHour;
        if (config.showMinute != null) showMinute = config.showMinute;
        if (config.showSecond != null) showSecond = config.showSecond;
        if (config.showMillisecond != null) showMillisecond = config.showMillisecond;
        if (config.timeTextColor != null) timeTextColor = config.timeTextColor;
        if (config.suffixTextColor != null) suffixTextColor = config.suffixTextColor;
        updateShow(remainTime);
    }

    public void updateShow(long ms) {
        remainTime = Math.max(ms, 0);
        long t = remainTime;
        long day = t / 86400000L;
        long hour = t % 86400000L / 3600000L;
        long minute = t % 3600000L / 60000L;
        long second = t % 60000L / 1000L;
        long millis = t % 1000L / 10L;
        if (!showDay) hour += day * 24;
        if (!showHour) minute += hour * 60;
        if (!showMinute) second += minute * 60;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (showDay) part(sb, String.valueOf(day), showHour || showMinute || showSecond ? pick(suffixDay, ":") : suffixDay);
        if (showHour) part(sb, two(hour), showMinute || showSecond ? pick(suffixHour, ":") : suffixHour);
        if (showMinute) part(sb, two(minute), showSecond ? pick(suffixMinute, ":") : suffixMinute);
        if (showSecond) part(sb, two(second), showMillisecond ? pick(suffixSecond, ".") : suffixSecond);
        if (showMillisecond) part(sb, two(millis), suffixMillisecond);
        setText(sb);
    }

    private void part(SpannableStringBuilder sb, String time, String suffix) {
        int start = sb.length();
        sb.append(time);
        if (timeTextColor != null) {
            sb.setSpan(new ForegroundColorSpan(timeTextColor), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (suffix != null && suffix.length() > 0) {
            start = sb.length();
            sb.append(suffix);
            if (suffixTextColor != null) {
                sb.setSpan(new ForegroundColorSpan(suffixTextColor), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static String two(long v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }
}
