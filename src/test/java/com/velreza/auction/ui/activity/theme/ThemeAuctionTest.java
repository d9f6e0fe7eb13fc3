package com.velreza.auction.ui.activity.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ScreenViews.awaitText;
import static testsupport.ScreenViews.roomPage;
import static testsupport.ScreenViews.shows;
import static testsupport.ScreenViews.tap;
import static testsupport.ScreenViews.texts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HandBidData;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.themeauction.ThemeAuctionDescActivity;
import com.velreza.auction.ui.activity.wallet.WalletRechargeModeActivity;
import com.velreza.auction.view.dakaview.DakaKeyboardView;

import app.adapter.ThemeRoomPagerAdapter;
import app.util.AppUtils;
import callback.HttpCallback;
import http.RoomRequests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void themesTabOpensASessionAndItsRoom() throws Exception {
        IkanMainActivity main = ScreenViews.startMain();
        tap(main.findViewById(R.id.rb_album));
        awaitText(main, "按时间", 20);
        awaitText(main, "开始结拍", 20);
        // 按时间 lists the running sessions, 按主题 groups them under their themes.
        ApiStandIn.awaitMain(() -> texts(main).contains("书画"), 20);
        awaitText(main, "春季书画专场", 20);
        tap(main, "春季书画专场");
        ThemeSessionList list = ScreenViews.open(ThemeSessionList.class);
        awaitText(list, "江山万里图", 20);
        tap(list, "江山万里图");
        Intent room = ScreenViews.awaitNext(ThemeAuctionRoomActivity.class);
        assertEquals("101", room.getStringExtra("product_id"));

        ThemeAuctionRoomActivity roomScreen = Robolectric.buildActivity(ThemeAuctionRoomActivity.class, room).setup().get();
        awaitText(roomScreen, "江山万里图", 20);
    }

    /** Pays the lot's margin from the wallet when the room still asks for it (我要参拍). */
    static void payMarginIfAsked(ThemeAuctionRoomActivity room) throws Exception {
        if (!shows(roomPage(room), "我要参拍")) {
            return;
        }
        tap(roomPage(room).findViewById(R.id.rl_room_chujia));
        Intent payIntent = ScreenViews.awaitNext(WalletRechargeModeActivity.class);
        WalletRechargeModeActivity pay = Robolectric.buildActivity(WalletRechargeModeActivity.class, payIntent).setup().get();
        // The wallet pays only once the screen has the wallet's balance.
        TextView balance = pay.findViewById(R.id.tv_available_balance_daka);
        ApiStandIn.awaitMain(() -> balance.getText().length() > 1, 20);
        tap(pay.findViewById(R.id.rl_daka_qianbao));
        tap(pay.findViewById(R.id.bt_confirm_pay));
        ApiStandIn.awaitMain(() -> pay.findViewById(R.id.ll_order_pay_complete).isShown(), 20);
        tap(pay.findViewById(R.id.tv_order_pay_finsh));
        assertTrue(pay.isFinishing());
        shadowOf(room).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        ApiStandIn.awaitMain(() -> !shows(roomPage(room), "我要参拍"), 20);
    }

    /** Opens the bid keypad, which offers the next lowest price, and confirms that bid. */
    static String bidNextPrice(ThemeAuctionRoomActivity room) throws Exception {
        ShadowToast.reset();
        View page = roomPage(room);
        tap(page.findViewById(R.id.rl_room_chujia));
        String price = ((TextView) page.findViewById(R.id.ced_key_bid_number_pice)).getText().toString();
        tap(page.findViewById(R.id.tv_key_bid));
        Dialog confirm = ScreenViews.awaitDialog(AppUtils.formatNumber(Integer.parseInt(price)));
        tap(confirm.findViewById(R.id.tv_bid_confirm));
        return price;
    }

    @Test
    public void aBidRaisesThePriceAndIsRecordedUnderTheBidder() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000007");
        ThemeAuctionRoomActivity room = ScreenViews.openRoom("101", "江山万里图");
        payMarginIfAsked(room);
        int before = shownPrice(roomPage(room));
        String price = bidNextPrice(room);
        ApiStandIn.awaitMain(() -> "出价成功".equals(ScreenViews.toastText()), 20);
        assertTrue(Integer.parseInt(price) > before);

        // The bid records list the bid under the bidder; the room opened again shows the new price.
        ScreenViews.userPause();
        tap(roomPage(room).findViewById(R.id.rl_bidding_history_more));
        DakaRoomShowBid bids = ScreenViews.open(DakaRoomShowBid.class);
        awaitText(bids, "¥" + AppUtils.formatNumber(Integer.parseInt(price)), 20);
        List<String> shown = texts(bids);
        int top = shown.indexOf("竞价历史") + 1;
        assertEquals(Arrays.asList("您自己", "10007", "¥" + AppUtils.formatNumber(Integer.parseInt(price))),
                shown.subList(top, top + 3));
        ThemeAuctionRoomActivity again = ScreenViews.openRoom("101", "江山万里图");
        assertEquals(Integer.parseInt(price), shownPrice(roomPage(again)));
        assertTrue(ScreenViews.shows(roomPage(again), "您自己"));
    }

    @Test
    public void aBidBelowTheCurrentPriceIsRefusedAndTheScreenSaysSo() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000008");
        ThemeAuctionRoomActivity stale = ScreenViews.openRoom("102", "墨竹");
        payMarginIfAsked(stale);
        // The same lot in a second room: a bid there moves the price past what the first room offers.
        ThemeAuctionRoomActivity fresh = ScreenViews.openRoom("102", "墨竹");
        String first = bidNextPrice(fresh);
        ApiStandIn.awaitMain(() -> "出价成功".equals(ScreenViews.toastText()), 20);

        String second = bidNextPrice(stale);
        assertEquals(first, second);
        ApiStandIn.awaitMain(() -> String.valueOf(ScreenViews.toastText()).startsWith("出价不能低于当前价"), 20);
        assertEquals(Integer.parseInt(first), shownPrice(roomPage(ScreenViews.openRoom("102", "墨竹"))));
    }

    /** The current price the room shows in its title line (当前价：¥ 1,100). */
    static int shownPrice(View page) {
        String t = ((TextView) page.findViewById(R.id.tv_current_price_title)).getText().toString();
        return Integer.parseInt(t.replaceAll("[^0-9]", ""));
    }

    /** A lot that ends in two days shows its rules and the time left on its page (themeauction's detail). */
    @Test
    public void aRunningLotShowsTheTimeLeft() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeAuctionDescActivity.class).putExtra("product_id", "101");
        ThemeAuctionDescActivity lot = Robolectric.buildActivity(ThemeAuctionDescActivity.class, intent).setup().get();
        awaitText(lot, "江山万里图", 20);
        // the lot's rules from its data
        assertTrue(shows(lot, "起拍价") && shows(lot, "¥1000.00") && shows(lot, "加价幅度") && shows(lot, "¥100.00"));
        TextView left = lot.findViewById(R.id.tv_theme_desc_tit);
        ApiStandIn.awaitMain(() -> left.getText().toString().contains("天"), 20);
        // The auction stops 48 hours after the stand-in started.
        Matcher shown = Pattern.compile("(-?\\d+)天(-?\\d+)小时(-?\\d+)分钟(-?\\d+)秒").matcher(left.getText());
        assertTrue(left.getText().toString(), shown.matches());
        long seconds = ((Long.parseLong(shown.group(1)) * 24 + Long.parseLong(shown.group(2))) * 60
                + Long.parseLong(shown.group(3))) * 60 + Long.parseLong(shown.group(4));
        assertTrue(left.getText().toString(), seconds > 40 * 3600 && seconds <= 48 * 3600);
    }

    /** After a typed price below the lowest bid is put back to it, the next digits start a new price. */
    @Test
    public void aPriceTypedAfterARefusedOneStartsAfresh() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000008");
        ThemeAuctionRoomActivity room = ScreenViews.openRoom("103", "行书对联");
        payMarginIfAsked(room);
        View page = roomPage(room);
        page.findViewById(R.id.rl_room_chujia).performClick();
        ShadowLooper.idleMainLooper();
        TextView price = page.findViewById(R.id.ced_key_bid_number_pice);
        String lowest = price.getText().toString();
        GridView keys = ((DakaKeyboardView) page.findViewById(R.id.bid_keyboard_view)).getGridView();
        keys.performItemClick(keys.getChildAt(4), 4, 4);            // 5
        page.findViewById(R.id.tv_key_bid).performClick();
        assertEquals(lowest, price.getText().toString());
        for (int key : new int[]{6, 10, 10}) {                     // 7 0 0
            keys.performItemClick(keys.getChildAt(key), key, key);
        }
        assertEquals("700", price.getText().toString());
    }

    /** The lowest price that an emptied field gets back is bid as it stands. */
    @Test
    public void theLowestPriceRefilledIntoAnEmptiedFieldIsBid() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000007");
        ThemeAuctionRoomActivity room = ScreenViews.openRoom("103", "行书对联");
        payMarginIfAsked(room);
        View page = roomPage(room);
        page.findViewById(R.id.rl_room_chujia).performClick();
        ShadowLooper.idleMainLooper();
        String lowest = ((TextView) page.findViewById(R.id.ced_key_bid_number_pice)).getText().toString();
        GridView keys = ((DakaKeyboardView) page.findViewById(R.id.bid_keyboard_view)).getGridView();
        keys.performItemClick(keys.getChildAt(11), 11, 11);         // delete: the field is empty
        tap(page.findViewById(R.id.tv_key_bid));                    // the field gets the lowest price
        tap(page.findViewById(R.id.tv_key_bid));
        ScreenViews.awaitDialog("¥ " + AppUtils.formatNumber(Integer.parseInt(lowest)));
    }

    /** The bid records list each bid once. */
    @Test
    public void bidRecordsListEachBidOnce() throws Exception {
        ThemeAuctionRoomActivity room = ScreenViews.openRoom("301", "端砚");
        roomPage(room).findViewById(R.id.rl_bidding_history_more).performClick();
        DakaRoomShowBid bids = Robolectric.buildActivity(DakaRoomShowBid.class, shadowOf(room).getNextStartedActivity()).setup().get();
        awaitText(bids, "¥1,500", 20);
        // Each row, as the list is scrolled through.
        RecyclerView list = bids.findViewById(R.id.rv_room_bid_record);
        List<String> rows = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            ShadowLooper.idleMainLooper();
            rows.addAll(texts(list.findViewHolderForAdapterPosition(p).itemView));
        }
        assertEquals(1, Collections.frequency(rows, "¥1,800"));
        assertEquals(1, Collections.frequency(rows, "¥1,500"));
    }

    @Test
    public void bidsReachTheOpenRoomThroughItsChatRoom() throws Exception {
        bidAs("13800000008", "103", "800");
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000007");
        IkanMainActivity main = ScreenViews.startMain();
        tap(main.findViewById(R.id.rb_album));
        // The session in the 按时间 list (按主题 lists it too, under its theme).
        ApiStandIn.awaitMain(() -> main.findViewById(R.id.time_theme_rv_list) != null, 20);
        ScreenViews.tapRow(main.findViewById(R.id.time_theme_rv_list), "春季书画专场");
        ThemeSessionList list = ScreenViews.open(ThemeSessionList.class);
        awaitText(list, "江山万里图", 20);
        ScreenViews.scrollTo(list.findViewById(R.id.rv_list), "行书对联");
        tap(list, "行书对联");
        ThemeAuctionRoomActivity room = ScreenViews.open(ThemeAuctionRoomActivity.class);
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
        ApiStandIn.send((HttpCallback<HandBidData> cb) -> RoomRequests.handBid(RuntimeEnvironment.getApplication(), form,
                "https://api2.auction.example/ProductAction/Bidding", cb));
    }

    /** The texts of the newest bid the room lists. */
    static List<String> topBid(ThemeAuctionRoomActivity room) {
        RecyclerView bids = roomPage(room).findViewById(R.id.rv_bid_record);
        return bids.getChildCount() == 0 ? Collections.<String>emptyList() : texts(bids.getChildAt(0));
    }

    /**
     * The room reloads its lots when the user comes back signed in; the user leaves the room
     * before that answer arrives, and the answer is then taken without touching the closed room.
     */
    @Test
    public void aReloadAnsweredAfterTheRoomIsLeftIsTakenWithoutACrash() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeAuctionRoomActivity.class).putExtra("product_id", "101");
        ActivityController<ThemeAuctionRoomActivity> controller = Robolectric.buildActivity(ThemeAuctionRoomActivity.class, intent).setup();
        ThemeAuctionRoomActivity room = controller.get();
        ApiStandIn.awaitMain(() -> roomPage(room) != null && shows(roomPage(room), "江山万里图"), 20);
        tap(roomPage(room).findViewById(R.id.tv_room_current_price));
        Intent login = ScreenViews.awaitNext(DakaLoginActivity.class);
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000007");
        Object loaded = heldRoomData(room);
        shadowOf(room).receiveResult(login, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        ApiStandIn.awaitMain(() -> heldRoomData(room) != loaded, 20);
    }

    /**
     * The user leaves a session's page before its details arrive; the answer (here the server's
     * refusal of a session it doesn't have) is then taken without touching the closed page.
     */
    @Test
    public void sessionDetailsAnsweredAfterThePageIsLeftAreTakenWithoutACrash() throws Exception {
        ShadowToast.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeSessionList.class).putExtra("sessionid", "999");
        // Not made visible, so the main looper takes no answer before the page is left.
        Robolectric.buildActivity(ThemeSessionList.class, intent).create().start().resume().pause().stop().destroy();
        ApiStandIn.awaitMain(() -> "专场不存在".equals(ScreenViews.toastText()), 20);
    }

    /** The lots the room holds from its last answer. */
    static Object heldRoomData(ThemeAuctionRoomActivity room) {
        try {
            Field held = ThemeAuctionRoomActivity.class.getDeclaredField("roomData");
            held.setAccessible(true);
            return held.get(room);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
