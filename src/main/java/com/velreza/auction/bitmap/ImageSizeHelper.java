package com.velreza.auction.bitmap;

import android.widget.ImageView;

/**
 * Loads a url into a view at the size the view has once it is laid out.
 */
public class ImageSizeHelper {

    public static void display(final ImageView imageView, final String url) {
        imageView.post(new Runnable() {
            @Override
            public void run() {
                ImageLoader.displayCropped(imageView, url);
            }
        });
    }
}
