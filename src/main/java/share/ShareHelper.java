/*
 * Drives the app's share flow. Each entry point (share2, shareBitmap, shareMore) builds one Umeng
 * ShareAction from a DakaShareData or a Bitmap and stores a SharePlatform of per-target actions in
 * platformActions. share2 and shareMore then open a share dialog, while shareBitmap runs one
 * target directly by mode. Dialog buttons dismiss the dialog first, then call whichever
 * SharePlatform platformActions holds at tap time, so the most recent entry-point call decides
 * what a tap does. The WEIXIN and WEIXIN_CIRCLE paths need a network and a logged-in user. The
 * Weibo paths need only a network and hand the data back through ShareCallback instead of sharing.
 */
package share;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.dakabean.DakaShareData;
import com.velreza.auction.utils.LoginUtils;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.util.ToastUtil;

public class ShareHelper {
    
    /**
     * Eagerly created single instance; the fields below live on it, so all callers share one
     * platformActions and one shareCallback.
     */
    private static ShareHelper INSTANCE = new ShareHelper();
    /**
     * Set by each entry point and read by the SharePlatform implementations when they run, not
     * captured, so a later entry-point call redirects the callbacks of an earlier call's actions.
     */
    private ShareCallback shareCallback;
    private ShareHelper(){}
    
    public static ShareHelper getInstance(){
        return INSTANCE;
    }


