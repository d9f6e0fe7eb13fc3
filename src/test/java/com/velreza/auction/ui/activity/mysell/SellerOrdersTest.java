/*
 * Covers the seller's side of orders. The first test has the buyer post an evaluation through
 * OrderRequests, switches to seller mode, ships a paid order from its detail screen through a
 * popup and a confirm dialog, and answers the evaluation from the list of orders to answer. The
 * second test hosts order-list fragments, made by their newInstance factories, in a bare
 * FragmentActivity and checks which orders each lists for the signed-in account. Sign-in is shared
 * state: buyerEvaluates leaves the buyer signed in until startSellerMode is given the agent's
 * number, and the second test signs in again before building each account's fragment.
 */
package com.velreza.auction.ui.activity.mysell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.fragment.mainpage.SellerHomeOrderFragment;
import com.velreza.auction.ui.fragment.order.BuyOrderReceivingFragment;
import com.velreza.auction.ui.fragment.order.SellOrderStatus1Fragment;
import com.velreza.auction.ui.fragment.order.SellOrderStatus3Fragment;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.BaseFragment;
import http.OrderRequests;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 27: the agent 13800000002's orders from the seller tab: the list to ship, an order's detail,
 * shipping it, and answering the buyer's evaluation. Orders 800611 (paid) and 800612 (received)
 * of the buyer 13800000006 belong to this test; the order pages made by their factories only read
 * the orders of the seller 13800000003 and the buyer 13800000005.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerOrdersTest {

    /**
     * Runs once for the class, so both tests share the ApiStandIn started here.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** The buyer's evaluation, as the buyer's evaluate screen posts it. */
    private static void buyerEvaluates(Context app, String orderId, String text) throws Exception {
        // Signs in as the buyer, because the evaluation is posted as the buyer's own.
        Accounts.signIn(app, "13800000006");
        HashMap<String, String> form = new HashMap<>();
        form.put("order_id", orderId);
        // anonymous "0" with scores of 5 and 4 and no images mirrors what the buyer's evaluate
        // screen posts.
        form.put("anonymous", "0");
        form.put("assessment", text);
        form.put("product_score", "5");
        form.put("service_score", "4");
        form.put("images", "");
        ApiStandIn.<DakaOut>send(cb -> OrderRequests.submitAssessment(app, form, "https://api.auction.example/Assessment/addAssessment", cb));
    }

    @Test
    public void agentShipsAnOrderAndAnswersAnEvaluation() throws Exception {
        // The evaluation is posted before seller mode opens, so order 800612 appears among the
        // orders to answer.
        buyerEvaluates(RuntimeEnvironment.getApplication(), "800612", "笔筒包浆自然，包装很用心。");
        IkanMainActivity main = ScreenViews.startSellerMode("13800000002");
        ScreenViews.tap(main.findViewById(R.id.rl_seller_order));
        // Waits until the orders tab is visible and both the to-ship and to-answer counters
        // contain 件.
        ApiStandIn.awaitMain(() -> ScreenViews.visible(main, SellerHomeOrderFragment.class) != null
                && ScreenViews.shows(main.findViewById(R.id.tv_sell_wait_deliver_num), "件")
                && ScreenViews.shows(main.findViewById(R.id.tv_sell_wait_evaluate_num), "件"), 20);

        // to ship: the list, then the order's detail
        ScreenViews.tap(main.findViewById(R.id.rl_sell_wait_deliver));
        SellAllOrderList toShip = ScreenViews.open(SellAllOrderList.class);
        ScreenViews.tapRow(toShip.findViewById(R.id.rv_sell_order), "铜胎掐丝珐琅香炉");
        MySellOrderDescActivity detail = ScreenViews.open(MySellOrderDescActivity.class);
        // The paid-order status text shows the detail loaded the order that is still to be
        // shipped.
        ScreenViews.awaitText(detail, "买家已付款，请您及时发货", 20);
        assertTrue(ScreenViews.shows(detail, "赵小军"));

        // ship: carrier and waybill in the popup, then confirm
        ScreenViews.tap(detail.findViewById(R.id.tv_sell_pay_money));
        // Tapping tv_sell_pay_money opens the shipping popup, taken as the latest popup on the
        // shadow application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().<EditText>findViewById(R.id.ed_order_company_info).setText("顺丰速运");
        popup.getContentView().<EditText>findViewById(R.id.ed_tv_waybill_num).setText("SF1234567890");
        ScreenViews.tap(popup.getContentView().findViewById(R.id.tv_ok));
        // The confirm dialog is found by the waybill text it echoes back.
        Dialog confirm = ScreenViews.awaitDialog("运单号：SF1234567890");
        ScreenViews.tap(confirm.findViewById(R.id.tv_order_confirm));
        // The status turns to 已发货 only after the confirm, and the waybill then shows on the
        // detail.
        ScreenViews.awaitText(detail, "已发货，等待买家收货", 20);
        assertTrue(ScreenViews.shows(detail, "SF1234567890"));

        // the buyer's evaluation, answered from the "to answer" list
        ScreenViews.userPause();
        ScreenViews.tap(main.findViewById(R.id.rl_sell_wait_evaluate));
        SellAllOrderList toAnswer = ScreenViews.open(SellAllOrderList.class);
        // Finds tv_bt_lengthen in the row for 黄花梨笔筒; its trimmed label must read 回复评价.
        TextView reply = (TextView) ScreenViews.inRow(toAnswer.findViewById(R.id.rv_sell_order), "黄花梨笔筒", R.id.tv_bt_lengthen);
        assertEquals("回复评价", reply.getText().toString().trim());
        ScreenViews.tap(reply);
        SellOrderLookEvaluate evaluation = ScreenViews.open(SellOrderLookEvaluate.class);
        ScreenViews.awaitText(evaluation, "笔筒包浆自然", 20);
        evaluation.<EditText>findViewById(R.id.et_content).setText("感谢您的认可，欢迎再来书房清供专场。");
        ScreenViews.tap(evaluation.findViewById(R.id.tv_sell_submit_evaluate));
        // Waits for the reply to show on the screen before checking the 回评成功 toast.
        ApiStandIn.awaitMain(() -> ScreenViews.shows(evaluation.findViewById(R.id.tv_sell_evalate), "感谢您的认可"), 20);
        assertEquals("回评成功", ScreenViews.toastText());
    }

    /** The page in a screen of its own, started as the order screens start their pages; its list. */
    private static RecyclerView hosted(BaseFragment page) {
        // Each call makes its own bare host, so pages built one after another do not share an
        // activity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the lines
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // onTaskStart is called by hand, as the order screens start their pages; the list is
        // loaded after this.
        page.onTaskStart();
        return page.getView().findViewById(R.id.rv_list);
    }

    @Test
    public void orderPagesMadeByTheirFactoriesListTheirOwnOrders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Only the context handed to the newInstance factories; each page is then hosted in its
        // own screen by hosted().
        Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the seller 13800000003's unpaid and shipped orders
        Accounts.signIn(app, "13800000003");
        RecyclerView unpaid = hosted(SellOrderStatus1Fragment.newInstance(screen));
        ApiStandIn.awaitMain(() -> ScreenViews.row(unpaid, "定窑茶盏") != null, 20);
        RecyclerView shipped = hosted(SellOrderStatus3Fragment.newInstance(screen));
        ApiStandIn.awaitMain(() -> ScreenViews.row(shipped, "钧窑香炉") != null, 20);
        // The shipped page must not list the unpaid order that the first page showed.
        assertNull(ScreenViews.row(shipped, "定窑茶盏"));

        // the buyer 13800000005's orders waiting for receipt
        Accounts.signIn(app, "13800000005");
        RecyclerView receiving = hosted(BuyOrderReceivingFragment.newInstance(screen));
        ApiStandIn.awaitMain(() -> ScreenViews.row(receiving, "白瓷笔洗") != null, 20);
        assertNull(ScreenViews.row(receiving, "紫砂壶"));
    }
}
