/*
 * Wraps Glide behind static methods that load a url or a local file into an ImageView, or a url as
 * a Bitmap into an ImageTarget, and that clear or trim Glide's caches. The display, displaySized
 * and transform overloads that take options build on request, which starts a string load from the
 * given context and turns FADE_IN into a cross-fade and any other value into no animation. Where a
 * placeholder is given it is also the error image. File loads take their context from the view
 * itself.
 */
package com.velreza.auction.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.io.File;

import loader.BitmapListener;
import target.ImageTarget;

/**
 * The Glide calls behind ImageLoader: urls and local files into image views or targets, with a
 * placeholder and display options, and the Glide caches.
 */
public class FileImageLoader {

    /** Show the image at once. */
    public static final int DEFAULT_OPTIONS = 0;
    /** Fade the image in over the placeholder. */
    public static final int FADE_IN = 1;

    /**
     * Glide clears its memory cache only on the main thread, so call this from there.
     */
    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * level is a ComponentCallbacks2 trim level, passed straight on to Glide.
     */
    public static void trimMemory(Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    /** Glide clears its disk cache only off the main thread. */
    public static void clearDisk(final Context context) {
        // Each call starts a new thread; nothing waits for it or reports when the disk cache is
        // empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * Any options value other than FADE_IN, DEFAULT_OPTIONS or an unknown number alike, gives
     * dontAnimate.
     */
    private static DrawableRequestBuilder<String> request(Context context, String url, int options) {
        DrawableRequestBuilder<String> builder = Glide.with(context).load(url);
        return options == FADE_IN ? builder.crossFade() : builder.dontAnimate();
    }

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        // Using the same resource for placeholder and error means a failed or null url leaves the
        // placeholder showing.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url, int placeholder, int options) {
        request(context, url, options).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url, BitmapListener<Bitmap> listener) {
        // asBitmap makes the listener receive the decoded Bitmap; no placeholder or error image is
        // set here.
        Glide.with(context).load(url).asBitmap().listener(listener).into(imageView);
    }

    /** Cropped to fill the view. */
    public static void displaySized(Context context, ImageView imageView, String url, int placeholder, int options) {
        request(context, url, options).placeholder(placeholder).error(placeholder).centerCrop().into(imageView);
    }

    /** Scaled to fit inside the view. */
    public static void transform(Context context, ImageView imageView, String url, int options) {
        request(context, url, options).fitCenter().into(imageView);
    }

    public static void animate(Context context, ImageView imageView, String url, int options) {
        Glide.with(context).load(url).crossFade().into(imageView);
    }

    public static void download(Context context, String url, ImageTarget target) {
        Glide.with(context).load(url).asBitmap().into(target);
    }

    public static void download(Context context, String url, int placeholder, ImageTarget target) {
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(placeholder).into(target);
    }

    public static void download(Context context, String url, int placeholder, int options, ImageTarget target) {
        // With FADE_IN the builder is used as it is, with Glide's default animation; any other
        // value adds dontAnimate.
        BitmapRequestBuilder<String, Bitmap> builder = Glide.with(context).load(url).asBitmap()
                .placeholder(placeholder).error(placeholder);
        (options == FADE_IN ? builder : builder.dontAnimate()).into(target);
    }

    /** A picture from the device (picked or taken photo). */
    public static void display(ImageView imageView, File file) {
        // The load is tied to the view's own context, so callers don't pass one.
        Glide.with(imageView.getContext()).load(file).into(imageView);
    }

    /**
     * Same as display(ImageView, File).
     */
    public static void load(ImageView imageView, File file) {
        display(imageView, file);
    }

    /**
     * Same as display(ImageView, File).
     */
    public static void loadFile(ImageView imageView, File file) {
        display(imageView, file);
    }
}
