// Stand-in for com.jude:swipebackhelper SwipeBackHelper: keeps one swipe-back page per activity, in start order.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackHelper {
    static final List<SwipeBackPage> PAGES = new ArrayList<>();

    /** onCreate: registers the activity's page. */
    public static void onCreate(Activity activity) {
        if (findHelperByActivity(activity) == null) PAGES.add(new SwipeBackPage(activity));
    }

    /** The activity's page; it must have been registered with onCreate(activity). */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = findHelperByActivity(activity);
        if (page == null) throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        return page;
    }

    /** The activity's page, or null. */
    public static SwipeBackPage findHelperByActivity(Activity activity) {
        for (int i = PAGES.size() - 1; i >= 0; i--) {
            if (PAGES.get(i).activity == activity) return PAGES.get(i);
        }
        return null;
    }

    /** onPostCreate: puts the swipe layer around the activity's content. */
    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = findHelperByActivity(activity);
        if (page != null) page.attach();
    }

    /** onDestroy: forgets the page. */
    public static void onDestroy(Activity activity) {
        SwipeBackPage page = findHelperByActivity(activity);
        if (page != null) PAGES.remove(page);
    }

    static SwipeBackPage previous(SwipeBackPage page) {
        int i = PAGES.indexOf(page);
        return i > 0 ? PAGES.get(i - 1) : null;
    }
}
