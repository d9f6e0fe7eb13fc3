/*
 * Posts form requests through ApiClient.postSignedForm, one static method per reply class, with no
 * fields, so calls share no state and may be made in any order. Each method builds a fresh
 * ApiRequest, sets the given url and the class the reply is read as, then hands context, params
 * and callback to ApiClient and returns the RequestCanceller it gets back. No endpoint is fixed
 * here: the url argument alone picks it, and the method only decides the reply type the callback
 * receives. The last two methods add no code and route through deleteNote.
 */
package http;

import android.content.Context;

import app.http.ApiClient;
import app.http.ApiRequest;
import app.http.RequestCanceller;
import callback.HttpCallback;

import com.velreza.auction.bean.dakabean.AgentBaseInfoData;
import com.velreza.auction.bean.dakabean.AgentDynamicsData;
import com.velreza.auction.bean.dakabean.AgentNoteData;
import com.velreza.auction.bean.dakabean.AgentNoteDetailsData;
import com.velreza.auction.bean.dakabean.AuctionManagerData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.NoteCommentData;
import com.velreza.auction.bean.dakabean.NotesCommentLikeData;
import com.velreza.auction.bean.dakabean.PriviewProductData;
import com.velreza.auction.bean.dakabean.SelectCategoryData;
import com.velreza.auction.bean.dakabean.SelectProductServiceData;
import com.velreza.auction.bean.dakabean.SellAuctionThemeData;
import com.velreza.auction.bean.dakabean.SellSelectThemeData;
import com.velreza.auction.bean.dakabean.SellerProductListData;

import java.util.HashMap;
import java.util.Map;

public class AgentApi {

