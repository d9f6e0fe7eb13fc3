/*
 * Sends account requests: counts, login variants, registration, verification codes, phone-code
 * checks and several DakaOut calls. Most methods build a new ApiRequest from the caller's URL and
 * a response class and post it through ApiClient.postSignedForm, returning the RequestCanceller.
 * loginWithWechat assembles its own form map from string arguments, CheckCodePhoneAlt forwards to
 * checkCodePhoneAlt, and postForm skips ApiClient for ApiClient2.post with an OkHttp form builder.
 * Several pairs, such as login and loginAlt, have bodies that at most differ in whether the map is
 * typed Map or HashMap, so the URL passed is what tells them apart.
 */
package http;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.velreza.auction.bean.dakabean.CheckCodePhoneData;
import com.velreza.auction.bean.dakabean.CountData;
import com.velreza.auction.bean.dakabean.DakaLoginData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.DakaRegistLoginData;
import com.velreza.auction.bean.dakabean.DakaVerificationCodeData;
import com.velreza.auction.bean.dakabean.LoginNewData;
import com.velreza.auction.bean.dakabean.RepRegistData;
import com.velreza.auction.bean.dakabean.RspLoginBean;
import com.velreza.auction.bean.dakabean.UserCentreData;
import com.velreza.auction.bean.dakabean.VerficationCodeData;

import java.util.HashMap;
import java.util.Map;

import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import base.PickerItem;
import callback.HttpCallback;
import callback.ResponseCallback;

public class UserRequests {
    /**
     * Counts are parsed into CountData; like most methods here it passes the HashMap on unchanged.
     */
    public static RequestCanceller getCount(Context context, HashMap formParams, String url, HttpCallback<CountData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(CountData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller login(Context context, HashMap formParams, String url, HttpCallback<RspLoginBean> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(RspLoginBean.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Casts Map to HashMap, so another Map type throws ClassCastException here; null passes the
     * cast.
     */
    public static RequestCanceller loginNew(Context context, Map formParams, String url, HttpCallback<LoginNewData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(LoginNewData.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    /**
     * Also the target of HomeRequests.postFavorite and OrderRequests.confirmDelivery, so any
     * change to its response class or ApiClient path reaches those callers too.
     */
    public static RequestCanceller getUserOutA(Context context, Map formParams, String url, HttpCallback<DakaOut> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    /**
     * Same body as getUserOutA except the parameter is already a HashMap; getUserOutC and
     * getUserOutD match it as well.
     */
    public static RequestCanceller getUserOutB(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * getVerificationCodeAlt has the same body and response class, so only the URL separates the
     * two.
     */
    public static RequestCanceller getVerificationCode(Context context, HashMap formParams, String url, HttpCallback<VerficationCodeData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(VerficationCodeData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getUserCentre(Context context, HashMap formParams, String url, HttpCallback<UserCentreData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(UserCentreData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Parses into DakaVerificationCodeData rather than VerficationCodeData, so its callback type
     * differs from getVerificationCode.
     */
    public static RequestCanceller getDakaVerificationCode(Context context, HashMap formParams, String url, HttpCallback<DakaVerificationCodeData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaVerificationCodeData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getVerificationCodeAlt(Context context, HashMap formParams, String url, HttpCallback<VerficationCodeData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(VerficationCodeData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller loginAlt(Context context, Map formParams, String url, HttpCallback<RspLoginBean> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(RspLoginBean.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    public static RequestCanceller loginNewAlt(Context context, HashMap formParams, String url, HttpCallback<LoginNewData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(LoginNewData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Registration parses RepRegistData, while registerLogin further down parses
     * DakaRegistLoginData.
     */
    public static RequestCanceller register(Context context, HashMap formParams, String url, HttpCallback<RepRegistData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(RepRegistData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    // Only unionid and wechat_id are sent; the remaining arguments are not used.
    public static RequestCanceller loginWithWechat(Context context, String url, String unionid, String wechatId, String openid,
                                                   String loginType, String city, String headimg, String nickname,
                                                   String province, String sex, HttpCallback<RspLoginBean> callback) {
        ApiRequest request = new ApiRequest();
        // A new map is built on every call, so nothing from an earlier login carries into this
        // form; a null unionid or wechatId is stored as a null value, which HashMap allows.
        HashMap<String, String> formParams = new HashMap<>();
        formParams.put("unionid", unionid);
        formParams.put("wechat_id", wechatId);
        // Setting the response class after filling the map is harmless, because nothing is sent
        // until postSignedForm runs.
        request.setUrl(url).setResponseClass(RspLoginBean.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Casts Map to HashMap under the same rule as loginNew.
     */
    public static RequestCanceller loginDaka(Context context, Map formParams, String url, HttpCallback<DakaLoginData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaLoginData.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    public static RequestCanceller checkCodePhone(Context context, HashMap formParams, String url, HttpCallback<CheckCodePhoneData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(CheckCodePhoneData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller checkCodePhoneAlt(Context context, HashMap formParams, String url, HttpCallback<CheckCodePhoneData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(CheckCodePhoneData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getUserOutC(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Casts Map to HashMap before posting; the DakaRegistLoginData result type is what sets it
     * apart from register.
     */
    public static RequestCanceller registerLogin(Context context, Map formParams, String url, HttpCallback<DakaRegistLoginData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaRegistLoginData.class);
        return ApiClient.postSignedForm(context, (HashMap) formParams, request, callback);
    }

    public static RequestCanceller getDakaVerificationCodeAlt(Context context, HashMap formParams, String url, HttpCallback<DakaVerificationCodeData> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaVerificationCodeData.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    public static RequestCanceller getUserOutD(Context context, HashMap formParams, String url, HttpCallback<DakaOut> callback) {
        ApiRequest request = new ApiRequest();
        request.setUrl(url).setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, formParams, request, callback);
    }

    /**
     * Differs from checkCodePhoneAlt only by its capital C, which Java treats as a separate method
     * name. It accepts any Map and casts to HashMap before forwarding, so the cast failure for
     * other Map types happens here.
     */
    public static RequestCanceller CheckCodePhoneAlt(Context context, Map formParams, String url, HttpCallback<CheckCodePhoneData> callback) { return checkCodePhoneAlt(context, (HashMap) formParams, url, callback); }

    /**
     * The only method here that uses neither ApiRequest nor ApiClient: it hands an OkHttp
     * FormEncodingBuilder and the URL to ApiClient2.post, with the callback type bounded to
     * PickerItem subclasses. It returns void, so the caller gets no RequestCanceller.
     */
    public static <T extends PickerItem> void postForm(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { ApiClient2.post(builder, url, callback); }
}
