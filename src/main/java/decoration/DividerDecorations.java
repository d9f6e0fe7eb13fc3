/*
 * Item decoration that reserves a strip of one pixel size below and to the right of each item and,
 * when the colour is not 0, paints those strips in onDraw. The Builder gathers size and colour for
 * the private constructor.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider of one size below and to the right of every item, painted with the colour
 * (0 leaves it transparent).
 */
public class DividerDecorations extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint();

    private DividerDecorations(int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and top stay 0, so items in the first row and column get no leading space.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Colour 0 is fully transparent, so drawing is skipped.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs to right + size so it also fills the corner square; for a
            // child at (0,0,100,50) with size 4 it is (0,50,104,54), and the right strip is
            // (100,0,104,50).
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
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

        public DividerDecorations build() {
            return new DividerDecorations(size, color);
        }
    }
}
