package testsupport;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Reads what a screen shows and taps on it the way a user does: by the text on screen.
 */
public final class ScreenViews {

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (!view.isShown()) {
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

    /** Whether a shown text view contains the text. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Whether a shown text view under the view contains the text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The first shown text view that contains the text, or null. */
    public static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = find(group.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the screen shows the text; on a timeout says what it shows. */
    public static void awaitText(Activity activity, String text, long seconds) throws InterruptedException {
        try {
            ApiStandIn.awaitMain(() -> shows(activity, text), seconds);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + texts(activity));
        }
    }

    /** Taps the text: the nearest view at or above it that listens for clicks. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text shown under the view. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("not on screen: " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Scrolls the list, as a user does, until a row shows the text. */
    public static void scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount() && !shows(list, text); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
        }
        if (!shows(list, text)) {
            throw new AssertionError("no row shows " + text + "; the list shows " + texts(list));
        }
    }

    /**
     * Lets time pass on the main looper (delayed posts run) while answers from the server arrive:
     * 100 ms of the app's clock for each 100 ms of real time.
     */
    public static void passTime(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /**
     * The text of the last toast shown since ShadowToast.reset() (the app's own toasts carry it in
     * their view, and the app reuses one toast), or null.
     */
    public static String toastText() {
        Toast shown = ShadowToast.getLatestToast();
        if (shown == null || ShadowToast.shownToastCount() == 0) {
            return null;
        }
        View v = shown.getView();
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 && !(v instanceof TextView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private ScreenViews() {
    }
}
