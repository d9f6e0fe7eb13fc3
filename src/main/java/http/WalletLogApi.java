/*
 * Sends form posts through ApiClient.postSignedForm with one static method per reply class: each
 * builds a new ApiRequest from the given url and reply class, passes it with the caller's context,
 * HashMap params and callback, and returns the RequestCanceller. No state is kept, and since every
 * method takes a HashMap, none casts.
 */
package http;

import android.content.Context;

import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import callback.HttpCallback;

import com.velreza.auction.bean.dakabean.MyBuySystemInfoDescData;
import com.velreza.auction.bean.dakabean.WalletlLogEtailData;
import com.velreza.auction.bean.dakabean.WalletlSellLogEtailData;

import java.util.HashMap;

public class WalletLogApi {

    /**
     * MyBuySystemInfoDescData reply; url and params go to ApiClient as given.
     */
    public static RequestCanceller fetchBuySystemInfoDesc(Context context, HashMap params,
                                                          String url, final HttpCallback<MyBuySystemInfoDescData> httpCallback) {
        ApiRequest<MyBuySystemInfoDescData> mApiRequest = new ApiRequest<MyBuySystemInfoDescData>();
        mApiRequest .setUrl(url).
                setResponseClass(MyBuySystemInfoDescData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * WalletlLogEtailData here and WalletlSellLogEtailData below are separate reply classes; pick
     * the method whose class matches the callback's type argument.
     */
    public static RequestCanceller fetchWalletLogDetails(Context context, HashMap params,
                                                         String url, final HttpCallback<WalletlLogEtailData> httpCallback) {
        ApiRequest<WalletlLogEtailData> mApiRequest = new ApiRequest<WalletlLogEtailData>();
        mApiRequest .setUrl(url).
                setResponseClass(WalletlLogEtailData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchWalletSellLogDetails(Context context, HashMap params,
                                                             String url, final HttpCallback<WalletlSellLogEtailData> httpCallback) {
        ApiRequest<WalletlSellLogEtailData> mApiRequest = new ApiRequest<WalletlSellLogEtailData>();
        mApiRequest .setUrl(url).
                setResponseClass(WalletlSellLogEtailData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

}
