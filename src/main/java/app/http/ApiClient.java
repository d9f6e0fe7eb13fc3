/*
 * Sends the app's HTTP requests through the shared OkHttp client and reports each outcome to an
 * HttpCallback. postSignedForm and postSignedFormRaw merge the caller's parameters with fixed
 * fields, sort them, sign the joined text with SignUtil and POST them as a form. uploadImages
 * posts files as one multipart form with a HEAD_INFO header and the stored session cookie, and
 * getJson issues a plain GET. Each method checks connectivity first, then runs the call in an
 * AsyncTask wrapped in a RequestCanceller: doInBackground fills a fresh instance of the request's
 * response class, and onPostExecute picks the callback. Static fields hold the toast throttle time
 * and the session cookie, which every call shares.
 */
package app.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import callback.HttpCallback;
import api.JsonBody;
import base.PickerItem;

import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.UploadFile;
import com.velreza.auction.utils.SignUtil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import app.util.BoundedTaskRunner;
import app.util.ScreenUtils;
import app.util.ToastUtil;

import log.FileLogger;
import log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPrefs;

/**
 * Http网络请求接口
 *
 */
public class ApiClient {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Last non-empty Set-Cookie value seen in an upload response. Each later upload sends it as
     * the Cookie header, and it stays empty until an upload response sets it.
     */
    private static String sessionCookie = "";// 保存session
    /**
     * Time in ms of the last no-network toast, shared by all four request methods. It starts at 0,
     * so the first offline call always shows a toast.
     */
    private static long lastErrorToastTime;
    /**
     * Minimum gap between toasts, checked with a strict greater-than. For offline calls at t,
     * t+1000 and t+3500, a toast is shown only at t and at t+3500.
     */
    private static final long ERROR_TOAST_INTERVAL_MS = 3000;
    /**
     * Media type given to every uploaded file part in uploadImages.
     */
    private static final MediaType MARKDOWN_TYPE = MediaType.parse("text/x-markdown; charset=utf-8");

    static {
        // Runs once when the class loads, so the pool and timeouts are set before any request
        // built here is executed.
        OkHttpManager.getInstance().configureClient();
    }