    /**
     * Builds a non-cancelable progress dialog and hands it to Umeng's Config.dialog slot; it is
     * not shown here, so any display is left to the library.
     */
    public void showLoading(Context context) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("分享中......");
        pd.setCancelable(false);
        Config.dialog = pd;
    }
    
    /**
     * Replaced by every entry point; dialog handlers null-check it, so if no entry point has run,
     * a tap only dismisses the dialog.
     */
    private SharePlatform platformActions;
    /**
     * Shows the three-target dialog from layout_share; each button dismisses first, then checks
     * conditions and delegates to platformActions, so share actions start after the dialog is
     * gone.
     */
    public void showShareDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_untran);
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        View view = View.inflate(activity, R.layout.layout_share, null);
        view.findViewById(R.id.ll_weixin_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // checkNetwork shows its own toast on failure, so a failed check ends the tap here
                // with no further handling.
                if (checkNetwork(activity)) {
                    // When logged out, login is started and nothing is shared; the user has to tap
                    // again afterwards.
                    if (!LoginUtils.isLoggedIn()) {
                        LoginUtils.login(activity);
                    } else {
                        if (platformActions != null) {
                            platformActions.shareWeixin();
                        }
                    }
                }
            }
        });

        view.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // Unlike the WEIXIN buttons, no login check runs before this target.
                if (checkNetwork(activity)) {
                    if (platformActions != null) {
                        platformActions.shareWeibo();
                    }
                }
            }
        });

        view.findViewById(R.id.ll_weixin_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (checkNetwork(activity)) {
                    if (!LoginUtils.isLoggedIn()) {
                        LoginUtils.login(activity);
                    } else {
                        if (platformActions != null) {
                            platformActions.shareWeixinCircle();
                        }
                    }
                }
            }
        });

        // Tapping rl_share_bg only closes the dialog and shares nothing.
        view.findViewById(R.id.rl_share_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = screenWidth;
        // Sets both window dimensions to MATCH_PARENT, replacing the WRAP_CONTENT height and
        // screen width written into lp just above, so the dialog window covers the full screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Same dialog setup as showShareDialog but on layout_share_photo, with three more buttons
     * (ll_share_more, tv_generate_qr_code, tv_share_copylink) that skip both the network and the
     * login check.
     */
    public void showSharePhotoDialog(final Activity activity){
        final Dialog dialog = new Dialog(activity, R.style.dialog_untran);
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        View view = View.inflate(activity, R.layout.layout_share_photo, null);
        view.findViewById(R.id.ll_share_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (platformActions != null) {
                    platformActions.shareSystem();
                }
            }
        });

        // Routes to generateQrCode; under shareMore that reports onMore to the callback rather
        // than building a code here.
        view.findViewById(R.id.tv_generate_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (platformActions != null) {
                    platformActions.generateQrCode();
                }
            }
        });

        view.findViewById(R.id.tv_share_copylink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (platformActions != null) {
                    platformActions.copyLink();
                }
            }
        });

        view.findViewById(R.id.ll_weixin_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (checkNetwork(activity)) {
                    if (!LoginUtils.isLoggedIn()) {
                        LoginUtils.login(activity);
                    } else {
                        if (platformActions != null) {
                            platformActions.shareWeixin();
                        }
                    }
                }
            }
        });

        view.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (checkNetwork(activity)) {
                    if (platformActions != null) {
                        platformActions.shareWeibo();
                    }
                }
            }
        });

        view.findViewById(R.id.ll_weixin_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (checkNetwork(activity)) {
                    if (!LoginUtils.isLoggedIn()) {
                        LoginUtils.login(activity);
                    } else {
                        if (platformActions != null) {
                            platformActions.shareWeixinCircle();
                        }
                    }
                }
            }
        });

        view.findViewById(R.id.rl_share_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = screenWidth;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Returns whether an active network exists and reports itself available; on false it also
     * shows a short toast through the application context, so callers need not report the failure.
     */
    private boolean checkNetwork(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network and counts as unavailable.
        boolean avail = ni != null ? ni.isAvailable() : false;
        if (!avail) {
            ToastUtil.showShort(IkanApplication.getAppContext(), "网络连接错误");
        }
        return avail;
    }


    /**
     * Shares link content: name becomes the title, text the body, a non-empty imageUrl the media,
     * and shareurl the target URL of the WEIXIN, WEIXIN_CIRCLE and QZONE actions; Weibo goes back
     * to the caller through onShare, and the remaining actions are empty.
     */
    public void share2(final Activity activity, DakaShareData shareData, final UMShareListener umShareListener, ShareCallback callBack) {
        showLoading(activity);
        this.shareCallback = callBack;
        // One ShareAction is built here and reused by every platform method, which only sets the
        // platform and target URL before calling share().
        final ShareAction shareAction = new ShareAction(activity).setCallback(umShareListener);
        String title = shareData.title;
        final String name = shareData.name;
        final String shareUrl = shareData.shareurl;
        String imageUrl = shareData.imageUrl;
        shareAction.withTitle(name);
        shareAction.withText(shareData.text);
        if (!TextUtils.isEmpty(imageUrl)) {
            UMImage image = buildImageFromUrl(activity, imageUrl);
            shareAction.withMedia(image);
        }

        final DakaShareData dakaShareData = shareData;
        platformActions = new SharePlatform() {
            @Override public void shareSystem() {

            }

            @Override public void shareQzone() {
                shareAction.setPlatform(SHARE_MEDIA.QZONE).withTargetUrl(shareUrl).share();
            }

            @Override public void shareWeixin() {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).withTargetUrl(shareUrl).share();
            }

            @Override public void shareWeixinCircle() {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withTargetUrl(shareUrl).share();
            }

            // Weibo is not shared here; the caller receives the data through onShare and handles
            // it.
            @Override public void shareWeibo() {
                if (shareCallback != null) {
                    shareCallback.onShare(dakaShareData);
                }
            }

            @Override
            public void generateQrCode() {
            }

            @Override
            public void copyLink() {
            }
        };

        // platformActions must be assigned before the dialog opens, because its buttons read the
        // field on tap.
        showShareDialog(activity);
    }

    /**
     * Shares a ready image with no dialog: mode picks one target immediately, 1 for WEIXIN, 2 for
     * WEIXIN_CIRCLE, 3 for the Weibo callback; any other mode, or no network, does nothing after
     * the loading dialog is configured.
     */
    public void shareBitmap(final Activity activity, final DakaShareData shareData, final UMShareListener umShareListener, ShareCallback callBack, final Bitmap bitmap, int mode) {
        showLoading(activity);
        this.shareCallback = callBack;
       final ShareAction shareAction = new ShareAction(activity).setCallback(umShareListener);
        // A null bitmap leaves the action without media from this step.
        if (bitmap != null) {
            UMImage image = buildImageFromBitmap(activity, bitmap);
            shareAction.withMedia(image);
        }

        final DakaShareData dataShareData = shareData;
        platformActions = new SharePlatform() {
            @Override public void shareSystem() {
            }

            @Override public void shareQzone() {

            }

            // Each call wraps the bitmap in a new UMImage and passes it through withExtra, in
            // addition to the withMedia image attached above.
            @Override public void shareWeixin() {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).withExtra(buildImageFromBitmap(activity, bitmap)).share();
            }

            @Override public void shareWeixinCircle() {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withExtra(buildImageFromBitmap(activity, bitmap)).share();
            }

            // Reports onShareWithMode with type 1, which lets the callback tell this path apart
            // from shareMore's type 2.
            @Override public void shareWeibo() {
                if (shareCallback != null) {
                    shareCallback.onShareWithMode(dataShareData, 1);
                }
            }

            @Override
            public void generateQrCode() {

            }

            @Override
            public void copyLink() {
            }
        };
        boolean checkNetWork = checkNetwork(activity);
        if (checkNetWork) {
            // Example: with mode 2 and a logged-in user, shareWeixinCircle runs; with mode 2 while
            // logged out, only login starts.
            switch (mode) {
                case 1:
                    if (!LoginUtils.isLoggedIn()) {
                        LoginUtils.login(activity);
                    } else {
                        if (platformActions != null) {
                            platformActions.shareWeixin();
                        }
                    }
                    break;
                case 2:
                    if (!LoginUtils.isLoggedIn()) {
                        LoginUtils.login(activity);
                    } else {
                        if (platformActions != null) {
                            platformActions.shareWeixinCircle();
                        }
                    }
                    break;
                case 3:
                    if (platformActions != null) {
                        platformActions.shareWeibo();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets up the same link share as share2, then opens the photo dialog, whose extra buttons
     * reach the system chooser, onMore and the clipboard.
     */
    public void shareMore(final Activity activity, DakaShareData shareData, final UMShareListener umShareListener, ShareCallback callBack) {
        showLoading(activity);
        this.shareCallback = callBack;
        final ShareAction shareAction = new ShareAction(activity).setCallback(umShareListener);
        String title = shareData.title;
        String name = shareData.name;
        final String shareUrl = shareData.shareurl;
        String imageUrl = shareData.imageUrl;
        final String shareTitle = name;
        shareAction.withTitle(shareTitle);
        shareAction.withText(shareData.text);

        if (!TextUtils.isEmpty(imageUrl)) {
            UMImage image = buildImageFromUrl(activity, imageUrl);
            shareAction.withMedia(image);
        }

        final DakaShareData dataShareData = shareData;
        platformActions = new SharePlatform() {

            // Sends plain text through the system chooser instead of Umeng.
            @Override public void shareSystem() {
                   String shareTitleNew = shareTitle+"\n";
                    String shareUrlNew = shareUrl;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "分享：" + shareTitleNew);
                    // Example: name "Lot 5" and shareurl "u" give the text "Lot 5\n u" and a
                    // subject with the same title after the prefix; a null name turns into "null"
                    // through string concatenation.
                    intent.putExtra(Intent.EXTRA_TEXT, shareTitleNew + " " + shareUrlNew);
                    activity.startActivity(Intent.createChooser(intent, "选择分享"));
            }

            @Override public void shareQzone() {
                shareAction.setPlatform(SHARE_MEDIA.QZONE).withTargetUrl(shareUrl).share();
            }

            @Override public void shareWeixin() {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).withTargetUrl(shareUrl).share();
            }

            @Override public void shareWeixinCircle() {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withTargetUrl(shareUrl).share();
            }

            // Type 2 marks the shareMore path for onShareWithMode.
            @Override public void shareWeibo() {
                if (shareCallback != null) {
                    shareCallback.onShareWithMode(dataShareData, 2);
                }
            }

            // The QR-code button only forwards the data to onMore; no code is generated in this
            // class.
            @Override
            public void generateQrCode() {
                if (shareCallback != null) {
                    shareCallback.onMore(dataShareData);
                }
            }

            // Copies shareurl to the clipboard as plain text and confirms with a toast; no network
            // check applies here.
            @Override
            public void copyLink() {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text_1", shareUrl));
                ToastUtils.showShort(activity, "复制成功");
            }
        };
        showSharePhotoDialog(activity);
    }

    /**
     * Wraps a URL or a Bitmap as Umeng media so both image sources share one construction point.
     */
    public UMImage buildImageFromUrl(Context context, String url) {
        return new UMImage(context, url);
    }

    public UMImage buildImageFromBitmap(Context context, Bitmap b) {
        return new UMImage(context, b);
    }

    /**
     * Per-target share actions that each entry point implements afresh; methods an entry point
     * does not support have empty bodies, so calling them does nothing.
     */
    public interface SharePlatform {
        void shareSystem();
        void generateQrCode();
        void copyLink();
        void shareWeixin();
        void shareWeixinCircle();
        void shareWeibo();
        void shareQzone();
    }
    
    /**
     * Lets the caller handle targets this class does not share itself: onShare comes from share2,
     * onShareWithMode from shareBitmap (type 1) and shareMore (type 2), and onMore from
     * shareMore's QR button.
     */
    public interface ShareCallback {
        void onShareWithMode(DakaShareData shareData, int type);
        void onShare(DakaShareData shareData);
        void onMore(DakaShareData shareData);
    }

    /**
     * Returns the text after the first "name=" in an ACTION_VIEW intent's data URI, or an empty
     * string when the action differs, data is absent or the marker is missing; intent itself must
     * be non-null.
     */
    public String getNameFromIntent(Intent intent){
        String ilrsku = "";
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            // 读取后清空 intent 的 data
            intent.setData(null);
            if (uri != null) {
                // toString keeps any percent-encoding, so the returned name is not decoded.
                String value = uri.toString();
                // The split matches "name=" anywhere, including inside a longer key such as
                // "nickname=", and keeps everything up to any next occurrence, later query
                // parameters included: "x?name=abc&id=3" gives "abc&id=3".
                String parts[] = value.split("name=");
                // A URI ending in "name=" yields a single part, because split drops trailing empty
                // strings, so the result stays empty.
                if (parts != null && parts.length > 1) {
                    String name = parts[1];
                    ilrsku = name;
                }
            }
        }
        return ilrsku;
    }

}
