/*
 * Gives the names some screens call to ApiClient2's requests. Each method passes its arguments
 * unchanged to get or post, so signing, sending and parsing happen exactly as there.
 */
package http;

import com.squareup.okhttp.FormEncodingBuilder;

import base.PickerItem;
import callback.ResponseCallback;

/**
 * Form posts and GETs of the older screens: ApiClient2's, under the names these screens call.
 */
public class ApiClient3 extends ApiClient2 {

    /**
     * These GETs send no form and no signature, so the url must already carry its whole query.
     */
    public static <T extends PickerItem> void request(String url, ResponseCallback<T> callback) { get(url, callback); }
    public static <T extends PickerItem> void requestBalance(String url, ResponseCallback<T> callback) { get(url, callback); }
    public static <T extends PickerItem> void requestSuccessData(String url, ResponseCallback<T> callback) { get(url, callback); }
    public static <T extends PickerItem> void requestLiveProductData(String url, ResponseCallback<T> callback) { get(url, callback); }
    public static <T extends PickerItem> void requestRongToken(String url, ResponseCallback<T> callback) { get(url, callback); }
    public static <T extends PickerItem> void requestRoomData(String url, ResponseCallback<T> callback) { get(url, callback); }
    /**
     * The only form post here: the builder's fields are merged with the shared fields and signed
     * by signedForm.
     */
    public static <T extends PickerItem> void postBid(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
}