    /**
     * POSTs a signed form to the request's URL and delivers the parsed bean. When offline with a
     * non-null callback, it shows the throttled toast, calls onNoNetwork synchronously and returns
     * null. When offline with a null callback, it still builds and starts the request. A non-empty
     * map is changed in place. The returned RequestCanceller pairs the OkHttp call with the task
     * started for it.
     */
    public static <T extends JsonBody, R extends PickerItem> RequestCanceller postSignedForm(
            Context context, HashMap map, final ApiRequest<T> request, final HttpCallback<R> callback) {
        FormEncodingBuilder formBuilder = new FormEncodingBuilder();
        if (!isNetworkAvailable()) {
            if (System.currentTimeMillis() - lastErrorToastTime > ERROR_TOAST_INTERVAL_MS) {
                lastErrorToastTime = System.currentTimeMillis();
                ToastUtil.showShort(IkanApplication.getAppContext(),
                        IkanApplication.getAppContext().getString(com.velreza.auction.R.string.net_error));
            }
            if (callback != null) {
                callback.onNoNetwork();
                return null;
            }
        }
        //APP启动获取token
        AppPrefs ap_DAKA_MY_TOKEN = new AppPrefs();
        // The stored access token goes into both the posted form and the signed text.
        String DAKA_MY_TOKEN = (String) ap_DAKA_MY_TOKEN.getSetting(context, AppPrefs.SettingKey.DAKA_MY_TOKEN);
        String timestamp = ScreenUtils.getTimestamp();
        String versionName = ScreenUtils.getVersionName(context);
        String str_flag = "";
        // Appended straight after the last value of the signed text, with no separator. It is
        // never added to the form itself.
        String server_key = "YOUR_SIGN_KEY";
        String str_sig = "";

        // Signed text for the empty-map case: the five fixed fields in sorted key order, joined by
        // &, then the key. For example: accessToken=T&appId=…&platform=ANDROID&ts=S&version=V
        // followed by the key. It is built before the branch but used only when the map is null or
        // empty.
        str_flag = "accessToken=" + DAKA_MY_TOKEN + "&appId=YOUR_APP_ID&platform=ANDROID&ts=" + timestamp + "&version=" + versionName + server_key;
        /**
         * 分两种情况，map有值、map无值
         */
        if (map != null && map.size() > 0) {
            // Non-empty map case: the caller's entries and the fixed fields are merged, so the
            // signature covers every field that is sent.
            List<String> nameList = new ArrayList<String>();
            String val = "";

            /**
             * 加默认参数
             */
            map.put("accessToken", DAKA_MY_TOKEN);
            // The fixed fields overwrite any caller entries with the same names and remain in the
            // caller's map after the call. skip=1 is added only in this branch, never in the
            // empty-map form.
            map.put("appId", "YOUR_APP_ID");
            map.put("platform", "ANDROID");
            map.put("ts", timestamp);
            map.put("version", versionName);
            map.put("skip", "1");

            // Keys, and the values read below, are cast to String. A map holding other types
            // throws ClassCastException before any request is made.
            Set set = map.entrySet();
            Iterator ite = set.iterator();
            while (ite.hasNext()) {
                Map.Entry entry = (Map.Entry) ite.next();
                nameList.add((String) entry.getKey());
            }
            // Sorting gives a stable order, so the server can rebuild the same text. String order
            // compares UTF-16 code units, so uppercase letters sort before lowercase, and
            // accessToken precedes appId because c sorts before p.
            Collections.sort(nameList);
            for (int i = 0; i < nameList.size(); i++) {
                formBuilder.add(nameList.get(i), (String) map.get(nameList.get(i)));
                // Pairs are joined with & and the key follows the last value directly. For
                // example, with a caller entry b=2 the signed text is
                // accessToken=T&appId=…&b=2&platform=ANDROID&skip=1&ts=S&version=V plus the key.
                if (i == nameList.size() - 1) {
                    val += nameList.get(i) + "=" + (String) map.get(nameList.get(i)) + server_key;
                } else {
                    val += nameList.get(i) + "=" + (String) map.get(nameList.get(i)) + "&";
                }
            }
            /**
             * 计算签名
             */
            str_sig = SignUtil.sign(val);
        } else {
            // Null or empty map: only the five fixed fields are sent, and their values match those
            // in str_flag.
            formBuilder.add("accessToken", DAKA_MY_TOKEN);
            formBuilder.add("appId", "YOUR_APP_ID");
            formBuilder.add("platform", "ANDROID");
            formBuilder.add("ts", timestamp);
            formBuilder.add("version", versionName);
            /**
             * 计算签名
             */
            str_sig = SignUtil.sign(str_flag);
        }
        // sig is added after signing, so it is not itself part of the signed text.
        formBuilder.add("sig", str_sig);


        // The form posts to the request's URL. OkHttpManager's interceptor may still swap the
        // server before the call goes out.
        final Request okHttpRequest = new Request.Builder().url(request.getUrl()).post(formBuilder.build()).build();
        final Call okHttpCall = OkHttpManager.getInstance().getClient().newCall(okHttpRequest);
        // onPreExecute and onPostExecute run on the UI thread and doInBackground runs off it.
        // onStart, onSuccess, onFailure and onFinish therefore arrive on the UI thread, while the
        // blocking execute does not.
        return new RequestCanceller(okHttpCall, BoundedTaskRunner.executeTask(new AsyncTask<Call, Void, R>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            protected R doInBackground(Call... params) {
                return executeCall(params);
            }

            @Override
            protected void onPostExecute(R r) {
                deliverResult(r);
            }

            // Runs the call and maps the JSON body to R. It returns null when offline at this
            // point, on an I/O failure, on a body that is not JSON, or when R cannot be
            // instantiated. deliverResult turns each null into onFailure(-1, …).
            protected R executeCall(Call... params) {
                if (!isNetworkAvailable()) {
                    return null;
                }
                long start, end;
                JSONObject json = null;
                try {
                    start = System.currentTimeMillis();
                    Response okHttpResponse = params[0].execute();
                    end = System.currentTimeMillis();
                    // The body bytes are decoded with the platform default charset.
                    String strResult = new String(okHttpResponse.body().bytes());
                    Logger.info(strResult);
                    json = new JSONObject(strResult);
                    int code = json.optInt("code");
                    String message = json.optString("message");
                    // A new R is created reflectively from the request's response class. That
                    // class needs an accessible no-argument constructor; otherwise the catches
                    // below lead to a null result.
                    R resultBean= (R) request.getResponseClass().newInstance();
                    // Only code 10000 counts as success. A missing code reads as 0 through optInt
                    // and takes the failure branch with the server's message.
                    if (code == 10000) {
                        if (!json.isNull("data")){
                            Object object = json.opt("data");
                            // The whole body is parsed into the bean only when data is present and
                            // its text is not empty, [], 0 or 1. For data 1 or [], a bare bean
                            // holding code 10000 and the message is returned, which deliverResult
                            // reports as success. A parsed bean reaches onSuccess only if parse
                            // leaves its code at 10000.
                            if (!TextUtils.isEmpty(object.toString()) && !object.toString().equals("[]")&&!object.toString().equals("0")&&!object.toString().equals("1")) {
                                return (R) resultBean.parse(strResult);
                            } else {
                                resultBean.code = code;
                                resultBean.message = message;
                                return resultBean;
                            }
                        }else {
                            resultBean.code = code;
                            resultBean.message = message;
                            return resultBean;
                        }
                    } else {
                        resultBean.code = code;
                        resultBean.message = message;
                        return resultBean;
                    }
                } catch (IOException e) {
                    // Network or read failures are logged to file and end in a null result.
                    FileLogger.logException("http_exception", e);
                    e.printStackTrace();
                } catch (JSONException e) {
                    // The exception is logged to file only when the body itself was not JSON.
                    // Later JSON errors are just printed.
                    if (json == null) {
                        FileLogger.logException("parse_exception", e);
                    }
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    FileLogger.logException("other_exception", e);
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    FileLogger.logException("other_exception", e);
                    e.printStackTrace();
                }
                return null;
            }

            // Runs on the UI thread. A null result gives onFailure(-1, fixed text). Code 10000
            // gives onSuccess, and any other code gives onFailure with the bean's code and
            // message. When a callback exists, onFinish follows in every case.
            protected void deliverResult(R result) {
                if (result != null) {
                    // With no callback there is nothing to notify, so the method returns before
                    // logging.
                    if (callback == null) {
                        return;
                    }
                    Logger.info("http_client_response : info = " + result.message);
                    if (result.code == 10000) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure(result.code, result.message);
                    }
                } else {
                    if (callback != null) {
                        // A null result reaches the callback as code -1 with this fixed text,
                        // whatever its cause: offline, I/O, bad JSON or instantiation.
                        callback.onFailure(-1, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff01");
                    }
                }
                if (callback != null) {
                    callback.onFinish();
                }
                super.onPostExecute(result);
            }
        }, new Call[]{okHttpCall}));
    }

    /**
     * Builds, signs and sends exactly as postSignedForm, including the in-place change to a
     * non-empty map; only the response mapping differs. On code 10000 the bean is not parsed: its
     * message holds the whole response text for the callback to read. On other codes it holds the
     * server's message field.
     */
    public static <T extends JsonBody, R extends PickerItem> RequestCanceller postSignedFormRaw(
            Context context, HashMap map, final ApiRequest<T> request, final HttpCallback<R> callback) {
        FormEncodingBuilder formBuilder = new FormEncodingBuilder();
        if (!isNetworkAvailable()) {
            if (System.currentTimeMillis() - lastErrorToastTime > ERROR_TOAST_INTERVAL_MS) {
                lastErrorToastTime = System.currentTimeMillis();
                ToastUtil.showShort(IkanApplication.getAppContext(),
                        IkanApplication.getAppContext().getString(com.velreza.auction.R.string.net_error));
            }
            if (callback != null) {
                callback.onNoNetwork();
                return null;
            }
        }
        //APP启动获取token
        AppPrefs ap_DAKA_MY_TOKEN = new AppPrefs();
        String DAKA_MY_TOKEN = (String) ap_DAKA_MY_TOKEN.getSetting(context, AppPrefs.SettingKey.DAKA_MY_TOKEN);
        String timestamp = ScreenUtils.getTimestamp();
        String versionName = ScreenUtils.getVersionName(context);
        String str_flag = "";
        String server_key = "YOUR_SIGN_KEY";
        String str_sig = "";

        str_flag = "accessToken=" + DAKA_MY_TOKEN + "&appId=YOUR_APP_ID&platform=ANDROID&ts=" + timestamp + "&version=" + versionName + server_key;
        /**
         * 分两种情况，map有值、map无值
         */
        if (map != null && map.size() > 0) {
            List<String> nameList = new ArrayList<String>();
            String val = "";

            /**
             * 加默认参数
             */
            map.put("accessToken", DAKA_MY_TOKEN);
            map.put("appId", "YOUR_APP_ID");
            map.put("platform", "ANDROID");
            map.put("ts", timestamp);
            map.put("version", versionName);
            map.put("skip", "1");

            Set set = map.entrySet();
            Iterator ite = set.iterator();
            while (ite.hasNext()) {
                Map.Entry entry = (Map.Entry) ite.next();
                nameList.add((String) entry.getKey());
            }
            Collections.sort(nameList);
            for (int i = 0; i < nameList.size(); i++) {
                formBuilder.add(nameList.get(i), (String) map.get(nameList.get(i)));
                if (i == nameList.size() - 1) {
                    val += nameList.get(i) + "=" + (String) map.get(nameList.get(i)) + server_key;
                } else {
                    val += nameList.get(i) + "=" + (String) map.get(nameList.get(i)) + "&";
                }
            }
            /**
             * 计算签名
             */
            str_sig = SignUtil.sign(val);
        } else {
            formBuilder.add("accessToken", DAKA_MY_TOKEN);
            formBuilder.add("appId", "YOUR_APP_ID");
            formBuilder.add("platform", "ANDROID");
            formBuilder.add("ts", timestamp);
            formBuilder.add("version", versionName);
            /**
             * 计算签名
             */
            str_sig = SignUtil.sign(str_flag);
        }
        formBuilder.add("sig", str_sig);


        final Request okHttpRequest = new Request.Builder().url(request.getUrl()).post(formBuilder.build()).build();
        final Call okHttpCall = OkHttpManager.getInstance().getClient().newCall(okHttpRequest);
        return new RequestCanceller(okHttpCall, BoundedTaskRunner.executeTask(new AsyncTask<Call, Void, R>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            protected R doInBackground(Call... params) {
                return executeCall(params);
            }

            @Override
            protected void onPostExecute(R r) {
                deliverResult(r);
            }

            protected R executeCall(Call... params) {
                if (!isNetworkAvailable()) {
                    return null;
                }
                long start, end;
                JSONObject json = null;
                try {
                    start = System.currentTimeMillis();
                    Response okHttpResponse = params[0].execute();
                    end = System.currentTimeMillis();
                    String strResult = new String(okHttpResponse.body().bytes());
                    json = new JSONObject(strResult);
                    int code = json.optInt("code");
                    String message = json.optString("message");
                    R resultBean= (R) request.getResponseClass().newInstance();

                    if (code == 10000) {
                        resultBean.code = code;
                        // The raw body is kept as the message instead of calling parse, so the
                        // data check of postSignedForm does not apply here.
                        resultBean.message = strResult;
                        return resultBean;
                    } else {
                        resultBean.code = code;
                        resultBean.message = message;
                        return resultBean;
                    }
                } catch (IOException e) {
                    FileLogger.logException("http_exception", e);
                    e.printStackTrace();
                } catch (JSONException e) {
                    if (json == null) {
                        FileLogger.logException("parse_exception", e);
                    }
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    FileLogger.logException("other_exception", e);
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    FileLogger.logException("other_exception", e);
                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(R result) {
                if (result != null) {
                    if (callback == null) {
                        return;
                    }
                    Logger.info("http_client_response : info = " + result.message);
                    if (result.code == 10000) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure(result.code, result.message);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(-1, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff01");
                    }
                }
                if (callback != null) {
                    callback.onFinish();
                }
                super.onPostExecute(result);
            }
        }, new Call[]{okHttpCall}));
    }


    /**
     * POSTs the files as one multipart form to a fixed upload address, with a HEAD_INFO header
     * built from the request and the stored session cookie. Success requires a JSON body whose
     * status is ok. That body is parsed into R and passed to onSuccess without any code check. The
     * offline handling and the null return match the other methods.
     */
    public static <T extends JsonBody, R extends PickerItem> RequestCanceller uploadImages(final ApiRequest<T> request, final
    List<UploadFile> files, final HttpCallback<R> callback) {
        if (!isNetworkAvailable()) {
            if (System.currentTimeMillis() - lastErrorToastTime > ERROR_TOAST_INTERVAL_MS) {
                lastErrorToastTime = System.currentTimeMillis();
                ToastUtil.showShort(IkanApplication.getAppContext(),
                        IkanApplication.getAppContext().getString(com.velreza.auction.R.string.net_error));
            }
            if (callback != null) {
                callback.onNoNetwork();
                return null;
            }
        }

        // The header text depends on the head type and page data set on the request. getBodyJson
        // requires a body set via setBody.
        final String headInfo = request.buildHeadInfo();
        final String bodyJson = request.getBodyJson();
        RequestBody requestBody = null;
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);

        // Each file becomes one form-data part named by its parameter name, carrying its file name
        // and the file read from its path.
        for (UploadFile file : files) {
            builder.addFormDataPart(file.getParameterName(), file.getFileName(), RequestBody.create(MARKDOWN_TYPE, new
                    File(file.getPath())));
        }
        requestBody = builder.build();


        // This fixed address still passes through OkHttpManager's routing, so the server setting
        // can redirect it like any other URL.
        final Request okHttpRequest = new Request.Builder().url("http://172.16.218.11/entrance/servlet/uploadImage")
                .addHeader("HEAD_INFO", headInfo).addHeader("Cookie", sessionCookie).post(requestBody).build();
        final Call okHttpCall = OkHttpManager.getInstance().getClient().newCall(okHttpRequest);
        final RequestCanceller task = new RequestCanceller(okHttpCall, BoundedTaskRunner.executeTask(new
                AsyncTask<Call, Void, R>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    protected R doInBackground(Call... params) {
                        return executeCall(params);
                    }

                    @Override
                    protected void onPostExecute(R r) {
                        deliverResult(r);
                    }

                    protected R executeCall(Call... params) {
                        if (!isNetworkAvailable()) {
                            return null;
                        }
                        long start, end;
                        R result = null;
                        try {
                            start = System.currentTimeMillis();
                            Response okHttpResponse = params[0].execute();
                            end = System.currentTimeMillis();
                            // A non-empty Set-Cookie replaces the shared cookie used by later
                            // uploads. An absent or empty header keeps the previous value.
                            String cookie = okHttpResponse.header("Set-Cookie");
                            if (!TextUtils.isEmpty(cookie)) {
                                sessionCookie = cookie;
                            }
                            String strResult = new String(okHttpResponse.body().bytes());
                            JSONObject jsonObject = new JSONObject(strResult);
                            // getString throws when status is missing. The catch below turns that
                            // into null and a -1 failure.
                            String _status = jsonObject.getString("status");
                            result = (R) request.getResponseClass().newInstance();
                            // Any status other than ok falls through to return null, so the
                            // callback sees the same -1 failure as a network error.
                            if ("ok".equals(_status)) {
                                result = result.parse(strResult);
                                return result;
                            }
                        } catch (Exception e) {
                            // One catch covers I/O, JSON and reflection errors alike, all logged
                            // under the same tag.
                            FileLogger.logException("http_exception", e);
                            e.printStackTrace();
                        }
                        return null;
                    }

                    // Unlike the other methods, a non-null result goes straight to onSuccess, with
                    // no code check and no logging.
                    protected void deliverResult(R result) {
                        if (result != null) {
                            if (callback == null) {
                                return;
                            }
                            callback.onSuccess(result);
                        } else {
                            if (callback != null) {
                                callback.onFailure(-1, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff01");
                            }
                        }
                        if (callback != null) {
                            callback.onFinish();
                        }
                        super.onPostExecute(result);
                    }
                }, new Call[]{okHttpCall}));
        return task;
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable() {
        // Uses the application context, so the background tasks can call it again without holding
        // a caller's context.
        ConnectivityManager cm = (ConnectivityManager) IkanApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // No active network reads as unavailable. Otherwise the active network's own availability
        // flag decides.
        if (network != null) {
            return network.isAvailable();
        }
        return false;
    }

    /**
     * GETs the request's URL with no signing and no extra fields. The whole response text is
     * stored as the message for both success and failure codes, so onFailure receives the raw body
     * rather than the server's message field.
     */
    public static <T extends JsonBody, R extends PickerItem> RequestCanceller getJson(final ApiRequest<T> request, final HttpCallback<R> callback) {
        if (!isNetworkAvailable()) {
            if (System.currentTimeMillis() - lastErrorToastTime > ERROR_TOAST_INTERVAL_MS) {
                lastErrorToastTime = System.currentTimeMillis();
                ToastUtil.showShort(IkanApplication.getAppContext(),
                        IkanApplication.getAppContext().getString(com.velreza.auction.R.string.net_error));
            }
            if (callback != null) {
                callback.onNoNetwork();
                return null;
            }
        }
        final Request okHttpRequest = new Request.Builder().get().url(request.getUrl()).build();
        final Call okHttpCall = OkHttpManager.getInstance().getClient().newCall(okHttpRequest);
        return new RequestCanceller(okHttpCall, BoundedTaskRunner.executeTask(new AsyncTask<Call, Void, R>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            protected R doInBackground(Call... params) {
                return executeCall(params);
            }

            @Override
            protected void onPostExecute(R r) {
                deliverResult(r);
            }

            protected R executeCall(Call... params) {
                if (!isNetworkAvailable()) {
                    return null;
                }
                long start, end;
                JSONObject json = null;
                try {
                    start = System.currentTimeMillis();
                    Response okHttpResponse = params[0].execute();
                    end = System.currentTimeMillis();
                    String strResult = new String(okHttpResponse.body().bytes());

                    // The body must be a JSON object even though only code is read from it. Any
                    // other body ends in null and a -1 failure.
                    json = new JSONObject(strResult);
                    Logger.info("http_client_response_content : " + strResult);
                    int code = json.optInt("code");
                    String message = json.optString("message");
                    R resultBean= (R) request.getResponseClass().newInstance();

                    if (code == 10000) {

                        resultBean.code = code;
                        // Code 10000 leads to onSuccess in deliverResult. Both branches keep the
                        // full body so callers can parse it themselves.
                        resultBean.message = strResult;
                        return resultBean;
                    } else {

                        resultBean.code = code;
                        resultBean.message = strResult;
                        return resultBean;
                    }
                } catch (IOException e) {
                    FileLogger.logException("http_exception", e);
                    e.printStackTrace();
                } catch (JSONException e) {
                    if (json == null) {
                        FileLogger.logException("parse_exception", e);
                    }
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    FileLogger.logException("other_exception", e);
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    FileLogger.logException("other_exception", e);
                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(R result) {
                if (result != null) {
                    if (callback == null) {
                        return;
                    }
                    Logger.info("http_client_response : info = " + result.message);
                    if (result.code == 10000) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure(result.code, result.message);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(-1, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff01");
                    }
                }
                if (callback != null) {
                    callback.onFinish();
                }
                super.onPostExecute(result);
            }
        }, new Call[]{okHttpCall}));
    }

}
