package com.velreza.auction.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;

/** 倒计时功能 */
public class TimeDownView extends RelativeLayout implements Runnable {
	/** 天 */
	private TextView dayView;
	/** 小时 */
	private TextView hourView;
	/** 分钟 */
	private TextView minuteView;
	/** 秒 */
	private TextView secondView;

	/** 时间间隔数字 00:00:00:00 */
	private int[] times;

	/** 画笔 */
	private Paint paint;

	/** 天:时:分:秒 */
	private long days, hours, minutes, seconds;

	/** 倒计时是否开启 */
	private boolean running = false;

	public TimeDownView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public TimeDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public TimeDownView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		View.inflate(context, R.layout.timedown_layout, this);
		dayView = (TextView) findViewById(R.id.timedown_day);
		hourView = (TextView) findViewById(R.id.timedown_hour);
		minuteView = (TextView) findViewById(R.id.timedown_min);
		secondView = (TextView) findViewById(R.id.timedown_second);
		paint = new Paint();
	}

	public int[] getTimes() {
		return times;
	}

	/**
	 * 设置倒计时时间间隔
	 * 
	 * @param times
	 */
	public void setTimes(int[] times) {
		// times needs at least four entries, read as days, hours, minutes and seconds. A shorter
		// array throws.
		this.times = times;
		days = times[0];
		hours = times[1];
		minutes = times[2];
		seconds = times[3];
	}

	/**
	 * Borrows down the chain like a clock: 1 d 0 h 0 m 0 s becomes 0 d 23 h 59 m 59 s. Values
	 * above 59 or 23 are not normalised.
	 */
	private void countDown() {
		seconds--;
		if (seconds < 0) {
			minutes--;
			seconds = 59;
			if (minutes < 0) {
				minutes = 59;
				hours--;
				if (hours < 0) {
					hours = 23;
					days--;
				}
			}
		}
	}

	public boolean isRunning() {
		return running;
	}

	public void setRun(boolean run) {
		this.running = run;
		// Stopping also drops the tick already posted.
		if (!run) {
			removeCallbacks(this);
		}
	}

	@Override
	public void run() {
		// Once zero has been shown the countdown ends instead of going below zero.
		if (days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0) {
			running = false;
			return;
		}
		running = true;
		// The value is decremented before it is shown, so the first tick displays one second less
		// than was set.
		countDown();
		String showtime = "还剩" + days + "天" + hours + "小时" + minutes + "分钟"
				+ seconds + "秒";
		dayView.setText(days + "");
		hourView.setText(hours + "");
		minuteView.setText(minutes + "");
		secondView.setText(seconds + "");
		// Each call schedules the next one 1000 ms later, so a single post(this) keeps the
		// countdown ticking until it reaches zero or setRun(false) is called.
		postDelayed(this, 1000);
	}

}
