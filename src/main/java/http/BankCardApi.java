/*
 * Each static method makes a new ApiRequest, sets the url it was given and a reply class, and
 * hands it with the caller's context, params and callback to ApiClient.postSignedForm, returning
 * the RequestCanceller. No state is kept and no call order is needed. Methods typed with Map cast
 * params to HashMap first, and the four methods at the end carry no logic of their own and route
 * through fetchUserCardNo.
 */
package http;

import android.content.Context;

import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import callback.HttpCallback;

import com.velreza.auction.bean.dakabean.BankCardListData;
import com.velreza.auction.bean.dakabean.CheckBindCardData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.DefaultBankInfoData;
import com.velreza.auction.bean.dakabean.MarginRecordListData;
import com.velreza.auction.bean.dakabean.OrganizationBankData;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method here uses the same signed form post. Eight of the fourteen methods read replies as
 * DakaOut, so for those the url alone decides what comes back.
 */
public class BankCardApi {

    /**
     * BankCardListData must match the callback's type argument; the generic type and the class
     * literal are written separately.
     */
    public static RequestCanceller fetchBankCardList(Context context, HashMap params,
                                                     String url, final HttpCallback<BankCardListData> httpCallback) {
        ApiRequest<BankCardListData> mApiRequest = new ApiRequest<BankCardListData>();
        mApiRequest .setUrl(url).
                setResponseClass(BankCardListData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * fetchUserCardNo is the DakaOut body the four aliases at the end call, so changing it changes
     * all of them; fetchBankCardInfo, fetchAllOrganizations and fetchAgentOrganizations hold their
     * own copies and would not follow.
     */
    public static RequestCanceller fetchUserCardNo(Context context, HashMap params,
                                                   String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * CheckBindCardData reply; params is already a HashMap, so no cast is made and none can fail.
     */
    public static RequestCanceller fetchCheckBindCard(Context context, HashMap params,
                                                      String url, final HttpCallback<CheckBindCardData> httpCallback) {
        ApiRequest<CheckBindCardData> mApiRequest = new ApiRequest<CheckBindCardData>();
        mApiRequest .setUrl(url).
                setResponseClass(CheckBindCardData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Same body as fetchUserCardNo; which server call runs depends only on the url.
     */
    public static RequestCanceller fetchBankCardInfo(Context context, HashMap params,
                                                     String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchAllOrganizations(Context context, HashMap params,
                                                         String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Code identical to fetchAllOrganizations above, reply class included; only the urls callers
     * pass set the two apart.
     */
    public static RequestCanceller fetchAgentOrganizations(Context context, HashMap params,
                                                           String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * OrganizationBankData reply; url and params go to ApiClient as given.
     */
    public static RequestCanceller fetchOrganizationBank(Context context, HashMap params,
                                                         String url, final HttpCallback<OrganizationBankData> httpCallback) {
        ApiRequest<OrganizationBankData> mApiRequest = new ApiRequest<OrganizationBankData>();
        mApiRequest .setUrl(url).
                setResponseClass(OrganizationBankData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchDefaultBankInfo(Context context, HashMap params,
                                                        String url, final HttpCallback<DefaultBankInfoData> httpCallback) {
        ApiRequest<DefaultBankInfoData> mApiRequest = new ApiRequest<DefaultBankInfoData>();
        mApiRequest .setUrl(url).
                setResponseClass(DefaultBankInfoData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Line for line the same as fetchDefaultBankInfo, same reply class too, so with the same url
     * and params the two send the same request.
     */
    public static RequestCanceller fetchDefaultBankInfoAlternate(Context context, HashMap params,
                                                        String url, final HttpCallback<DefaultBankInfoData> httpCallback) {
        ApiRequest<DefaultBankInfoData> mApiRequest = new ApiRequest<DefaultBankInfoData>();
        mApiRequest .setUrl(url).
                setResponseClass(DefaultBankInfoData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Accepts any Map at compile time but casts it to HashMap when posting.
     */
    public static RequestCanceller fetchMarginRecordList(Context context, Map params,
                                                         String url, final HttpCallback<MarginRecordListData> httpCallback) {
        ApiRequest<MarginRecordListData> mApiRequest = new ApiRequest<MarginRecordListData>();
        mApiRequest .setUrl(url).
                setResponseClass(MarginRecordListData.class);
        // A map that is not a HashMap, such as a TreeMap, throws ClassCastException here; null
        // passes the cast and goes to ApiClient as null.
        return ApiClient.postSignedForm(context, (HashMap) params, mApiRequest, httpCallback);
    }

    // The names the card screens call for the same DakaOut post; fetchUserCardNo sends it.
    public static RequestCanceller fetchDakaOut1(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchUserCardNo(context, params, url, httpCallback); }
    /**
     * Like fetchDakaOut1, these take a HashMap and pass straight through to fetchUserCardNo, so
     * each behaves exactly as that method does for the same url.
     */
    public static RequestCanceller fetchDakaOut2(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchUserCardNo(context, params, url, httpCallback); }
    public static RequestCanceller fetchDakaOut3(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchUserCardNo(context, params, url, httpCallback); }
    public static RequestCanceller fetchDakaOut4(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchUserCardNo(context, params, url, httpCallback); }
}
