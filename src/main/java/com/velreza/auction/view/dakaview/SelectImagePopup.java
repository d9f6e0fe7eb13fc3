/*
 * Full-screen action sheet with up to three text buttons, whose labels and visibility depend on
 * type. A tap on either of the first two buttons notifies the listener and then slides the sheet
 * out. The cancel button and background taps only slide it out. Each slide lasts 10 ms, and
 * dismiss() runs only when the slide-out ends.
 */
package com.velreza.auction.view.dakaview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velreza.auction.R;

public class SelectImagePopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    private ImageSelectListener callback;
    /**
     * Read only during construction to choose the button labels and visibility.
     */
    private int type;

    public View rootView;
    private TextView cameraView, albumView, cancelView;


    public SelectImagePopup(int type, Context context, ImageSelectListener callback) {
        this.type = type;
        this.context = context;
        this.callback = callback;

        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.seller_select_img_pop, null);
        cameraView = (TextView) rootView.findViewById(R.id.tv_camera);
        albumView = (TextView) rootView.findViewById(R.id.tv_mobile_pic);
        cancelView = (TextView) rootView.findViewById(R.id.tv_seller_cance);

        cameraView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // Background taps are routed to onClick, which treats them the same as cancel.
        rootView.setOnClickListener(this);
        // For type 1 only cameraView shows, labelled 回复, so 回复 fires onCameraClick. For type 2, 删除
        // fires onCameraClick and 回复 fires onAlbumClick. Any other type keeps the layout's labels
        // and visibility.
        switch (type) {
            case 1:
                cameraView.setText("回复");
                albumView.setVisibility(View.GONE);
                cancelView.setText("取消");
                break;
            case 2:
                cameraView.setText("删除");
                albumView.setText("回复");
                cancelView.setText("取消");
                cameraView.setVisibility(View.VISIBLE);
                break;
        }

        // The popup's window settings are applied after the labels are set. The content view is
        // installed last, once it is fully configured.
        bindListeners();

        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.FadeInPopWin);
        setContentView(rootView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void bindListeners() {

    }

    /**
     * The parameter shadows the context field, and null makes the call do nothing. The sheet is
     * anchored at the bottom of the decor view and slides up from one of its own heights below.
     */
    public void show(Activity context) {
        if (context != null) {
            Animation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f);
            showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

            // At 10 ms the slide is close to instant.
            animation.setDuration(10);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            rootView.startAnimation(animation);
        }
    }

    /**
     * The window stays shown until the 10 ms slide-down ends, and only then is dismiss() called.
     */
    public void dismissWithAnimation() {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(10);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });
        rootView.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // For both action buttons the listener is notified before the slide-out starts. With a
        // null listener the sheet still slides out.
        if (v == rootView) {
            dismissWithAnimation();
        } else if (v == cameraView) {
            if (callback != null) {
                callback.onCameraClick();
            }
            dismissWithAnimation();
        } else if (v == albumView) {
            if (callback != null) {
                callback.onAlbumClick();
            }
            dismissWithAnimation();
        } else if (v == cancelView) {
            dismissWithAnimation();
        }
    }

    /**
     * onCameraClick fires for the first button and onAlbumClick for the second, whatever labels
     * type gave them.
     */
    public interface ImageSelectListener {
        void onCameraClick();

        void onAlbumClick();

    }

}
