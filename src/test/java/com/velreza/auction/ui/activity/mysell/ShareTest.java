/*
 * Checks sharing an agent's homepage. shareTo taps the share icon, taps a platform in the share
 * dialog, asserts that dialog has closed, and returns the latest AlertDialog; tests then read that
 * dialog's title and message and answer with its buttons. signIn runs before each test and signs
 * the same account in. openAgentPage keeps the page's controller in a field, and close() takes it
 * through pause, stop and destroy after every test, so each test has to open a page. The cases are
 * a share followed by a cancel, a signed-out user sent to sign in, and an agent name containing a
 * percent sign.
 */
package com.velreza.auction.ui.activity.mysell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ScreenViews.tap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.RegistAgentData;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import http.UserApi;
import prefs.AppPrefs;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 30: sharing an agent's page to WeChat, WeChat moments and Weibo from its share button
 * (ShareHelper's dialog, then the Umeng ShareAction and Weibo WbShareHandler stand-ins, where the
 * user chooses 分享 or 取消).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Set by openAgentPage; close() throws NullPointerException if a test never opened a page.
     */
    private ActivityController<SellerHomepageActivity> controller;

    @Before
    public void signIn() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000004");
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private SellerHomepageActivity openAgentPage() throws Exception {
        // Agent 10002, whose page shows the name 雅集艺术.
        return openAgentPage("10002", "雅集艺术");
    }

    private SellerHomepageActivity openAgentPage(String agentId, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerHomepageActivity.class).putExtra("agentId", agentId);
        controller = Robolectric.buildActivity(SellerHomepageActivity.class, intent).setup();
        // Waits for the agent's name, so the page has loaded before anything is shared.
        ScreenViews.awaitText(controller.get(), name, 20);
        return controller.get();
    }

    /** Taps the share button, then the platform in the share dialog; returns the dialog the platform opens. */
    private static AlertDialog shareTo(SellerHomepageActivity page, int platform) throws Exception {
        tap(page.findViewById(R.id.iv_theme_session_share));
        Dialog choose = ShadowDialog.getLatestDialog();
        // The share dialog must be showing before a platform is tapped and closed afterwards.
        assertTrue(choose.isShowing());
        tap(choose.findViewById(platform));
        assertFalse(choose.isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void shareToWeChatThenCancelToMomentsThenWeibo() throws Exception {
        SellerHomepageActivity page = openAgentPage();

        AlertDialog wechat = shareTo(page, R.id.ll_weixin_friends);
        assertEquals("分享到微信", shadowOf(wechat).getTitle().toString());
        String shown = shadowOf(wechat).getMessage().toString();
        // The message carries the greeting built from the agent's name, and the check below
        // confirms it includes the page path with agentId=10002.
        assertTrue(shown, shown.contains("欢迎关注雅集艺术，为您推荐全球好艺术"));
        assertTrue(shown, shown.contains("agentHomePage?agentId=10002"));
        // Confirming the share gives the 分享成功 toast; the negative button below gives 分享取消 instead.
        tap(wechat.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("分享成功", ScreenViews.toastText());

        AlertDialog moments = shareTo(page, R.id.ll_weixin_circle);
        assertEquals("分享到微信朋友圈", shadowOf(moments).getTitle().toString());
        tap(moments.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("分享取消", ScreenViews.toastText());

        AlertDialog weibo = shareTo(page, R.id.ll_weibo);
        assertEquals("分享到微博", shadowOf(weibo).getTitle().toString());
        // For this platform the message begins with the page link, then a tab, then the greeting.
        assertTrue(shadowOf(weibo).getMessage().toString().startsWith("http://m.shop.example/#/agentHomePage?agentId=10002\t欢迎关注雅集艺术"));
        tap(weibo.getButton(DialogInterface.BUTTON_POSITIVE));
        // The confirm is checked only by the dialog closing, not by a toast.
        assertFalse(weibo.isShowing());
    }

    @Test
    public void sharingToWeChatSignedOutOpensSignIn() throws Exception {
        // Sets DAKA_LOGIN to 0 after signIn has run, so this test's page opens signed out.
        AppPrefs.put(RuntimeEnvironment.getApplication(), AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 0);
        SellerHomepageActivity page = openAgentPage();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(page.findViewById(R.id.iv_theme_session_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin_friends));
        // No new AlertDialog appeared: the latest one is the same object as before the tap.
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        // Instead, the next started activity must be the sign-in screen.
        ScreenViews.awaitNext(DakaLoginActivity.class);
    }

    @Test
    public void shareAnAgentWhoseNameHasAPercentSign() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Accounts.newAccount(app, "123456");
        // The new account's user id, used later as the id of the agent page to open.
        Object agentId = AppPrefs.getSetting(app, AppPrefs.SettingKey.DAKA_MY_USERID);
        HashMap<String, String> nick = new HashMap<>();
        nick.put("nick_name", "100%手作");
        // Gives the new account a nickname containing a % sign before it applies to become an
        // agent.
        ApiStandIn.<DakaOut>send(cb -> UserApi.updateNickname(app, nick, "https://api.auction.example/User/updateNickname", cb));
        HashMap<String, String> apply = new HashMap<>();
        apply.put("agent_type", "0");
        apply.put("real_name", "张三");
        ApiStandIn.<RegistAgentData>send(cb -> UserApi.fetchRegistAgent(app, apply, "https://api2.auction.example/User/applyAgent", cb));
        // Passes the agent application for that id, so its homepage can be opened as an agent
        // page.
        ApiStandIn.audit("type=agent&pass=1&id=" + agentId);
        // Signs back in as the account set up in signIn before opening the new agent's page.
        Accounts.signIn(app, "13800000004");

        AlertDialog wechat = shareTo(openAgentPage(String.valueOf(agentId), "100%手作"), R.id.ll_weixin_friends);
        String shown = shadowOf(wechat).getMessage().toString();
        // The greeting must keep the % exactly as typed, for example 100%手作 appearing unchanged.
        assertTrue(shown, shown.contains("欢迎关注100%手作，为您推荐全球好艺术"));
    }
}
