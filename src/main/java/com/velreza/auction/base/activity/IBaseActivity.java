/*
 * Base activity for the app's screens. onCreate registers the activity in ActivityStack, then runs
 * a fixed chain of empty hooks that subclasses override to read state, build views, wire listeners
 * and load data. finish and onDestroy take the activity back off the stack. It also gathers
 * helpers that subclasses call directly: network checks, toasts and dialogs, a wrapper that runs
 * an AsyncCallback as an AsyncTask, a mapping of onTrimMemory levels onto separate hooks, status
 * bar and full-screen window flags, keyboard hiding and a storage permission request.
 */
package com.velreza.auction.base.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import callback.AsyncCallback;
import callback.BaseActivityCallbacks;

import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.utils.ContextHolder;

import dialog.DialogConfig;

import log.Logger;

import app.util.ConfirmDialogs;
import app.util.ParallelTaskRunner;
import app.util.ToastUtil;
import app.util.ToastUtils;

import java.lang.ref.WeakReference;

public abstract class IBaseActivity extends AppCompatActivity implements View.OnClickListener, BaseActivityCallbacks {
    protected static final String intentFromKey = "base_intent_from";  //进入页面标识，用以区分该activity来源于哪
    protected static final String intentDataKey = "base_intent_data";
    //声明一个static的weakreference 处理handler
    protected static class ActivityHandler extends Handler {
        private final WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity has been collected are dropped here instead
            // of reaching handleActivityMessage.
            if (activityRef.get() != null) {
                this.onHandleMessage(msg);
            }
        }

        public void onHandleMessage(Message msg) {
            handleActivityMessage(msg);
        }

