/*
 * Static facade over FileImageLoader that lets callers pass only views, URLs and targets. Most
 * methods supply the application context from IkanApplication themselves. Display methods differ
 * in which placeholder they forward (HttpClientHolder.PLACEHOLDER, a caller value or none) and
 * which options (DEFAULT_OPTIONS or FADE_IN). Download methods deliver the result to an
 * ImageTarget instead of a view. The cache methods clear or trim memory and disk caches through
 * FileImageLoader.
 */
package com.velreza.auction.bitmap;

import android.graphics.Bitmap;
import android.widget.ImageView;

import loader.BitmapListener;
import target.ImageTarget;

import com.velreza.auction.application.IkanApplication;

/**
 * App中的图片加载器，属于业务层次上的封装
 */
public class ImageLoader {

    public static void clearMemoryCache() {
        FileImageLoader.clearMemory(IkanApplication.getAppContext());
    }

    /**
     * level is forwarded unchanged to FileImageLoader.trimMemory.
     */
    public static void trimMemory(int level) {
        FileImageLoader.trimMemory(IkanApplication.getAppContext(), level);
    }

    public static void clearDiskCache() {
        FileImageLoader.clearDisk(IkanApplication.getAppContext());
    }

    /**
     * The suffix from ImageSizeUtil is joined with a dot, so a.jpg becomes a.jpg. followed by the
     * suffix; a null url gives the text null. plus the suffix.
     */
    public static String buildSizedUrl(String url, int width, int height) {
        String suffix = com.velreza.auction.utils.ImageSizeUtil.sizeSuffix(width, height);
        return url + "." + suffix;
    }

    public static void display(ImageView imageView, String url) {
        // Uses the shared default placeholder; call displayWithoutPlaceholder to show no
        // placeholder at all.
        displayWithPlaceholder(imageView, url, HttpClientHolder.PLACEHOLDER);
    }

    // placeholder为-1时不设置占位图
    public static void displayWithPlaceholder(ImageView imageView, String url, int placeholder) {
        // The -1 check selects the overload without a placeholder, so displayWithPlaceholder with
        // -1 behaves the same as displayWithoutPlaceholder.
        if (placeholder != -1)
            FileImageLoader.display(IkanApplication.getAppContext(), imageView, url, placeholder);
        else
            FileImageLoader.display(IkanApplication.getAppContext(), imageView, url);
    }

    public static void displayWithoutPlaceholder(ImageView imageView, String url) {
        FileImageLoader.display(IkanApplication.getAppContext(), imageView, url);
    }

    public static void displaySized(ImageView imageView, String url, int placeholder) {
        FileImageLoader.displaySized(IkanApplication.getAppContext(), imageView, url, placeholder, FileImageLoader.DEFAULT_OPTIONS);
    }

    /**
     * The listener is passed straight to FileImageLoader, so when and how it is called depends on
     * that loader.
     */
    public static void displayWithListener(ImageView imageView, String url, BitmapListener<Bitmap> listener) {
        FileImageLoader.display(IkanApplication.getAppContext(), imageView, url, listener);
    }

    public static void downloadImage(String url, ImageTarget imageTarget) {
        FileImageLoader.download(IkanApplication.getAppContext(), url, imageTarget);
    }

    public static void downloadImageDefault(String url, ImageTarget imageTarget) {
        // Differs from downloadImage only in also passing the default placeholder.
        FileImageLoader.download(IkanApplication.getAppContext(), url, HttpClientHolder.PLACEHOLDER, imageTarget);
    }

    public static void displayCircular(ImageView imageView, String url) {
        // Differs from displayCropped only in passing FADE_IN instead of DEFAULT_OPTIONS.
        FileImageLoader.displaySized(IkanApplication.getAppContext(), imageView, url, HttpClientHolder.PLACEHOLDER, FileImageLoader.FADE_IN);
    }

    public static void downloadImageWithOptions(String url, ImageTarget imageTarget) {
        // Same as downloadImageDefault, but also passes DEFAULT_OPTIONS.
        FileImageLoader.download(IkanApplication.getAppContext(), url, HttpClientHolder.PLACEHOLDER, FileImageLoader.DEFAULT_OPTIONS, imageTarget);
    }

    public static void displayCropped(ImageView imageView, String url) {
        // Same call as displaySized, with the placeholder fixed to HttpClientHolder.PLACEHOLDER.
        FileImageLoader.displaySized(IkanApplication.getAppContext(), imageView, url, HttpClientHolder.PLACEHOLDER, FileImageLoader.DEFAULT_OPTIONS);
    }

    public static void displayTransformed(ImageView imageView, String url) {
        FileImageLoader.transform(IkanApplication.getAppContext(), imageView, url, FileImageLoader.DEFAULT_OPTIONS);
    }

    public static void displayAnimated(ImageView imageView, String url) {
        FileImageLoader.animate(IkanApplication.getAppContext(), imageView, url, FileImageLoader.DEFAULT_OPTIONS);
    }

    public static void displayFaded(ImageView imageView, String url) {
        // Uses the plain display path rather than displaySized, with the default placeholder and
        // FADE_IN.
        FileImageLoader.display(IkanApplication.getAppContext(), imageView, url, HttpClientHolder.PLACEHOLDER, FileImageLoader.FADE_IN);
    }

    /**
     * Loading is delegated to ImageSizeHelper rather than FileImageLoader. post queues the
     * runnable on the view's message queue, so it runs after this method returns and after
     * ImageSizeHelper.display has been called.
     */
    public static void displayWhenMeasured(final ImageView imageView, String url) {
        imageView.post(new Runnable() {
            @Override
            public void run() {
                int height = imageView.getMeasuredHeight();
                int width = imageView.getMeasuredWidth();
            }
        });
        ImageSizeHelper.display(imageView, url);
    }

}
