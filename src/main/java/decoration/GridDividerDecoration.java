package decoration;

import android.content.Context;
import android.view.View;

/**
 * DividerDecoration for a list laid out by GridLayoutManager.
 */
public class GridDividerDecoration extends DividerDecoration {

    private GridDividerDecoration(Builder builder) {
        super(builder.divider, builder.paddingHorizontal, builder.paddingVertical, builder.columns, builder.decoration);
    }

    @Override
    protected int columnOf(View view, int position, int spanCount) {
        return position % spanCount;
    }

    public static class Builder {
        private int divider;
        private int paddingHorizontal;
        private int paddingVertical;
        private int columns;
        private Decoration decoration;

        public Builder(Context context) {
        }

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

        public GridDividerDecoration build() {
            return new GridDividerDecoration(this);
        }
    }
}
