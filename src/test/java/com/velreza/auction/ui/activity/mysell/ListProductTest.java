/*
 * Drives the product release flow under Robolectric, one sub-screen at a time. The first test
 * fills the release form by opening each field's screen from its row, previews it, saves a draft,
 * reopens that draft from the drafts list, edits the headline and submits it for audit. The second
 * test checks that submitting stops at a dialog, first when no photo is chosen and then when no
 * theme is chosen. The form activity is kept alive throughout, so each sub-screen's choice shows
 * back on it and can be read with shown(). The title gets a numeric suffix so the later row
 * lookups by title match this run's draft.
 */
package com.velreza.auction.ui.activity.mysell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 25: an agent lists a product on the release screen (photo, theme, category, description,
 * service, freight, preview), keeps it as a draft, then edits it from the drafts and sends it for
 * audit.
 */
@RunWith(RobolectricTestRunner.class)
public class ListProductTest {

    /**
     * Runs once before both tests, so both share the ApiStandIn started here.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** Taps the screen's row, a moment after the last screen it opened, and returns the screen of the kind it opens. */
    private static <T extends Activity> T openFrom(Activity screen, int row, Class<T> kind) throws InterruptedException {
        ScreenViews.userPause();
        ScreenViews.tap(screen.findViewById(row));
        // Returns whatever ScreenViews.open yields for kind; callers treat it as the screen this
        // tap started, not the form.
        return ScreenViews.open(kind);
    }

    /** Types the text into the screen's field and taps its 完成. */
    private static void typeAndDone(Activity screen, int field, String text) {
        // The text is set before 完成 is tapped, so the value is already in the field when the
        // screen acts on the tap.
        screen.<EditText>findViewById(field).setText(text);
        ScreenViews.tap(screen.findViewById(R.id.menu_text));
    }

