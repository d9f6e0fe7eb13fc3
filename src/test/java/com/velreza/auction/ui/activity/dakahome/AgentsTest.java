/*
 * Robolectric tests that drive the agent screens end to end, using the API that startServer starts
 * once for the whole class. The first test goes from the main screen's agent link to the full
 * list. It opens one agent's home page, checks each of its four pager tabs in turn, and follows
 * him. The second test posts a reply to an assessment through OrderRequests, then checks that the
 * assessments tab shows it after being reselected. The third follows and unfollows an agent from
 * the recommended row. Tabs are read through tabPage and follow icons through imageOf, so each
 * check sees the page or drawable that is in place at that moment.
 */
package com.velreza.auction.ui.activity.dakahome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.ui.IkanMainActivity;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import http.OrderRequests;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 10: the agents list (the home tab's "see agents"), an agent's home page with its dynamics,
 * goods, notes and assessments tabs, and following the agent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AgentsTest {

    /**
     * Runs once before all the tests here, so every test shares one started ApiStandIn and any
     * data earlier runs added. That is why the dynamics check accepts any of three texts.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /**
     * Casts the pager's adapter to FragmentStatePagerAdapter, so any other adapter type fails with
     * ClassCastException. It returns the view of the fragment at index tab, where 0 to 3 are the
     * dynamics, goods, notes and assessments tabs as the tests select them.
     */
    private static View tabPage(HomeAgentList home, int tab) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /**
     * Asks Robolectric's shadow which resource the image view's drawable was built from, so icons
     * can be compared with R.mipmap ids. A view that is not an ImageView fails with
     * ClassCastException.
     */
    private static int imageOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void agentListOpensAnAgentsHomePageWhereTheUserFollowsHim() throws Exception {
        // Signs in as the fixed account 13800000004 before the main screen starts, so the home
        // data loads for that user.
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000004");
        IkanMainActivity main = ScreenViews.startMain();
        // Waits on the main thread until the home tab shows this agent's name, which means its
        // data has arrived. The 20 passed here is the limit used by every wait in these tests.
        ApiStandIn.awaitMain(() -> ScreenViews.shows(main, "青瓷轩"), 20);
        ScreenViews.tap(main.findViewById(R.id.ll_see_agent));
        HomeAllAgentListActivity list = ScreenViews.open(HomeAllAgentListActivity.class);
        ApiStandIn.awaitMain(() -> ScreenViews.shows(list, "青瓷轩") && ScreenViews.shows(list, "雅集艺术"), 20);
        ScreenViews.tap(list, "青瓷轩");
        // A tap on a list row starts the home page by intent, so the test catches that intent and
        // checks that it carries agent id 10003 for 青瓷轩.
        Intent homeIntent = ScreenViews.awaitNext(HomeAgentList.class);
        assertEquals("10003", homeIntent.getStringExtra("agentId"));

        // Builds the home page from the caught intent, so it runs with the same agentId extra.
        HomeAgentList home = Robolectric.buildActivity(HomeAgentList.class, homeIntent).setup().get();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(home, "中国·江西"), 20);
        assertTrue(ScreenViews.shows(home, "青瓷轩"));
        // The dynamics tab opens first, newest first (other runs may have added some); the goods,
        // notes and assessments tabs each load theirs.
        ApiStandIn.awaitMain(() -> ScreenViews.shows(tabPage(home, 0), "上拍了") || ScreenViews.shows(tabPage(home, 0), "收到了")
                || ScreenViews.shows(tabPage(home, 0), "发布了"), 20);
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // Selecting tab 1 is what makes the goods page load. The test waits for a known product,
        // then checks that the empty-list text is absent.
        tabs.getTabAt(1).select();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(tabPage(home, 1), "青花缠枝莲纹瓶"), 20);
        assertFalse(ScreenViews.shows(tabPage(home, 1), "暂无拍品信息"));
        tabs.getTabAt(2).select();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(tabPage(home, 2), "青花瓷的发色"), 20);
        // The assessments tab agrees with the count in the header.
        boolean none = "0条".equals(((TextView) home.findViewById(R.id.tv_evaluate_number)).getText().toString());
        // The expected text depends on the header count read just before. "0条" expects the
        // no-assessments message, and any other count expects a row containing "来自".
        tabs.getTabAt(3).select();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(tabPage(home, 3), none ? "还没收到评价" : "来自"), 20);

        // Follow: the icon turns to followed, and the user's followed agents list him.
        View follow = home.findViewById(R.id.tv_seller_guanzhu);
        // The account must start out not following agent 10003, or this check fails before the
        // tap.
        assertEquals(R.mipmap.unfollowed_product, imageOf(follow));
        ScreenViews.tap(follow);
        // The icon changes only after the follow request answers, so the test polls instead of
        // checking right after the tap.
        ApiStandIn.awaitMain(() -> imageOf(follow) == R.mipmap.followed_product, 20);

        ScreenViews.userPause();
        // The "see more" link is tapped on the agent list activity built earlier, not on the home
        // page. The followed-agents screen it opens must now list 青瓷轩.
        ScreenViews.tap(list.findViewById(R.id.see_more_like_agent));
        LikeAgentListActivity liked = ScreenViews.open(LikeAgentListActivity.class);
        ApiStandIn.awaitMain(() -> ScreenViews.shows(liked, "青瓷轩"), 20);
    }

    /** The agent answers his buyer's evaluation; back on his home page's assessments tab the answer shows. */
    @Test
    public void assessmentsTabShowsTheAgentsNewReplyWhenReselected() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Uses account 13800000003, not the account from the first test.
        Accounts.signIn(app, "13800000003");
        // Opens agent 10003's home page directly with the agentId extra, skipping the list.
        HomeAgentList home = Robolectric.buildActivity(HomeAgentList.class,
                new Intent(app, HomeAgentList.class).putExtra("agentId", "10003")).setup().get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        tabs.getTabAt(3).select();
        // Waits until the assessments list has a row containing an evaluation that already exists,
        // so the list is known to have loaded before the reply is posted.
        ScreenViews.inRow(tabPage(home, 3).findViewById(R.id.rv_list), "品相很好", View.NO_ID);

        // The suffix is System.nanoTime() modulo 100000, a value from 0 to 99999. For example, a
        // nanoTime ending in 1234567 gives "感谢惠顾 34567". This keeps each run's reply distinct from
        // replies left by earlier runs.
        String reply = "感谢惠顾 " + System.nanoTime() % 100000;
        HashMap<String, String> form = new HashMap<>();
        form.put("order_id", "800714");
        form.put("reply", reply);
        // Posts the reply for order 800714 through OrderRequests, with no screen involved. send
        // waits for the callback to deliver its DakaOut result.
        ApiStandIn.<DakaOut>send(cb -> OrderRequests.postReply(app, form, "https://api2.auction.example/Assessment/reply", cb));
        // Switching to tab 2 and back to tab 3 is the reselection this test checks. The reply must
        // appear without rebuilding the activity.
        tabs.getTabAt(2).select();
        tabs.getTabAt(3).select();
        ScreenViews.inRow(tabPage(home, 3).findViewById(R.id.rv_list), reply, View.NO_ID);
    }

    @Test
    public void recommendedAgentIsFollowedFromItsIcon() throws Exception {
        // A new account is used so that no follow from an earlier run can make the icon start as
        // followed.
        Accounts.newAccount(RuntimeEnvironment.getApplication(), "123456");
        IkanMainActivity main = ScreenViews.startMain();
        ApiStandIn.awaitMain(() -> ScreenViews.shows(main, "雅集艺术"), 20);
        ScreenViews.tap(main.findViewById(R.id.ll_see_agent));
        HomeAllAgentListActivity list = ScreenViews.open(HomeAllAgentListActivity.class);
        RecyclerView recommended = list.findViewById(R.id.rv_recommend_attention);
        // Finds the follow icon inside the recommended list's row for 雅集艺术.
        View follow = ScreenViews.inRow(recommended, "雅集艺术", R.id.tv_recommend_name_guanzhu);
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals(R.mipmap.unfollowed_product, imageOf(follow));
        // A tap follows him; another one unfollows him again.
        ScreenViews.tap(follow);
        // Each check looks the row up again with row(...) instead of reusing follow, so it reads
        // whatever view the row holds after the list refreshes.
        ApiStandIn.awaitMain(() -> imageOf(ScreenViews.row(recommended, "雅集艺术").findViewById(R.id.tv_recommend_name_guanzhu))
                == R.mipmap.followed_product, 20);
        ScreenViews.userPause();
        // The second tap, made after a pause, must return the icon to the unfollowed mipmap.
        ScreenViews.tap(ScreenViews.row(recommended, "雅集艺术").findViewById(R.id.tv_recommend_name_guanzhu));
        ApiStandIn.awaitMain(() -> imageOf(ScreenViews.row(recommended, "雅集艺术").findViewById(R.id.tv_recommend_name_guanzhu))
                == R.mipmap.unfollowed_product, 20);
    }
}
