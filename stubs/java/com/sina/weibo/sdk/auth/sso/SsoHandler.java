// Stand-in for the Weibo SDK SsoHandler: no Weibo client here, so the user types the Weibo account (uid) in a dialog, or cancels.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

import java.util.UUID;

public class SsoHandler {
    private static final long TOKEN_LIFETIME_MS = 30L * 24 * 3600 * 1000;
    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(final WbAuthListener listener) {
        final EditText uid = new EditText(activity);
        uid.setHint("微博账号");
        uid.setSingleLine();
        new AlertDialog.Builder(activity)
                .setTitle("微博授权登录")
                .setView(uid)
                .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String account = uid.getText().toString().trim();
                        if (TextUtils.isEmpty(account)) {
                            listener.onFailure(new WbConnectErrorMessage("21330", "账号为空"));
                            return;
                        }
                        // The Weibo SDK gets its token from Weibo; this stub makes one from a
                        // random UUID with the dashes removed and sets the expiry to now plus 30
                        // days.
                        listener.onSuccess(new Oauth2AccessToken(account, UUID.randomUUID().toString().replace("-", ""),
                                System.currentTimeMillis() + TOKEN_LIFETIME_MS));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.cancel();
                    }
                })
                .show();
    }

    /** Results of the Weibo client's screen would arrive here; the stand-in opens none. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
