package util;

import android.os.AsyncTask;

import app.util.ParallelTaskRunner;

/**
 * Starts background tasks on the app's shared pool.
 */
public class TaskRunner {

    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> execute(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        return ParallelTaskRunner.executeTask(task, params);
    }
}
