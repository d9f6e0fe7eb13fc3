/*
 * Lays loading and network-error views over the screen's content. contentContainer is the content
 * root, set through setContent or setContentView; showLoading, showErrorState and hideLoading add
 * and remove full-size overlays on it, and each add is posted to the container's queue. With no
 * network, showLoading shows the error view instead unless setErrorEnabled turned that off, and
 * tapping the error view starts loading again and calls onReload. A LoadingDialog2 gives a
 * blocking variant that back can close, and hideLoading and onDestroy dismiss it too. Without a
 * ViewGroup content root, overlays are never added.
 */
package com.velreza.auction.base.activity;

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

public abstract class LoadingActivity extends SwipeBackActivity {

    private ViewGroup contentContainer;
    private View errorView;
    private View loadingView;
    private ObjectAnimator rotateAnimator;
    private ImageView loadingImage;
    private TextView loadingText;
    private ViewGroup.LayoutParams matchParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private boolean errorEnabled = true;


    protected void setContent(View view){
        if (view != null && view instanceof ViewGroup) {
            // A content root that is not a ViewGroup is ignored, which leaves overlays off.
            contentContainer = (ViewGroup) view;
        }
    }

    @Override
    public void setContentView(int layoutId) {
        View view = View.inflate(this, layoutId, null);
        // The layout's root must be a ViewGroup; any other root fails this cast with
        // ClassCastException.
        contentContainer = (ViewGroup) view;
        setContentView(view);
    }

    private void initLoadingView(){
        // Inflated once and reused for later shows. setLoadingImage and setLoadingText rely on
        // these views, so they work only after a showLoading call has reached this point.
        if (loadingView == null) {
            loadingView = View.inflate(this, R.layout.layout_loading, null);
            loadingImage = (ImageView) loadingView.findViewById(R.id.iv_loading);
            loadingText = (TextView) loadingView.findViewById(R.id.tv_loading_tip);
        }
    }


    private void createErrorView(){
        if (errorView == null) {
            errorView = View.inflate(this, R.layout.layout_net_error, null);
        }
    }

    private void removeErrorView(){
        if (contentContainer != null && errorView != null)
            contentContainer.removeView(errorView);
    }

    private void removeLoadingView(){
        if (contentContainer != null && loadingView != null) {
            // Also cancels a still-pending add, so hiding before the posted runnable has run keeps
            // the loading view out.
            contentContainer.removeCallbacks(addLoadingView);
            contentContainer.removeView(loadingView);
            stopRotation();
        }
    }

    protected void setErrorEnabled(boolean errorEnabled) {
        this.errorEnabled = errorEnabled;
    }

    private void showErrorState(){
        removeLoadingView();
        removeErrorView();
        if (contentContainer != null) {
            createErrorView();
            errorView.setLayoutParams(matchParams);
            contentContainer.post(new Runnable() {
                @Override
                public void run() {
                    // The parent check keeps a second post from adding the view twice, which
                    // addView would reject because a view can have only one parent.
                    if (errorView.getParent() == null)
                        contentContainer.addView(errorView);
                    errorView.setOnClickListener(reloadListener);
                }
            });
        }
    }

    protected void showLoading(){
        // Offline with errors enabled goes to the error view; with errors disabled, the loading
        // view is shown even without a network.
        if (!isNetworkAvailable() && errorEnabled) {
            showErrorState();
        } else {
            if (contentContainer != null) {
                // Any overlay already attached is removed and a pending loading add is cancelled
                // before the new add is posted.
                removeLoadingView();
                removeErrorView();
                initLoadingView();
                loadingView.setLayoutParams(matchParams);
                contentContainer.post(addLoadingView);
            }
        }
    }

    /**
     * Posted by showLoading; removeLoadingView takes it back when the loading ends before it ran.
     */
    private final Runnable addLoadingView = new Runnable() {
        @Override
        public void run() {
            contentContainer.addView(loadingView);
            startRotation();
        }
    };

    private void startRotation() {
        // A fresh animator is made on each start: one full turn every 600 ms, linear, restarting
        // until stopRotation cancels it.
        this.rotateAnimator = ObjectAnimator.ofFloat(this.loadingImage, "rotation", new float[]{0.0F, 360.0F});
        this.rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        this.rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.setDuration(600L);
        this.rotateAnimator.start();
    }

    protected void hideLoading(){
        // Also closes the loading dialog, which screens open with showLoadingDialog and close here.
        dismissLoadingDialog();
        if (contentContainer != null) {
            removeLoadingView();
            stopRotation();
        }
    }

    protected void setLoadingImage(int resId){
        this.loadingImage.setImageResource(resId);
    }

    protected void setLoadingBitmap(Bitmap bitmap){
        this.loadingImage.setImageBitmap(bitmap);
    }

    protected void setLoadingText(String loadingTextStr){
        this.loadingText.setText(loadingTextStr);
    }

    private void stopRotation() {
        if (this.rotateAnimator != null) {
            this.rotateAnimator.cancel();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRotation();
        dismissLoadingDialog();
        hideLoading();
        removeErrorView();
    }

    private View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows a fixed "reload" toast, restarts loading (or the error view again if still
            // offline), then calls onReload for the subclass to fetch again.
            showToast("reload");
            showLoading();
            onReload();
        }
    };

    protected void onReload(){

    }

    //*************************** LoadingDialog **************************/

    private LoadingDialog2 loadingDialog;

    protected void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
        }
        loadingDialog.setLoadingMessage(message);
        loadingDialog.show();
        // Set after show on every call, replacing the previous listener. Back on key-down closes
        // the dialog, and returning false lets normal key handling continue as well.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissLoadingDialog();
                }
                return false;
            }
        });
    }

    protected void showLoadingDialog(int resId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
        }
        loadingDialog.setLoadingMessage(resId);
        loadingDialog.show();
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissLoadingDialog();
                }
                return false;
            }
        });
    }

    protected void dismissLoadingDialog() {
        // Only a created, visible dialog is dismissed, so calling this before any dialog exists
        // does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
