/*
 * Adapts CountdownButton's onFinished callback to this class's onFinish listener, and the
 * constructor arguments go to CountdownButton unchanged.
 */
package util;

import android.widget.Button;

import app.util.CountdownButton;

/**
 * The send-code button countdown (CountdownButton) with the finish callback the account screens
 * implement.
 */
public class CountdownTimer extends CountdownButton {

    public CountdownTimer(Button button, String text, int total, int second) {
        super(button, text, total, second);
    }

    public void setListener(final CountdownListener listener) {
        // A wrapper is registered even for a null listener, and it then does nothing when the
        // countdown ends.
        super.setListener(new CountdownButton.CountdownListener() {
            @Override
            public void onFinished() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * Another name for setListener.
     */
    public void setOnFinishListener(CountdownListener listener) {
        setListener(listener);
    }

    public interface CountdownListener {
        void onFinish();
    }
}
