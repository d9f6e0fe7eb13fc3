/*
 * Horizontal strip of tab titles. setTitles builds one TextView per title, weighted so they split
 * the width, and a tap on a title reports its index to tabSelectListener. A pager drives
 * scroll(position, offset), which moves the underline and recolours the nearest title.
 * dispatchDraw then paints the underline over the children. tabWidth is width divided by tabCount
 * and is recomputed in onSizeChanged, because setTitles may run before layout, when the width is
 * still 0.
 */
package com.velreza.auction.view.sticknav;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of equal-width tab titles with an underline that follows the pager (scroll); a tap on a
 * title reports its index.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelected(int index);
    }

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#CA0A37");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] titles = new String[0];
    private int tabCount;
    private int tabWidth;
    /**
     * Left edge of the underline in pixels, set only by scroll.
     */
    private float translationX;
    private OnTabSelectListener tabSelectListener;

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paint.setColor(COLOR_SELECTED);
        // The underline is 2 dp thick, for example 6 px at density 3.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        tabCount = titles.length;
        // Integer division truncates, so a 1000 px view with 3 tabs gives 333. Before layout the
        // width is 0, so tabWidth stays 0 until onSizeChanged runs.
        tabWidth = tabCount == 0 ? 0 : getWidth() / tabCount;
        removeAllViews();
        for (int i = 0; i < tabCount; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(COLOR_NORMAL);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The loop variable is copied to a final local so that each click listener keeps its
            // own index.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabSelectListener != null) {
                        tabSelectListener.onTabSelected(index);
                    }
                }
            });
            // Zero width with weight 1 makes every tab take an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setTitle(int index, String title) {
        // Indices outside the created tabs are ignored, and the title array and the shown text are
        // updated together.
        if (index >= 0 && index < getChildCount()) {
            titles[index] = title;
            ((TextView) getChildAt(index)).setText(title);
        }
    }

    /**
     * Colours the title at index as selected and the others as normal.
     */
    public void setCurrentTalTitleColor(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * Moves the underline to page position plus offset (0..1 towards the next page).
     */
    public void scroll(int position, float offset) {
        // The underline slides in proportion to the page offset: with tabWidth 300, position 1 and
        // offset 0.4, it starts at 420.
        translationX = tabWidth * (position + offset);
        // The highlighted title switches at the half-way point: offset 0.4 keeps position, and 0.6
        // highlights position + 1.
        setCurrentTalTitleColor(offset < 0.5f ? position : position + 1);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        tabWidth = tabCount == 0 ? 0 : w / tabCount;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The underline is drawn after the children so it sits on top. Its y is half the stroke
        // above the bottom edge so the whole line stays inside the view.
        float y = getHeight() - paint.getStrokeWidth() / 2;
        canvas.drawLine(translationX, y, translationX + tabWidth, y, paint);
    }
}
