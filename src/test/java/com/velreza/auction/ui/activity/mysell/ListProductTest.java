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
import testsupport.SellingViews;

/**
 * Job 25: an agent lists a product on the release screen (photo, theme, category, description,
 * service, freight, preview), keeps it as a draft, then edits it from the drafts and sends it for
 * audit.
 */
@RunWith(RobolectricTestRunner.class)
public class ListProductTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    private static void awaitRows(Activity screen, int id) throws InterruptedException {
        RecyclerView list = screen.findViewById(id);
        ApiStandIn.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20);
    }

    /** Each screen lets one other screen open per 0.9 s; a user is slower than that. */
    private static void tap(Activity screen, int id) throws InterruptedException {
        ApiStandIn.idleFor(1);
        screen.findViewById(id).performClick();
    }

    @Test
    public void agentListsAProductAndEditsTheDraft() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Accounts.signIn(app, "13800000003");
        String title = "青花缠枝莲纹瓶 " + System.nanoTime() % 100000;
        MySellAddStoreActivity form = Robolectric.buildActivity(MySellAddStoreActivity.class).setup().get();

        // a photo: the add cell opens the picker, which returns a real picture
        RecyclerView grid = form.findViewById(R.id.add_img);
        SellingViews.layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sdv_photo).performClick();
        SellingViews.pickPhotos(form, SellingViews.writePhoto(new File(app.getCacheDir(), "lots"), "vase.jpg"));
        assertEquals(2, grid.getAdapter().getItemCount());

        // theme: 瓷器 -> the theme itself, done
        tap(form, R.id.rl_select_theme);
        SellerAuctionThemeActivity themes = SellingViews.open(SellerAuctionThemeActivity.class);
        awaitRows(themes, R.id.rv_theme_sele);
        SellingViews.clickRow(themes.findViewById(R.id.rv_theme_sele), 1);
        SellerThemeDescActivity theme = SellingViews.open(SellerThemeDescActivity.class);
        ApiStandIn.awaitMain(() -> theme.<TextView>findViewById(R.id.tv_theme_name).getText().length() > 0, 20);
        SellingViews.layout(theme.findViewById(R.id.rv_theme_sele));
        theme.findViewById(R.id.ll_head).performClick();
        theme.findViewById(R.id.menu_text).performClick();
        assertEquals("瓷器", form.<TextView>findViewById(R.id.tv_edit_theme).getText().toString());

        // category
        tap(form, R.id.rl_select_category);
        ProductSelectCatalogueActivity categories = SellingViews.open(ProductSelectCatalogueActivity.class);
        awaitRows(categories, R.id.rv_theme_sele);
        SellingViews.clickRow(categories.findViewById(R.id.rv_theme_sele), 1);
        assertEquals("瓷器", form.<TextView>findViewById(R.id.edit_select_category).getText().toString());

        form.<EditText>findViewById(R.id.edit_headline).setText(title);
        form.<EditText>findViewById(R.id.edit_author).setText("佚名");
        form.<EditText>findViewById(R.id.edit_texture).setText("瓷");
        form.<EditText>findViewById(R.id.edit_years).setText("清代");
        form.<EditText>findViewById(R.id.edit_measure_h).setText("32");
        form.<EditText>findViewById(R.id.edit_measure_w).setText("18");
        form.<EditText>findViewById(R.id.edit_reserve_price).setText("3000");

        // description
        tap(form, R.id.rl_select_describe);
        ProductDescribeActivity describe = SellingViews.open(ProductDescribeActivity.class);
        describe.<EditText>findViewById(R.id.edt_content).setText("器型规整，青花发色浓艳。");
        describe.findViewById(R.id.menu_text).performClick();
        assertEquals("器型规整，青花发色浓艳。", form.<TextView>findViewById(R.id.edit_select_describe).getText().toString());

        // service: the first one offered
        tap(form, R.id.rl_service);
        SelectProductService services = SellingViews.open(SelectProductService.class);
        awaitRows(services, R.id.rv_theme_sele);
        SellingViews.clickRow(services.findViewById(R.id.rv_theme_sele), 0);
        services.findViewById(R.id.menu_text).performClick();
        assertEquals("包邮", form.<TextView>findViewById(R.id.edit_select_service).getText().toString());

        // freight
        tap(form, R.id.rl_freight);
        SelectProductFreight freight = SellingViews.open(SelectProductFreight.class);
        freight.<EditText>findViewById(R.id.edt_freight_number).setText("20");
        freight.findViewById(R.id.menu_text).performClick();
        assertEquals("20", form.<TextView>findViewById(R.id.edit_select_freight).getText().toString());

        // preview shows what was typed
        tap(form, R.id.menu_text);
        PreviewProductActivity preview = SellingViews.open(PreviewProductActivity.class);
        assertTrue(SellingViews.shows(preview.getWindow().getDecorView(), title));
        assertTrue(SellingViews.shows(preview.getWindow().getDecorView(), "器型规整"));

        // keep it as a draft (the dialog's "存为草稿")
        tap(form, R.id.tv_ok_submit);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("存为草稿", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ApiStandIn.awaitMain(form::isFinishing, 20);
        assertEquals("送拍成功", SellingViews.toast());

        // drafts -> the new draft's preview -> edit -> send for audit
        SellerProductList drafts = Robolectric.buildActivity(SellerProductList.class,
                new android.content.Intent().putExtra("page", 1)).setup().get();
        RecyclerView rows = drafts.findViewById(R.id.rv_sell_order);
        ApiStandIn.awaitMain(() -> SellingViews.listShows(rows, title), 20);
        SellingViews.clickRow(rows, 0);
        ProductPreviewActivity draft = SellingViews.open(ProductPreviewActivity.class);
        ApiStandIn.awaitMain(() -> SellingViews.shows(draft.findViewById(R.id.tv_product_room_name), title), 20);
        assertTrue(SellingViews.shows(draft.getWindow().getDecorView(), "¥20"));
        tap(draft, R.id.menu_text);
        android.content.Intent toEdit = SellingViews.next(MySellAddStoreActivity.class);
        MySellAddStoreActivity edit = Robolectric.buildActivity(MySellAddStoreActivity.class, toEdit).setup().get();
        assertEquals(title, edit.<EditText>findViewById(R.id.edit_headline).getText().toString());
        edit.<EditText>findViewById(R.id.edit_headline).setText(title + " 改");
        edit.findViewById(R.id.tv_submit).performClick();
        ApiStandIn.awaitMain(edit::isFinishing, 20);
        shadowOf(draft).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        ApiStandIn.awaitMain(() -> SellingViews.shows(draft.findViewById(R.id.tv_product_room_name), title + " 改"), 20);
        assertEquals("待审核", draft.<TextView>findViewById(R.id.tv_toolbar_title).getText().toString());
    }

    @Test
    public void releaseFormSendsNothingWithoutAPhotoOrATheme() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Accounts.signIn(app, "13800000003");
        MySellAddStoreActivity form = Robolectric.buildActivity(MySellAddStoreActivity.class).setup().get();
        form.<EditText>findViewById(R.id.edit_headline).setText("无图拍品");
        form.findViewById(R.id.tv_ok_submit).performClick();
        assertTrue(SellingViews.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未选择上传图片"));

        RecyclerView grid = form.findViewById(R.id.add_img);
        SellingViews.layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sdv_photo).performClick();
        SellingViews.pickPhotos(form, SellingViews.writePhoto(new File(app.getCacheDir(), "lots"), "plate.jpg"));
        tap(form, R.id.tv_ok_submit);
        assertTrue(SellingViews.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择拍卖主题/专场"));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof AlertDialog));
    }
}