        public void handleActivityMessage(Message msg) {
        }
    }

    /**
     * The hooks always run in this order: readIntent, initContentView, initViews, initView,
     * initData, initListeners, initListener, initTopBar, loadData, initTitle. Views found in
     * initViews/initView are there for initData and the listeners. A subclass that calls
     * super.onCreate first sees every hook already done.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any hook runs, so the stack already holds this activity while
        // readIntent and the init methods execute.
        ActivityStack.getInstance().pushActivity(this);
        // Receives the saved state bundle rather than the intent; on a first start that bundle is
        // null.
        readIntent(savedInstanceState);   //子类可在此方法中读取传入的参数传递的信息
        initContentView(); //子类设置布局
        initViews(); //子类初始化控件
        initView();
        initData(); //子类可在此方法中初始化必须得数据。
        initListeners(); //子类可在此方法中初始化监听器
        initListener();
        initTopBar();   //初始化顶部工具条
        loadData(); //加载必要的数据
        initTitle(); // 初始化顶部标题
    }

    protected void initContentView() {

    }

    @Override
    public void initData() {

    }

    protected void initListeners() {

    }


    @Override
    public void readIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Removal is repeated here so an activity destroyed without passing through finish still
        // leaves ActivityStack.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }


    protected void goBack() {
        finish();
    }

    /**
     * 当销毁页面时如果有键盘，则关闭键盘
     */
    @Override
    public void finish() {
        hideSoftKeyboard(this);
        // Taken off the stack as soon as finishing starts; onDestroy removes it once more later.
        ActivityStack.getInstance().removeActivity(this);
        super.finish();
    }

    @Override
    public boolean isNetworkAvailable() {
        // True only when an active network exists and reports itself available; with no active
        // network getActiveNetworkInfo returns null and the result is false.
        // LoadingActivity.showLoading uses this to choose the error view.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    protected boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Checks only the type of the active network: Wi-Fi gives true, while mobile data or no
        // active network gives false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public void showToastNumber(int message){
        // The number is turned into its decimal text before it is shown, e.g. 42 becomes "42".
        ToastUtil.showShort(getApplicationContext(),message+ "");
    }

    @Override
    public void showToast(CharSequence message) {
        ToastUtil.showShort(getApplicationContext(), message);
    }

    @Override
    public void showLongToast(CharSequence message) {
        ToastUtils.showLong(getApplicationContext(), message);
    }

    @Override
    public void showDialog(DialogConfig config, ConfirmDialogs.ConfirmListener listener) {
        ConfirmDialogs.showConfirmDialog(this, config, listener);
    }

  public  void  showMessageDialog(String hint){
      String hintText = hint;
      // The config is built with the context from ContextHolder rather than this activity, and no
      // confirm listener is passed.
      showDialog(DialogConfig.create(ContextHolder.getContext(), hintText), null);
    }

    @Override
    public <T> AsyncTask executeTask(final AsyncCallback<T> callback) {
        // Wraps the callback in an AsyncTask. onPreExecute and onPostExecute forward to the
        // callback on the main thread, doInBackground forwards on a worker thread, and its return
        // value becomes the argument of onPostExecute.
        AsyncTask<Void, Void, T> asyncTask = new AsyncTask<Void, Void, T>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                callback.onPreExecute();
            }

            @Override
            protected T doInBackground(Void... params) {
                return callback.doInBackground();
            }

            @Override
            protected void onPostExecute(T t) {
                super.onPostExecute(t);
                callback.onPostExecute(t);
            }
        };
        // Started through ParallelTaskRunner with no parameters; the task is returned so the
        // caller keeps a handle on it.
        return ParallelTaskRunner.executeTask(asyncTask, new Void[0]);
    }

    @Override
    public void onTrimMemory(int level) {
        // Each listed trim level maps to its own empty hook, and any other level passes with no
        // action. Only the last three cases are also logged.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
                onRunningModerate();
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                onRunningLow();
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                onRunningCritical();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                onUiHidden();
                break;
            case TRIM_MEMORY_BACKGROUND:
                Logger.info("onTrimMemory : level = TRIM_MEMORY_BACKGROUND");
                onBackground();
                break;
            case TRIM_MEMORY_MODERATE:
                Logger.info("onTrimMemory : level = TRIM_MEMORY_MODERATE");
                onModerateMemory();
                break;
            case TRIM_MEMORY_COMPLETE:
                Logger.info("onTrimMemory : level = TRIM_MEMORY_COMPLETE");
                onCompleteMemory();
                break;
        }
    }

    @Override
    public void onUiHidden() {

    }

    @Override
    public void onRunningModerate() {

    }

    @Override
    public void onRunningLow() {

    }

    @Override
    public void onRunningCritical() {

    }

    @Override
    public void onBackground() {

    }

    @Override
    public void onModerateMemory() {

    }

    @Override
    public void onCompleteMemory() {

    }

    /**
     * Is the {@link android.os.Build.VERSION#SDK_INT} greater or equal to {@link Build.VERSION_CODES#KITKAT} ?
     */
    protected boolean isKitKatOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    protected boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    protected boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 启用全屏模式
     */
    protected void enableFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 禁用全屏模式
     */
    protected void disableFullScreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Masks FLAG_FULLSCREEN out of the current attributes, then also drops
        // FLAG_LAYOUT_NO_LIMITS so the window is again kept within the screen.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 保持屏幕常亮
     */
    protected void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 用于获取状态栏的高度。
     */
    protected int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name. getIdentifier gives 0 when it is not found, and
        // the method then returns 0 instead of failing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置透明状态栏
     */
    @SuppressWarnings("deprecation")
    protected void setTransparentStatusBar() {
        // On API 19 and 20 only the translucent-status flag exists, so that is used. From API 21
        // the window draws the bar itself, fully transparent, with content laid out behind it.
        // Below API 19 nothing changes.
        if (isKitKatOrAbove() && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (isLollipopOrAbove()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend under the status bar, so
            // the layout must leave top space itself, as ToolbarHelper does with its status bar
            // padding.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /***
     * 设置状态栏颜色
     * 版本4.4以上
     **/
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    protected void setStatusBarColor(int color) {
        // Runs only when SDK_INT is above KITKAT (19); at 19 and below the window is left
        // unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //4.4以上，启用沉浸式
            Window window = getWindow();
            // The translucent flag is cleared and bar-background drawing is switched on, because
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color); //设置状态栏颜色
        }
    }

    /**
     * 隐藏键盘
     */
    public void hiddenSoftKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A null view is ignored; otherwise the keyboard bound to that view's window is hidden.
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void hideSoftKeyboard(Context context) {
        // The context must be an Activity, since it is cast to one. peekDecorView returns null
        // while the window has no decor yet, and then nothing is done.
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True while reading external storage is not granted yet; the permission is then asked for.
     */
    protected boolean needRequestPermission() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // Already granted: returns false and asks for nothing.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // Request code 1 comes back in onRequestPermissionsResult; returning true tells the caller
        // that the answer is still pending.
        ActivityCompat.requestPermissions(this, permissions, 1);
        return true;
    }

    protected void setAdjustResize() {
        // The keyboard state is always hidden, and the window resizes when the keyboard shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**************** 需子类实现方法 ******************/

    @Override
    public void initTopBar() {
    }

    protected void initViews() {
    }

    protected void loadData() {
    }

    @Override
    public void initTitle() {
    }


}
