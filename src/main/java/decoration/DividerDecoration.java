package decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even gaps between the items of a grid: divider between columns and rows, padding at the left
 * and right edges and above the first and below the last row. The gap can come from a Decoration
 * per item instead of one divider value.
 */
public abstract class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gives the gap after the item at a position.
     */
    public interface Decoration {
        int getDivider(int position);
    }

    protected final int divider;
    protected final int paddingHorizontal;
    protected final int paddingVertical;
    protected final int columns;
    protected final Decoration decoration;

    protected DividerDecoration(Builder builder) {
        this.divider = builder.divider;
        this.paddingHorizontal = builder.paddingHorizontal;
        this.paddingVertical = builder.paddingVertical;
        this.columns = builder.columns;
        this.decoration = builder.decoration;
    }

    /**
     * The settings of a grid's or a staggered grid's decoration; build() makes it.
     */
    public abstract static class Builder {
        private int divider;
        private int paddingHorizontal;
        private int paddingVertical;
        private int columns;
        private Decoration decoration;

        public Builder setDivider(int divider) {
            this.divider = divider;
            return this;
        }

        public Builder setPadding(int horizontal, int vertical) {
            this.paddingHorizontal = horizontal;
            this.paddingVertical = vertical;
            return this;
        }

        /**
         * 0 takes the column count from the layout manager.
         */
        public Builder setColumns(int columns) {
            this.columns = columns;
            return this;
        }

        public Builder setDecoration(Decoration decoration) {
            this.decoration = decoration;
            return this;
        }

        public abstract DividerDecoration build();
    }

    /**
     * The column of the item's view, 0-based.
     */
    protected abstract int columnOf(View view, int position, int spanCount);

    private int spanCount(RecyclerView parent) {
        if (columns > 0) {
            return columns;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spans = spanCount(parent);
        int gap = decoration != null ? decoration.getDivider(position) : divider;
        int column = columnOf(view, position, spans);
        // Every item gets the same share of the row's gaps: left + right = total / spans.
        float total = 2f * paddingHorizontal + (spans - 1) * gap;
        float left = paddingHorizontal + column * (gap - total / spans);
        outRect.left = Math.round(left);
        outRect.right = Math.round(total / spans - left);
        int itemCount = state.getItemCount();
        outRect.top = position < spans ? paddingVertical : 0;
        int lastRowStart = itemCount - ((itemCount - 1) % spans) - 1;
        outRect.bottom = position >= lastRowStart ? paddingVertical : gap;
    }
}
