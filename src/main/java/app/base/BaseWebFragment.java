/*
 * Base for screens that show a web page in a WebView and talk to it through a JavaScript bridge.
 * The WebView is built in loadData and placed in the container found in initTopBar. It is then
 * configured with the ikanWebInterface bridge and pointed at the URL read from the fragment
 * arguments. The page calls back into the WebInterfaceCallBack methods: docReady sets pageReady,
 * which runWhenReady waits on before running Java callbacks, and callJavascript sends calls back
 * to the page on the UI thread. Page-start and page-finish events drive a loading dialog, the
 * title and the back button, and onDestroy tears the WebView down.
 */
package app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.event.WebFragmentData;
import com.velreza.auction.inter.ikan.DocReadyCallBack;
import com.velreza.auction.inter.ikan.IkanWebInterface;
import com.velreza.auction.inter.ikan.WebInterfaceCallBack;
import com.velreza.auction.utils.UIWebView;
import com.velreza.auction.view.LoadingDialog2;

import app.util.JsUtils;

import callback.AsyncCallback;
import log.Logger;
import share.StringUtils;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * <ul>
 * <li>访问WEB页面的基类</li>
 * <li>该基类将初始化WebView，并配置相应的缓存信息，然后作为Javascript和Java之间交互的切入点<li>
 * </ul>
 */
