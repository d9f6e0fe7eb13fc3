/*
 * Builds RecyclerView item decorations, not layout managers, for grid and staggered lists through
 * the decoration builders. Each kind has two overloads: one takes a divider value and the other a
 * DividerDecoration.Decoration. All four set padding and column count in the same way and return
 * the builder's result directly.
 */
package app.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import decoration.DividerDecoration;
import decoration.GridDividerDecoration;
import decoration.StaggeredDividerDecoration;

public class RecyclerLayoutFactory {
    /**
     * Argument order is columns, divider, horizontal padding, vertical padding; a call with five
     * int values after the context resolves to this overload, not the Decoration one.
     */
    public static RecyclerView.ItemDecoration createGridLayout(Context context, int columns,
                                                    int divider, int padding_horizontal, int padding_vertical){
        GridDividerDecoration.Builder staggered_divider_builder = new GridDividerDecoration.Builder(context);
        staggered_divider_builder.setDivider(divider);
        staggered_divider_builder.setPadding(padding_horizontal, padding_vertical);
        staggered_divider_builder.setColumns(columns);
        return staggered_divider_builder.build();
    }

    /**
     * Same arguments and order as the grid divider overload, but builds a
     * StaggeredDividerDecoration.
     */
    public static RecyclerView.ItemDecoration createStaggeredLayout(Context context, int columns,
                                                         int divider, int padding_horizontal, int padding_vertical){
        StaggeredDividerDecoration.Builder staggered_divider_builder = new StaggeredDividerDecoration.Builder(context);
        staggered_divider_builder.setDivider(divider);
        staggered_divider_builder.setPadding(padding_horizontal,padding_vertical);
        staggered_divider_builder.setColumns(columns);
        return staggered_divider_builder.build();
    }
    /**
     * This overload sets a Decoration in place of a divider value, so the builder keeps its own
     * divider setting.
     */
    public static RecyclerView.ItemDecoration createGridLayout(Context context, int columns,
                                                    int padding_horizontal, int padding_vertical, DividerDecoration.Decoration decoration){
        GridDividerDecoration.Builder staggered_divider_builder = new GridDividerDecoration.Builder(context);
        staggered_divider_builder.setPadding(padding_horizontal, padding_vertical);
        staggered_divider_builder.setColumns(columns);
        staggered_divider_builder.setDecoration(decoration);
        return staggered_divider_builder.build();
    }

    /**
     * Staggered counterpart of the Decoration overload; no divider value is set here either.
     */
    public static RecyclerView.ItemDecoration createStaggeredLayout(Context context, int columns,
                                                         int padding_horizontal, int padding_vertical, DividerDecoration.Decoration decoration){
        StaggeredDividerDecoration.Builder staggered_divider_builder = new StaggeredDividerDecoration.Builder(context);
        staggered_divider_builder.setPadding(padding_horizontal,padding_vertical);
        staggered_divider_builder.setColumns(columns);
        staggered_divider_builder.setDecoration(decoration);
        return staggered_divider_builder.build();
    }
}
