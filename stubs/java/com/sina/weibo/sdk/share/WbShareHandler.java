// Stand-in for the Weibo SDK WbShareHandler: no Weibo client here, so the user confirms or cancels the share and the answer comes back as Weibo's result intent.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public static final String KEY_ERRCODE = "_weibo_resp_errcode";
    private static final int ERR_OK = 0;
    private static final int ERR_CANCEL = 1;
    private static final int ERR_FAIL = 2;

    private final Activity activity;
    private boolean registered;
    private int progressColor;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always returns true in this stub and only marks the handler ready; shareMessage reports a
     * failure until this has been called.
     */
    public boolean registerApp() {
        registered = true;
        return true;
    }

    /**
     * The color is only stored; this stub shows no progress view, so the value changes nothing.
     */
    public void setProgressColor(int color) {
        progressColor = color;
    }

    /**
     * clientOnly is ignored in this stub: the same confirmation dialog appears either way, and
     * nothing is posted to Weibo when the user confirms.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (!registered || message == null || activity == null || activity.isFinishing()) {
            deliver(ERR_FAIL);
            return;
        }
        StringBuilder text = new StringBuilder();
        if (message.textObject != null) {
            if (!TextUtils.isEmpty(message.textObject.title)) text.append(message.textObject.title).append('\n');
            if (!TextUtils.isEmpty(message.textObject.text)) text.append(message.textObject.text).append('\n');
            if (!TextUtils.isEmpty(message.textObject.actionUrl)) text.append(message.textObject.actionUrl).append('\n');
        }
        if (message.imageObject != null && message.imageObject.imageData != null) text.append("[图片]");
        new AlertDialog.Builder(activity)
                .setTitle("分享到微博")
                .setMessage(text.toString().trim())
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deliver(ERR_OK);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deliver(ERR_CANCEL);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        deliver(ERR_CANCEL);
                    }
                })
                .show();
    }

    /** Weibo answers by reopening the sharing activity; here the answer goes straight to it when it listens. */
    private void deliver(int errCode) {
        if (activity == null) return;
        Intent result = new Intent(activity, activity.getClass());
        result.putExtra(KEY_ERRCODE, errCode);
        if (activity instanceof WbShareCallback) {
            doResultIntent(result, (WbShareCallback) activity);
        } else {
            result.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(result);
        }
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null || !intent.hasExtra(KEY_ERRCODE)) return;
        switch (intent.getIntExtra(KEY_ERRCODE, ERR_FAIL)) {
            case ERR_OK:
                callback.onWbShareSuccess();
                break;
            case ERR_CANCEL:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
