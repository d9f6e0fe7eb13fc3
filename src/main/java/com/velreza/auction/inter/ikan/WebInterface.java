package com.velreza.auction.inter.ikan;

/**
 * Calls exposed to page JavaScript through IkanWebInterface. Same-named methods differ only in
 * argument count, which is how a JavaScript call selects one.
 */
public interface WebInterface {

    /**
     * debug
     *
     * @param text
     */
    void debug(String text);

    /**
     * 打开一个新的webview
     *
     * @param url 地址
     */
    void startIkanScheme(String url);

    /**
     * The overloads extend one another in this order: data, then an int title, then a function
     * name.
     */
    void startIkanScheme(String url, String data);

    void startIkanScheme(String url, String data, int title);

    void startIkanScheme(String url, String data, int title, String functionName);

    /**
     * 授权
     *
     * @param type     渡渡种类 1 模块名字
     * @param scope    授权名称
     * @param context  1 web主页名称 2 参数
     * @param callback 接口回调
     */
    void authorize(int type, String scope, String context, int callback);

    /**
     * 判断文档是否显示
     *
     * @param document 文档信息
     */
    void docReady(String document);

    /**
     * 返回
     */
    void back();

    /**
     * 阿里 oss 图片
     *
     * @param aliosspic 阿里云dir
     * @param websrc    js callback
     */
    void asyncLoadImg(String aliosspic, String websrc);

    /**
     * appUser
     */
    void getAppUser();

    /**
     * credit
     *
     * @param callback update
     * @param credit   type
     */
    void getCreditPolicy(String callback, String credit);

    /**
     * 分享
     *
     * @param url     分享url
     * @param summary 分享描述
     * @param content 分享标题
     * @param picture 分享图片url
     */
    void share(String url, String summary, String content, String picture, int type);

    void isShoppingCartAdd();

    /**
     * Parameter names differ from IkanWebInterface's, but implementations receive values by
     * position.
     */
    void shoppingAdd(String aliosspic, int credo);

    void getLastPlayRecord(String i);

    void reloadPage();

    void viploaded();

    void ikanIndex();

    void setTopbarTitle(String title);

    void setTopbarRightBtn(String rightBtn);

    void becomeVIP(String vip);

    void updateSearchState(String why, boolean night);

    /**
     * position is the only addition over the four-argument form.
     */
    void command(int type, String data, String shareObj, int dataType, String position);

    void command(int type, String data, String shareObj, int dataType);
}
