/*
 * Draws a dimmed disc with a ring and the label 跳过, and drains the ring from full to empty over
 * three seconds with a ValueAnimator whose updates set progress and redraw. Both the natural end
 * of that animation and skip() go through finish(), which uses the finished flag so the listener
 * is called at most once per start(). Until start() runs, progress stays 1 and the ring is full.
 */
package com.velreza.auction.view.dakaview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round "跳过" button of the splash screen: a ring drains over the countdown; when it is empty,
 * or on skip(), OnFinishAnimListener is told once.
 */
public class CostomCircleCountDown extends View {

    public interface OnFinishAnimListener {
        void onFinishAnim();
    }

    private static final long DURATION_MS = 3000;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    /**
     * Fraction of the ring drawn, from 1 (full) down to 0; onDraw turns it into the sweep angle.
     */
    private float progress = 1f;
    private ValueAnimator animator;
    /**
     * Set by the first finish() after a start(); start() clears it so a new run can report again.
     */
    private boolean finished = false;
    private OnFinishAnimListener listener;

    public CostomCircleCountDown(Context context) {
        this(context, null);
    }

    public CostomCircleCountDown(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CostomCircleCountDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.parseColor("#66000000"));
        ringPaint.setColor(Color.parseColor("#CA0A37"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnFinishAnimListener(OnFinishAnimListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the countdown from a full ring.
     */
    public void start() {
        // Cancelling the previous run keeps two animators from writing progress at once; that
        // run's own cancelled flag stops it from calling finish().
        if (animator != null) {
            animator.cancel();
        }
        finished = false;
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // One flag per run: cancel() is also followed by onAnimationEnd, so without it a
            // restart or detaching would still report a finish from the cancelled run.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    finish();
                }
            }
        });
        animator.start();
    }

    /**
     * Ends the countdown now.
     */
    public void skip() {
        if (animator != null) {
            animator.cancel();
        }
        // Empties the ring at once rather than waiting for the animation.
        progress = 0f;
        invalidate();
        finish();
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        if (listener != null) {
            listener.onFinishAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops updates to a detached view; through the cancelled flag the listener is not told.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default 40dp on each side, e.g. 80 px at density 2, unless the parent's spec forces
        // another size.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = ringPaint.getStrokeWidth();
        // Keeps the stroke inside the view: an 80 px view with a 4 px stroke gives radius 40 − 4 =
        // 36.
        float radius = Math.min(cx, cy) - stroke;
        canvas.drawCircle(cx, cy, radius, fillPaint);
        ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at 12 o'clock (−90°) and sweeps clockwise; progress 0.5 gives 180°, so the arc
        // shortens as the countdown runs.
        canvas.drawArc(ringRect, -90, 360 * progress, false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // and centres the glyphs on cy.
        canvas.drawText("跳过", cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
