package com.velreza.auction.ui.fragment.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.RspLoginBean;
import com.velreza.auction.bean.dakabean.VerficationCodeData;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.dakahome.DakaHomeSearchActivity;
import com.velreza.auction.ui.activity.dakahome.DakaSearchAgentActivity;
import com.velreza.auction.ui.activity.dakahome.DakaSearchProductActivity;
import com.velreza.auction.ui.activity.dakahome.HomeAgentList;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import callback.HttpCallback;

import http.UserRequests;

import prefs.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 8: the home feed (banners, recommended goods and agents, the news entry) and the search of
 * goods, agents and artists, from the home tab of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeFeedTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    private static HomeFragment homeOf(IkanMainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void homeTabShowsBannersRecommendedGoodsAndAgentsAndOpensSearch() throws Exception {
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(main, "雅集艺术") && ScreenViews.shows(main, "江山万里图"), 20);
        HomeFragment home = homeOf(main);
        // Two seeded banners: one dot each under the carousel.
        assertEquals(2, home.mIdProductImagesIndicator.getChildCount());
        assertTrue(ScreenViews.shows(main, "青瓷轩"));

        // The news entry asks a signed-out user to sign in.
        // Drops the start-up requests (permissions) the main screen made.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        home.mLlHomeNewsInfo.performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(DakaLoginActivity.class.getName(), login.getComponent().getClassName());

        // A recommended product opens its room, a recommended agent his home page.
        ApiStandIn.idleFor(1);
        ScreenViews.tap(main, "江山万里图");
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeAuctionRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("101", room.getStringExtra("product_id"));
        ApiStandIn.idleFor(1);
        ScreenViews.tap(main, "雅集艺术");
        Intent agent = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeAgentList.class.getName(), agent.getComponent().getClassName());
        assertEquals("10002", agent.getStringExtra("agentId"));

        ApiStandIn.idleFor(1);
        main.findViewById(R.id.lr_father_search_title).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(DakaHomeSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    /** A buyer who signs up with an SMS code (the server makes the account) and is signed in. */
    private static void signInNewBuyer(Context context) throws Exception {
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", "86");
        map.put("tel", phone);
        map.put("type", "1");
        AtomicReference<Object> answer = new AtomicReference<>();
        UserRequests.getVerificationCode(context, map, "https://api.example/Login/getVerificationCode", new HttpCallback<VerficationCodeData>() {
            @Override
            public void onSuccess(VerficationCodeData result) {
                answer.set(result);
            }
        });
        ApiStandIn.awaitMain(() -> answer.get() != null, 20);
        HashMap<String, String> login = new HashMap<>();
        login.put("country_code", "86");
        login.put("username", phone);
        login.put("type", "2");
        login.put("verification_code", ApiStandIn.takeSmsCode(phone));
        AtomicReference<RspLoginBean> signedIn = new AtomicReference<>();
        UserRequests.login(context, login, "https://api.service.example/Login/login", new HttpCallback<RspLoginBean>() {
            @Override
            public void onSuccess(RspLoginBean result) {
                signedIn.set(result);
            }
        });
        ApiStandIn.awaitMain(() -> signedIn.get() != null, 20);
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), signedIn.get().data.token);
        AppPrefs.put(context, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), signedIn.get().data.user_id);
    }

    @Test
    public void newsEntryShowsABuyerWhoNeverAppliedTheAgentGuide() throws Exception {
        signInNewBuyer(RuntimeEnvironment.getApplication());
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(main, "雅集艺术"), 20);
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        ApiStandIn.idleFor(1);
        homeOf(main).mLlHomeNewsInfo.performClick();
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(IkanWebActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getStringExtra("uri").endsWith("#/registerGuide"));
    }

    @Test
    public void searchFindsGoodsAgentsAndArtists() throws Exception {
        DakaHomeSearchActivity search = Robolectric.buildActivity(DakaHomeSearchActivity.class).setup().get();
        EditText box = (EditText) search.findViewById(R.id.ed_home_serach);
        box.setText("青");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ApiStandIn.awaitMain(() -> ScreenViews.shows(search, "青花缠枝莲纹瓶") && ScreenViews.shows(search, "青瓷轩"), 20);

        // "See all" opens the goods and the agents results for the same word.
        search.findViewById(R.id.ll_see_all_product).performClick();
        Intent goods = shadowOf(search).getNextStartedActivity();
        assertEquals(DakaSearchProductActivity.class.getName(), goods.getComponent().getClassName());
        ApiStandIn.idleFor(1);
        search.findViewById(R.id.ll_homesearch_see_allagent).performClick();
        Intent agents = shadowOf(search).getNextStartedActivity();
        assertEquals(DakaSearchAgentActivity.class.getName(), agents.getComponent().getClassName());
        assertEquals("青", agents.getStringExtra("search"));

        DakaSearchAgentActivity agentList = Robolectric.buildActivity(DakaSearchAgentActivity.class, agents).setup().get();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(agentList, "青瓷轩"), 20);
        assertTrue(!ScreenViews.shows(agentList, "雅集艺术"));

        // An artist's name finds his works.
        DakaSearchProductActivity goodsList = Robolectric.buildActivity(DakaSearchProductActivity.class, goods).setup().get();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(goodsList, "青花缠枝莲纹瓶"), 20);
        EditText goodsBox = (EditText) goodsList.findViewById(R.id.ed_home_serach);
        goodsBox.setText("张远山");
        goodsBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ApiStandIn.awaitMain(() -> ScreenViews.shows(goodsList, "江山万里图"), 20);
        assertTrue(!ScreenViews.shows(goodsList, "青花缠枝莲纹瓶"));
        ScreenViews.tap(goodsList, "江山万里图");
        Intent room = shadowOf(goodsList).getNextStartedActivity();
        assertNotNull(room);
        assertEquals("101", room.getStringExtra("product_id"));
    }

    /** A search that finds nothing says so. */
    @Test
    public void searchThatFindsNothingSaysSo() throws Exception {
        DakaHomeSearchActivity search = Robolectric.buildActivity(DakaHomeSearchActivity.class).setup().get();
        assertTrue(!ScreenViews.shows(search, "暂无搜索结果"));
        EditText box = (EditText) search.findViewById(R.id.ed_home_serach);
        box.setText("无此拍品");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ScreenViews.awaitText(search, "暂无搜索结果", 20);
    }
}
