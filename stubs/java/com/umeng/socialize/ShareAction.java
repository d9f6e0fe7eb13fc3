// Stand-in for Umeng share ShareAction: collects what to share, then asks the user to share or cancel and reports that to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private UMShareListener listener;
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;
    private UMImage extra;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withExtra(UMImage image) {
        this.extra = image;
        return this;
    }

    /**
     * Nothing reaches the platform in this stub: onResult only means the user pressed share.
     * Images are neither shown nor sent; a media or extra image only adds a picture marker to the
     * dialog text.
     */
    public void share() {
        closeProgress();
        final SHARE_MEDIA target = platform;
        if (target == null || activity == null || activity.isFinishing()) {
            if (listener != null) listener.onError(target, new IllegalStateException("no platform or activity"));
            return;
        }
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(title)) message.append(title).append('\n');
        if (!TextUtils.isEmpty(text)) message.append(text).append('\n');
        if (!TextUtils.isEmpty(targetUrl)) message.append(targetUrl).append('\n');
        if (media != null || extra != null) message.append("[图片]");
        new AlertDialog.Builder(activity)
                .setTitle("分享到" + target.getShowWord())
                .setMessage(message.toString().trim())
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onResult(target);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onCancel(target);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) listener.onCancel(target);
                    }
                })
                .show();
    }

    private static void closeProgress() {
        if (Config.dialog != null && Config.dialog.isShowing()) {
            try {
                Config.dialog.dismiss();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
