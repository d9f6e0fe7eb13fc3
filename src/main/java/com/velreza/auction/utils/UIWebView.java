/*
 * WebView whose constructors all install one WebViewClient that forwards page start, page finish
 * and link clicks to an optional PageLoadListener. Link handling goes by scheme: http and https
 * urls load in this view, and any other url is reported but not loaded. Settings are applied only
 * when a caller invokes applySettings; the constructors do not call it.
 */
package com.velreza.auction.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView for the app's web pages: tells its PageLoadListener when a page starts and finishes
 * and about every link followed; http(s) links load here, other schemes (tel:, mailto:, the
 * app's own links) are left to the listener.
 */
public class UIWebView extends WebView {

    public interface PageLoadListener {
        void onPageStarted2(WebView view, String url, Bitmap favicon);

        void onPageFinished2(WebView view, String url);

        void onOverrideUrl(WebView view, String url);
    }

    /**
     * Null until setPageLoadListener is called; every callback checks it, so events before then
     * are simply not forwarded.
     */
    private PageLoadListener pageLoadListener;

    public UIWebView(Context context) {
        super(context);
        init();
    }

    public UIWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UIWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (pageLoadListener != null) {
                    pageLoadListener.onOverrideUrl(view, url);
                }
                // Returning true tells the WebView not to load the url itself. The listener has
                // already been told of the url either way, so it also sees http(s) links.
                return !(url.startsWith("http://") || url.startsWith("https://"));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // super runs first, so the default handling is done before the listener reacts.
                super.onPageStarted(view, url, favicon);
                if (pageLoadListener != null) {
                    pageLoadListener.onPageStarted2(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageLoadListener != null) {
                    pageLoadListener.onPageFinished2(view, url);
                }
            }
        });
    }

    public void setPageLoadListener(PageLoadListener listener) {
        this.pageLoadListener = listener;
    }

    /**
     * JavaScript and DOM storage on, pages fitted to the screen width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void applySettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // LOAD_DEFAULT uses cached resources while they are valid and the network otherwise.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