    /**
     * The class passed to setResponseClass must stay the same as the callback's type argument,
     * here AuctionManagerData; the two are written separately in every method, so edit them
     * together.
     */
    public static RequestCanceller fetchAuctionManager(Context context, HashMap params,
                                                       String url, final HttpCallback<AuctionManagerData> httpCallback) {
        // A new request object is made on each call, so two requests in flight never share a url
        // or reply class.
        ApiRequest<AuctionManagerData> mApiRequest = new ApiRequest<AuctionManagerData>();
        // The url is used exactly as given; this method adds no base address or query, and a null
        // or empty url goes on to ApiClient unchanged.
        mApiRequest .setUrl(url).
                setResponseClass(AuctionManagerData.class);
        // Nothing here keeps the RequestCanceller, so once this returns the caller holds the only
        // reference to it.
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Declared with Map rather than HashMap so callers can pass a Map-typed variable, but the
     * object must still be a HashMap at runtime for the cast at the post.
     */
    public static RequestCanceller fetchAgentBaseInfo(Context context, Map params,
                                                      String url, final HttpCallback<AgentBaseInfoData> httpCallback) {
        ApiRequest<AgentBaseInfoData> mApiRequest = new ApiRequest<AgentBaseInfoData>();
        mApiRequest .setUrl(url).
                setResponseClass(AgentBaseInfoData.class);
        // The cast is unchecked at compile time: a HashMap or LinkedHashMap passes, while a
        // TreeMap, for example, throws ClassCastException here, after the request is built but
        // before ApiClient is called. A null params passes the cast and reaches ApiClient as null.
        return ApiClient.postSignedForm(context, (HashMap) params, mApiRequest, httpCallback);
    }

    /**
     * Passes the caller's own HashMap object on, so this method neither copies it nor adds keys;
     * whatever the caller put in is what ApiClient gets.
     */
    public static RequestCanceller fetchAgentDynamics(Context context, HashMap params,
                                                      String url, final HttpCallback<AgentDynamicsData> httpCallback) {
        ApiRequest<AgentDynamicsData> mApiRequest = new ApiRequest<AgentDynamicsData>();
        mApiRequest .setUrl(url).
                setResponseClass(AgentDynamicsData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Reply type SellerProductListData; otherwise the same steps as fetchAuctionManager, so a
     * change to how one posts usually needs the same edit in the others.
     */
    public static RequestCanceller fetchSellerProductList(Context context, HashMap params,
                                                          String url, final HttpCallback<SellerProductListData> httpCallback) {
        ApiRequest<SellerProductListData> mApiRequest = new ApiRequest<SellerProductListData>();
        mApiRequest .setUrl(url).
                setResponseClass(SellerProductListData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * SellAuctionThemeData here and SellSelectThemeData below come from separate methods with
     * identical steps; which data arrives depends only on the url and on the reply class the
     * method sets.
     */
    public static RequestCanceller fetchSellAuctionTheme(Context context, HashMap params,
                                                         String url, final HttpCallback<SellAuctionThemeData> httpCallback) {
        ApiRequest<SellAuctionThemeData> mApiRequest = new ApiRequest<SellAuctionThemeData>();
        mApiRequest .setUrl(url).
                setResponseClass(SellAuctionThemeData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchSellSelectTheme(Context context, HashMap params,
                                                        String url, final HttpCallback<SellSelectThemeData> httpCallback) {
        ApiRequest<SellSelectThemeData> mApiRequest = new ApiRequest<SellSelectThemeData>();
        mApiRequest .setUrl(url).
                setResponseClass(SellSelectThemeData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchSelectCategory(Context context, HashMap params,
                                                       String url, final HttpCallback<SelectCategoryData> httpCallback) {
        ApiRequest<SelectCategoryData> mApiRequest = new ApiRequest<SelectCategoryData>();
        mApiRequest .setUrl(url).
                setResponseClass(SelectCategoryData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchSelectProductService(Context context, HashMap params,
                                                             String url, final HttpCallback<SelectProductServiceData> httpCallback) {
        ApiRequest<SelectProductServiceData> mApiRequest = new ApiRequest<SelectProductServiceData>();
        mApiRequest .setUrl(url).
                setResponseClass(SelectProductServiceData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Like fetchAgentBaseInfo, takes a Map and casts it to HashMap when posting, so the same
     * runtime type rule applies.
     */
    public static RequestCanceller fetchPriviewProduct(Context context, Map params,
                                                       String url, final HttpCallback<PriviewProductData> httpCallback) {
        ApiRequest<PriviewProductData> mApiRequest = new ApiRequest<PriviewProductData>();
        mApiRequest .setUrl(url).
                setResponseClass(PriviewProductData.class);
        return ApiClient.postSignedForm(context, (HashMap) params, mApiRequest, httpCallback);
    }

    /**
     * The body matches deleteNote's, both reading DakaOut, so the two differ only in name; the url
     * passed in decides which server call this is.
     */
    public static RequestCanceller fetchCityList(Context context, HashMap params,
                                                 String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchAgentNote(Context context, HashMap params,
                                                  String url, final HttpCallback<AgentNoteData> httpCallback) {
        ApiRequest<AgentNoteData> mApiRequest = new ApiRequest<AgentNoteData>();
        mApiRequest .setUrl(url).
                setResponseClass(AgentNoteData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Reads the reply as AgentNoteDetailsData, a different class from the AgentNoteData of
     * fetchAgentNote, so one callback cannot serve both methods.
     */
    public static RequestCanceller fetchAgentNoteDetails(Context context, HashMap params,
                                                         String url, final HttpCallback<AgentNoteDetailsData> httpCallback) {
        ApiRequest<AgentNoteDetailsData> mApiRequest = new ApiRequest<AgentNoteDetailsData>();
        mApiRequest .setUrl(url).
                setResponseClass(AgentNoteDetailsData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    public static RequestCanceller fetchNoteComment(Context context, HashMap params,
                                                    String url, final HttpCallback<NoteCommentData> httpCallback) {
        ApiRequest<NoteCommentData> mApiRequest = new ApiRequest<NoteCommentData>();
        mApiRequest .setUrl(url).
                setResponseClass(NoteCommentData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * Nothing in this method deletes anything: it posts params to the given url like every other
     * method, and its body matches fetchCityList's, which is why the aliases below can route
     * through it.
     */
    public static RequestCanceller deleteNote(Context context, HashMap params,
                                              String url, final HttpCallback<DakaOut> httpCallback) {
        ApiRequest<DakaOut> mApiRequest = new ApiRequest<DakaOut>();
        mApiRequest .setUrl(url).
                setResponseClass(DakaOut.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    /**
     * The callback must be typed for NotesCommentLikeData; a callback typed for the
     * NoteCommentData of fetchNoteComment does not fit this method.
     */
    public static RequestCanceller fetchNotesCommentLike(Context context, HashMap params,
                                                         String url, final HttpCallback<NotesCommentLikeData> httpCallback) {
        ApiRequest<NotesCommentLikeData> mApiRequest = new ApiRequest<NotesCommentLikeData>();
        mApiRequest .setUrl(url).
                setResponseClass(NotesCommentLikeData.class);
        return ApiClient.postSignedForm(context, params, mApiRequest, httpCallback);
    }

    // The names the seller screens call for the same DakaOut post; deleteNote sends it.
    public static RequestCanceller fetchDakaOut1(Context context, Map params, String url, HttpCallback<DakaOut> httpCallback) { return deleteNote(context, (HashMap) params, url, httpCallback); }
    /**
     * Takes a HashMap, so unlike fetchDakaOut1 it has no cast; a non-HashMap passed to
     * fetchDakaOut1 throws ClassCastException before deleteNote runs.
     */
    public static RequestCanceller fetchDakaOut2(Context context, HashMap params, String url, HttpCallback<DakaOut> httpCallback) { return deleteNote(context, params, url, httpCallback); }
}
