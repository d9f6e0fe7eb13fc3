/*
 * Adapts WithdrawPasswordPopup to the PasswordInputListener callback. The superclass's completion
 * listener forwards the entered password to onInputFinish, and amount and activity are passed
 * through unchanged.
 */
package com.velreza.auction.view.paypwd;

import android.app.Activity;

import com.velreza.auction.view.dakaview.WithdrawPasswordPopup;

/**
 * The six-digit pay password popup (WithdrawPasswordPopup) reporting through
 * PasswordInputListener.onInputFinish.
 */
public class PayPasswordPopup extends WithdrawPasswordPopup {

    public interface PasswordInputListener {
        void onInputFinish(String password);
    }

    public PayPasswordPopup(String amount, Activity activity, final PasswordInputListener listener) {
        super(amount, activity, new OnPasswordCompleteListener() {
            @Override
            public void onComplete(String password) {
                // A null listener is allowed, and the finished password is then dropped.
                if (listener != null) {
                    listener.onInputFinish(password);
                }
            }
        });
    }
}
