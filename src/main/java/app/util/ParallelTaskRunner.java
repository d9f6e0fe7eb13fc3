/*
 * Runs AsyncTasks on one shared pool with 15 core threads, a queue of 10 and up to 128 threads.
 * Following the ThreadPoolExecutor rules, a task starts a core thread while fewer than 15 exist,
 * otherwise waits in the queue, and only a full queue leads to extra threads; past 128 threads
 * plus a full queue, the default policy throws RejectedExecutionException. For example, 30 tasks
 * at once give 15 running, 10 queued and 5 on extra threads. Extra threads end after 1 second
 * idle.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ParallelTaskRunner {
    private ParallelTaskRunner(){
    }

    private static final int CORE_POOL_SIZE = 15;
    private static final int MAX_POOL_SIZE = 128;
    private static final int KEEP_ALIVE_SECONDS = 1;
    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(10);
    private static final ThreadFactory threadFactory = new ParallelThreadFactory();
    private static final ThreadPoolExecutor executor
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS,
            KEEP_ALIVE_UNIT, workQueue, threadFactory);

    @SuppressLint("NewApi")
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result>
    executeTask(AsyncTask<Params, Progress, Result> task, Params... params) {
        // Before Honeycomb executeOnExecutor does not exist, so the task runs through the
        // platform's default execute instead of this pool.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(executor, params);
        } else {
            task.execute(params);
        }
        // Returns the same task so the caller can cancel it or read its result.
        return task;
    }

    /**
     * A thread factory that names its threads "AsyncTask #" plus a running number.
     *
     */
    private static class ParallelThreadFactory implements ThreadFactory {
        /**
         * Thread names match those of BoundedTaskRunner, so a thread's name alone does not tell
         * the two pools apart.
         */
        private final AtomicInteger count = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #"+count.getAndIncrement());
        }
    }
}
