/*
 * Checks how a seller manages drafts. Two drafts are posted directly through AgentApi, then the
 * test opens the drafts list from seller mode, deletes one draft from its row's dialog, sends the
 * other to auction from its preview, and withdraws it from the waiting list. list(page, shown)
 * builds a fresh SellerProductList for a page and looks up a row, so each check re-reads the lists
 * from the server rather than the screen already open. In this test, page 1 holds drafts and page
 * 2 holds lots awaiting audit. answer() presses a button on the latest dialog.
 */
package com.velreza.auction.ui.activity.mysell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.fragment.mainpage.SellerHomeProductFragment;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import http.AgentApi;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/** Job 26: the seller's goods: the drafts list, deleting a draft, sending one to auction and taking it back. */
@RunWith(RobolectricTestRunner.class)
public class SellerGoodsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** A draft saved the way the release screen saves one ("存为草稿"). */
    private static void saveDraft(Context app, String name) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        // is_send "0" is what keeps the posted lot a draft rather than sending it for audit.
        form.put("is_send", "0");
        form.put("theme_id", "1");
        form.put("category_code", "painting");
        form.put("name", name);
        form.put("material", "纸本");
        form.put("creation_time", "2019");
        form.put("height", "68");
        form.put("width", "45");
        form.put("depth", "");
        form.put("description", "水墨山水小品。");
        form.put("reserve_price", "2000");
        form.put("post_fees", "0");
        form.put("images", "img/lot-draft.jpg");
        // Both drafts are saved before seller mode starts, so the drafts count on the products tab
        // can include them.
        ApiStandIn.<DakaOut>send(cb -> AgentApi.fetchDakaOut1(app, form, "https://api.auction.example/AgentArtwork/add", cb));
    }

    private static SellerProductList list(int page, String shown) throws Exception {
        SellerProductList list = Robolectric.buildActivity(SellerProductList.class, new Intent().putExtra("page", page)).setup().get();
        // inRow is called for the row holding shown before the list is returned; the view it finds
        // is not used.
        ScreenViews.inRow(list.findViewById(R.id.rv_sell_order), shown, View.NO_ID);
        return list;
    }

    private static void answer(int button) {
        // Taps a button on the latest dialog; it throws ClassCastException if that dialog is not
        // an AlertDialog.
        ScreenViews.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    @Test
    public void agentDeletesADraftSendsOneToAuctionAndTakesItBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Accounts.signIn(app, "13800000002");
        // One suffix is shared by both names, so the two drafts of a run can be told apart only by
        // their prefix.
        long n = System.nanoTime() % 100000;
        String gone = "待删草稿 " + n, lot = "送拍山水 " + n;
        saveDraft(app, gone);
        saveDraft(app, lot);

        // seller mode, products tab: the drafts row opens the drafts list
        IkanMainActivity main = ScreenViews.startSellerMode("13800000002");
        // Waits until the drafts counter no longer reads 暂无 and contains 件, which means a count
        // has loaded.
        ApiStandIn.awaitMain(() -> ScreenViews.visible(main, SellerHomeProductFragment.class) != null
                && !ScreenViews.shows(main.findViewById(R.id.tv_drafts_num), "暂无")
                && ScreenViews.shows(main.findViewById(R.id.tv_drafts_num), "件"), 20);
        ScreenViews.tap(main.findViewById(R.id.rl_drafts));
        SellerProductList drafts = ScreenViews.open(SellerProductList.class);
        RecyclerView rows = drafts.findViewById(R.id.rv_sell_order);
        ScreenViews.inRow(rows, lot, View.NO_ID);

        // delete one draft from its row
        ScreenViews.tap(ScreenViews.inRow(rows, gone, R.id.tv_see_order));
        // On the delete dialog the positive button deletes, while the two later dialogs confirm
        // with the negative button.
        answer(DialogInterface.BUTTON_POSITIVE);   // 删除
        ApiStandIn.awaitMain(() -> "删除成功".equals(ScreenViews.toastText()), 20);
        // A freshly loaded page 1, waited on until lot shows, must no longer list the deleted
        // draft.
        assertNull(ScreenViews.row(list(1, lot).findViewById(R.id.rv_sell_order), gone));

        // send the other one to auction from its preview
        ScreenViews.tapRow(rows, lot);
        ProductPreviewActivity preview = ScreenViews.open(ProductPreviewActivity.class);
        ApiStandIn.awaitMain(() -> ScreenViews.shows(preview.findViewById(R.id.tv_product_room_name), lot), 20);
        assertTrue(ScreenViews.shows(preview.findViewById(R.id.tv_submit_auction), "提交送拍"));
        ScreenViews.tap(preview.findViewById(R.id.tv_submit_auction));
        answer(DialogInterface.BUTTON_NEGATIVE);   // 确认
        ApiStandIn.awaitMain(preview::isFinishing, 20);
        assertEquals("送拍成功", ScreenViews.toastText());

        // it waits for the audit now; take it back from the waiting list
        RecyclerView waitingRows = list(2, lot).findViewById(R.id.rv_sell_order);
        ScreenViews.tap(ScreenViews.inRow(waitingRows, lot, R.id.tv_see_order));
        answer(DialogInterface.BUTTON_NEGATIVE);   // 撤回
        ApiStandIn.awaitMain(() -> "撤回成功".equals(ScreenViews.toastText()), 20);
        // After the withdrawal, the lot's row is gone from the waiting list.
        assertNull(ScreenViews.row(waitingRows, lot));
        // Reopens page 1 and looks up lot there, where the withdrawn lot is expected back.
        list(1, lot);
    }
}
