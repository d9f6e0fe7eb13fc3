/*
 * Keeps one application-wide Context and one lazily created main-looper Handler in static fields.
 * With them, code without a context can read resources, inflate layouts and run work on the UI
 * thread. init must run before any getter or inflate call, because each of them reads context
 * directly.
 */
package com.velreza.auction.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Holds the application context (set by IkanApplication.onCreate) and a main-thread handler for
 * code that has no context of its own.
 */
public class ContextHolder {

    private static Context context;
    private static Handler handler;

    public static void init(Context appContext) {
        // Falls back to the passed context only when getApplicationContext returns null.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getInstance() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * synchronized so that two threads calling at once still create only one Handler.
     */
    private static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }

    public static View inflate(int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    public static View inflateView(int layoutRes, int themeRes) {
        return LayoutInflater.from(new ContextThemeWrapper(context, themeRes)).inflate(layoutRes, null);
    }
}
