package app.http;

import android.os.AsyncTask;

import com.squareup.okhttp.Call;

/**
 * Handle of one request sent by ApiClient: its call and the task that waits for the reply.
 */
public class RequestCanceller {
    private final Call call;
    private final AsyncTask task;

    public RequestCanceller(Call call, AsyncTask task) {
        this.call = call;
        this.task = task;
    }

    public void cancel() {
        call.cancel();
        task.cancel(true);
    }
}
