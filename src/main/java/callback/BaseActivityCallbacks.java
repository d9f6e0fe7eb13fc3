package callback;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.velreza.auction.utils.ContextHolder;

import app.util.ConfirmDialogs;
import app.util.ParallelTaskRunner;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import dialog.DialogConfig;

/**
 * What the base screens (IBaseActivity, BaseFragment, BaseFragment2) offer their subclasses: the
 * set-up hooks, messages to the user, background tasks and the memory-trim hooks. Each base
 * overrides the ones it uses; the rest keep these defaults (hooks do nothing, messages are toasts
 * through the app context).
 */
public interface BaseActivityCallbacks {

    default void readIntent(Bundle savedInstanceState) {
    }

    default void initTopBar() {
    }

    default void initTitle() {
    }

    default void initView() {
    }

    default void initData() {
    }

    default void initListener() {
    }

    /** Runs right after a screen has been started from this one. */
    default void afterStartActivity(Intent intent) {
    }

    default void applyTransition(Intent intent) {
    }

    default boolean isNetworkAvailable() {
        return ScreenUtils.isNetworkConnected(ContextHolder.getContext());
    }

    default void showToast(CharSequence message) {
        ToastUtils.showShort(ContextHolder.getContext(), message);
    }

    default void showLongToast(CharSequence message) {
        ToastUtils.showLong(ContextHolder.getContext(), message);
    }

    default void showSnackbar(CharSequence message) {
        ToastUtils.showShort(ContextHolder.getContext(), message);
    }

    /** Needs an Activity to show on; the bases that have one override it. */
    default void showDialog(DialogConfig config, ConfirmDialogs.ConfirmListener listener) {
    }

    default void navigate(DialogConfig config, ConfirmDialogs.ConfirmListener listener) {
        showDialog(config, listener);
    }

    /** Runs the callback's background part on the shared pool, its other parts on the main thread. */
    default <T> AsyncTask executeTask(final AsyncCallback<T> callback) {
        AsyncTask<Void, Void, T> task = new AsyncTask<Void, Void, T>() {
            @Override
            protected void onPreExecute() {
                callback.onPreExecute();
            }

            @Override
            protected T doInBackground(Void... params) {
                return callback.doInBackground();
            }

            @Override
            protected void onPostExecute(T result) {
                callback.onPostExecute(result);
            }
        };
        return ParallelTaskRunner.executeTask(task, new Void[0]);
    }

    default <T> AsyncTask executeAsync(AsyncCallback<T> callback) {
        return executeTask(callback);
    }

    default void onUiHidden() {
    }

    default void onRunningModerate() {
    }

    default void onRunningLow() {
    }

    default void onRunningCritical() {
    }

    default void onBackground() {
    }

    default void onModerateMemory() {
    }

    default void onCompleteMemory() {
    }

    default void onTrimComplete() {
    }

    default void onTrimModerate() {
    }

    default void onTrimBackground() {
    }

    default void onTrimUiHidden() {
    }

    default void onTrimRunningModerate() {
    }

    default void onTrimRunningLow() {
    }

    default void onTrimRunningCritical() {
    }
}
