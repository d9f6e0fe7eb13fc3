/*
 * Handles three broadcasts: the alarm tick, boot completion and user unlock. On boot or unlock it
 * logs the event and starts PushMsgNotificationService, which arms the repeating tick, unless a
 * service with that class name is already running. The tick itself is received but ignored here.
 */
package com.velreza.auction.business.push;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import log.Logger;

public class PushReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (PushMsgNotificationService.ACTION_TIMETICK.equals(action)) {

      // 闹钟信号暂不处理

    } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
      //logcat
      logEvent(this.getClass().getSimpleName() + "boot_completed");
      // 启动定时器（按时间间隔来接收看推送）
      startServiceIfNeeded(context);
    } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
      logEvent(this.getClass().getSimpleName() + "user_present");
      // 启动定时器（按时间间隔来接收看推送）
      startServiceIfNeeded(context);
    }
  }

  private void logEvent(String event) {
    //record history
    Logger.log("push_service:" + event);
  }

  private void startServiceIfNeeded(Context context) {
    // The string must equal the fully qualified class name of PushMsgNotificationService. If that
    // class moves or is renamed, the check never matches and startService is called on every boot
    // or unlock.
    if (!isServiceRunning(context,
        "com.velreza.auction.business.push.PushMsgNotificationService")) {
      context.startService(new Intent(context, PushMsgNotificationService.class));
    }
  }

  public static boolean isServiceRunning(Context context, String serviceName) {
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Only up to 100 running services are returned. A match beyond those is missed, and the method
    // then returns false.
    List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(100);
    for (ActivityManager.RunningServiceInfo rsi : serviceList) {
      if (serviceName.equals(rsi.service.getClassName())) {
        return true;
      }
    }
    return false;
  }
}
