package callback;

/**
 * Work run by a screen's executeTask: the background part off the main thread, the start and
 * result parts on it. The runners call onPreExecute/onStart/onTaskStart, doInBackground or
 * runInBackground, and onPostExecute/onResult/onTaskResult; each name passes on to the next one of
 * its kind, so a callback overrides whichever name it likes.
 */
public abstract class AsyncCallback<T> {

    public void onPreExecute() { onStart(); }
    public void onStart() { onTaskStart(); }
    public void onTaskStart() { }
    public T doInBackground() { return runInBackground(); }
    public T runInBackground() { return null; }
    public void onPostExecute(T result) { onResult(result); }
    public void onResult(T result) { onTaskResult(result); }
    public void onTaskResult(T result) { onComplete(result); }
    public void onComplete(T result) { }
}
