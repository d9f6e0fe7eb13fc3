package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What a user sees and taps on a screen: the texts shown, a tap on the row or view that shows a
 * text, the screen a tap opened.
 */
public final class BuyerScreens {

    /** The texts of all shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(texts(group.getChildAt(i)));
            }
        }
        return found;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** True when a shown text of the screen contains the part. */
    public static boolean shows(View view, String part) {
        for (String t : texts(view)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shows(Activity activity, String part) {
        return shows(activity.getWindow().getDecorView(), part);
    }

    /** Waits until the screen shows each part; on a timeout says what the screen shows. */
    public static void awaitShows(Activity activity, String... parts) throws InterruptedException {
        try {
            ApiStandIn.awaitMain(() -> {
                for (String part : parts) {
                    if (!shows(activity, part)) {
                        return false;
                    }
                }
                return true;
            }, 20);
        } catch (AssertionError e) {
            throw new AssertionError(activity.getClass().getSimpleName() + " does not show "
                    + java.util.Arrays.toString(parts) + "; it shows " + texts(activity));
        }
    }

    /** The shown TextView whose text equals the given text, or null. */
    public static TextView textView(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The direct child of the list (a row) that shows the part, or null. A RecyclerView is scrolled
     * through its rows as a user would to find one off the screen.
     */
    public static View row(ViewGroup list, String part) {
        View found = shownRow(list, part);
        if (found == null && list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null) {
            RecyclerView rv = (RecyclerView) list;
            for (int p = 0; found == null && p < rv.getAdapter().getItemCount(); p++) {
                rv.scrollToPosition(p);
                runDueTasks();
                found = shownRow(list, part);
            }
        }
        return found;
    }

    private static View shownRow(ViewGroup list, String part) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), part)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits until the list shows a row with the part, then taps that row. */
    public static void tapRow(final ViewGroup list, final String part) throws InterruptedException {
        ApiStandIn.awaitMain(() -> row(list, part) != null, 20);
        tap(row(list, part));
    }

    /** The view with the id inside the row of the list that shows the part. */
    public static View inRow(final ViewGroup list, final String part, int id) throws InterruptedException {
        ApiStandIn.awaitMain(() -> row(list, part) != null, 20);
        return row(list, part).findViewById(id);
    }

    /**
     * A tap as a user makes it: ButterKnife's click listeners take one click per frame, so the
     * frame before and after the tap is let run.
     */
    public static void tap(View view) {
        runDueTasks();
        view.performClick();
        runDueTasks();
    }

    /**
     * Runs what the main looper has due now, at most 200 tasks: a view that re-posts itself for
     * ever (a running wheel or animation) must not hold the test.
     */
    private static void runDueTasks() {
        ShadowLooper looper = Shadow.extract(Looper.getMainLooper());
        for (int i = 0; i < 200 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    /**
     * ButterKnife's one-click-per-frame flag is static: a test that ended right after a tap could
     * leave it closed for the next test (its re-opening was queued on the looper that the test
     * ended).
     */
    public static void reopenClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The text of the toast shown last (the app's toasts carry their text in their own view). */
    public static String toast() {
        android.widget.Toast shown = ShadowToast.getLatestToast();
        if (shown == null) {
            return null;
        }
        if (shown.getView() != null) {
            List<String> t = texts(shown.getView());
            return t.isEmpty() ? "" : t.get(0);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last (e.g. a confirm dialog), waiting a little for it. */
    public static Dialog dialog() throws InterruptedException {
        ApiStandIn.awaitMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10);
        return ShadowDialog.getLatestDialog();
    }

    /** The intent of the screen the activity started last; fails when it started none. */
    public static Intent next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
        }
        return next;
    }

    /** Opens the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private BuyerScreens() {
    }
}
