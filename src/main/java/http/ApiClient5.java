/*
 * Gives the wallet screens' names to ApiClient2's requests. Six of the seven methods post a form
 * through post, and getBankCard runs a GET. In every case a reply reaches onSuccess only with code
 * 10000.
 */
package http;

import com.squareup.okhttp.FormEncodingBuilder;

import base.PickerItem;
import callback.ResponseCallback;

/**
 * Form posts and GETs of the older wallet screens: ApiClient2's, under the names these screens call.
 */
public class ApiClient5 extends ApiClient2 {

    /**
     * These go through post, not postFormRaw, so the sign-in codes 6008 and 6009 arrive at
     * onFailure like any other code.
     */
    public static <T extends PickerItem> void sendForm(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void postFormList(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void postFrozenProducts(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void postSendCode(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void postCommitPassword(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void postCheckIdentity(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    /**
     * A GET gets no signed fields, so any parameters must already be in the url.
     */
    public static <T extends PickerItem> void getBankCard(String url, ResponseCallback<T> callback) { get(url, callback); }
}
