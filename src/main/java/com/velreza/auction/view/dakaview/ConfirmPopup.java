/*
 * Shows a full-screen confirmation panel whose message is picked by an integer type, and reports a
 * tap on the confirm button to one ConfirmListener. The constructor does all setup through
 * initView, so the panel is ready as soon as it exists. show attaches it to the bottom of an
 * activity's decor view and slides the content up. Confirm, cancel and a tap on the root view all
 * close the panel through dismissWithAnimation, which slides the content down and calls dismiss
 * only when that animation ends.
 */
package com.velreza.auction.view.dakaview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velreza.auction.R;

/**
 * 确认面板
 */

public class ConfirmPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Receives onConfirm; when it is null, the confirm button only closes the panel.
     */
    private ConfirmPopup.ConfirmListener listener;
    private Context context;
	private TextView messageText;
    private TextView confirmButton;
    private TextView cancelButton;
    private int type; //类型
    public View contentView;

    /**
     * 监听器
     */
    public interface ConfirmListener {
        /**
         * 执行确认
         */
        void onConfirm();
    }

    /**
     * Fields are stored before initView runs, because initView reads type and context to inflate
     * the layout and choose the message.
     */
    public ConfirmPopup(int type, Context context, ConfirmPopup.ConfirmListener listener) {
        this.type = type;
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.set_update_mobile_num, null);
        messageText = (TextView) contentView.findViewById(R.id.tv_info_tit) ;
        confirmButton = (TextView) contentView.findViewById(R.id.tv_ok_update) ;
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cance) ;
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
		// The root is sized MATCH_PARENT in both directions below, so a tap anywhere the buttons
		// do not cover reaches onClick as contentView and closes the panel.
		contentView.setOnClickListener(this);

        // Types 1, 10 and 11 each have their own text; any other value, including 0 or negative
        // numbers, falls through to the login-password message.
        if (type == 1) {
            // 更换手机号
            messageText.setText("确认更换手机号？更换成功后，下次将使用新手机号登录。");
        } else if (type == 10) {
            // 修改支付密码
            messageText.setText("要修改支付密码吗？修改后，下次体现、支付将使用新密码。");
        } else if (type == 11) {
            // 忘记支付密码
            messageText.setText("忘记支付密码？修改后，下次体现、支付将使用新密码。");
        }else {
            // 修改登录密码
            messageText.setText("确认修改密码？修改成功后，下次将使用新密码登录。");
        }
		
        onViewReady();

        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.FadeInPopWin);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }


    private void onViewReady() {


    }

    /**
     * 显示面板
     *
     * @param parentActivity
     */
    public void show(Activity parentActivity) {
        if (parentActivity != null) {

            // The y offset starts at 1.0 of the view's own height and ends at 0, so the content
            // slides up from below into place; with a 10 ms duration the slide is nearly instant.
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0);
            // A null activity skips both showing and animating, so calling show with null does
            // nothing.
            this.showAtLocation(parentActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            animation.setDuration(10);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            contentView.startAnimation(animation);
        }
    }


    /**
     * 关闭，带动画效果
     */
    public void dismissWithAnimation() {
        // The reverse of the opening slide: y runs from 0 to one full own height, moving the
        // content down out of view.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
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
                // dismiss waits for the animation's end so the window stays attached while the
                // content moves; dismissing first would remove it before the slide could be seen.
                ConfirmPopup.this.dismiss();
            }
        });
        contentView.startAnimation(animation);
    }


    @Override
    public void onClick(View v) {
        if (v == contentView) {
            dismissWithAnimation();
        } else if (v == confirmButton) {
            // 确定
            if (listener != null) {
                // The listener runs before the close animation starts, so its work happens while
                // the panel is still on screen.
                listener.onConfirm();
            }
            dismissWithAnimation();
        } else if (v == cancelButton) {
            // 取消
            dismissWithAnimation();
        }
    }
}
