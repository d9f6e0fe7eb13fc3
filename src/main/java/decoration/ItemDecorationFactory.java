package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decorations built from sizes in dp.
 */
public class ItemDecorationFactory {

    /** Fixed space around every item: left, top, right and bottom in dp. */
    public static RecyclerView.ItemDecoration createSpacing(Context context, int left, int top, int right, int bottom) {
        float density = context.getResources().getDisplayMetrics().density;
        final Rect space = new Rect(Math.round(left * density), Math.round(top * density),
                Math.round(right * density), Math.round(bottom * density));
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(space);
            }
        };
    }
}