public abstract class BaseWebFragment extends ThrottledFragment
        implements WebInterfaceCallBack, UIWebView.PageLoadListener {

    /**
     * The caller stores a serializable WebFragmentData under this argument key, and readArguments
     * takes the url from it.
     */
    protected static final String webFragmentDataKey = "webFragmentData";
    
    /**
     * Created lazily by showLoading, reused for every later page load and dismissed in onDestroy.
     */
    private LoadingDialog2 loadingDialog;
    
    /** 当前的链接*/
    protected String url;
    /**
     * Null until loadData runs. goBackIfPossible, canGoBackWeb and the page listeners assume it
     * exists.
     */
    private UIWebView webView;
    private RelativeLayout.LayoutParams webLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // 由JS线程置位，后台任务轮询读取
    private volatile boolean pageReady;
    private RelativeLayout container;
    private RelativeLayout titleRightLayout;
    private TextView titleView;
    private ImageView navigationButton;
    protected final int modeDefault = 0;
    protected final int modeLoading = 1;
    protected final int modeEmpty = 2;
    protected final int modeSpecial = 11;
    private int pageLoadRetries;
    private int pageLoadErrors;
    /**
     * Set on every pause and consumed on the next resume, so the first resume after creation does
     * not notify the page.
     */
    private boolean needsReload = false;
    private boolean searchActive = false;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    /**
     * 使用fragment_base布局作为根视图
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    /**
     * 初始化标题栏控件，并设置返回按钮的点击事件
     */
    @Override
    public void initTopBar() {
        // These lookups need fragment_base to contain all four ids. A missing navigation button or
        // right layout fails on the lines below.
        container = (RelativeLayout) findView(R.id.rl_container);
        titleRightLayout = (RelativeLayout) findView(R.id.rl_daka_tit_right);
        titleView = (TextView) findView(R.id.tv_daka_toolbar_title);
        navigationButton = (ImageView) findView(R.id.my_daka_iv_navigation);
        navigationButton.setVisibility(View.VISIBLE);
        titleRightLayout.setVisibility(View.INVISIBLE);
        navigationButton.setOnClickListener(this);
    }

    /** 返回按钮：WebView能后退则后退，否则隐藏按钮*/
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.my_daka_iv_navigation:
                // With history the button steps the WebView back. Without history the button is
                // hidden, and onPageFinished2 shows it again once there is history.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    navigationButton.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * webView 在UI线程调用loadUrl方法
     */
    private void loadUrlOnUi(final String script) {
        // Bridge callbacks may arrive off the UI thread, so the load is posted to the WebView. A
        // null WebView or an empty script is dropped.
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }

		webView.post(new Runnable() {

			@Override
			public void run() {
				webView.loadUrl(script);
			}
		});
    }

    /**
     * 调用页面中的JS方法
     *
     * @param methods JS方法名
     * @param args    参数
     */
    protected void callJavascript(String methods, Object... args) {
        // Builds a javascript: URL of the form name(args), with the arguments formatted by
        // JsUtils. For example, callJavascript("pageInto") asks the page to run its pageInto
        // function.
        loadUrlOnUi("javascript: " + methods + "(" + JsUtils.formatArgs(args) + ")");
    }

    @Override
    public void loadData() {
        // The WebView is created here, after initTopBar found the container. It gets its page
        // listener before any URL loads, so the first page start and finish are reported.
        webView = new UIWebView(getActivity());
        webView.setPageLoadListener(this);
        container.addView(webView, webLayoutParams);
        // Settings and the bridge are applied before the first load so the initial page can reach
        // ikanWebInterface. readArguments must run before loadInitialPage because it sets url.
        setupWebView(); // 初始化WebView
        readArguments(); // 读取参数
        loadInitialPage();
    }

    private void loadInitialPage() {
        resetWebView();
        loadUrlSynchronized(url);
    }

    /**
     * 页面加载完成后，调用JS的init方法
     *
     * @param url 传给init的链接
     */
    private void waitForDocReady(final String url) {
        // Once the page is ready, calls the page's init function with the given url.
        runWhenReady(new DocReadyCallBack() {
            @Override
            public void docReady(Object... args) {
                Logger.log("WebFragment : docReady...");
                callJavascript("init", url);
            }
        });
    }

    /**
     * 同步加载WebView中的页面数据
     */
    private void loadUrlSynchronized(final String url) {
        Logger.log("BaseWebFragment_javascript_synchronized_loadUrl : "+url);
        // The url goes through OkHttpManager.route before loading. This runs on the caller's
        // thread, which is the main thread when reached from loadData.
        webView.loadUrl(app.http.OkHttpManager.route(url));
    }

    /** 从暂停中恢复时，通知页面并回调onResumed  */
    @Override
    public void onResume() {
        super.onResume();
        // needsReload is only true after onPause. A resume that follows a pause clears the flag,
        // tells the page with pageInto, then calls onResumed, while the first resume does neither.
        if (needsReload) {
            needsReload = !needsReload;
            notifyPageInto();
            onResumed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        needsReload = true;
    }

    /** 等Fragment出现的时候再进行回调  */
    protected abstract void onResumed();

    /** 跟上面结合使用，用在希望页面重新加载的时候  */
    protected void notifyPageInto() {
        callJavascript("pageInto");
    }

    /**
     * 读取传递过来的数据
     */
    protected void readArguments() {
        // Requires an arguments bundle. If it holds no WebFragmentData under the key, url keeps
        // its previous value.
        Serializable serializable = getArguments().getSerializable(webFragmentDataKey);
        if (serializable != null) {
            url = ((WebFragmentData) serializable).getUrl();
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void readIntent(Bundle savedInstanceState) {

    }

    /**
     * 调用WebView的初始化
     */
    private void setupWebView() {
        webView.applySettings();
        // The bridge object is exposed to page scripts under the name ikanWebInterface and
        // forwards to this fragment's callback methods.
        webView.addJavascriptInterface(new IkanWebInterface(this), "ikanWebInterface");
        // JsUtils gets the application context's window manager here, and onDestroy clears it
        // again.
        JsUtils.setWindowManager((WindowManager) IkanApplication.getAppContext()
                .getSystemService(Context.WINDOW_SERVICE));
    }

    /**
     * 清除WebView的内容、历史、表单数据和缓存
     */
    protected void resetWebView() {
        if (webView != null) {
            webView.clearView(); //清除WebView的内容
            webView.clearHistory(); //清除浏览访问的历史
            webView.clearFormData(); //清除网页自动填充的表单数据
            webView.clearCache(false); //清除缓存，false：不清除磁盘文件
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is taken out of the container before being cleared and destroyed. The
        // loading dialog is dismissed so its window does not outlive the fragment.
        container.removeView(webView);
        resetWebView();
        if (webView != null) {
            webView.destroy();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        JsUtils.setWindowManager((WindowManager) null);
    }

    /**
     * 将绑定在Fragment上的子Fragment属性置空
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the support Fragment's private mChildFragmentManager to null after detach. If
            // the field is absent or inaccessible, the reflection error is rethrown as a
            // RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 清除Bundle在当前Fragment中传递的数据
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops everything written to the bundle, including the base class's
        // saved state, so a recreated fragment gets an empty bundle back.
        outState.clear();
    }

    /**
     * 页面加载完毕后执行回调；未完毕时用后台任务轮询等待
     *
     * @param callBack 加载完毕后的回调
     * @param args     传给回调的参数
     */
    protected void runWhenReady(final DocReadyCallBack callBack, final Object... args) {
        // When the page is already ready, the callback runs at once on the calling thread;
        // otherwise it runs later on the main thread from onTaskResult. pageReady is not reset in
        // this class, so once it is set every later call takes the immediate path.
        if (pageReady) {
            if (callBack != null) {
                callBack.docReady(args);
            }
        } else {
            executeTask(new AsyncCallback<Integer>() {
                @Override
                public void onTaskResult(Integer aBoolean) {
                    onReady(aBoolean);
                }

                @Override
                public Integer doInBackground() {
                    return waitReady();
                }

                // Spins on a background thread until docReady sets the flag. Because the flag is
                // volatile, the bridge thread's write is visible to this loop.
                public Integer waitReady() {
                    while (!pageReady);
                    return 1;
                }

                public void onReady(Integer aBoolean) {
                    if (callBack != null) {
                        callBack.docReady(args);
                    }
                }
            });
        }
    }

    @Override
    public void startIkanScheme(String url) {
        Logger.log("url_info : "+url);
    }

    @Override
    public void startIkanScheme(String className, String jsonObject) {
    	StringUtils.isBlank(jsonObject);
    }

    @Override
    public void startIkanScheme(String className, String jsonObject, int requestCode) {
        StringUtils.isBlank(jsonObject);
    }

    @Override
    public void startIkanScheme(String className, String jsonObject, int requestCode, String methodName) {
        StringUtils.isBlank(jsonObject);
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
        // The page calls this through the bridge, which releases any runWhenReady tasks that are
        // waiting.
        pageReady = true;
    }

    @Override
    public void back() {

    }

    @Override
    public void asyncLoadImg(String imageUrl, String callback) {

    }

    @Override
    public void getAppUser() {

    }

    @Override
    public void getCreditPolicy(String callback, String credit) {

    }

    @Override
    public abstract void getLastPlayRecord(String json);

    @Override
    public void isShoppingCartAdd() {
        // Forwards the page's cart notification to the onCartAdded hook.
        onCartAdded();
    }
    
    /**
     * 有商品加入购物车
     */
    protected void onCartAdded() {
		
	}

	@Override
    public void shoppingAdd(String multiline, int command) {

    }

    @Override
    public abstract void share(String url, String summary, String content, String picture, int type);

    @Override
    public void viploaded() {

    }

    @Override
    public void ikanIndex() {

    }

    @Override
    public void setTopbarTitle(String title) {

    }

    @Override
    public void setTopbarRightBtn(String rightStr) {

    }

    @Override
    public abstract void debug(String what);

    @Override
    public void becomeVIP(String topbarLeftTitle) {

    }

    @Override
    public void updateSearchState(String root, boolean type) {
        this.searchActive = type;
    }


    /**
     * webView 返回前一页面
     */
    public void goBackIfPossible() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * 是否能返回前一页
     */
    public boolean canGoBackWeb() {
        return webView.canGoBack();
    }

    // 关闭搜索框
    public void notifySearchCancel() {
        callJavascript("searchCancel");
    }

    /** 重置页面加载计数*/
    @Override
    public void reloadPage() {
        Logger.log("BaseWebFragment_reloadpage");
        // Only the counters are reset; the WebView itself is not reloaded here.
        pageLoadRetries = 0;
        pageLoadErrors = 0;
    }

    /**
     * @param url 页面链接
     */
    @Override
    public void onOverrideUrl(WebView webView, String url) {
    }

    @Override
    public void onPageStarted2(WebView view, String url, Bitmap favicon) {
    	// Every page start shows the loading dialog, which also disables the WebView until
    	// dismissLoading runs.
    	showLoading(getResources().getString(R.string.daka_loading_data));
    }

    @Override
    public void onPageFinished2(WebView view, String url) {
        // The title is read from the fragment's own WebView rather than from the view parameter.
        titleView.setText(webView.getTitle()); //使用当前页面的title
        dismissLoading();
        if (webView.canGoBack()) { //如果可以返回，则显示返回的按钮
            navigationButton.setVisibility(View.VISIBLE);
        } else {
            navigationButton.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * 显示Loading遮罩动画
     */
    protected void showLoading(String message) {
    	if (loadingDialog == null) {
    		loadingDialog = new LoadingDialog2(getActivity());
        }
    	loadingDialog.setLoadingMessage(message);
    	loadingDialog.show();
    	// Input to the page is blocked while the dialog is up, and dismissLoading turns it back
    	// on.
    	webView.setEnabled(false);
    	// The key listener is replaced on each call. Back on key-down hides the dialog and
    	// re-enables the WebView, and returning false still lets the dialog do its own key
    	// handling.
    	loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
					dismissLoading();
				}
				
				return false;
			}
		});
    }

    /**
     * 显示Loading遮罩动画
     */
    protected void showLoading(int messageId) {
    	if (loadingDialog == null) {
    		loadingDialog = new LoadingDialog2(getActivity());
        }
    	// Unlike the String overload, this one does not disable the WebView, but dismissLoading
    	// still enables it.
    	loadingDialog.setLoadingMessage(messageId);
    	loadingDialog.show();
    	loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
					dismissLoading();
				}
				
				return false;
			}
		});
    }
    
    /**
     * 停止显示Loading遮罩动画
     */
    protected void dismissLoading(){
    	// Dismisses only while the dialog is showing, so this may be called when no dialog was
    	// ever shown.
    	if(loadingDialog != null && loadingDialog.isShowing()){
    		loadingDialog.dismiss();
    	}
    	webView.setEnabled(true);
    }
}
