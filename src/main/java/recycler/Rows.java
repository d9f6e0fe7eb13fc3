/*
 * Static helpers build rows in code: text and image views with a given id, and RecyclerView layout
 * params for full width.
 */
package recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Small builders for list rows made in code.
 */
public final class Rows {

    private Rows() {
    }

    public static int dp(Context context, float dp) {
        // Rounds to the nearest pixel: 15dp at density 1.5 is 22.5, and adding 0.5 before
        // truncation gives 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static TextView text(Context context, int id, int sp, String color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // one without the leading '#'.
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    public static ImageView image(Context context, int id, ImageView.ScaleType scaleType) {
        ImageView view = new ImageView(context);
        view.setId(id);
        view.setScaleType(scaleType);
        return view;
    }

    /**
     * Full-width row with a gap below it.
     */
    public static <V extends View> V asRow(V view, int gapBelow) {
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The gap is taken as raw pixels, and the params are RecyclerView's, so the view can serve
        // directly as an item's root.
        lp.bottomMargin = gapBelow;
        view.setLayoutParams(lp);
        return view;
    }
}
