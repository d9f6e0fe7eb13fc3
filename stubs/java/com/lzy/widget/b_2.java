// Stand-in for com.lzy.widget ScrollableHelper (shrunk name b_2): knows the scrolling view of the current page.
package com.lzy.widget;

import android.view.View;

public class b_2 {

    /** ScrollableContainer: a page that hands its scrolling view (list, grid, scroll view) to HeaderViewPager. */
    public interface a_2 {
        default View getScrollableView() {
            return null;
        }
    }

    private a_2 container;

    public void setCurrentScrollableContainer(a_2 container) {
        this.container = container;
    }

    /** True when the current page's view is scrolled to its top (or the page has no scrolling view). */
    public boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
