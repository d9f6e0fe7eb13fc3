package testsupport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.velreza.auction.bean.dakabean.RepRegistData;
import com.velreza.auction.bean.dakabean.VerficationCodeData;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import callback.HttpCallback;
import http.UserRequests;

/** What the selling screens show: the texts of the views on screen, and the visible fragment of a kind. */
public final class SellingViews {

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

    public static boolean shows(View view, String text) {
        for (String t : texts(view)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T visible(FragmentActivity activity, Class<T> kind) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.isVisible()) {
                return (T) f;
            }
        }
        return null;
    }

    /** The text of the toast shown last (the app's toasts carry their text in a view of their own). */
    public static String toast() {
        android.widget.Toast shown = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (shown == null) {
            return null;
        }
        if (shown.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        collect(shown.getView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Lays the list out on a long page, so that its rows (and header) exist, as a user scrolling it sees them. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Whether a row of the list shows this text. */
    public static boolean listShows(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Lays the list out and taps the row of the adapter's item at this position (after any header). */
    public static void clickRow(RecyclerView list, int position) {
        layout(list);
        int header = list.getAdapter() instanceof recycler.BaseRecyclerAdapter
                ? ((recycler.BaseRecyclerAdapter) list.getAdapter()).getHeaderLayoutCount() : 0;
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position + header);
        if (row == null) {
            throw new AssertionError("no row " + position + " in the list");
        }
        row.itemView.performClick();
    }

    /** The row of the list that shows this text (the list is laid out first). */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + "; the list shows " + texts(list));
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

    /** The intent the photo picker (BoxingActivity) finishes with after these files were picked. */
    public static Intent pickedPhotos(File... files) {
        ArrayList<BaseMedia> media = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            media.add(new BaseMedia(String.valueOf(i + 1), files[i].getAbsolutePath(), String.valueOf(files[i].length())));
            paths.add(files[i].getAbsolutePath());
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(Boxing.EXTRA_RESULT, media);
        data.putStringArrayListExtra(BoxingActivity.EXTRA_SELECTED_PATHS, paths);
        return data;
    }

    /**
     * The screen of this kind that the app started last. Other started intents (e.g. the
     * permission requests of the main screen) are passed over.
     */
    public static Intent next(Class<? extends Activity> kind) {
        Intent found = null;
        List<Intent> all = new ArrayList<>();
        for (Intent i; (i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null; ) {
            all.add(i);
            if (found == null && i.getComponent() != null && i.getComponent().getClassName().equals(kind.getName())) {
                found = i;
            }
        }
        if (found == null) {
            throw new AssertionError(kind.getSimpleName() + " was not opened; started: " + all);
        }
        return found;
    }

    /** Starts the screen of this kind that the app started last. */
    public static <T extends Activity> T open(Class<T> kind) {
        return org.robolectric.Robolectric.buildActivity(kind, next(kind)).setup().get();
    }

    /** Answers the picker the screen opened last with these photos, the way the picker returns them. */
    public static void pickPhotos(Activity screen, File... files) {
        Intent picker = next(BoxingActivity.class);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, pickedPhotos(files));
    }

    /** Registers a new phone number (password 123456) through the app's register requests. */
    public static String registerNewUser(Context context) throws Exception {
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        final AtomicReference<Object> answer = new AtomicReference<>();
        HashMap<String, String> code = new HashMap<>();
        code.put("country_code", "86");
        code.put("tel", phone);
        code.put("type", "2");
        UserRequests.getVerificationCode(context, code, "https://api2.service.example/Login/getVerificationCode",
                new HttpCallback<VerficationCodeData>() {
                    @Override
                    public void onSuccess(VerficationCodeData result) {
                        answer.set(result);
                    }

                    @Override
                    public void onFailure(int c, String message) {
                        answer.set("refused: " + message);
                    }
                });
        ApiStandIn.awaitMain(() -> answer.get() != null, 20);
        HashMap<String, String> form = new HashMap<>();
        form.put("country_code", "86");
        form.put("tel", phone);
        form.put("verification_code", ApiStandIn.takeSmsCode(phone));
        form.put("password", "123456");
        answer.set(null);
        UserRequests.register(context, form, "https://api2.service.example/Register/register", new HttpCallback<RepRegistData>() {
            @Override
            public void onSuccess(RepRegistData result) {
                answer.set(result);
            }

            @Override
            public void onFailure(int c, String message) {
                answer.set("refused: " + message);
            }
        });
        ApiStandIn.awaitMain(() -> answer.get() != null, 20);
        if (!(answer.get() instanceof RepRegistData)) {
            throw new AssertionError("registration " + answer.get());
        }
        return phone;
    }

    /** The platform's auditing side (not the app): /web/audit of the API stand-in. */
    public static String audit(String query) throws Exception {
        try (InputStream in = new URL(ApiStandIn.start() + "/web/audit?" + query).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private SellingViews() {
    }
}
