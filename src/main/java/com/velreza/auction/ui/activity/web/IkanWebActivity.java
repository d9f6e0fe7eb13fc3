/*
 * Hosts a web page whose address and title come from the launching intent's "uri" and "title"
 * extras. The page loads through BaseWebActivity only when NetworkUtils reports a connection;
 * otherwise a toast is shown. Of the page bridge callbacks, only the shopping-cart query does any
 * work: it calls the page's returnShoppingCartAdd function. back hides the soft keyboard before
 * finishing the activity.
 */
package com.velreza.auction.ui.activity.web;

import android.content.Intent;

import com.velreza.auction.base.activity.BaseWebActivity;
import com.velreza.auction.bean.dakabean.DakaShareData;
import config.AppConfig;

import util.NetworkUtils;
import app.util.ToastUtils;

public class IkanWebActivity extends BaseWebActivity {

    private boolean paused;

    private String pageUri;
    private String pageTitle2;



    @Override
    protected void loadStartPage() {
        loadPageFromIntent();
    }

    private void loadPageFromIntent() {

        Intent intent = getIntent();
        // Both extras are read again on every loadStartPage call; a missing extra leaves its field
        // null, and that null is passed on to loadUrl2 and setTitleText.
        pageUri = intent.getStringExtra("uri");
        pageTitle2 = intent.getStringExtra("title");

        if (NetworkUtils.isNetworkConnected(this)) {
            loadUrl2(pageUri);
            setTitleText(pageTitle2);
        } else {
            ToastUtils.showShort(this, "请检查网络");
        }

    }


    @Override
    public void share(String title, String desc, String link, String thumb, int shareWhere) {

    }

    @Override
    public void getCreditPolicy(String level, String point) {

    }

    @Override
    public void reloadPage() {

    }

    @Override
    public void isShoppingCartAdd() {
        returnShoppingCartAddToPage();
    }

    protected void returnShoppingCartAddToPage() {
        // String.valueOf sends AppConfig.updating to the page as text, so the JavaScript function
        // always receives a string argument.
        callJavascript("returnShoppingCartAdd", new Object[]{String.valueOf(AppConfig.updating)});
    }

    @Override
    public void updateSearchState(final String keyword, boolean append) {

    }



    @Override
    public void onMore(DakaShareData dakaShareData) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = !paused;
        }
    }

    @Override
    protected void onPause() {
        // The flag is raised before super.onPause and cleared again in onResume.
        paused = true;

        super.onPause();
    }


    @Override
    public void back() {
        hideSoftKeyboard(this);
        this.finish();
    }

}
