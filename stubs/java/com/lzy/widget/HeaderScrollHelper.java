// Stand-in for com.lzy.widget HeaderScrollHelper: knows the scrolling view of the current page.
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {

    /** A page that hands its scrolling view (list, grid, scroll view) to HeaderViewPager. */
    public interface ScrollableContainer {
        default View getScrollableView() {
            return null;
        }
    }

    private ScrollableContainer container;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    /** True when the current page's view is scrolled to its top (or the page has no scrolling view). */
    public boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
