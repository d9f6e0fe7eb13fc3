package callback;

import android.view.View;

/**
 * Row click of a list adapter: the clicked view, the tag the adapter was given for this listener
 * (null when none), and the row position.
 */
public interface ItemClickListener {
    void onItemClick(View view, String tag, int position);
}
