// Stand-in for Umeng share UMShareAPI (sign-in): no platform client here, so the user types the platform account and nickname in a dialog, or cancels.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI instance;

    /** Per platform: the account id and nickname the user signed in with. */
    private final Map<SHARE_MEDIA, String[]> accounts = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** The stand-in signs in to every platform itself, so each counts as available. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform != null;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        askAccount(activity, platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    /**
     * Once an account is known for the platform, the profile comes straight from memory with no
     * dialog; accounts live only in this process and are lost when it ends.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String[] account = accounts.get(platform);
        if (account == null) {
            askAccount(activity, platform, UMAuthListener.ACTION_GET_PROFILE, listener);
        } else if (listener != null) {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data(platform, UMAuthListener.ACTION_GET_PROFILE, account));
        }
    }

    /** Results of platform screens would arrive here; the stand-in opens none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void askAccount(Activity activity, final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final EditText id = new EditText(activity);
        id.setHint(platform.getShowWord() + "账号");
        id.setSingleLine();
        final EditText name = new EditText(activity);
        name.setHint("昵称");
        name.setSingleLine();
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad / 2, pad, 0);
        form.addView(id);
        form.addView(name);
        new AlertDialog.Builder(activity)
                .setTitle(platform.getShowWord() + "授权登录")
                .setView(form)
                .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String account = id.getText().toString().trim();
                        if (TextUtils.isEmpty(account)) {
                            if (listener != null) listener.onError(platform, action, new IllegalArgumentException("账号为空"));
                            return;
                        }
                        String nick = name.getText().toString().trim();
                        String[] entry = {account, TextUtils.isEmpty(nick) ? account : nick};
                        accounts.put(platform, entry);
                        if (listener != null) listener.onComplete(platform, action, data(platform, action, entry));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onCancel(platform, action);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) listener.onCancel(platform, action);
                    }
                })
                .show();
    }

    /**
     * In this stub uid, openid and unionid all carry the typed account, and the access token is a
     * random UUID, where a real platform issues these values itself. Profile fields other than the
     * names are empty strings.
     */
    private static Map<String, String> data(SHARE_MEDIA platform, int action, String[] account) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", account[0]);
        map.put("openid", account[0]);
        map.put("unionid", account[0]);
        if (action == UMAuthListener.ACTION_AUTHORIZE) {
            map.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            map.put("userName", account[1]);
        } else {
            map.put("nickname", account[1]);
            map.put("screen_name", account[1]);
            map.put("name", account[1]);
            map.put("sex", "");
            map.put("province", "");
            map.put("city", "");
            map.put("country", "");
            map.put("headimgurl", "");
            map.put("privilege", "");
        }
        return map;
    }
}
