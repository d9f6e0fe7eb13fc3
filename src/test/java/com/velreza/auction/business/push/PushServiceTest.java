/*
 * Robolectric tests of the push path against ApiStandIn: the main screen's start of
 * PushMsgNotificationService and its polling alarm, receiver starts on boot and unlock, and
 * notifications built by PushNotificationHelper.showPushMessage. Shadows record started services,
 * alarms and notifications instead of running them, and each getNext call removes what it returns,
 * so each check reads only what happened since the last one.
 */
package com.velreza.auction.business.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.velreza.auction.bean.dakabean.DakaPushMsgBean;
import com.velreza.auction.ui.IkanMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import prefs.AppPrefs;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 31: the push message service. The main screen starts PushMsgNotificationService, which
 * polls by a repeating 5-minute alarm; boot and unlock start it through PushReceiver; a pushed
 * message becomes a notification that opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void mainScreenStartsTheServiceWhichSchedulesItsPolling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The main screen starts the service from a background task of its onCreate.
        IkanMainActivity main = ScreenViews.startMain();
        // A one-element array lets the polling lambda keep the intent, since getNextStartedService
        // hands it out only once.
        Intent[] started = new Intent[1];
        ApiStandIn.awaitMain(() -> (started[0] = shadowOf(app).getNextStartedService()) != null, 20);
        // Its start-up answers (preload, home feed) are let in here, so that none comes after the test.
        ApiStandIn.awaitMain(() -> !"".equals(AppPrefs.getSetting(app, AppPrefs.SettingKey.CUSTOMER_SERVICE_NAME)), 20);
        ScreenViews.awaitText(main, "雅集艺术", 20);
        assertEquals(PushMsgNotificationService.class.getName(), started[0].getComponent().getClassName());

        // Runs the service on the very intent the screen sent; create then startCommand (flags 0,
        // start id 1) must leave the polling alarm scheduled.
        Robolectric.buildService(PushMsgNotificationService.class, started[0]).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm poll = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull("no polling alarm", poll);
        assertEquals(AlarmManager.RTC_WAKEUP, poll.getType());
        // 5 * 60 * 1000 = 300000 ms, a repeating interval of five minutes.
        assertEquals(5 * 60 * 1000L, poll.getIntervalMs());
        // The alarm's PendingIntent must carry ACTION_TIMETICK, the action the next test sends by
        // hand.
        assertEquals(PushMsgNotificationService.ACTION_TIMETICK, shadowOf(poll.operation).getSavedIntent().getAction());
    }

    @Test
    public void bootAndUnlockStartTheService() {
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_USER_PRESENT}) {
            app.sendBroadcast(new Intent(action));
            // Delivers the broadcast before the shadow is read; without idling, no service would
            // be recorded yet.
            ShadowLooper.idleMainLooper();
            // Taking the intent empties the record, so the next action's check cannot pass on this
            // one's start.
            Intent started = shadowOf(app).getNextStartedService();
            assertNotNull(action + " started nothing", started);
            assertEquals(PushMsgNotificationService.class.getName(), started.getComponent().getClassName());
        }
        // The alarm's tick reaches the receiver, which leaves it alone for now.
        app.sendBroadcast(new Intent(PushMsgNotificationService.ACTION_TIMETICK));
        ShadowLooper.idleMainLooper();
        // Both starts were taken above, so null means the tick broadcast started no service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void pushedMessageBecomesANotificationThatOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        DakaPushMsgBean msg = new DakaPushMsgBean();
        msg.id = 7;
        msg.title = "拍品已成交";
        msg.content = "恭喜您竞得「江山万里图」，请在 3 天内付款";
        // Posts synchronously: the notification is read right after without idling.
        PushNotificationHelper.showPushMessage(msg);

        // The notification is posted under the message id, 7 here.
        Notification shown = shadowOf(notices).getNotification(7);
        assertNotNull("no notification", shown);
        assertEquals("拍品已成交", shadowOf(shown).getContentTitle().toString());
        assertEquals("恭喜您竞得「江山万里图」，请在 3 天内付款", shadowOf(shown).getContentText().toString());
        // FLAG_AUTO_CANCEL set means a tap also dismisses it.
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(IkanMainActivity.class.getName(), open.getComponent().getClassName());
        // The main screen is opened with the boolean push extra set to true.
        assertTrue(open.getBooleanExtra("push", false));

        // A message without a title shows the default one; one without an id shows nothing.
        DakaPushMsgBean untitled = new DakaPushMsgBean();
        untitled.id = 8;
        untitled.content = "您关注的专场即将开拍";
        PushNotificationHelper.showPushMessage(untitled);
        assertEquals("新消息", shadowOf(shadowOf(notices).getNotification(8)).getContentTitle().toString());
        DakaPushMsgBean noId = new DakaPushMsgBean();
        noId.content = "无编号";
        PushNotificationHelper.showPushMessage(noId);
        // Ids 7 and 8 are shown; the message without an id adds none, so two in all.
        assertEquals(2, shadowOf(notices).size());
    }

    @Test
    public void anEarlierNotificationStillOpensTheMainScreenAfterALaterOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        DakaPushMsgBean first = new DakaPushMsgBean();
        first.id = 21;
        first.content = "您参拍的「粉彩花鸟盘」已结拍";
        PushNotificationHelper.showPushMessage(first);
        DakaPushMsgBean second = new DakaPushMsgBean();
        second.id = 22;
        second.content = "您关注的专场即将开拍";
        PushNotificationHelper.showPushMessage(second);

        // send() fires the first notification's PendingIntent; the shadow records the resulting
        // activity start.
        shadowOf(notices).getNotification(21).contentIntent.send();
        // Null here would mean posting id 22 left id 21's intent unable to open anything.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull("the earlier notification opens nothing", open);
        assertEquals(IkanMainActivity.class.getName(), open.getComponent().getClassName());
    }
}
