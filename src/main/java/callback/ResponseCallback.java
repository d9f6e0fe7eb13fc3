package callback;

/**
 * HttpCallback of the older screens' requests. Some of them override a(result) and a(code,
 * message) for onSuccess and onError, or onError() for a request that found no network.
 */
public abstract class ResponseCallback<T> extends HttpCallback<T> {

    @Override
    public void onSuccess(T result) { a(result); }
    public void a(T result) { }

    @Override
    public void onError(int code, String message) { a(code, message); }
    public void a(int code, String message) { }

    @Override
    public void onNetworkUnavailable() { onError(); }
    public void onError() { }
}
