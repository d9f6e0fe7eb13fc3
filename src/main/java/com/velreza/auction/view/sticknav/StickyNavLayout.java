/*
 * Moves the layout's own scrollY between 0 and topViewHeight before the content scrolls inside.
 * onInterceptTouchEvent takes a vertical drag from the children while the top view still shows, or
 * for a downward drag when the content is at its start. onTouchEvent then scrolls by the drag and
 * starts an OverScroller fling, which computeScroll advances frame by frame. Every position change
 * passes through scrollTo, which clamps the value, tracks topHidden and notifies the listener.
 */
package com.velreza.auction.view.sticknav;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;

/**
 * Vertical layout of a top view, a tab indicator and a content pager (its first three children):
 * scrolling up first hides the top view, after which the indicator sticks at the top and the
 * content scrolls; scrolling down brings the top view back once the content is at its start.
 */
public class StickyNavLayout extends LinearLayout {

    public interface OnTopStateChangeListener {
        /** The layout scrolled; topMax is how far the top view can scroll away. */
        void onTopOffsetChanged(int topMax);

        /** The top view became fully hidden or started to show again. */
        void onTopStateChanged(int topMax);
    }

    private View topView;
    private View navView;
    private ViewGroup contentView;
    /**
     * Both the top view's measured height and the largest scrollY; it is set in onSizeChanged.
     */
    private int topViewHeight;
    /**
     * True once scrollY equals topViewHeight; only scrollTo changes it.
     */
    private boolean topHidden = false;

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int maximumVelocity;
    private final int minimumVelocity;
    private float lastY;
    private boolean dragging;
    private OnTopStateChangeListener listener;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnTopStateChangeListener(OnTopStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Roles are taken purely from child order: top view first, indicator second, content
        // third.
        topView = getChildAt(0);
        navView = getChildAt(1);
        View content = getChildAt(2);
        // If the third child is not a ViewGroup, contentView stays null. onMeasure then skips
        // resizing, and contentAtTop treats the content as being at its start.
        if (content instanceof ViewGroup) {
            contentView = (ViewGroup) content;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView != null && navView != null) {
            // The content fills the screen below the stuck indicator.
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            // For example, a 1920 px layout with a 120 px indicator gives the content 1800 px. The
            // children then overflow the layout by exactly the top view's height, which is the
            // scroll range. Measuring again applies the new height.
            params.height = getMeasuredHeight() - navView.getMeasuredHeight();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // If there is no top view the range is 0, and scrollTo then pins the layout at 0.
        topViewHeight = topView == null ? 0 : topView.getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                if (Math.abs(dy) > touchSlop) {
                    // Takes the gesture only when the layout itself should move: while the top
                    // view shows, any vertical drag past the slop; once it is hidden, only a
                    // downward drag when the content cannot scroll up. Otherwise the child keeps
                    // the events.
                    if (!topHidden || (dy > 0 && contentAtTop(contentView))) {
                        dragging = true;
                        // Resetting lastY here makes the first scrollBy in onTouchEvent start from
                        // this point, so the slop distance does not show up as a jump.
                        lastY = y;
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling so the finger catches the content.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastY = y;
                // Returning true for the down event keeps the following moves coming to this view
                // when no child took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                // dragging may already be true from interception, and in that case the slop check
                // is skipped.
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving down gives a positive dy and lowers scrollY, which reveals
                    // the top view. scrollBy goes through scrollTo, which clamps the result.
                    scrollBy(0, (int) -dy);
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // The velocity is measured in pixels per second and capped at the system's maximum
                // fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > minimumVelocity) {
                    // Negated because an upward swipe gives a negative velocity but must raise
                    // scrollY.
                    fling(-velocityY);
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocityTracker();
                break;
        }
        return super.onTouchEvent(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void fling(int velocityY) {
        // The fling is bounded to y between 0 and topViewHeight, with x held at 0.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, topViewHeight);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current y and asks for another frame until the fling
        // ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps to the top view's range: with topViewHeight 600, 750 becomes 600 and -20 becomes
        // 0.
        y = Math.max(0, Math.min(y, topViewHeight));
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        // Hidden is judged from the actual scrollY after clamping. A zero topViewHeight never
        // counts as hidden.
        boolean hidden = topViewHeight > 0 && getScrollY() == topViewHeight;
        if (listener != null) {
            // This fires on every call, even when the position did not change. onTopStateChanged
            // fires only when topHidden flips.
            listener.onTopOffsetChanged(topViewHeight);
        }
        if (hidden != topHidden) {
            topHidden = hidden;
            if (listener != null) {
                listener.onTopStateChanged(topViewHeight);
            }
        }
    }

    /**
     * Stops a running fling.
     */
    public void stopScroll() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    /**
     * Scrolls the lists inside the content back to their start.
     */
    public void resetScroll() {
        resetScroll(contentView);
    }

    private void resetScroll(View view) {
        // Each known list type is sent to its start. Any other ViewGroup is searched recursively,
        // so lists nested in pager pages are reset too.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(0);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).setSelection(0);
        } else if (view instanceof ScrollView) {
            view.scrollTo(0, 0);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                resetScroll(group.getChildAt(i));
            }
        }
    }

    /**
     * True when no shown scrollable view inside can scroll further up.
     */
    private boolean contentAtTop(View view) {
        // A missing or not visible view counts as being at its start, so it never stops the top
        // view from coming back.
        if (view == null || view.getVisibility() != VISIBLE) {
            return true;
        }
        // Direction -1 asks whether the view can still scroll towards its start.
        if (view.canScrollVertically(-1)) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Skips children laid out outside the shown width, such as offscreen pager pages.
                if (child.getRight() <= group.getScrollX()
                        || child.getLeft() >= group.getScrollX() + group.getWidth()) {
                    continue;
                }
                if (!contentAtTop(child)) {
                    return false;
                }
            }
        }
        return true;
    }
}
