/*
 * Each static method builds a new ApiRequest with the given url and its own reply class, passes it
 * with the caller's context, HashMap params and callback to ApiClient.postSignedForm, and returns
 * the RequestCanceller. There are no fields and no required call order, and since every method
 * takes a HashMap, none casts.
 */
package http;

import android.content.Context;

import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import callback.HttpCallback;

import com.velreza.auction.bean.dakabean.AuctionThemeData;
import com.velreza.auction.bean.dakabean.AuctionTimeData;
import com.velreza.auction.bean.dakabean.CompereIntroduceData;
import com.velreza.auction.bean.dakabean.LoadingData;
import com.velreza.auction.bean.dakabean.ThemeSessionDetailsData;

import java.util.HashMap;

public class AuctionThemeApi {

    /**
     * The reply class set here, LoadingData, has to match the callback's type argument; both are
     * written out separately and change together.
     */
    public static RequestCanceller fetchLoading(Context context, HashMap params,
                                                String url, final HttpCallback<LoadingData> httpCallback) {
        ApiRequest<LoadingData> mApiRequest = new ApiRequest<LoadingData>();
        mApiRequest .setUrl(url).
                setResponseClass(LoadingData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Same steps as fetchLoading; only the reply class differs, and the url alone chooses the
     * endpoint.
     */
    public static RequestCanceller fetchAuctionTheme(Context context, HashMap params,
                                                     String url, final HttpCallback<AuctionThemeData> httpCallback) {
        ApiRequest<AuctionThemeData> mApiRequest = new ApiRequest<AuctionThemeData>();
        mApiRequest .setUrl(url).
                setResponseClass(AuctionThemeData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchAuctionTime(Context context, HashMap params,
                                                    String url, final HttpCallback<AuctionTimeData> httpCallback) {
        ApiRequest<AuctionTimeData> mApiRequest = new ApiRequest<AuctionTimeData>();
        mApiRequest .setUrl(url).
                setResponseClass(AuctionTimeData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Nothing here checks params or url; whatever the caller gives, including null, goes straight
     * to ApiClient.
     */
    public static RequestCanceller fetchThemeSessionDetails(Context context, HashMap params,
                                                            String url, final HttpCallback<ThemeSessionDetailsData> httpCallback) {
        ApiRequest<ThemeSessionDetailsData> mApiRequest = new ApiRequest<ThemeSessionDetailsData>();
        mApiRequest .setUrl(url).
                setResponseClass(ThemeSessionDetailsData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * CompereIntroduceData reply; the returned canceller is not stored here, so only the caller
     * can reach it.
     */
    public static RequestCanceller fetchCompereIntroduce(Context context, HashMap params,
                                                         String url, final HttpCallback<CompereIntroduceData> httpCallback) {
        ApiRequest<CompereIntroduceData> mApiRequest = new ApiRequest<CompereIntroduceData>();
        mApiRequest .setUrl(url).
                setResponseClass(CompereIntroduceData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

}
