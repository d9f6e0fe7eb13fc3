package http;

import base.PickerItem;
import callback.ResponseCallback;

/**
 * GETs of the older auction lists, sent by ApiClient2.
 */
public class HttpGetUtil {

    public static <T extends PickerItem> void get(String url, ResponseCallback<T> callback) {
        ApiClient2.get(url, callback);
    }
}
