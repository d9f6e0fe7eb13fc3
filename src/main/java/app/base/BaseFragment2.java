/*
 * Base fragment that keeps the attaching context, builds its view through subclass hooks and
 * offers shared helpers for toasts, confirm dialogs, network checks, background tasks, memory-trim
 * callbacks and a loading dialog. The lifecycle runs the subclass hooks in a fixed order: onAttach
 * registers for memory callbacks, onCreateView calls createView and then initView, and
 * onActivityCreated calls onPostCreate, initData and initListener. onTrimMemory sends each listed
 * trim level to its own empty hook. The loading dialog is created lazily by showLoading and is
 * dismissed and dropped in onDestroyView, while onDetach unregisters the memory callbacks.
 */
package app.base;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callback.AsyncCallback;
import callback.BaseActivityCallbacks;
import dialog.DialogConfig;
import log.Logger;
import app.util.ConfirmDialogs;
import app.util.ParallelTaskRunner;
import app.util.ToastUtil;
import app.util.ToastUtils;

import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.view.LoadingDialog2;

public abstract class BaseFragment2 extends Fragment implements ComponentCallbacks2, View.OnClickListener, BaseActivityCallbacks,
        com.lzy.widget.HeaderScrollHelper.ScrollableContainer {
    private LoadingDialog2 loadingDialog;
    protected  int code;
    protected  String  source;
    protected static final  String INTENT_FROM_KEY = "base_intent_from";
    /**
     * Set in onAttach and never cleared, so after detach it still holds the last host context.
     */
    protected  Context   context;
    /**
     * Assigned from createView in onCreateView and null before that, which is why findView checks
     * it.
     */
    public  View rootView;
    @Override
    public void onAttach(Context context) {
        // Registering with the host context makes onTrimMemory receive system memory levels;
        // onDetach unregisters with the same stored context.
        this.context = context;
        context.registerComponentCallbacks(this);
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so initView has already run and initData and initListener
        // can look up views through findView.
        this.onPostCreate(savedInstanceState);
        this.initData();
        this.initListener();
    }

    @Override
    public void onDetach() {
         if(context != null){
             context.unregisterComponentCallbacks(this);
         }
         super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(inflater, container, savedInstanceState);
        initView();
        return rootView;
    }


    protected abstract View createView(LayoutInflater inflater,
                                       ViewGroup container, Bundle savedInstanceState);

    protected View findView(int id){
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void  showToast(CharSequence message){
        ToastUtil.showShort(getContext(),message);
    }

    @Override
    public  void  showSnackbar(CharSequence message){
        // Unlike showToast, this passes the context stored at attach time, not getContext(), to
        // ToastUtils.showShort.
        ToastUtils.showShort(context,message);
    }


    @Override
    public void navigate(DialogConfig config, ConfirmDialogs.ConfirmListener callback){
        if(context != null){
            // The cast requires the host to be an Activity; if the fragment was never attached,
            // nothing is shown.
            ConfirmDialogs.showConfirmDialog((Activity) context,config,callback);
        }
    }

    public void navigateTo(String message) {
        // No listener is passed, so confirming the dialog triggers no callback here.
        navigate(DialogConfig.create(getContext(), message), null);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Default implementation.
     * @see View.OnClickListener
     */
    public void onClick(View view) {
    }

    public void onDataReady(Object data) {

    }

    public void onReload() {

    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager cManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cManager.getActiveNetworkInfo();
        return info != null ? info.isAvailable() : false;
    }


    public void onPostCreate(Bundle bundle) {
    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        // While detached this falls back to IkanApplication.getAppContext(), so showToast and
        // isNetworkAvailable still get a context.
        return context == null ? IkanApplication.getAppContext() : context;
    }


    @Override
    public abstract void initView();

    @Override
    public abstract void initData();

    @Override
    public abstract void initListener();

    /**
     * onStart runs on the UI thread first, runInBackground runs on a worker thread, and onResult
     * gets its value back on the UI thread. Because onCancelled is not overridden, a cancelled
     * task never reaches onResult.
     */
    @Override
    public <T> AsyncTask executeAsync(final AsyncCallback<T> callback) {
        AsyncTask<Void, Void, T> asyncTask = new AsyncTask<Void, Void, T>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                callback.onStart();
            }

            @Override
            protected T doInBackground(Void... params) {
                return callback.runInBackground();
            }

            @Override
            protected void onPostExecute(T result) {
                super.onPostExecute(result);
                callback.onResult(result);
            }
        };

        return ParallelTaskRunner.executeTask(asyncTask, new Void[0]);
    }

    @Override
    public void onTrimMemory(int level) {
        // Each listed level is logged and passed to its own hook; any other level does nothing.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
                Logger.log("onTrimMemory : level = TRIM_MEMORY_RUNNING_MODERATE");
                onTrimRunningModerate();
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                Logger.log("onTrimMemory : level = TRIM_MEMORY_RUNNING_LOW");
                onTrimRunningLow();
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Logger.log("onTrimMemory : level = TRIM_MEMORY_RUNNING_CRITICAL");
                onTrimRunningCritical();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                Logger.log("onTrimMemory : level = TRIM_MEMORY_UI_HIDDEN");
                onTrimUiHidden();
                break;
            case TRIM_MEMORY_BACKGROUND:
                Logger.log("onTrimMemory : level = TRIM_MEMORY_BACKGROUND");
                onTrimBackground();
                break;
            case TRIM_MEMORY_MODERATE:
                Logger.log("onTrimMemory : level = TRIM_MEMORY_MODERATE");
                onTrimModerate();
                break;
            case TRIM_MEMORY_COMPLETE:
                Logger.log("onTrimMemory : level = TRIM_MEMORY_COMPLETE");
                onTrimComplete();
                break;
        }
    }

    @Override
    public void onTrimComplete() {

    }

    @Override
    public void onTrimModerate() {

    }

    @Override
    public void onTrimBackground() {

    }

    @Override
    public void onTrimUiHidden() {

    }

    @Override
    public void onTrimRunningModerate() {

    }

    @Override
    public void onTrimRunningLow() {

    }

    @Override
    public void onTrimRunningCritical() {

    }
    @Override
    public void onDestroyView() {
        dismissLoading();
        // Dropping the reference makes the next showLoading build a new dialog instead of reusing
        // the one from the destroyed view.
        loadingDialog = null;
        super.onDestroyView();
    }

    protected void dismissLoading() {
        // Acts only on a dialog that exists and is showing, so calling it before showLoading, or
        // twice, does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    protected void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(getContext());
        }
        loadingDialog.setLoadingMessage(message);
        loadingDialog.show();

        // The listener is set again on every call and replaces the old one. A back key-down
        // dismisses the dialog, and returning false still lets the dialog handle the key itself.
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

}
