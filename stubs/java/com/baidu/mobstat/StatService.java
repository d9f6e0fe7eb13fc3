// Stand-in for Baidu Mobile Stats StatService: keeps its settings and the start time in the app, sends nothing.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static int logSenderDelaySeconds;
    private static int sessionTimeoutSeconds = 30;
    private static long startedAt;

    public static void start(Context context) {
        startedAt = System.currentTimeMillis();
        Log.d("StatService", "stats session started (kept locally)");
    }

    public static void setLogSenderDelayed(int seconds) {
        logSenderDelaySeconds = Math.max(0, Math.min(30, seconds));
    }

    public static void setSessionTimeOut(int seconds) {
        sessionTimeoutSeconds = seconds <= 0 ? 30 : Math.min(600, seconds);
    }
}
