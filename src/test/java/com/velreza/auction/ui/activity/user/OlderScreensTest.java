/*
 * Robolectric tests that open the app's older activities and drive them as a user would. Before
 * each test, signIn() signs a buyer in and registers a built DownloadService as the answer to
 * bindService. The smoke test takes its screen list and extras from olderScreens() and its
 * expected view ids from layoutIds(). Both helpers read the manifest, the Java sources and the
 * layout XML from the working directory. The flow tests tap through forms and lists with the
 * ScreenViews helpers and use ApiStandIn waits for server answers. They check results in the UI,
 * in toasts, in AppPrefs or through login(). touch() sends one synthetic event, then advances the
 * main looper by one frame.
 */
package com.velreza.auction.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ScreenViews.open;
import static testsupport.ScreenViews.tap;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.RspLoginBean;
import com.velreza.auction.business.cache.DownloadService;
import com.velreza.auction.ui.activity.album.AlbumDetailActivity;
import com.velreza.auction.ui.activity.album.AllVideoListActivity;
import com.velreza.auction.ui.activity.auctioneer.AuctioneerInfoActivity;
import com.velreza.auction.ui.activity.dakauser.DakaShippingAddress;
import com.velreza.auction.ui.activity.dakauser.NewDakaWalletActivity;
import com.velreza.auction.ui.activity.themeauction.DakaReplyCommentsActivity;
import com.velreza.auction.ui.activity.themeauction.ThemeAuctionArtistActivity;
import com.velreza.auction.ui.activity.themeauction.ThemeAuctionDescActivity;
import com.velreza.auction.ui.activity.themeauction.ThemeAuctionListActivity;
import com.velreza.auction.ui.activity.user.account.ModifyPwdActivity;
import com.velreza.auction.ui.activity.user.address.AddAddressActivity;
import com.velreza.auction.ui.activity.user.address.AddressActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaRegistActivity;
import com.velreza.auction.ui.activity.user.validate.ValidateCodeSendActivity;
import com.velreza.auction.ui.activity.user.dakauser.DakaWallet.DakaWalletFreezeActivity;
import com.velreza.auction.view.LoadingDialog2;
import com.velreza.auction.view.wheel.WheelScrollListener;
import com.velreza.auction.view.wheel.WheelView;
import com.velreza.auction.ui.activity.web.IkanWebActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.norlatia.bean.v5.OrderVO;
import http.UserRequests;
import prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 33: the older screens the manifest declares (user/*, album/*, auctioneer/*, themeauction/*,
 * the dakauser and DakaWallet variants), each opened with the extras its real caller passes, as the
 * signed-in buyer 13800000001.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /**
     * Prefix shared by the manifest regex, Class.forName and the source path in layoutIds. Map
     * keys are relative to it, so "user.order.OrderDetailActivity" names both the class and the
     * file user/order/OrderDetailActivity.java under it.
     */
    private static final String UI = "com.velreza.auction.ui.activity.";

    @Before
    public void signIn() throws Exception {
        // Runs before every test. Tests that need another state replace it afterwards: they make a
        // new account or clear the login prefs.
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        // The system starts the download service for the screens that bind to it.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // From here on, a bindService call for this component gets the service's binder. It has to
        // be registered before any activity is built, or screens that bind during create would
        // connect to nothing.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(new Intent()));
    }

    /** Each older screen in the manifest, with the extras its caller puts in. */
    private static Map<String, Intent> olderScreens() throws Exception {
        // LinkedHashMap keeps manifest order, so the printed lines and the fault list follow the
        // manifest.
        Map<String, Intent> screens = new LinkedHashMap<>();
        // The path is relative, so this only works when tests run with the module root as the
        // working directory.
        String manifest = new String(Files.readAllBytes(new File("src/main/AndroidManifest.xml").toPath()), StandardCharsets.UTF_8);
        // Only matches android:name written straight after the element name and only under the
        // four sub-packages. For example, android:name="<prefix>user.order.OrderDetailActivity"
        // gives group 1 "user.order.OrderDetailActivity". A name declared twice keeps its last
        // intent.
        Matcher m = Pattern.compile("activity android:name=\"" + Pattern.quote(UI)
                + "((user|album|auctioneer|themeauction)\\.[\\w.]+)\"").matcher(manifest);
        while (m.find()) {
            screens.put(m.group(1), new Intent().setClassName("com.velreza.auction", UI + m.group(1)));
        }
        // Built through Gson from JSON, so every OrderVO field missing from the JSON keeps its
        // default value. The same instance goes to two screens.
        OrderVO order = new Gson().fromJson("{\"orderId\": 800301, \"orderStatus\": 0, \"statusName\": \"待付款\"}", OrderVO.class);
        // get() returns null for a key the manifest lacks, and putExtra on null then throws. The
        // whole test would fail here, before any screen opens.
        screens.get("user.order.OrderDetailActivity").putExtra("order", order);
        screens.get("user.comment.CommentActivity").putExtra("Data", order);
        // content_type 2 goes with a phone number here. The verification test below pairs
        // content_type 1 with an email address.
        screens.get("user.validate.ValidateCodeSendActivity").putExtra("content", "13800000001").putExtra("content_type", 2);
        screens.get("user.validate.ValidateEmailActivity").putExtra("content", "13800000001").putExtra("content_type", 2).putExtra("type", 2);
        screens.get("user.validate.ValidateNewBindActivity").putExtra("content", "13800000001").putExtra("content_type", 2);
        screens.get("user.validate.ValidateSuccessActivity").putExtra("content", "13800000001").putExtra("content_type", 2);
        screens.get("album.AlbumDetailActivity").putExtra("albumId", 1);
        screens.get("album.AllVideoListActivity").putExtra("state", 1);
        screens.get("auctioneer.AuctioneerInfoActivity").putExtra("vendor_id", "10002");
        screens.get("user.dakauser.DakaOrderDescActivity").putExtra("orderid", "800302");
        screens.get("user.dakauser.DakaUserUpdataNickNameActivity").putExtra("nickname", "藏家小王");
        screens.get("user.dakauser.DakaWallet.DakaWalletUpdataPasswordActivity").putExtra("nickname", "藏家小王");
        screens.get("user.dakauser.DakaWallet.DakaWalletAvailableMoneyActivity").putExtra("availableprice", "18000.00");
        screens.get("user.dakauser.DakaWallet.DakaWalletWithdrawActivity").putExtra("price", "18000.00");
        // Every value except price is an int extra. A screen that reads one of these keys as a
        // string would get null.
        screens.get("themeauction.DakaPayChangeActivity").putExtra("tag", 3).putExtra("pay", 1).putExtra("price", "0");
        screens.get("themeauction.DakaReplyCommentsActivity").putExtra("product_id", "101").putExtra("nickname", "藏家小王");
        screens.get("themeauction.PageFragmentActivity").putExtra("product_id", "101");
        screens.get("themeauction.ThemeAuctionDescActivity").putExtra("product_id", "101");
        screens.get("themeauction.ThemeAuctionListActivity").putExtra("auction_id", "1");
        screens.get("themeauction.ThemeAuctionArtistActivity").putExtra("artistid", "1");
        return screens;
    }

    /** The ids the screen's own layout (setContentView(R.layout.x) in its source) declares. */
    private static List<String> layoutIds(String screen) throws Exception {
        // An empty result means the screen had no literal setContentView(R.layout.x). The smoke
        // test then only checks that the content view has a child and that the screen is not
        // finishing.
        List<String> ids = new ArrayList<>();
        String source = new String(Files.readAllBytes(new File("src/main/java/" + (UI + screen).replace('.', '/') + ".java").toPath()),
                StandardCharsets.UTF_8);
        // Only the first literal call counts. A layout chosen through a variable, or inflated in
        // another way, is not matched.
        Matcher layout = Pattern.compile("setContentView\\(R\\.layout\\.(\\w+)\\)").matcher(source);
        if (layout.find()) {
            String xml = new String(Files.readAllBytes(new File("src/main/res/layout/" + layout.group(1) + ".xml").toPath()),
                    StandardCharsets.UTF_8);
            // Collects every id the file itself declares, duplicates included. Ids declared in
            // other layout files that this one pulls in are not listed.
            Matcher id = Pattern.compile("@\\+id/(\\w+)").matcher(xml);
            while (id.find()) {
                ids.add(id.group(1));
            }
        }
        return ids;
    }

    @Test
    public void eachOlderScreenOpensWithItsLayout() throws Exception {
        // Faults are collected instead of asserted, so one broken screen does not hide the rest.
        // The single assertion at the end lists them all.
        List<String> faults = new ArrayList<>();
        Map<String, Intent> screens = olderScreens();
        // Guards against the regex matching nothing (for example after a manifest format change),
        // which would otherwise pass with an empty fault list.
        assertTrue("the manifest declares " + screens.size() + " older screens", screens.size() > 50);
        for (Map.Entry<String, Intent> screen : screens.entrySet()) {
            // Starts as null so the finally block only tears down a controller that was actually
            // built.
            ActivityController<? extends Activity> controller = null;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(UI + screen.getKey());
                // setup() runs create, start, postCreate, resume and visible. A crash in any of
                // them lands in the catch below.
                controller = Robolectric.buildActivity(type, screen.getValue()).setup();
                Activity activity = controller.get();
                ViewGroup content = activity.findViewById(android.R.id.content);
                List<String> ids = layoutIds(screen.getKey());
                int found = 0;
                for (String id : ids) {
                    // Looks each layout id up by name in the app package, then finds it in the
                    // live hierarchy. A view removed or replaced at runtime lowers the found
                    // count.
                    int res = activity.getResources().getIdentifier(id, "id", "com.velreza.auction");
                    View view = activity.findViewById(res);
                    found += view != null ? 1 : 0;
                }
                // Diagnostic output per screen: key, found/declared ids and the texts on screen.
                System.out.println(screen.getKey() + " " + found + "/" + ids.size() + " " + ScreenViews.texts(activity));
                // A screen fails if its content view is empty, if any declared id is missing, or
                // if it finishes itself (for example on a missing extra). For example, 11 of 12
                // ids found gives "layout views 11/12, finishing false".
                if (content.getChildCount() == 0 || (!ids.isEmpty() && found < ids.size()) || activity.isFinishing()) {
                    faults.add(screen.getKey() + ": layout views " + found + "/" + ids.size() + ", finishing " + activity.isFinishing());
                }
            } catch (Throwable e) {
                e.printStackTrace();
                faults.add(screen.getKey() + ": " + e);
            } finally {
                if (controller != null) {
                    try {
                        // Teardown errors are swallowed. The screen's fault, if any, is already
                        // recorded, and the loop has to go on to the next screen.
                        controller.pause().stop().destroy();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        // Comparing with an empty list makes the failure message print every fault at once.
        assertEquals("screens that did not open with their layout", new ArrayList<String>(), faults);
    }

    /**
     * The older address book against the older API (EbUserAddress* actions), as a new user: add an
     * address with the area picker, see it in the list and in the newer address screen (one address
     * book on the server), edit it, delete it.
     */
    @Test
    public void olderAddressBookAddsEditsAndDeletesThroughTheOlderApi() throws Exception {
        // A fresh account, so the address book starts empty and the list count below is 0.
        Accounts.newAccount(RuntimeEnvironment.getApplication(), "123456");
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_view);
        // The list has arrived when the screen's loading view goes.
        ApiStandIn.awaitMain(() -> list.findViewById(R.id.iv_loading) == null, 20);
        assertEquals(0, rows.getAdapter().getItemCount());

        // Robolectric does not start the next activity. awaitNext captures the started intent, and
        // open() builds the form from it by hand.
        tap(list.menuIconView);
        Intent add = ScreenViews.awaitNext(AddAddressActivity.class);
        AddAddressActivity form = open(add);
        ((EditText) form.findViewById(R.id.et_my_address_name)).setText("老用户");
        ((EditText) form.findViewById(R.id.et_my_address_phone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_my_address_detail)).setText("长安街 8 号");
        tap(form.findViewById(R.id.tv_show_select_address));
        // Confirms the picker without turning any wheel, so the default selection is what the next
        // line expects.
        ScreenViews.tapInPopup("确定");
        assertEquals("北京 北京 东城区", ((TextView) form.findViewById(R.id.tv_show_select_address)).getText().toString());
        tap(form.menuTextView);
        ApiStandIn.awaitMain(form::isFinishing, 20);
        // Results are not delivered between separately built activities, so the form's result code
        // is handed to the list by hand. This is what makes the list reload.
        shadowOf(list).receiveResult(add, shadowOf(form).getResultCode(), null);
        // The row joins the picked area with the start of the detail text.
        assertTrue(ScreenViews.shows(ScreenViews.inRow(rows, "老用户", View.NO_ID), "北京 北京 东城区 长安街"));

        DakaShippingAddress newer = Robolectric.buildActivity(DakaShippingAddress.class).setup().get();
        // The newer shipping-address screen finds the same row, because both screens read one
        // address book from the server.
        ScreenViews.inRow(newer.findViewById(R.id.rv_address), "老用户", View.NO_ID);

        ScreenViews.userPause();
        ScreenViews.tapRow(rows, "老用户");
        tap(shownInRow(rows, "老用户", "编辑"));
        Intent edit = ScreenViews.awaitNext(AddAddressActivity.class);
        AddAddressActivity editForm = open(edit);
        // The detail was typed with spaces, but the edit form comes back with them gone.
        assertEquals("长安街8号", ((EditText) editForm.findViewById(R.id.et_my_address_detail)).getText().toString());
        ((EditText) editForm.findViewById(R.id.et_my_address_name)).setText("老用户改");
        tap(editForm.menuTextView);
        ApiStandIn.awaitMain(editForm::isFinishing, 20);
        shadowOf(list).receiveResult(edit, shadowOf(editForm).getResultCode(), null);
        ScreenViews.inRow(rows, "老用户改", View.NO_ID);
        // Saving an edit replaces the address rather than adding one, so the count stays at 1.
        assertEquals(1, rows.getAdapter().getItemCount());

        ScreenViews.userPause();
        tap(shownInRow(rows, "老用户改", "编辑"));
        Intent delete = ScreenViews.awaitNext(AddAddressActivity.class);
        AddAddressActivity deleteForm = open(delete);
        tap(deleteForm.findViewById(R.id.rl_delete_address));
        // Deleting asks for confirmation in a dialog. The tap goes to the dialog's decor view by
        // the button text.
        tap(ScreenViews.awaitDialog("确定").getWindow().getDecorView(), "确定");
        ApiStandIn.awaitMain(deleteForm::isFinishing, 20);
        shadowOf(list).receiveResult(delete, shadowOf(deleteForm).getResultCode(), null);
        // Polls because the list reloads asynchronously after the result is handed back.
        ApiStandIn.awaitMain(() -> rows.getAdapter().getItemCount() == 0, 20);
    }

    /**
     * The area picker's wheel touched again one frame into a fling, and again one frame into its
     * settle: each touch goes on with the drag, and the wheel comes to rest once, after the last lift.
     */
    @Test
    public void areaWheelTouchedWhileItTurnsRestsOnlyAfterTheLastLift() throws Exception {
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        tap(form.findViewById(R.id.tv_show_select_address));
        // Relies on the popup's structure: the content view's first child is the sheet, and the
        // sheet's second child holds the wheel at index 0.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        WheelView wheel = (WheelView) ((ViewGroup) sheet.getChildAt(1)).getChildAt(0);
        List<String> seen = new ArrayList<>();
        // Records the order of scroll start and finish callbacks, so an extra "finished" from an
        // interrupted fling or settle would show up in the list.
        wheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
                seen.add("started");
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                seen.add("finished");
            }
        });
        // Frames come as the looper's clock goes on, as on a device.
        ShadowChoreographer.setPaused(true);
        // A drag from 300 to 276 in 12-pixel steps, lifted while still moving, which starts a
        // fling.
        touch(wheel, MotionEvent.ACTION_DOWN, 300);
        touch(wheel, MotionEvent.ACTION_MOVE, 288);
        touch(wheel, MotionEvent.ACTION_MOVE, 276);
        touch(wheel, MotionEvent.ACTION_UP, 276);
        // The first touch comes one frame into the fling, the second one frame into the settle
        // that the first lift starts; the finger rests before it lifts, so that lift flings not.
        for (int i = 0; i < 2; i++) {
            // Each down comes 20 ms, one frame, after the previous lift, so it lands inside the
            // running fling on the first pass and inside the settle on the second.
            touch(wheel, MotionEvent.ACTION_DOWN, 300);
            touch(wheel, MotionEvent.ACTION_MOVE, 285);
            touch(wheel, MotionEvent.ACTION_MOVE, 270);
            // The finger is held still for 300 ms. The move at the same height that follows gives
            // no velocity, so the next lift does not fling.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            touch(wheel, MotionEvent.ACTION_MOVE, 270);
            // Neither touch may end the scroll: the interrupted fling or settle must not report
            // finished while the finger is down.
            assertEquals("while the finger rests on the wheel", Arrays.asList("started"), seen);
            touch(wheel, MotionEvent.ACTION_UP, 270);
        }
        // One second is enough for the final settle to run out. Exactly one "finished" follows the
        // one "started".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("started", "finished"), seen);
    }

    /** One touch event on the view at this height, then a frame's time (20 ms) for the wheel to run. */
    private static void touch(View view, int action, float y) {
        // Down time and event time are both the current uptime. x is fixed at 50 and meta state is
        // 0.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once it has been dispatched.
        event.recycle();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** The album page's more-videos icon opens the album's video list, as the more-videos button does. */
    @Test
    public void albumMoreVideosIconOpensTheVideoList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailActivity.class).putExtra("albumId", 1);
        AlbumDetailActivity album = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        // Waits for the album title from the server, so the icon's handler has the album loaded
        // before the tap.
        ScreenViews.awaitText(album, "春季书画专场", 20);
        tap(album.findViewById(R.id.iv_more_videos));
        // The icon must pass state 2. The smoke test opens the same list with state 1.
        assertEquals(2, ScreenViews.awaitNext(AllVideoListActivity.class).getIntExtra("state", 0));
    }

    /** The older password change: a wrong old password is refused; the right one changes it and signs out. */
    @Test
    public void olderPasswordChangeRefusesAWrongOldPassword() throws Exception {
        // The new account's password is 123456. Its phone number is kept for the login checks
        // below.
        String phone = Accounts.newAccount(RuntimeEnvironment.getApplication(), "123456");
        ModifyPwdActivity form = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_old_pwd)).setText("654321");
        ((EditText) form.findViewById(R.id.et_new_pwd)).setText("abc12345");
        ((EditText) form.findViewById(R.id.et_conform_pwd)).setText("abc12345");
        tap(form.menuTextView);
        // The wrong old password is rejected with a toast before anything changes.
        ApiStandIn.awaitMain(() -> "原密码错误".equals(ScreenViews.toastText()), 20);

        ((EditText) form.findViewById(R.id.et_old_pwd)).setText("123456");
        tap(form.menuTextView);
        ApiStandIn.awaitMain(() -> "密码修改成功".equals(ScreenViews.toastText()), 20);
        // DAKA_LOGIN back at 0 means the screen signed the user out after the change.
        assertEquals(0, AppPrefs.getSetting(form, AppPrefs.SettingKey.DAKA_LOGIN));
        // The old password no longer signs in, and the new one does; login() returns the server's
        // message or "ok".
        assertEquals("账号或密码错误", login(phone, "123456"));
        assertEquals("ok", login(phone, "abc12345"));
    }

    /** The older register screen: the SMS code reaches the typed number, and the account is made. */
    @Test
    public void olderRegisterScreenSendsTheCodeAndRegisters() throws Exception {
        // A phone number not registered yet, so registration can succeed.
        String phone = Accounts.newPhone();
        DakaRegistActivity form = Robolectric.buildActivity(DakaRegistActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.ed_regist_number)).setText(phone);
        tap(form.findViewById(R.id.regist_bt_yanzhen));
        // Waits for any toast and then asserts its text, so a failure shows the actual message.
        ApiStandIn.awaitMain(() -> ScreenViews.toastText() != null, 20);
        assertEquals("发送成功", ScreenViews.toastText());
        ((EditText) form.findViewById(R.id.regist_ed_yanzhenma)).setText(ApiStandIn.takeSmsCode(phone));
        ((EditText) form.findViewById(R.id.regist_nickname)).setText("新藏友");
        ((EditText) form.findViewById(R.id.regist_password)).setText("abc12345");
        tap(form.findViewById(R.id.daka_regist_bt));
        ApiStandIn.awaitMain(form::isFinishing, 20);
        assertEquals("ok", login(phone, "abc12345"));
    }

    /** What the server answers the app's own sign-in request with this password. */
    private static String login(String phone, String password) throws Exception {
        // The same fields the app's sign-in sends: country code 86, login type 1, and the phone as
        // the username.
        HashMap<String, String> form = new HashMap<>();
        form.put("country_code", "86");
        form.put("username", phone);
        form.put("type", "1");
        form.put("password", password);
        ApiStandIn.Answer<RspLoginBean> answer = ApiStandIn.call(cb -> UserRequests.login(RuntimeEnvironment.getApplication(),
                form, "https://api.service.example/Login/login", cb));
        // A parsed result means success. Otherwise the server's message is returned so the
        // assertions can compare it.
        return answer.result != null ? "ok" : answer.message;
    }

    /** The text in the list's row, once the row shows it. */
    private static View shownInRow(RecyclerView rows, String row, String text) throws InterruptedException {
        // The row is looked up again on each poll, because the RecyclerView can rebind or replace
        // row views between polls.
        ApiStandIn.awaitMain(() -> ScreenViews.row(rows, row) != null && ScreenViews.find(ScreenViews.row(rows, row), text) != null, 20);
        return ScreenViews.find(ScreenViews.row(rows, row), text);
    }

    /**
     * An older lot page (墨竹): its artist's page lists the artist's lots and keeps a follow; a
     * comment left on the lot counts on the lot's page.
     */
    @Test
    public void anOlderLotPageLeadsToItsArtistAndCountsItsComments() throws Exception {
        // A comment is left on lot 102 first, so the lot page opened next should count one.
        Intent comment = new Intent(RuntimeEnvironment.getApplication(), DakaReplyCommentsActivity.class).putExtra("product_id", "102");
        DakaReplyCommentsActivity write = Robolectric.buildActivity(DakaReplyCommentsActivity.class, comment).setup().get();
        ((EditText) write.findViewById(R.id.et_content)).setText("墨色清润");
        tap(write.menuTextView);
        ApiStandIn.awaitMain(write::isFinishing, 20);

        Intent lot = new Intent(RuntimeEnvironment.getApplication(), ThemeAuctionDescActivity.class).putExtra("product_id", "102");
        ThemeAuctionDescActivity page = Robolectric.buildActivity(ThemeAuctionDescActivity.class, lot).setup().get();
        // Waits for the artist's name to load before tapping it. Until then the tap has no artist
        // to open.
        ScreenViews.awaitText(page, "李清风", 20);
        tap(page.findViewById(R.id.tv_author_name));
        Intent artistPage = ScreenViews.awaitNext(ThemeAuctionArtistActivity.class);
        ThemeAuctionArtistActivity artist = Robolectric.buildActivity(ThemeAuctionArtistActivity.class, artistPage).setup().get();
        ScreenViews.awaitText(artist, "江苏.男.1970", 20);
        ScreenViews.scrollTo(artist.findViewById(R.id.rv_theme_view), "墨竹");
        ScreenViews.tap(artist, "未关注");
        ScreenViews.awaitText(artist, "已关注", 20);
        // A freshly built artist page shows the follow too, so it was stored on the server and not
        // only on the first page.
        ScreenViews.awaitText(Robolectric.buildActivity(ThemeAuctionArtistActivity.class, artistPage).setup().get(), "已关注", 20);

        tap(page.findViewById(R.id.iv_liao_tiao));
        // The lot page's comment count includes the comment written at the start.
        ScreenViews.awaitText(page, "1条留言", 20);
    }

    /**
     * Changing a verified phone or email first proves the old one to the server: a code sent to
     * another number does not pass for it.
     */
    @Test
    public void aVerifiedPhoneOrEmailIsNotPassedWithAnotherNumbersCode() throws Exception {
        String other = Accounts.newPhone();
        ValidateCodeSendActivity newPhone = Robolectric.buildActivity(ValidateCodeSendActivity.class, new Intent()
                .putExtra("content", other).putExtra("content_type", 2).putExtra("validate_type", 0)).setup().get();
        tap(newPhone.findViewById(R.id.btn_validate_email2_code));
        ApiStandIn.awaitMain(() -> "验证码发送成功".equals(ScreenViews.toastText()), 20);
        String code = ApiStandIn.takeSmsCode(other);
        // Both the verified phone (content_type 2) and the verified email (content_type 1) are
        // checked with validate_type 1, each given the other number's code.
        for (Intent verified : new Intent[]{new Intent().putExtra("content", "13800000001").putExtra("content_type", 2),
                new Intent().putExtra("content", "buyer1@example.com").putExtra("content_type", 1)}) {
            ValidateCodeSendActivity old = Robolectric.buildActivity(ValidateCodeSendActivity.class,
                    verified.putExtra("validate_type", 1)).setup().get();
            ((TextView) old.findViewById(R.id.et_validate_input_code)).setText(code);
            // Clears the earlier send toast, so the wait below only ends on the answer to this
            // tap.
            ShadowToast.reset();
            tap(old.findViewById(R.id.btn_validate_email2_next));
            ApiStandIn.awaitMain(() -> ScreenViews.toastText() != null, 20);
            assertEquals("验证失败，请重新获取验证码", ScreenViews.toastText());
            // A refused code leaves the screen open for another try.
            assertFalse(old.isFinishing());
        }
    }

    /** The older frozen-items screen's loading dialog says what the screen asked it to. */
    @Test
    public void olderWalletLoadingDialogShowsItsMessage() throws Exception {
        Robolectric.buildActivity(DakaWalletFreezeActivity.class).setup();
        // The dialog is shown asynchronously, so this waits until the latest dialog is a
        // LoadingDialog2.
        ApiStandIn.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog2, 20);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.loading_dialog_textview);
        assertEquals("正在加载...", message.getText().toString());
    }

    /**
     * An auction house's page: on its lots tab (拍品) the signed-in buyer sees a lot's price and a
     * tap opens the lot; back on its sessions tab (专场) a tap opens the session.
     */
    @Test
    public void anAuctionHousesLotsAndSessionsOpenAfterSwitchingTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctioneerInfoActivity.class).putExtra("vendor_id", "10002");
        AuctioneerInfoActivity house = Robolectric.buildActivity(AuctioneerInfoActivity.class, intent).setup().get();
        RecyclerView list = house.findViewById(R.id.rv_auctioneer_list_info);
        // Waits for the sessions to load before grabbing the tab header views.
        ScreenViews.inRow(list, "春季书画专场", View.NO_ID);
        // The tabs head the list and can scroll out of it with the lots; a user scrolls back to them.
        View lotsTab = house.findViewById(R.id.rl_paipin), sessionsTab = house.findViewById(R.id.rl_zhuanchang);

        tap(lotsTab);
        View lot = ScreenViews.inRow(list, "江山万里图", View.NO_ID);
        // Signed in, the lot row shows a price with the ¥ sign. The row's texts are printed if it
        // does not.
        assertTrue(ScreenViews.texts(lot).toString(), ScreenViews.shows(lot, "¥"));
        tap(lot);
        // A lot opens in a web activity, not a native lot page.
        ScreenViews.awaitNext(IkanWebActivity.class);

        ScreenViews.userPause();
        tap(sessionsTab);
        ScreenViews.tapRow(list, "春季书画专场");
        ScreenViews.awaitNext(ThemeAuctionListActivity.class);
    }

    /**
     * Signed out, a tap on an auction house's follow icon asks for a login; signed in there, back on
     * the page the buyer follows the house, and after going to 拍品 and back to 专场 it still shows followed.
     */
    @Test
    public void anAuctionHouseFollowedAfterSigningInFromItsPageStaysFollowed() throws Exception {
        // Signs out by clearing the login flag and the token that the before-method set.
        AppPrefs.put(RuntimeEnvironment.getApplication(), AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 0);
        AppPrefs.put(RuntimeEnvironment.getApplication(), AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctioneerInfoActivity.class).putExtra("vendor_id", "10002");
        AuctioneerInfoActivity house = Robolectric.buildActivity(AuctioneerInfoActivity.class, intent).setup().get();
        RecyclerView list = house.findViewById(R.id.rv_auctioneer_list_info);
        ImageView follow = house.findViewById(R.id.iv_guanzhu);
        ScreenViews.inRow(list, "春季书画专场", View.NO_ID);
        View lotsTab = house.findViewById(R.id.rl_paipin), sessionsTab = house.findViewById(R.id.rl_zhuanchang);
        tap(follow);
        // Signed out, the follow tap starts the login screen instead of following.
        ScreenViews.awaitNext(com.velreza.auction.ui.activity.user.dakauser.DakaLoginActivity.class);

        // A new account is made after the login screen was requested, and the same page is then
        // used signed in.
        Accounts.newAccount(RuntimeEnvironment.getApplication(), "123456");
        tap(follow);
        // The follow icon's drawable turns into daka_collect_icon once the server accepts the
        // follow.
        ApiStandIn.awaitMain(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.mipmap.daka_collect_icon, 20);
        tap(lotsTab);
        ScreenViews.inRow(list, "江山万里图", View.NO_ID);
        tap(sessionsTab);
        ScreenViews.inRow(list, "春季书画专场", View.NO_ID);
        // Going to the lots tab and back reloads the sessions, and the followed icon has to stay.
        assertEquals(R.mipmap.daka_collect_icon, shadowOf(follow.getDrawable()).getCreatedFromResId());
    }

    /** The "my wallet" screen (优拍钱包) adds to its total the change the "me" page opens it with, cents kept. */
    @Test
    public void myWalletTotalKeepsTheCentsOfTheChange() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDakaWalletActivity.class)
                .putExtra("total_num", "6500.50").putExtra("Agent_type", 0);
        NewDakaWalletActivity wallet = Robolectric.buildActivity(NewDakaWalletActivity.class, intent).setup().get();
        // Worked through: 42739.50 − 6500.50 = 36239.00 comes from the wallet's own total. The
        // passed change is added with its 50 cents kept.
        assertEquals("42739.50", ((TextView) wallet.findViewById(R.id.tv_total_num)).getText().toString());
    }
}