    /**
     * Reads a TextView's current text as a String; the test uses it to check what a sub-screen
     * wrote back onto the form.
     */
    private static String shown(Activity screen, int id) {
        return screen.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void agentListsAProductAndEditsTheDraft() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Grants READ_EXTERNAL_STORAGE ahead of the photo step, which picks a picture written to
        // the cache directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Accounts.signIn(app, "13800000003");
        // The suffix is the last five digits of System.nanoTime(); for example, a reading of
        // 987654321 gives 54321.
        String title = "青花缠枝莲纹瓶 " + System.nanoTime() % 100000;
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById is called.
        MySellAddStoreActivity form = Robolectric.buildActivity(MySellAddStoreActivity.class).setup().get();

        // a photo: the add cell opens the picker, which returns a real picture
        RecyclerView grid = form.findViewById(R.id.add_img);
        // The grid fills after the screen starts, so the test waits, with a limit of 20, for its
        // first cell (the add cell) before tapping it.
        ApiStandIn.awaitMain(() -> grid.getChildCount() > 0, 20);
        ScreenViews.tap(grid.getChildAt(0).findViewById(R.id.sdv_photo));
        ScreenViews.pickPhotos(form, ScreenViews.writePhoto(new File(app.getCacheDir(), "lots"), "vase.jpg"));
        // After one photo is picked, the adapter holds two items: the photo plus the add cell.
        assertEquals(2, grid.getAdapter().getItemCount());

        // theme: 瓷器 -> the theme itself, done
        SellerAuctionThemeActivity themes = openFrom(form, R.id.rl_select_theme, SellerAuctionThemeActivity.class);
        ScreenViews.tapRow(themes.findViewById(R.id.rv_theme_sele), "瓷器");
        SellerThemeDescActivity theme = ScreenViews.open(SellerThemeDescActivity.class);
        // The theme detail fills its name and header later, and both must be present before
        // ll_head can be tapped to choose the theme.
        ApiStandIn.awaitMain(() -> theme.<TextView>findViewById(R.id.tv_theme_name).getText().length() > 0
                && theme.findViewById(R.id.ll_head) != null, 20);
        ScreenViews.tap(theme.findViewById(R.id.ll_head));
        ScreenViews.tap(theme.findViewById(R.id.menu_text));
        assertEquals("瓷器", shown(form, R.id.tv_edit_theme));

        // category
        ScreenViews.tapRow(openFrom(form, R.id.rl_select_category, ProductSelectCatalogueActivity.class)
                .findViewById(R.id.rv_theme_sele), "瓷器");
        assertEquals("瓷器", shown(form, R.id.edit_select_category));

        // These fields are typed straight onto the form; the headline carries the per-run title
        // that the preview and the drafts list are searched for later.
        form.<EditText>findViewById(R.id.edit_headline).setText(title);
        form.<EditText>findViewById(R.id.edit_author).setText("佚名");
        form.<EditText>findViewById(R.id.edit_texture).setText("瓷");
        form.<EditText>findViewById(R.id.edit_years).setText("清代");
        form.<EditText>findViewById(R.id.edit_measure_h).setText("32");
        form.<EditText>findViewById(R.id.edit_measure_w).setText("18");
        form.<EditText>findViewById(R.id.edit_reserve_price).setText("3000");

        // description
        typeAndDone(openFrom(form, R.id.rl_select_describe, ProductDescribeActivity.class), R.id.edt_content, "器型规整，青花发色浓艳。");
        assertEquals("器型规整，青花发色浓艳。", shown(form, R.id.edit_select_describe));

        // service: the first one offered
        SelectProductService services = openFrom(form, R.id.rl_service, SelectProductService.class);
        // The service is picked by its row label and then confirmed with menu_text; the form must
        // then show the same label.
        ScreenViews.tapRow(services.findViewById(R.id.rv_theme_sele), "包邮");
        ScreenViews.tap(services.findViewById(R.id.menu_text));
        assertEquals("包邮", shown(form, R.id.edit_select_service));

        // freight
        typeAndDone(openFrom(form, R.id.rl_freight, SelectProductFreight.class), R.id.edt_freight_number, "20");
        assertEquals("20", shown(form, R.id.edit_select_freight));

        // preview shows what was typed
        PreviewProductActivity preview = openFrom(form, R.id.menu_text, PreviewProductActivity.class);
        assertTrue(ScreenViews.shows(preview, title));
        assertTrue(ScreenViews.shows(preview, "器型规整"));

        // keep it as a draft (the dialog's "存为草稿")
        ScreenViews.userPause();
        ScreenViews.tap(form.findViewById(R.id.tv_ok_submit));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must read 存为草稿, so tapping it keeps the lot as a draft instead of
        // sending it.
        assertEquals("存为草稿", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ScreenViews.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The form finishing marks the save as done; the toast checked next reads 送拍成功 even for a
        // draft.
        ApiStandIn.awaitMain(form::isFinishing, 20);
        assertEquals("送拍成功", ScreenViews.toastText());

        // drafts -> the new draft's preview -> edit -> send for audit
        SellerProductList drafts = Robolectric.buildActivity(SellerProductList.class,
                new android.content.Intent().putExtra("page", 1)).setup().get();
        ScreenViews.tapRow(drafts.findViewById(R.id.rv_sell_order), title);
        ProductPreviewActivity draft = ScreenViews.open(ProductPreviewActivity.class);
        ApiStandIn.awaitMain(() -> ScreenViews.shows(draft.findViewById(R.id.tv_product_room_name), title), 20);
        assertTrue(ScreenViews.shows(draft, "¥20"));
        ScreenViews.tap(draft.findViewById(R.id.menu_text));
        // Robolectric records started activities without launching them, so the intent the preview
        // started is taken here and used to build the edit screen by hand.
        android.content.Intent toEdit = ScreenViews.awaitNext(MySellAddStoreActivity.class);
        MySellAddStoreActivity edit = Robolectric.buildActivity(MySellAddStoreActivity.class, toEdit).setup().get();
        // A prefilled headline shows the edit screen loaded the saved draft.
        assertEquals(title, edit.<EditText>findViewById(R.id.edit_headline).getText().toString());
        edit.<EditText>findViewById(R.id.edit_headline).setText(title + " 改");
        ScreenViews.tap(edit.findViewById(R.id.tv_submit));
        ApiStandIn.awaitMain(edit::isFinishing, 20);
        // Results are not passed between activities automatically, so the edit screen's result
        // code and intent are delivered to the preview with the same intent, and the preview then
        // shows the edited title.
        shadowOf(draft).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        ApiStandIn.awaitMain(() -> ScreenViews.shows(draft.findViewById(R.id.tv_product_room_name), title + " 改"), 20);
        // The toolbar reading 待审核 shows the submitted draft is now awaiting audit.
        assertEquals("待审核", draft.<TextView>findViewById(R.id.tv_toolbar_title).getText().toString());
    }

    @Test
    public void releaseFormSendsNothingWithoutAPhotoOrATheme() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Accounts.signIn(app, "13800000003");
        MySellAddStoreActivity form = Robolectric.buildActivity(MySellAddStoreActivity.class).setup().get();
        form.<EditText>findViewById(R.id.edit_headline).setText("无图拍品");
        // With only a headline typed, submitting stops at a dialog about the missing picture.
        ScreenViews.tap(form.findViewById(R.id.tv_ok_submit));
        ScreenViews.awaitDialog("您还未选择上传图片");

        RecyclerView grid = form.findViewById(R.id.add_img);
        ApiStandIn.awaitMain(() -> grid.getChildCount() > 0, 20);
        ScreenViews.tap(grid.getChildAt(0).findViewById(R.id.sdv_photo));
        ScreenViews.pickPhotos(form, ScreenViews.writePhoto(new File(app.getCacheDir(), "lots"), "plate.jpg"));
        // With a photo but no theme, the next submit stops at the theme message, and that dialog
        // must not be an AlertDialog.
        ScreenViews.tap(form.findViewById(R.id.tv_ok_submit));
        assertTrue(!(ScreenViews.awaitDialog("请选择拍卖主题/专场") instanceof AlertDialog));
    }
}
