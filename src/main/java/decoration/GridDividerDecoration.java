/*
 * DividerDecoration variant whose column for an item is its adapter position modulo the span
 * count, which matches a GridLayoutManager where every item takes one span.
 */
package decoration;

import android.content.Context;
import android.view.View;

/**
 * DividerDecoration for a list laid out by GridLayoutManager.
 */
public class GridDividerDecoration extends DividerDecoration {

    private GridDividerDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected int columnOf(View view, int position, int spanCount) {
        // Position 7 with 3 spans gives column 1; a span count of 0 throws ArithmeticException.
        return position % spanCount;
    }

    public static class Builder extends DividerDecoration.Builder {

        public Builder(Context context) {
        }

        @Override
        public GridDividerDecoration build() {
            return new GridDividerDecoration(this);
        }
    }
}
