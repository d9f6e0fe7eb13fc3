package http;

import com.squareup.okhttp.FormEncodingBuilder;

import base.PickerItem;
import callback.ResponseCallback;

/**
 * The older wallet's withdrawal post, sent by ApiClient2.
 */
public class WithdrawRequests {

    public static <T extends PickerItem> void postForm(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) {
        ApiClient2.post(builder, url, callback);
    }
}
