package callback;

/**
 * Callback of one request sent through ApiClient. onStart runs before the request goes out, then
 * onSuccess gets the reply bean when its code is 10000, or onFailure gets the code and message of
 * any other reply (-1 when no reply could be read), and onFinish comes last. Without a network only
 * onNoNetwork is called. The other methods are the names some screens override for the same
 * moments: onFailure passes on to onError, onNoNetwork to onNetworkError and onNetworkUnavailable,
 * onFinish to onComplete.
 */
public abstract class HttpCallback<T> {

    public void onStart() { }

    public abstract void onSuccess(T result);

    public void onFailure(int code, String message) { onError(code, message); }
    public void onError(int code, String message) { }

    public void onNoNetwork() {
        onNetworkError();
        onFinish();
    }

    public void onNetworkError() { onNetworkUnavailable(); }
    public void onNetworkUnavailable() { }
    public void onFinish() { onComplete(); }
    public void onComplete() { }
}
