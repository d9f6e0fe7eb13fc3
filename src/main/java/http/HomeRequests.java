/*
 * Wraps each home, search, agent, version and translation endpoint as a static call that pairs a
 * caller-supplied URL with the response class to parse into. Every method builds a fresh
 * ApiRequest, sets its URL and response class, and hands it with the form map and typed callback
 * to ApiClient; results reach the caller only through that callback. The returned RequestCanceller
 * is the handle for stopping the call. No state is kept between calls, so the methods can be
 * called in any order. Most use postSignedForm, while getMoreAgentProducts, getChangeProducts,
 * getChangeAgents and getDakaOut use postSignedFormRaw.
 */
package http;

import android.content.Context;

import com.velreza.auction.bean.dakabean.DakaAppVersionData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.DakaTranslateData;
import com.velreza.auction.bean.dakabean.HomeAgentDetailsData;
import com.velreza.auction.bean.dakabean.HomeAgentSearchData;
import com.velreza.auction.bean.dakabean.HomeAllAgentData;
import com.velreza.auction.bean.dakabean.HomeAllProductData;
import com.velreza.auction.bean.dakabean.HomeAllSearchData;
import com.velreza.auction.bean.dakabean.HomeChangeAgentData;
import com.velreza.auction.bean.dakabean.HomeChangeProductData;
import com.velreza.auction.bean.dakabean.HomeData;
import com.velreza.auction.bean.dakabean.HomeMoreAgentProductData;
import com.velreza.auction.bean.dakabean.HomeProductCategoryData;
import com.velreza.auction.bean.dakabean.HomeProductSearchData;
import com.velreza.auction.bean.dakabean.HomeProductServiceData;
import com.velreza.auction.bean.dakabean.LikeAgentData;
import com.velreza.auction.bean.dakabean.LoadingData;
import com.velreza.auction.bean.dakabean.ThemeCategoryData;

import java.util.HashMap;
import java.util.Map;

import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import callback.HttpCallback;

public class HomeRequests {
    /**
     * The response class set on the request is the same type the callback is parameterised with,
     * so the two stay in step; changing one means changing the other.
     */
    public static RequestCanceller getHomeData(Context context, HashMap formParams, String url, HttpCallback<HomeData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HomeData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Accepts any Map but casts it to HashMap, so a caller passing another Map type, such as a
     * TreeMap, gets a ClassCastException here instead of a request; null passes the cast
     * unchanged.
     */
    public static RequestCanceller getLoadingData(Context context, Map formParams, String url, HttpCallback<LoadingData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(LoadingData.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    /**
     * Same cast rule as getLoadingData; only the response class differs.
     */
    public static RequestCanceller getProductCategories(Context context, Map formParams, String url, HttpCallback<HomeProductCategoryData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HomeProductCategoryData.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    public static RequestCanceller getAllProducts(Context context, Map formParams, String url, HttpCallback<HomeAllProductData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HomeAllProductData.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    public static RequestCanceller getProductServices(Context context, Map formParams, String url, HttpCallback<HomeProductServiceData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HomeProductServiceData.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    /**
     * Takes a HashMap directly, so the map goes to ApiClient as given with no cast.
     */
    public static RequestCanceller getThemeCategories(Context context, HashMap formParams, String url, HttpCallback<ThemeCategoryData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(ThemeCategoryData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Goes through postSignedFormRaw, as do getChangeProducts, getChangeAgents and getDakaOut;
     * moving a call between the two ApiClient methods changes which path handles only that
     * request.
     */
    public static RequestCanceller getMoreAgentProducts(Context context, HashMap formParams, String url, HttpCallback<HomeMoreAgentProductData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HomeMoreAgentProductData.class);
        return ApiClient.postSignedFormRaw(context, formParams, request, callback);
    }

    public static RequestCanceller getChangeProducts(Context context, HashMap formParams, String url, HttpCallback<HomeChangeProductData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HomeChangeProductData.class);
        return ApiClient.postSignedFormRaw(context, formParams, request, callback);
    }

    public static RequestCanceller getChangeAgents(Context context, HashMap formParams, String url, HttpCallback<HomeChangeAgentData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HomeChangeAgentData.class);
        return ApiClient.postSignedFormRaw(context, formParams, request, callback);
    }

    /**
     * Combines both variations: the Map argument is cast to HashMap and the call uses
     * postSignedFormRaw.
     */
    public static RequestCanceller getDakaOut(Context context, Map formParams, String url, HttpCallback<DakaOut> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaOut.class);
        return ApiClient.postSignedFormRaw(context, (HashMap) formParams, request, callback);
    }

    /**
     * Back on postSignedForm, with the same HashMap cast rule as the other Map-typed methods.
     */
    public static RequestCanceller getAgentDetails(Context context, Map formParams, String url, HttpCallback<HomeAgentDetailsData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HomeAgentDetailsData.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    public static RequestCanceller getAllAgents(Context context, HashMap formParams, String url, HttpCallback<HomeAllAgentData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HomeAllAgentData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getLikedAgents(Context context, HashMap formParams, String url, HttpCallback<LikeAgentData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(LikeAgentData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * The three search methods differ only in response class, so each search kind needs its own
     * URL and matching callback type.
     */
    public static RequestCanceller searchProducts(Context context, HashMap formParams, String url, HttpCallback<HomeProductSearchData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HomeProductSearchData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller searchAgents(Context context, HashMap formParams, String url, HttpCallback<HomeAgentSearchData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HomeAgentSearchData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller searchAll(Context context, HashMap formParams, String url, HttpCallback<HomeAllSearchData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(HomeAllSearchData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Version lookup posts like any other form; the caller puts whatever fields the endpoint
     * expects into formParams.
     */
    public static RequestCanceller getAppVersion(Context context, HashMap formParams, String url, HttpCallback<DakaAppVersionData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaAppVersionData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getTranslation(Context context, HashMap formParams, String url, HttpCallback<DakaTranslateData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaTranslateData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Builds no request itself but forwards to UserRequests.getUserOutA, so favorites share that
     * method's DakaOut response class and postSignedForm path; the HashMap fits its Map parameter
     * and survives its cast back to HashMap.
     */
    public static RequestCanceller postFavorite(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) { return UserRequests.getUserOutA(context, formParams, url, callback); }
}
