/*
 * Hosts a UIWebView in an abstract activity and links the web page to native screens, sharing and
 * the stored login. loadData adds the web view to the container, registers two JavaScript objects
 * ("java_obj" and "ikanWebInterface"), applies settings and only then calls the subclass's
 * loadStartPage. Page-start and page-finish callbacks show and hide the loading dialog; the first
 * finished page also reads share text from the DOM and passes the stored token and user id to
 * window.dataInteraction. Links caught in onOverrideUrl either open native screens or are kept in
 * pendingUrl, which is loaded again after a successful login result. When the intent's "tag" extra
 * is 1, a share menu fills shareData and sends it through ShareHelper, the Umeng listener or
 * Weibo.
 */
package com.velreza.auction.base.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.AsyncCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.bean.dakabean.DakaShareData;
import com.velreza.auction.inter.ikan.DocReadyCallBack;
import com.velreza.auction.inter.ikan.IkanWebInterface;
import com.velreza.auction.inter.ikan.WebInterfaceCallBack;
import com.velreza.auction.ui.activity.dakauser.AppleAgentActivity;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.mybuy.CompereIntroduce;
import com.velreza.auction.ui.activity.mysell.OrganizationEnterApplyActivity;
import com.velreza.auction.ui.activity.mysell.SellerHomepageActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.ui.activity.theme.ThemeSessionList;
import com.velreza.auction.utils.UIWebView;
import com.velreza.auction.view.LoadingDialog2;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import share.ShareHelper;
import share.StringUtils;

import app.http.ImageCache;
import app.util.AppUtils;
import app.util.JsUtils;
import app.util.ScreenUtils;

import log.FileLogger;
import log.Logger;

import prefs.AppPrefs;

