package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.ui.activity.wallet.DakaWalletActivity;
import com.velreza.auction.ui.fragment.mainpage.MyFragment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.adapter.ThemeRoomPagerAdapter;

/**
 * Reads what a screen shows and taps on it the way a user does: by the text on screen. Also the
 * device's side of it: the screens the app opens, the permissions the user allows, the photos on
 * the device.
 */
public final class ScreenViews {

    /** The phone's device id (IMEI), which the main screen sends with its start-up preload. */
    public static final String DEVICE_ID = "866123045678901";

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view == null || !view.isShown()) {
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

    /** The shown text view whose text is the text, else the first one that contains it, or null. */
    public static TextView find(View view, String text) {
        TextView exact = find(view, text, true);
        return exact != null ? exact : find(view, text, false);
    }

    private static TextView find(View view, String text, boolean exact) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = find(group.getChildAt(i), text, exact);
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

    /** Waits until the latest dialog is shown with the text, and returns it. */
    public static Dialog awaitDialog(String text) throws InterruptedException {
        ApiStandIn.awaitMain(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text);
        }, 20);
        return ShadowDialog.getLatestDialog();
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
        tap(v);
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

    /** Waits until the popup window shown last shows the text, and taps it there. */
    public static void tapInPopup(String text) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ApiStandIn.awaitMain(() -> shadowOf(app).getLatestPopupWindow() != null
                && shows(shadowOf(app).getLatestPopupWindow().getContentView(), text), 20);
        tap(shadowOf(app).getLatestPopupWindow().getContentView(), text);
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

    /** Types into a field one key at a time, as the app's digit boxes take them. */
    public static void typeKeys(EditText field, String keys) {
        for (char c : keys.toCharArray()) {
            field.setText(String.valueOf(c));
        }
    }

    /**
     * The row (a direct child of the list) that shows the text, or null. A RecyclerView is
     * scrolled through its rows, as a user does, to find one off the screen.
     */
    public static View row(ViewGroup list, String text) {
        View found = shownRow(list, text);
        if (found == null && list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null) {
            RecyclerView rv = (RecyclerView) list;
            for (int p = 0; found == null && p < rv.getAdapter().getItemCount(); p++) {
                rv.scrollToPosition(p);
                runDueTasks();
                found = shownRow(list, text);
            }
        }
        return found;
    }

    private static View shownRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Scrolls the list, as a user does, until a row shows the text; returns that row. */
    public static View scrollTo(RecyclerView list, String text) {
        View found = row(list, text);
        if (found == null) {
            throw new AssertionError("no row shows " + text + "; the list shows " + texts(list));
        }
        return found;
    }

    /** Waits until the list shows a row with the text, then taps that row. */
    public static void tapRow(ViewGroup list, String text) throws InterruptedException {
        tap(inRow(list, text, View.NO_ID));
    }

    /** Waits until the list shows a row with the text; the view with the id inside it (the row for NO_ID). */
    public static View inRow(ViewGroup list, String text, int id) throws InterruptedException {
        try {
            ApiStandIn.awaitMain(() -> row(list, text) != null, 20);
        } catch (AssertionError e) {
            throw new AssertionError("no row shows " + text + "; the list shows " + texts(list));
        }
        View row = row(list, text);
        return id == View.NO_ID ? row : row.findViewById(id);
    }

    /** The fragment of the kind that the screen shows, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T visible(FragmentActivity activity, Class<T> kind) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.isVisible()) {
                return (T) f;
            }
        }
        return null;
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

    /**
     * Waits until the app starts a screen, which must be of the kind and declared in the
     * manifest, and returns its intent. The permission requests (a system dialog) are passed over.
     */
    public static Intent awaitNext(Class<? extends Activity> kind) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        final Intent[] next = new Intent[1];
        try {
            ApiStandIn.awaitMain(() -> {
                for (Intent i; next[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                    next[0] = "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()) ? null : i;
                }
                return next[0] != null;
            }, 20);
        } catch (AssertionError e) {
            throw new AssertionError(kind.getSimpleName() + " was not opened");
        }
        ResolveInfo screen = app.getPackageManager().resolveActivity(next[0], 0);
        if (screen == null) {
            throw new AssertionError("the manifest declares no screen for " + next[0]);
        }
        if (!kind.getName().equals(screen.activityInfo.name)) {
            throw new AssertionError(kind.getSimpleName() + " expected, opened " + screen.activityInfo.name);
        }
        return next[0];
    }

    /** Opens the screen of the kind that the app starts next, as the system would. */
    public static <T extends Activity> T open(Class<T> kind) throws InterruptedException {
        return Robolectric.buildActivity(kind, awaitNext(kind)).setup().get();
    }

    /** Opens the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A user's next tap comes later than the app's guard against double taps: its screens drop a
     * start within 0.9 s of the last one (FilterActivity, ThrottledFragment; by the wall clock) and
     * keep a tapped view disabled for 0.9 s (by the looper's clock).
     */
    public static void userPause() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000;
        ApiStandIn.awaitMain(() -> System.currentTimeMillis() >= end, 5);
    }

    /**
     * Starts the main screen and does the device's part: the phone has a device id, and the user
     * allows the permissions (storage, phone state) that the screen asks for.
     */
    public static IkanMainActivity startMain(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class, intent).setup().get();
        for (ShadowActivity.PermissionsRequest asked; (asked = shadowOf(main).getLastRequestedPermission()) != null
                && app.checkSelfPermission(asked.requestedPermissions[0]) != PackageManager.PERMISSION_GRANTED; ) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[asked.requestedPermissions.length]);
        }
        return main;
    }

    public static IkanMainActivity startMain() {
        return startMain(null);
    }

    /** Signs the agent in, starts the main screen and switches it to seller mode from the "me" tab. */
    public static IkanMainActivity startSellerMode(String agentPhone) throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), agentPhone);
        IkanMainActivity main = startMain();
        tap(main.findViewById(R.id.rb_knowledge));
        ApiStandIn.awaitMain(() -> visible(main, MyFragment.class) != null
                && main.findViewById(R.id.rl_my_sell_report).isShown(), 20);
        tap(main.findViewById(R.id.rl_my_sell_report));
        return main;
    }

    /** The room page the user looks at (the room's pager keeps four room fragments). */
    public static View roomPage(ThemeAuctionRoomActivity room) {
        ViewPager pager = room.findViewById(R.id.pager_room);
        return ((ThemeRoomPagerAdapter) pager.getAdapter()).getCurrentFragment().getView();
    }

    /** Opens a lot's room and waits until its page shows the text (the lot's name, say). */
    public static ThemeAuctionRoomActivity openRoom(String productId, String shown) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeAuctionRoomActivity.class);
        intent.putExtra("product_id", productId);
        ThemeAuctionRoomActivity room = Robolectric.buildActivity(ThemeAuctionRoomActivity.class, intent).setup().get();
        ApiStandIn.awaitMain(() -> roomPage(room) != null && shows(roomPage(room), shown), 20);
        return room;
    }

    /** Opens the wallet and waits until it shows the balance. */
    public static DakaWalletActivity openWallet() throws InterruptedException {
        DakaWalletActivity wallet = Robolectric.buildActivity(DakaWalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_my_balance_number);
        ApiStandIn.awaitMain(() -> balance.getText().length() > 0, 20);
        return wallet;
    }

    /** A real picture file, as a camera would leave it. */
    public static File writePhoto(File dir, String name) throws Exception {
        dir.mkdirs();
        BufferedImage picture = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(0x3F9FD9));
        g.fillRect(0, 0, 120, 90);
        g.setColor(Color.WHITE);
        g.fillOval(30, 15, 60, 60);
        g.dispose();
        File file = new File(dir, name);
        ImageIO.write(picture, "jpg", file);
        return file;
    }

    /**
     * Answers the photo picker (BoxingActivity) that the screen opened next with these files, the
     * way the picker returns them.
     */
    public static void pickPhotos(Activity screen, File... files) throws InterruptedException {
        ArrayList<BaseMedia> media = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            media.add(new BaseMedia(String.valueOf(i + 1), files[i].getAbsolutePath(), String.valueOf(files[i].length())));
            paths.add(files[i].getAbsolutePath());
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(Boxing.EXTRA_RESULT, media);
        data.putStringArrayListExtra(BoxingActivity.EXTRA_SELECTED_PATHS, paths);
        shadowOf(screen).receiveResult(awaitNext(BoxingActivity.class), Activity.RESULT_OK, data);
    }

    private ScreenViews() {
    }
}
