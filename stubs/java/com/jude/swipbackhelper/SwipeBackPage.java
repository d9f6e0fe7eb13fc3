// Stand-in for com.jude:swipebackhelper SwipeBackPage: drag from the left edge to close the activity.
package com.jude.swipbackhelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackPage {
    final Activity activity;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private boolean enabled = true;
    private float sensitivity = 0.5f;
    private float edgePercent = 0.2f;
    private boolean relateEnabled;
    /**
     * The close point is fixed at 0.4 of the width in this stub, while the library's SwipeBackPage
     * lets setClosePercent change it.
     */
    private static final float CLOSE_PERCENT = 0.4f;
    private static final int RELATE_OFFSET = 500;
    private SwipeLayout layout;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    public SwipeBackPage addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    public SwipeBackPage setSwipeBackEnable(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /** Sensitivity to sideways drags: 0 slow to react, 1 quick. */
    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.sensitivity = Math.max(0f, Math.min(1f, sensitivity));
        return this;
    }

    /** Part of the screen width, from the left, where a drag may start. */
    public SwipeBackPage setSwipeEdgePercent(float edgePercent) {
        this.edgePercent = edgePercent;
        return this;
    }

    /** Whether the page below moves along while dragging. */
    public SwipeBackPage setSwipeRelateEnable(boolean relateEnabled) {
        this.relateEnabled = relateEnabled;
        return this;
    }

    void attach() {
        if (layout != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0) return;
        View content = decor.getChildAt(0);
        decor.removeView(content);
        layout = new SwipeLayout(activity);
        layout.addView(content);
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void moveRelated(float fraction) {
        SwipeBackPage prev = SwipeBackHelper.previous(this);
        if (relateEnabled && prev != null && prev.layout != null) {
            prev.layout.setTranslationX(-RELATE_OFFSET * (1 - fraction));
        }
    }

    private void resetRelated() {
        SwipeBackPage prev = SwipeBackHelper.previous(this);
        if (prev != null && prev.layout != null) prev.layout.setTranslationX(0);
    }

    /**
     * This layout only slides the content sideways in this stub, while the library's swipe layout
     * also draws a scrim and an edge shadow behind the moving page.
     */
    private class SwipeLayout extends FrameLayout {
        private final int slop;
        private float downX, downY;
        private boolean tracking, dragging;

        SwipeLayout(Context context) {
            super(context);
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!enabled) return false;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    tracking = downX <= getWidth() * edgePercent;
                    if (tracking) for (SwipeListener l : listeners) l.onEdgeTouch();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX, dy = Math.abs(ev.getY() - downY);
                    if (tracking && dx > slop * (2 - sensitivity) && dx > dy) dragging = true;
                    break;
                default:
                    tracking = false;
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!enabled || !tracking) return super.onTouchEvent(ev);
            float dx = Math.max(0, ev.getX() - downX);
            View content = getChildAt(0);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    dragging = true;
                    content.setTranslationX(dx);
                    float fraction = getWidth() == 0 ? 0 : dx / getWidth();
                    moveRelated(fraction);
                    for (SwipeListener l : listeners) l.onScroll(fraction, (int) dx);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() * CLOSE_PERCENT) {
                        for (SwipeListener l : listeners) l.onScrollToClose();
                        content.animate().translationX(getWidth()).setDuration(200).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                resetRelated();
                                activity.finish();
                                activity.overridePendingTransition(0, 0);
                            }
                        }).start();
                    } else {
                        content.animate().translationX(0).setDuration(200).setListener(null).start();
                        resetRelated();
                    }
                    return true;
            }
            return true;
        }
    }
}
