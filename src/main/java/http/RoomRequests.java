/*
 * Sends auction room requests for the full product list, a hand bid and the bid record. Each one
 * sets the caller's URL and response class on a new ApiRequest and posts it with
 * ApiClient.postSignedForm, returning the RequestCanceller that lets the caller stop a pending
 * call.
 */
package http;

import android.content.Context;

import com.velreza.auction.bean.dakabean.HandBidData;
import com.velreza.auction.bean.dakabean.RoomAllProductData;
import com.velreza.auction.bean.dakabean.RoomBidRecodeData;

import java.util.HashMap;
import java.util.Map;

import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import callback.HttpCallback;

public class RoomRequests {
    /**
     * Casts its Map to HashMap, so only a HashMap, a subclass of it or null gets through without a
     * ClassCastException.
     */
    public static RequestCanceller getRoomAllProducts(Context context, Map formParams, String url, HttpCallback<RoomAllProductData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(RoomAllProductData.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    /**
     * Takes a HashMap, so it passes through without a cast; the parsed HandBidData reaches the
     * caller only through the callback.
     */
    public static RequestCanceller handBid(Context context, HashMap formParams, String url, HttpCallback<HandBidData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HandBidData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getRoomBidRecords(Context context, HashMap formParams, String url, HttpCallback<RoomBidRecodeData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(RoomBidRecodeData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }
}