public abstract class BaseWebActivity extends LoadingActivity implements
        UIWebView.PageLoadListener,
        WebInterfaceCallBack,
        WbShareCallback,
        ShareHelper.ShareCallback {

    /**
     * Created only when the "tag" extra is 1, so getSource and the share menu see null otherwise
     * and JsInterface skips its update.
     */
    private DakaShareData shareData;

    private static final String TAG = "BaseWebActivity";

    /**
     * Read from AppPrefs in loadData and read again after a login result, then quoted into the
     * window.dataInteraction call along with myUserId.
     */
    private String myToken;
    private String myUserId;
    /**
     * The last link onOverrideUrl did not handle natively; onActivityResult loads it through
     * OkHttpManager.route once login returns result 1077 for request 1076.
     */
    private String pendingUrl;
    /**
     * Starts at 0 and is set to 2 by the first onPageFinished2, so the DOM share read and the
     * credential push run once per activity instance.
     */
    private int shareFetchState;
    /**
     * Called last in loadData, after the web view exists and both JavaScript objects are
     * registered, so subclasses can call loadUrl2 or callJavascript from here.
     */
    protected abstract void loadStartPage();
    private WbShareHandler weiboShareHandler;
    private TextView menuText;
    private View toolbar;
    private RelativeLayout container;
    private RelativeLayout.LayoutParams webLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Volatile so that a write from another thread through docReady() is seen by the polling loop
     * in runWhenDocReady.
     */
    private volatile boolean docReady;
    private String pageTitle;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_web);
    }

    private TextView titleView;

    @Override
    public void initTopBar() {
        // loadData later uses menuIcon and container, so these lookups must already have run when
        // it is called.
        toolbar = findViewById(R.id.toolbar);
        navigationIcon = (ImageView) findViewById(R.id.iv_navigation);
        menuIcon = (ImageView) findViewById(R.id.menu_icon);
        titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        menuText = (TextView) findViewById(R.id.menu_text);
        menuText.setVisibility(View.GONE);
        container = (RelativeLayout) findViewById(R.id.rl_container);
        navigationIcon.setOnClickListener(this);
    }
    private AppPrefs preferences;
    private UIWebView webView;
    @Override
    public void loadData() {
        //分享的初始化
        int tag = getIntent().getIntExtra("tag",0);
        preferences = new AppPrefs();
        if(tag == 1){
            //分享自定义
            shareData = new DakaShareData();
            menuIcon.setVisibility(View.VISIBLE);
            menuIcon.setImageResource(R.mipmap.session_share_icon);
            //默认分享内容，页面加载后由JS接口覆盖
            shareData.text = "\u5165\u9a7b\u661f\u6cb3\u96c5\u96c6\uff0c\u5411\u5168\u740312\uff0c000+\u827a\u672f\u85cf\u5bb6\u9500\u552e\u60a8\u7684\u827a\u672f\u73cd\u85cf\uff0c\u4ea4\u6613\u4fbf\u6377";
            shareData.shareurl = "http://m.artmarket.example//#/registerGuide";
            shareData.name = "\u5165\u9a7b\u661f\u6cb3\u96c5\u96c6\uff0c\u5168\u7403\u62cd\u5356\u4e2a\u4eba\u73cd\u85cf\uff0c\u4ea4\u6613\u5b89\u5168\uff0c\u6536\u76ca\u4e30\u539a";
            shareData.imageUrl = "http://pic.artmarket.example/user_default_photo_20170531.png";
            //微博客户端分享
            weiboShareHandler = new WbShareHandler(BaseWebActivity.this);
            weiboShareHandler.registerApp();
            weiboShareHandler.setProgressColor(0xff33b5e5);

        }else{
            menuIcon.setVisibility(View.GONE);
        }
        myToken = (String) preferences.getSetting(BaseWebActivity.this, AppPrefs.SettingKey.DAKA_MY_TOKEN);
        myUserId = (String) preferences.getSetting(BaseWebActivity.this, AppPrefs.SettingKey.DAKA_MY_USERID);
        // Built in code, not inflated, and given this activity as page listener so onPageStarted2,
        // onPageFinished2 and onOverrideUrl arrive here.
        webView = new UIWebView(this);
        //添加监听
        webView.setPageLoadListener(this);
        container.addView(webView, webLayoutParams);
        // Exposed to page script as window.java_obj, which the script sent from onPageFinished2
        // calls.
        webView.addJavascriptInterface(new JsInterface(), "java_obj");
        initWebViewSettings();
        loadStartPage();
    }
    /**
     * Gets a "/=/"-joined string from the page, and the number of parts decides which share fields
     * change: "Title/=/Body" gives 2 parts and sets name and text but keeps imageUrl. Four or more
     * parts change nothing. String.split drops trailing empty parts, so "Title/=//=/" counts as 1
     * part.
     */
    public final class JsInterface {
        @JavascriptInterface
        public void getSource(String content) {
            if (shareData != null && !TextUtils.isEmpty(content)) {
                String[] contents = content.split("/=/");
                switch (contents.length) {
                    case 1:
                        shareData.name = contents[0];
                        break;
                    case 2:
                        shareData.name = contents[0];
                        shareData.text = contents[1];
                        break;

                    case 3:
                        shareData.name = contents[0];
                        shareData.text = contents[1];
                        shareData.imageUrl = contents[2];
                        break;
                    default:
                        break;
                }
            }
        }

    }
    //初始化WebView设置并注册JS接口
    private void initWebViewSettings() {
        webView.applySettings();
        // The interface receives this activity, which implements WebInterfaceCallBack.
        webView.addJavascriptInterface(new IkanWebInterface(this), "ikanWebInterface");
        // Set to null again in onDestroy.
        JsUtils.setWindowManager((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
    }
    private ImageView navigationIcon;
    private ImageView menuIcon;

    @Override
    public void initTitle() {
        navigationIcon.setOnClickListener(this);
        menuIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The navigation icon steps back through web history first and leaves through goBack only
        // when there is none; the menu icon shares the current shareData.
        switch (view.getId()) {
            case R.id.iv_navigation:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    goBack();
                }
                break;
            case R.id.menu_icon:
                share.ShareHelper.getInstance().share2(this, shareData, shareListener,this);
                break;
            default:
                break;
        }
    }
    /**
     * 加载url
     *
     * @param url
     */
    protected void loadUrl2(final String url) {
        // Ignores empty URLs and a missing web view; posting to the view runs the load on the UI
        // thread, so callers on any thread may use it, and every URL goes through
        // OkHttpManager.route first.
        if (webView != null && !TextUtils.isEmpty(url)) {
            Logger.log(TAG + "_javascript_loadUrl : " + url);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(app.http.OkHttpManager.route(url));
                }
            });
        }
    }
    /**
     * 调用javascript
     *
     * @param method
     * @param args
     */
    protected void callJavascript(String method, Object... args) {
        // For example, callJavascript("returnAppUser", json) loads "javascript:
        // returnAppUser(...)" with the arguments formatted by JsUtils.toJsArgs.
        loadUrl2("javascript: " + method + "(" + JsUtils.toJsArgs(args) + ")");
    }

    @Override
    public void onDestroy() {
        // Listener and handler are dropped, then the web view is taken out of the container,
        // cleared and destroyed.
        shareListener = null;
        weiboShareHandler = null;
        super.onDestroy();
        container.removeView(webView);
        clearWebView();
        if (webView != null) {
            webView.destroy();
        }
        JsUtils.setWindowManager(null);
    }

    protected void clearWebView() {
        if (null != webView) {
            // Detaching the listener first keeps page callbacks from reaching the activity during
            // teardown.
            webView.setPageLoadListener(null);
            webView.clearView();
            webView.clearHistory();
            webView.clearFormData();
            webView.clearCache(false);
        }
    }
    protected void setTitleText(String text) {
        titleView.setText(text);
    }
    protected void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }
    protected void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * If docReady is already true, the callback runs at once on the calling thread; otherwise a
     * background task loops until the flag turns true, and onResult then calls the callback with
     * the same args.
     */
    protected void runWhenDocReady(final DocReadyCallBack callback, final Object... args) {
        if (docReady) {
            if (callback != null)
                callback.docReady(args);
        } else {
            executeTask(new AsyncCallback<Integer>() {
                            @Override
                            public Integer doInBackground() {
                                while (!docReady) ;
                                Logger.log("docReady_by_cycle_waiting...");
                                return 1;
                            }

                            @Override
                            public void onResult(Integer data) {
                                if (callback != null)
                                    callback.docReady(args);
                            }
                        }
            );
        }
    }
    @Override
    public void debug(String msg) {
    }

    @Override
    public void startIkanScheme(String url) {
        Logger.log("startIkanScheme : " + url);
        FileLogger.log("startIkanScheme : url = " + url);
    }

    @Override
    public void startIkanScheme(String url, String isNewActivity) {
        Logger.log("startIkanScheme : url = " + url + " isNewActivity = " + isNewActivity);
        FileLogger.log("startIkanScheme : url = " + url + " isNewActivity = " + isNewActivity);
        StringUtils.isBlank(isNewActivity);
    }

    @Override
    public void startIkanScheme(String url, String isNewActivity, int pageType) {
        Logger.log("startIkanScheme : url = " + url + " isNewActivity = " + isNewActivity + " pageType = " + pageType);
        StringUtils.isBlank(isNewActivity);
    }

    @Override
    public void startIkanScheme(String url, String isNewActivity, int pageType, String location) {
        Logger.log("startIkanScheme : url = " + url + " isNewActivity = " + isNewActivity + " pageType = " + pageType + " location = " + location);
        StringUtils.isBlank(isNewActivity);
    }

    @Override
    public void command(int type, String data, String shareObj, int dataType) {

    }

    @Override
    public void command(int type, String data, String shareObj, int dataType, String position) {

    }

    @Override
    public void authorize(int type, String scope, String context, int callback) {

    }

    @Override
    public void docReady(String document) {
        // Only this method writes the flag, so once set it stays true for the rest of the
        // activity's life.
        docReady = true;
    }

    @Override
    public void back() {
        Logger.log("back...");
        goBack();
    }

    @Override
    public void asyncLoadImg(final String imageUrl,final String callback) {
        // Downloads into ImageCache off the UI thread, then calls the page's imageLoadCallback
        // with the caller's callback name and the integer result.
        executeTask(new AsyncCallback<Integer>() {
                        @Override
                        public Integer doInBackground() {
                            return ImageCache.getInstance().downloadToCache(imageUrl);
                        }

                        @Override
                        public void onResult(Integer result) {
                            callJavascript("imageLoadCallback", callback, result);
                        }
                    }
        );
    }

    @Override
    public void getAppUser() {
        // Builds the user JSON in the background and returns it to the page through returnAppUser.
        executeTask(new AsyncCallback<String>() {
                @Override
                public String doInBackground() {
                    return JsUtils.getUserJson();
                }

                @Override
                public void onResult(String result) {
                    callJavascript("returnAppUser", result);
                }
        }
        );
    }

    @Override
    public void share(String url, String summary, String content, String picture, int type) {

    }

    @Override
    public void isShoppingCartAdd() {

    }

    @Override
    public void shoppingAdd(String s, int i) {

    }

    @Override
    public void getLastPlayRecord(String s) {

    }

    @Override
    public void getCreditPolicy(String callback, String credit) {

    }

    @Override
    public void reloadPage() {

    }

    @Override
    public void viploaded() {

    }

    @Override
    public void ikanIndex() {
        // Registers this activity with ActivityStack.
        ActivityStack.getInstance().pushActivity(this);
    }

    @Override
    public void setTopbarTitle(String title) {
        Logger.log("TopBar_title : " + title);
    }

    @Override
    public void setTopbarRightBtn(String rightBtn) {

    }

    @Override
    public void becomeVIP(String skuCode) {
        Logger.log("becomeVIP : skuCode = " + skuCode);
    }

    @Override
    public void updateSearchState(String str, boolean isSearch) {

    }

    // 点击回退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // 获取前一个url,并跳转
            webView.goBack();
            return true;
        } else {
            // Other keys, and back when there is no web history, get the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPageStarted2(WebView webView, String url, Bitmap bitmap) {
        // The dialog also disables the web view until onPageFinished2 or the back key on the
        // dialog dismisses it.
        showLoadingDialog(getString(R.string.daka_loading_data));
    }

    @Override
    public void onOverrideUrl(WebView webView, String url) {

        // Branches are tried in order and most match with contains, so the first pattern found
        // anywhere in the URL wins.
        if (url.startsWith("tel:")) {
            // 跳转到拨号界面
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startActivity(intent);
        } else {
            if (url.startsWith("mailto")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (url.contains("info@contact.example")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (url.contains("dakaauction://themeAuction?auctionId")) {
                //点击专场内部链接进入页面
                String[] contets = url.split("auctionId=");
                Intent intent = new Intent(BaseWebActivity.this, ThemeSessionList.class);
                intent.putExtra("sessionid", contets[1]);
                startActivity(intent);
            } else if (url.contains("dakaauction://artworkDetail?productId")) {
                String[] contets = url.split("productId=");
                Intent intent = new Intent(BaseWebActivity.this, ThemeAuctionRoomActivity.class);
                intent.putExtra("product_id", contets[1]);
                startActivity(intent);
            } else if (url.contains("dakaauction://agentHomePage?agentId")) {
                //卖家主页
                String[] contets = url.split("agentId=id");
                Intent intent = new Intent(BaseWebActivity.this, SellerHomepageActivity.class);
                intent.putExtra("agentId", contets[1]);
                startActivity(intent);
            } else if (url.contains("dakaauction://auctionHost?managerId")) {
                //主持人简介
                String[] contets = url.split("managerId=");
                Intent intent = new Intent(BaseWebActivity.this, CompereIntroduce.class);
                intent.putExtra("manager_id", contets[1]);
                startActivity(intent);
            } else if (url.contains("dakaauction://login")) {
                //页面登录态登录
                Intent retIntent = new Intent(this, DakaLoginActivity.class);
                retIntent.putExtra("TagState", 1);
                retIntent.putExtra("html_login", 1);
                // Request code 1076 is paired with result code 1077 in onActivityResult, which
                // then pushes the new credentials and loads pendingUrl.
                startActivityForResult(retIntent, 1076);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            } else if (url.contains("dakaauction://institutionEntry")) {
                //机构入驻申请页面
                Intent orgIntent = new Intent(BaseWebActivity.this, OrganizationEnterApplyActivity.class);
                startActivity(orgIntent);
            } else if (url.contains("dakaauction://persionEntry")) {
                //个人入驻申请
                Intent personIntent = new Intent(BaseWebActivity.this, AppleAgentActivity.class);
                startActivityForResult(personIntent, 1056);
            } else if (url.contains("dakaauction://dakaCustomerService")) {
                //联系客服
                String customerId = (String) preferences.getSetting(this, AppPrefs.SettingKey.CUSTOMER_SERVICE_ID);
                String customerName = (String) preferences.getSetting(this, AppPrefs.SettingKey.CUSTOMER_SERVICE_NAME);
                String customerPhoto = (String) preferences.getSetting(this, AppPrefs.SettingKey.CUSTOMER_SERVICE_PHOTO);
                // The photo URL joins a fixed host, the stored photo name and a suffix from
                // ScreenUtils.
                String img = "http://pic.artmarket.example/" + customerPhoto + ScreenUtils.getImageSuffix();
                AppUtils.startRongChat(preferences, BaseWebActivity.this, customerId, customerName, img);
            } else if (url.contains("dakaauction://dakaCopyAuction?copyText=")) {
                // Copies the raw text after "copyText=" with no URL decoding, so "copyText=abc"
                // copies "abc".
                String[] contets = url.split("copyText=");
                AppUtils.copyToClipboard(this, contets[1]);
                showLongToast("复制成功");
            } else if (!url.contains("dakaauction://login")) {
                // Any link no branch above matched is remembered for the reload after login.
                pendingUrl = url;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1076 with result 1077 acts; the call sends five quoted values, for example
        // 'DAKAAUCTION','ANDROID','<token>','<userId>','<client param>', the same as
        // onPageFinished2 sends.
        if (requestCode == 1076 && resultCode == 1077) {
            myToken = (String) preferences.getSetting(BaseWebActivity.this, AppPrefs.SettingKey.DAKA_MY_TOKEN);
            myUserId = (String) preferences.getSetting(BaseWebActivity.this, AppPrefs.SettingKey.DAKA_MY_USERID);
            String param = "\'DAKAAUCTION\',\'ANDROID\'," + "\'" + myToken + "\'" + "," + "\'" + myUserId + "\'" + "," + "\'" + ScreenUtils.getClientParam(this) + "\'";
            webView.loadUrl("javascript:window.dataInteraction(" + param + ")");
            webView.loadUrl(app.http.OkHttpManager.route(pendingUrl));
        }
    }

    /**
     * 登录状态的获取通过javascript调用
     * @param view
     * @param url
     */

    @Override
        public void onPageFinished2(WebView view, String url) {
            // The toolbar title follows the web page title on every finished load, not only the
            // first.
            pageTitle = webView.getTitle();
            titleView.setText(pageTitle);
            if (shareFetchState == 0) {
                //要执行js代码的方法
                shareFetchState = 2;
                // Reads the value of the DOM element with id shareTitle and passes it to
                // java_obj.getSource, which splits it into share fields.
                view.loadUrl("javascript:window.java_obj.getSource(document.getElementById('shareTitle').value)");//直接获取DOM的元素

                String param = "\'DAKAAUCTION\',\'ANDROID\',"
                        + "\'" + myToken + "\'"
                        + ","
                        + "\'" + myUserId + "\'"
                        + ","
                        + "\'" + ScreenUtils.getClientParam(this)
                        + "\'";
                view.loadUrl("javascript:window.dataInteraction(" + param + ")");
            }
            //页面结束加载，则隐藏对话框
            dismissLoadingDialog();
        }

    private LoadingDialog2 loadingDialog2;

    /**
     * The dialog is created lazily and reused; the back key on it dismisses it but returns false,
     * so the key event is not consumed.
     */
    @Override
    protected void showLoadingDialog(String loadingMessage) {
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog2(this);
        }
        loadingDialog2.setLoadingMessage(loadingMessage);
        loadingDialog2.show();
        webView.setEnabled(false);//加载期间禁用WebView
        loadingDialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissLoadingDialog();
                }
                return false;
            }
        });

    }

    @Override
    protected void showLoadingDialog(int loadingMessage) {
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog2(this);
        }
        loadingDialog2.setLoadingMessage(loadingMessage);
        loadingDialog2.show();
        loadingDialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissLoadingDialog();
                }
                return false;
            }
        });

    }

    @Override
    protected void dismissLoadingDialog() {
        // The web view is enabled again even when the dialog was not showing.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        webView.setEnabled(true);
    }
    /**
     * Umeng share results, shown as toasts; set to null in onDestroy.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showLongToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.log("Failure");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showLongToast("分享取消");
        }
    };
    @Override
    public void onShare(DakaShareData shareData) {
        // Weibo shares from ShareHelper go out as a Weibo text message built by shareWeibo.
        shareWeibo(true, true,shareData);
    }

    @Override
    public void onShareWithMode(DakaShareData shareData, int mode) {

    }

    @Override
    public void onMore(DakaShareData shareData) {

    }

    @Override
    public void onWbShareSuccess() {
    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {
    }

    private void shareWeibo(boolean text, boolean image,DakaShareData shareData) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // A text object is attached only when text is true.
        if (text) {
            weiboMessage.textObject = getTextObj(shareData);
        }
        weiboShareHandler.shareMessage(weiboMessage, false);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 从当前应用唤起微博并进行分享后，返回到当前应用时，需要在此处调用该函数
        // 来接收微博客户端返回的数据；执行成功，回调 onWbShareSuccess() 方法，
        // 否则回调 onWbShareFail() 方法
        weiboShareHandler.doResultIntent(intent, this);
    }

    /**
     * The text is shareurl, a tab, then text: shareurl "u" and text "t" give "u\tt". The title
     * comes from shareData.title, not name.
     */
    private TextObject getTextObj(DakaShareData shareData) {
        TextObject textObject = new TextObject();
        textObject.text = shareData.shareurl + "\t" +shareData.text;
        textObject.title = shareData.title;
        textObject.actionUrl = shareData.shareurl;
        return textObject;
    }
}
