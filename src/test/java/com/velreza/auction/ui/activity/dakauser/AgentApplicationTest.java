/*
 * Walks a new user through the agent application and checks the rejection of a bad ID number,
 * under Robolectric against ApiStandIn. The main test signs in a new account and reaches the form
 * from the "me" tab. It fills in the text fields, picks the region through stacked list screens,
 * gets the main category back as an activity result and adds two photos. After submitting, it asks
 * the server to pass the audit and reopens the user info screen to see the new status. The second
 * test builds the form directly and expects a toast and no submission.
 */
package com.velreza.auction.ui.activity.dakauser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.mysell.CountryActivity;
import com.velreza.auction.ui.activity.mysell.MainDirectoryActivity;
import com.velreza.auction.ui.fragment.mainpage.MyFragment;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPrefs;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/** Job 24: a new user applies to become an agent, waits for the audit, and is an agent once it passes. */
@RunWith(RobolectricTestRunner.class)
public class AgentApplicationTest {

    /**
     * Starts the server once, before any screen in the class asks it for data.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void newUserAppliesAndPassesTheAudit() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Granted up front so that the permission check before the photo picker passes without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Accounts.newAccount(app, "123456");
        // The signed-in user's id is kept because the audit request later must name this account.
        Object userId = AppPrefs.getSetting(app, AppPrefs.SettingKey.DAKA_MY_USERID);

        // me tab -> personal info -> agent application
        IkanMainActivity main = ScreenViews.startMain();
        ScreenViews.tap(main.findViewById(R.id.rb_knowledge));
        // Waits for the "me" fragment to be visible and for the default 用户-prefixed name, which
        // shows the account data has loaded.
        ApiStandIn.awaitMain(() -> ScreenViews.visible(main, MyFragment.class) != null
                && ScreenViews.shows(main.findViewById(R.id.tv_user_name), "用户"), 20);
        ScreenViews.tap(main.findViewById(R.id.rl_user_info));
        DakaUserInfoActivity info = ScreenViews.open(DakaUserInfoActivity.class);
        ApiStandIn.awaitMain(() -> ScreenViews.shows(info.findViewById(R.id.tv_rl_person_agent_name), "未申请"), 20);
        ScreenViews.tap(info.findViewById(R.id.rl_person_agent));
        AppleAgentActivity form = ScreenViews.open(AppleAgentActivity.class);

        form.<EditText>findViewById(R.id.et_user_name).setText("张三");
        // An 18-character ID number, the length the form requires.
        form.<EditText>findViewById(R.id.ced_idcard_number).setText("110101199001011234");
        form.<EditText>findViewById(R.id.ced_tv_detailed_address).setText("西湖区文三路 1 号");

        // region: 中国 -> 浙江 -> 杭州
        ScreenViews.tap(form.findViewById(R.id.rl_user_district_info));
        // Each tap opens the next CountryActivity level, so ScreenViews.open is called anew on
        // each pass to get the newest list. The three choices end up joined by spaces in the form.
        for (String region : new String[]{"中国", "浙江", "杭州"}) {
            ScreenViews.tapRow(ScreenViews.open(CountryActivity.class).findViewById(R.id.rv_list_country), region);
        }
        assertEquals("中国 浙江 杭州", form.<TextView>findViewById(R.id.ced_district_name).getText().toString());

        // main categories, answered back to the form
        ScreenViews.userPause();
        ScreenViews.tap(form.findViewById(R.id.rl_main_directory));
        Intent toDirectory = ScreenViews.awaitNext(MainDirectoryActivity.class);
        // Built from the recorded intent so the same intent can carry the category result back to
        // the form.
        MainDirectoryActivity directory = Robolectric.buildActivity(MainDirectoryActivity.class, toDirectory).setup().get();
        ScreenViews.tapRow(directory.findViewById(R.id.rv_list), "书画");
        ScreenViews.tap(directory.findViewById(R.id.tv_ok));
        // Robolectric does not deliver the result by itself; without it the category field would
        // stay empty.
        shadowOf(form).receiveResult(toDirectory, shadowOf(directory).getResultCode(), shadowOf(directory).getResultIntent());
        // Only checks that something was filled in, not which text.
        assertTrue(form.<TextView>findViewById(R.id.ced_main_directory).getText().length() > 0);

        // both sides of the ID card through the photo picker
        File dir = new File(app.getCacheDir(), "agent-photos");
        ScreenViews.userPause();
        ScreenViews.tap(form.findViewById(R.id.iv_card_front));
        ScreenViews.pickPhotos(form, ScreenViews.writePhoto(dir, "front.jpg"));
        ScreenViews.userPause();
        ScreenViews.tap(form.findViewById(R.id.iv_card_back));
        ScreenViews.pickPhotos(form, ScreenViews.writePhoto(dir, "back.jpg"));

        ScreenViews.userPause();
        // Submits the form; it finishes only once the server accepts the application, and the
        // waiting screen follows.
        ScreenViews.tap(form.findViewById(R.id.ll_idcard_bottom));
        ApiStandIn.awaitMain(form::isFinishing, 20);
        ApplyAgentWaitAudit waiting = ScreenViews.open(ApplyAgentWaitAudit.class);
        assertTrue(ScreenViews.shows(waiting, "您的认证申请已提交"));

        // the platform approves; the user's info now says agent, and the result screen says so
        ApiStandIn.audit("type=agent&pass=1&id=" + userId);
        // A fresh info screen is built so that it loads the status after the audit.
        DakaUserInfoActivity again = Robolectric.buildActivity(DakaUserInfoActivity.class).setup().get();
        // Waits until the status text is non-empty and no longer 未申请.
        ApiStandIn.awaitMain(() -> !ScreenViews.shows(again.findViewById(R.id.tv_rl_person_agent_name), "未申请")
                && again.<TextView>findViewById(R.id.tv_rl_person_agent_name).getText().length() > 0, 20);
        ScreenViews.tap(again.findViewById(R.id.rl_person_agent));
        ApplyAgentWaitAudit passed = ScreenViews.open(ApplyAgentWaitAudit.class);
        assertTrue(ScreenViews.shows(passed, "身份认证成功"));
    }

    @Test
    public void applicationWithAShortIdNumberIsNotSent() throws Exception {
        // Built without signing in, with only a "tel" extra; the check fails before any request is
        // sent.
        AppleAgentActivity form = Robolectric.buildActivity(AppleAgentActivity.class,
                new Intent().putExtra("tel", "13800000004")).setup().get();
        form.<EditText>findViewById(R.id.et_user_name).setText("李四");
        // Seventeen digits, one short of the required 18.
        form.<EditText>findViewById(R.id.ced_idcard_number).setText("11010119900101123");
        ScreenViews.tap(form.findViewById(R.id.ll_idcard_bottom));
        assertEquals("请输入18位身份证号码", ScreenViews.toastText());
        // The form stays open, so nothing was submitted.
        assertTrue(!form.isFinishing());
    }
}
