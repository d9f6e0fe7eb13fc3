// Stand-in for com.gavin.com.library PowerfulStickyDecoration: draws group header views above list groups and keeps the current one stuck at the top.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gavin.com.library.listener.PowerGroupListener;

import java.util.HashMap;
import java.util.Map;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        /** Height of a group header in px. */
        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }

    private final PowerGroupListener listener;
    private int groupHeight = 120;
    private final Map<String, View> headViews = new HashMap<>();

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        this.listener = listener;
    }

    private String name(int position) {
        return position < 0 ? null : listener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) return true;
        String cur = name(position);
        if (cur == null) return false;
        return !cur.equals(name(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position != RecyclerView.NO_POSITION && name(position) != null && isFirstInGroup(position) ? groupHeight : 0;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        String drawn = null;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String group = position == RecyclerView.NO_POSITION ? null : name(position);
            if (group == null || group.equals(drawn)) continue;
            if (i != 0 && !isFirstInGroup(position)) continue;
            drawn = group;
            int bottom = Math.max(groupHeight, child.getTop() + parent.getPaddingTop());
            String next = name(position + 1);
            if (i == 0 && next != null && !group.equals(next) && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            View head = headView(position, group, right - left);
            if (head == null) continue;
            c.save();
            c.translate(left, bottom - groupHeight);
            c.clipRect(0, 0, right - left, groupHeight);
            head.draw(c);
            c.restore();
        }
    }

    private View headView(int position, String group, int width) {
        int firstPosition = position;
        while (firstPosition > 0 && group.equals(name(firstPosition - 1))) firstPosition--;
        String key = firstPosition + "/" + group;
        View view = headViews.get(key);
        if (view == null) {
            view = listener.getGroupView(firstPosition);
            if (view == null) return null;
            headViews.put(key, view);
        }
        if (view.getWidth() != width || view.getHeight() != groupHeight) {
            view.setLayoutParams(new android.view.ViewGroup.LayoutParams(width, groupHeight));
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, groupHeight);
        }
        return view;
    }
}
