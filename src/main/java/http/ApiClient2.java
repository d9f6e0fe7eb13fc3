package http;

import android.content.Context;
import android.os.AsyncTask;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.utils.SignUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import app.http.OkHttpManager;
import app.util.BoundedTaskRunner;
import app.util.ScreenUtils;
import base.PickerItem;
import callback.ResponseCallback;
import log.FileLogger;
import okio.Buffer;
import prefs.AppPrefs;

/**
 * Requests of the older screens (the v1-v4 paths): a form post of a FormEncodingBuilder, signed as
 * ApiClient.postSignedForm signs, or a GET of a url that carries its query. send sends each and
 * reads the whole reply into the bean the callback is typed with (api.ApiClient sends the older
 * API's actions the same way); postFormRaw's callers also take the sign-in replies 6008 and 6009
 * in onSuccess.
 */
public class ApiClient2 {

    public static <T extends PickerItem> void post(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) {
        send(new Request.Builder().url(url).post(signedForm(toMap(builder))).build(), callback, false, false);
    }

    public static <T extends PickerItem> void postFormRaw(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) {
        send(new Request.Builder().url(url).post(signedForm(toMap(builder))).build(), callback, true, false);
    }

    public static <T extends PickerItem> void get(String url, ResponseCallback<T> callback) {
        send(new Request.Builder().url(url).get().build(), callback, false, false);
    }

    // The names the older screens call for the same post, raw post or GET.
    public static <T extends PickerItem> void postForm(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void request(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void requestCode(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { postFormRaw(builder, url, callback); }
    public static <T extends PickerItem> void requestLogin(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void requestCountryCode(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void postRegister(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void postRequest(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void postAddRequest(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void postEditRequest(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void postDeleteAddress(FormEncodingBuilder builder, String url, ResponseCallback<T> callback) { post(builder, url, callback); }
    public static <T extends PickerItem> void getRequest(String url, ResponseCallback<T> callback) { get(url, callback); }
    public static <T extends PickerItem> void getUserAddress(String url, ResponseCallback<T> callback) { get(url, callback); }

    /**
     * Posts the WeChat profile; the reply 6008 (no phone bound yet) also reaches onSuccess.
     */
    public static <T extends PickerItem> void requestWxLogin(String url, String unionid, String openid, String sex, String nickname,
                                                             String province, String city, String country, String headimgurl,
                                                             String privilege, ResponseCallback<T> callback) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("unionid", unionid).add("openid", openid).add("sex", sex).add("nickname", nickname)
                .add("province", province).add("city", city).add("country", country)
                .add("headimgurl", headimgurl).add("privilege", privilege);
        postFormRaw(builder, url, callback);
    }

    /**
     * The fields ApiClient.postSignedForm posts: map plus accessToken, appId, platform, ts, version
     * and skip, in name order, and sig over them all, computed the same way.
     */
    public static RequestBody signedForm(Map<String, String> map) {
        Context context = IkanApplication.getAppContext();
        map.put("accessToken", String.valueOf(AppPrefs.getSetting(context, AppPrefs.SettingKey.DAKA_MY_TOKEN)));
        map.put("appId", "YOUR_APP_ID");
        map.put("platform", "ANDROID");
        map.put("ts", ScreenUtils.getTimestamp());
        map.put("version", ScreenUtils.getVersionName(context));
        map.put("skip", "1");
        FormEncodingBuilder builder = new FormEncodingBuilder();
        StringBuilder val = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(map).entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
            val.append(val.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        builder.add("sig", SignUtil.sign(val + "YOUR_SIGN_KEY"));
        return builder.build();
    }

    /**
     * Sends request and reads the whole reply into the callback's bean, or with dataOnly only its
     * "data" member (the bean then takes code and message from the reply). Code 10000 reaches
     * onSuccess, and with signInCodes also 6008 (WeChat account without a phone) and 6009 (the
     * phone has an account); other codes reach onFailure.
     */
    public static <T extends PickerItem> void send(final Request request, final ResponseCallback<T> callback,
                                                   final boolean signInCodes, final boolean dataOnly) {
        BoundedTaskRunner.executeTask(new AsyncTask<Void, Void, T>() {
            @Override
            protected void onPreExecute() {
                callback.onStart();
            }

            @Override
            @SuppressWarnings("unchecked")
            protected T doInBackground(Void... params) {
                try {
                    String json = OkHttpManager.getInstance().getClient().newCall(request).execute().body().string();
                    T bean = (T) beanClass(callback).newInstance();
                    if (!dataOnly) {
                        return bean.parse(json);
                    }
                    JSONObject reply = new JSONObject(json);
                    if (reply.optInt("code") == 10000 && !reply.isNull("data")) {
                        bean = bean.parse(reply.get("data").toString());
                    }
                    bean.code = reply.optInt("code");
                    bean.message = reply.optString("message");
                    return bean;
                } catch (Exception e) {
                    FileLogger.logException("http_exception", e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(T result) {
                if (result == null) {
                    callback.onFailure(-1, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff01");
                } else if (result.code == 10000 || signInCodes && (result.code == 6008 || result.code == 6009)) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(result.code, result.message);
                }
                callback.onFinish();
            }
        }, new Void[0]);
    }

    /**
     * The bean class an anonymous callback is typed with, e.g. CountData for
     * new ResponseCallback&lt;CountData&gt;() {...}.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends PickerItem> beanClass(Object callback) {
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<? extends PickerItem>) arg;
                }
            }
        }
        return PickerItem.class;
    }

    static HashMap<String, String> toMap(FormEncodingBuilder builder) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            Buffer buffer = new Buffer();
            builder.build().writeTo(buffer);
            for (String pair : buffer.readUtf8().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (Exception e) {
            FileLogger.logException("other_exception", e);
        }
        return map;
    }
}
