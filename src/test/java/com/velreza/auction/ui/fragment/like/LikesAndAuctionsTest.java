package com.velreza.auction.ui.fragment.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import callback.HttpCallback;

import http.HomeRequests;
import http.MyLikeRequests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("favorite_id", productId);
        map.put("is_cancel", cancel + "");
        AtomicReference<Object> answer = new AtomicReference<>();
        HomeRequests.getDakaOut(context, map, "https://api2.auction.example/Favorite/favorite", new HttpCallback<DakaOut>() {
            @Override
            public void onSuccess(DakaOut result) {
                answer.set(result);
            }

            @Override
            public void onFailure(int code, String message) {
                answer.set(message);
            }
        });
        ApiStandIn.awaitMain(() -> answer.get() != null, 20);
        assertTrue("favourite refused: " + answer.get(), answer.get() instanceof DakaOut);
    }

    private static boolean likes(Context context, String productId) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "50");
        AtomicReference<Object> answer = new AtomicReference<>();
        MyLikeRequests.getMyLikes(context, map, "https://api.auction.example/Favorite/favoriteProductList", new HttpCallback<MyLikeData>() {
            @Override
            public void onSuccess(MyLikeData result) {
                boolean found = false;
                if (result.getData() != null) {
                    for (MyLikeData.DataBean b : result.getData()) {
                        found |= productId.equals(b.getProduct_id());
                    }
                }
                answer.set(found);
            }

            @Override
            public void onFailure(int code, String message) {
                answer.set(message);
            }
        });
        ApiStandIn.awaitMain(() -> answer.get() != null, 20);
        return Boolean.TRUE.equals(answer.get());
    }

    /** The view of a page of the third tab (ThemeFragment's pager). */
    private static View page(IkanMainActivity main, Class<?> type) {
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
        Accounts.signIn(app, "13800000004");
        favourite(app, "103", 0);

        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        main.findViewById(R.id.rb_toy).performClick();
        ApiStandIn.awaitMain(() -> page(main, MyLikeFragment.class) != null && ScreenViews.shows(page(main, MyLikeFragment.class), "行书对联"), 20);

        // Its like button takes the product off the user's likes.
        View row = ScreenViews.find(page(main, MyLikeFragment.class), "行书对联");
        while (row.getParent() != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.rl_like).performClick();
        ApiStandIn.awaitMain(() -> {
            try {
                return !likes(app, "103");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 20);

        // The joined auctions: the lots the user bid on, each opening its room.
        ApiStandIn.awaitMain(() -> page(main, MyAuctionFragment.class) != null && ScreenViews.shows(page(main, MyAuctionFragment.class), "青花缠枝莲纹瓶"), 20);
        // A short list is the last page: paging ends instead of asking again and again.
        ApiStandIn.awaitMain(() -> ScreenViews.shows(page(main, MyAuctionFragment.class), "没有更多数据了"), 20);
        ApiStandIn.idleFor(1);
        View joined = page(main, MyAuctionFragment.class);
        ScreenViews.tap(joined, "青花缠枝莲纹瓶");
        Intent room = shadowOf(main).getNextStartedActivity();
        while (room != null && room.getComponent() == null) {
            room = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(ThemeAuctionRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("201", room.getStringExtra("product_id"));
    }
}
