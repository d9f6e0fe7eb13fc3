/*
 * Base Fragment that runs a fixed set of setup hooks across the lifecycle, so subclasses only fill
 * in the steps they need. onCreateView calls initContext, the abstract createView and initTopBar,
 * and stores the result in rootView. onActivityCreated then runs the remaining init and loading
 * hooks in order. The host context is kept from onAttach and registered for component callbacks,
 * so memory-trim levels reach onTrimMemory and are routed to empty per-level hooks. Helpers for
 * toasts, confirm dialogs, background tasks and network checks use that context.
 */
package app.base;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callback.AsyncCallback;
import callback.BaseActivityCallbacks;

import com.velreza.auction.application.IkanApplication;

import app.util.ConfirmDialogs;
import app.util.ParallelTaskRunner;
import app.util.ToastUtil;
import app.util.ToastUtils;

import dialog.DialogConfig;
import log.Logger;

/**
 * <ul>
 * <li>Fragment的基类</li>
 * <li>该基类将初始化一些常用组件：
 * <li>1. 基础的方法：信息的初始化、控件的初始化</li>
 * <li>2. 布局文件的Inflate，加载到顶级的View上去</li>
 * </ul>
 */
public abstract class BaseFragment extends Fragment
        implements ComponentCallbacks2, View.OnClickListener, BaseActivityCallbacks {
    protected static final String BASE_INTENT_FROM = "base_intent_from";

    /**
     * Set in onCreateView from createView's result. It is null before that, and findView returns
     * null while it is.
     */
    public View rootView;

    /** 也可以用来判断Fragment是否已经填充了Activity*/
    protected Context context;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        // Registering makes the system call onTrimMemory and the other ComponentCallbacks2 methods
        // on this fragment, and onDetach unregisters it. The field itself is not cleared on
        // detach.
        this.context.registerComponentCallbacks(this);
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so rootView, the fields set in initTopBar and views bound
        // by a subclass's onCreateView already exist. The order is readIntent, initViews/initView,
        // initData, the listeners, then loadData, then initTitle. BaseWebFragment's
        // loadData depends on this, because it adds its WebView to a container found in
        // initTopBar.
        readIntent(savedInstanceState); //1.初始化信息
        initViews();
        initView();
        initData();
        initListeners();
        initListener();
        loadData();
        initTitle(); //2.初始化控件信息
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initContext runs before createView so a subclass can store what createView needs.
        // initTopBar runs after it, so findView already sees the inflated layout.
        initContext();
        rootView = createView(inflater, container, savedInstanceState);
        initTopBar();
        return rootView;
    }

    /** 保存宿主Activity等，先于createView*/
    protected void initContext() {
    }

    /** 创建View*/
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** 用来初始化界面上UI的状态*/
    @Override
    public void initTopBar() {
    }

    /** 查找控件，rootView已创建并已绑定*/
    protected void initViews() {
    }

    /** 设置监听器*/
    protected void initListeners() {
    }

    /** 加载数据，传递给子类*/
    protected void loadData() {
    }

    /** 用来加载界面上的标题等信息，具体由子类实现*/
    @Override
    public void initTitle() {
    }

    /** 根据id在根View中查找控件*/
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int viewId) {
        // Because the cast is unchecked, a wrong view type only fails, with a ClassCastException,
        // where the caller assigns the result.
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    @Override
    public void onClick(View v) {
    }

    /** 从Intent中读取数据，具体实现根据不同的Fragment*/
    @Override
    public void readIntent(Bundle savedInstanceState) {
        
    }

    @Override
    public Context getContext() {
        Context ctx = super.getContext();
        // Falls back to the application context while detached, so toasts and getSystemService
        // calls made through getContext still get a context.
        return ctx == null ? IkanApplication.getAppContext() : ctx;
    }

    /** 显示Toast*/
    @Override
    public void showToast(CharSequence text) {
        ToastUtil.showShort(getContext(), text);
    }

    @Override
    public void showLongToast(CharSequence text) {
        // Uses the stored field rather than getContext, so there is no application-context
        // fallback before onAttach.
        ToastUtils.showLong(context, text);
    }

    /** 展示自定义的Dialog视图*/
    @Override
    public void showDialog(DialogConfig dialog , ConfirmDialogs.ConfirmListener l){
    	if (context != null) {
			// The stored context is cast to Activity, so the host must be an Activity. Before
			// attach nothing is shown.
			ConfirmDialogs.showConfirmDialog((Activity)this.context, dialog, l);
		}
    }

    public void startPage(String topic) {
        // Builds a dialog config from the topic and shows it with no confirm listener.
        DialogConfig dialog = DialogConfig.create(getContext(), topic);
        showDialog(dialog, null);
    }

    public View getRootView() {
        return rootView;
    }

    public void onEvent(Object event) {

    }

    public void onTaskStart() {

    }

    /** 宿主切换到本页时调用，result可为null*/
    public void onTaskResult(Object result) {

    }

    @Override
    public <T> AsyncTask executeTask(final AsyncCallback<T> callback){
        // onPreExecute and onPostExecute run on the main thread and doInBackground runs on a
        // worker. The callback therefore gets onTaskStart, then doInBackground off the UI thread,
        // then onTaskResult with that return value back on the UI thread. The task goes to
        // ParallelTaskRunner with an empty argument array and is returned so the caller keeps a
        // handle to it.
        return ParallelTaskRunner.executeTask(new AsyncTask<Void, Void, T>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                callback.onTaskStart();
            }

            @Override
            protected T doInBackground(Void... params) {
                return callback.doInBackground();
            }

            @Override
            protected void onPostExecute(T result) {
                super.onPostExecute(result);
                callback.onTaskResult(result);
            }

        }, new Void[0]);
    }
    
	/** 判断网络是否可用 */
	@Override
	public boolean isNetworkAvailable() {

		ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// When there is no active network this yields false instead of dereferencing null.
		return info != null ? info.isAvailable() : false;
	}

    @Override
    public void onTrimMemory(int level) {
        // Each trim level goes to its own overridable hook, and the last three are also logged.
        // Any level not listed falls to default and is ignored.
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
                Logger.log("onTrimMemory : level = TRIM_MEMORY_BACKGROUND");
                onBackground();
                break;
            case TRIM_MEMORY_MODERATE:
                Logger.log("onTrimMemory : level = TRIM_MEMORY_MODERATE");
                onModerateMemory();
                break;
            case TRIM_MEMORY_COMPLETE:
                Logger.log("onTrimMemory : level = TRIM_MEMORY_COMPLETE");
                onCompleteMemory();
                break;
            default:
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
}
