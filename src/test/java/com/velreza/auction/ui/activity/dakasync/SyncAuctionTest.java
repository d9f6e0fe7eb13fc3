package com.velreza.auction.ui.activity.dakasync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ScreenViews.awaitText;
import static testsupport.ScreenViews.tap;
import static testsupport.ScreenViews.texts;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.squareup.okhttp.FormEncodingBuilder;
import com.velreza.auction.R;
import com.velreza.auction.bean.dakarsp.SaveFeedData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import app.util.AppUtils;
import callback.HttpCallback;
import callback.ResponseCallback;
import http.ApiClient3;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/** Job 12: live (sync) auctions: the list, an auction's lots, a lot's page, the room and a bid. */
@RunWith(RobolectricTestRunner.class)
public class SyncAuctionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** The room page the user looks at (the room keeps four pages, one per pager slot). */
    static View roomPage(SynAuctionRoomActivity room) {
        ViewPager pager = room.findViewById(R.id.view_pager_room);
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem() % 4);
        return page.getView();
    }

    @Test
    public void listOpensAnAuctionItsLotAndTheRoomWhereABidRaisesThePrice() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000007");
        SyncAuctionActivity list = Robolectric.buildActivity(SyncAuctionActivity.class).setup().get();
        awaitText(list, "景德镇名瓷专场", 20);
        tap(list, "景德镇名瓷专场");
        SyncAuctionDescListActivity detail = ScreenViews.open(SyncAuctionDescListActivity.class);
        // The lots come below the auction's long header: the user scrolls down to them.
        ScreenViews.inRow(detail.findViewById(R.id.rv_syn_view), "青花缠枝莲纹瓶", View.NO_ID);
        tap(detail, "青花缠枝莲纹瓶");
        SynProductPageActivity lot = ScreenViews.open(SynProductPageActivity.class);
        awaitText(lot, "青花发色浓艳。", 20);

        // 进入拍卖厅
        ScreenViews.userPause();
        assertTrue(ScreenViews.shows(detail, "进入拍卖厅"));
        tap(detail.findViewById(R.id.rl_syn_bottom));
        Intent roomIntent = ScreenViews.awaitNext(SynAuctionRoomActivity.class);

        // The room shows the lot on sale; the user signs up for it (its margin is frozen) and bids.
        SynAuctionRoomActivity room = openRoom(roomIntent);
        assertTrue(ScreenViews.shows(roomPage(room), "青花缠枝莲纹瓶"));
        assertTrue(ScreenViews.shows(roomPage(room), "我要报名"));
        assertTrue(ScreenViews.shows(roomPage(room), "交保证金"));
        ShadowToast.reset();
        tap(roomPage(room).findViewById(R.id.rl_syn_room_bottom));
        ApiStandIn.awaitMain(() -> "报名成功".equals(ScreenViews.toastText()), 20);
        String price = bid(room);
        ApiStandIn.awaitMain(() -> "成功".equals(ScreenViews.toastText()), 20);

        // The room opened again shows the bid as the current price, made by this user.
        SynAuctionRoomActivity again = openRoom(roomIntent);
        assertTrue(ScreenViews.shows(roomPage(again), "您已是最高价"));
        assertEquals(price, ((TextView) roomPage(again).findViewById(R.id.tv_syn_product_gijia)).getText().toString());
    }

    @Test
    public void aBidBelowTheCurrentPriceIsRefusedAndTheRoomSaysSo() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000008");
        Intent roomIntent = auction2Room();
        SynAuctionRoomActivity stale = openRoom(roomIntent);
        if (ScreenViews.shows(roomPage(stale), "我要报名")) {
            ShadowToast.reset();
            tap(roomPage(stale).findViewById(R.id.rl_syn_room_bottom));
            ApiStandIn.awaitMain(() -> "报名成功".equals(ScreenViews.toastText()), 20);
        }
        // A second room bids first, so the price the first room offers is no longer enough.
        SynAuctionRoomActivity fresh = openRoom(roomIntent);
        String first = bid(fresh);
        ApiStandIn.awaitMain(() -> "成功".equals(ScreenViews.toastText()), 20);
        assertEquals(first, bid(stale));
        ApiStandIn.awaitMain(() -> String.valueOf(ScreenViews.toastText()).startsWith("出价不能低于当前价"), 20);
    }

    @Test
    public void aBidByAnotherBuyerReachesTheOpenRoom() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        SynAuctionRoomActivity room = openRoom(auction2Room());
        assertTrue(ScreenViews.shows(roomPage(room), "青花缠枝莲纹瓶"));
        TextView current = roomPage(room).findViewById(R.id.tv_syn_product_gijia);
        // Another buyer signs up for the lot and bids the next price (one step of 200) through the live API.
        int price = (int) Double.parseDouble(current.getText().toString().replace(",", "")) + 200;
        String token = Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000006").data.token;
        for (String path : new String[]{"/v1/auction/add_enroll", "/v1/product/live_product_bid_price"}) {
            FormEncodingBuilder form = new FormEncodingBuilder().add("product_id", "201").add("price", "" + price).add("token", token);
            ApiStandIn.send((HttpCallback<SaveFeedData> cb) -> ApiClient3.post(form, "http://api.artbid.example" + path,
                    new ResponseCallback<SaveFeedData>() {
                        @Override
                        public void onSuccess(SaveFeedData result) {
                            cb.onSuccess(result);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            cb.onFailure(code, message);
                        }
                    }));
        }
        // The room, open all the while, takes it from its chat room as the lot's current price.
        ApiStandIn.awaitMain(() -> AppUtils.formatPrice(price).equals(current.getText().toString()), 20);
        // and lists it among the room's messages
        ApiStandIn.awaitMain(() -> ScreenViews.shows(roomPage(room).findViewById(R.id.rv_room_list_message),
                "出价 ¥" + AppUtils.formatPrice(price)), 20);
    }

    @Test
    public void anAuctionStartingTomorrowCountsDownLessThanADay() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000007");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyncAuctionDescListActivity.class).putExtra("auction_id", "4");
        SyncAuctionDescListActivity detail = Robolectric.buildActivity(SyncAuctionDescListActivity.class, intent).setup().get();
        // 夏季玉器预展 starts 24 hours after the stand-in started, so less than a day is left.
        TextView countdown = detail.findViewById(R.id.tv_bottom_paimaizhong);
        ApiStandIn.awaitMain(() -> countdown.getText().toString().endsWith("秒"), 20);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().startsWith("23小时"));
    }

    @Test
    public void theRoomOfAnAuctionWithOneLotShowsItAndTurnsBothWays() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000007");
        // 夏季玉器预展 has one lot: each page before and after it is that lot again.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SynAuctionRoomActivity.class).putExtra("auction_id", "4");
        SynAuctionRoomActivity room = Robolectric.buildActivity(SynAuctionRoomActivity.class, intent).setup().get();
        ApiStandIn.awaitMain(() -> roomPage(room) != null && ScreenViews.shows(roomPage(room), "和田玉挂件"), 20);
        ViewPager pager = room.findViewById(R.id.view_pager_room);
        for (int step : new int[]{1, -1}) {
            pager.setCurrentItem(pager.getCurrentItem() + step, true);      // the user swipes to the next page, then back
            ApiStandIn.awaitMain(() -> roomPage(room) != null && ScreenViews.shows(roomPage(room), "和田玉挂件"), 20);
        }
    }

    @Test
    public void leavingTheRoomEndsItsClockThread() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000007");
        Set<Thread> before = clocks();
        ActivityController<SynAuctionRoomActivity> controller = Robolectric.buildActivity(SynAuctionRoomActivity.class, auction2Room()).setup();
        SynAuctionRoomActivity room = controller.get();
        ApiStandIn.awaitMain(() -> roomPage(room) != null && ScreenViews.shows(roomPage(room), "正在拍卖"), 20);
        Set<Thread> opened = clocks();
        opened.removeAll(before);
        assertEquals(1, opened.size());
        // The user closes the room.
        tap(room.findViewById(R.id.iv_close));
        controller.pause().stop().destroy();
        Thread clock = opened.iterator().next();
        ApiStandIn.awaitMain(() -> !clock.isAlive(), 20);
    }

    /** The live rooms' clock threads (each updates its room's time every 5 s). */
    static Set<Thread> clocks() {
        Set<Thread> found = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof SynAuctionRoomActivity.HeartbeatThread) {
                found.add(t);
            }
        }
        return found;
    }

    /** The live room of auction 2 (景德镇名瓷专场), as its list opens it. */
    static Intent auction2Room() {
        return new Intent(RuntimeEnvironment.getApplication(), SynAuctionRoomActivity.class).putExtra("auction_id", "2");
    }

    static SynAuctionRoomActivity openRoom(Intent intent) throws Exception {
        SynAuctionRoomActivity room = Robolectric.buildActivity(SynAuctionRoomActivity.class, intent).setup().get();
        // The room binds its pages 0.1 s after the lots arrive.
        ApiStandIn.awaitMain(() -> roomPage(room) != null && ScreenViews.shows(roomPage(room), "正在拍卖"), 20);
        return room;
    }

    /** Taps 我要出价 and confirms the price offered; returns that price as the room shows it. */
    static String bid(SynAuctionRoomActivity room) throws Exception {
        ShadowToast.reset();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(roomPage(room), "我要出价"), 20);
        tap(roomPage(room).findViewById(R.id.rl_syn_room_bottom));
        Dialog confirm = ScreenViews.awaitDialog("确定");
        String price = texts(confirm.getWindow().getDecorView()).get(1);
        tap(confirm.getWindow().getDecorView(), "确定");
        return price;
    }
}
