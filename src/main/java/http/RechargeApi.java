/*
 * Sends RechargeData form posts through ApiClient.postSignedForm; both methods take a Map, cast it
 * to HashMap and return the RequestCanceller, so a params map of another type throws
 * ClassCastException.
 */
package http;

import android.content.Context;

import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import callback.HttpCallback;

import com.velreza.auction.bean.dakabean.RechargeData;

import java.util.HashMap;
import java.util.Map;

public class RechargeApi {

    public static RequestCanceller fetchRecharge(Context context, Map params,
                                                 String url, final HttpCallback<RechargeData> httpCallback) {
        ApiRequest<RechargeData> mApiRequest = new ApiRequest<RechargeData>();
        mApiRequest .setUrl(url).
                setResponseClass(RechargeData.class);
        return ApiClient.postSignedForm(context, (HashMap) params, mApiRequest, httpCallback);
    }

    /**
     * Identical to fetchRecharge down to the reply class, so the two send the same request for the
     * same url and params.
     */
    public static RequestCanceller fetchRechargeAlternate(Context context, Map params,
                                                 String url, final HttpCallback<RechargeData> httpCallback) {
        ApiRequest<RechargeData> mApiRequest = new ApiRequest<RechargeData>();
        mApiRequest .setUrl(url).
                setResponseClass(RechargeData.class);
        return ApiClient.postSignedForm(context, (HashMap) params, mApiRequest, httpCallback);
    }

}
