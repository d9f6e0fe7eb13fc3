/*
 * Contract for a dynamics list row: layout resource, view construction and full-width flag.
 */
package agent.dynamics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public interface DynamicsItem {
    int getLayoutId();
    View createView(Context context, View convertView, LayoutInflater inflater);
    boolean isFullWidth();
}
