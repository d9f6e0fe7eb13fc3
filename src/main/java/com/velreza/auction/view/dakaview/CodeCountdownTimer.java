package com.velreza.auction.view.dakaview;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Resend-code countdown on a text view: while running it is disabled and shows "Ns后重新发送";
 * at the end it shows "重新发送" in the accent colour and can be tapped again.
 */
public class CodeCountdownTimer extends CountDownTimer {

    private final Activity activity;
    private final TextView textView;

    public CodeCountdownTimer(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            return;
        }
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s后重新发送");
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            return;
        }
        textView.setEnabled(true);
        textView.setText("重新发送");
        textView.setTextColor(Color.parseColor("#CA0A37"));
    }
}
