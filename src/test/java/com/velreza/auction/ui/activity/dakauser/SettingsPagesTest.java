package com.velreza.auction.ui.activity.dakauser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.dakalogin.DakaRegisterActivity;
import com.velreza.auction.ui.activity.mybuy.DakaMySetActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cache.CacheDirUtils;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 7, the pages: the help centre from the "me" tab and the user agreement from the register
 * screen open on the server's pages; feedback is sent from the "联系客服" of the agent audit
 * screen; settings clear the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /** The page the web screen that the app opens next loads. */
    private static String pageOf(Intent toWeb) throws Exception {
        // Robolectric only records the intent for a started activity and does not launch it, so
        // the web screen is built here from that intent; setup() takes it through create, start
        // and resume so it begins loading.
        IkanWebActivity web = Robolectric.buildActivity(IkanWebActivity.class, toWeb).setup().get();
        // The WebView is found by walking the whole view tree from the decor view rather than by a
        // layout id.
        WebView page = findWebView(web.getWindow().getDecorView());
        // The load may be posted rather than done at once, so this polls until the shadow has a
        // loaded URL; the URL is read only after that.
        ApiStandIn.awaitMain(() -> shadowOf(page).getLastLoadedUrl() != null, 20);
        return shadowOf(page).getLastLoadedUrl();
    }

    /**
     * Depth-first search that returns the first WebView met in child order, or null when the tree
     * holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void helpCentreAndUserAgreementOpenOnTheServersPages() throws Exception {
        Accounts.newAccount(RuntimeEnvironment.getApplication(), "abc12345");
        IkanMainActivity main = ScreenViews.startMain();
        ScreenViews.tap(main.findViewById(R.id.rb_knowledge));
        // The help-centre row exists only once the me tab's page has been inflated, so the test
        // waits for it before tapping.
        ApiStandIn.awaitMain(() -> main.findViewById(R.id.rl_my_help_center) != null, 20);
        ScreenViews.tap(main.findViewById(R.id.rl_my_help_center));
        assertEquals(server + "/help/buyer_help.html", pageOf(ScreenViews.awaitNext(IkanWebActivity.class)));

        // Same check from a second entry point: a fresh register screen whose clause link must
        // lead to the agreement page on the same server.
        DakaRegisterActivity register = Robolectric.buildActivity(DakaRegisterActivity.class).setup().get();
        ScreenViews.tap(register.findViewById(R.id.tv_clause));
        assertEquals(server + "/help/register_agreement.html", pageOf(ScreenViews.awaitNext(IkanWebActivity.class)));
    }

    @Test
    public void feedbackIsSentFromTheAuditScreensCustomerService() throws Exception {
        Accounts.newAccount(RuntimeEnvironment.getApplication(), "abc12345");
        ApplyAgentWaitAudit audit = Robolectric.buildActivity(ApplyAgentWaitAudit.class).setup().get();
        // The customer-service menu text on the audit screen starts the feedback screen, which
        // ScreenViews.open picks up and builds.
        ScreenViews.tap(audit.findViewById(R.id.menu_text));
        DakaFeedBackActivity feedback = ScreenViews.open(DakaFeedBackActivity.class);
        ScreenViews.tap(feedback.findViewById(R.id.daka_user_feedback));
        // The first tap comes before any field is filled, so submit must be refused with this
        // toast.
        assertEquals("反馈内容不能为空", ScreenViews.toastText());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("审核要多久？");
        ((EditText) feedback.findViewById(R.id.et_contact_1)).setText("李先生");
        ((EditText) feedback.findViewById(R.id.et_contact_2)).setText("13900000000");
        // The counter counts characters against a limit of 200: the question typed above is five
        // characters plus a full-width question mark, which gives 6.
        assertEquals("6/200", ((TextView) feedback.findViewById(R.id.tv_content_number)).getText().toString());
        ScreenViews.tap(feedback.findViewById(R.id.daka_user_feedback));
        // Sending is asynchronous; the success toast is checked only after the screen starts
        // finishing.
        ApiStandIn.awaitMain(feedback::isFinishing, 20);
        assertEquals("提交成功", ScreenViews.toastText());
    }

    @Test
    public void settingsClearTheCache() throws Exception {
        // A 2048-byte file of zeros is placed in the folder CacheDirUtils reports, and mkdirs
        // creates that folder first in case the sandbox lacks it.
        File cached = new File(CacheDirUtils.getCacheDirectory(RuntimeEnvironment.getApplication()), "picture.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // The settings screen is built only after the file exists, so the size it measures
        // includes the file.
        DakaMySetActivity settings = Robolectric.buildActivity(DakaMySetActivity.class).setup().get();
        // The label is captured before clearing because the toast must quote exactly this string.
        String size = ((TextView) settings.findViewById(R.id.tv_cache_number)).getText().toString();
        assertNotEquals("0B", size);
        ScreenViews.tap(settings.findViewById(R.id.rl_delete_data));
        // Clearing finishes asynchronously, and "0B" in the label is the sign that it is done.
        ApiStandIn.awaitMain(() -> "0B".equals(((TextView) settings.findViewById(R.id.tv_cache_number)).getText().toString()), 20);
        assertEquals("已为您清除" + size + "的空间", ScreenViews.toastText());
        // Besides the label and the toast, the file itself must be gone from disk.
        assertFalse(cached.exists());
    }
}
