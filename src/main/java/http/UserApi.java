/*
 * Each method makes a new ApiRequest, sets the url it was given and a reply class, and hands it
 * with the caller's context, params and callback to ApiClient.postSignedForm, returning the
 * RequestCanceller. Nothing is stored between calls and no call order is needed. Methods declared
 * with Map cast params to HashMap before posting, so a map of another type fails with
 * ClassCastException. The one-line methods at the end add no logic: all but the last route through
 * fetchAreaList, and requestOrderList routes through fetchBuyAllOrder.
 */
package http;

import android.content.Context;

import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import callback.HttpCallback;

import com.velreza.auction.bean.dakabean.AgentApplyRejectData;
import com.velreza.auction.bean.dakabean.AgentProvinceData;
import com.velreza.auction.bean.dakabean.ApplyAgentCountryData;
import com.velreza.auction.bean.dakabean.BuyAllOrderData;
import com.velreza.auction.bean.dakabean.DakaLoginData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.DakaSellOrderData;
import com.velreza.auction.bean.dakabean.GetUserTelData;
import com.velreza.auction.bean.dakabean.MainDirectoryData;
import com.velreza.auction.bean.dakabean.MoneyBagData;
import com.velreza.auction.bean.dakabean.MoneyFreezeBalanceData;
import com.velreza.auction.bean.dakabean.MyBuyMessageListData;
import com.velreza.auction.bean.dakabean.MySellOrderData;
import com.velreza.auction.bean.dakabean.RegistAgentData;
import com.velreza.auction.bean.dakabean.ReportTitleData;
import com.velreza.auction.bean.dakabean.SalesReportData;
import com.velreza.auction.bean.dakabean.UserAddressListData;
import com.velreza.auction.bean.dakabean.UserCentreData;
import com.velreza.auction.bean.dakabean.UserTelData;
import com.velreza.auction.bean.dakabean.WalletDetailsData;

import java.util.HashMap;
import java.util.Map;

/**
 * Static wrappers with no state of their own. 36 of the 56 methods read replies as DakaOut; for
 * those, the method name is the only difference and the url passed in decides the call.
 */
public class UserApi {

    /**
     * Accepts a Map but posts it as a HashMap; the cast throws ClassCastException for other Map
     * types, after the request is built.
     */
    public static RequestCanceller fetchUserCentre(Context context, Map params,
                                                   String url, final HttpCallback<UserCentreData> httpCallback) {
        // Each call gets its own request object, so overlapping calls to this method do not share
        // a url or reply class.
        ApiRequest<UserCentreData> mApiRequest = new ApiRequest<UserCentreData>();
        mApiRequest .setUrl(url).
                setResponseClass(UserCentreData.class);
        // A null params passes the cast unchanged and reaches ApiClient as null; nothing here
        // supplies a default map.
        return ApiClient.postSignedForm(context, (HashMap) params, mApiRequest, httpCallback);
    }

