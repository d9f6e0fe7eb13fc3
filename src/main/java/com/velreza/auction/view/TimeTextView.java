/*
 * A TextView that counts a day/hour/minute/second interval down one second at a time and shows it
 * as text, leaving out leading units that are zero. setTimes loads the four values. Each run call
 * decrements through countDown, formats and sets the text, then reposts itself after 1000 ms while
 * any unit is nonzero, so one post(this) drives the whole countdown. run sets running, and setRun
 * only changes that flag.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velreza.auction.R;

/**
 * 显示倒计时的View
 * 
 */
public class TimeTextView extends TextView implements Runnable {

	/**
	 * 时间间隔数字 00:00:00:00
	 */
	private int[] times;

	/**
	 * 画笔
	 */
	Paint paint;

	/** 天:时:分:秒 */
	private long days, hours, minutes, seconds;

	/**
	 * 倒计时是否开启
	 */
	private boolean running = false;

	public TimeTextView(Context context) {
		super(context);
	}

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.TimeTextView);
		array.recycle();
	}

	public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();

		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.TimeTextView);
		array.recycle();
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
		this.times = times;
		// The array needs at least four entries, in day, hour, minute, second order. A shorter
		// array throws ArrayIndexOutOfBoundsException.
		days = times[0];
		hours = times[1];
		minutes = times[2];
		seconds = times[3];
	}

	/**
	 * Underflow borrows from the next larger unit, so 1 day 0:0:0 becomes 0 days 23:59:59.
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
	}

	@Override
	public void run() {
		running = true;
		countDown();
		String showtime = "";
		// The decrement happens before formatting, so the first text shown is already one second
		// below what setTimes gave. The format starts at the largest nonzero unit, so 0 days 2
		// hours shows hours, minutes and seconds.
		if (days == 0 && hours != 0) {
			showtime = hours + "小时" + minutes + "分钟" + seconds + "秒";
		} else if (days == 0 && hours == 0 && minutes != 0) {
			showtime = minutes + "分钟" + seconds + "秒";
		} else if (days == 0 && hours == 0 && minutes == 0) {
			showtime = seconds + "秒";
		} else {
			showtime = days + "天" + hours + "小时" + minutes + "分钟" + seconds + "秒";
		}

		setText(showtime);
		// The zero state is displayed once and then no further tick is posted.
		if (days > 0 || hours != 0 || minutes != 0 || seconds != 0)
			postDelayed(this, 1000);
	}

}
