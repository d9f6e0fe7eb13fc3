/*
 * A FrameLayout that draws a stroked rectangle over its children and, through the Animatable
 * start/stop pair, fades that rectangle out over DURATION_MS. start records startTime and posts
 * the animator Runnable. On each frame the Runnable recomputes outlineAlpha from the elapsed time,
 * invalidates, and reposts itself every FRAME_DELAY_MS until the time is up. dispatchDraw reads
 * outlineAlpha and the shared JazzyViewPager.outlineColor on every draw. init gives the view 10 dp
 * padding, so the outline drawn 5 dp inside the edge lies in the padding around the content.
 */
package com.velreza.auction.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.velreza.auction.R;

/**
 * Контейнер, рисующий вокруг содержимого рамку, которая плавно исчезает.
 */
public class OutlineContainer extends FrameLayout implements Animatable {
	
	private static final long DURATION_MS = 500;
	private static final long FRAME_DELAY_MS = 16;
	
	private Paint paint;
	private boolean running = false;
	private long startTime; // время начала анимации
	private float outlineAlpha = 1.0f; // прозрачность рамки
	private final Interpolator interpolator = new Interpolator(){	// кубическое замедление
		@Override
		public float getInterpolation(float t) {
			// Computes (t-1)^3 + 1, so an input of 0.5 gives 0.875.
			t -= 1.0f;
			return t * t * t + 1.0f;
		}
	};
	private final Runnable animator = new Runnable() {
		
		@Override
		public void run() {
			final long tms = AnimationUtils.currentAnimationTimeMillis() - startTime;
			if (tms >= DURATION_MS) {
				outlineAlpha = 0.0f;
				invalidate();
				// Alpha is zeroed and invalidated before stopping so the last frame draws no
				// outline, and returning without a repost ends the loop.
				stop();
				return;
			}
			// The input falls from 1 to 0 over time, so alpha = 1 - (tms/500)^3. At 250 ms alpha
			// is 0.875 and at 400 ms it is about 0.49, so the fade starts slowly and speeds up
			// near the end.
			outlineAlpha = interpolator.getInterpolation(1.0f - (float) tms / DURATION_MS);
			invalidate();
			// This repost does not consult running; the loop ends only through the time check
			// above.
			postDelayed(animator, FRAME_DELAY_MS);
		}
	};

	public OutlineContainer(Context context) {
		super(context);
		init();
	}

	public OutlineContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public OutlineContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(dpToPx(getResources(), 2));
		paint.setColor(getResources().getColor(R.color.holo_blue));
		paint.setStyle(Paint.Style.STROKE);
		
		final int padding = dpToPx(getResources(), 10);
		setPadding(padding, padding, padding, padding);
	}
	
	/**
	 * Рисует рамку поверх дочерних view цветом из JazzyViewPager.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		
		final int outset = dpToPx(getResources(), 5);
		// The color is re-synced on each draw, so a change to the static
		// JazzyViewPager.outlineColor shows on the next frame and replaces the color set in init.
		if(paint.getColor() != JazzyViewPager.outlineColor) {
			paint.setColor(JazzyViewPager.outlineColor);
		}
		// setColor also sets the paint's alpha from the color, so the fade alpha must be applied
		// afterwards. An outlineAlpha of 0.5 gives 127.
		paint.setAlpha((int)(255 * outlineAlpha));
		canvas.drawRect(new Rect(outset, outset, getMeasuredWidth() - outset, getMeasuredHeight() - outset), paint);
	}
	
	public void setOutlineAlpha(float alpha) {
		outlineAlpha = alpha;
	}
	
	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	public void start() {
		// A second start while running neither resets startTime nor posts another animator.
		if(running) {
			return ;
		}
		running = true;
		startTime = AnimationUtils.currentAnimationTimeMillis();
		post(animator);
	}

	@Override
	public void stop() {
		if(!running) {
			return ;
		}
		running = false;
	}
	
	/**
	 * Переводит dp в пиксели.
	 */
	public int dpToPx(Resources r, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
	}

}