    /**
     * AgentProvinceData must match the callback's type argument; the reply class and the generic
     * type are written separately and need changing together.
     */
    public static RequestCanceller fetchAgentProvince(Context context, HashMap params,
                                                      String url, final HttpCallback<AgentProvinceData> httpCallback) {
        ApiRequest<AgentProvinceData> mApiRequest = new ApiRequest<AgentProvinceData>();
        mApiRequest .setUrl(url).
                setResponseClass(AgentProvinceData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * RegistAgentData reply; params is taken as a HashMap, so no cast is needed and none can fail.
     */
    public static RequestCanceller fetchRegistAgent(Context context, HashMap params,
                                                    String url, final HttpCallback<RegistAgentData> httpCallback) {
        ApiRequest<RegistAgentData> mApiRequest = new ApiRequest<RegistAgentData>();
        mApiRequest .setUrl(url).
                setResponseClass(RegistAgentData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * fetchAreaList is the body that every one-line alias at the end except requestOrderList
     * calls, so changing its reply class or steps here changes all of those methods at once.
     */
    public static RequestCanceller fetchAreaList(Context context, HashMap params,
                                                 String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Same DakaOut body as fetchAreaList but kept as its own copy, so a change made only to
     * fetchAreaList does not reach this method.
     */
    public static RequestCanceller fetchSelfPickupArea(Context context, HashMap params,
                                                       String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Another separate DakaOut copy; at run time only the url the caller passes makes it differ
     * from fetchSelfPickupArea.
     */
    public static RequestCanceller fetchMarket(Context context, HashMap params,
                                               String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * fetchCity and fetchCountry below both read DakaOut and run identical steps, so switching
     * which one a screen calls changes nothing unless the url changes too.
     */
    public static RequestCanceller fetchCity(Context context, HashMap params,
                                             String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchCountry(Context context, HashMap params,
                                                String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * UserAddressListData reply; addUserAddress and updateUserAddress at the end read DakaOut
     * instead, so their callbacks take a different type.
     */
    public static RequestCanceller fetchUserAddressList(Context context, HashMap params,
                                                        String url, final HttpCallback<UserAddressListData> httpCallback) {
        ApiRequest<UserAddressListData> mApiRequest = new ApiRequest<UserAddressListData>();
        mApiRequest .setUrl(url).
                setResponseClass(UserAddressListData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }


    /**
     * MoneyBagData reply; the HashMap goes to ApiClient as the same object the caller passed, not
     * a copy made here.
     */
    public static RequestCanceller fetchMoneyBag(Context context, HashMap params,
                                                 String url, final HttpCallback<MoneyBagData> httpCallback) {
        ApiRequest<MoneyBagData> mApiRequest = new ApiRequest<MoneyBagData>();
        mApiRequest .setUrl(url).
                setResponseClass(MoneyBagData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }


    /**
     * fetchCoinList and fetchGoodsList below share one DakaOut body; the callback gets the same
     * reply class from either.
     */
    public static RequestCanceller fetchCoinList(Context context, HashMap params,
                                                 String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchGoodsList(Context context, HashMap params,
                                                  String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Whatever the name says, this method only posts: its code matches the read methods around it,
     * so any update rests entirely on the url and params the caller sends.
     */
    public static RequestCanceller updateBargainRate(Context context, HashMap params,
                                                     String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }


    /**
     * A DakaOut copy with no cast; a null or empty url goes to ApiClient as given.
     */
    public static RequestCanceller fetchFixedValue(Context context, HashMap params,
                                                   String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Reads UserTelData, a different class from the GetUserTelData of fetchGetUserTel, so a
     * callback written for one cannot be passed to the other.
     */
    public static RequestCanceller fetchUserTel(Context context, HashMap params,
                                                String url, final HttpCallback<UserTelData> httpCallback) {
        ApiRequest<UserTelData> mApiRequest = new ApiRequest<UserTelData>();
        mApiRequest .setUrl(url).
                setResponseClass(UserTelData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Same code as AgentApi.fetchCityList, reply class included; either can be called with the
     * same url to the same effect.
     */
    public static RequestCanceller fetchCityList(Context context, HashMap params,
                                                 String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * DakaOut copy; no wallet check happens in this method, so any check is outside it.
     */
    public static RequestCanceller fetchCheckWallet(Context context, HashMap params,
                                                    String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }


    /**
     * WalletDetailsData reply; the returned canceller is not kept here, so only the caller can
     * reach it afterwards.
     */
    public static RequestCanceller fetchWalletDetails(Context context, HashMap params,
                                                      String url, final HttpCallback<WalletDetailsData> httpCallback) {
        ApiRequest<WalletDetailsData> mApiRequest = new ApiRequest<WalletDetailsData>();
        mApiRequest .setUrl(url).
                setResponseClass(WalletDetailsData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * SalesReportData here and ReportTitleData below come from methods with identical steps; only
     * the reply class and the url separate them.
     */
    public static RequestCanceller fetchSalesReport(Context context, HashMap params,
                                                    String url, final HttpCallback<SalesReportData> httpCallback) {
        ApiRequest<SalesReportData> mApiRequest = new ApiRequest<SalesReportData>();
        mApiRequest .setUrl(url).
                setResponseClass(SalesReportData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchReportTitle(Context context, HashMap params,
                                                    String url, final HttpCallback<ReportTitleData> httpCallback) {
        ApiRequest<ReportTitleData> mApiRequest = new ApiRequest<ReportTitleData>();
        mApiRequest .setUrl(url).
                setResponseClass(ReportTitleData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * fetchAreaInfo, fetchOrderDeliveryNo, fetchServiceContact and deleteAddress are separate
     * DakaOut copies, so a change to how one posts needs the same edit in each of them.
     */
    public static RequestCanceller fetchAreaInfo(Context context, HashMap params,
                                                 String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchOrderDeliveryNo(Context context, HashMap params,
                                                        String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchServiceContact(Context context, HashMap params,
                                                       String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Nothing is deleted in this method itself; it is the same post as fetchAreaList, and the
     * effect rests on the url and params.
     */
    public static RequestCanceller deleteAddress(Context context, HashMap params,
                                                 String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Takes a Map and casts it; requestOrderList at the end also lands here, passing a HashMap, so
     * on that path the cast cannot throw.
     */
    public static RequestCanceller fetchBuyAllOrder(Context context, Map params,
                                                    String url, final HttpCallback<BuyAllOrderData> httpCallback) {
        ApiRequest<BuyAllOrderData> mApiRequest = new ApiRequest<BuyAllOrderData>();
        mApiRequest .setUrl(url).
                setResponseClass(BuyAllOrderData.class);
        return ApiClient.postSignedForm(context, (HashMap) params, mApiRequest, httpCallback);
    }

    /**
     * MySellOrderData reply; DakaSellOrderData from fetchDakaSellOrder is a different class, so
     * the two callbacks are not interchangeable.
     */
    public static RequestCanceller fetchMySellOrder(Context context, HashMap params,
                                                    String url, final HttpCallback<MySellOrderData> httpCallback) {
        ApiRequest<MySellOrderData> mApiRequest = new ApiRequest<MySellOrderData>();
        mApiRequest .setUrl(url).
                setResponseClass(MySellOrderData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Map parameter cast to HashMap when posting; a map of another type throws ClassCastException
     * once the request is built.
     */
    public static RequestCanceller fetchMoneyFreezeBalance(Context context, Map params,
                                                           String url, final HttpCallback<MoneyFreezeBalanceData> httpCallback) {
        ApiRequest<MoneyFreezeBalanceData> mApiRequest = new ApiRequest<MoneyFreezeBalanceData>();
        mApiRequest .setUrl(url).
                setResponseClass(MoneyFreezeBalanceData.class);
        return ApiClient.postSignedForm(context, (HashMap) params, mApiRequest, httpCallback);
    }

    /**
     * MyBuyMessageListData reply; HashMap params need no cast.
     */
    public static RequestCanceller fetchMyBuyMessageList(Context context, HashMap params,
                                                         String url, final HttpCallback<MyBuyMessageListData> httpCallback) {
        ApiRequest<MyBuyMessageListData> mApiRequest = new ApiRequest<MyBuyMessageListData>();
        mApiRequest .setUrl(url).
                setResponseClass(MyBuyMessageListData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * MainDirectoryData reply; url, params and callback all pass to ApiClient with no validation
     * done here.
     */
    public static RequestCanceller fetchMainDirectory(Context context, HashMap params,
                                                      String url, final HttpCallback<MainDirectoryData> httpCallback) {
        ApiRequest<MainDirectoryData> mApiRequest = new ApiRequest<MainDirectoryData>();
        mApiRequest .setUrl(url).
                setResponseClass(MainDirectoryData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Another Map-typed method: a HashMap, a LinkedHashMap or null passes the cast, any other Map
     * type does not.
     */
    public static RequestCanceller fetchApplyAgentCountry(Context context, Map params,
                                                          String url, final HttpCallback<ApplyAgentCountryData> httpCallback) {
        ApiRequest<ApplyAgentCountryData> mApiRequest = new ApiRequest<ApplyAgentCountryData>();
        mApiRequest .setUrl(url).
                setResponseClass(ApplyAgentCountryData.class);
        return ApiClient.postSignedForm(context, (HashMap) params, mApiRequest, httpCallback);
    }

    /**
     * DakaOut copy independent of fetchAreaList; the url alone picks what the amounts request
     * reaches.
     */
    public static RequestCanceller fetchAmountList(Context context, HashMap params,
                                                   String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }


    public static RequestCanceller fetchGetUserTel(Context context, HashMap params,
                                                   String url, final HttpCallback<GetUserTelData> httpCallback) {
        ApiRequest<GetUserTelData> mApiRequest = new ApiRequest<GetUserTelData>();
        mApiRequest .setUrl(url).
                setResponseClass(GetUserTelData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * AgentApplyRejectData must match the callback's type argument, written separately from the
     * class literal.
     */
    public static RequestCanceller fetchAgentApplyReject(Context context, HashMap params,
                                                         String url, final HttpCallback<AgentApplyRejectData> httpCallback) {
        ApiRequest<AgentApplyRejectData> mApiRequest = new ApiRequest<AgentApplyRejectData>();
        mApiRequest .setUrl(url).
                setResponseClass(AgentApplyRejectData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * DakaSellOrderData reply; params go on as the caller's own HashMap object.
     */
    public static RequestCanceller fetchDakaSellOrder(Context context, HashMap params,
                                                      String url, final HttpCallback<DakaSellOrderData> httpCallback) {
        ApiRequest<DakaSellOrderData> mApiRequest = new ApiRequest<DakaSellOrderData>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaSellOrderData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }


    /**
     * As with updateBargainRate, the code is the shared DakaOut post; the url and params carry all
     * of the meaning.
     */
    public static RequestCanceller updateAccount(Context context, HashMap params,
                                                 String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Takes a Map and casts it to HashMap; nothing here adds keys to params, so anything the
     * server needs must already be in the map the caller passes.
     */
    public static RequestCanceller fetchDakaLogin(Context context, Map params,
                                                  String url, final HttpCallback<DakaLoginData> httpCallback) {
        ApiRequest<DakaLoginData> mApiRequest = new ApiRequest<DakaLoginData>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaLoginData.class);
        return ApiClient.postSignedForm(context, (HashMap) params, mApiRequest, httpCallback);
    }

    // The names other screens call for the same DakaOut post (see above); fetchAreaList sends it.
    public static RequestCanceller fetchDakaOut(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    /**
     * addUserAddress and updateUserAddress run the exact same post as fetchAreaList; only the url
     * separates them.
     */
    public static RequestCanceller addUserAddress(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    public static RequestCanceller updateUserAddress(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    /**
     * submitFeedback and updateNickname likewise reuse fetchAreaList, so their callbacks receive
     * DakaOut.
     */
    public static RequestCanceller submitFeedback(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    public static RequestCanceller updateNickname(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    /**
     * The numbered fetchDakaOut methods are plain aliases of fetchAreaList and run identical code
     * whatever the number.
     */
    public static RequestCanceller fetchDakaOut6(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    public static RequestCanceller fetchDakaOut7(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    public static RequestCanceller fetchDakaOut8(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    public static RequestCanceller fetchDakaOut11(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    public static RequestCanceller fetchDakaOut12(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    public static RequestCanceller fetchDakaOut13(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    public static RequestCanceller fetchDakaOut14(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    public static RequestCanceller fetchDakaOut16(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    /**
     * requestVerificationCode and checkVerificationCode share one body with fetchAreaList; sending
     * and checking a code differ only in url and params.
     */
    public static RequestCanceller requestVerificationCode(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    public static RequestCanceller checkVerificationCode(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    /**
     * Posts through fetchAreaList like the rest; nothing here handles a password value, which can
     * travel only inside params.
     */
    public static RequestCanceller forgetSecurityPassword(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    /**
     * requestSendCode and requestCheckCode repeat the pair above in code; both reach
     * fetchAreaList.
     */
    public static RequestCanceller requestSendCode(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    public static RequestCanceller requestCheckCode(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    public static RequestCanceller requestDakaOut(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return fetchAreaList(context, params, url, httpCallback); }
    /**
     * Passes a HashMap into the Map parameter of fetchBuyAllOrder; the cast there turns it back
     * into a HashMap and cannot throw on this path.
     */
    public static RequestCanceller requestOrderList(Context context, HashMap params, String url, HttpCallback<BuyAllOrderData> httpCallback) { return fetchBuyAllOrder(context, params, url, httpCallback); }
}
