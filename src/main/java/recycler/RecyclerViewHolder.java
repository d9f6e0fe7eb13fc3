/*
 * Adds nothing to BaseViewHolder and only gives it another type name.
 */
package recycler;

import android.view.View;

public class RecyclerViewHolder extends BaseViewHolder {

    public RecyclerViewHolder(View view) {
        super(view);
    }
}
