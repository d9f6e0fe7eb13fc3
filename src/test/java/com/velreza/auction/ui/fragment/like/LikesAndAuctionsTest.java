/*
 * Tests the main screen's third tab against the local API server: the liked-goods page and the
 * joined-auctions page, both found inside the ThemeFragment's child fragments. Helpers send the
 * app's own favourite and liked-list requests directly, so server state can be set up and checked
 * apart from the screens. The first test likes product 103, unlikes it through the row's button
 * and polls the server until it is gone. It then waits for the auction list to end and opens a
 * lot's room. The second test holds back the tab's background work until the activity has been
 * destroyed, then lets it finish.
 */
package com.velreza.auction.ui.fragment.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.MyLikeData;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.ui.fragment.mainpage.ThemeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import http.HomeRequests;
import http.MyLikeRequests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 14: the main screen's third tab, with the goods the user likes (MyLikeFragment) and the
 * auctions he joined (MyAuctionFragment).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LikesAndAuctionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** Sends one favourite request as the app does (is_cancel 0 likes, 1 unlikes). */
    private static void favourite(Context context, String productId, int cancel) throws Exception {
        // Builds the same form the app sends: type "3", the product as favorite_id, and is_cancel
        // as 0 or 1. send throws AssertionError if the server refuses.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("favorite_id", productId);
        map.put("is_cancel", cancel + "");
        ApiStandIn.<DakaOut>send(cb -> HomeRequests.getDakaOut(context, map, "https://api2.auction.example/Favorite/favorite", cb));
    }

    /**
     * Asks for the first page of likes, at most 50, and reports whether productId is among them; a
     * product beyond those 50 would not be found.
     */
    private static boolean likes(Context context, String productId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "50");
        MyLikeData liked;
        try {
            liked = ApiStandIn.send(cb -> MyLikeRequests.getMyLikes(context, map,
                    "https://api.auction.example/Favorite/favoriteProductList", cb));
        } catch (InterruptedException e) {
            // Runs inside awaitMain's BooleanSupplier, which cannot throw checked exceptions, so
            // the interrupt is rethrown unchecked.
            throw new AssertionError(e);
        }
        boolean found = false;
        // A null data list means the user has no likes, and the method returns false.
        if (liked.getData() != null) {
            for (MyLikeData.DataBean b : liked.getData()) {
                // Uses |= rather than an early return, so every row on the page is scanned.
                found |= productId.equals(b.getProduct_id());
            }
        }
        return found;
    }

    /** The view of a page of the third tab (ThemeFragment's pager). */
    private static View page(IkanMainActivity main, Class<?> type) {
        // Looks for ThemeFragment among the activity's top-level fragments, then for the first
        // child of the requested type. It returns null while the tab or its view has not been
        // created yet, which is why callers check for null before using the view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThemeFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return child.getView();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void thirdTabListsLikedGoodsAndJoinedAuctions() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The seeded buyer likes product 103 before the main screen opens, so the liked page has a
        // row to show.
        Accounts.signIn(app, "13800000004");
        favourite(app, "103", 0);

        IkanMainActivity main = ScreenViews.startMain();
        ScreenViews.tap(main.findViewById(R.id.rb_toy));
        // The fragment and its row appear only after the tab is created and the list has loaded;
        // both are polled for up to 20 seconds.
        ApiStandIn.awaitMain(() -> page(main, MyLikeFragment.class) != null && ScreenViews.shows(page(main, MyLikeFragment.class), "行书对联"), 20);

        // Its like button takes the product off the user's likes.
        RecyclerView liked = page(main, MyLikeFragment.class).findViewById(R.id.my_like_rv_list);
        ScreenViews.tap(ScreenViews.inRow(liked, "行书对联", R.id.rl_like));
        // The unlike request runs asynchronously, so the server's list is polled until 103 is
        // gone.
        ApiStandIn.awaitMain(() -> !likes(app, "103"), 20);

        // The joined auctions: the lots the user bid on, each opening its room.
        ApiStandIn.awaitMain(() -> page(main, MyAuctionFragment.class) != null && ScreenViews.shows(page(main, MyAuctionFragment.class), "青花缠枝莲纹瓶"), 20);
        // A short list is the last page: paging ends instead of asking again and again.
        ApiStandIn.awaitMain(() -> ScreenViews.shows(page(main, MyAuctionFragment.class), "没有更多数据了"), 20);
        // Opening a lot starts its auction room, identified by the product id.
        ScreenViews.tap(page(main, MyAuctionFragment.class), "青花缠枝莲纹瓶");
        Intent room = ScreenViews.awaitNext(ThemeAuctionRoomActivity.class);
        assertEquals("201", room.getStringExtra("product_id"));
    }

    @Test
    public void leavingBeforeTheLikesArriveEndsQuietly() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000004");
        // setup takes the activity through create, start and resume before the tab is tapped.
        ActivityController<IkanMainActivity> screen = Robolectric.buildActivity(IkanMainActivity.class).setup();
        IkanMainActivity main = screen.get();

        // The user opens the third tab and leaves the app before its lists arrive.
        List<Runnable> requests = new ArrayList<>();
        // Robolectric's paused AsyncTask executor now collects each task instead of running it;
        // the tasks the tab starts stay queued.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        ScreenViews.tap(main.findViewById(R.id.rb_toy));
        ApiStandIn.awaitMain(() -> page(main, MyLikeFragment.class) != null, 20);
        // Proves the tab really started background work, so the later replay tests something.
        assertFalse(requests.isEmpty());
        // The activity is destroyed while every queued request is still unrun.
        screen.pause().stop().destroy();

        // The answers come to the closed screens.
        requests.forEach(Runnable::run);
        // Running the tasks and then idling the main looper delivers their results to the
        // destroyed screens; the test passes if nothing throws.
        ShadowLooper.idleMainLooper();
    }
}
