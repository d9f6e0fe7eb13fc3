package callback;

/**
 * HttpCallback of the older screens' requests: a screen overrides only the calls it needs, so
 * onSuccess does nothing here. Some screens override onError() for a request that found no network.
 */
public abstract class ResponseCallback<T> extends HttpCallback<T> {

    @Override
    public void onSuccess(T result) { }

    @Override
    public void onNetworkUnavailable() { onError(); }
    public void onError() { }
}
