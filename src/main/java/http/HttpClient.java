package http;

import base.PickerItem;
import callback.ResponseCallback;

/**
 * Form posts and GETs of the older auctioneer screens: ApiClient2's get and post, and fetch for a GET.
 */
public class HttpClient extends ApiClient2 {

    public static <T extends PickerItem> void fetch(String url, ResponseCallback<T> callback) { get(url, callback); }
}
