/*
 * DividerDecoration variant for StaggeredGridLayoutManager lists, taking an item's column from the
 * span index its layout params hold.
 */
package decoration;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * DividerDecoration for a list laid out by StaggeredGridLayoutManager.
 */
public class StaggeredDividerDecoration extends DividerDecoration {

    private StaggeredDividerDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected int columnOf(View view, int position, int spanCount) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A staggered layout may place an item in any span, so the recorded span index is used;
        // other or null params fall back to position modulo span count.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        return position % spanCount;
    }

    public static class Builder extends DividerDecoration.Builder {

        public Builder(Context context) {
        }

        @Override
        public StaggeredDividerDecoration build() {
            return new StaggeredDividerDecoration(this);
        }
    }
}
