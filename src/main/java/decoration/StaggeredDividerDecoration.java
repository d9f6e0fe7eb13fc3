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
        super(builder.divider, builder.paddingHorizontal, builder.paddingVertical, builder.columns, builder.decoration);
    }

    @Override
    protected int columnOf(View view, int position, int spanCount) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        }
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

        public StaggeredDividerDecoration build() {
            return new StaggeredDividerDecoration(this);
        }
    }
}
