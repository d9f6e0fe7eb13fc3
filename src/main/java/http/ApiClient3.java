package http;

import com.squareup.okhttp.FormEncodingBuilder;

import base.PickerItem;
import callback.ResponseCallback;

/**
 * Form posts and GETs of the older screens, sent by ApiClient2.
 */
public class ApiClient3 {

    public static <T extends PickerItem> void post(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) {
        ApiClient2.post(builder, url, callback);
    }

    public static <T extends PickerItem> void request(String url, ResponseCallback<T> callback) {
        ApiClient2.get(url, callback);
    }

    public static <T extends PickerItem> void get(String url, ResponseCallback<T> callback) {
        ApiClient2.get(url, callback);
    }

    public static <T extends PickerItem> void requestBalance(String url, ResponseCallback<T> callback) {
        ApiClient2.get(url, callback);
    }

    public static <T extends PickerItem> void requestSuccessData(String url, ResponseCallback<T> callback) {
        ApiClient2.get(url, callback);
    }

    public static <T extends PickerItem> void requestLiveProductData(String url, ResponseCallback<T> callback) {
        ApiClient2.get(url, callback);
    }

    public static <T extends PickerItem> void requestRongToken(String url, ResponseCallback<T> callback) {
        ApiClient2.get(url, callback);
    }

    public static <T extends PickerItem> void requestRoomData(String url, ResponseCallback<T> callback) {
        ApiClient2.get(url, callback);
    }

    public static <T extends PickerItem> void postBid(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) {
        ApiClient2.post(builder, url, callback);
    }
}
