/*
 * Arms a repeating wake-up alarm that broadcasts ACTION_TIMETICK right away and then every five
 * minutes. Each start command re-arms it, and the service holds no other work or binding.
 */
package com.velreza.auction.business.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class PushMsgNotificationService extends Service {

  // 时间间隔(5分钟) 单位为毫秒
  private final long intervalMillis = 5 * 60 * 1000l;
  public static final String ACTION_TIMETICK = "com.velreza.auction.timetick";


  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    startAlarm();
    // With this return value, the system does not restart the service by itself after the process
    // is killed. PushReceiver starts it again on boot or unlock.
    return START_NOT_STICKY;
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  private void startAlarm() {
    Intent intent = new Intent(ACTION_TIMETICK);
    // Each call builds the same action with request code 0 and no flags, so the PendingIntent
    // matches the earlier one. setRepeating then replaces the existing alarm rather than adding a
    // second one.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    // 立即开始第一次轮询
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), intervalMillis,
        pendingIntent);
  }
}
