/*
 * Sends older-API actions by turning a request bean into signed form fields and posting them to
 * one servlet address with the action name appended. Each named method only picks the action and
 * the bean and then goes through request. ApiClient2 does the signing, sending and reply handling.
 */
package api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvitro.bean.AddressInfo;
import com.squareup.okhttp.Request;
import com.velreza.auction.bean.req.ReqEbUserAddressAddBean;
import com.velreza.auction.bean.req.ReqEbUserAddressDeleteBean;
import com.velreza.auction.bean.req.ReqEbUserAddressListBean;

import java.util.HashMap;
import java.util.Map;

import base.PickerItem;
import callback.ResponseCallback;
import http.ApiClient2;

/**
 * Client of the older API: each action posts the fields of its request bean, signed like every
 * form, to SERVLET + action; the reply's "data" is read into the callback's bean. The form posts
 * of the v1-v4 paths are ApiClient2's.
 */
public class ApiClient extends ApiClient2 {
    private static final String SERVLET = "https://api.example/entrance/servlet/";

    public static <T extends PickerItem> void request(String action, Object body, ResponseCallback<T> callback) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Gson turns the bean into a JSON object, and each top-level field becomes one form field;
        // fields Gson leaves out, such as null ones by default, are not sent.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(body).getAsJsonObject().entrySet()) {
            JsonElement value = field.getValue();
            // Strings and numbers are sent as plain text, while nested objects and arrays are sent
            // as their JSON text, e.g. {"addressId":7} becomes addressId=7 and a list field
            // becomes its bracketed JSON.
            map.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        ApiClient2.send(new Request.Builder().url(SERVLET + action).post(ApiClient2.signedForm(map)).build(), callback, false, true);
    }

    public static <T extends PickerItem> void getAddressList(ResponseCallback<T> callback) {
        request("EbUserAddressList", new ReqEbUserAddressListBean(), callback);
    }

    public static <T extends PickerItem> void addAddress(ReqEbUserAddressAddBean bean, ResponseCallback<T> callback) {
        request("EbUserAddressAdd", bean, callback);
    }

    public static <T extends PickerItem> void updateAddress(AddressInfo address, ResponseCallback<T> callback) {
        request("EbUserAddressUpdate", address, callback);
    }

    public static <T extends PickerItem> void deleteAddress(int addressId, ResponseCallback<T> callback) {
        ReqEbUserAddressDeleteBean bean = new ReqEbUserAddressDeleteBean();
        // The id is set on a fresh bean before it is sent as the EbUserAddressDelete action.
        bean.addressId = addressId;
        request("EbUserAddressDelete", bean, callback);
    }

    /**
     * This overload takes an address id and deletes that address, unlike the action-name request
     * above.
     */
    public static <T extends PickerItem> void request(int addressId, ResponseCallback<T> callback) { deleteAddress(addressId, callback); }
}
