/*
 * Collects settings through chained setters, many of them other names for one setter, then shows a
 * BubbleLayout holding the inflated layout in a PopupWindow next to an anchor view. create()
 * inflates once and the same bubble serves every later show(); show() makes a new PopupWindow each
 * time, measuring the bubble, clamping it inside the screen margins and telling it where to point
 * the arrow. The anchor must be set and attached to a window before show(). dismiss() fades the
 * bubble when a dismiss duration is set and then closes the popup, which calls the dismiss
 * listener.
 */
package com.velreza.auction.view.dakaview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Builds and shows a tip bubble (a layout in a coloured rounded box with an arrow) above
 * (position 0) or below (position 1) an anchor view, fading in and out.
 */
public class TipPopupBuilder {

    public interface TipShowListener {
        void onShow();
    }

    public interface TipDismissListener {
        void onDismiss();
    }

    private final Context context;
    private int layoutId;
    /**
     * 1 puts the tip below the anchor with its arrow on top, 0 above with the arrow at the bottom;
     * any other value places it like 1.
     */
    private int position = 1;
    private View anchor;
    private int backgroundColor = Color.parseColor("#CC000000");
    /**
     * 0 means the arrow takes backgroundColor; for textColor, 0 means the layout's own colours are
     * kept.
     */
    private int arrowColor = 0;
    private int textColor = 0;
    private boolean showArrow = true;
    private int arrowWidth;
    private int arrowHeight;
    private int marginX;
    /**
     * Vertical gap to the anchor; the default 0 makes the tip touch it.
     */
    private int gapY;
    private boolean fillWidth = false;
    private boolean dismissOnTouch = true;
    private boolean outsideTouchable = true;
    private boolean focusable = false;
    /**
     * A duration of 0 turns the fade off; the from and to defaults of 1 keep the tip fully opaque.
     */
    private long showDuration = 0;
    private float showFrom = 1f;
    private float showTo = 1f;
    private long dismissDuration = 0;
    private float dismissFrom = 1f;
    private float dismissTo = 1f;
    private TipShowListener showListener;
    private TipDismissListener dismissListener;

    /**
     * popup is replaced by each show(); bubble is made once by create() and reused.
     */
    private PopupWindow popup;
    private BubbleLayout bubble;

    public TipPopupBuilder(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 this gives a 24 × 12 px arrow and 20 px margins to the screen edges.
        arrowWidth = (int) (12 * density);
        arrowHeight = (int) (6 * density);
        marginX = (int) (10 * density);
        gapY = 0;
    }

    // ---- content ----

    public TipPopupBuilder setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public TipPopupBuilder setLayoutId(int layoutId) { return setLayout(layoutId); }
    public TipPopupBuilder setContentLayout(int layoutId) { return setLayout(layoutId); }

    // ---- where: 0 above the anchor, 1 below it ----

    public TipPopupBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    public TipPopupBuilder setGravity(int position) { return setPosition(position); }
    public TipPopupBuilder setDirection(int position) { return setPosition(position); }
    public TipPopupBuilder setArrowDirection(int position) { return setPosition(position); }

