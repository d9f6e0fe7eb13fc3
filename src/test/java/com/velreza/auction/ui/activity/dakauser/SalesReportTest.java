package com.velreza.auction.ui.activity.dakauser;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.mybuy.BalanceDetailParticulars;
import com.velreza.auction.ui.activity.mysell.SellBalanceDetailParticulars;
import com.velreza.auction.ui.activity.wallet.DakaWalletActivity;
import com.velreza.auction.ui.fragment.mainpage.MyFragment;
import com.velreza.auction.ui.fragment.mainpage.SellerHomeMyFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.SellingViews;

/**
 * Job 29: from the seller's "me" tab, the sales report, and the income details of a settled sale
 * (order 800612 of the agent 13800000002, received at the start: 900 - 10% + 15 freight = 825.00).
 */
@RunWith(RobolectricTestRunner.class)
public class SalesReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void agentSeesTheSalesReportAndASettlementsDetails() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Accounts.signIn(app, "13800000002");
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        main.findViewById(R.id.rb_knowledge).performClick();
        ApiStandIn.awaitMain(() -> SellingViews.visible(main, MyFragment.class) != null
                && main.findViewById(R.id.rl_my_sell_report).isShown(), 20);
        main.findViewById(R.id.rl_my_sell_report).performClick();
        main.findViewById(R.id.rl_seller_my).performClick();
        ApiStandIn.awaitMain(() -> SellingViews.visible(main, SellerHomeMyFragment.class) != null
                && SellingViews.shows(main.findViewById(R.id.tv_seller_balance_number), "¥"), 20);
        View me = SellingViews.visible(main, SellerHomeMyFragment.class).getView();

        // the report: the settled sale with what the seller gets
        me.findViewById(R.id.rl_sell_market_report).performClick();
        SalesReportActivity report = SellingViews.open(SalesReportActivity.class);
        RecyclerView rows = report.findViewById(R.id.rv_sales_report);
        ApiStandIn.awaitMain(() -> SellingViews.listShows(rows, "黄花梨笔筒"), 20);
        View sold = SellingViews.row(rows, "黄花梨笔筒");
        assertTrue(SellingViews.shows(sold, "已结算"));
        assertTrue(SellingViews.shows(sold, "¥825.00"));
        assertTrue(SellingViews.shows(sold, "落槌价：¥900.00"));

        // income: wallet -> balance details -> the settlement -> its bill
        ApiStandIn.idleFor(1);
        me.findViewById(R.id.rl_seller_balance).performClick();
        DakaWalletActivity wallet = SellingViews.open(DakaWalletActivity.class);
        wallet.findViewById(R.id.menu_text).performClick();
        MoneybagDetailsActivity logs = SellingViews.open(MoneybagDetailsActivity.class);
        RecyclerView logRows = logs.findViewById(R.id.rv_moneydetails_list);
        ApiStandIn.awaitMain(() -> SellingViews.listShows(logRows, "货款结算"), 20);
        SellingViews.row(logRows, "货款结算").performClick();
        BalanceDetailParticulars settlement = SellingViews.open(BalanceDetailParticulars.class);
        ApiStandIn.awaitMain(() -> SellingViews.shows(settlement.getWindow().getDecorView(), "查看结算详情"), 20);
        settlement.findViewById(R.id.rl_see_all_head).performClick();
        SellBalanceDetailParticulars bill = SellingViews.open(SellBalanceDetailParticulars.class);
        RecyclerView billRows = bill.findViewById(R.id.rv_home_product_search);
        ApiStandIn.awaitMain(() -> SellingViews.listShows(billRows, "800612"), 20);
        assertTrue(SellingViews.listShows(billRows, "结算金额"));
        assertTrue(SellingViews.listShows(billRows, "825.00"));
        assertTrue(SellingViews.listShows(billRows, "平台佣金"));
    }
}
