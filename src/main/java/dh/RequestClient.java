package dh;

import base.PickerItem;
import callback.ResponseCallback;
import http.ApiClient2;

/**
 * GET of the older auctioneer list: ApiClient2's get, under the name its screen calls.
 */
public class RequestClient extends ApiClient2 {

    public static <T extends PickerItem> void request(String url, ResponseCallback<T> callback) { get(url, callback); }
}