    public TipPopupBuilder setAnchorView(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public TipPopupBuilder setAnchor(View anchor) { return setAnchorView(anchor); }
    public TipPopupBuilder anchorTo(View anchor) { return setAnchorView(anchor); }
    public TipPopupBuilder attachTo(View anchor) { return setAnchorView(anchor); }
    public TipPopupBuilder setTarget(View anchor) { return setAnchorView(anchor); }

    /**
     * Horizontal margin to the screen edges and vertical gap to the anchor, in pixels.
     */
    public TipPopupBuilder setMargin(int x, int y) {
        this.marginX = x;
        this.gapY = y;
        return this;
    }

    public TipPopupBuilder setOffset(int x, int y) { return setMargin(x, y); }

    /**
     * The tip spans the screen width, less the margins.
     */
    public TipPopupBuilder fillWidth() {
        this.fillWidth = true;
        return this;
    }

    public TipPopupBuilder useDefaultStyle() { return fillWidth(); }

    // ---- look ----

    public TipPopupBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public TipPopupBuilder setArrowColor(int color) {
        this.arrowColor = color;
        return this;
    }

    public TipPopupBuilder setMaskColor(int color) { return setArrowColor(color); }

    /**
     * Colour for every TextView in the tip layout.
     */
    public TipPopupBuilder setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public TipPopupBuilder withArrow() {
        this.showArrow = true;
        return this;
    }

    public TipPopupBuilder showArrow() { return withArrow(); }
    public TipPopupBuilder enableArrow() { return withArrow(); }

    /**
     * Arrow width and height in pixels.
     */
    public TipPopupBuilder setArrowSize(int width, int height) {
        this.arrowWidth = width;
        this.arrowHeight = height;
        return this;
    }

    public TipPopupBuilder setSize(int width, int height) { return setArrowSize(width, height); }

    // ---- animation: alpha from -> to over duration ms ----

    public TipPopupBuilder setShowAnimation(long duration, float from, float to) {
        this.showDuration = duration;
        this.showFrom = from;
        this.showTo = to;
        return this;
    }

    public TipPopupBuilder setEnterAnimation(long duration, float from, float to) { return setShowAnimation(duration, from, to); }
    public TipPopupBuilder animateIn(long duration, float from, float to) { return setShowAnimation(duration, from, to); }
    public TipPopupBuilder fadeIn(long duration, float from, float to) { return setShowAnimation(duration, from, to); }
    public TipPopupBuilder setFadeIn(long duration, float from, float to) { return setShowAnimation(duration, from, to); }

    public TipPopupBuilder setDismissAnimation(long duration, float from, float to) {
        this.dismissDuration = duration;
        this.dismissFrom = from;
        this.dismissTo = to;
        return this;
    }

    public TipPopupBuilder setExitAnimation(long duration, float from, float to) { return setDismissAnimation(duration, from, to); }
    public TipPopupBuilder animateOut(long duration, float from, float to) { return setDismissAnimation(duration, from, to); }
    public TipPopupBuilder fadeOut(long duration, float from, float to) { return setDismissAnimation(duration, from, to); }
    public TipPopupBuilder setFadeOut(long duration, float from, float to) { return setDismissAnimation(duration, from, to); }

    // ---- behaviour ----

    /**
     * true: a touch on the tip closes it.
     */
    public TipPopupBuilder setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
        return this;
    }

    public TipPopupBuilder setCancelOnTouch(boolean dismissOnTouch) { return setDismissOnTouch(dismissOnTouch); }
    public TipPopupBuilder setCancelable(boolean dismissOnTouch) { return setDismissOnTouch(dismissOnTouch); }
    /**
     * Unlike the two names above it, this one sets outsideTouchable, not dismissOnTouch.
     */
    public TipPopupBuilder setOutsideDismiss(boolean dismissOnTouch) { return setOutsideTouchable(dismissOnTouch); }

    /**
     * true: a touch outside the tip closes it; false: it stays and the touch reaches the screen.
     */
    public TipPopupBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public TipPopupBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public TipPopupBuilder setOnShowListener(TipShowListener listener) {
        this.showListener = listener;
        return this;
    }

    public TipPopupBuilder setShowListener(TipShowListener listener) { return setOnShowListener(listener); }

