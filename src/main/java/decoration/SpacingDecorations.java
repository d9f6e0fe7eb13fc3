/*
 * Item decoration that pads every side of each item by half the configured pixel size, so two
 * neighbours end one full size apart, and when the colour is not 0 paints that padding in onDraw.
 * The Builder collects size and colour for the private constructor.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space of one size around every item, half on each side, so neighbours are a full size apart.
 * The space is painted with the colour (0 leaves it transparent).
 */
public class SpacingDecorations extends RecyclerView.ItemDecoration {

    private final int half;
    private final Paint paint = new Paint();

    private SpacingDecorations(int size, int color) {
        // Integer division drops an odd pixel: size 5 gives half 2, so neighbours sit 4 px apart.
        this.half = size / 2;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            // Top and bottom strips span l - half to r + half and so cover the corners; with l=10,
            // t=10, r=110, b=60 and half 4 the top is (6,6,114,10) and the left is (6,10,10,60).
            c.drawRect(l - half, t - half, r + half, t, paint);
            c.drawRect(l - half, b, r + half, b + half, paint);
            c.drawRect(l - half, t, l, b, paint);
            c.drawRect(r, t, r + half, b, paint);
        }
    }

    public static class Builder {
        private int size;
        private int color;

        public Builder(Context context) {
        }

        /** Size in px. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public SpacingDecorations build() {
            return new SpacingDecorations(size, color);
        }
    }
}
