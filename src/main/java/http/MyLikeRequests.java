/*
 * Two liked-item requests that each set a URL and response class on a new ApiRequest and post the
 * form through ApiClient.postSignedForm, returning its RequestCanceller.
 */
package http;

import android.content.Context;

import com.velreza.auction.bean.dakabean.MyLikeData;
import com.velreza.auction.bean.dakabean.MyLikeJoinData;

import java.util.HashMap;
import java.util.Map;

import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import callback.HttpCallback;

public class MyLikeRequests {
    /**
     * Casts the Map to HashMap, so a non-HashMap argument throws ClassCastException before
     * posting; getMyLikeJoins takes a HashMap and needs no cast.
     */
    public static RequestCanceller getMyLikes(Context context, Map formParams, String url, HttpCallback<MyLikeData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(MyLikeData.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    public static RequestCanceller getMyLikeJoins(Context context, HashMap formParams, String url, HttpCallback<MyLikeJoinData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(MyLikeJoinData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }
}
