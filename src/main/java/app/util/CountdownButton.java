/*
 * Disables a button and shows a label with a count of remaining seconds, then re-enables it with
 * the plain label and notifies an optional listener.
 */
package app.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class CountdownButton {
    private CountDownTimer timer;
    private Button button;

    private CountdownListener listener;
    /**
     * total and second are in seconds; the label shows (millisUntilFinished + 15) / 1000, so 59990
     * ms left shows 60.
     */
    public CountdownButton(final Button button, final String text, final int total, final int second){

        this.button = button;
        timer = new CountDownTimer(total*1000,second*1000 - 10){

            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(text+(millisUntilFinished + 15) / 1000);
            }

            @Override
            public void onFinish() {
                // Only onFinish re-enables the button, so after cancel() the button stays disabled
                // and keeps its last count.
                button.setEnabled(true);
                button.setText(text);
                // The listener is read when the timer finishes, so setListener may be called after
                // start.
                if(listener != null){
                    listener.onFinished();
                }
            }
        };
    }

    public void start(){
        button.setEnabled(false);
        timer.start();
    }

    public void cancel(){
        if(timer != null){
            timer.cancel();
        }
    }
    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public interface CountdownListener{
        public void onFinished();
    }
}
