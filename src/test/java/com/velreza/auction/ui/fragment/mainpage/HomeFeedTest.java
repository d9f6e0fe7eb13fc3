/*
 * Tests the home tab and the search screens against the seeded data of the local API server. The
 * first test waits for the feed and checks banner dots and recommended entries. It then follows
 * each tap to the screen it starts: sign-in, an auction room, an agent page, search. A second test
 * registers a fresh account and checks that the news entry opens the agent guide page. The search
 * tests type a word, trigger the keyboard's search action and check which goods and agents appear,
 * how the "see all" lists carry the word, and when the empty-result note shows. The last test
 * holds back the feed requests until the main screen has been destroyed.
 */
package com.velreza.auction.ui.fragment.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.dakahome.DakaHomeSearchActivity;
import com.velreza.auction.ui.activity.dakahome.DakaSearchAgentActivity;
import com.velreza.auction.ui.activity.dakahome.DakaSearchProductActivity;
import com.velreza.auction.ui.activity.dakahome.HomeAgentList;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;

import java.util.ArrayList;
import java.util.List;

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

    @Test
    public void homeTabShowsBannersRecommendedGoodsAndAgentsAndOpensSearch() throws Exception {
        IkanMainActivity main = ScreenViews.startMain();
        // Both an agent name and a product name must appear, so neither recommended list may still
        // be loading.
        ApiStandIn.awaitMain(() -> ScreenViews.shows(main, "雅集艺术") && ScreenViews.shows(main, "江山万里图"), 20);
        HomeFragment home = ScreenViews.visible(main, HomeFragment.class);
        // Two seeded banners: one dot each under the carousel.
        assertEquals(2, home.mIdProductImagesIndicator.getChildCount());
        assertTrue(ScreenViews.shows(main, "青瓷轩"));

        // The news entry asks a signed-out user to sign in.
        ScreenViews.tap(home.mLlHomeNewsInfo);
        ScreenViews.awaitNext(DakaLoginActivity.class);

        // A recommended product opens its room, a recommended agent his home page.
        ScreenViews.userPause();
        ScreenViews.tap(main, "江山万里图");
        Intent room = ScreenViews.awaitNext(ThemeAuctionRoomActivity.class);
        // Product and agent ids come from the seeded data; the extra names are the ones the target
        // screens read.
        assertEquals("101", room.getStringExtra("product_id"));
        ScreenViews.userPause();
        ScreenViews.tap(main, "雅集艺术");
        Intent agent = ScreenViews.awaitNext(HomeAgentList.class);
        assertEquals("10002", agent.getStringExtra("agentId"));

        ScreenViews.userPause();
        ScreenViews.tap(main.findViewById(R.id.lr_father_search_title));
        ScreenViews.awaitNext(DakaHomeSearchActivity.class);
    }

    @Test
    public void newsEntryShowsABuyerWhoNeverAppliedTheAgentGuide() throws Exception {
        // A freshly registered number has never applied as an agent, so the news entry takes the
        // guide branch instead of the login one.
        Accounts.newAccount(RuntimeEnvironment.getApplication(), "123456");
        IkanMainActivity main = ScreenViews.startMain();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(main, "雅集艺术"), 20);
        ScreenViews.tap(ScreenViews.visible(main, HomeFragment.class).mLlHomeNewsInfo);
        Intent guide = ScreenViews.awaitNext(IkanWebActivity.class);
        // Only the fragment at the end of the uri is checked, so the server part of the address
        // does not matter.
        assertTrue(guide.getStringExtra("uri").endsWith("#/registerGuide"));
    }

    @Test
    public void searchFindsGoodsAgentsAndArtists() throws Exception {
        DakaHomeSearchActivity search = Robolectric.buildActivity(DakaHomeSearchActivity.class).setup().get();
        EditText box = (EditText) search.findViewById(R.id.ed_home_serach);
        box.setText("青");
        // Calling onEditorAction with the search action runs the box's editor listener, as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both a product and an agent containing the word must be listed before the "see all"
        // entries are tapped.
        ApiStandIn.awaitMain(() -> ScreenViews.shows(search, "青花缠枝莲纹瓶") && ScreenViews.shows(search, "青瓷轩"), 20);

        // "See all" opens the goods and the agents results for the same word.
        ScreenViews.tap(search.findViewById(R.id.ll_see_all_product));
        Intent goods = ScreenViews.awaitNext(DakaSearchProductActivity.class);
        ScreenViews.userPause();
        ScreenViews.tap(search.findViewById(R.id.ll_homesearch_see_allagent));
        Intent agents = ScreenViews.awaitNext(DakaSearchAgentActivity.class);
        // The agent list receives the typed word in its "search" extra.
        assertEquals("青", agents.getStringExtra("search"));

        // Starting the list from the captured intent makes it run the same search; the next check
        // shows it filters agents rather than listing all of them.
        DakaSearchAgentActivity agentList = Robolectric.buildActivity(DakaSearchAgentActivity.class, agents).setup().get();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(agentList, "青瓷轩"), 20);
        assertTrue(!ScreenViews.shows(agentList, "雅集艺术"));

        // An artist's name finds his works.
        DakaSearchProductActivity goodsList = Robolectric.buildActivity(DakaSearchProductActivity.class, goods).setup().get();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(goodsList, "青花缠枝莲纹瓶"), 20);
        EditText goodsBox = (EditText) goodsList.findViewById(R.id.ed_home_serach);
        // A second search in the same box replaces the results; the following check shows the
        // earlier vase is gone.
        goodsBox.setText("张远山");
        goodsBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ApiStandIn.awaitMain(() -> ScreenViews.shows(goodsList, "江山万里图"), 20);
        assertTrue(!ScreenViews.shows(goodsList, "青花缠枝莲纹瓶"));
        ScreenViews.tap(goodsList, "江山万里图");
        Intent room = ScreenViews.awaitNext(ThemeAuctionRoomActivity.class);
        assertEquals("101", room.getStringExtra("product_id"));
    }

    /** A search that finds nothing says so. */
    @Test
    public void searchThatFindsNothingSaysSo() throws Exception {
        DakaHomeSearchActivity search = Robolectric.buildActivity(DakaHomeSearchActivity.class).setup().get();
        // Before any search the empty-result note is hidden, so its later appearance comes from
        // the search.
        assertTrue(!ScreenViews.shows(search, "暂无搜索结果"));
        EditText box = (EditText) search.findViewById(R.id.ed_home_serach);
        box.setText("无此拍品");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ScreenViews.awaitText(search, "暂无搜索结果", 20);
    }

    /** A search that finds goods, after one that found nothing, no longer says nothing was found. */
    @Test
    public void searchThatFindsGoodsAfterOneThatFoundNothingDropsTheNote() throws Exception {
        DakaHomeSearchActivity search = Robolectric.buildActivity(DakaHomeSearchActivity.class).setup().get();
        EditText box = (EditText) search.findViewById(R.id.ed_home_serach);
        box.setText("无此拍品");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ScreenViews.awaitText(search, "暂无搜索结果", 20);
        box.setText("青");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ApiStandIn.awaitMain(() -> ScreenViews.shows(search, "青花缠枝莲纹瓶"), 20);
        // After a search with results the note is hidden again, so the screen clears it rather
        // than only ever showing it.
        assertTrue(!ScreenViews.shows(search, "暂无搜索结果"));
    }

    @Test
    public void leavingBeforeTheFeedArrivesEndsQuietly() throws Exception {
        // The user opens the app and leaves it before the home feed arrives.
        List<Runnable> requests = new ArrayList<>();
        // The executor is replaced before setup, so the requests the feed starts during creation
        // are collected rather than run.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        ActivityController<IkanMainActivity> screen = Robolectric.buildActivity(IkanMainActivity.class).setup();
        assertFalse(requests.isEmpty());
        // The activity is destroyed while every feed request is still unrun.
        screen.pause().stop().destroy();

        // The answers come to the closed screen.
        requests.forEach(Runnable::run);
        // Running the held tasks and then idling the main looper delivers the feed to the
        // destroyed screen; the test passes if nothing throws.
        ShadowLooper.idleMainLooper();
    }
}