    public TipPopupBuilder setOnDismissListener(TipDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public TipPopupBuilder setDismissListener(TipDismissListener listener) { return setOnDismissListener(listener); }

    // ---- build / show ----

    /**
     * Inflates the tip now; show() does it otherwise.
     */
    public TipPopupBuilder create() {
        // Only the first call inflates, so a layout set after that is ignored; inflating with the
        // bubble as parent but not attaching gives the layout root FrameLayout parameters.
        if (bubble == null) {
            bubble = new BubbleLayout(context);
            View content = LayoutInflater.from(context).inflate(layoutId, bubble, false);
            bubble.addView(content);
        }
        return this;
    }

    public TipPopupBuilder init() { return create(); }
    public TipPopupBuilder prepare() { return create(); }

    public void show() {
        // Without a window token the anchor is not attached, so there is no window to place the
        // popup over.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        create();
        if (textColor != 0) {
            applyTextColor(bubble);
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Horizontal centre of the anchor on screen; the arrow points here.
        int anchorCenterX = location[0] + anchor.getWidth() / 2;

        bubble.up = position != 0;
        // Reserves arrowHeight of padding on the arrow's side so content does not sit under it;
        // BubbleLayout draws the box in the rest.
        bubble.setPadding(0, bubble.up && showArrow ? arrowHeight : 0, 0, !bubble.up && showArrow ? arrowHeight : 0);
        // At 1080 px screen width and 20 px margins the tip is at most 1040 px wide; with
        // fillWidth it is exactly that.
        int maxWidth = screenWidth - 2 * marginX;
        int widthSpec = fillWidth ? View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
        // Unspecified height lets the content take the height it needs, which becomes the popup
        // height.
        bubble.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = bubble.getMeasuredWidth();
        int height = bubble.getMeasuredHeight();

        // Centres the tip on the anchor, then clamps it into the margins: width 400, anchor centre
        // 100 gives 100 − 200 = −100, raised to 20; arrowX = 100 − 20 = 80, so the arrow still
        // points at the anchor.
        int x = Math.max(marginX, Math.min(anchorCenterX - width / 2, screenWidth - marginX - width));
        // Above: the anchor's top minus tip height and gap; below: the anchor's bottom plus the
        // gap.
        int y = position == 0 ? location[1] - height - gapY : location[1] + anchor.getHeight() + gapY;
        bubble.arrowX = anchorCenterX - x;

        // Stops a fade left from an earlier show or dismiss; a cancelled fade-out skips its end
        // action, so it cannot close the new popup.
        bubble.animate().cancel();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = new PopupWindow(bubble, width, height, focusable);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(outsideTouchable);
        // The interceptor sees each touch before the content does.
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (outsideTouchable) {
                        dismiss();
                    }
                    // Outside touches are always consumed here, whether or not they close the tip.
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouch) {
                    dismiss();
                    return true;
                }
                // Other touches go on to the content, so views in the layout still receive them.
                return false;
            }
        });
        // Fires for any close, including the one at the end of a dismiss() fade.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        if (showDuration > 0) {
            bubble.setAlpha(showFrom);
            bubble.animate().alpha(showTo).setDuration(showDuration).start();
        } else {
            // Resets alpha because the reused bubble may still be at dismissTo after a previous
            // fade-out.
            bubble.setAlpha(1f);
        }
        // Called right after the window appears, not when the fade-in ends.
        if (showListener != null) {
            showListener.onShow();
        }
    }

    public void dismiss() {
        if (popup == null || !popup.isShowing()) {
            return;
        }
        // With a fade, the popup stays open until the animation ends and only then closes.
        if (dismissDuration > 0) {
            bubble.setAlpha(dismissFrom);
            bubble.animate().alpha(dismissTo).setDuration(dismissDuration).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // The popup may have been closed another way while the fade ran.
                    if (popup.isShowing()) {
                        popup.dismiss();
                    }
                }
            }).start();
        } else {
            popup.dismiss();
        }
    }

    /**
     * Depth-first over the whole tree; anything extending TextView, such as a button, is
     * recoloured too.
     */
    private void applyTextColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(textColor);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTextColor(group.getChildAt(i));
            }
        }
    }

    /**
     * Rounded box with an arrow on its top (up) or bottom edge at arrowX.
     */
    private class BubbleLayout extends FrameLayout {
        /**
         * Shared by box and arrow; its colour is set before each is drawn.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path arrow = new Path();
        private final RectF box = new RectF();
        /**
         * Set by show() before measuring: up means the arrow is on the top edge, i.e. the tip is
         * below the anchor; arrowX is measured from the bubble's left edge.
         */
        boolean up = true;
        int arrowX;

        BubbleLayout(Context context) {
            super(context);
            // A FrameLayout skips onDraw by default; this turns it on so the bubble shape is
            // painted.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int h = showArrow ? arrowHeight : 0;
            float radius = 4 * getResources().getDisplayMetrics().density;
            // The box leaves the arrow's strip free on the same side that show() padded.
            box.set(0, up ? h : 0, getWidth(), up ? getHeight() : getHeight() - h);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(box, radius, radius, paint);
            if (showArrow) {
                float half = arrowWidth / 2f;
                // Keeps the arrow's base on the straight part of the edge: with an 8 px radius and
                // a 24 px arrow, ax stays between 20 and width − 20.
                float ax = Math.max(radius + half, Math.min(arrowX, getWidth() - radius - half));
                arrow.reset();
                if (up) {
                    arrow.moveTo(ax - half, h);
                    arrow.lineTo(ax, 0);
                    arrow.lineTo(ax + half, h);
                } else {
                    arrow.moveTo(ax - half, getHeight() - h);
                    arrow.lineTo(ax, getHeight());
                    arrow.lineTo(ax + half, getHeight() - h);
                }
                // Closing the path makes a filled triangle whose base lies on the box edge and
                // whose tip reaches the view edge.
                arrow.close();
                paint.setColor(arrowColor != 0 ? arrowColor : backgroundColor);
                canvas.drawPath(arrow, paint);
            }
            // Children are drawn after onDraw, so the content appears over the bubble.
            super.onDraw(canvas);
        }
    }
}
