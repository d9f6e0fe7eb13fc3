/*
 * Checks, under Robolectric against ApiStandIn, that the seller side shows a settled sale the same
 * way in the sales report and in the wallet's settlement bill. One test starts seller mode for an
 * agent and waits for the "me" fragment's balance. It reads the sold lot's row in the report, then
 * follows the wallet through balance details to the settlement and its bill.
 */
package com.velreza.auction.ui.activity.dakauser;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.mybuy.BalanceDetailParticulars;
import com.velreza.auction.ui.activity.mysell.SellBalanceDetailParticulars;
import com.velreza.auction.ui.activity.wallet.DakaWalletActivity;
import com.velreza.auction.ui.fragment.mainpage.SellerHomeMyFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 29: from the seller's "me" tab, the sales report, and the income details of a settled sale
 * (order 800612 of the agent 13800000002, received at the start: 900 - 10% + 15 freight = 825.00).
 */
@RunWith(RobolectricTestRunner.class)
public class SalesReportTest {

    /**
     * Starts the server once, before the test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void agentSeesTheSalesReportAndASettlementsDetails() throws Exception {
        IkanMainActivity main = ScreenViews.startSellerMode("13800000002");
        ScreenViews.tap(main.findViewById(R.id.rl_seller_my));
        // The balance showing ¥ marks the fragment's data as loaded.
        ApiStandIn.awaitMain(() -> ScreenViews.visible(main, SellerHomeMyFragment.class) != null
                && ScreenViews.shows(main.findViewById(R.id.tv_seller_balance_number), "¥"), 20);
        // Later lookups start from the fragment's own view, where its rows live.
        View me = ScreenViews.visible(main, SellerHomeMyFragment.class).getView();

        // the report: the settled sale with what the seller gets
        ScreenViews.tap(me.findViewById(R.id.rl_sell_market_report));
        SalesReportActivity report = ScreenViews.open(SalesReportActivity.class);
        View sold = ScreenViews.inRow(report.findViewById(R.id.rv_sales_report), "黄花梨笔筒", View.NO_ID);
        assertTrue(ScreenViews.shows(sold, "已结算"));
        // The amount is 900 minus the 90 commission at 10% plus the 15 freight: 810 + 15 = 825.00.
        assertTrue(ScreenViews.shows(sold, "¥825.00"));
        assertTrue(ScreenViews.shows(sold, "落槌价：¥900.00"));

        // income: wallet -> balance details -> the settlement -> its bill
        ScreenViews.userPause();
        ScreenViews.tap(me.findViewById(R.id.rl_seller_balance));
        DakaWalletActivity wallet = ScreenViews.open(DakaWalletActivity.class);
        // The wallet's menu text opens the balance details list.
        ScreenViews.tap(wallet.findViewById(R.id.menu_text));
        MoneybagDetailsActivity logs = ScreenViews.open(MoneybagDetailsActivity.class);
        ScreenViews.tapRow(logs.findViewById(R.id.rv_moneydetails_list), "货款结算");
        BalanceDetailParticulars settlement = ScreenViews.open(BalanceDetailParticulars.class);
        // Waits for the detail link text to load before tapping its row.
        ScreenViews.awaitText(settlement, "查看结算详情", 20);
        ScreenViews.tap(settlement.findViewById(R.id.rl_see_all_head));
        SellBalanceDetailParticulars bill = ScreenViews.open(SellBalanceDetailParticulars.class);
        RecyclerView billRows = bill.findViewById(R.id.rv_home_product_search);
        // Finds the bill row for order 800612, the sale seen in the report.
        ScreenViews.inRow(billRows, "800612", View.NO_ID);
        assertTrue(ScreenViews.row(billRows, "结算金额") != null);
        // The bill must show the same 825.00 as the report.
        assertTrue(ScreenViews.row(billRows, "825.00") != null);
        assertTrue(ScreenViews.row(billRows, "平台佣金") != null);
    }
}
