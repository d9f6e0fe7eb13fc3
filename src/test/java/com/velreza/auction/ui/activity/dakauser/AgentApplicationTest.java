package com.velreza.auction.ui.activity.dakauser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.RspLoginBean;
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

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.SellingViews;

/** Job 24: a new user applies to become an agent, waits for the audit, and is an agent once it passes. */
@RunWith(RobolectricTestRunner.class)
public class AgentApplicationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    private static void awaitRows(Activity screen, int id) throws InterruptedException {
        RecyclerView list = screen.findViewById(id);
        ApiStandIn.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20);
    }

    @Test
    public void newUserAppliesAndPassesTheAudit() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        String phone = SellingViews.registerNewUser(app);
        RspLoginBean login = Accounts.signIn(app, phone);

        // me tab -> personal info -> agent application
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        main.findViewById(R.id.rb_knowledge).performClick();
        ApiStandIn.awaitMain(() -> SellingViews.visible(main, MyFragment.class) != null
                && SellingViews.shows(main.findViewById(R.id.tv_user_name), "用户"), 20);
        main.findViewById(R.id.rl_user_info).performClick();
        DakaUserInfoActivity info = SellingViews.open(DakaUserInfoActivity.class);
        ApiStandIn.awaitMain(() -> SellingViews.shows(info.findViewById(R.id.tv_rl_person_agent_name), "未申请"), 20);
        info.findViewById(R.id.rl_person_agent).performClick();
        AppleAgentActivity form = SellingViews.open(AppleAgentActivity.class);

        form.<EditText>findViewById(R.id.et_user_name).setText("张三");
        form.<EditText>findViewById(R.id.ced_idcard_number).setText("110101199001011234");
        form.<EditText>findViewById(R.id.ced_tv_detailed_address).setText("西湖区文三路 1 号");

        // region: 中国 -> 浙江 -> 杭州
        form.findViewById(R.id.rl_user_district_info).performClick();
        CountryActivity countries = SellingViews.open(CountryActivity.class);
        awaitRows(countries, R.id.rv_list_country);
        SellingViews.clickRow(countries.findViewById(R.id.rv_list_country), 0);
        CountryActivity provinces = SellingViews.open(CountryActivity.class);
        awaitRows(provinces, R.id.rv_list_country);
        SellingViews.clickRow(provinces.findViewById(R.id.rv_list_country), 2);
        CountryActivity cities = SellingViews.open(CountryActivity.class);
        awaitRows(cities, R.id.rv_list_country);
        SellingViews.clickRow(cities.findViewById(R.id.rv_list_country), 0);
        assertEquals("中国 浙江 杭州", form.<TextView>findViewById(R.id.ced_district_name).getText().toString());

        // main categories, answered back to the form
        ApiStandIn.idleFor(1); // a screen opens one other screen per 0.9 s (FilterActivity)
        form.findViewById(R.id.rl_main_directory).performClick();
        Intent toDirectory = SellingViews.next(MainDirectoryActivity.class);
        MainDirectoryActivity directory = Robolectric.buildActivity(MainDirectoryActivity.class, toDirectory).setup().get();
        awaitRows(directory, R.id.rv_list);
        SellingViews.clickRow(directory.findViewById(R.id.rv_list), 0);
        directory.findViewById(R.id.tv_ok).performClick();
        shadowOf(form).receiveResult(toDirectory, shadowOf(directory).getResultCode(), shadowOf(directory).getResultIntent());
        assertTrue(form.<TextView>findViewById(R.id.ced_main_directory).getText().length() > 0);

        // both sides of the ID card through the photo picker
        File dir = new File(app.getCacheDir(), "agent-photos");
        ApiStandIn.idleFor(1);
        form.findViewById(R.id.iv_card_front).performClick();
        SellingViews.pickPhotos(form, SellingViews.writePhoto(dir, "front.jpg"));
        ApiStandIn.idleFor(1);
        form.findViewById(R.id.iv_card_back).performClick();
        SellingViews.pickPhotos(form, SellingViews.writePhoto(dir, "back.jpg"));

        ApiStandIn.idleFor(1);
        form.findViewById(R.id.ll_idcard_bottom).performClick();
        ApiStandIn.awaitMain(form::isFinishing, 20);
        ApplyAgentWaitAudit waiting = SellingViews.open(ApplyAgentWaitAudit.class);
        assertTrue(SellingViews.shows(waiting.getWindow().getDecorView(), "您的认证申请已提交"));

        // the platform approves; the user's info now says agent, and the result screen says so
        SellingViews.audit("type=agent&pass=1&id=" + login.data.user_id);
        DakaUserInfoActivity again = Robolectric.buildActivity(DakaUserInfoActivity.class).setup().get();
        ApiStandIn.awaitMain(() -> !SellingViews.shows(again.findViewById(R.id.tv_rl_person_agent_name), "未申请")
                && again.<TextView>findViewById(R.id.tv_rl_person_agent_name).getText().length() > 0, 20);
        again.findViewById(R.id.rl_person_agent).performClick();
        ApplyAgentWaitAudit passed = SellingViews.open(ApplyAgentWaitAudit.class);
        assertTrue(SellingViews.shows(passed.getWindow().getDecorView(), "身份认证成功"));
    }

    @Test
    public void applicationWithAShortIdNumberIsNotSent() throws Exception {
        AppleAgentActivity form = Robolectric.buildActivity(AppleAgentActivity.class,
                new Intent().putExtra("tel", "13800000004")).setup().get();
        form.<EditText>findViewById(R.id.et_user_name).setText("李四");
        form.<EditText>findViewById(R.id.ced_idcard_number).setText("11010119900101123");
        form.findViewById(R.id.ll_idcard_bottom).performClick();
        assertEquals("请输入18位身份证号码", SellingViews.toast());
        assertTrue(!form.isFinishing());
    }
}
