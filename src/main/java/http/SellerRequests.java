/*
 * Sends two seller-side requests, product counts and agent-centre info, each built as a fresh
 * ApiRequest and posted through ApiClient.postSignedForm.
 */
package http;

import android.content.Context;

import com.velreza.auction.bean.dakabean.AgentCenterInfoData;
import com.velreza.auction.bean.dakabean.SellerProductNumData;

import java.util.HashMap;
import java.util.Map;

import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import callback.HttpCallback;

public class SellerRequests {
    /**
     * Casts the Map to HashMap, so a different Map type throws ClassCastException before posting;
     * getAgentCenterInfo takes a HashMap and skips the cast.
     */
    public static RequestCanceller getSellerProductNum(Context context, Map formParams, String url, HttpCallback<SellerProductNumData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(SellerProductNumData.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    public static RequestCanceller getAgentCenterInfo(Context context, HashMap formParams, String url, HttpCallback<AgentCenterInfoData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(AgentCenterInfoData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }
}
