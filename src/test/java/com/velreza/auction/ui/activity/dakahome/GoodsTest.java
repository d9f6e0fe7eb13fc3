package com.velreza.auction.ui.activity.dakahome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MyLikeData;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.adapter.ThemeRoomPagerAdapter;

import callback.HttpCallback;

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
 * Job 9: goods by category (HomeProductActivity, the home tab's "see all goods"), a product's
 * detail page (its room) and favouriting the product there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoodsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    private static View roomPage(ThemeAuctionRoomActivity room) {
        ViewPager pager = room.findViewById(R.id.pager_room);
        return ((ThemeRoomPagerAdapter) pager.getAdapter()).getCurrentFragment().getView();
    }

    @Test
    public void goodsOfACategoryOpenTheirDetailWhereTheUserFavouritesOne() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000004");
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(main, "江山万里图"), 20);
        ApiStandIn.idleFor(1);
        main.findViewById(R.id.ll_see_all_product).performClick();
        Intent all;
        do {
            all = shadowOf(main).getNextStartedActivity();
        } while (all.getComponent() == null);
        assertEquals(HomeProductActivity.class.getName(), all.getComponent().getClassName());
        HomeProductActivity goods = Robolectric.buildActivity(HomeProductActivity.class, all).setup().get();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(goods, "江山万里图"), 20);

        // The category popup: pick 瓷器 and confirm; only porcelain is left.
        goods.findViewById(R.id.rl_category).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(popup.getContentView(), "瓷器"), 20);
        ScreenViews.tap(popup.getContentView(), "瓷器");
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        ApiStandIn.awaitMain(() -> !ScreenViews.shows(goods, "江山万里图"), 20);
        assertTrue(ScreenViews.shows(goods, "青花缠枝莲纹瓶"));
        assertTrue(ScreenViews.shows(goods, "粉彩花鸟盘"));
        assertFalse(popup.isShowing());

        // The product's detail page, and its like button.
        ScreenViews.tap(goods, "粉彩花鸟盘");
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals(ThemeAuctionRoomActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202", detail.getStringExtra("product_id"));
        ThemeAuctionRoomActivity room = Robolectric.buildActivity(ThemeAuctionRoomActivity.class, detail).setup().get();
        ApiStandIn.awaitMain(() -> roomPage(room) != null && ScreenViews.shows(roomPage(room), "周彩"), 20);
        boolean wasLiked = likedProducts().contains(",202,");
        roomPage(room).findViewById(R.id.tv_room_bottom_like).performClick();
        ApiStandIn.awaitMain(() -> likedProducts().contains(",202,") != wasLiked, 20);
    }

    /** The user's favourite products, as the server holds them (ids joined). */
    private static String likedProducts() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "50");
        AtomicReference<Object> answer = new AtomicReference<>();
        MyLikeRequests.getMyLikes(RuntimeEnvironment.getApplication(), map,
                "https://api.auction.example/Favorite/favoriteProductList", new HttpCallback<MyLikeData>() {
                    @Override
                    public void onSuccess(MyLikeData result) {
                        StringBuilder ids = new StringBuilder(",");
                        if (result.getData() != null) {
                            for (MyLikeData.DataBean b : result.getData()) {
                                ids.append(b.getProduct_id()).append(',');
                            }
                        }
                        answer.set(ids.toString());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        answer.set(new AssertionError(message));
                    }
                });
        try {
            ApiStandIn.awaitMain(() -> answer.get() != null, 20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (answer.get() instanceof AssertionError) {
            throw (AssertionError) answer.get();
        }
        return (String) answer.get();
    }
}
