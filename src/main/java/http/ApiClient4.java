package http;

import com.squareup.okhttp.FormEncodingBuilder;

import base.PickerItem;
import callback.ResponseCallback;

/**
 * Form posts and GETs of the older screens, sent by ApiClient2.
 */
public class ApiClient4 {

    public static <T extends PickerItem> void get(String url, ResponseCallback<T> callback) {
        ApiClient2.get(url, callback);
    }

    public static <T extends PickerItem> void post(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) {
        ApiClient2.post(builder, url, callback);
    }

    public static <T extends PickerItem> void postForm(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) {
        ApiClient2.post(builder, url, callback);
    }
}
