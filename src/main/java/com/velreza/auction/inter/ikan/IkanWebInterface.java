/*
 * Object exposed to page JavaScript: each @JavascriptInterface method is callable from script and
 * forwards its arguments unchanged to the WebInterfaceCallBack given at construction. The class
 * keeps no state besides that callback and does no checks or conversions. Behaviour and any reply
 * to the page therefore live in the callback implementation. Bridge calls arrive on the WebView's
 * background thread rather than the UI thread, so callback code that touches views has to move to
 * the main thread.
 */
package com.velreza.auction.inter.ikan;

import android.webkit.JavascriptInterface;

public class IkanWebInterface implements WebInterface {
    /**
     * Every bridge method dereferences this, so it must be non-null.
     */
    private WebInterfaceCallBack webInterfaceCallBack;

    public IkanWebInterface(WebInterfaceCallBack webInterfaceCallBack) {
        this.webInterfaceCallBack = webInterfaceCallBack;
    }

    /**
     * debug
     *
     * @param text
     */
    @JavascriptInterface
    @Override
    public void debug(String text) {
        webInterfaceCallBack.debug(text);
    }

    /**
     * 打开一个新的webview
     *
     * @param url 地址
     */
    @JavascriptInterface
    @Override
    public void startIkanScheme(String url) {
        // Each overload maps one-to-one onto the callback overload with the same parameters.
        // Adding a parameter form here needs the same method in WebInterface and in every callback
        // implementation.
        webInterfaceCallBack.startIkanScheme(url);
    }

    @JavascriptInterface
    @Override
    public void startIkanScheme(String url, String data) {
        webInterfaceCallBack.startIkanScheme(url, data);
    }

    @JavascriptInterface
    @Override
    public void startIkanScheme(String url, String data, int title) {
        webInterfaceCallBack.startIkanScheme(url, data, title);
    }

    @JavascriptInterface
    @Override
    public void startIkanScheme(String url, String data, int title, String functionName) {
        webInterfaceCallBack.startIkanScheme(url, data, title, functionName);
    }

    /**
     * 初始化调用公用方法
     *
     * @param type     ID
     * @param data     1 url 2 deviceid
     * @param shareObj 1 分享
     * @param dataType 1 js
     * @param position 回调js
     */
    @JavascriptInterface
    @Override
    public void command(int type, String data, String shareObj, int dataType, String position) {
        // type and dataType are passed as raw ints, and their meaning is decided entirely by the
        // callback.
        webInterfaceCallBack.command(type, data, shareObj, dataType, position);
    }

    @JavascriptInterface
    @Override
    public void command(int type, String data, String shareObj, int dataType) {
        // This form, without position, goes to the callback's own four-argument command, not to
        // the five-argument one with a filled-in default.
        webInterfaceCallBack.command(type, data, shareObj, dataType);
    }

    /**
     * 授权
     *
     * @param id       1 渡渡种类 2 模块名字
     * @param scope    授权名称
     * @param context  1 web主页名称 2 参数
     * @param callback 接口回调
     */
    @JavascriptInterface
    @Override
    public void authorize(int id, String scope, String context, int callback) {
        // The int callback and the context string are passed through as given, and any answer to
        // the page comes from the callback side.
        webInterfaceCallBack.authorize(id, scope, context, callback);
    }

    /**
     * 判断文档是否显示
     *
     * @param document 文档信息
     */
    @JavascriptInterface
    @Override
    public void docReady(String document) {
        webInterfaceCallBack.docReady(document);
    }

    /**
     * 返回
     */
    @JavascriptInterface
    @Override
    public void back() {
        webInterfaceCallBack.back();
    }

    /**
     * 阿里 oss 图片
     *
     * @param aliosspic 图片地址
     * @param websrc    js callback
     */
    @JavascriptInterface
    @Override
    public void asyncLoadImg(String aliosspic, String websrc) {
        // Both the image path and websrc pass through unchanged, and any loading happens in the
        // callback.
        webInterfaceCallBack.asyncLoadImg(aliosspic, websrc);
    }

    @JavascriptInterface
    @Override
    public void getAppUser() {
        // Returns nothing to the script directly. Alongside it, WebInterfaceCallBack holds the
        // page function name returnAppUser.
        webInterfaceCallBack.getAppUser();
    }

    @JavascriptInterface
    @Override
    public void getCreditPolicy(String callback, String financeType) {
        // No value is returned here. The callback string is handed on, and WebInterfaceCallBack
        // holds the page function name returnCreditPolicy.
        webInterfaceCallBack.getCreditPolicy(callback, financeType);
    }

    @JavascriptInterface
    @Override
    public void share(String title, String summary, String content, String picture, int type) {
        webInterfaceCallBack.share(title, summary, content, picture, type);
    }

    @JavascriptInterface
    @Override
    public void isShoppingCartAdd() {
        // No result is returned to the script here. WebInterfaceCallBack holds the page function
        // name returnShoppingCartAdd.
        webInterfaceCallBack.isShoppingCartAdd();
    }

    @JavascriptInterface
    @Override
    public void shoppingAdd(String isShare, int count) {
        webInterfaceCallBack.shoppingAdd(isShare, count);
    }

    @JavascriptInterface
    @Override
    public void getLastPlayRecord(String i) {
        // The string argument passes through unchanged. WebInterfaceCallBack holds the page
        // function name returnLastPlayRecord.
        webInterfaceCallBack.getLastPlayRecord(i);
    }

    @JavascriptInterface
    @Override
    public void reloadPage() {
        webInterfaceCallBack.reloadPage();
    }

    @JavascriptInterface
    @Override
    public void viploaded() {
        webInterfaceCallBack.viploaded();
    }

    @JavascriptInterface
    @Override
    public void ikanIndex() {
        webInterfaceCallBack.ikanIndex();
    }

    @JavascriptInterface
    @Override
    public void setTopbarTitle(String string) {
        webInterfaceCallBack.setTopbarTitle(string);
    }

    @JavascriptInterface
    @Override
    public void setTopbarRightBtn(String string) {
        webInterfaceCallBack.setTopbarRightBtn(string);
    }

    @JavascriptInterface
    @Override
    public void becomeVIP(String string) {
        webInterfaceCallBack.becomeVIP(string);
    }

    @JavascriptInterface
    @Override
    public void updateSearchState(String what, boolean b) {
        webInterfaceCallBack.updateSearchState(what, b);
    }

    //数据交互接口
    @JavascriptInterface
    public void dataInteraction(String interfaceUrl, String type,
                                String userId, String objectId, String operate) {

    }
}
