/*
 * Draws a vertical picker whose current item sits between two divider lines at the middle, with
 * the rows around it fading by distance. Touches go through a GestureDetector: drags call scrollBy
 * directly, while flings run a Scroller that flingStep steps frame by frame. Both paths end in
 * justify, which animates offset to a whole row. offset and currentItem are the shared state.
 * scrollBy keeps offset under one row by moving currentItem whenever a full row passes, and change
 * listeners hear of every move. Scroll listeners hear of the start once per gesture and of the
 * finish once the wheel has settled.
 */
package com.velreza.auction.view.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems rows of its adapter's text with the current item in
 * the middle; dragging or flinging turns it and it settles on the nearest item. Cyclic wheels
 * wrap around.
 */
public class WheelView extends View {

    /**
     * Duration of justify's settle animation, in milliseconds.
     */
    private static final int JUSTIFY_MS = 200;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private boolean cyclic = false;

    private final List<WheelChangeListener> changingListeners = new ArrayList<>();
    private final List<WheelScrollListener> scrollingListeners = new ArrayList<>();

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Kept in a field so that a new touch in onDown can cancel a settle that is still running.
     */
    private ValueAnimator justifyAnimator;

    /** Pixels the wheel is turned past the current item; positive shows earlier items. */
    private float offset = 0;
    /**
     * The scroller y already applied. flingStep passes only the change since the last frame to
     * scrollBy, and onFling resets this to 0 because every fling starts at y 0.
     */
    private int lastFlingY;
    /**
     * Guards startScrolling and finishScrolling so that each gesture reports its start and its
     * finish once.
     */
    private boolean scrolling = false;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Row height and measured width both derive from this text size, since itemHeight is 2.4
        // times it.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling and removes the pending flingStep, so that step
                // cannot call justify under the finger.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    removeCallbacks(flingStep);
                }
                // Listeners are removed before cancel because cancel still ends the animation.
                // Without this, onAnimationEnd would zero offset and fire finishScrolling in the
                // middle of the new drag.
                if (justifyAnimator != null) {
                    justifyAnimator.removeAllListeners();
                    justifyAnimator.cancel();
                }
                // Returning true lets the detector go on to report scrolls and flings for this
                // gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous position minus the current one. A downward drag
                // therefore gives a positive dy, which shows earlier items.
                scrollBy(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastFlingY = 0;
                // Starts at y 0 with the touch velocity, inside bounds far beyond any fling, so
                // friction alone brings the scroller to a stop.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postOnAnimation(flingStep);
                return true;
            }
        });
    }

    /**
     * Runs once per animation frame during a fling and turns the wheel by the scroller's movement
     * since the previous frame. When the scroller is done, it settles the wheel through justify.
     */
    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                scrollBy(y - lastFlingY);
                lastFlingY = y;
                if (!scroller.isFinished()) {
                    postOnAnimation(this);
                    return;
                }
            }
            justify();
        }
    };

    public void setViewAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts with no partial turn. currentItem is clamped to the last item, or
        // to 0 for an empty adapter, so it stays a valid index.
        offset = 0;
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        // The measured height is visibleItems rows, so layout must run again.
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Jumps without animation. An out-of-range index is ignored on a plain wheel and wrapped on a
     * cyclic one: with 10 items, -1 becomes ((-1 % 10) + 10) % 10 = 9, and 23 becomes 3.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        // Any partial turn is dropped, even when index equals the current item.
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChanging(old, index);
        }
        invalidate();
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(WheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        // A 34px text size gives rows of (int) 81.6 = 81px.
        return (int) (textPaint.getTextSize() * 2.4f);
    }

    private void notifyChanging(int oldValue, int newValue) {
        // Iterates over a copy, so a listener may add listeners during the callback.
        for (WheelChangeListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (WheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (WheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /**
     * Turns the wheel by dy pixels (positive: towards earlier items), moving the current item
     * each time a whole row passes the middle.
     */
    private void scrollBy(float dy) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        offset += dy;
        int h = itemHeight();
        // Counts the whole rows crossed, truncated toward zero. With h = 81 and offset 170, steps
        // is 2, the current item moves back two, and offset keeps the remaining 8.
        int steps = (int) (offset / h);
        if (steps != 0) {
            int target = currentItem - steps;
            if (cyclic) {
                // Cyclic wheels wrap the target, so turning back from item 0 by one row lands on
                // the last item.
                target = ((target % count) + count) % count;
                offset -= steps * h;
            } else {
                // A plain wheel stops at its ends. steps is cut to the rows actually available, so
                // offset loses only what currentItem moved: at item 1 with steps 3, steps becomes
                // 1 and target becomes 0.
                if (target < 0) {
                    steps = currentItem;
                    target = 0;
                } else if (target >= count) {
                    steps = currentItem - (count - 1);
                    target = count - 1;
                }
                offset -= steps * h;
            }
            if (target != currentItem) {
                int old = currentItem;
                currentItem = target;
                notifyChanging(old, target);
            }
        }
        if (!cyclic) {
            // At the ends the wheel can be pulled at most half a row further.
            if (currentItem == 0 && offset > h / 2f) {
                offset = h / 2f;
            } else if (currentItem == count - 1 && offset < -h / 2f) {
                offset = -h / 2f;
            }
        }
        invalidate();
    }

    /**
     * Settles on the nearest item.
     */
    private void justify() {
        // Chooses the end offset. It is 0 when the wheel is within half a row of alignment,
        // otherwise one full row in the offset's direction, which scrollBy turns into a change of
        // currentItem. With h = 81, offset 50 ends at 81 and offset -30 ends at 0.
        int h = itemHeight();
        final float start = offset;
        float end = 0;
        if (Math.abs(start) > h / 2f) {
            end = start > 0 ? h : -h;
        }
        // Already aligned: offset is reset and the gesture finishes without an animation.
        if (start == end) {
            offset = 0;
            finishScrolling();
            return;
        }
        justifyAnimator = ValueAnimator.ofFloat(start, end);
        justifyAnimator.setDuration(JUSTIFY_MS);
        justifyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Holds the animated value already applied, so each update passes only the difference
            // to scrollBy.
            private float last = start;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                scrollBy(value - last);
                last = value;
            }
        });
        justifyAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // At the end the wheel rests on a whole row. offset is forced to exactly 0 so that
                // no float remainder is left.
                offset = 0;
                invalidate();
                finishScrolling();
            }
        });
        justifyAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel takes touches without turning.
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        if (getParent() != null) {
            // Stops a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Settles on release only when no fling is running. The detector has already started any
        // fling for this UP, and flingStep calls justify itself when that fling ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits visibleItems rows, and the width fits six times the text size, both plus
        // padding.
        int height = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        int width = (int) (textPaint.getTextSize() * 6) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // Draws one extra row beyond each edge so that rows sliding in are visible: 5 visible
        // items give half = 3, so rows -3 through 3 are drawn.
        int half = visibleItems / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so that the text's vertical centre lands on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h + offset;
            // Fades rows linearly with distance from the centre, down to no less than 15% opacity.
            // With half = 3, a row one row away has distance 1/3.5 ≈ 0.29 and alpha 182.
            float distance = Math.abs(y - centerY) / (h * (half + 0.5f));
            int alpha = (int) (255 * Math.max(0.15f, 1f - distance));
            // The row within half a row of the centre, between the divider lines, gets the darker
            // colour. setColor comes before setAlpha because setColor also resets alpha.
            textPaint.setColor(Math.abs(y - centerY) < h / 2f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            textPaint.setAlpha(alpha);
            CharSequence text = adapter.getItemText(index);
            if (text == null) {
                continue;
            }
            // Text wider than the content area is cut with an ellipsis at the end.
            String shown = TextUtils.ellipsize(text, textPaint, getWidth() - getPaddingLeft() - getPaddingRight(), TextUtils.TruncateAt.END).toString();
            canvas.drawText(shown, centerX, y + baselineShift, textPaint);
        }
    }
}
