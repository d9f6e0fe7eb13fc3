// Stand-in for com.gavin.com.library (StickyDecoration) PowerGroupListener: the group name and header view of a list position.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    /** The group of the item at position, or null when it belongs to none. */
    String getGroupName(int position);

    /** The header view drawn above the group that starts at position. */
    View getGroupView(int position);
}
