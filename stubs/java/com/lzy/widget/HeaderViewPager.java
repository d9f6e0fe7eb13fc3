// Stand-in for com.lzy.widget HeaderViewPager: a vertical LinearLayout whose first child (the header) scrolls away before the page below scrolls.
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class HeaderViewPager extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final HeaderScrollHelper helper = new HeaderScrollHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minVelocity;
    private final int maxVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    private int topOffset;
    private int maxY;
    private int curY;
    private float downX, downY, lastY;
    private boolean verticalDrag, decided;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minVelocity = vc.getScaledMinimumFlingVelocity();
        maxVelocity = vc.getScaledMaximumFlingVelocity();
        if (attrs != null) {
            // Only a literal value such as "48dp" or "20px" is read from the raw attribute string
            // in this stub, so a resource reference fails to parse and gives 0, unlike the
            // library, which reads hvp_topOffset through a TypedArray and resolves references.
            topOffset = parseDimension(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "hvp_topOffset"), context);
        }
    }

    private static int parseDimension(String value, Context context) {
        if (value == null) return 0;
        try {
            float density = context.getResources().getDisplayMetrics().density;
            String v = value.trim();
            if (v.endsWith("dip")) return (int) (Float.parseFloat(v.substring(0, v.length() - 3)) * density + 0.5f);
            if (v.endsWith("dp") || v.endsWith("sp")) return (int) (Float.parseFloat(v.substring(0, v.length() - 2)) * density + 0.5f);
            if (v.endsWith("px")) return (int) Float.parseFloat(v.substring(0, v.length() - 2));
            return (int) Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildAt(0);
        if (head == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
        maxY = Math.max(0, head.getMeasuredHeight() - topOffset);
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
        if (curY > maxY) scrollTo(0, maxY);
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        helper.setCurrentScrollableContainer(container);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    /** True once the header has scrolled fully away and the page sticks at the top. */
    public boolean isStickied() {
        return curY == maxY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX(), y = ev.getY();
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downX = x;
                downY = y;
                lastY = y;
                decided = false;
                verticalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!decided) {
                    float dx = Math.abs(x - downX), dy = Math.abs(y - downY);
                    if (dx > touchSlop || dy > touchSlop) {
                        decided = true;
                        verticalDrag = dy > dx;
                    }
                }
                if (verticalDrag) {
                    int delta = (int) (lastY - y);
                    lastY = y;
                    boolean headMoves = (delta > 0 && curY < maxY) || (delta < 0 && curY > 0 && helper.isTop());
                    if (headMoves) {
                        scrollBy(0, delta);
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                } else {
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (verticalDrag && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                    int vy = (int) -velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minVelocity && ((vy > 0 && curY < maxY) || (vy < 0 && curY > 0 && helper.isTop()))) {
                        scroller.fling(0, curY, 0, vy, 0, 0, 0, maxY);
                        invalidate();
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollTo(0, y);
            postInvalidate();
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(0, curY + y);
    }

    @Override
    public void scrollTo(int x, int y) {
        y = Math.max(0, Math.min(y, maxY));
        curY = y;
        super.scrollTo(0, y);
        if (onScrollListener != null) onScrollListener.onScroll(curY, maxY);
    }
}
