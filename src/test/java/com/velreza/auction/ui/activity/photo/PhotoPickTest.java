/*
 * Runs the app's photo screens under Robolectric against a fake MediaStore. Before each test,
 * three picture files are written to external storage and a content provider is registered to list
 * them, so the picker's album query sees real paths, sizes and timestamps. The main flow goes from
 * the comment screen's "+" tile through SelectPhotoActivity's photo and album pages. It returns
 * the chosen paths to the comment screen, then opens ScanPicActivity and double-taps a PhotoView
 * to zoom it. Other tests cover the Boxing picker's limit, the avatar preview, an album loaded
 * before layout and deletions made in the preview.
 */
package com.velreza.auction.ui.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ScreenViews.awaitText;
import static testsupport.ScreenViews.open;
import static testsupport.ScreenViews.tap;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.google.gson.Gson;
import com.velreza.auction.R;
import com.velreza.auction.ui.activity.dakauser.DakaUserInfoActivity;
import com.velreza.auction.ui.activity.mysell.ImgPreviewActivity;
import com.velreza.auction.ui.activity.user.comment.CommentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.photo.AlbumFolderFragment;
import app.photo.PhotoPickerFragment;
import cn.norlatia.bean.v5.OrderVO;
import uk.co.senab.photoview.PhotoView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 32: picking photos from the device (SelectPhotoActivity with its album and photo pages; the
 * Boxing picker stand-in), previewing them (ScanPicActivity) and zooming one (PhotoView). The
 * device's pictures are real files, listed by the MediaStore as the picker reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    /** The device's MediaStore rows: id, file, album, newest first. */
    private static final List<Object[]> PICTURES = new ArrayList<>();

    /** The MediaStore images table (its thumbnails table is empty, as after a fresh scan). */
    public static class Pictures extends ContentProvider {
        /**
         * Holds no state of its own: every query reads the static PICTURES list, which the setup
         * method fills before the provider is registered.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes exactly the caller's projection, so a column the picker looks up by
            // name finds the value added at the same index below.
            MatrixCursor rows = new MatrixCursor(projection);
            // Only the images table returns rows; any other path, such as the thumbnails table,
            // gets an empty cursor with the requested columns.
            if (!uri.getPath().endsWith("/images/media")) {
                return rows;
            }
            // Rows come back in PICTURES order, highest id first; the selection, its arguments and
            // the sort order are not applied.
            for (Object[] p : PICTURES) {
                File file = (File) p[1];
                List<Object> row = new ArrayList<>();
                for (String column : projection) {
                    switch (column) {
                        case MediaStore.Images.Media._ID: row.add(p[0]); break;
                        case MediaStore.Images.Media.DATA: row.add(file.getAbsolutePath()); break;
                        case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row.add(p[2]); break;
                        case MediaStore.Images.Media.SIZE: row.add(file.length()); break;
                        // Any column not named above gets the file's modification time in seconds,
                        // because lastModified is in milliseconds; e.g. 5,432 ms becomes 5.
                        default: row.add(file.lastModified() / 1000); break;
                    }
                }
                rows.addRow(row.toArray());
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the same JPEG type, whatever it points at.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert gives no uri, and delete and update report zero
            // rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class before any test; the waits in ApiStandIn.awaitMain and the
        // screens that load from the network depend on it.
        ApiStandIn.start();
    }

    /**
     * Rewritten before each test; their absolute paths are what the picker hands back and what the
     * assertions compare.
     */
    private File camera1;
    private File camera2;
    private File screenshot;

    @Before
    public void putPicturesOnTheDevice() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        camera1 = ScreenViews.writePhoto(new File(root, "DCIM/Camera"), "IMG_0003.jpg");
        screenshot = ScreenViews.writePhoto(new File(root, "Pictures/Screenshots"), "Screenshot_0002.jpg");
        camera2 = ScreenViews.writePhoto(new File(root, "DCIM/Camera"), "IMG_0001.jpg");
        // Clearing first keeps the static list from carrying over between tests; without it a
        // second test would list six rows.
        PICTURES.clear();
        // Ids 3, 2, 1 in list order put camera1 at position 0 and the screenshot at position 1 of
        // the recent photos page and the Boxing grid.
        PICTURES.add(new Object[]{3, camera1, "Camera"});
        PICTURES.add(new Object[]{2, screenshot, "Screenshots"});
        PICTURES.add(new Object[]{1, camera2, "Camera"});
        // Registers Pictures under the "media" authority that MediaStore uris use, so the picker's
        // queries through the content resolver reach it.
        Robolectric.setupContentProvider(Pictures.class, "media");
        // Granted at the app's start (the main screen asks for storage and exits without it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns the rv_view list of the first attached fragment of the given class, and throws
     * AssertionError when the picker holds none.
     */
    private static RecyclerView list(SelectPhotoActivity picker, Class<? extends Fragment> page) {
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_view);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static void tapItem(RecyclerView list, int position) {
        // The position must already be laid out; otherwise no view holder is found and the tap
        // fails.
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void pickPhotosForACommentThenPreviewAndZoomOne() throws Exception {
        // The order arrives as the comment screen's "Data" extra, with one detail row for its
        // single product.
        OrderVO order = new Gson().fromJson("{\"orderId\": 800301, \"orderStatus\": 4, \"orderDetails\": [{\"productName\": \"端砚\","
                + " \"productCode\": 301, \"orderDetailId\": 800301, \"amount\": 1}]}", OrderVO.class);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class,
                new Intent().setClassName("com.velreza.auction", CommentActivity.class.getName()).putExtra("Data", order)).setup().get();
        RecyclerView details = comment.findViewById(R.id.recyclerView);
        // The "+" tile starts SelectPhotoActivity for a result; awaitNext below picks up that
        // intent.
        tap(details, "+");

        Intent pick = ScreenViews.awaitNext(SelectPhotoActivity.class);
        SelectPhotoActivity picker = open(pick);
        RecyclerView photos = list(picker, PhotoPickerFragment.class);
        // Three items, one per row in PICTURES, show that the album load has reached the adapter.
        ApiStandIn.awaitMain(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 3, 20);
        awaitText(picker, "最近照片", 20);
        // The counter reads chosen over the limit: 0/5 before any tap, then 1/5 once camera1 at
        // position 0 is chosen.
        awaitText(picker, "0/5", 20);
        tapItem(photos, 0);
        awaitText(picker, "1/5", 20);

        // The album page lists the recent photos and one album per folder; Screenshots holds one.
        tap(picker.titleView);
        // Tapping the title opened the album page; its three rows are the recent photos plus one
        // each for Camera and Screenshots.
        RecyclerView albums = list(picker, AlbumFolderFragment.class);
        assertEquals(3, albums.getAdapter().getItemCount());
        ScreenViews.tapRow(albums, "Screenshots(1)");
        awaitText(picker, "Screenshots", 20);
        // Once the Screenshots album is chosen, the photo list shows only its one picture. The
        // earlier choice is kept, so the counter reaches 2/5.
        ApiStandIn.awaitMain(() -> photos.getAdapter().getItemCount() == 1, 20);
        tapItem(photos, 0);
        awaitText(picker, "2/5", 20);

        // Finishing returns the chosen paths in the order they were picked: camera1, then the
        // screenshot.
        tap(picker.findViewById(R.id.tv_finish));
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(Arrays.asList(camera1.getAbsolutePath(), screenshot.getAbsolutePath()), picked.getStringArrayListExtra("images"));
        // The result is delivered to the comment screen by hand, together with the original pick
        // intent so its request code matches.
        shadowOf(comment).receiveResult(pick, shadowOf(picker).getResultCode(), picked);
        // Two photos and the add tile.
        ApiStandIn.awaitMain(() -> tiles(details).getChildCount() == 3, 20);
        // Three tiles: the two returned photos followed by the add tile.
        LinearLayout tiles = tiles(details);

        // A tap on the second photo previews both, from the second; a double tap zooms it.
        ScreenViews.userPause();
        // Tapping the second photo opens the preview at page 2 of 2, showing both photos.
        tap(tiles.getChildAt(1));
        ActivityController<ScanPicActivity> preview = Robolectric.buildActivity(ScanPicActivity.class,
                ScreenViews.awaitNext(ScanPicActivity.class)).setup();
        awaitText(preview.get(), "2/2", 20);
        PhotoView page = pageShown(preview.get());
        ApiStandIn.awaitMain(() -> page.getDrawable() != null, 20);
        // Before any gesture the page sits at scale 1.
        assertEquals(1f, page.getScale(), 0.01f);
        doubleTap(page);
        // The zoom runs as an animation.
        ApiStandIn.awaitMain(() -> page.getScale() > 1.5f, 5);
        // Tears the preview down so it is not left running after the test.
        preview.pause().stop().destroy();
    }

    @Test
    public void boxingPickerGivesTheChosenPicture() throws Exception {
        // With "number" set to 1, the second pick below is refused with a toast, and the finish
        // button reads 1/1.
        Intent intent = new Intent().setClassName("com.velreza.auction", "com.bilibili.boxing_impl.ui.BoxingActivity")
                .putExtra("number", 1);
        Activity boxing = Robolectric.buildActivity(com.bilibili.boxing_impl.ui.BoxingActivity.class, intent).setup().get();
        GridView grid = findGrid(boxing.getWindow().getDecorView());
        assertEquals(3, grid.getAdapter().getCount());
        // Grid positions follow PICTURES order, so position 1 is the screenshot; the click on
        // position 2 goes past the one-picture limit.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals("最多只能选择1张", ScreenViews.toastText());
        tap(boxing, "完成(1/1)");
        assertTrue(boxing.isFinishing());
        // Boxing.getResult reads the chosen media back out of the finished activity's result
        // intent.
        List<BaseMedia> picked = Boxing.getResult(shadowOf(boxing).getResultIntent());
        assertEquals(1, picked.size());
        assertEquals(screenshot.getAbsolutePath(), picked.get(0).getPath());
    }

    @Test
    public void avatarPreviewShowsThePictureAndClosesOnATap() throws Exception {
        // Signing in gives the user info screen a profile to load, including the avatar it
        // previews.
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        ActivityController<DakaUserInfoActivity> info = Robolectric.buildActivity(DakaUserInfoActivity.class).setup();
        awaitText(info.get(), "藏家小王", 20);
        tap(info.get().findViewById(R.id.rl_personal_icon));
        ImgPreviewActivity preview = open(ImgPreviewActivity.class);
        awaitText(preview, "1/1", 20);
        // The loading view turns GONE once the picture has been loaded into the image view.
        ApiStandIn.awaitMain(() -> preview.findViewById(R.id.loading) != null
                && preview.findViewById(R.id.loading).getVisibility() == View.GONE, 20);
        // The downloaded picture replaces the grey placeholder.
        assertTrue(((ImageView) preview.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
        // A single tap on the picture closes the preview.
        tap(preview.findViewById(R.id.image));
        assertTrue(preview.isFinishing());
        info.pause().stop().destroy();
    }

    /** The photo tiles of the comment's first row. */
    private static LinearLayout tiles(RecyclerView details) {
        // Takes the first detail row to be child 0 and its last child to be the tile strip, made
        // of photos followed by the add tile.
        ViewGroup row = (ViewGroup) details.getChildAt(0);
        return (LinearLayout) row.getChildAt(row.getChildCount() - 1);
    }

    /**
     * Searches the view tree depth-first and returns the first GridView in pre-order, or null when
     * the tree holds none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static PhotoView pageShown(ScanPicActivity preview) {
        android.support.v4.view.ViewPager pager = preview.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The page on screen is the PhotoView whose left edge equals the pager's scroll
            // offset; e.g. with pages 480 px wide and the second page shown, scrollX is 480 and
            // the child at left 480 matches.
            if (child instanceof PhotoView && child.getLeft() == pager.getScrollX()) {
                return (PhotoView) child;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Two quick taps in the middle of the view. */
    private static void doubleTap(View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // The four events fall at t, t+50, t+150 and t+200: two 50 ms taps with 100 ms between
        // them.
        long t = SystemClock.uptimeMillis();
        for (long[] e : new long[][]{{t, MotionEvent.ACTION_DOWN}, {t + 50, MotionEvent.ACTION_UP},
                {t + 150, MotionEvent.ACTION_DOWN}, {t + 200, MotionEvent.ACTION_UP}}) {
            // Each event carries the down time of its own tap; e.g. the up at t+200 reports t+150,
            // so the second tap reads as a new gesture.
            long down = e[1] == MotionEvent.ACTION_DOWN ? e[0] : e[0] - 50;
            // The arguments are down time, event time, action, x, y and meta state 0, all at the
            // view's centre.
            view.dispatchTouchEvent(MotionEvent.obtain(down, e[0], (int) e[1], x, y, 0));
        }
    }

    /**
     * A small album loads faster than the picker lays out its pages: the photos still show (the
     * executor here runs the album load at once, where it started).
     */
    @Test
    public void albumLoadedBeforeThePagesAreLaidOutStillShows() throws Exception {
        // Runs AsyncTask work at once on the calling thread, so the album load completes during
        // the picker's setup, before its pages are laid out.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        OrderVO order = new Gson().fromJson("{\"orderId\": 800302, \"orderDetails\": [{\"productName\": \"端砚\"}]}", OrderVO.class);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class,
                new Intent().setClassName("com.velreza.auction", CommentActivity.class.getName()).putExtra("Data", order)).setup().get();
        ScreenViews.tap(comment.findViewById(R.id.recyclerView), "+");
        // Takes the picker intent straight from the comment screen's shadow instead of waiting for
        // it.
        Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        RecyclerView photos = list(picker, PhotoPickerFragment.class);
        ApiStandIn.awaitMain(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 3, 20);
        ScreenViews.awaitText(picker, "最近照片", 20);
    }

    /**
     * Photos deleted in the preview leave the comment screen, the first one as well, one after the
     * other; the screen's toolbar shows its title.
     */
    @Test
    public void photosDeletedInThePreviewLeaveTheComment() throws Exception {
        OrderVO order = new Gson().fromJson("{\"orderId\": 800302, \"orderDetails\": [{\"productName\": \"端砚\"}]}", OrderVO.class);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class,
                new Intent().setClassName("com.velreza.auction", CommentActivity.class.getName()).putExtra("Data", order)).setup().get();
        assertEquals("发表评论", comment.titleView.getText().toString());
        // A width above zero after setup shows the toolbar left room for the title.
        assertTrue("the title has no room", comment.titleView.getWidth() > 0);
        // The picker hands back two photos.
        shadowOf(comment).callOnActivityResult(63479, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images",
                new ArrayList<>(Arrays.asList(camera1.getAbsolutePath(), screenshot.getAbsolutePath()))));
        // Runs the work posted on the main looper by the result, so the tiles are rebuilt before
        // they are counted.
        ShadowLooper.idleMainLooper();
        RecyclerView details = comment.findViewById(R.id.recyclerView);
        ViewGroup row = (ViewGroup) details.getChildAt(0);
        LinearLayout tiles = (LinearLayout) row.getChildAt(row.getChildCount() - 1);
        assertEquals("two photos and the add tile", 3, tiles.getChildCount());

        // Tapping the first tile opens the preview at 1/2.
        tiles.getChildAt(0).performClick();
        ScanPicActivity preview = Robolectric.buildActivity(ScanPicActivity.class, shadowOf(comment).getNextStartedActivity()).setup().get();
        ScreenViews.awaitText(preview, "1/2", 20);
        preview.findViewById(R.id.iBtnDelete).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting in the preview updates the same order object the comment screen holds, leaving
        // only the screenshot's path. The comment screen's tiles shrink without returning from the
        // preview.
        assertEquals(Arrays.asList(screenshot.getAbsolutePath()), order.getOrderDetails().get(0).getUpdateLocalFiles());
        assertEquals("one photo and the add tile", 2, tiles.getChildCount());
        preview.findViewById(R.id.iBtnDelete).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting the last photo leaves only the add tile, so deleting the first photo is not
        // special-cased.
        assertEquals("the add tile alone", 1, tiles.getChildCount());
    }

    /** The preview's counter follows the photos deleted there, down to none. */
    @Test
    public void previewCounterFollowsDeletedPhotos() throws Exception {
        OrderVO order = new Gson().fromJson("{\"orderId\": 800302, \"orderDetails\": [{\"productName\": \"端砚\"}]}", OrderVO.class);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class,
                new Intent().setClassName("com.velreza.auction", CommentActivity.class.getName()).putExtra("Data", order)).setup().get();
        shadowOf(comment).callOnActivityResult(63479, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images",
                new ArrayList<>(Arrays.asList(camera1.getAbsolutePath(), screenshot.getAbsolutePath()))));
        ShadowLooper.idleMainLooper();
        tap(tiles((RecyclerView) comment.findViewById(R.id.recyclerView)).getChildAt(0));
        ScanPicActivity preview = Robolectric.buildActivity(ScanPicActivity.class, shadowOf(comment).getNextStartedActivity()).setup().get();
        TextView counter = preview.findViewById(R.id.tv_scan_state);
        awaitText(preview, "1/2", 20);
        tap(preview.findViewById(R.id.iBtnDelete));
        // After one deletion the counter shows one photo out of one.
        assertEquals("1/1", counter.getText().toString());
        tap(preview.findViewById(R.id.iBtnDelete));
        // With no photos left the counter is emptied instead of showing a count.
        assertEquals("", counter.getText().toString());
    }
}
