/*
 * Runs once per process as the Android Application. It keeps itself in a static field for global
 * access, sets up ContextHolder, and routes Glide image loads through the OkHttp client when a
 * server setting property is present. One in-memory map backs every put/get helper pair, and two
 * typed fields hold a directory list and a chat message bean. connectRongyun registers a custom
 * message type, connects, and once connected posts every received message on EventBus.
 * exitApplication finishes every tracked activity and then ends the process.
 */
package com.velreza.auction.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.velreza.auction.bean.dakabean.MainDirectoryData;
import com.velreza.auction.bean.dakabean.RongyunMesgBean;
import com.velreza.auction.bean.event.dakaevent.KitMessageSend;
import com.velreza.auction.ui.activity.dakauser.dakamessage.DkPackageMessage;
import com.velreza.auction.ui.activity.dakauser.dakamessage.DkPackageMessageProvider;
import com.velreza.auction.utils.ContextHolder;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import app.http.OkHttpManager;

/**
 * The application: keeps the app context, values handed between screens, and the chat
 * connection.
 */
public class IkanApplication extends Application {

    /**
     * Set in onCreate. Until then getInstance returns null, and getAppContext throws a
     * NullPointerException.
     */
    private static IkanApplication instance;

    /** Values one screen leaves for another (country list, current product, user id...). */
    private final Map<String, Object> extras = new HashMap<>();
    /**
     * Held in memory only; it is lost when the process ends.
     */
    private List<MainDirectoryData.DataBean> directories;
    private RongyunMesgBean rongyunMessage;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance and ContextHolder are set before anything else, so later setup and other
        // code can reach the context.
        instance = this;
        ContextHolder.init(this);
        if (System.getProperty(OkHttpManager.SERVER_SETTING) != null) {
            // Images then come through the same client, which sends them to that server.
            Glide.get(this).register(GlideUrl.class, InputStream.class,
                    new OkHttpUrlLoader.Factory(OkHttpManager.getInstance().getClient()));
        }
    }

    public static IkanApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * A later put with the same key replaces the earlier value, and a key that was never put gives
     * null.
     */
    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    /**
     * Each of these helpers uses the same map, so a value stored with putData can be read back
     * with getCache or getExtra.
     */
    public void putData(String key, Object value) { putExtra(key, value); }
    public Object getData(String key) { return getExtra(key); }
    public void putCache(String key, Object value) { putExtra(key, value); }
    public Object getCache(String key) { return getExtra(key); }
    public void put(String key, Object value) { putExtra(key, value); }
    public void putValue(String key, Object value) { putExtra(key, value); }

    public List<MainDirectoryData.DataBean> getDirectories() {
        return directories;
    }

    public void setDirectories(List<MainDirectoryData.DataBean> directories) {
        this.directories = directories;
    }

    public RongyunMesgBean getRongyunMessage() {
        return rongyunMessage;
    }

    public void setRongyunMessage(RongyunMesgBean rongyunMessage) {
        this.rongyunMessage = rongyunMessage;
    }

    /**
     * Connects chat with the token the server gave; only in the app's main process.
     */
    public void connectRongyun(String token) {
        // A null or empty token returns at once and makes no connection.
        if (token == null || token.length() == 0) {
            return;
        }
        // Goes on only when the current process name equals the package name; another process, or
        // an unknown name (null), skips the whole connection.
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {
            // The product-link message (ConversationActivity) and how the chat shows it.
            RongIM.registerMessageType(DkPackageMessage.class);
            RongIM.registerMessageTemplate(new DkPackageMessageProvider(this));
            // Both the bad-token and the error callbacks are empty, so a failed connect does
            // nothing further here.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String userId) {
                    // Every received message (chat-room bids and status changes too) goes to the
                    // screens as KitMessageSend: the message, how many follow, status 1.
                    RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                        @Override
                        public boolean onReceived(Message message, int left) {
                            EventBus.getDefault().post(new KitMessageSend(message, left, 1));
                            return false;
                        }
                    });
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    /**
     * Activities are finished first and the process is killed after, so each open screen gets its
     * finish call.
     */
    public void exitApplication() {
        ActivityStack.getInstance().finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * First looks for this pid among the running app processes. If that finds nothing, it uses
     * Application.getProcessName on Android P and later, and otherwise returns null.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        }
        // Reached when the activity service, its process list, or a matching pid is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * Same result as getProcessName.
     */
    public static String getCurrentProcessName(Context context) {
        return getProcessName(context);
    }
}
