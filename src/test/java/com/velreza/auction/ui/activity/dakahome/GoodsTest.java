/*
 * Follows the main screen's "see all goods" link through a category filter to a product's room,
 * then presses its like button, using the API that startServer starts. The like check does not
 * rely on the screen. likedProducts reads the favourites list from the server before and after the
 * tap, and the test compares the two. This makes the test pass whether product 202 started liked
 * or not.
 */
package com.velreza.auction.ui.activity.dakahome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ScreenViews.roomPage;

import android.content.Intent;
import android.widget.PopupWindow;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MyLikeData;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;

import java.util.HashMap;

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

    @Test
    public void goodsOfACategoryOpenTheirDetailWhereTheUserFavouritesOne() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000004");
        IkanMainActivity main = ScreenViews.startMain();
        // 江山万里图 is not porcelain, so its disappearing later shows the category filter took effect.
        ApiStandIn.awaitMain(() -> ScreenViews.shows(main, "江山万里图"), 20);
        ScreenViews.tap(main.findViewById(R.id.ll_see_all_product));
        HomeProductActivity goods = ScreenViews.open(HomeProductActivity.class);
        ApiStandIn.awaitMain(() -> ScreenViews.shows(goods, "江山万里图"), 20);

        // The category popup: pick 瓷器 and confirm; only porcelain is left.
        ScreenViews.tap(goods.findViewById(R.id.rl_category));
        // The popup is not reached through the activity. Robolectric's application shadow returns
        // the last popup window shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(popup.getContentView(), "瓷器"), 20);
        ScreenViews.tap(popup.getContentView(), "瓷器");
        ScreenViews.tap(popup.getContentView().findViewById(R.id.tv_confirm));
        // Once confirmed, the non-porcelain product vanishing signals that the filtered list has
        // arrived. Both porcelain products must then be present and the popup closed.
        ApiStandIn.awaitMain(() -> !ScreenViews.shows(goods, "江山万里图"), 20);
        assertTrue(ScreenViews.shows(goods, "青花缠枝莲纹瓶"));
        assertTrue(ScreenViews.shows(goods, "粉彩花鸟盘"));
        assertFalse(popup.isShowing());

        // The product's detail page, and its like button.
        ScreenViews.tap(goods, "粉彩花鸟盘");
        // Tapping a product starts the room by intent. The test checks that the intent carries
        // product id 202, then builds the room from it.
        Intent detail = ScreenViews.awaitNext(ThemeAuctionRoomActivity.class);
        assertEquals("202", detail.getStringExtra("product_id"));
        ThemeAuctionRoomActivity room = Robolectric.buildActivity(ThemeAuctionRoomActivity.class, detail).setup().get();
        // roomPage is null until the room binds its page, so the wait checks for null before
        // looking for the product's text.
        ApiStandIn.awaitMain(() -> roomPage(room) != null && ScreenViews.shows(roomPage(room), "周彩"), 20);
        // Records whether 202 is liked right now. The tap only has to flip that state, so either a
        // like or an unlike passes.
        boolean wasLiked = likedProducts().contains(",202,");
        ScreenViews.tap(roomPage(room).findViewById(R.id.tv_room_bottom_like));
        ApiStandIn.awaitMain(() -> likedProducts().contains(",202,") != wasLiked, 20);
    }

    /** The user's favourite products, as the server holds them (ids joined). */
    private static String likedProducts() {
        // Asks for page 1 with size 50 in a single request, so a product beyond the first 50
        // favourites would not be seen.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "50");
        MyLikeData likes;
        try {
            likes = ApiStandIn.send(cb -> MyLikeRequests.getMyLikes(RuntimeEnvironment.getApplication(), map,
                    "https://api.auction.example/Favorite/favoriteProductList", cb));
        } catch (InterruptedException e) {
            // An interrupt while waiting becomes an AssertionError, so callers such as the
            // awaitMain lambdas need not handle a checked exception.
            throw new AssertionError(e);
        }
        // A leading comma plus a comma after each id lets callers test ",202," without matching
        // 1202 or 2020. For example, ids 202 and 7 give ",202,7,".
        StringBuilder ids = new StringBuilder(",");
        // Null data leaves just ",", which reads as no product liked.
        if (likes.getData() != null) {
            for (MyLikeData.DataBean b : likes.getData()) {
                ids.append(b.getProduct_id()).append(',');
            }
        }
        return ids.toString();
    }
}
