package callback;

/**
 * An AsyncCallback whose result is a plain Object.
 */
public abstract class BackgroundTask extends AsyncCallback<Object> {
}
