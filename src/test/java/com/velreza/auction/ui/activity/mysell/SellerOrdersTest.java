package com.velreza.auction.ui.activity.mysell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.fragment.mainpage.MyFragment;
import com.velreza.auction.ui.fragment.mainpage.SellerHomeOrderFragment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import callback.HttpCallback;
import http.OrderRequests;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.SellingViews;

/**
 * Job 27: the agent 13800000002's orders from the seller tab: the list to ship, an order's detail,
 * shipping it, and answering the buyer's evaluation. Orders 800611 (paid) and 800612 (received)
 * of the buyer 13800000006 belong to this test.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerOrdersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** The buyer's evaluation, as the buyer's evaluate screen posts it. */
    private static void buyerEvaluates(Context app, String orderId, String text) throws Exception {
        Accounts.signIn(app, "13800000006");
        HashMap<String, String> form = new HashMap<>();
        form.put("order_id", orderId);
        form.put("anonymous", "0");
        form.put("assessment", text);
        form.put("product_score", "5");
        form.put("service_score", "4");
        form.put("images", "");
        final AtomicReference<Object> answer = new AtomicReference<>();
        OrderRequests.submitAssessment(app, form, "https://api.auction.example/Assessment/addAssessment", new HttpCallback<DakaOut>() {
            @Override
            public void onSuccess(DakaOut result) {
                answer.set(result);
            }

            @Override
            public void onFailure(int code, String message) {
                answer.set("refused: " + message);
            }
        });
        ApiStandIn.awaitMain(() -> answer.get() != null, 20);
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof DakaOut);
    }

    @Test
    public void agentShipsAnOrderAndAnswersAnEvaluation() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        buyerEvaluates(app, "800612", "笔筒包浆自然，包装很用心。");
        Accounts.signIn(app, "13800000002");

        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        main.findViewById(R.id.rb_knowledge).performClick();
        ApiStandIn.awaitMain(() -> SellingViews.visible(main, MyFragment.class) != null
                && main.findViewById(R.id.rl_my_sell_report).isShown(), 20);
        main.findViewById(R.id.rl_my_sell_report).performClick();
        main.findViewById(R.id.rl_seller_order).performClick();
        ApiStandIn.awaitMain(() -> SellingViews.visible(main, SellerHomeOrderFragment.class) != null
                && SellingViews.shows(main.findViewById(R.id.tv_sell_wait_deliver_num), "件")
                && SellingViews.shows(main.findViewById(R.id.tv_sell_wait_evaluate_num), "件"), 20);

        // to ship: the list, then the order's detail
        main.findViewById(R.id.rl_sell_wait_deliver).performClick();
        SellAllOrderList toShip = SellingViews.open(SellAllOrderList.class);
        RecyclerView rows = toShip.findViewById(R.id.rv_sell_order);
        ApiStandIn.awaitMain(() -> SellingViews.listShows(rows, "铜胎掐丝珐琅香炉"), 20);
        SellingViews.row(rows, "铜胎掐丝珐琅香炉").performClick();
        MySellOrderDescActivity detail = SellingViews.open(MySellOrderDescActivity.class);
        ApiStandIn.awaitMain(() -> SellingViews.shows(detail.getWindow().getDecorView(), "买家已付款，请您及时发货"), 20);
        assertTrue(SellingViews.shows(detail.getWindow().getDecorView(), "赵小军"));

        // ship: carrier and waybill in the popup, then confirm
        detail.findViewById(R.id.tv_sell_pay_money).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().<EditText>findViewById(R.id.ed_order_company_info).setText("顺丰速运");
        popup.getContentView().<EditText>findViewById(R.id.ed_tv_waybill_num).setText("SF1234567890");
        popup.getContentView().findViewById(R.id.tv_ok).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(SellingViews.shows(confirm.getWindow().getDecorView(), "运单号：SF1234567890"));
        confirm.findViewById(R.id.tv_order_confirm).performClick();
        ApiStandIn.awaitMain(() -> SellingViews.shows(detail.getWindow().getDecorView(), "已发货，等待买家收货"), 20);
        assertTrue(SellingViews.shows(detail.getWindow().getDecorView(), "SF1234567890"));

        // the buyer's evaluation, answered from the "to answer" list
        ApiStandIn.idleFor(1);
        main.findViewById(R.id.rl_sell_wait_evaluate).performClick();
        SellAllOrderList toAnswer = SellingViews.open(SellAllOrderList.class);
        RecyclerView answerRows = toAnswer.findViewById(R.id.rv_sell_order);
        ApiStandIn.awaitMain(() -> SellingViews.listShows(answerRows, "黄花梨笔筒"), 20);
        TextView reply = SellingViews.row(answerRows, "黄花梨笔筒").findViewById(R.id.tv_bt_lengthen);
        assertEquals("回复评价", reply.getText().toString().trim());
        reply.performClick();
        SellOrderLookEvaluate evaluation = SellingViews.open(SellOrderLookEvaluate.class);
        ApiStandIn.awaitMain(() -> SellingViews.shows(evaluation.getWindow().getDecorView(), "笔筒包浆自然"), 20);
        evaluation.<EditText>findViewById(R.id.et_content).setText("感谢您的认可，欢迎再来书房清供专场。");
        evaluation.findViewById(R.id.tv_sell_submit_evaluate).performClick();
        ApiStandIn.awaitMain(() -> SellingViews.shows(evaluation.findViewById(R.id.tv_sell_evalate), "感谢您的认可"), 20);
        assertEquals("回评成功", SellingViews.toast());
    }
}
