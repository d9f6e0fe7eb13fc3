package dh;

import base.PickerItem;
import callback.ResponseCallback;
import http.ApiClient2;

/**
 * GET of the older auctioneer list, sent by ApiClient2.
 */
public class RequestClient {

    public static <T extends PickerItem> void request(String url, ResponseCallback<T> callback) {
        ApiClient2.get(url, callback);
    }
}
