/*
 * Sends order, delivery, evaluation and seller-count requests, each as a static method that builds
 * a new ApiRequest from the caller's URL and a response class and posts it through
 * ApiClient.postSignedForm. The seven getOrderOut methods, A to G, have identical bodies, so only
 * the URL the caller passes decides which server action runs. The alias methods at the end build
 * nothing themselves and forward to existing methods, taking on their response class and path. No
 * state is kept between calls.
 */
package http;

import android.content.Context;

import com.velreza.auction.bean.dakabean.BuyOrderDelayReceivingData;
import com.velreza.auction.bean.dakabean.BuyOrderDetailData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.EvaluateCentreData;
import com.velreza.auction.bean.dakabean.EvaluateDetilsData;
import com.velreza.auction.bean.dakabean.OrderStatusLogData;
import com.velreza.auction.bean.dakabean.SellOrderDetailData;
import com.velreza.auction.bean.dakabean.SellerOrderNumData;

import java.util.HashMap;
import java.util.Map;

import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import callback.HttpCallback;

public class OrderRequests {

    /**
     * Target of four aliases below; changing its response class or ApiClient path also changes
     * submitAssessment, submitAddTo, postReply and postEditReply.
     */
    public static RequestCanceller getOrderOutA(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Buyer and seller detail use separate response classes, BuyOrderDetailData and
     * SellOrderDetailData, so each callback is typed to its own side.
     */
    public static RequestCanceller getBuyOrderDetail(Context context, HashMap formParams, String url, HttpCallback<BuyOrderDetailData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(BuyOrderDetailData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getSellOrderDetail(Context context, HashMap formParams, String url, HttpCallback<SellOrderDetailData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(SellOrderDetailData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Same body as getOrderOutA; only the URL supplied by the caller differs.
     */
    public static RequestCanceller getOrderOutB(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getOrderOutC(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Reached directly or through requestDelayReceive, which casts its Map argument before calling
     * here.
     */
    public static RequestCanceller getDelayReceiving(Context context, HashMap formParams, String url, HttpCallback<BuyOrderDelayReceivingData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(BuyOrderDelayReceivingData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    //order logs
    public static RequestCanceller getOrderStatusLog(Context context, HashMap formParams, String url, HttpCallback<OrderStatusLogData> callback) {
        // The response class fixes the parsed log type to OrderStatusLogData, which must match the
        // callback's type parameter.
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(OrderStatusLogData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * The only non-alias method here with a Map parameter; it casts to HashMap, so another Map
     * type throws ClassCastException and null passes through.
     */
    public static RequestCanceller getEvaluateCentre(Context context, Map formParams, String url, HttpCallback<EvaluateCentreData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(EvaluateCentreData.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    /**
     * Evaluation detail posts like the centre call but takes a HashMap, so there is no cast.
     */
    public static RequestCanceller getEvaluateDetails(Context context, HashMap formParams, String url, HttpCallback<EvaluateDetilsData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(EvaluateDetilsData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getOrderOutD(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getOrderOutE(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Seller counts come back as SellerOrderNumData rather than DakaOut, so the callback here
     * receives a typed count object.
     */
    public static RequestCanceller getSellerOrderNum(Context context, HashMap formParams, String url, HttpCallback<SellerOrderNumData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(SellerOrderNumData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getOrderOutF(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getOrderOutG(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    // The names other screens call for the same posts.
    public static RequestCanceller submitAssessment(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) { return getOrderOutA(context, formParams, url, callback); }
    /**
     * Like the alias above it, this one only forwards; submitAddTo, postReply and postEditReply
     * all post to whatever URL they are given through getOrderOutA.
     */
    public static RequestCanceller submitAddTo(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) { return getOrderOutA(context, formParams, url, callback); }
    public static RequestCanceller postReply(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) { return getOrderOutA(context, formParams, url, callback); }
    public static RequestCanceller postEditReply(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) { return getOrderOutA(context, formParams, url, callback); }
    /**
     * Crosses into UserRequests.getUserOutA rather than an order method; that method casts the Map
     * to HashMap, so the same ClassCastException rule applies.
     */
    public static RequestCanceller confirmDelivery(Context context, Map formParams, String url, HttpCallback<DakaOut> callback) { return UserRequests.getUserOutA(context, formParams, url, callback); }
    /**
     * Casts before calling getDelayReceiving, so a non-HashMap Map fails here rather than in that
     * method.
     */
    public static RequestCanceller requestDelayReceive(Context context, Map formParams, String url, HttpCallback<BuyOrderDelayReceivingData> callback) { return getDelayReceiving(context, (HashMap) formParams, url, callback); }
}
