/*
 * Turns a DakaPushMsgBean into a status-bar notification. showPushMessage hands the bean to
 * postNotification, which logs the content, builds a PendingIntent that opens IkanMainActivity
 * with the extra push=true, and posts the notification under the bean's id. Every Context comes
 * from the application, so callers pass only the bean.
 */
package com.velreza.auction.business.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.dakabean.DakaPushMsgBean;
import com.velreza.auction.ui.IkanMainActivity;

import log.Logger;

public class PushNotificationHelper {
  // 消息处理的公共方法
  public static void showPushMessage(DakaPushMsgBean daka) {
    // 消息提示（通知栏）
    postNotification(daka);
  }

  @SuppressLint("NewApi") private static void postNotification(DakaPushMsgBean daka) {
    // A bean with id 0 is dropped entirely, with nothing logged or posted.
    if (daka.id != 0) {
      NotificationManager nManager =
          (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
      //create logcat
      logPush(daka.content);
      Intent clickIntent = new Intent(getAppContext(), IkanMainActivity.class);
      clickIntent.putExtra("push", true);
      // The notification id is the request code. FLAG_CANCEL_CURRENT cancels the earlier
      // PendingIntent with the same id before this one is created.
      PendingIntent contentIntent = PendingIntent.getActivity(getAppContext(), daka.id,
          clickIntent, PendingIntent.FLAG_CANCEL_CURRENT);

      // Uses a fixed fallback title when the bean's title is null or empty.
      String title =
          !TextUtils.isEmpty(daka.title)?daka.title :"新消息";
      // The vibration pattern {0, 1000} waits 0 ms and then vibrates for one second. The light
      // blinks blue 5000 ms on and 5000 ms off. Auto-cancel removes the notification when it is
      // tapped.
      Notification n = new Notification.Builder(getAppContext()).setContentTitle(title)
          .setContentText(daka.content).setSmallIcon(R.mipmap.icon).setVibrate(new long[] { 0, 1000 })
          .setLights(Color.BLUE, 5000, 5000).setAutoCancel(true).setContentIntent(contentIntent).build();
      // Posting with an id already shown replaces that notification, so two messages with id 7
      // leave only the later one visible.
      nManager.notify(daka.id, n);
    }
  }

  private static void logPush(String s) {
    Logger.log("push_service:" + s);
  }

  private static Context getAppContext() {
    return IkanApplication.getAppContext();
  }
}
