package com.velreza.auction.ui.activity.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ScreenViews.awaitText;
import static testsupport.ScreenViews.shows;
import static testsupport.ScreenViews.tap;
import static testsupport.ScreenViews.texts;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HandBidData;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.wallet.WalletRechargeModeActivity;

import app.adapter.ThemeRoomPagerAdapter;
import app.util.AppUtils;
import callback.HttpCallback;
import http.RoomRequests;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/** Job 11: themed auctions, from the main screen's 专场 tab to a session, its room and bids. */
@RunWith(RobolectricTestRunner.class)
public class ThemeAuctionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** Each test starts the app afresh, with IM not connected (the IM stand-in outlives a test's app). */
    @Before
    public void disconnectIm() {
        RongIM.getInstance().disconnect();
    }

    @Test
    public void themesTabOpensASessionAndItsRoom() throws Exception {
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        main.findViewById(R.id.rb_album).performClick();
        awaitText(main, "按时间", 20);
        awaitText(main, "开始结拍", 20);
        // 按时间 lists the running sessions, 按主题 groups them under their themes.
        ApiStandIn.awaitMain(() -> texts(main).contains("书画"), 20);
        tap(main, "春季书画专场");
        Intent session = shadowOf(main).getNextStartedActivity();
        assertNotNull(session);
        assertEquals(ThemeSessionList.class.getName(), session.getComponent().getClassName());

        ThemeSessionList list = Robolectric.buildActivity(ThemeSessionList.class, session).setup().get();
        awaitText(list, "江山万里图", 20);
        tap(list, "江山万里图");
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(ThemeAuctionRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("101", room.getStringExtra("product_id"));

        ThemeAuctionRoomActivity roomScreen = Robolectric.buildActivity(ThemeAuctionRoomActivity.class, room).setup().get();
        awaitText(roomScreen, "江山万里图", 20);
    }

    /** The room page the user looks at (the pager keeps four room fragments). */
    static View roomPage(ThemeAuctionRoomActivity room) {
        ViewPager pager = room.findViewById(R.id.pager_room);
        return ((ThemeRoomPagerAdapter) pager.getAdapter()).getCurrentFragment().getView();
    }

    static ThemeAuctionRoomActivity openRoom(String productId, String productName) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeAuctionRoomActivity.class);
        intent.putExtra("product_id", productId);
        ThemeAuctionRoomActivity room = Robolectric.buildActivity(ThemeAuctionRoomActivity.class, intent).setup().get();
        ApiStandIn.awaitMain(() -> roomPage(room) != null && ScreenViews.shows(roomPage(room), productName), 20);
        return room;
    }

    /** Pays the lot's margin from the wallet when the room still asks for it (我要参拍). */
    static void payMarginIfAsked(ThemeAuctionRoomActivity room) throws Exception {
        View page = roomPage(room);
        if (!ScreenViews.shows(page, "我要参拍")) {
            return;
        }
        page.findViewById(R.id.rl_room_chujia).performClick();
        Intent payIntent = shadowOf(room).getNextStartedActivity();
        WalletRechargeModeActivity pay = Robolectric.buildActivity(WalletRechargeModeActivity.class, payIntent).setup().get();
        pay.findViewById(R.id.rl_daka_qianbao).performClick();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.bt_confirm_pay).performClick();
        ApiStandIn.awaitMain(() -> pay.findViewById(R.id.ll_order_pay_complete).isShown(), 20);
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.tv_order_pay_finsh).performClick();
        assertTrue(pay.isFinishing());
        shadowOf(room).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        ApiStandIn.idleFor(1);
    }

    /** Opens the bid keypad, which offers the next lowest price, and confirms that bid. */
    static String bidNextPrice(ThemeAuctionRoomActivity room) throws Exception {
        ShadowToast.reset();
        View page = roomPage(room);
        page.findViewById(R.id.rl_room_chujia).performClick();
        ShadowLooper.idleMainLooper();
        String price = ((TextView) page.findViewById(R.id.ced_key_bid_number_pice)).getText().toString();
        page.findViewById(R.id.tv_key_bid).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(ScreenViews.shows(confirm.getWindow().getDecorView(), AppUtils.formatNumber(Integer.parseInt(price))));
        confirm.findViewById(R.id.tv_bid_confirm).performClick();
        return price;
    }

    @Test
    public void aBidRaisesThePriceAndIsRecordedUnderTheBidder() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000007");
        ThemeAuctionRoomActivity room = openRoom("101", "江山万里图");
        payMarginIfAsked(room);
        int before = shownPrice(roomPage(room));
        String price = bidNextPrice(room);
        ApiStandIn.awaitMain(() -> "出价成功".equals(ScreenViews.toastText()), 20);
        assertTrue(Integer.parseInt(price) > before);

        // The bid records list the bid under the bidder; the room opened again shows the new price.
        ShadowLooper.idleMainLooper();
        roomPage(room).findViewById(R.id.rl_bidding_history_more).performClick();
        Intent records = shadowOf(room).getNextStartedActivity();
        assertEquals(DakaRoomShowBid.class.getName(), records.getComponent().getClassName());
        DakaRoomShowBid bids = Robolectric.buildActivity(DakaRoomShowBid.class, records).setup().get();
        awaitText(bids, "¥" + AppUtils.formatNumber(Integer.parseInt(price)), 20);
        List<String> shown = texts(bids);
        int top = shown.indexOf("竞价历史") + 1;
        assertEquals(Arrays.asList("您自己", "10007", "¥" + AppUtils.formatNumber(Integer.parseInt(price))),
                shown.subList(top, top + 3));
        ThemeAuctionRoomActivity again = openRoom("101", "江山万里图");
        assertEquals(Integer.parseInt(price), shownPrice(roomPage(again)));
        assertTrue(ScreenViews.shows(roomPage(again), "您自己"));
    }

    @Test
    public void aBidBelowTheCurrentPriceIsRefusedAndTheScreenSaysSo() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000008");
        ThemeAuctionRoomActivity stale = openRoom("102", "墨竹");
        payMarginIfAsked(stale);
        // The same lot in a second room: a bid there moves the price past what the first room offers.
        ThemeAuctionRoomActivity fresh = openRoom("102", "墨竹");
        String first = bidNextPrice(fresh);
        ApiStandIn.awaitMain(() -> "出价成功".equals(ScreenViews.toastText()), 20);

        ShadowLooper.idleMainLooper();
        String second = bidNextPrice(stale);
        assertEquals(first, second);
        ApiStandIn.awaitMain(() -> String.valueOf(ScreenViews.toastText()).startsWith("出价不能低于当前价"), 20);
        assertEquals(Integer.parseInt(first), shownPrice(roomPage(openRoom("102", "墨竹"))));
    }

    /** The current price the room shows in its title line (当前价：¥ 1,100). */
    static int shownPrice(View page) {
        String t = ((TextView) page.findViewById(R.id.tv_current_price_title)).getText().toString();
        return Integer.parseInt(t.replaceAll("[^0-9]", ""));
    }

    @Test
    public void bidsReachTheOpenRoomThroughItsChatRoom() throws Exception {
        bidAs("13800000008", "103", "800");
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000007");
        // On a phone that allows these the main screen preloads, which connects IM.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("860000000000007");
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        main.findViewById(R.id.rb_album).performClick();
        awaitText(main, "春季书画专场", 20);
        tap(main, "春季书画专场");
        ThemeSessionList list = Robolectric.buildActivity(ThemeSessionList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        awaitText(list, "江山万里图", 20);
        ScreenViews.scrollTo(list.findViewById(R.id.rv_list), "行书对联");
        tap(list, "行书对联");
        ThemeAuctionRoomActivity room = Robolectric.buildActivity(ThemeAuctionRoomActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ApiStandIn.awaitMain(() -> roomPage(room) != null && ScreenViews.shows(roomPage(room), "行书对联"), 20);
        payMarginIfAsked(room);

        // The user's bid and then another buyer's come to the open room as its new price and top bid.
        assertEquals("900", bidNextPrice(room));
        ApiStandIn.awaitMain(() -> shownPrice(roomPage(room)) == 900 && topBid(room).contains("您自己"), 20);
        bidAs("13800000008", "103", "1000");
        ApiStandIn.awaitMain(() -> shownPrice(roomPage(room)) == 1000
                && topBid(room).containsAll(Arrays.asList("竞买人", "10008", "¥1,000")), 20);
    }

    /** Another buyer's bid, placed through the API with the app's own request. */
    static void bidAs(String phone, String productId, String price) throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), phone);
        HashMap<String, String> form = new HashMap<>();
        form.put("product_id", productId);
        form.put("price", price);
        AtomicReference<String> answer = new AtomicReference<>();
        RoomRequests.handBid(RuntimeEnvironment.getApplication(), form, "https://api2.auction.example/ProductAction/Bidding",
                new HttpCallback<HandBidData>() {
                    @Override
                    public void onSuccess(HandBidData result) {
                        answer.set("出价成功");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        answer.set(message);
                    }
                });
        ApiStandIn.awaitMain(() -> answer.get() != null, 20);
        assertEquals("出价成功", answer.get());
    }

    /** The texts of the newest bid the room lists. */
    static List<String> topBid(ThemeAuctionRoomActivity room) {
        RecyclerView bids = roomPage(room).findViewById(R.id.rv_bid_record);
        return bids.getChildCount() == 0 ? Collections.<String>emptyList() : texts(bids.getChildAt(0));
    }
}
