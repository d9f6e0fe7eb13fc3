package layout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Layout managers for the list screens: a vertical list, or a grid with a given column count.
 */
public class GridLayoutFactory {

    public static RecyclerView.LayoutManager create(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public static RecyclerView.LayoutManager create(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    public static RecyclerView.LayoutManager createLayoutManager(Context context) {
        return create(context);
    }
}
