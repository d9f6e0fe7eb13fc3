/*
 * Manages overlay views added to a fragment's root view, plus a separate blocking dialog.
 * showLoading() checks the network first: when offline with reload enabled it adds a net-error
 * view that retries on tap; otherwise it adds a loading view and spins its image. Both overlays
 * are inflated once, reused, and added through rootView.post, and old overlays are removed before
 * each show. Becoming visible triggers loadData through dismissLoading, and onDestroy cancels the
 * animation, dismisses the dialog and removes the overlays.
 */
package app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.view.LoadingDialog2;
import com.nineoldandroids.animation.ObjectAnimator;

public abstract class BaseLoadingFragment extends ThrottledFragment {

    private ViewGroup.LayoutParams matchParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View loadingView;
    private TextView loadingTip;
    private ImageView loadingImage;
    private ObjectAnimator loadingAnimator;
    /**
     * When false, showLoading skips the offline check and shows the loading overlay even without a
     * network.
     */
    private boolean reloadEnabled = true;
    protected boolean userVisible;
    private View netErrorView;

    /**
     * The retry path reruns showLoading, which checks the network again, and then calls the
     * onReload hook.
     */
    private View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showToast("reload");
            showLoading();
            onReload();
        }
    };

    protected abstract void loadData();

    private void initLoadingView() {
        if (rootView == null || loadingView != null) {
            return;
        }
        loadingView = View.inflate(getContext(), R.layout.layout_loading, null);
        loadingImage = (ImageView) loadingView.findViewById(R.id.iv_loading);
        loadingTip = (TextView) loadingView.findViewById(R.id.tv_loading_tip);
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every change to visible calls loadData again, not only the first one; becoming hidden
        // calls onInvisible.
        if (getUserVisibleHint()) {
            userVisible = true;
            dismissLoading();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    // In this fragment the base hook loads the data instead of dismissing the dialog.
    protected void dismissLoading() {
        loadData();
    }

    protected void onInvisible() {
    }

    private void initNetErrorView() {
        if (rootView == null || netErrorView != null) {
            return;
        }
        netErrorView = View.inflate(getContext(), R.layout.layout_net_error, null);
    }

    private void removeNetErrorView() {
        if (rootView == null || !(rootView instanceof ViewGroup) || netErrorView == null) {
            return;
        }
        ViewGroup vp = (ViewGroup) rootView;
        vp.removeView(netErrorView);
    }

    private void removeLoadingView() {
        if (rootView == null || !(rootView instanceof ViewGroup) || loadingView == null) {
            return;
        }
        ViewGroup vp = (ViewGroup) rootView;
        vp.removeView(loadingView);
        cancelLoadingAnimation();
    }

    protected void setReloadEnabled(boolean enabled) {
        reloadEnabled = enabled;
    }

    private void showNetError() {
        // Removing both overlays first keeps a view from being added twice, because addView throws
        // for a view that already has a parent.
        removeLoadingView();
        removeNetErrorView();
        if (rootView == null || !(rootView instanceof ViewGroup)) {
            return;
        }
        initNetErrorView();
        netErrorView.setLayoutParams(matchParams);
        rootView.post(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) rootView).addView(netErrorView);
                // The tap listener covers the whole error view.
                netErrorView.setOnClickListener(reloadListener);
            }
        });
    }

    protected void showLoading() {
        if (!isNetworkAvailable() && reloadEnabled) {
            showNetError();
            return;
        }
        if (rootView == null || !(rootView instanceof ViewGroup)) {
            return;
        }
        removeLoadingView();
        removeNetErrorView();
        initLoadingView();
        loadingView.setLayoutParams(matchParams);
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Back-to-back showLoading calls can queue several of these runnables. Removing
                // first keeps a single copy attached and cancels the earlier animation before a
                // new one starts.
                removeLoadingView();
                ((ViewGroup) rootView).addView(loadingView);
                startLoadingAnimation();
            }
        });
    }

    private void startLoadingAnimation() {
        // A new animator is built each time. It turns 0 to -360 degrees, one counterclockwise turn
        // every 600 ms, repeats forever and uses linear timing so the spin is even.
        loadingAnimator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0f, -360f);
        loadingAnimator.setRepeatMode(ObjectAnimator.RESTART);
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.setDuration(600);
        loadingAnimator.start();
    }

    /**
     * Only the loading overlay is removed; a net-error overlay stays.
     */
    protected void clearStateViews() {
        if (rootView == null) {
            return;
        }
        removeLoadingView();
        cancelLoadingAnimation();
    }

    /**
     * This needs the loading view already inflated by showLoading() on a ViewGroup root; before
     * that, loadingImage and loadingTip are null.
     */
    protected void setLoadingImage(int resId) {
        loadingImage.setImageResource(resId);
    }

    protected void setLoadingImage(Bitmap bitmap) {
        loadingImage.setImageBitmap(bitmap);
    }

    // Sets the tip text of the loading view.
    protected void showLoading(String tip) {
        loadingTip.setText(tip);
    }

    private void cancelLoadingAnimation() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelLoadingAnimation();
        dismissDialog();
        clearStateViews();
        removeNetErrorView();
    }

    protected void onReload() {
    }


    /**
     * Shared by showDialogById, showDialog and showDialogMessage, and built on first use.
     */
    private LoadingDialog2 dialog;

    protected void showDialogById(int strResId) {
        if (dialog == null) {
            dialog = new LoadingDialog2(getContext());
        }
        // No key listener is set here, so a back handler left by an earlier showDialog or
        // showDialogMessage stays on the shared dialog.
        dialog.setLoadingMessage(strResId);
        dialog.show();
    }

    /**
     * 显示请稍候 Dialog
     *
     * @param message 文本信息
     */
    protected void showDialog(Context context, String message) {
        if (dialog == null) {
            // The passed context is used only when the dialog is first created; later calls reuse
            // that dialog and ignore their context.
            dialog = new LoadingDialog2(context);
        }
        dialog.setLoadingMessage(message);
        dialog.show();

        // A back key-down dismisses through dismissDialog, and returning false lets the dialog
        // still process the key.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissDialog();
                }
                return false;
            }
        });
    }

    /**
     * 取消 dialog
     */
    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void showDialogMessage(String message) {
        if (dialog == null) {
            dialog = new LoadingDialog2(getContext());
        }
        dialog.setLoadingMessage(message);
        dialog.show();

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissDialog();
                }
                return false;
            }
        });
    }
}
